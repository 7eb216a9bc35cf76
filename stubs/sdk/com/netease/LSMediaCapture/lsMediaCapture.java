// Stand-in for the Netease live-capture SDK (a camera and streaming device no registry serves): keeps the
// capture state (preview, init, streaming, paused encoders, camera, zoom) and reports to the lsMessageHandler,
// on the main thread, the codes the app handles: 23 init done, 24 streaming started, 25 streaming stopped,
// 35 Statistics once a second while streaming (rates from the configured bitrates and the time each encoder
// was running), 8 network lost (no connected active network).
package com.netease.LSMediaCapture;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.LSMediaCapture.view.NeteaseSurfaceView;

public class lsMediaCapture {
    public static final int MAX_ZOOM = 10;
    private static final int MSG_BAD_NETWORK = 8, MSG_INIT_DONE = 23, MSG_START_DONE = 24, MSG_STOP_DONE = 25, MSG_STATISTICS = 35;
    private static lsMediaCapture last;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String url;
    private lsMessageHandler handler;
    private LSLiveStreamingParaCtx paraCtx;
    private boolean previewing, inited, streaming;
    private int cameraPosition, zoom;
    // encoder running time: accumulated ms, start of the current run (-1 while paused), values at the last sample
    private long videoMs, audioMs, videoFrom = -1, audioFrom = -1, lastTick, lastVideoMs, lastAudioMs;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!streaming) return;
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                send(MSG_BAD_NETWORK, null);
                return;
            }
            long now = SystemClock.elapsedRealtime();
            long dt = Math.max(1, now - lastTick);
            long v = active(videoMs, videoFrom, now), a = active(audioMs, audioFrom, now);
            Statistics s = new Statistics();
            s.videoEncodeFrameRate = (int) (paraCtx.sLSVideoParaCtx.fps * (v - lastVideoMs) / dt);
            s.videoEncodeBitRate = (int) (paraCtx.sLSVideoParaCtx.bitrate / 1000L * (v - lastVideoMs) / dt);
            s.audioEncodeBitRate = (int) (paraCtx.sLSAudioParaCtx.bitrate / 1000L * (a - lastAudioMs) / dt);
            s.totalRealSendBitRate = s.videoEncodeBitRate + s.audioEncodeBitRate;
            lastTick = now;
            lastVideoMs = v;
            lastAudioMs = a;
            send(MSG_STATISTICS, s);
            main.postDelayed(this, 1000);
        }
    };

    public lsMediaCapture(LsMediaCapturePara para, String url) {
        this.context = para.Context;
        this.handler = para.lsMessageHandler;
        this.url = url;
        last = this;
    }

    /** The capture most recently created (for tests). */
    public static lsMediaCapture getLastInstance() {
        return last;
    }

    /**
     * The view argument is ignored and no camera is opened, so nothing is drawn on the surface.
     * The Netease SDK instead shows the camera preview in that view.
     */
    public void startVideoPreview(NeteaseSurfaceView view, int cameraPosition) {
        this.cameraPosition = cameraPosition;
        previewing = true;
    }

    /** Fails (false, no message) without a push url. */
    public boolean initLiveStream(LSLiveStreamingParaCtx ctx) {
        if (TextUtils.isEmpty(url)) return false;
        paraCtx = ctx;
        inited = true;
        send(MSG_INIT_DONE, null);
        return true;
    }

    public void startLiveStreaming() {
        if (!inited || streaming) return;
        streaming = true;
        lastTick = SystemClock.elapsedRealtime();
        videoMs = audioMs = lastVideoMs = lastAudioMs = 0;
        videoFrom = audioFrom = lastTick;
        send(MSG_START_DONE, null);
        main.postDelayed(tick, 1000);
    }

    public void stopLiveStreaming() {
        if (!inited) return;
        streaming = false;
        main.removeCallbacks(tick);
        send(MSG_STOP_DONE, null);
    }

    public void backgroundVideoEncode() {
        videoMs = active(videoMs, videoFrom, SystemClock.elapsedRealtime());
        videoFrom = -1;
    }

    public void backgroundAudioEncode() {
        audioMs = active(audioMs, audioFrom, SystemClock.elapsedRealtime());
        audioFrom = -1;
    }

    public void resumeVideoEncode() {
        if (videoFrom < 0) videoFrom = SystemClock.elapsedRealtime();
    }

    public void resumeAudioEncode() {
        if (audioFrom < 0) audioFrom = SystemClock.elapsedRealtime();
    }

    /**
     * Only the stored position flips between 0 and 1 and the zoom resets. No camera is switched
     * here, unlike the SDK, which moves capture to the other camera.
     */
    public void switchCamera() {
        cameraPosition = cameraPosition == 0 ? 1 : 0;
        zoom = 0;
    }

    /** One zoom step in (true) or out (false), within 0..MAX_ZOOM. */
    public void setCameraZoomPara(boolean zoomIn) {
        zoom = Math.max(0, Math.min(MAX_ZOOM, zoom + (zoomIn ? 1 : -1)));
    }

    public void stopVideoPreview() {
        previewing = false;
    }

    public void destroyVideoPreview() {
    }

    public void uninitLsMediaCapture(boolean uploadLog) {
        inited = false;
    }

    /** No new messages after this; those already posted are still delivered. */
    public void releaseMessageHandler() {
        handler = null;
    }

    public boolean isPreviewStarted() { return previewing; }
    public boolean isStreaming() { return streaming; }
    public int getCameraPosition() { return cameraPosition; }
    public int getZoom() { return zoom; }
    public String getUrl() { return url; }

    private static long active(long acc, long from, long now) {
        return from < 0 ? acc : acc + now - from;
    }

    private void send(final int what, final Object obj) {
        final lsMessageHandler h = handler;
        if (h == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                h.handleMessage(what, obj);
            }
        });
    }

    public static class LsMediaCapturePara {
        public Context Context;
        public lsMessageHandler lsMessageHandler;
        public int videoPreviewWidth, videoPreviewHeight;
        public boolean useFilter, uploadLog;
        public lsLogUtil.LogLevel logLevel;
    }

    public class LSLiveStreamingParaCtx {
        public HardWareEncEnable eHaraWareEncType;
        public OutputFormatType eOutFormatType;
        public OutputStreamType eOutStreamType;
        public LSAudioParaCtx sLSAudioParaCtx;
        public LSVideoParaCtx sLSVideoParaCtx;
        public LSQoSParaCtx sLSQoSParaCtx;

        public class HardWareEncEnable { public boolean hardWareEncEnable; }
        public class OutputFormatType { public int outputFormatType; }
        public class OutputStreamType { public int outputStreamType; }
        public class LSQoSParaCtx { public int qosType; }

        public class LSAudioParaCtx {
            public int samplerate, bitrate, frameSize, audioEncoding, channelConfig;
            public LSAudioCodecType codec;

            public class LSAudioCodecType { public int audioCODECType; }
        }

        public class LSVideoParaCtx {
            public int fps, bitrate, width, height;
            public LSVideoCodecType codec;
            public CameraPosition cameraPosition;

            public class LSVideoCodecType { }
            public class CameraPosition { public int cameraPosition; }
        }
    }
}
