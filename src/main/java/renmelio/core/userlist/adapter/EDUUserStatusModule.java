/*
 * Maps a conference user to the education-mode role, audio, video and annotation codes from
 * TBUserRoleStatus, TBAudioStatus and TBVideoStatus. Each method reads only the passed CTBUserEx,
 * plus the shared TBConfMgr's presenter check for the role, so calls are independent and can come
 * in any order. Role, audio and video start from 0 and return it unchanged when no branch matches.
 */
package renmelio.core.userlist.adapter;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;

import renmelio.core.userlist.TBAudioStatus;
import renmelio.core.userlist.TBUserRoleStatus;
import renmelio.core.userlist.TBVideoStatus;

public class EDUUserStatusModule extends BaseUserStatusModule {

    /**
     * @param mTBconfMgr
     */
    public EDUUserStatusModule(TBConfMgr mTBconfMgr) {
        super(mTBconfMgr);
    }


    /**
     * 教师、助教和申请举手的角色状态
     *
     * @param userEx
     * @return
     */
    @Override
    public int roleStatus(CTBUserEx userEx) {
        int roleStatus = 0;
        // A uid of 0 is blank without asking the conference manager. Otherwise presenter takes
        // precedence, so a presenter who is also assistant or hand-raised is reported as
        // UserStatus_teacher.
        if (userEx.uid == 0) {
            roleStatus = TBUserRoleStatus.UserStatus_blank;
        } else {
            //主持人
            if (mTBconfMgr.ConfIsPresenterUid(userEx.uid)) {
                roleStatus = TBUserRoleStatus.UserStatus_teacher;
                //助教
            } else if (userEx.IsAssistant()) {
                roleStatus = TBUserRoleStatus.UserStatus_assistant;
                //申请举手
            } else if (userEx.IsHandup()) {
                roleStatus = TBUserRoleStatus.UserStatus_handup;
            }
        }
        // A user who is neither presenter, assistant nor hand-raised keeps 0, the same value as
        // UserStatus_blank.
        return roleStatus;
    }

    /**
     * @param userEx
     * @return
     */
    @Override
    public int audioStatus(CTBUserEx userEx) {
        int AudioStatus = 0;
        // Tests run in order: no audio, no send permission, audio enabled, otherwise. The first
        // true test decides.
        if (!userEx.HasAudio()) {
            AudioStatus = TBAudioStatus.AudioStatus_blank;
        } else if (!userEx.HasPermissionSendAudio()) {
            if (userEx.IsMobileClient()) {
                AudioStatus = TBAudioStatus.AudioStatus_mobile_forbid_and_enable;
            } else if (userEx.IsPstnUser()) {
                AudioStatus = TBAudioStatus.AudioStatus_pstn_forbid_and_enabled;
            } else if (userEx.IsClientTypeUseIM()) {
                AudioStatus = TBAudioStatus.AudioStatus_pc_forbid_and_enabled;
            }
        } else if (userEx.IsAudioEnabled()) {
            if (userEx.IsMobileClient()) {
                AudioStatus = TBAudioStatus.AudioStatus_mobile_enabled;
            } else if (userEx.IsPstnUser()) {
                AudioStatus = TBAudioStatus.AudioStatus_pstn_enabled;
            } else if (userEx.IsClientTypeUseIM()) {
                AudioStatus = TBAudioStatus.AudioStatus_pc_enabled;
            }
        } else {
            // Audio present with permission but not enabled yields the same forbid_and_enabled
            // codes as the no-permission branch.
            if (userEx.IsMobileClient()) {
                AudioStatus = TBAudioStatus.AudioStatus_mobile_forbid_and_enable;
            } else if (userEx.IsPstnUser()) {
                AudioStatus = TBAudioStatus.AudioStatus_pstn_forbid_and_enabled;
            } else if (userEx.IsClientTypeUseIM()) {
                AudioStatus = TBAudioStatus.AudioStatus_pc_forbid_and_enabled;
            }
        }
        // A client that is none of mobile, PSTN or IsClientTypeUseIM keeps 0.
        return AudioStatus;
    }


    /**
     * @param userEx
     * @return
     */
    @Override
    public int videoStatus(CTBUserEx userEx) {
        int VideoStatus = 0;
        int VideoEnabledCount = userEx.GetTotalVideoEnabledCount();
        // Without total video the result stays 0 (VideoStatus_blank).
        if (userEx.HasVideoTotal()) {
            if (userEx.HasPermissionSendVideo()) {
                // With permission, zero enabled devices gives forbid_and_enabled_single (4) and
                // any positive count gives enabled_single (1). For example, a count of 2 returns
                // 1. Without permission, 4 is returned regardless of the count.
                if (VideoEnabledCount == 0) {
                    VideoStatus = TBVideoStatus.VideoStatus_forbid_and_enabled_single;
                } else {
                    VideoStatus = TBVideoStatus.VideoStatus_enabled_single;
                }
            } else {
                VideoStatus = TBVideoStatus.VideoStatus_forbid_and_enabled_single;
            }
        }
        return VideoStatus;
    }

    /**
     * 1：可标注，2：不可标注
     *
     * @param userEx
     * @return
     */
    @Override
    public int annotationStatus(CTBUserEx userEx) {
        // Returns 1 or 2, never 0.
        if (userEx.HasPermissionAnnotation()) {
            return 1;
        } else {
            return 2;
        }

    }


}
