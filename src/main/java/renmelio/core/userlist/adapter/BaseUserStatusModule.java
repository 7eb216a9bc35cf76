package renmelio.core.userlist.adapter;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;

/**
 * Turns a CTBUserEx into the int codes of TBUserRoleStatus, TBAudioStatus and TBVideoStatus. Host
 * and presenter questions go to the conf manager by uid. Subclasses return 1 or 2 for
 * annotationStatus.
 */
public abstract class BaseUserStatusModule {

    protected TBConfMgr mTBconfMgr = null;

    /**
     * @param mTBconfMgr
     */
    public BaseUserStatusModule(TBConfMgr mTBconfMgr) {
        this.mTBconfMgr = mTBconfMgr;
    }

    /**
     * 用户角色状态，取值见 TBUserRoleStatus
     *
     * @param userEx
     * @return
     */
    public abstract int roleStatus(CTBUserEx userEx);

    /**
     * 用户语音状态，取值见 TBAudioStatus
     *
     * @param userEx
     * @return
     */
    public abstract int audioStatus(CTBUserEx userEx);

    /**
     * 用户视频状态，取值见 TBVideoStatus
     *
     * @param userEx
     * @return
     */
    public abstract int videoStatus(CTBUserEx userEx);

    /**
     * 用户标注权限状态
     *
     * @param userEx
     * @return
     */
    public abstract int annotationStatus(CTBUserEx userEx);

}
