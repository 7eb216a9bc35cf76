/*
 * Binds the views of the recycler_draw_money_item layout: a RelativeLayout root and four TextViews
 * for the amount, title, time and status. The static inflate and bind methods create or check the
 * layout view. The constructor maps the views by index into the public fields, and the dirty-flag
 * methods follow the ViewDataBinding rebind cycle. No expression is bound, so setting the item
 * changes nothing on screen; callers fill the TextViews themselves through the public fields.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.velrivo.live.R;

public class RecyclerDrawMoneyItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
   * these ids take slots 1 to 4.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_money_number, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.tv_status, 4);
  }
  private final android.widget.RelativeLayout mboundView0;
  public final android.widget.TextView tvMoneyNumber;
  public final android.widget.TextView tvStatus;
  public final android.widget.TextView tvTime;
  public final android.widget.TextView tvTitle;

  public RecyclerDrawMoneyItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Five slots cover the root plus the four TextViews listed in sViewsWithIds, matching the
    // indexes read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tag drops the layout marker that bind checks, and setRootTag then stores this
    // binding on the root so DataBindingUtil can find it from the view.
    this.mboundView0.setTag(null);
    this.tvMoneyNumber = (android.widget.TextView) bindings[1];
    this.tvStatus = (android.widget.TextView) bindings[4];
    this.tvTime = (android.widget.TextView) bindings[3];
    this.tvTitle = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with a single bit, so hasPendingBindings stays true
        // until executeBindings clears the flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      // item variable id
      case 43 :
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setItem(com.velrivo.live.data.remote.dto.user.DrawMoneyListDTO Item) {
  }
  public com.velrivo.live.data.remote.dto.user.DrawMoneyListDTO getItem() {
    return null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing the flags under the lock ends the pending state; there are no bound
        // expressions to apply afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public static RecyclerDrawMoneyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static RecyclerDrawMoneyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (RecyclerDrawMoneyItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.recycler_draw_money_item, root, attachToRoot, bindingComponent);
  }
  public static RecyclerDrawMoneyItemBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static RecyclerDrawMoneyItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.recycler_draw_money_item, null, false), bindingComponent);
  }
  public static RecyclerDrawMoneyItemBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static RecyclerDrawMoneyItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a view inflated from this layout carries this tag, so a view from any other layout
    // throws here instead of being bound with the wrong slots.
    if (!"layout/recycler_draw_money_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RecyclerDrawMoneyItemBinding(bindingComponent, view);
  }
}
