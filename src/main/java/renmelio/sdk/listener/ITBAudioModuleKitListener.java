/*
 * Events from the audio module: a tip to show and whether the user's own audio is enabled.
 */
package renmelio.sdk.listener;

public interface ITBAudioModuleKitListener {
    void ITBAudioModuleKitListener_ShowTip(int nTipType);

    void ITBAudioModuleKitListener_onMyAudioEnabled(boolean bEnabled);
}
