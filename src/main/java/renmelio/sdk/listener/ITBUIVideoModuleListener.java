package renmelio.sdk.listener;

import com.tb.conf.api.struct.CTBUserEx;

/**
 * Video callbacks. Local camera events identify the user by a short id, while remote video events
 * pass the full CTBUserEx.
 */
public interface ITBUIVideoModuleListener {


    /**
     * 本地摄像头打开
     *
     * @param iUserId   用户ID
     * @param iVideoId  视频ID
     * @return 是否本地摄像头打开
     */
    boolean TBUIVideoDelegate_LocalCameraEnable(short iUserId, int iVideoId);

    /**
     * 本地摄像头关闭
     *
     * @param iUserId   用户ID
     * @param iVideoId  视频ID
     * @return 是否本地摄像头关闭
     */
    boolean TBUIVideoDelegate_LocalCameraDisable(short iUserId, int iVideoId);


    /* ==========================================================================================*/


    /**
     * 用户视频开启
     *
     * @param tbUser  CTBUserEx
     * @param iVideoId 视频ID
     */
    void TBUIVideoDelegate_UserVideoOpen(CTBUserEx tbUser, int iVideoId);


    /**
     * 用户视频关闭
     *
     * @param tbUser  CTBUserEx
     * @param iVideoId 视频ID
     */
    void TBUIVideoDelegate_UserVideoClose(CTBUserEx tbUser, int iVideoId);


    /**
     * 用户视频名称改变
     *
     * @param tbUser  CTBUserEx
     * @param iVideoId 视频ID
     */
    void TBUIVideoDelegate_UserVideoNameChanged(CTBUserEx tbUser, int iVideoId);

    /* ==========================================================================================*/

    void TBUIVideoDelegate_ShowMessage(int errorCode, Object reason);

    /**
     * Although deprecated, this and OnUserLeft must still be implemented, because the interface
     * gives them no default body.
     */
    @Deprecated
    void TBUIVideoDelegate_OnUserJoined(short iUserId, String strName);

    @Deprecated
    void TBUIVideoDelegate_OnUserLeft(short iUserId);
}
