/*
 * Two annotation width codes, 1 and 2.
 */
package renmelio.sdk.interfacekit;

public class TBUIStrokeWidth {
    public static final int STROKE_WIDTH_44         = 1;
    
    public static final int STROKE_WIDTH_104        = 2;
}
