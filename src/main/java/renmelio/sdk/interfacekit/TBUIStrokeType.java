/*
 * Annotation tool kinds, each one more than the last: unknown 0, pen 1, eraser 2, arrow 3.
 */
package renmelio.sdk.interfacekit;

public class TBUIStrokeType {
    public static final int StrokeUnkown            = 0; // 未知
    
    public static final int StrokeStroke            = StrokeUnkown+1; // 笔
    
    public static final int StrokeRubber            = StrokeStroke+1; // 橡皮擦
    
    public static final int StrokeArrow             = StrokeRubber+1; // 箭头
    
}
