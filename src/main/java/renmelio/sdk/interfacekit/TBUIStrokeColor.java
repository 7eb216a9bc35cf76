/*
 * Int codes 1 to 5 for five annotation colours; 0 is not assigned, unlike TBUIStrokeType, where 0
 * means unknown.
 */
package renmelio.sdk.interfacekit;

public class TBUIStrokeColor {
    
    public static final int STROKE_COLOR_RED        = 1;
    
    public static final int STROKE_COLOR_BLUE       = 2;
    
    public static final int STROKE_COLOR_BLACK      = 3;
    
    public static final int STROKE_COLOR_YELLOW     = 4;
    
    public static final int STROKE_COLOR_GREEN      = 5;
    
}
