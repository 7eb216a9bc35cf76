/*
 * Binds a toolbar layout to one MainToolBar model: a back icon, a title, a right-hand image and a
 * right-hand text. Setting the model registers it as observable slot 0. Each pass of
 * executeBindings reads the model's rightTextVisible, title, rightTextEnable, rightTextString and
 * rightImageVisible fields and registers them as slots 1 to 5, so later changes to any of them
 * come back through onFieldChange. Every change only ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits and refreshes only the views whose
 * bits are set, and _internalCallbackOnClick forwards clicks on the three interactive views to the
 * current model.
 */
package com.velrivo.live.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velrivo.live.R;

/**
 * Implementing Listener lets the three click stubs created in the constructor call back into
 * _internalCallbackOnClick with their source id.
 */
public class MainToolbarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no includes and no id map, mapBindings locates all five views through their binding
     * tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView back;
    public final android.widget.ImageView ivRight1;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView tvMore;
    // variables
    private com.velrivo.live.utils.base.MainToolBar mToolbar;
    // listeners
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;

    /**
     * Bit layout: 0x1 model, 0x2 rightTextVisible, 0x4 title, 0x8 rightTextEnable, 0x10
     * rightTextString, 0x20 rightImageVisible, 0x80 full rebind; it starts as -1 so
     * hasPendingBindings is true before the first pass, and every access holds the instance lock.
     */
    private long mDirtyFlags = -1L;

    public MainToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots, matching ids 0 to 5 used with updateRegistration
        // and handled in onFieldChange.
        super(bindingComponent, root, 6);
        // 5 is the view count; per the casts below, index 0 is the root, 1 back, 2 title, 3
        // ivRight1 and 4 tvMore.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        // The tag only served to locate the view for mapBindings, so it is cleared once the view
        // is held in a field.
        this.back.setTag(null);
        this.ivRight1 = (android.widget.ImageView) bindings[3];
        this.ivRight1.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[4];
        this.tvMore.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass so the click listeners get attached even if no model is ever
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing it is enough because every mask tested in
                // executeBindings includes 0x80, so all views are refreshed regardless of other
                // pending bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 94 goes to setToolbar and a non-MainToolBar value there fails the cast with
     * ClassCastException; id 95 returns true without storing anything; any other id returns false,
     * telling the caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 94 :
                setToolbar((com.velrivo.live.utils.base.MainToolBar) variable);
                break;
            case 95 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarTitle(String ToolbarTitle) {
    }
    public String getToolbarTitle() {
        return null;
    }
    public void setToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar) {
        // Registering the new model in slot 0 replaces the listener on any previous model, so
        // changes on an old model no longer mark this binding dirty.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 94 that setVariable routes here,
        // then schedules executeBindings.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public com.velrivo.live.utils.base.MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; each case turns a change
        // in that slot into its dirty bit, and returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
            case 1 :
                return onChangeRightTextVis((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleToolbar((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRightTextEna((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRightTextStr((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeRightImageVi((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A model-level change sets 0x1, which every read mask includes, so all five fields are
     * re-read and re-registered on the next pass.
     */
    private boolean onChangeToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar, int fieldId) {
        // Only a notice with field id 0 marks the model dirty; notices carrying any other id
        // return false and leave the flags unchanged.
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
     * Slot 1 maps to bit 0x2, which only the 0x83 mask contains, so only tvMore's visibility is
     * refreshed.
     */
    private boolean onChangeRightTextVis(android.databinding.ObservableBoolean RightTextVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, caught only by mask 0x85, so only the title text is re-read and set.
     */
    private boolean onChangeTitleToolbar(android.databinding.ObservableField<String> TitleToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, caught by mask 0x89, which refreshes tvMore's text colour and
     * enabled state together.
     */
    private boolean onChangeRightTextEna(android.databinding.ObservableBoolean RightTextEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, caught by mask 0x91, which rewrites only tvMore's text.
     */
    private boolean onChangeRightTextStr(android.databinding.ObservableField<String> RightTextString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, caught by mask 0xa1, which refreshes only ivRight1's visibility.
     */
    private boolean onChangeRightImageVi(android.databinding.ObservableBoolean RightImageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;
        boolean toolbarRightTextVisibleGet = false;
        int toolbarRightTextVisibleViewVISIBLEViewGONE = 0;
        boolean toolbarRightTextEnableGet = false;
        java.lang.String toolbarTitleToolbarGet = null;
        java.lang.String toolbarRightTextStringGet = null;
        boolean toolbarRightTextEnableToolbarRightTextC = false;
        int toolbarRightTextEnableToolbarRightTextT = 0;
        android.databinding.ObservableBoolean toolbarRightTextVisible = null;
        boolean toolbarRightImageVisibleGet = false;
        int toolbarRightImageVisibleViewVISIBLEViewG = 0;
        android.databinding.ObservableField<String> toolbarTitle = null;
        android.databinding.ObservableField<String> toolbarRightTextString = null;
        android.databinding.ObservableBoolean toolbarRightTextEnable = null;
        android.databinding.ObservableBoolean toolbarRightImageVisible = null;

        // 0xbf combines every model and field bit with 0x80, so the read phase is skipped only
        // when none of them is set.
        if ((dirtyFlags & 0xbfL) != 0) {


                // Mask 0x83 is full rebind, model or rightTextVisible; for example
                // rightTextVisible.set(true) ORs 0x2, 0x2 & 0x83 is nonzero, and tvMore becomes
                // VISIBLE while the title block (0x85) is skipped; with a null model the value
                // stays false, giving GONE.
                if ((dirtyFlags & 0x83L) != 0) {
                            if (toolbar != null) {
                            // read toolbar.rightTextVisible
                            toolbarRightTextVisible = toolbar.rightTextVisible;
                        }
                            // Re-registering on every pass moves slot 1 to whatever
                            // ObservableBoolean the current model holds; a null value drops the
                            // previous registration.
                            updateRegistration(1, toolbarRightTextVisible);
                            if (toolbarRightTextVisible != null) {
                            // read toolbar.rightTextVisible.get()
                            toolbarRightTextVisibleGet = toolbarRightTextVisible.get();
                        }


                        if ((dirtyFlags & 0x83L) != 0) {
                            if (toolbarRightTextVisibleGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read toolbar.rightTextVisible.get() ? View.VISIBLE : View.GONE
                        toolbarRightTextVisibleViewVISIBLEViewGONE = ((toolbarRightTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With a null model or null title field, the title text is set to null.
                if ((dirtyFlags & 0x85L) != 0) {
                            if (toolbar != null) {
                            // read toolbar.title
                            toolbarTitle = toolbar.title;
                        }
                            updateRegistration(2, toolbarTitle);
                            if (toolbarTitle != null) {
                            // read toolbar.title.get()
                            toolbarTitleToolbarGet = toolbarTitle.get();
                        }
                }
                // A false or missing rightTextEnable gives the text_press colour and a disabled
                // tvMore; true gives white and enabled; both colours are resolved against tvMore.
                if ((dirtyFlags & 0x89L) != 0) {
                            if (toolbar != null) {
                            // read toolbar.rightTextEnable
                            toolbarRightTextEnable = toolbar.rightTextEnable;
                        }
                            updateRegistration(3, toolbarRightTextEnable);
                            if (toolbarRightTextEnable != null) {
                            // read toolbar.rightTextEnable.get()
                            toolbarRightTextEnableGet = toolbarRightTextEnable.get();
                        }


                        if ((dirtyFlags & 0x89L) != 0) {
                            if (toolbarRightTextEnableGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read toolbar.rightTextEnable.get() ? true : false
                        toolbarRightTextEnableToolbarRightTextC = toolbarRightTextEnableGet ? true : false;
                        // read toolbar.rightTextEnable.get() ? @color/white : @color/text_press
                        toolbarRightTextEnableToolbarRightTextT = toolbarRightTextEnableGet ? DynamicUtil.getColorFromResource(this.tvMore, R.color.white) : DynamicUtil.getColorFromResource(this.tvMore, R.color.text_press);
                }
                // With a null model or field, tvMore's text is set to null.
                if ((dirtyFlags & 0x91L) != 0) {
                            if (toolbar != null) {
                            // read toolbar.rightTextString
                            toolbarRightTextString = toolbar.rightTextString;
                        }
                            updateRegistration(4, toolbarRightTextString);
                            if (toolbarRightTextString != null) {
                            // read toolbar.rightTextString.get()
                            toolbarRightTextStringGet = toolbarRightTextString.get();
                        }
                }
                // A false or missing rightImageVisible hides ivRight1 with GONE rather than
                // INVISIBLE, so it takes no space.
                if ((dirtyFlags & 0xa1L) != 0) {
                            if (toolbar != null) {
                            // read toolbar.rightImageVisible
                            toolbarRightImageVisible = toolbar.rightImageVisible;
                        }
                            updateRegistration(5, toolbarRightImageVisible);
                            if (toolbarRightImageVisible != null) {
                            // read toolbar.rightImageVisible.get()
                            toolbarRightImageVisibleGet = toolbarRightImageVisible.get();
                        }


                        if ((dirtyFlags & 0xa1L) != 0) {
                            if (toolbarRightImageVisibleGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read toolbar.rightImageVisible.get() ? View.VISIBLE : View.GONE
                        toolbarRightImageVisibleViewVISIBLEViewG = ((toolbarRightImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached only on a full rebind (construction or invalidateAll); they read
        // mToolbar at click time, so replacing the model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

                this.back.setOnClickListener(mCallback42);
                this.ivRight1.setOnClickListener(mCallback43);
                this.tvMore.setOnClickListener(mCallback44);
        }
        // Each write uses the same mask as its read block, so a view is written only when its
        // value was computed in this pass; otherwise the local defaults false, 0 or null would
        // overwrite it.
        if ((dirtyFlags & 0xa1L) != 0) {

                this.ivRight1.setVisibility(toolbarRightImageVisibleViewVISIBLEViewG);
        }
        if ((dirtyFlags & 0x85L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, toolbarTitleToolbarGet);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                this.tvMore.setTextColor(toolbarRightTextEnableToolbarRightTextT);
                this.tvMore.setEnabled(toolbarRightTextEnableToolbarRightTextC);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, toolbarRightTextStringGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

                this.tvMore.setVisibility(toolbarRightTextVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // mToolbar is read at click time, so clicks reach the model current at that moment, and
        // with no model set a click does nothing.
        switch(sourceId) {
            case 1: {
                // toolbar != null
                boolean toolbarJavaLangObjectNull = false;
                // toolbar
                com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;



                toolbarJavaLangObjectNull = (toolbar) != (null);
                if (toolbarJavaLangObjectNull) {



                    toolbar.back();
                }
                break;
            }
            // Source id 2 belongs to ivRight1 and calls rightImageView on the model.
            case 2: {
                // toolbar != null
                boolean toolbarJavaLangObjectNull = false;
                // toolbar
                com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;



                toolbarJavaLangObjectNull = (toolbar) != (null);
                if (toolbarJavaLangObjectNull) {



                    toolbar.rightImageView();
                }
                break;
            }
            // Source id 3 belongs to tvMore and calls rightTextView on the model, which can only
            // happen while setEnabled has left tvMore enabled.
            case 3: {
                // toolbar != null
                boolean toolbarJavaLangObjectNull = false;
                // toolbar
                com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;



                toolbarJavaLangObjectNull = (toolbar) != (null);
                if (toolbarJavaLangObjectNull) {



                    toolbar.rightTextView();
                }
                break;
            }
        }
    }
    /**
     * Uses the process-wide default binding component.
     */
    public static MainToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates main_toolbar under root, attaching it only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<MainToolbarBinding>inflate(inflater, com.velrivo.live.R.layout.main_toolbar, root, attachToRoot, bindingComponent);
    }
    public static MainToolbarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied before
        // bind checks the tag.
        return bind(inflater.inflate(com.velrivo.live.R.layout.main_toolbar, null, false), bindingComponent);
    }
    public static MainToolbarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of the main_toolbar layout; any other view throws
        // RuntimeException showing its actual tag.
        if (!"layout/main_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainToolbarBinding(bindingComponent, view);
    }
}
