/*
 * A single callback reports an annotation tool switch together with whether a pen stroke was in
 * progress.
 */
package renmelio.sdk.impl.interfacekit;

public interface IAntToolbarMenuItemsListener {
    /** The annotation tool was switched while a stroke was being drawn. */
    void IAntToolbarMenuItemsListener_isAnnotationModeChangedWhenStroking(int nKind, boolean bhavePenStroke);
}
