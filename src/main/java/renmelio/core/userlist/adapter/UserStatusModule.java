/*
 * Maps a conference user to the standard meeting's role, audio, video and annotation codes.
 * roleStatus ranks host over presenter over raised hand using the shared TBConfMgr, and splits
 * each by mobile versus PC. audioStatus first decides on send permission, then on whether a
 * non-PSTN user's bound phone drives audio, then on request, enabled or disabled per client kind.
 * videoStatus combines permission with enabled, requested and device counts. Role, audio and video
 * start from 0 and return it when no branch matches.
 */
package renmelio.core.userlist.adapter;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;

import renmelio.core.userlist.TBAudioStatus;
import renmelio.core.userlist.TBUserRoleStatus;
import renmelio.core.userlist.TBVideoStatus;

public class UserStatusModule extends BaseUserStatusModule {

    /**
     * @param mTBconfMgr
     */
    public UserStatusModule(TBConfMgr mTBconfMgr) {
        super(mTBconfMgr);
    }

    /**
     * @param userEx
     * @return
     */
    @Override
    public int roleStatus(CTBUserEx userEx) {
        int roleStatus = 0;
        // Host is tested first, so a user who is both host and presenter is reported as host.
        // There is no uid 0 check here, unlike the EDU module.
        if (mTBconfMgr.ConfIsHostUid(userEx.uid)) {
            if (userEx.IsMobileClient()) {
                roleStatus = TBUserRoleStatus.UserStatus_host_mobile;
            } else {
                roleStatus = TBUserRoleStatus.UserStatus_host;
            }
        } else {
            if (mTBconfMgr.ConfIsPresenterUid(userEx.uid)) {
                if (userEx.IsMobileClient()) {
                    roleStatus = TBUserRoleStatus.UserStatus_presenter_mobile;
                } else {
                    roleStatus = TBUserRoleStatus.UserStatus_presenter_pc;
                }
            } else {
                // A raised hand counts only for users who are neither host nor presenter; anyone
                // else stays 0.
                if (userEx.IsHandup()) {
                    roleStatus = TBUserRoleStatus.UserStatus_handup;
                }
            }
        }


        return roleStatus;
    }

    /**
     * @param userEx
     * @return
     */
    @Override
    public int audioStatus(CTBUserEx userEx) {
        int AudioStatus = 0;
        // No audio at all gives 0 before permission or client kind is examined.
        if (!userEx.HasAudio()) {//没开语音的
            AudioStatus = TBAudioStatus.AudioStatus_blank;
        } else {
            if (userEx.HasPermissionSendAudio()) {//如果有权限说话
                // The bound-phone path applies only when objBindPstn is set, PSTN audio mode is on
                // and the user is not itself a PSTN entry. The null test comes first, so the later
                // objBindPstn calls never run on null.
                if (null != userEx.objBindPstn && userEx.IsUsePstnAudioMode() && !userEx.IsPstnUser()) {//如果开启了PSTN的通话,并不是PSTN设备，即查看他的电话是否开着语音，看申请 和 电话
                    // The phone's request beats its enabled flag: a phone that has both requested
                    // and enabled audio reports AudioStatus_pstn_request (10).
                    if (userEx.objBindPstn.IsAudioReq()) {//如果他的电话申请了语音
                        AudioStatus = TBAudioStatus.AudioStatus_pstn_request;
                    } else if (userEx.objBindPstn.IsAudioEnabled()) {//如果他的电话开启了语音
                        AudioStatus = TBAudioStatus.AudioStatus_pstn_enabled;
                    } else {
                        AudioStatus = TBAudioStatus.AudioStatus_pstn_disabled;
                    }
                } else {//没有开启PSTN的电话,那么直接看每个设备的每种通话模式就好了
                    // Request outranks enabled here too. A mobile user with IsAudioReq and
                    // IsAudioEnabled both true returns AudioStatus_mobile_request (5), not 1.
                    if (userEx.IsAudioReq()) {//如果这里显示了申请
                        // Client kinds are tried as mobile, then PSTN, then IsWindowsClient. A
                        // client matching none of them leaves 0.
                        if (userEx.IsMobileClient()) {//如果是移动端
                            AudioStatus = TBAudioStatus.AudioStatus_mobile_request;
                        } else if (userEx.IsPstnUser()) {
                            AudioStatus = TBAudioStatus.AudioStatus_pstn_request;
                        } else if (userEx.IsWindowsClient()) {//申请了语音的PC端
                            AudioStatus = TBAudioStatus.AudioStatus_pc_request;
                        }
                    } else {
                        if (userEx.IsAudioEnabled()) {
                            if (userEx.IsMobileClient()) {
                                AudioStatus = TBAudioStatus.AudioStatus_mobile_enabled;
                            } else if (userEx.IsPstnUser()) {
                                AudioStatus = TBAudioStatus.AudioStatus_pstn_enabled;
                            } else if (userEx.IsWindowsClient()) {
                                AudioStatus = TBAudioStatus.AudioStatus_pc_enabled;
                            }
                        } else {
                            if (userEx.IsMobileClient()) {
                                AudioStatus = TBAudioStatus.AudioStatus_mobile_disabled;
                            } else if (userEx.IsPstnUser()) {
                                AudioStatus = TBAudioStatus.AudioStatus_pstn_disabled;
                            } else if (userEx.IsWindowsClient()) {
                                AudioStatus = TBAudioStatus.AudioStatus_pc_disabled;
                            }
                        }
                    }
                }
            } else {//如果没有权限说话了，查看是否由申请的语音
                // Same bound-phone test as the permitted branch, but only the phone's request flag
                // is read. A request gives pstn_forbid_and_enabled (8) and no request gives
                // pstn_forbid_and_disabled (9), whatever the phone's enabled state.
                if (null != userEx.objBindPstn && userEx.IsUsePstnAudioMode() && !userEx.IsPstnUser()) {//如果打开了手机电话
                    if (userEx.objBindPstn.IsAudioReq()) {
                        AudioStatus = TBAudioStatus.AudioStatus_pstn_forbid_and_enabled;
                    } else {
                        AudioStatus = TBAudioStatus.AudioStatus_pstn_forbid_and_disabled;
                    }
                } else {
                    // Without permission, a pending request maps to the forbid_and_enable codes
                    // and no request maps to forbid_and_disable. IsAudioEnabled is not read in
                    // this branch, so a muted PC user with no request returns 14.
                    if (userEx.IsAudioReq()) {
                        if (userEx.IsMobileClient()) {
                            AudioStatus = TBAudioStatus.AudioStatus_mobile_forbid_and_enable;
                        } else if (userEx.IsPstnUser()) {
                            AudioStatus = TBAudioStatus.AudioStatus_pstn_forbid_and_enabled;
                        } else if (userEx.IsWindowsClient()) {
                            AudioStatus = TBAudioStatus.AudioStatus_pc_forbid_and_enabled;
                        }
                    } else {
                        if (userEx.IsMobileClient()) {
                            AudioStatus = TBAudioStatus.AudioStatus_mobile_forbid_and_disable;
                        } else if (userEx.IsPstnUser()) {
                            AudioStatus = TBAudioStatus.AudioStatus_pstn_forbid_and_disabled;
                        } else if (userEx.IsWindowsClient()) {
                            AudioStatus = TBAudioStatus.AudioStatus_pc_forbid_and_disabled;
                        }
                    }
                }
            }
        }

        return AudioStatus;
    }


    /**
     * @param userEx
     * @return
     */
    @Override
    public int videoStatus(CTBUserEx userEx) {
        int VideoStatus = 0;
        // Both counts are read up front but used only when HasVideoTotal is true.
        int VideoEnabledCount = userEx.GetTotalVideoEnabledCount();
        int VideoReqCount = userEx.GetTotalVideoReqCount();
        if (!userEx.HasVideoTotal()) {
            VideoStatus = TBVideoStatus.VideoStatus_blank;
        } else {
            if (userEx.HasPermissionSendVideo()) {
                // With permission, no enabled device plus a positive request count gives
                // VideoStatus_req (6), and no request gives disabled_single (2).
                if (VideoEnabledCount == 0) {
                    if (VideoReqCount > 0) {
                        VideoStatus = TBVideoStatus.VideoStatus_req;
                    } else {
                        VideoStatus = TBVideoStatus.VideoStatus_disabled_single;
                    }
                } else {
                    // GetVideoHasDevCount, not the enabled count, chooses multi versus single. For
                    // example, 1 enabled and 2 devices returns enabled_multi (5).
                    if (userEx.GetVideoHasDevCount() > 1) {
                        VideoStatus = TBVideoStatus.VideoStatus_enabled_multi;
                    } else {
                        VideoStatus = TBVideoStatus.VideoStatus_enabled_single;
                    }
                }
            } else {
                // Without permission, any enabled device or a pending request yields
                // forbid_and_enabled_single (4). Only zero enabled and zero requested yields
                // forbid_and_disabled_single (3).
                if (VideoEnabledCount == 0) {
                    if (VideoReqCount > 0) {
                        VideoStatus = TBVideoStatus.VideoStatus_forbid_and_enabled_single;
                    } else {
                        VideoStatus = TBVideoStatus.VideoStatus_forbid_and_disabled_single;
                    }
                } else {
                    VideoStatus = TBVideoStatus.VideoStatus_forbid_and_enabled_single;
                }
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
        // Always 1 or 2, by the same rule as the EDU module.
        if (userEx.HasPermissionAnnotation()) {
            return 1;
        } else {
            return 2;
        }

    }


}
