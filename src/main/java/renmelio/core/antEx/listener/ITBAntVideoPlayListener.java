/*
 * Callbacks keyed by a user id, a terminal client id and a UI module id. createView supplies a
 * view that removeView later receives back. Each start/stop pair switches playback for one kind of
 * video.
 */
package renmelio.core.antEx.listener;

import android.view.View;

/** Creates and drives the views that play app-share (data type 2) and scanner (3) video. */
public interface ITBAntVideoPlayListener {
    View AntPlayVideo_createView(short uid, int uTermClientID, int usUIModuleID);

    boolean AntPlayVideo_removeView(short uid, int uTermClientID, int usUIModuleID, View view);

    boolean AntPlayVideo_ScanerVideoStartPlay(short uid, int uTermClientID, int usUIModuleID);

    boolean AntPlayVideo_ScanerVideoStopPlay(short uid, int uTermClientID, int usUIModuleID);

    boolean AntPlayVideo_AsVideoStartPlay(short uid, int uTermClientID, int usUIModuleID);

    boolean AntPlayVideo_AsVideoStopPlay(short uid, int uTermClientID, int usUIModuleID);
}
