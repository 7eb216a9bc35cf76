/*
 * Mutable holder of meeting-join settings: callers set the public fields directly and add extra
 * string parameters with addParms, and the getters hand back exactly what was set. Extra
 * parameters live in a private map keyed by name, so getParms returns null for a key that was
 * never added and the latest value for a repeated key. toString prints every field, including both
 * passwords, along with the parameter map.
 */
package renmelio.struct.confcontrl;

import android.support.v4.util.ArrayMap;

public class TbJoinConfInfo implements ITbJoinConfInfoBase {
    public String siteKey;
    public String sitePwd;
    public String meetingId;
    public String userSequenceId;
    public String siteName;
    public String cmdLineJson;
    public String userDisplayName;
    public String meetingPassword;
    public String userName;
    public String userPwd;
    public String meetingTopic;
    /**
     * Defaults to 0, the internal-user value in the note, when the caller never sets it.
     */
    public int userType = 0;// 1： 外部参会人，需要向主持人申请开启音视频。  0：内部，可以自由开关程序视频等。  3录播

    /**
     * Created with the object, so getParms and addParms never see a null map.
     */
    private ArrayMap<String, Object> option = new ArrayMap<>();

    @Override
    public String getSiteKey() {
        return siteKey;
    }

    @Override
    public String getSitePwd() {
        return sitePwd;
    }

    @Override
    public String getMeetingId() {
        return meetingId;
    }

    @Override
    public String getUserSequenceId() {
        return userSequenceId;
    }

    @Override
    public String getSiteName() {
        return siteName;
    }

    @Override
    public String getCmdLineJson() {
        return cmdLineJson;
    }

    @Override
    public String getUserDisplayName() {
        return userDisplayName;
    }

    @Override
    public String getMeetingPassword() {
        return meetingPassword;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserPwd() {
        return userPwd;
    }

    @Override
    public String getMeetingTopic() {
        return meetingTopic;
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public Object getParms(String K) {
        return option.get(K);
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    public void addParms(String K, String V) {
        option.put(K, V);
    }

    @Override
    public String toString() {
        return "TbJoinConfInfo{" +
                "siteKey='" + siteKey + '\'' +
                ", sitePwd='" + sitePwd + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", userSequenceId='" + userSequenceId + '\'' +
                ", siteName='" + siteName + '\'' +
                ", cmdLineJson='" + cmdLineJson + '\'' +
                ", userDisplayName='" + userDisplayName + '\'' +
                ", meetingPassword='" + meetingPassword + '\'' +
                ", userName='" + userName + '\'' +
                ", userPwd='" + userPwd + '\'' +
                ", meetingTopic='" + meetingTopic + '\'' +
                ", userType=" + userType +
                ", option=" + option +
                '}';
    }
}
