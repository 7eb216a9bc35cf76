/*
 * Start and stop callbacks for video shown on the annotation board: app share carries no ids,
 * scanner video gives user and channel.
 */
package renmelio.core.listener;

/** Start and stop of the app-share and scanner video shown on the annotation board. */
public interface ITBAntVideoListener {
    boolean TbAntSink_OnAsAntStartPlayVideo();

    boolean TbAntSink_OnAsAntStopPlayVideo();

    boolean TbAntSink_OnScanerVideoStartPlayVideo(short uid, int nChannelId);

    boolean TbAntSink_OnScanerVideoStopPlayVideo(short uid, int nChannelId);
}
