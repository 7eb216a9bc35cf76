/*
 * Binds a layout holding a SpringView and a RecyclerView to a FragmentStyleModel and sets only the
 * root background: white when the model reports vertical, transparent_30 otherwise. The model
 * object itself is observed, so any whole-object change it reports rewrites the background. The
 * color is applied through getMyComponent() on the binding component, so a component that provides
 * it must be supplied before the first pass.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.utils.base.MyComponent;

public class FragmentQuestBinding extends ViewDataBinding {

    /**
     * The refresh view and the recycler view have no binding expressions and are located by id
     * into slots 1 and 2; slot 0 is the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;private static final SparseIntArray sViewsWithIds = new SparseIntArray();static {sViewsWithIds.put(R.id.refresh_view, 1);sViewsWithIds.put(R.id.recycler_view, 2);}
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.liaoinstan.springview.widget.SpringView refreshView;
    // variables
    private FragmentStyleModel mViewModel;private long mDirtyFlags = -1;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
        0x4L, 0x8L: vertical ? @color/white : @color/transparent_30
    */

    public FragmentQuestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which is used for the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Fails at construction when no binding component was given, instead of later in
        // executeBindings where getMyComponent() is called on it; the default inflate and bind
        // paths therefore need a default component set in DataBindingUtil.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refreshView = (com.liaoinstan.springview.widget.SpringView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside the 0x3 mask, so this bit alone forces the background to be set
                // on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 102 is handled and any other id returns false; the cast throws if the value is not a
     * FragmentStyleModel.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 102 :
                setViewModel((com.velrivo.live.modules.live.live.FragmentStyleModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registering before storing means later notifications from the new model reach onFieldChange
     * as slot 0 and the previous model stops being followed; bit 0x1 then schedules the background
     * update.
     */
    public void setViewModel(FragmentStyleModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public FragmentStyleModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FragmentStyleModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only change id 0 marks the view model dirty, and notifications for a single named property
     * carry other ids and are ignored, so a change to vertical updates the background only when
     * the model reports it as a whole-object change.
     */
    private boolean onChangeViewModel(FragmentStyleModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, and 0x3 covers both the view model bit and
     * invalidate-all. With a null view model, vertical is false and the root gets transparent_30.
     * Example: when isVertical() returns true, local bit 0x8 is set and white is resolved from the
     * root view's resources.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackgroundColorGetBackgroundColorAndroidColorWhiteViewModelBackgroundColorGetBackgroundColorValueColorTransparent30 = 0;
        boolean viewModelVertical = false;
        com.velrivo.live.modules.live.live.FragmentStyleModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vertical
                        viewModelVertical = viewModel.isVertical();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelVertical) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read vertical ? @color/white : @color/transparent_30
                    viewModelBackgroundColorGetBackgroundColorAndroidColorWhiteViewModelBackgroundColorGetBackgroundColorValueColorTransparent30 = ((viewModelVertical) ? (android.databinding.DynamicUtil.getColorFromResource(rootLayout, R.color.white)) : (android.databinding.DynamicUtil.getColorFromResource(rootLayout, R.color.transparent_30)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resolved color int, not a resource id, is what setBackgroundByColor receives.
            mBindingComponent.getMyComponent().setBackgroundByColor(this.rootLayout, viewModelBackgroundColorGetBackgroundColorAndroidColorWhiteViewModelBackgroundColorGetBackgroundColorValueColorTransparent30);
        }
    }

    public static FragmentQuestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentQuestBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quest, root, attachToRoot, bindingComponent);
    }
    public static FragmentQuestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_quest, null, false), bindingComponent);
    }
    public static FragmentQuestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag, otherwise a RuntimeException reports the tag that was
     * found.
     */
    public static FragmentQuestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_quest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuestBinding(bindingComponent, view);
    }
}
