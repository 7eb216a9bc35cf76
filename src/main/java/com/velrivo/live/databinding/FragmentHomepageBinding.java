/*
 * Binds the homepage fragment layout to a HomePageViewModel and a HomePagePresenter. setModel, and
 * model changes reported through the observer it registers, set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and switches the screen into or out of delete
 * mode from model.isDeleteVisible(). Clicks on the six tappable views all arrive in
 * _internalCallbackOnClick, which reads the presenter current at click time. Instances come from
 * the static inflate and bind methods, which check the root tag before constructing.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.home.homepage.HomePagePresenter;
import com.velrivo.live.modules.home.homepage.HomePageViewModel;
import com.velrivo.live.widget.NoScrollViewPager;

/**
 * Implements OnClickListener.Listener so that each of the six listener objects calls back into
 * this instance with its own source id.
 */
public class FragmentHomepageBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 11 are for views without binding expressions, which mapBindings finds by
        // layout id; the other slots are found through the tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 9);
        sViewsWithIds.put(R.id.move_line, 10);
        sViewsWithIds.put(R.id.homepage_viewpager, 11);
    }
    // views
    @NonNull
    public final TextView allSelect;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final View center;
    @NonNull
    public final TextView deleteBt;
    @NonNull
    public final TextView homeDelete;
    @NonNull
    public final NoScrollViewPager homepageViewpager;
    @NonNull
    public final View moveLine;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvLiving;
    @NonNull
    public final TextView tvPlayback;
    // variables
    private HomePageViewModel mModel;
    private HomePagePresenter mPresenter;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each callback wraps this binding with a fixed source id from 1 to 6; executeBindings decides
     * which view gets which.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    // runtime
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    // end runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, which setModel uses as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds);
        this.allSelect = (TextView) bindings[8];
        // Clearing the tag that mapBindings used to find this view; homepageViewpager, moveLine
        // and statusBar were found by id instead, so their tags are left alone.
        this.allSelect.setTag(null);
        this.cancel = (TextView) bindings[5];
        this.cancel.setTag(null);
        this.center = (View) bindings[2];
        this.center.setTag(null);
        this.deleteBt = (TextView) bindings[7];
        this.deleteBt.setTag(null);
        this.homeDelete = (TextView) bindings[4];
        this.homeDelete.setTag(null);
        this.homepageViewpager = (NoScrollViewPager) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.moveLine = (View) bindings[10];
        this.statusBar = (View) bindings[9];
        this.tvLiving = (TextView) bindings[1];
        this.tvLiving.setTag(null);
        this.tvPlayback = (TextView) bindings[3];
        this.tvPlayback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 3);
        // Replaces the all-ones starting value with 0x8, so the first pass both attaches the
        // listeners and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because both masks tested in
                // executeBindings (0x8 and 0xd) contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a presenter-only 0x2 that executeBindings never acts
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type makes the cast throw ClassCastException.
        if (51 == variableId) {
            setModel((HomePageViewModel) variable);
        }
        else if (72 == variableId) {
            setPresenter((HomePagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HomePageViewModel Model) {
        // Registers the observer in slot 0 on the new model, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 falls inside mask 0xd, so the visibilities are recomputed, but the listeners are
            // not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public HomePageViewModel getModel() {
        return mModel;
    }

    public void setPresenter(@Nullable HomePagePresenter Presenter) {
        // The presenter is not observed and its bit 0x2 is tested by no branch in executeBindings;
        // a new presenter simply takes effect on the next click, because clicks read mPresenter
        // when they happen.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public HomePagePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((HomePageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(HomePageViewModel Model, int fieldId) {
        // Field id 0 sets 0x1 and field id 27 sets 0x4, and both bits lie inside 0xd, so either
        // one recomputes all eight visibilities; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsDeleteVisibleModel = false;
        int modelIsDeleteVisibleModelViewVISIBLEViewGONE = 0;
        HomePageViewModel model = mModel;
        boolean modelIsDeleteVisibleModelBooleanTrueBooleanFalse = false;
        int modelIsDeleteVisibleViewVISIBLEInt0ViewGONE = 0;
        int modelIsDeleteVisibleModelViewVISIBLEViewGONE2 = 0;
        HomePagePresenter presenter = mPresenter;

        if ((dirtyFlags & 0xdL) != 0) {



                // With a null model isDeleteVisible stays false, so the screen is laid out in
                // normal mode.
                if (model != null) {
                    // read model.isDeleteVisible
                    modelIsDeleteVisibleModel = model.isDeleteVisible();
                }
                // read model.isDeleteVisible()?false:true
                modelIsDeleteVisibleModelBooleanTrueBooleanFalse = !modelIsDeleteVisibleModel;
            if((dirtyFlags & 0xdL) != 0) {
                if(modelIsDeleteVisibleModelBooleanTrueBooleanFalse) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read model.isDeleteVisible()?View.VISIBLE:View.GONE
                modelIsDeleteVisibleModelViewVISIBLEViewGONE = modelIsDeleteVisibleModelBooleanTrueBooleanFalse ? View.GONE : View.VISIBLE;
                // read model.isDeleteVisible()?View.INVISIBLE:View.VISIBLE
                modelIsDeleteVisibleViewVISIBLEInt0ViewGONE = modelIsDeleteVisibleModelBooleanTrueBooleanFalse ? View.VISIBLE : View.INVISIBLE;
                // read model.isDeleteVisible()?View.GONE:View.VISIBLE
                modelIsDeleteVisibleModelViewVISIBLEViewGONE2 = modelIsDeleteVisibleModelBooleanTrueBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Only an invalidateAll pass sets 0x8; the callback objects never change, so the listeners
        // are attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.allSelect.setOnClickListener(mCallback8);
            this.cancel.setOnClickListener(mCallback6);
            this.deleteBt.setOnClickListener(mCallback7);
            this.homeDelete.setOnClickListener(mCallback5);
            this.tvLiving.setOnClickListener(mCallback3);
            this.tvPlayback.setOnClickListener(mCallback4);
        }
        // Example with isDeleteVisible true: the inverted flag is false, so allSelect, cancel,
        // deleteBt and mboundView6 become VISIBLE, center and homeDelete become GONE, and tvLiving
        // and tvPlayback become INVISIBLE, which keeps their space. With false, the first group is
        // GONE, the second group VISIBLE and the two tabs VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.allSelect.setVisibility(modelIsDeleteVisibleModelViewVISIBLEViewGONE);
            this.cancel.setVisibility(modelIsDeleteVisibleModelViewVISIBLEViewGONE);
            this.center.setVisibility(modelIsDeleteVisibleModelViewVISIBLEViewGONE2);
            this.deleteBt.setVisibility(modelIsDeleteVisibleModelViewVISIBLEViewGONE);
            this.homeDelete.setVisibility(modelIsDeleteVisibleModelViewVISIBLEViewGONE2);
            this.mboundView6.setVisibility(modelIsDeleteVisibleModelViewVISIBLEViewGONE);
            this.tvLiving.setVisibility(modelIsDeleteVisibleViewVISIBLEInt0ViewGONE);
            this.tvPlayback.setVisibility(modelIsDeleteVisibleViewVISIBLEInt0ViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids follow the constructor: 1 is tvLiving and calls changeTab(0), 2 is tvPlayback
        // and calls changeTab(1), 3 is homeDelete, 4 is cancel, 5 is deleteBt and 6 is allSelect;
        // with no presenter set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HomePagePresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeTab(0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HomePagePresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeTab(1);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HomePagePresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.deleteVisible();
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HomePagePresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.cancel();
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HomePagePresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.delete();
                }
                break;
            }
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                HomePagePresenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.allSelect();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaching only if
        // attachToRoot is true, and returns this binding type.
        return (FragmentHomepageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_homepage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached, and then goes through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_homepage, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, for example a view from another
        // layout, and reports the tag it found.
        if (!"layout/fragment_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomepageBinding(bindingComponent, view);
    }
}
