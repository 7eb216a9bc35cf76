/*
 * Callback pair for the local camera's lifecycle; the same View is passed when it opens and when
 * it closes.
 */
package tb.tbconfsdkuikit.listener.video;

import android.view.View;

/** The local camera view appeared or went away; the names are the own login and display names. */
public interface ITBPLocalVideoStateListener {
    void OnLocalVideoOpen(String userName, String displayName, View videoView);

    void OnLocalVideoClose(String userName, String displayName, View videoView);
}
