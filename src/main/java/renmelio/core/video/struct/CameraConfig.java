/*
 * The defaults ask the front-facing camera for a 640 by 480 preview.
 */
package renmelio.core.video.struct;

import android.hardware.Camera;

/** Camera to open and the preview size to ask it for. */
public class CameraConfig {
    public int width = 640;
    public int height = 480;
    public int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
}
