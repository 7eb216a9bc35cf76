/*
 * Drives the meeting lifecycle: module init and teardown, option setting, and creating, joining,
 * rejoining and leaving a meeting, each returning an int result. It also has setters for five
 * listeners covering UI events, sync, role, talk mode and changes to the user's own info.
 */
package renmelio.sdk.interfacekit;

import renmelio.sdk.listener.ITBOwnInfoChangeListener;
import renmelio.sdk.listener.ITBUIConfModuleListener;
import renmelio.sdk.listener.ITBUIConfRoleListener;
import renmelio.sdk.listener.ITBUIConfSYNCListener;
import renmelio.sdk.listener.ITBUIConfTalkModeListener;

public interface ITBUIConfModuleKit {
    
    /**
     * Options here and on setOption, createConf and joinConf are passed as one String. reJoinConf
     * takes none, and leaveConf takes only a boolean flag.
     */
    public int initModule(String lpsrOption); // 初始化
    
    public int unInitModule(); // 反初始化
    
    public int setOption(String lpsrOption); // 设置参数
    
    public int createConf(String lpsrOption); // 创建会议
    
    public int joinConf(String lpsrOption); // 加入会议
    
    public int reJoinConf(); // 重新加入会议
    
    public int leaveConf(boolean nFlag); // 离开会议
    
    public void setConfUIListener(ITBUIConfModuleListener listener);
    
    public void setConfUISYNCListener(ITBUIConfSYNCListener listener);
    
    public void setConfRoleListener(ITBUIConfRoleListener listener);
    
    public void setConfTalkModeListener(ITBUIConfTalkModeListener listener);
    
    public void setOwnInfoChangeListener(ITBOwnInfoChangeListener listener);
}
