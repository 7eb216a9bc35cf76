package renmelio.core.video.listener;

/**
 * Callbacks for camera preview starting at a given size and stopping.
 */
public interface IUIVideoCameraListener {
    void IUIVideoCamera_OnCameraPreview(int nWidth, int nHeight);

    void IUIVideoCamera_OnCameraStopPreview();
}
