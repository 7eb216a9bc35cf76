/*
 * Shows the local camera preview on an inner SurfaceView and reports camera and preview events to
 * one sink. The preview starts once both an open camera and a ready surface exist, whichever comes
 * second, and stops when either goes away. Opening always closes the previous camera first, which
 * also switches frame capture off. Rotation is derived from the camera's mounting angle and the
 * display rotation in two ways: one for the on-screen preview and one reported to the sink for the
 * sent frames.
 */
package renmelio.core.video.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

import tb.base.utils.TBVideoSize;

import renmelio.core.video.struct.CameraConfig;

/**
 * Preview of the local camera. The preview runs while the camera is open and the surface exists;
 * once capture is started each preview frame (NV21) is handed to the sink for encoding.
 */
public class LocalVideoView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface IVideoPreviewSink {
        void IVideoPreviewSink_OnCameraPreview(int width, int height, int nSpinDegree);

        void IVideoPreviewSink_OnCameraStopPreview();

        void IVideoPreviewSink_OnCameraPreviewFrame(byte[] data);

        void IVideoPreviewSink_OnCameraOpenEnabled(boolean enabled);

        void IVideoPreviewSink_OnUpdateSpinDegree(int nSpinDegree);
    }

    private final SurfaceView mSurfaceView;
    private IVideoPreviewSink mSink;
    /**
     * This is replaced by the object passed to openCamera; setCameraResolution and switchCamera
     * edit it in place and then reopen.
     */
    private CameraConfig mCameraConfig = new CameraConfig();
    private Camera mCamera;
    private int mnCameraOrientation = 0;
    private boolean mbSurfaceReady = false;
    private boolean mbPreviewing = false;
    /**
     * The capture flag is set by startCapturePreviewFrameData and cleared when the camera closes;
     * onPreviewFrame forwards frames only while it is true.
     */
    private boolean mbCapture = false;
    private int mnPreviewWidth = 0;
    private int mnPreviewHeight = 0;
    private int mnSpinDegree = 0;
    private OrientationEventListener mOrientationListener;

    public LocalVideoView(Context context) {
        super(context);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoPreviewSink(IVideoPreviewSink sink) {
        mSink = sink;
    }

    public CameraConfig getCameraConfig() {
        return mCameraConfig;
    }

    /** True while the camera delivers a preview. */
    public boolean getCameraStatus() {
        return mCamera != null && mbPreviewing;
    }

    public TBVideoSize.Size getPreviewSize() {
        return new TBVideoSize.Size(mnPreviewWidth, mnPreviewHeight);
    }

    /** Opens the configured camera; the sink hears whether the camera can be used. */
    public void openCamera(CameraConfig config) {
        // Closing first releases any previous camera and turns capture off. After a switch or a
        // resolution change, frames reach the sink again only after startCapturePreviewFrameData
        // is called.
        closeCamera();
        mCameraConfig = config;
        try {
            // A negative id means the device lists no camera; Camera.open() then returns null,
            // which takes the failure path below.
            int id = _findCamera(config.facing);
            mCamera = id < 0 ? Camera.open() : Camera.open(id);
            if (mCamera == null) {
                throw new RuntimeException("no camera");
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            if (id >= 0) {
                Camera.getCameraInfo(id, info);
                mnCameraOrientation = info.orientation;
            }
            Camera.Parameters params = mCamera.getParameters();
            // The requested size is only a target: the nearest supported size wins, and the
            // requested size is used as is when the camera lists none.
            Camera.Size size = _choosePreviewSize(params.getSupportedPreviewSizes(), config.width, config.height);
            mnPreviewWidth = size != null ? size.width : config.width;
            mnPreviewHeight = size != null ? size.height : config.height;
            params.setPreviewSize(mnPreviewWidth, mnPreviewHeight);
            params.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(params);
        } catch (RuntimeException e) {
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
            if (mSink != null) {
                mSink.IVideoPreviewSink_OnCameraOpenEnabled(false);
            }
            return;
        }
        if (mSink != null) {
            mSink.IVideoPreviewSink_OnCameraOpenEnabled(true);
        }
        if (mbSurfaceReady) {
            _startPreview();
        }
    }

    public void closeCamera() {
        if (mCamera == null) {
            return;
        }
        _stopPreview();
        mCamera.release();
        mCamera = null;
        mbCapture = false;
    }

    /** Hands every following preview frame of the given size to the sink. */
    public void startCapturePreviewFrameData(int width, int height) {
        mbCapture = true;
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
        }
    }

    public void setCameraResolution(int width, int height) {
        mCameraConfig.width = width;
        mCameraConfig.height = height;
        if (mCamera != null) {
            openCamera(mCameraConfig);
        }
    }

    /** Switches between the front and the back camera. */
    public void switchCamera() {
        // Any value other than front becomes front, so after one call the value alternates between
        // the two constants.
        mCameraConfig.facing = mCameraConfig.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (mCamera != null) {
            openCamera(mCameraConfig);
        }
    }

    /** With monitoring on, turning the device updates the rotation of the sent video. */
    public void setMonitorOriention(boolean monitor) {
        // Repeated calls with the same value do nothing: a listener is made only when none exists
        // and dropped only when one does.
        if (monitor && mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // The sensor angle passed in is ignored and the degree is recomputed from the
                    // display rotation. The sink therefore hears of a change only when the display
                    // itself turns and the computed degree differs.
                    int degree = _spinDegree();
                    if (degree != mnSpinDegree) {
                        mnSpinDegree = degree;
                        if (mSink != null) {
                            mSink.IVideoPreviewSink_OnUpdateSpinDegree(degree);
                        }
                    }
                }
            };
            mOrientationListener.enable();
        } else if (!monitor && mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mbCapture && mSink != null && data != null) {
            mSink.IVideoPreviewSink_OnCameraPreviewFrame(data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mbSurfaceReady = true;
        if (mCamera != null && !mbPreviewing) {
            _startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mbSurfaceReady = false;
        // The camera stays open while the surface is gone, so the preview resumes when a new
        // surface is created.
        _stopPreview();
    }

    private void _startPreview() {
        try {
            // The display must be attached before startPreview. The spin degree is refreshed here
            // so that OnCameraPreview carries the value for the current rotation.
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mnSpinDegree = _spinDegree();
            mCamera.setDisplayOrientation(_displayOrientation());
            // A capture that was already requested is re-armed, because _stopPreview cleared the
            // callback.
            if (mbCapture) {
                mCamera.setPreviewCallback(this);
            }
            mCamera.startPreview();
            mbPreviewing = true;
        } catch (IOException | RuntimeException e) {
            mbPreviewing = false;
            return;
        }
        if (mSink != null) {
            mSink.IVideoPreviewSink_OnCameraPreview(mnPreviewWidth, mnPreviewHeight, mnSpinDegree);
        }
    }

    private void _stopPreview() {
        if (mCamera == null || !mbPreviewing) {
            return;
        }
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mbPreviewing = false;
        if (mSink != null) {
            mSink.IVideoPreviewSink_OnCameraStopPreview();
        }
    }

    private int _displayRotation() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Rotation that makes the camera image upright on the current display. */
    private int _displayOrientation() {
        int rotation = _displayRotation();
        if (mCameraConfig.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so the summed angle is negated: a sensor at 270 with
            // the display at 0 gives (360 - 270) % 360 = 90.
            return (360 - (mnCameraOrientation + rotation) % 360) % 360;
        }
        // For the back camera, a sensor at 90 with the display turned to 90 gives (90 - 90 + 360)
        // % 360 = 0; adding 360 keeps the result non-negative.
        return (mnCameraOrientation - rotation + 360) % 360;
    }

    /** Rotation the encoder applies to the captured frames. */
    private int _spinDegree() {
        int rotation = _displayRotation();
        if (mCameraConfig.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Unlike the display value, this one is not negated: a front sensor at 270 gives 360 %
            // 360 = 0 with the display at 90, and 270 with the display at 0.
            return (mnCameraOrientation + rotation) % 360;
        }
        return (mnCameraOrientation - rotation + 360) % 360;
    }

    private static int _findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera with the wanted facing wins; if none has it, camera 0 is used when any
        // camera exists.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private static Camera.Size _choosePreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // The distance is the summed width and height gap, and ties keep the earlier size. For
            // 640 by 480 among 1280x720 (880), 800x600 (280) and 640x360 (120), 640x360 is chosen.
            int diff = Math.abs(s.width - width) + Math.abs(s.height - height);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }
}
