/*
 * Builds the annotation toolbar's buttons as plain TextViews and keeps their selection and enabled
 * state in step. createItems turns a flag into buttons by asking TBPAntToolbarItemConfig which
 * ones are wanted, keeps buttons made by earlier calls, drops unwanted ones, and returns one
 * shared list for the caller to lay out. The module is the click listener of every button: onClick
 * first updates selection, with pen and rubber as exclusive toggles and browse-docs opening the
 * shared-document popup on docView, then passes the view on to the registered listener. The other
 * public methods enable, disable, reset or recolor only the buttons that exist at that moment.
 */
package tb.tbconfsdkuikit.module.doc.annotation.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.TBConfSDKPlus;

/**
 * 文件描述：标注工具条栏模块
 */
public class TBPAntToolbarItemModule implements View.OnClickListener {

    //Button: Pen
    private TextView mItemPen = null;
    /**
     * Pen-settings button; only the state and color helpers touch it, and each checks it for null
     * first.
     */
    private TextView mItemPenset = null;
    //Button: Rubber
    private TextView mItemRubber = null;
    //Button: Arrowhead
    private TextView mItemArrow = null;
    //Button: Clear
    private TextView mItemClearScreen = null;
    //Button:浏览共享文档
    private TextView mItemBrowseDocs = null;

    /** Context */
    private Context mContext = null;
    /** 标注工具条内部按钮布局 */
    private List<TextView> mMenuItemList = new ArrayList<TextView>();
    /** 浏览共享文档弹窗所依附的视图 */
    FrameLayout docView;
    /**
     * Only one listener is held: a new one replaces the old, and null stops clicks from being
     * passed on.
     */
    private AntMenuItemsModuleListener mAntMenuItemsModuleListener = null;
    /**
     * 标注工具条子模块按钮点击事件监听接口
     */
    public interface AntMenuItemsModuleListener{
        /**
         * Receives the clicked button; callers tell the buttons apart by comparing v.getId() with
         * the R.id.tbp_item_id_* ids set in createItems.
         */
        public void AntMenuItems_Click(View v);
    }

    /**
     * docView is kept only as the anchor for the browse-docs popup, and the context builds each
     * TextView. No button exists until createItems runs.
     */
    public TBPAntToolbarItemModule(Context mContext, FrameLayout docView) {
        this.mContext = mContext;
        this.docView = docView;
    }

    /**
     * 注册标注工具条子模块事件监听回调接口
     * @param listener 标注工具条子模块事件监听回调接口
     */
    public void setAntMenuItemsModuleListener(AntMenuItemsModuleListener listener){
        this.mAntMenuItemsModuleListener = listener;
    }

    /**
     * 根据标志位创建标注工具条子模块按钮
     * @return  标注工具条子模块按钮列表
     */
    public List<TextView> createItems(int flag) {
        // The same list object is returned on every call, so clearing it here also empties any
        // list a caller kept from an earlier call.
        mMenuItemList.clear();

        //create item: pen（画笔）
        if (TBPAntToolbarItemConfig.isNeedCreateItemPen(flag)) {
            // An existing button is reused with its id, listener and current selected and enabled
            // state. Only a new button gets the default red pen background. For example, a
            // pen+rubber flag followed by a pen-only flag keeps the same pen view and drops the
            // rubber.
            if (mItemPen == null) {
                mItemPen = new TextView(mContext);
                mItemPen.setId(R.id.tbp_item_id_pen);
                mItemPen.setOnClickListener(this);
                mItemPen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_pen_red);
            }
            mMenuItemList.add(mItemPen);
        } else {
            // The listener and reference are dropped, so if a later flag asks for the pen again, a
            // fresh button with default state is built.
            if (mItemPen != null) {
                mItemPen.setOnClickListener(null);
                mItemPen = null;
            }
        }

        //create item: rubber（橡皮擦）
        if (TBPAntToolbarItemConfig.isNeedCreateItemRubber(flag)) {
            if (mItemRubber == null) {
                mItemRubber = new TextView(mContext);
                mItemRubber.setId(R.id.tbp_item_id_rubber);
                mItemRubber.setOnClickListener(this);
                mItemRubber.setBackgroundResource(R.drawable.tbp_ant_panel_sl_eraser);
            }
            mMenuItemList.add(mItemRubber);
        } else {
            if (mItemRubber != null) {
                mItemRubber.setOnClickListener(null);
                mItemRubber = null;
            }
        }


        //create item: clear_screen（清屏）
        if (TBPAntToolbarItemConfig.isNeedCreateItemClearScreen(flag)) {
            if (mItemClearScreen == null) {
                mItemClearScreen = new TextView(mContext);
                mItemClearScreen.setId(R.id.tbp_item_id_clear_screen);
                mItemClearScreen.setOnClickListener(this);
                mItemClearScreen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_clear_screen);
            }
            mMenuItemList.add(mItemClearScreen);
        } else {
            if (mItemClearScreen != null) {
                mItemClearScreen.setOnClickListener(null);
                mItemClearScreen = null;
            }
        }

        /**
         * create item: browse docs（浏览共享文档）
         */
        if(TBPAntToolbarItemConfig.isNeedCreateItemBrowseDocs(flag)){
            if(mItemBrowseDocs == null){
                mItemBrowseDocs = new TextView(mContext);
                mItemBrowseDocs.setId(R.id.tbp_item_id_browse_doc);
                mItemBrowseDocs.setOnClickListener(this);
                mItemBrowseDocs.setBackgroundResource(R.drawable.tbp_ant_panel_sl_browse_docs);
            }
            mMenuItemList.add(mItemBrowseDocs);
        }else{
            if(mItemBrowseDocs!=null) {
                mItemBrowseDocs.setOnClickListener(null);
                mItemBrowseDocs = null;
            }
        }
        // The order is fixed as pen, rubber, clear screen, browse docs, filtered by the flag. A
        // flag that allows only rubber and browse docs yields two items in that order.
        return mMenuItemList;
    }

    /**
     * 销毁标注按钮
     */
    public void destroyItems() {
        // Views that were already added to a parent stay there; only this module's references and
        // listeners are released.
        if (mItemPen != null) {
            mItemPen.setOnClickListener(null);
            mItemPen = null;
        }

        if (mItemRubber != null) {
            mItemRubber.setOnClickListener(null);
            mItemRubber = null;
        }

        if (mItemClearScreen != null) {
            mItemClearScreen.setOnClickListener(null);
            mItemClearScreen = null;
        }

        if (mItemBrowseDocs != null) {
            mItemBrowseDocs.setOnClickListener(null);
            mItemBrowseDocs = null;
        }

        mMenuItemList.clear();
    }

    @Override
    public void onClick(View v) {
        // Selection is updated before the listener runs, so the listener sees the toggled state of
        // pen or rubber.
        _panelState(v);

        if (mAntMenuItemsModuleListener != null) {
            mAntMenuItemsModuleListener.AntMenuItems_Click(v);
        }
    }

    /**
     * 设置标注按钮全部可用
     */
    public void setAnnotateEnable() {
        // Only turns buttons on. Selection is left as it is and the pen-settings button is not
        // touched.
        if (mItemPen != null) mItemPen.setEnabled(true);
        if (mItemRubber != null) mItemRubber.setEnabled(true);
        if (mItemArrow != null) mItemArrow.setEnabled(true);
        if (mItemClearScreen != null) mItemClearScreen.setEnabled(true);
    }

    /**
     * 设置标注时按钮的状态
     * @param able
     */
    public void setAnnotateState(boolean able){
        // able sets enabled on each existing button, but selection is cleared in both cases, so
        // every call ends with no tool selected.
        if(mItemPen != null){
            if(able){
                mItemPen.setEnabled(true);
            }else{
                mItemPen.setEnabled(false);
            }
        }

        // This also disables the pen-settings button, even when able is true.
        _setPenStateFalse();

        if(mItemRubber != null){
            if(able){
                mItemRubber.setEnabled(true);
            }else{
                mItemRubber.setEnabled(false);
            }
            mItemRubber.setSelected(false);
        }

        if(mItemArrow != null){
            if(able){
                mItemArrow.setEnabled(true);
            }else{
                mItemArrow.setEnabled(false);
            }
            mItemArrow.setSelected(false);
        }

        if(mItemClearScreen != null){
            if(able){
                mItemClearScreen.setEnabled(true);
            }else{
                mItemClearScreen.setEnabled(false);
            }
            mItemClearScreen.setSelected(false);
        }
    }

    /**
     * 设置画笔可用状态(只控制画笔，其他标注参数按钮不受影响)
     *
     * @param will
     */
    public void canRequestAnnotation(boolean will) {
        // Unlike setAnnotateState, selection is not changed, so a selected pen stays selected
        // while disabled.
        if (mItemPen != null) mItemPen.setEnabled(will);
    }

    /** 标注工具条选择状态恢复 */
    public void setStateFalse(){
        // Clears the pen, rubber and arrow selection and disables pen settings. The enabled state
        // of the main buttons is kept.
        _setPenStateFalse();
        _setRubberStateFalse();
        _setArrowStateFalse();
    }

    public void setPenStateFalse(){
        _setPenStateFalse();
    }

    //—————————————————————————————————————————————————————————————————————————————————————————————
    //“标注工具条内子模块按钮状态设置”
    //—————————————————————————————————————————————————————————————————————————————————————————————
    private void _panelState(View v) {
        // Pen and rubber exclude each other. For example, with the rubber selected, tapping the
        // pen clears the rubber, and since the pen was not selected, it becomes selected.
        if (v.getId() == R.id.tbp_item_id_pen) {
            _setRubberStateFalse();
            _setArrowStateFalse();

            // v is the pen itself, so this reads its state before the toggle.
            if (v.isSelected()) {
                _setPenStateFalse();
            } else {
                _setPenStateTrue();
            }

        } else if (v.getId() == R.id.tbp_item_id_rubber) {
            _setPenStateFalse();
            _setArrowStateFalse();

            // The rubber only flips its own selection, after the pen (and so pen settings) and the
            // arrow are cleared.
            if (v.isSelected()) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
            }
        } else if (v.getId() == R.id.tbp_item_id_clear_screen) {

        } else if (v.getId() == R.id.tbp_item_id_browse_doc) {
            // Browse docs changes no selection; it opens the popup on the docView given to the
            // constructor.
            TBConfSDKPlus.getInstance().setShareDocPopupShow(docView);
        }
    }

    /**
     * 根据当前颜色类型刷新图标(menuItem:Pen/ Penset)
     *
     * @param tbUIAnnotateColorType
     */
    public void checkColor(int tbUIAnnotateColorType) {
        // Both icons are driven by the same value. They update different views, so the order of
        // the two calls does not matter.
        _updateItemPensetColor(tbUIAnnotateColorType);
        _updateItemPenColor(tbUIAnnotateColorType);
    }

    /**
     * 标注笔颜色图标资源刷新
     *
     * @param tbUIAnnotateColorType
     */
    private void _updateItemPenColor(int tbUIAnnotateColorType) {
        if (mItemPen != null) {
            // By drawable name, 1 is red, 2 blue, 3 black, 4 yellow and 5 green. Any other value
            // leaves the current background unchanged.
            switch (tbUIAnnotateColorType) {
                case 1:
                    mItemPen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_pen_red);
                    break;
                case 2:
                    mItemPen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_pen_blue);
                    break;
                case 3:
                    mItemPen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_pen_black);
                    break;
                case 4:
                    mItemPen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_pen_yellow);
                    break;
                case 5:
                    mItemPen.setBackgroundResource(R.drawable.tbp_ant_panel_sl_pen_green);
                    break;
            }
        }
    }

    /**
     * 标注笔颜色设置图标资源刷新
     *
     * @param tbUIAnnotateColorType
     */
    private void _updateItemPensetColor(int tbUIAnnotateColorType) {
        if (mItemPenset != null) {
            // Uses the same 1–5 mapping as the pen icon, with the style drawables.
            switch (tbUIAnnotateColorType) {
                case 1:
                    mItemPenset.setBackgroundResource(R.drawable.tbp_ant_panel_sl_style_red);
                    break;
                case 2:
                    mItemPenset.setBackgroundResource(R.drawable.tbp_ant_panel_sl_style_blue);
                    break;
                case 3:
                    mItemPenset.setBackgroundResource(R.drawable.tbp_ant_panel_sl_style_black);
                    break;
                case 4:
                    mItemPenset.setBackgroundResource(R.drawable.tbp_ant_panel_sl_style_yellow);
                    break;
                case 5:
                    mItemPenset.setBackgroundResource(R.drawable.tbp_ant_panel_sl_style_green);
                    break;
            }
        }
    }

    /** 笔型按钮状态设置 */
    private void _setPenStateTrue() {
        // Selecting the pen also enables and selects pen settings, so pen settings follow the pen.
        if (mItemPen != null) mItemPen.setSelected(true);
        if (mItemPenset != null) {
            mItemPenset.setEnabled(true);
            mItemPenset.setSelected(true);
        }
    }

    /** 笔型按钮状态恢复 */
    private void _setPenStateFalse() {
        // The reverse of the step above: pen settings are both deselected and disabled along with
        // the pen.
        if (mItemPen != null) {
            mItemPen.setSelected(false);
        }

        if (mItemPenset != null) {
            mItemPenset.setEnabled(false);
            mItemPenset.setSelected(false);
        }
    }

    private void setRubberStateTrue() {
        if (mItemRubber != null) mItemRubber.setSelected(true);
    }

    private void _setRubberStateFalse() {
        if (mItemRubber != null) mItemRubber.setSelected(false);
    }

    private void _setArrowStateFalse() {
        if (mItemArrow != null) mItemArrow.setSelected(false);
    }
}
