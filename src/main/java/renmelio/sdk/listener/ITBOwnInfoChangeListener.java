package renmelio.sdk.listener;

/**
 * Callbacks for changes to the local user's own status, permissions and video, each returning a
 * boolean.
 */
public interface ITBOwnInfoChangeListener {


    /***
     * 状态变化，同步状态变化
     * @param syncState
     * @param stateInfo
     * @return
     */
    boolean TbOwnInfo_OnMyStatusChanged(int syncState, int stateInfo);

    /**
     * 权限变化
     * @param permisionType
     * @param permissionValue
     * @return
     */
    boolean TBOwnInfo_OnMyPermissionChanged(int permisionType, int permissionValue);

    boolean TBOwnInfo_OnMyVideoStatusChanged(byte errorCode, int opType, int userId, int video_stream);
}
