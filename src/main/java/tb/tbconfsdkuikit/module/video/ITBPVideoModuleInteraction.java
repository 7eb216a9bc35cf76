/*
 * Entry points the video kit exposes: user join and leave events, switching to small-window mode,
 * and resetting its resources.
 */
package tb.tbconfsdkuikit.module.video;

import com.tb.conf.api.struct.CTBUserEx;

/** Calls from the SDK plus into the video kit. */
public interface ITBPVideoModuleInteraction {
    boolean OnUserJoined(CTBUserEx user);

    boolean OnUserLeft(CTBUserEx user);

    /** Small window shows only the first video; the others are paused. */
    void changeToSmallWindowState(boolean isShow);

    void clearRes();
}
