/*
 * Int video profile ids. The tens digit follows the resolution named in each constant (2 for 240P,
 * 3 for 360P, 4 for 480P, 7 for 720P), and the units digit is the suffix minus one, so 240P_3 is
 * 22 and 720P_2 is 71.
 */
package renmelio.sdk.interfacekit;

public class TBVideoProfile {
    
    public static final int TB_VideoProfile_240P_1 = 20;
    public static final int TB_VideoProfile_240P_2 = 21;
    public static final int TB_VideoProfile_240P_3 = 22;
    public static final int TB_VideoProfile_360P_1 = 30;
    public static final int TB_VideoProfile_360P_2 = 31;
    public static final int TB_VideoProfile_480P_1 = 40;
    public static final int TB_VideoProfile_480P_2 = 41;
    public static final int TB_VideoProfile_720P_1 = 70;
    public static final int TB_VideoProfile_720P_2 = 71;
    
    
}
