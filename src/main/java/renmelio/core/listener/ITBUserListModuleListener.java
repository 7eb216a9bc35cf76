package renmelio.core.listener;

import com.tb.conf.api.struct.CTBUserEx;

/**
 * 在TBAppModule 和 TBUserListModule 之前接收的消息，如果通知前端就在这里过滤；因为如果重复通知的话，会造成前端数据错乱
 * 1.返回值
 * true--------------------------------接收到了由前端去处理该事件；
 * false-------------------------------将不会通知前端（建议在TBAppModule处理）；
 * 2.添加接口
 * 凡是添加到用户列表中的必须要使用的通知都要重新写个以OnUser开头的接口，如果所加的消息由前端进行处理（添加字段到用户列表），则返回值时true
 * 3.在TBAppModule 和 TBUserListModule 中处理信令时，必须要重新写个以OnXX开头的接口，跟地方回调关联，方便前端处理
 */
public interface ITBUserListModuleListener
{
    /*----------离开会议后-----------*/

    /**
     * 会议中的用户实例被释放前通知前端，之后会调用OnxxLeft
     * @param cUser 被释放的用户实例
     * @return
     */
    boolean TbConfSink_OnUserLeft(CTBUserEx cUser);

    /*-----------开始进入会议-----------*/

    /**
     * 当第一个与会用户可以进行信令通讯
     * @return
     */
    boolean TBConfSink_OnUserFirstReady();
	
    /*-----------会议中发现有用户加入-----------*/

    /**
     * 在会议中加入新用户时
     * @param cUser 新加入会议的用户
     * @return
     */
    boolean TbConfSink_OnUserJoined(CTBUserEx cUser);
    
    /*-----------通过id获取用户信息-----------*/

    /**
     * 通过id获取用户信息--外面使用注意判空
     * @param userId 所需用户的id号
     * @return
     */
    CTBUserEx getConfUserInfoByUid(short userId);
	
    /*-----------切换主讲人-----------*/

    /**
     * 接收到切换主讲人的消息
     * @return
     */
    boolean onRecvModifyPresenter();
	
    /*-----------离开会议-----------*/

    boolean TBConfSink_OnMeetingLeft();
	
    /*-----------可以获取自己用户信息了-----------*/

    /**
     * 获取当前自己的用户信息
     * @return
     */
    CTBUserEx getSelfUserInfo();

    /**
     * 接收到改变当前自己权限的消息
     * @param oldPermission 原权限
     * @param newPermission 新权限
     * @return
     */
    CTBUserEx onRecvMyPermissionChanged(int oldPermission, int newPermission);

    /**
     * 接收到改变用户权限的消息
     * @param conf_uid 用户id
     * @param oldPermission 原权限
     * @param newPermission 新权限
     * @return
     */
    CTBUserEx onRecvUserPermissionChanged(short conf_uid, int oldPermission, int newPermission);

    /**
     * 接收到了自己用户状态改变的消息
     * @param oldStatus 原有状态
     * @param newStatus 新状态
     * @param oldAPResID 原有辅流编号
     * @param newAPResID 新的辅流编号
     * @return
     */
    CTBUserEx onRecvMyStatusChanged(int oldStatus, int newStatus, int oldAPResID, int newAPResID);

    /**
     * 接收到某个用户的状态改变的消息
     * @param conf_uid 用户id
     * @param oldStatus 原有状态
     * @param newStatus 新状态
     * @param oldAPResID 原有辅流编号
     * @param newAPResID 新的辅流编号
     * @return
     */
    CTBUserEx onRecvUserStatusChanged(short conf_uid, int oldStatus, int newStatus, int oldAPResID, int newAPResID);

    /**
     * 切换了主持人变化了
     * @return
     */
    boolean onRecvModifyHost();

    /**
     * 接收到自己的权重改变
     * @param oldVoiceWeight 原有权重
     * @param newVoiceWeight 新的权重
     * @return
     */
    CTBUserEx onRecvMyWeightChanged(int oldVoiceWeight, int newVoiceWeight);

    /**
     * 接收到某个用户的权重改变
     * @param conf_uid 用户id
     * @param voicWeight 类别，语音权重or视频权重
     * @param voicWeightValue 值
     * @return
     */
    CTBUserEx onRecvUserWeightChanged(short conf_uid, byte voicWeight, int voicWeightValue);

    /**
     * 接收到自己的昵称改变
     * @param inickname 新的昵称
     * @return
     */
    CTBUserEx onRecvMyNicknameChanged(String inickname);

    /**
     * 接收到某用户的昵称变更
     * @param conf_uid 用户id
     * @param inickname 新的昵称
     * @return
     */
    CTBUserEx onRecvUserNicknameChanged(short conf_uid, String inickname);

    /*- ---------------视频设备相关---------------*/

    /**
     * 当前我自己视频状态改变
     * @param btPos 摄像头的位置--本地摄像头还是外部摄像头
     * @param nIndex 摄像头的编号
     * @param newDevStatus 状态
     * @param value 状态值
     * @return
     */
    CTBUserEx OnMyVideoStatusChanged(byte btPos, int nIndex, int newDevStatus, int value, int extra);

    /**
     * 设备变化（主动共享或取消共享）
     * @param uconfid 用户id
     * @param btPos 设备的位置 本地摄像头还是外部摄像头
     * @param nIndex 摄像头的编号
     * @param newDevStatus 状态
     * @param value 状态值
     * @return
     */
    CTBUserEx OnUserVideoStatusChanged(short uconfid, byte btPos, int nIndex, int newDevStatus, int value, int extra);

    /**
     * 当有设备实实在在的出现时
     * @param uconfid 用户id
     * @param btPos 设备的位置
     * @param nIndex 设备的编号
     * @param id 视频设备id
     * @param name 视频设备名
     * @param nDevs 与设备相关的状态值
     * @return
     */
    CTBUserEx OnUserVideoDeviceInsert(short uconfid, byte btPos, int nIndex, int id, String name, int nDevs);

    /**
     * 有设备实实在在移除时
     * @param uconfid 用户id
     * @param btPlace 设备所在的端口--本地摄像头还是外部摄像头
     * @param nIndex 设备的编号
     * @return 用户信息
     */
    CTBUserEx OnUserVideoDeviceRemove(short uconfid, byte btPlace, int nIndex, int id);

    /**
     * Unlike OnUserVideoDeviceInsert, this gets only the place and index, with no device id or
     * name, and returns a boolean instead of the updated CTBUserEx.
     */
    boolean OnMyVideoDeviceInsert(byte btPlace, int nIndex);

    /**
     * Uses the same place and index as the insert callback, so a listener can pair the two; no
     * device id is passed, unlike OnUserVideoDeviceRemove.
     */
    boolean OnMyVideoDeviceRemove(byte btPlace, int nIndex);

    /**
     * Both users arrive in one call and bIsBind separates binding from unbinding, so one handler
     * must cover both directions.
     */
    boolean OnBindPstnStatusChanged(CTBUserEx bindUser, CTBUserEx bindedUser, boolean bIsBind);

    /**
     * The speaker and microphone callbacks take no arguments: unlike the video callbacks, no place
     * or index says which device changed, so any detail must be read elsewhere.
     */
    boolean OnMySpeakerDeviceInsert();

    boolean OnMySpeakerDeviceRemove();

    /**
     * Mic insert and remove form a separate pair from the speaker pair, so a listener tracking
     * both kinds of audio device needs all four.
     */
    boolean OnMyMicDeviceInsert();

    boolean OnMyMicDeviceRemove();
}
