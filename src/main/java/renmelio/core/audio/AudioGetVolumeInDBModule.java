/*
 * Polls the engine's recording level every 200 ms on the main looper and hands each value to the
 * listener. The runnable re-posts itself only while checking is on, so one start gives a steady
 * chain that stopVolumeCheck ends.
 */
package renmelio.core.audio;

import android.os.Handler;
import android.os.Looper;

import tb.audio.api.export.TbVoeMgr;

/** While recording, reads the microphone level (dB) five times a second and reports it. */
public class AudioGetVolumeInDBModule {

    public interface IAudioGetVolumeInDBListener {
        void IAudioGetVolumeInDBListener_GetVolumeInDB(int nRecLevel);
    }

    private static final long CHECK_INTERVAL_MS = 200;
    private TbVoeMgr mTbVoeMgr;
    private IAudioGetVolumeInDBListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards against a second start adding a second chain of posts, which would double the
     * reporting rate.
     */
    private boolean mbChecking = false;

    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTbVoeMgr != null && mListener != null) {
                mListener.IAudioGetVolumeInDBListener_GetVolumeInDB(mTbVoeMgr.GetRecordVolumeInDB());
            }
            // The flag is read again after reporting, so a stop made inside the listener call ends
            // the chain.
            if (mbChecking && mHandler != null) {
                mHandler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    public AudioGetVolumeInDBModule(TbVoeMgr tbVoeMgr) {
        mTbVoeMgr = tbVoeMgr;
    }

    public void setAudioGetVolumeInDBListener(IAudioGetVolumeInDBListener listener) {
        mListener = listener;
    }

    public void startVolumeCheck() {
        if (!mbChecking && mHandler != null) {
            mbChecking = true;
            mHandler.postDelayed(mCheckRunnable, CHECK_INTERVAL_MS);
        }
    }

    public void stopVolumeCheck() {
        // Clearing the flag and removing the pending post together end the chain whichever step it
        // is at.
        mbChecking = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mCheckRunnable);
        }
    }

    public void destroyRes() {
        stopVolumeCheck();
        // With the handler gone, later start calls do nothing.
        mHandler = null;
        mTbVoeMgr = null;
        mListener = null;
    }
}
