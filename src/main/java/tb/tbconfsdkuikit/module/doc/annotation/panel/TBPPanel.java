package tb.tbconfsdkuikit.module.doc.annotation.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Annotation tool panel that can be opened and closed. */
public class TBPPanel extends LinearLayout {

    public interface OnPanelListener {
        void onPanelClosed(TBPPanel panel);

        void onPanelOpened(TBPPanel panel);
    }

    public TBPPanel(Context context) {
        super(context);
    }

    public TBPPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
