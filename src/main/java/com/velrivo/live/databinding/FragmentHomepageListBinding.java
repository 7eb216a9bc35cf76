/*
 * Exposes the state frame, pull-to-refresh container and list of the home list layout, built by
 * inflating or by binding an inflated root. Each factory reaches DataBindingUtil.inflate or bind,
 * and bind checks the root's layout tag before it builds the binding. The root is the
 * DefaultFrameLayout in slot 0, and the SpringView and RecyclerView come from the id map. With no
 * variables, a rebind only resets the dirty flag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.R;
import com.velrivo.live.widget.views.DefaultFrameLayout;

/**
 * The home list page: a DefaultFrameLayout root holding a SpringView around the RecyclerView. No
 * variables; the child views are found by id.
 */
public class FragmentHomepageListBinding extends ViewDataBinding {

    /**
     * No included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots: refresh view 1 and list 2, while the root takes slot 0 without an
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.homepage_list_rv, 2);
    }
    // views
    public final DefaultFrameLayout defaultContainer;
    public final SpringView refreshView;
    public final RecyclerView homepageListRv;
    /**
     * Starts with every bit set so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomepageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus two id'd views, and adding an id needs it raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.defaultContainer = (DefaultFrameLayout) bindings[0];
        // Clearing the marker tag after mapping means bind refuses this root if it is bound a
        // second time.
        this.defaultContainer.setTag(null);
        this.refreshView = (SpringView) bindings[1];
        this.homepageListRv = (RecyclerView) bindings[2];
        setRootTag(root);
        // Narrows the flags to one bit and queues the rebind that clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, because no other bits exist.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Refuses every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag reset is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomepageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomepageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and attachToRoot decides whether the root is added to
        // it.
        return DataBindingUtil.<FragmentHomepageListBinding>inflate(inflater, R.layout.fragment_homepage_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomepageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomepageListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then passed through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_homepage_list, null, false), bindingComponent);
    }
    public static FragmentHomepageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomepageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, with the tag it found, when the view is not an unbound root of this layout.
        if (!"layout/fragment_homepage_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomepageListBinding(bindingComponent, view);
    }
}
