package renmelio.core.listener;

import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.TBSyncInfo;

/**
 * 在TBAppModule 和 TBUserListModule 之前接收的消息，如果通知前端就在这里过滤；因为如果重复通知的话，会造成前端数据错乱
 * 1.返回值
 * true--------------------------------接收到了由前端去处理该事件；
 * false-------------------------------将不会通知前端（建议在TBAppModule处理）；
 * 2.添加接口
 * 凡是添加到用户列表中的必须要使用的通知都要重新写个以OnUser开头的接口，如果所加的消息由前端进行处理（添加字段到用户列表），则返回值时true
 * 3.在TBAppModule 和 TBUserListModule 中处理信令时，必须要重新写个以OnXX开头的接口，跟地方回调关联，方便前端处理
 */
public interface ITBConfModuleListener
{
    /// <summary>
    /// 会议状态改变
    /// </summary>
    /// <param name="nOldStatus">c:本端状态</param>
    /// <param name="nNewStatus">i:本端状态</param>
    boolean TbConfSink_OnMyStatusChanged(int nOldStatus, int nNewStatus);

    /// <summary>  
    /// 权限改变
    /// </summary>
    /// <param name="nOldPermission">c:privilege mask</param>
    /// <param name="nNewPermission">i:privilege mask</param>
    /// <remarks>
    /// 当会议中的某人权限发生改变时被调用
    /// </remarks>
    boolean TbConfSink_OnMyPermissionChanged(int nOldPermission, int nNewPermission);

    /**
     * UI登陆会议成功消息
     * @param nConfID 所登陆会议的ID
     * @param bIsPasswordConf 是否为密码会议
     * @param nErrorCode 错误码
     * @remarks
     * <ul>
     *   <li>TBSDK内部收到 EV_GATHER_READY 信通</li>
     *   <li>登陆到服务器2400端口成功</li>
     *   <li>获取会议信息成功</li>
     *   <li>映射端口成功，同时获取了当前会议中的其它用户成功</li>
     * </ul>
     */
    boolean TbConfSink_OnMeetingJoined(int nConfID, boolean bIsPasswordConf, int nErrorCode);

    /**
     * 离开会议
     * @param nConfID 离开会议的ID
     * @param bIsReconn 是否为断线重连
     * @remarks
     * <ul>
     *   <li>在MyStatus设置为JOINED时，接收到tnetwork:DISCONNECT时被调用</li>
     *   <li>在主持人执行释放会议的操作后将被调用</li>
     *   <li>在本地设置了myStatus为idle时将被调用</li>
     * </ul>
     */
    boolean TbConfSink_OnMeetingLeft(int nConfID, boolean bIsReconn);

    /// <summary>
    /// 当第一个与会用户可以进行信令通讯
    /// </summary>
    /// <remarks>
    /// 当第一个与会用户进行信令通讯时被调用，收到此回调后，前端可以进行发送信令（聊天、举手等）
    /// </remarks>
    boolean TbConfSink_OnMeetingFirstReady();

    /**
     * 用户加入会议的回调
     * @param refUser CTBUserEx
     */
    boolean TbConfSink_OnUserJoined(CTBUserEx refUser);

    /**
     * 用户离开会议的回调
     * @param refUser CTBUserEx
     * @param bIsReconn 是否为断线重连
     */
    boolean TbConfSink_OnUserLeft(CTBUserEx refUser, boolean bIsReconn);

    /**
     * Both the previous and the current sync info are passed, so a listener can compare them to
     * find what changed.
     */
    boolean TbConfSink_OnSyncInfoChanged(TBSyncInfo stOldSync, TBSyncInfo stNewSync);

    /**
     * Presenter ids are shorts, old value first, then new.
     */
    boolean TbConfSink_OnRecvModifyPresenter(short ovPresenter, short nvPresenter);

    boolean TbConfSink_OnRecvModifyHost(short ovHost, short nvHost);

    boolean TbConfSink_OnMyKickoutByHost();

    boolean OnRecvConfSynchrChanged();

    /**
     * The new global control value comes before the old one here, the opposite of the presenter
     * and host callbacks.
     */
    boolean OnRecvModifyGlobalControl(int nvGlobalControl, int ovGlobalControl);

    boolean OnMyAudioEnabled();

    boolean OnMyAudioDisabled();

    boolean OnMyVideoEnabled(byte btPosType, int nPosIndex);

    boolean OnMyVideoDisabled(byte btPosType, int nPosIndex);

    /**
     * Device values come new first, then old; btPos and nIndex pick the camera as in the enable
     * and disable callbacks.
     */
    boolean OnMyVideoStatusChanged(byte btPos, int nIndex, int nvDevices, int ovDevices);

    boolean OnUserUpdate(final CTBUserEx refUser);

    /**
     * Unlike OnUserVideoEnabled, this gets only the short user id, not a CTBUserEx, so any user
     * details must be looked up by id.
     */
    boolean OnUserVideoDisabled(short wUserID, byte btPos, int nIndex, boolean bIsSendSetParent);

    boolean OnUserVideoEnabled(final CTBUserEx refUser, byte btPos, int nIndex);
}
