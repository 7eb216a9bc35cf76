/*
 * Callback raised when document browse mode is closed.
 */
package tb.tbconfsdkuikit.listener.doc;

public interface ITBPDocBrowseStateListener {

    /**
     * 关闭了浏览模式.
     */
    void closeDocBrowse();
}
