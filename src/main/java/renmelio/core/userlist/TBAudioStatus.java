/*
 * Integer codes for a user's audio state, grouped by client kind: 0 is blank, mobile uses 1 to 5,
 * PSTN uses 6 to 10 and PC uses 11 to 15. The PSTN and PC blocks run enabled, disabled,
 * forbid-enabled, forbid-disabled, request. In the mobile block forbid_and_enable is 3 and
 * forbid_and_disable is 4. The status modules return these as plain ints, and 0 is also what they
 * return when no client-kind test matches.
 */
package renmelio.core.userlist;

public class TBAudioStatus {
    public static final int AudioStatus_blank = 0; // 未使用语音或已离开       
    // 移动端
    public static final int AudioStatus_mobile_enabled = 1; //移动端已开启
    public static final int AudioStatus_mobile_disabled = 2; //移动端已关闭 
    /**
     * Numbered 4 although listed before the value 3, so compare by constant name, never by
     * declaration position.
     */
    public static final int AudioStatus_mobile_forbid_and_disable = 4; //禁止说话中的已关闭
    public static final int AudioStatus_mobile_forbid_and_enable = 3; //	禁止说话中的已开启
    public static final int AudioStatus_mobile_request = 5; // 移动端申请了语音 
    // PSTN
    public static final int AudioStatus_pstn_enabled = 6; //	PSTN开启
    public static final int AudioStatus_pstn_disabled = 7; // PSTN关闭
    public static final int AudioStatus_pstn_forbid_and_enabled = 8; //	禁言中的PSTN开启
    public static final int AudioStatus_pstn_forbid_and_disabled = 9; // 禁言中的PSTN关闭 
    public static final int AudioStatus_pstn_request = 10; // 申请的PSTN
    // PC端
    public static final int AudioStatus_pc_enabled = 11;  // PC端开启
    public static final int AudioStatus_pc_disabled = 12; // PC端关闭 
    public static final int AudioStatus_pc_forbid_and_enabled = 13; // 禁言中的PC端开启
    public static final int AudioStatus_pc_forbid_and_disabled = 14; // 禁言中的PC端关闭
    public static final int AudioStatus_pc_request = 15; //申请了语音的PC端  
}
