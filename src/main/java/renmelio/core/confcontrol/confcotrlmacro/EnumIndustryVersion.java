/*
 * Integer codes for the industry edition: standard, internet or education.
 */
package renmelio.core.confcontrol.confcotrlmacro;

public class EnumIndustryVersion{
	/** 普通版 */	
	public static final int TBIV_STD = 0;
	
	/** 互联网版 */		
	public static final int TBIV_CI = 1;
	
	/** 教育版 */			
	public static final int TBIV_EDU = 2;
}
