/*
 * Each mute state has a getter without arguments and a setter overload that takes the new state;
 * the listener receives audio module events.
 */
package renmelio.sdk.interfacekit;

import renmelio.sdk.listener.ITBAudioModuleKitListener;

public interface ITBAudioModuleKit {
    boolean audioInputDeviceMute();

    void audioInputDeviceMute(boolean bOn);

    boolean audioOutputDeviceMute();

    void audioOutputDeviceMute(boolean bOn);

    void setAudioModuleListener(ITBAudioModuleKitListener listener);
}
