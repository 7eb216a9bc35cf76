/*
 * A popup picker for annotation color and line width. It extends TBPBasePopupWindows and forwards
 * every tap on its five color swatches and two line-style views to a single registered listener.
 * The listener receives the clicked view and tells the items apart by view id. The color setters
 * paint swatch backgrounds through fields that only onViewCreate assigns, so they depend on that
 * callback having already run. onShow places the window to the left of its anchor.
 */
package tb.tbconfsdkuikit.module.doc.annotation.popwnd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import tb.base.utils.DisplayUtil;
import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.base.TBPBasePopupWindows;

public class TBPSegmentedPicker extends TBPBasePopupWindows implements View.OnClickListener
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int mnOrientation;
    private ImageView mivBlack = null;
    private ImageView mivBlue = null;
    private ImageView mivGreen = null;
    private ImageView mivYellow = null;
    private ImageView mivRed = null;
	private OnActionItemClickListener mlistenerItemClick;
	
    public TBPSegmentedPicker(Context context)
    {
        this(context,HORIZONTAL);
    }

    public TBPSegmentedPicker(Context context,int nOrientation)
    {
        super(context);

        mnOrientation = nOrientation;
        // Only HORIZONTAL picks a layout. Any other orientation value leaves this constructor
        // without setting content.
        if ( HORIZONTAL == mnOrientation )
        {
            setContentView( R.layout.tbp_popwnd_color_horizontal );
        }
    }



    @Override
    public void onViewCreate(View rootView)
    {
        
        // 粗细显示
        rootView.findViewById(R.id.toolbar_ll_line_style_one).setOnClickListener(this);
        rootView.findViewById(R.id.toolbar_ll_line_style_two).setOnClickListener(this);
        
        // 颜色显示
        mivBlack = (ImageView) rootView.findViewById(R.id.toolbar_view_color_black);
        mivBlue = (ImageView) rootView.findViewById(R.id.toolbar_view_color_blue_dark);
        mivGreen = (ImageView) rootView.findViewById(R.id.toolbar_view_color_green_dark);
        mivYellow = (ImageView)rootView.findViewById(R.id.toolbar_view_color_yellow);
        mivRed = (ImageView) rootView.findViewById(R.id.toolbar_view_color_red);
        mivBlack.setOnClickListener(this);
        mivBlue.setOnClickListener(this);
        mivGreen.setOnClickListener(this);
        mivYellow.setOnClickListener(this);
        mivRed.setOnClickListener(this);
    }
    @Override
    public void onDismiss()
    {

    }
    @Override
    public void onShow(View anchor)
    {
        // The 15 is in dp and is converted to pixels before use.
        int nSpaceDis = 15; // 与anchor view保持一定距离
        nSpaceDis = DisplayUtil.dip2px(mcontext, nSpaceDis);
        // The x offset moves the popup left by its own width plus the anchor's left edge plus the
        // gap. For example, width 300, left 20 and a 30 px gap give -350. The y offset lifts it by
        // the anchor height plus half its own height. A 60 px anchor and a 200 px popup give -160,
        // which puts the popup's top 100 px above the anchor's top.
        mwndPop.showAsDropDown(anchor,
            -(getPopWidth()+anchor.getLeft()+nSpaceDis), -((getPopHeight()/2))-anchor.getHeight());
    }
    
    @Override
    public void onClick(View v)
    {
    	// Taps are dropped while no listener is set. destroyRes in the manager clears the listener
    	// this way.
    	if(mlistenerItemClick != null)
    	{
    		mlistenerItemClick.onItemClick(this, v);
    	}
    }
    public void setOnActionItemClickListener(OnActionItemClickListener listener)
    {
    	 mlistenerItemClick = listener;
    }
    /***
     * 颜色
     */
    public void setColorBlack(int color)
    {
    	mivBlack.setBackgroundColor(color);
    }
    public void setColorBlue(int color)
    {
    	mivBlue.setBackgroundColor(color);
    }
    public void setColorGreen(int color)
    {
    	mivGreen.setBackgroundColor(color);
    }
    public void setColorYellow(int color)
    {
    	mivYellow.setBackgroundColor(color);
    }
    public void setColorRed(int color)
    {
    	mivRed.setBackgroundColor(color);
    }
    /**
     * The picker passes itself and the tapped view, and the view id says which color or width was
     * chosen.
     */
    public interface OnActionItemClickListener
    {
		public abstract void onItemClick(TBPSegmentedPicker tbpSegmentedPicker, View v);
	}
}
