/*
 * A popup "more" window that holds toolbar items moved out of the main panel. onViewCreate finds
 * two FrameLayout slots, one for clear-screen items and one for indicate items. The manager then
 * fills those slots with addItem calls and empties them with clearRes. onShow places the window to
 * the left of its anchor, with its bottom edge level with the anchor's bottom.
 */
package tb.tbconfsdkuikit.module.doc.annotation.popwnd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.base.TBPBasePopupWindows;

public class TBPToolBarsMoreWnd extends TBPBasePopupWindows
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mnOrientation;
    private FrameLayout mFlClearScreen = null;
    private FrameLayout mFlIndicate = null;
    public TBPToolBarsMoreWnd(Context context)
    {
        this(context,HORIZONTAL);
    }

    public TBPToolBarsMoreWnd(Context context, int nOrientation)
    {
        super(context);

        mnOrientation = nOrientation;
        if ( HORIZONTAL == mnOrientation )
        {
            // As in the picker, only HORIZONTAL sets a layout.
            setContentView(R.layout.tbp_popwnd_more);
        }
    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow(View anchor)
    {
        // Unlike the picker, this gap is not converted from dp, so it is 10 raw pixels.
        int nSpaceDis = 10; // 与anchor view保持一定距离
        // x = -(width + anchor left + 10). A width of 200 and a left of 20 give -230. The y offset
        // of -height raises the popup by its full height above the anchor's bottom edge.
        mwndPop.showAsDropDown(anchor,
            -(getPopWidth()+anchor.getLeft() + nSpaceDis), -(getPopHeight()));
    }

    @Override
    public void onViewCreate(View rootView) {
        // These containers are assigned only here, so the add and clear methods must run after
        // this callback.
        mFlClearScreen = (FrameLayout) rootView.findViewById(R.id.fl_clean_screen);
        mFlIndicate = (FrameLayout) rootView.findViewById(R.id.fl_indicate);
    }

    public void addItemClearScreen(View item)
    {
        // A null item is ignored and nothing is added.
        if (item != null)
            mFlClearScreen.addView(item);
    }

    public void addItemIndicate(View item)
    {
        if (item != null)
            mFlIndicate.addView(item);
    }

    /**
     * Removing the children detaches the items added earlier, which lets them be attached to a
     * parent again later.
     */
    public void clearRes()
    {
        mFlClearScreen.removeAllViews();
        mFlIndicate.removeAllViews();
    }
}
