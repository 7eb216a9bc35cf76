/*
 * Pen settings the draw module applies to later strokes: tool kind, colour, width and the
 * annotation view's rotation.
 */
package renmelio.core.antEx.paintboard.drawmodule.interfacekit;

/** Pen settings for drawing on the paint board. */
public interface DrawStrokeConfigKit {
    /** 0 select (zoom and pan), or an EnumStrokeKind: StrokeStroke pen, StrokeRubber eraser. */
    void setStrokeType(int strokeType);

    void setStrokeColor(int color);

    /** Width in tenths of a page pixel. */
    void setStrokeWidth(int width);

    void setAntViewRotation(int rotation);
}
