/*
 * Integer role codes returned by roleStatus. UserStatusModule yields 0 to 5, while
 * EDUUserStatusModule yields only 0, 5, 6 or 7, with 0 meaning no role matched.
 */
package renmelio.core.userlist;

public class TBUserRoleStatus {
    public static final int UserStatus_blank = 0;							//空
    public static final int UserStatus_presenter_pc = 1; 			// PC端主持人
    public static final int UserStatus_presenter_mobile = 2;		// 移动端主持人
    public static final int UserStatus_host = 3;							// PC端机主
    public static final int UserStatus_host_mobile = 4;				// 移动端机主
    public static final int UserStatus_handup = 5;					// 已申请了举手
    public static final int UserStatus_assistant=6;                 // 助教
    public static final int UserStatus_teacher=7;                   // 教师
}
