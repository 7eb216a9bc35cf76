/*
 * Read-only accessors for meeting-join settings: site and user credentials, meeting details, user
 * type, and extra parameters looked up by key.
 */
package renmelio.struct.confcontrl;

public interface ITbJoinConfInfoBase {

    String getSiteKey();

    String getSitePwd();


    String getMeetingId();

    String getUserSequenceId();

    String getSiteName();


    String getCmdLineJson();

    String getUserDisplayName();

    String getMeetingPassword();

    String getUserName();

    String getUserPwd();

    String getMeetingTopic();

    int getUserType();

    public Object getParms(String K);
}
