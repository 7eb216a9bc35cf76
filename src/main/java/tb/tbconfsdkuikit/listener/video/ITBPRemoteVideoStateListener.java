/*
 * Callback pair for a remote participant's video, passing that user's names and the View that
 * renders it.
 */
package tb.tbconfsdkuikit.listener.video;

import android.view.View;

/** A remote user's video opened or closed in the given view. */
public interface ITBPRemoteVideoStateListener {
    void OnRemoteVideoOpen(String userName, String displayName, View videoView);

    void OnRemoteVideoClose(String userName, String displayName, View videoView);
}
