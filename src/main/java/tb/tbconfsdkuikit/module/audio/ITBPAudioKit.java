/*
 * Lets callers query, open and close audio through one interface.
 */
package tb.tbconfsdkuikit.module.audio;

public interface ITBPAudioKit {
    boolean isAudioOpen();

    void openAudio();

    void closeAudio();
}
