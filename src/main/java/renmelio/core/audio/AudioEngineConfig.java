/*
 * Builds a JSON string describing the device and its audio output, then posts it to the registered
 * callback on the main looper. The configuration is built on the calling thread and only its
 * delivery is queued, so the callback always runs after checkVersion has returned.
 */
package renmelio.core.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works out the audio engine settings for this device (model, system, output sample rate) and
 * delivers them to the callback on the main thread.
 */
public class AudioEngineConfig {

    public interface IAudioEngineConfigCallBack {
        void IAudioEngineConfigCallBack_AcquireAudioEngineConfig(String szAudioEngineConfig);
    }

    /**
     * Used when there is no context, no audio service, no output-rate property, or a property that
     * is not a number.
     */
    private static final int DEFAULT_SAMPLE_RATE = 16000;
    private final Context mContext;
    private IAudioEngineConfigCallBack mCallBack;

    public AudioEngineConfig(Context context) {
        mContext = context;
    }

    public void setAudioEngineConfigCallBack(IAudioEngineConfigCallBack callBack) {
        mCallBack = callBack;
    }

    /** Builds the configuration for the given site and hands it over once the caller has returned. */
    public void checkVersion(String szIncorationName) {
        // Built right away on the caller's thread. The callback field is read only when the posted
        // task runs, so a callback set just after this call still receives the result.
        final String config = _buildConfig(szIncorationName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.IAudioEngineConfigCallBack_AcquireAudioEngineConfig(config);
                }
            }
        });
    }

    private String _buildConfig(String site) {
        int sampleRate = DEFAULT_SAMPLE_RATE;
        // A null context skips the system query and keeps the default rate.
        AudioManager am = mContext == null ? null : (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            String rate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            if (rate != null) {
                try {
                    sampleRate = Integer.parseInt(rate);
                } catch (NumberFormatException e) {
                    sampleRate = DEFAULT_SAMPLE_RATE;
                }
            }
        }
        JSONObject json = new JSONObject();
        try {
            // A null site is written as an empty string, so the key is always present.
            json.put("site", site == null ? "" : site);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("sdk", Build.VERSION.SDK_INT);
            json.put("sampleRate", sampleRate);
        } catch (JSONException e) {
            // On a JSON failure the callback receives an empty object rather than a partial one.
            return "{}";
        }
        return json.toString();
    }
}
