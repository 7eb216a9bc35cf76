/*
 * Static bit tests that decide which toolbar items to create from a flag word. Each method checks
 * one mask: pen 1, rubber 2, penset 4, arrow 8, clear screen 0x10 and browse docs 0x20. For
 * example, 51 (0x33) enables pen, rubber, clear screen and browse docs. A flag of 0 disables every
 * item.
 */
package tb.tbconfsdkuikit.module.doc.annotation.toolbar;

public class TBPAntToolbarItemConfig {
    
    // 画笔
    public static boolean isNeedCreateItemPen(int flag) {
        // Any other bits in flag are ignored, so masks can be combined freely with OR.
        if ((flag & 1) == 0) {
            return false;
        }
        
        return true;
    }
    
    // 粗/细线设置
    public static boolean isNeedCreateItemPenset(int flag) {
        if ((flag & 4) == 0) {
            return false;
        }
        
        return true;
    }
    
    // 橡皮
    public static boolean isNeedCreateItemRubber(int flag) {
        if ((flag & 2) == 0) {
            return false;
        }
        
        return true;
    }
    
    // 箭头
    public static boolean isNeedCreateItemArrow(int flag) {
        if ((flag & 8) == 0) {
            return false;
        }
        
        return true;
    }
    
    // 清屏
    public static boolean isNeedCreateItemClearScreen(int flag) {
        if ((flag & 0x10) == 0) {
            return false;
        }
        
        return true;
    }
    
    // 浏览文档
    public static boolean isNeedCreateItemBrowseDocs(int flag) {
        if ((flag & 0x20) == 0) {
            return false;
        }
        
        return true;
    }
}
