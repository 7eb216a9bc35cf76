package renmelio.sdk.listener;

/**
 * 用户信息列表事件回调
 */

public interface ITBUIUserListInfoListener {

    /**
     *  当前用户的数量变化回调。
     * @param iOldCount  原有用户数量
     * @param iNewCount  新的用户数量
     */

    public void onUserListCountChangeListener(int iOldCount, int iNewCount);

}
