/*
 * Holds only a nested listener type, through which a panel reports being opened or closed.
 */
package tb.tbconfsdkuikit.module.doc.annotation.panel;

/** Annotation tool panel that can be opened and closed; only its listener is used. */
public class TBPPanel {

    public interface OnPanelListener {
        void onPanelClosed(TBPPanel panel);

        void onPanelOpened(TBPPanel panel);
    }
}
