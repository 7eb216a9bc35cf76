/*
 * Builds and drives the annotation toolbar. The constructor gets the SDK's annotation kit and
 * registers a status listener on it. It then creates the color/width picker and the "more" window,
 * and asks TBPAntToolbarItemModule for items. The pen and browse-docs items, and a created "more"
 * button, go into the main panel. The rubber and clear-screen items go into the "more" window.
 * Item clicks come back through AntMenuItems_Click and become stroke-type or clear calls on the
 * kit. Status callbacks update permission and request flags, and show or hide the panel by
 * document module type. destroyRes undoes the registrations.
 */
package tb.tbconfsdkuikit.module.doc.annotation.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.module.doc.annotation.panel.TBPPanel;
import tb.tbconfsdkuikit.module.doc.annotation.popwnd.TBPSegmentedPicker;
import tb.tbconfsdkuikit.module.doc.annotation.popwnd.TBPToolBarsMoreWnd;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.interfacekit.ITBUIAntToolbarModuleKit;
import renmelio.sdk.listener.ITBUIAntStatusListener;

/***
 * 管理AntToolbar各种显示模块
 */
public class TBPAntToolBarManager implements TBPAntToolbarItemModule.AntMenuItemsModuleListener{
    
    private Logger LOG = LoggerFactory.getLogger(getClass());
    
    private ViewGroup mPanel;
    
    private Context mContext; // activity
    private FrameLayout mDocView;
    
    // 颜色，粗细
    private TBPSegmentedPicker mSegmentedPicker;
    
    // 清屏，文件列表
    private TBPToolBarsMoreWnd mPopCleanScreen;
    
    private ITBUIAntToolbarModuleKit antToolbarModuleKit;
    
    private IAntStatusListener iAntStatusListener;
    
    /**
     * Set to true when the kit reports annotation status false, and reset on document change.
     * While it is true, each pen click is followed by resetting the pen item's state.
     */
    private boolean asRequestStatus = false;
    private boolean mHasPermisson = false;
    
    private TBPAntToolbarItemModule mAntToolbarItemModule;
    
    /**
     * The picker and "more" window must exist before _createAntToolbarItems runs, because it adds
     * items into mPopCleanScreen.
     */
    public TBPAntToolBarManager(ViewGroup panel, FrameLayout docView, Context context)
    {
        mContext = context;

        mPanel = panel;
    
        mDocView = docView;
    
        // 初始化setAntStatusListener
        antToolbarModuleKit = RENMELIO.getInstance().getAntToolbarModuleKit();
        // The listener registered here is cleared in destroyRes by passing null.
        antToolbarModuleKit.setAntStatusListener(new AntStatusListener());
        
        // 颜色，粗细
        _setSegmentdPicker(context);
        // 清屏，文件列表
        _setCleanScreenWnd(context);
    
        mAntToolbarItemModule = new TBPAntToolbarItemModule(context, mDocView);
        mAntToolbarItemModule.setAntMenuItemsModuleListener(this);
        _createAntToolbarItems();
    }
    
    // 释放资源
    public void destroyRes()
    {
        // The popup is dismissed before the listeners and items are torn down.
        _dismissPopWnd(); // 关闭弹出窗口显示
        
        // 清除listener
        antToolbarModuleKit.setAntStatusListener(null);
        
        // 颜色，粗细
        mSegmentedPicker.setOnActionItemClickListener(null);
        
        // 清屏，返回文档
        mPopCleanScreen.clearRes();
        
        mAntToolbarItemModule.destroyItems();
        mAntToolbarItemModule.setAntMenuItemsModuleListener(null);
    }
    
    /**
     * Closing the panel also closes the "more" popup, so it is not left floating.
     */
    private class PanelChangeListener implements TBPPanel.OnPanelListener
    {
        
        @Override
        public void onPanelOpened(TBPPanel panel)
        {
        }
    
        @Override
        public void onPanelClosed(TBPPanel panel)
        {
            // 当panel关闭时
            _dismissPopWnd();
        }
    }
    
    @Override
    public void AntMenuItems_Click(View v)
    {
        if(v.getId() == R.id.tbp_item_id_pen)
        {
            //画笔显示
            _dismissPopWnd();
            // The item's selected state decides the stroke type: 1 (pen) when selected, 0
            // otherwise.
            if(v.isSelected())//按钮被触发，进入画笔画状态
            {
                RENMELIO.getInstance().getAntToolbarModuleKit().setStrokeType(1);//画笔状态
            }else{
                RENMELIO.getInstance().getAntToolbarModuleKit().setStrokeType(0);
            }
            // The stroke type has already been sent to the kit before the pen item's state is
            // reset here.
            if(asRequestStatus)
                mAntToolbarItemModule.setPenStateFalse();
        }else if(v.getId() == R.id.tbp_item_id_rubber)
        {
            //橡皮显示
            _dismissPopWnd();
            // Same pattern as the pen: 2 (erase) when selected, 0 otherwise.
            if(v.isSelected())
            {
                RENMELIO.getInstance().getAntToolbarModuleKit().setStrokeType(2);//擦除状态
            }else{
                RENMELIO.getInstance().getAntToolbarModuleKit().setStrokeType(0);
            }
        }else if(v.getId() == R.id.tbp_item_id_clear_screen)
        {
            //清空屏幕
            _dismissPopWnd();
            RENMELIO.getInstance().getAntToolbarModuleKit().clearAllStroke();
        }else if(v.getId() == R.id.tbp_item_id_browse_doc)
        {
            //退出标注
            _dismissPopWnd();
        }
    }
    
    private void _createAntToolbarItems()
    {
        // 画笔、橡皮、清屏、浏览文档
        int nStyle = 51;
        List<TextView> listItem = mAntToolbarItemModule.createItems(nStyle);
        
        TextView tvItemPen = null;
        TextView tvItemRubber = null;
    
        TextView mTvBrowseDocs = null;
    
        // Items are sorted by id. The pen and browse-docs items are kept for the main panel, and
        // the rubber and clear-screen items go into the "more" window. Items with other ids are
        // not placed.
        for (TextView item : listItem)
        {
            if (item.getId() == R.id.tbp_item_id_pen)
            {
                tvItemPen = item;
            }
            else if (item.getId() == R.id.tbp_item_id_rubber)
            {
                mPopCleanScreen.addItemIndicate(item);
            }
            else if (item.getId() == R.id.tbp_item_id_clear_screen)
            {
                mPopCleanScreen.addItemClearScreen(item);
            }
            else if (item.getId() == R.id.tbp_item_id_browse_doc)
            {
                mTvBrowseDocs = item;
            }
        }
        
        // The add order sets the panel order: pen, then the "more" button, then browse docs.
        if (tvItemPen != null)
            mPanel.addView(tvItemPen); // 添加到主面板
        if (tvItemRubber != null)
            mPanel.addView(tvItemRubber);
        
        // 清屏，更多
        _addItemMore();
        
        if (mTvBrowseDocs != null)
            mPanel.addView(mTvBrowseDocs);
    }
    
    private void _addItemMore()
    {
        // The "more" button toggles the clean-screen window, anchored at the button itself.
        TextView tvItemMore = new TextView(mContext);
        tvItemMore.setBackgroundResource(R.drawable.tbp_ant_panel_sl_more);
        mPanel.addView(tvItemMore);
        
        tvItemMore.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                _showCleanWnd(v);
            }
        });
    }
    
    private void _setToolBarItemLayoutParams(TextView textView)
    {
        // A weight of 1 gives each item an equal share of the LinearLayout's free space. The same
        // dimension, cut to whole pixels, serves as top margin and as padding on all sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        float dimension = mContext.getResources().getDimension(
            R.dimen.tbp_conf_main_activity_panel_inner_tb);
        int paddingPix = (int) dimension;
        layoutParams.setMargins(0, paddingPix, 0, 0);
        
        textView.setPadding(paddingPix, paddingPix, paddingPix, paddingPix);
        textView.setLayoutParams(layoutParams);
        
    }
    
    private void _setSegmentdPicker(Context context)
    {
        mSegmentedPicker = new TBPSegmentedPicker(context, TBPSegmentedPicker.HORIZONTAL);
        
        // Each swatch is painted with the kit's stroke color for the same index that
        // _setColorOrWidth sends when it is tapped: black 3, blue 2, green 5, yellow 4, red 1.
        mSegmentedPicker.setColorBlack(antToolbarModuleKit.getStrokeColor(3));
        mSegmentedPicker.setColorBlue(antToolbarModuleKit.getStrokeColor(2));
        mSegmentedPicker.setColorGreen(antToolbarModuleKit.getStrokeColor(5));
        mSegmentedPicker.setColorYellow(antToolbarModuleKit.getStrokeColor(4));
        mSegmentedPicker.setColorRed(antToolbarModuleKit.getStrokeColor(1));
        
        mSegmentedPicker.setOnActionItemClickListener(new TBPSegmentedPicker.OnActionItemClickListener()
        {
            @Override
            public void onItemClick(TBPSegmentedPicker tbvtoolbarsspwnd, View v)
            {
                _setColorOrWidth(v);
            }
        });
    }
    
    private void _setCleanScreenWnd(Context context)
    {
        mPopCleanScreen = new TBPToolBarsMoreWnd(context, TBPToolBarsMoreWnd.HORIZONTAL);
    }
    
    /**
     * 设置标注颜色或者粗细
     */
    private void _setColorOrWidth(View v)
    {
        // Swatch ids map to color indices 1 to 5, and the two line-style ids map to stroke widths
        // 1 and 2. Any other id changes nothing.
        ITBUIAntToolbarModuleKit annotate = RENMELIO.getInstance().getAntToolbarModuleKit();
        if (v.getId() == R.id.toolbar_view_color_red)
        {
            _setColor(1);
        }
        else if (v.getId() == R.id.toolbar_view_color_blue_dark)
        {
            _setColor(2);
        }
        else if (v.getId() == R.id.toolbar_view_color_black)
        {
            _setColor(3);
        }
        else if (v.getId() == R.id.toolbar_view_color_yellow)
        {
            _setColor(4);
        }
        else if (v.getId() == R.id.toolbar_view_color_green_dark)
        {
            _setColor(5);
        }
        else if (v.getId() == R.id.toolbar_ll_line_style_one)
        {
            annotate.setStrokeWidth(1);
        }
        else if (v.getId() == R.id.toolbar_ll_line_style_two)
        {
            annotate.setStrokeWidth(2);
        }
    }
    
    /**
     * 设置color
     */
    private void _setColor(int color)
    {
        // The item module's checked color is updated before the kit's stroke color, so both hold
        // the same index.
        mAntToolbarItemModule.checkColor(color);
        antToolbarModuleKit.setStrokeColor(color);
    }
    
    private void _showColorPopwnd(View anchor)
    {
        // Toggle: a tap while the window is shown closes it, and a tap while it is hidden opens it
        // at the anchor.
        if (mSegmentedPicker.isShow())
            mSegmentedPicker.dismiss();
        else
            mSegmentedPicker.showWnd(anchor, true);
        
    }
    
    private void _showCleanWnd(View anchor)
    {
        if (mPopCleanScreen.isShow())
            mPopCleanScreen.dismiss();
        else
            mPopCleanScreen.showWnd(anchor, true);
    }
    
    public void _dismissPopWnd()
    {
        // Only the "more" window is closed here; the color picker is left as it is.
        _dismissCleanWnd();
    }
    
    public void setSelectStateFalse()
    {
        mAntToolbarItemModule.setStateFalse();
    }
    
    private void _dismissColorPopwnd()
    {
        // The null checks let these be called before the popups exist without a crash.
        if (null != mSegmentedPicker && mSegmentedPicker.isShow())
            mSegmentedPicker.dismiss();
    }
    
    private void _dismissCleanWnd()
    {
        if (null != mPopCleanScreen && mPopCleanScreen.isShow())
            mPopCleanScreen.dismiss();
    }
    
    private class AntStatusListener implements ITBUIAntStatusListener
    {
        @Override
        public void TBUIAntStatus_OnDocChange()
        {
            // A document change clears the request flag and item states, then notifies the outside
            // listener, if one is set.
            asRequestStatus = false;
            mAntToolbarItemModule.setStateFalse();
            if(iAntStatusListener != null)
                iAntStatusListener.AntStatusDocChangeListener();
        }
        
        @Override
        public void TBUIAntStatus_OnAntPermissonChange(boolean bCanAnt)
        {
            // The permission is stored, and the item module's annotate state is set to match it.
            mHasPermisson = bCanAnt;
            if(bCanAnt)
                mAntToolbarItemModule.setAnnotateState(true);
            else
                mAntToolbarItemModule.setAnnotateState(false);
        }
        
        @Override
        public void TBUIAntStatus_OnAsAntStatus(boolean bAs)
        {
            // asRequestStatus is the inverse of bAs. When bAs is false, annotating is turned off
            // and requesting annotation is enabled.
            asRequestStatus = !bAs;
            if(bAs)
            {
                mAntToolbarItemModule.setAnnotateEnable();
            }else
            {
                mAntToolbarItemModule.setAnnotateState(false);
                mAntToolbarItemModule.canRequestAnnotation(true);
            }
        }
        
        @Override
        public void TBUIAntStatus_OnDocModuleType(int nModuleType)
        {
            // Types that _isAntPaintBoard does not list show the panel, and 12 hides it. The other
            // listed types, such as 0, leave the panel unchanged. For example, type 3 shows the
            // panel, type 12 hides it, and type 0 does nothing.
            if(_isAntPaintBoard(nModuleType))
            {
                _showAnnotateBar();
            } else if (12 == nModuleType) {
                _hideAnnotateBar();
            }
        }
    }
    
    /***
     * 判断当前模块是否需要显示绘制控件
     */
    private boolean _isAntPaintBoard(int nModuleType)
    {
        boolean bPaint;
        switch (nModuleType)
        {
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
                // Both branches log at error level, including the ordinary listed case.
                LOG.error("_isAntPaintBoard, not ant module," + nModuleType);
                bPaint = false;
                break;
            default:
                // Any type not listed counts as a paint board.
                LOG.error("_isAntPaintBoard, unknow module=" + nModuleType);
                bPaint = true;
                break;
        }
        
        return bPaint;
    }
    
    private void _showAnnotateBar()
    {
        _showPanel();

        if (mHasPermisson)
        {
        }
    }
    
    private void _hideAnnotateBar()
    {
        _hidePanel();
    }
    
    /***
     * 显示标注面板
     */
    private void _showPanel()
    {
        // The visibility check means a panel that is already visible is not set again.
        if (View.VISIBLE != mPanel.getVisibility())
        {

            mPanel.setVisibility(View.VISIBLE);
        }
    }
    
    private void _hidePanel()
    {
        if (mPanel.getVisibility() == View.VISIBLE)
        {
            // INVISIBLE hides the panel but keeps its layout space.
            mPanel.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Called after the manager has reset its own state on a document change.
     */
    public interface IAntStatusListener
    {
        public void AntStatusDocChangeListener();
    }
    
    public void setiAntStatusListener(IAntStatusListener iAntStatusListener)
    {
        this.iAntStatusListener = iAntStatusListener;
    }
    
}
