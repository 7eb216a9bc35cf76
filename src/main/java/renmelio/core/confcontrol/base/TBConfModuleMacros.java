/*
 * Defines single-bit flags for conference modules and tests an int mask against them. Each
 * hasModule method returns true when its bit is set, whatever other bits hold, and hasModuleAnt
 * combines four of the tests.
 */
package renmelio.core.confcontrol.base;

public class TBConfModuleMacros {
    // 音频模块
    public final static int module_audio = 0x00000001;

    // 视频模块
    public final static int module_video = 0x00000002;

    // 应用共享模块
    public final static int module_appshare = 0x00000004;

    // 文档共享模块
    public final static int module_docshare = 0x00000008;

    // 白板模块
    public final static int module_whiteboard = 0x00000010;

    // 视频采集模块
    public final static int module_videoscaner = 0x00000020;

    //Conf UserList Version
    public final static int module_userlist = 0x00000100;

    //Edu Version
    public final static int module_edu = 0x00000200;

    public static boolean hasModuleAudio(int ModuleT) {
        // For example, a mask of 0x00000003 has bit 0x1 set and returns true, while 0x00000002
        // returns false.
        return ((ModuleT & module_audio) != 0);
    }

    public static boolean hasModuleVideo(int ModuleT) {
        return ((ModuleT & module_video) != 0);
    }

    public static boolean hasModuleWhiteBoard(int ModuleT) {
        return ((ModuleT & module_whiteboard) != 0);
    }

    public static boolean hasModuleDocShare(int ModuleT) {
        return ((ModuleT & module_docshare) != 0);
    }

    public static boolean hasModuleAppShare(int ModuleT) {
        return ((ModuleT & module_appshare) != 0);
    }

    public static boolean hasModuleVideoScaner(int ModuleT) {
        return ((ModuleT & module_videoscaner) != 0);
    }

    /**
     * True when any of the app share, doc share, whiteboard or video scanner bits is set; audio
     * and video are ignored. For example, 0x00000003 gives false and 0x00000018 gives true.
     */
    public static boolean hasModuleAnt(int ModuleT) {
        return hasModuleAppShare(ModuleT) || hasModuleDocShare(ModuleT) || hasModuleWhiteBoard(ModuleT) || hasModuleVideoScaner(ModuleT);
    }


    /**
     * The user-list and edu flags sit at 0x100 and 0x200; bits 0x40 and 0x80 have no constant
     * here.
     */
    public static boolean hasModuleConfUserList(int ModuleT) {
        return ((ModuleT & module_userlist) != 0);
    }

    public static boolean hasModuleEdu(int ModuleT) {
        return ((ModuleT & module_edu) != 0);
    }

}
