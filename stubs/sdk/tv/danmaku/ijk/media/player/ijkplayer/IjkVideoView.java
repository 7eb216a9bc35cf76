// Stand-in for ijkplayer (a video renderer no registry serves): a FrameLayout holding a SurfaceView that
// decodes nothing. setVideoPath prepares on the main looper (duration from MediaMetadataRetriever, 0 when it
// gives none, as for a live stream); an empty path reports an error. While playing, the position advances with
// elapsed time; a known duration ends in onCompletion.
package tv.danmaku.ijk.media.player.ijkplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView surface;
    private final IMediaPlayer player = new IMediaPlayer() {
        @Override
        public long getDuration() {
            return duration;
        }
    };
    private IMediaPlayer.OnPreparedListener onPrepared;
    private IMediaPlayer.OnErrorListener onError;
    private IMediaPlayer.OnInfoListener onInfo;
    private IMediaPlayer.OnCompletionListener onCompletion;
    private String path, encryptKey;
    private int encrypt;
    private boolean prepared, playing, rendered;
    private int duration;
    // position = basePosition, plus the time since playStart while playing
    private long basePosition, playStart;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            if (TextUtils.isEmpty(path)) {
                playing = false;
                if (onError != null) onError.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                return;
            }
            duration = readDuration(path);
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(player);
            if (playing && !rendered) begin();
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            playing = false;
            if (onCompletion != null) onCompletion.onCompletion(player);
        }
    };

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEncrypt(String key, int isEncrypt) {
        encryptKey = key;
        encrypt = isEncrypt;
    }

    /** Drops the current media and prepares this one (a start() given before stays in force). */
    public void setVideoPath(String path) {
        release(false);
        this.path = path;
        main.post(prepare);
    }

    public void start() {
        if (playing) return;
        playing = true;
        if (duration > 0 && basePosition >= duration) basePosition = 0;
        if (prepared) begin();
    }

    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        main.removeCallbacks(complete);
    }

    public void seekTo(int msec) {
        basePosition = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        playStart = SystemClock.uptimeMillis();
        main.removeCallbacks(complete);
        if (playing && prepared) scheduleCompletion();
    }

    public int getCurrentPosition() {
        if (!prepared) return 0;
        long pos = basePosition + (playing ? SystemClock.uptimeMillis() - playStart : 0);
        return (int) (duration > 0 ? Math.min(pos, duration) : pos);
    }

    public int getDuration() {
        return prepared ? duration : -1;
    }

    public int getBufferPercentage() {
        // A fixed value here; ijkplayer reports the real buffered share through buffering updates.
        return prepared ? 100 : 0;
    }

    public boolean isPlaying() {
        return prepared && playing;
    }

    public void stopPlayback() {
        release(true);
    }

    public void release(boolean clearTargetState) {
        main.removeCallbacks(prepare);
        main.removeCallbacks(complete);
        prepared = rendered = false;
        basePosition = 0;
        duration = 0;
        if (clearTargetState) playing = false;
    }

    public void setVideoViewFitParent() {
        surface.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) { onPrepared = l; }
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) { onError = l; }
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) { onInfo = l; }
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) { onCompletion = l; }

    public String getVideoPath() { return path; }
    public String getEncryptKey() { return encryptKey; }
    public int getEncrypt() { return encrypt; }

    private void begin() {
        playStart = SystemClock.uptimeMillis();
        if (!rendered) {
            rendered = true;
            // Only rendering start is reported here; ijkplayer also sends buffering start and end.
            if (onInfo != null) onInfo.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        main.removeCallbacks(complete);
        if (duration > 0) main.postDelayed(complete, Math.max(0, duration - getCurrentPosition()));
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.contains("://")) retriever.setDataSource(path, new HashMap<String, String>());
            else retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
