/*
 * Controls annotation drawing: it sets stroke kind, colour and width, reads back a colour by type,
 * registers a status listener and clears all strokes.
 */
package renmelio.sdk.interfacekit;

import renmelio.sdk.listener.ITBUIAntStatusListener;

public interface ITBUIAntToolbarModuleKit {
    //Ant会议
    public void setStrokeType(int eType); // 设置要画的批注类型
    
    public void setStrokeColor(int nColor); // 设置批注笔或箭头的颜色
    
    public void setStrokeWidth(int nWidth); // 设置批注笔或箭头的宽度
    
    public int getStrokeColor(int nType); // 获取已设置批注的色值
    
    public void setAntStatusListener(ITBUIAntStatusListener listener); // 添加监听
    
    public void clearAllStroke(); // 清空批注
}
