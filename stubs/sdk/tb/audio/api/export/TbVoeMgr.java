// Stand-in for the conference engine's native layer, which can't be had (see the class comment).
package tb.audio.api.export;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the conference engine's native layer, which can't be had: its audio part. It
 * captures and plays no sound and only keeps the state the Java layers set and read
 * (initialised, recording port, users being played).
 */
public class TbVoeMgr {
    private boolean mbInit = false;
    private int mnRecordPort = -1;
    private final Set<Short> mPlaying = new HashSet<Short>();

    public boolean Init(Context context, String audioConfig) {
        mbInit = true;
        return true;
    }

    public void Terminate() {
        StopRecord(true);
        mPlaying.clear();
        mbInit = false;
    }

    public String GetVersion() {
        return "voe-standin-1.0";
    }

    public void SetLogPath(String path) {
    }

    public boolean StartRecord(int port) {
        if (!mbInit) {
            return false;
        }
        mnRecordPort = port;
        return true;
    }

    public boolean StopRecord(boolean release) {
        boolean wasRecording = mnRecordPort >= 0;
        mnRecordPort = -1;
        return wasRecording;
    }

    public boolean StartPlay(short uid) {
        return mbInit && mPlaying.add(uid);
    }

    public boolean StopPlay(short uid) {
        return mPlaying.remove(uid);
    }

    /** Level of the recorded sound in dB (0..90); no sound is captured here, so it is 0. */
    public int GetRecordVolumeInDB() {
        return 0;
    }
}
