/*
 * Holds the follow-main-venue and sync settings: a follow flag with getter and setter, a sync
 * query with a change listener, raising and lowering a hand, and an entry point named for
 * receiving a sync change.
 */
package renmelio.sdk.interfacekit;

import renmelio.sdk.listener.ITBUIConfSyncChangeListener;

public interface ITBUIConfConfigModuleKit {
    public boolean isFollowConf(); // 当前是否为跟随主会场状态
    
    public void setFollowConf(boolean bFollowconf); // 设置跟随状态
    
    public void setConfSyncChangeListener(ITBUIConfSyncChangeListener listener); // 设置同步模式切换好滴监听
    
    public boolean isConfSync();
    
    public void handsUp(); // 举手
    
    public void handsdown(); // 放下手
    
    public void OnRecvConfSynchrChanged();
}
