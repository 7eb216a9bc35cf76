/*
 * Integer codes for annotation stroke kinds, running from 0 to 8. Code 0 marks an invalid kind,
 * and each other value names one drawing tool or object type.
 */
package renmelio.core.ant.antmacro;

public class EnumStrokeKind {
    /**无效*/
    public final static int StrokeUnkown = 0;
    /**普通笔迹*/
    public final static int StrokeStroke = 1;
    /**矩形*/
    public final static int StrokeRect = 2;
    /**线条*/
    public final static int StrokeLine = 3;
    /**橡皮*/
    public final static int StrokeRubber = 4;
    /**文字*/
    public final static int StrokeText = 5;
    /**箭头*/
    public final static int StrokeArrow = 6;
    /**高亮*/
    public final static int StrokeHilight = 7;
    /**文档批注*/
    public final static int StrokeMetaFile = 8;
}
