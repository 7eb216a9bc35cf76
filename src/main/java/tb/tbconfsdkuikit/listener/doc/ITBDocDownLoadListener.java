/*
 * Callbacks for the stages of a document download: importing, complete and failed.
 */
package tb.tbconfsdkuikit.listener.doc;

public interface ITBDocDownLoadListener {
    void downLoadImporting();

    void downLoadComplete();

    void downLoadFail();
}
