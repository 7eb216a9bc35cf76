/*
 * Wraps the voice engine object: bindVoeService starts it, startRecordAudio and playAudio drive
 * it, and unInitModule stops everything and terminates it. Headset plug broadcasts and the initial
 * headset state are reported through IAudioEventInterface. The set of users being played is kept
 * here so that teardown can stop each of them. destroyRes unregisters the receiver and drops the
 * engine object, so nothing may be called on this object afterwards.
 */
package renmelio.core.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.tb.conf.api.TBConfMgr;

import java.util.HashSet;
import java.util.Set;

import tb.audio.api.export.TbVoeMgr;

/** Drives the audio engine: recording, playing other users, and headset changes. */
public class AudioEvent {

    public interface IAudioEventInterface {
        /** A headset was plugged in (true) or removed (false). */
        void IAudioEventInterface_PeripheralChange(boolean bOn);

        void IAudioEventInterface_AudioRecordEnabled(boolean bEnabled);
    }

    private TbVoeMgr mTbVoeMgr = new TbVoeMgr();
    private IAudioEventInterface mInterface;
    /**
     * Every uid passed to playAudio and not yet stopped; being a set, a uid played twice is
     * stopped once.
     */
    private final Set<Short> mPlayingUsers = new HashSet<Short>();
    /**
     * Keeps register and unregister paired; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private boolean mbHeadsetReceiverRegistered = false;

    private final BroadcastReceiver mHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && mInterface != null) {
                // A missing state extra counts as 0, so it is reported as unplugged.
                mInterface.IAudioEventInterface_PeripheralChange(intent.getIntExtra("state", 0) == 1);
            }
        }
    };

    public AudioEvent(TBConfMgr tbConfMgr) {
    }

    public TbVoeMgr getTbVoeMgr() {
        return mTbVoeMgr;
    }

    public void setLogPath(String path) {
        mTbVoeMgr.SetLogPath(path);
    }

    public void setAudioEventInterface(IAudioEventInterface audioEventInterface) {
        mInterface = audioEventInterface;
    }

    public boolean bindVoeService(Context context, String audioConfig) {
        return mTbVoeMgr.Init(context, audioConfig);
    }

    public String getAudioVersion() {
        return mTbVoeMgr.GetVersion();
    }

    /** Reports the headset state found at start. */
    public void initHeadset(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Reports nothing unless the interface is already set, so setAudioEventInterface must come
        // first.
        if (am != null && mInterface != null) {
            mInterface.IAudioEventInterface_PeripheralChange(am.isWiredHeadsetOn());
        }
    }

    public void registerHeadsetPlugReceiver(Context context) {
        if (!mbHeadsetReceiverRegistered) {
            context.registerReceiver(mHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            mbHeadsetReceiverRegistered = true;
        }
    }

    public void unRegisterHeadsetPlugReceiver(Context context) {
        if (mbHeadsetReceiverRegistered) {
            context.unregisterReceiver(mHeadsetReceiver);
            mbHeadsetReceiverRegistered = false;
        }
    }

    /** Starts sending the microphone on the conference's record port. */
    public boolean startRecordAudio(int nPort) {
        boolean bRet = mTbVoeMgr.StartRecord(nPort);
        // Forwards the result whether recording started or not.
        if (mInterface != null) {
            mInterface.IAudioEventInterface_AudioRecordEnabled(bRet);
        }
        return bRet;
    }

    public boolean playAudio(short uid) {
        // Recorded before the engine call, so unInitModule also stops a uid whose StartPlay
        // failed.
        mPlayingUsers.add(uid);
        return mTbVoeMgr.StartPlay(uid);
    }

    public boolean stopPlayAudio(short uid) {
        mPlayingUsers.remove(uid);
        return mTbVoeMgr.StopPlay(uid);
    }

    /** Stops recording and every played user; the engine is set up again on the next bind. */
    public void unInitModule(Context context) {
        // Stops recording and each played user before Terminate. The interface is cleared last, so
        // no callbacks arrive once teardown is done.
        mTbVoeMgr.StopRecord(true);
        for (Short uid : mPlayingUsers) {
            mTbVoeMgr.StopPlay(uid);
        }
        mPlayingUsers.clear();
        mTbVoeMgr.Terminate();
        mInterface = null;
    }

    public void destroyRes(Context context) {
        // Without a context the receiver is left registered.
        if (context != null) {
            unRegisterHeadsetPlugReceiver(context);
        }
        mTbVoeMgr = null;
    }
}
