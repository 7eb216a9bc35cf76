package renmelio.core.video.listener;

/**
 * Callbacks for whether the camera can be opened and for the bitrate being raised or lowered.
 */
public interface IUIVideoBitrateListener {
    void UIVideoBitrate_OnCameraOpenEnabled(boolean bCameraCanUse);

    boolean UIVideoBitrate_OnCheckUpBitrateChangeBitrate(int nCurrentBitrate, int nVideoWidth, int nVideoHeight);

    boolean UIVideoBitrate_OnCheckDownBitrateCurrentBitrate(int newBitrate, String videoDataBuffer, int bSmallVideo);
}
