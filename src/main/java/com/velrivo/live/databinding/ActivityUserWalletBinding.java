/*
 * Connects the wallet screen layout and forwards a toolbar into an included toolbar binding,
 * exposing the money, fetch and detail views as plain fields. The toolbar is the only input that
 * reaches any view. setToolbar stores it, sets dirty bit 0x1, registers it for change events and
 * requests a rebind. executeBindings then passes the toolbar to the included binding and flushes
 * that binding. Instances come from inflate or bind, and bind checks the root's marker tag first.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.UserCommissionDTO;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityUserWalletBinding extends ViewDataBinding {
    /**
     * 13 slots: the root at 0, the included toolbar at 1 and eleven id-mapped views at 2 through
     * 12.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView canFetchNumber;
    public final ImageView cardImg;
    public final ImageView detailImg;
    public final RelativeLayout fetchDetailLayout;
    public final RelativeLayout fetchMoneyLayout;
    public final TextView haveFetchNumber;
    public final LinearLayout linMoney;
    public final View line;
    public final TextView tvDetail;
    public final TextView tvFetchMoney;
    public final TextView tvMoneyNumber;
    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private MainToolBar mToolbar;
    /**
     * Bit 0x1 means the toolbar changed and 0x4 a full invalidate. The initial -1 marks everything
     * dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // The included toolbar takes slot 1, which is why the constructor reads its binding from
        // bindings[1].
        sIncludes.setIncludes(0, new String[]{"main_toolbar"}, new int[]{1}, new int[]{R.layout.main_toolbar});
        sViewsWithIds.put(R.id.lin_money, 2);
        sViewsWithIds.put(R.id.tv_money_number, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.can_fetch_number, 5);
        sViewsWithIds.put(R.id.have_fetch_number, 6);
        sViewsWithIds.put(R.id.fetch_money_layout, 7);
        sViewsWithIds.put(R.id.card_img, 8);
        sViewsWithIds.put(R.id.tv_fetch_money, 9);
        sViewsWithIds.put(R.id.fetch_detail_layout, 10);
        sViewsWithIds.put(R.id.detail_img, 11);
        sViewsWithIds.put(R.id.tv_detail, 12);
    }

    public ActivityUserWalletBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, is reserved for the toolbar registered in setToolbar.
        super(bindingComponent, root, 1);
        // Fills the 13 slots by walking the root's tree: tagged views by tag, the rest through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.canFetchNumber = (TextView) bindings[5];
        this.cardImg = (ImageView) bindings[8];
        this.detailImg = (ImageView) bindings[11];
        this.fetchDetailLayout = (RelativeLayout) bindings[10];
        this.fetchMoneyLayout = (RelativeLayout) bindings[7];
        this.haveFetchNumber = (TextView) bindings[6];
        this.linMoney = (LinearLayout) bindings[2];
        this.line = (View) bindings[4];
        this.mboundView0 = (MainToolbarBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Only the root was located by tag, so it is the only view whose tag is cleared.
        this.mboundView01.setTag(null);
        this.tvDetail = (TextView) bindings[12];
        this.tvFetchMoney = (TextView) bindings[9];
        this.tvMoneyNumber = (TextView) bindings[3];
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserWalletBinding>inflate(inflater, R.layout.activity_user_wallet, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so a wrong layout fails the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_user_wallet, null, false), bindingComponent);
    }

    public static ActivityUserWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this exact marker tag, including one with a null tag, raises
        // RuntimeException.
        if (!"layout/activity_user_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserWalletBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 on its own is enough: 0x4 & 0x5 is non-zero, so executeBindings re-sends the
            // toolbar.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes its views refresh in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first, then the included toolbar binding is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 94 sets the toolbar. Unknown ids return false, and a non-MainToolBar value for 94
        // throws on the cast.
        switch (variableId) {
            case 94:
                setToolbar((MainToolBar) variable);
                break;
            case 16:
                // commission is accepted but not bound
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCommission(UserCommissionDTO Commission) {
    }

    public UserCommissionDTO getCommission() {
        return null;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Moves the slot-0 listener to the new toolbar, so changes on it call back into
        // onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; anything else reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        // Field id 0 marks the toolbar dirty and returns true. Other field ids leave the flags
        // untouched and return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under the lock, so a setter called mid-pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.utils.base.MainToolBar Toolbar = mToolbar;

        // Runs for a toolbar change (0x1) or a full invalidate (0x4), e.g. 0x4 & 0x5 = 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // read toolbar
                mboundView0.setToolbar(Toolbar);
        }
        // batch finished
        mboundView0.executePendingBindings();
    }
}
