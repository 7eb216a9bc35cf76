/*
 * Maps microphone control onto the SDK audio module's input-device mute flag. Audio counts as open
 * when input is not muted, and opening or closing sets mute to false or true. Open and close do
 * nothing when the audio module is null.
 */
package tb.tbconfsdkuikit.module.audio;

import renmelio.sdk.RENMELIO;

public class TBPAudioKitImpl implements ITBPAudioKit {

    @Override
    public boolean isAudioOpen() {

        boolean mute = RENMELIO.getInstance().getAudioModuleKit().audioInputDeviceMute();
        return !mute;
    }

    @Override
    public void openAudio() {
        if (RENMELIO.getInstance().getAudioModuleKit() != null)
            RENMELIO.getInstance().getAudioModuleKit().audioInputDeviceMute(false);
    }

    @Override
    public void closeAudio() {
        if (RENMELIO.getInstance().getAudioModuleKit() != null)
            RENMELIO.getInstance().getAudioModuleKit().audioInputDeviceMute(true);
    }

}
