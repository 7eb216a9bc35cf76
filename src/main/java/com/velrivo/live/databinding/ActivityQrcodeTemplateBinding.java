/*
 * Binds the activity_qrcode_template layout to seven variables: a toolbar model, an index, four
 * text strings and an image string. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes a copy of those bits, clears them and pushes only
 * the changed values into the views. The included toolbar binding in slot 15 receives the toolbar
 * and is flushed in the same pass, while the index decides which one of seven image views is
 * shown. Instances come from the static inflate and bind methods, and they need a binding
 * component that supplies MyComponent.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class ActivityQrcodeTemplateBinding extends android.databinding.ViewDataBinding {
    /**
     * Static layout description shared by every instance: which slot holds the included layout,
     * and which ids map to which slots of the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total number of binding slots, the same count the constructor passes to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(36);
        // The view in slot 1 includes the main_toolbar layout, and that include's binding lands in
        // slot 15, which is where the constructor reads mboundView15 from.
        sIncludes.setIncludes(1, 
            new String[] {"main_toolbar"},
            new int[] {15},
            new int[] {R.layout.main_toolbar});
        // Views that have an id but no binding expression go in slots 16 through 35. For example,
        // R.id.back maps to slot 34, and the constructor reads the back field from bindings[34].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.template_layout1, 17);
        sViewsWithIds.put(R.id.template_image1, 18);
        sViewsWithIds.put(R.id.template_layout2, 19);
        sViewsWithIds.put(R.id.template_image2, 20);
        sViewsWithIds.put(R.id.template_layout3, 21);
        sViewsWithIds.put(R.id.template_image3, 22);
        sViewsWithIds.put(R.id.template_layout4, 23);
        sViewsWithIds.put(R.id.template_image4, 24);
        sViewsWithIds.put(R.id.template_layout5, 25);
        sViewsWithIds.put(R.id.template_image5, 26);
        sViewsWithIds.put(R.id.template_layout6, 27);
        sViewsWithIds.put(R.id.template_image6, 28);
        sViewsWithIds.put(R.id.template_layout7, 29);
        sViewsWithIds.put(R.id.custom_image, 30);
        sViewsWithIds.put(R.id.image_choice, 31);
        sViewsWithIds.put(R.id.preview, 32);
        sViewsWithIds.put(R.id.template_preview_layout, 33);
        sViewsWithIds.put(R.id.back, 34);
        sViewsWithIds.put(R.id.change_template_button, 35);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.ImageView changeTemplateButton;
    public final android.widget.ImageView customImage;
    public final FrescoImgaeView image;
    public final android.widget.FrameLayout imageChoice;
    /**
     * mboundView fields are views with binding expressions but no public id, each stored in the
     * slot matching its numeric suffix; slot 0 is the root.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView10;
    /**
     * Binding for the included toolbar layout, not a View, so the constructor clears no tag on it.
     */
    private final com.velrivo.live.databinding.MainToolbarBinding mboundView15;
    private final android.widget.ImageView mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.widget.ImageView mboundView13;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.ImageView mboundView9;
    public final android.widget.Button preview;
    public final android.widget.ImageView templateImage1;
    public final android.widget.ImageView templateImage2;
    public final android.widget.ImageView templateImage3;
    public final android.widget.ImageView templateImage4;
    public final android.widget.ImageView templateImage5;
    public final android.widget.ImageView templateImage6;
    public final android.widget.FrameLayout templateLayout1;
    public final android.widget.FrameLayout templateLayout2;
    public final android.widget.FrameLayout templateLayout3;
    public final android.widget.FrameLayout templateLayout4;
    public final android.widget.FrameLayout templateLayout5;
    public final android.widget.FrameLayout templateLayout6;
    public final android.widget.FrameLayout templateLayout7;
    public final android.widget.RelativeLayout templatePreviewLayout;
    public final android.widget.TextView textView;
    // variables
    private String mImage;
    private Integer mIndex;
    private String mLectureName;
    private String mOrgName;
    private String mStartTime;
    private String mTitle;
    private com.velrivo.live.utils.base.MainToolBar mToolbar;

    public ActivityQrcodeTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which the toolbar uses as local field id 0 through
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree under root and fills the 36-slot array with views and
        // included bindings, using the two static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Checked here because executeBindings calls mBindingComponent.getMyComponent() for the
        // image, so a missing component is reported at construction instead of during the first
        // bind.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.back = (android.widget.ImageView) bindings[34];
        this.changeTemplateButton = (android.widget.ImageView) bindings[35];
        this.customImage = (android.widget.ImageView) bindings[30];
        this.image = (FrescoImgaeView) bindings[14];
        // The view has already been captured in its slot, so the tag used to find it is cleared.
        this.image.setTag(null);
        this.imageChoice = (android.widget.FrameLayout) bindings[31];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (com.velrivo.live.databinding.MainToolbarBinding) bindings[15];
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.preview = (android.widget.Button) bindings[32];
        this.templateImage1 = (android.widget.ImageView) bindings[18];
        this.templateImage2 = (android.widget.ImageView) bindings[20];
        this.templateImage3 = (android.widget.ImageView) bindings[22];
        this.templateImage4 = (android.widget.ImageView) bindings[24];
        this.templateImage5 = (android.widget.ImageView) bindings[26];
        this.templateImage6 = (android.widget.ImageView) bindings[28];
        this.templateLayout1 = (android.widget.FrameLayout) bindings[17];
        this.templateLayout2 = (android.widget.FrameLayout) bindings[19];
        this.templateLayout3 = (android.widget.FrameLayout) bindings[21];
        this.templateLayout4 = (android.widget.FrameLayout) bindings[23];
        this.templateLayout5 = (android.widget.FrameLayout) bindings[25];
        this.templateLayout6 = (android.widget.FrameLayout) bindings[27];
        this.templateLayout7 = (android.widget.FrameLayout) bindings[29];
        this.templatePreviewLayout = (android.widget.RelativeLayout) bindings[33];
        this.textView = (android.widget.TextView) bindings[16];
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial values even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x80 is part of every mask tested in executeBindings, so this single bit
                // forces every view to update on the next pass. Assigning it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        // The included toolbar binding is invalidated too, because executeBindings only flushes it
        // and does not reset its state.
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use when they write mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding counts as pending for this binding as well.
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the same ids each setter passes to notifyPropertyChanged. An unknown id
        // stores nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (94 == variableId) {
            setToolbar((com.velrivo.live.utils.base.MainToolBar) variable);
        }
        else if (41 == variableId) {
            setIndex((Integer) variable);
        }
        else if (84 == variableId) {
            setStartTime((String) variable);
        }
        else if (45 == variableId) {
            setLectureName((String) variable);
        }
        else if (61 == variableId) {
            setOrgName((String) variable);
        }
        else if (93 == variableId) {
            setTitle((String) variable);
        }
        else if (39 == variableId) {
            setImage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar) {
        // Registers this binding as a listener on the new toolbar under local field id 0, so
        // changes inside it reach onFieldChange. Passing a different toolbar moves that
        // registration.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            // Bit 0x1 makes executeBindings hand the toolbar to the included binding (mask 0x81).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public com.velrivo.live.utils.base.MainToolBar getToolbar() {
        return mToolbar;
    }
    public void setIndex(Integer Index) {
        // Bit 0x2 triggers the visibility pass over the seven image views (mask 0x82).
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public Integer getIndex() {
        return mIndex;
    }
    public void setStartTime(String StartTime) {
        // Bit 0x4 refreshes only mboundView6 (mask 0x84).
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public String getStartTime() {
        return mStartTime;
    }
    public void setLectureName(String LectureName) {
        // Bit 0x8 refreshes only mboundView5 (mask 0x88).
        this.mLectureName = LectureName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public String getLectureName() {
        return mLectureName;
    }
    public void setOrgName(String OrgName) {
        // Bit 0x10 refreshes only mboundView4 (mask 0x90).
        this.mOrgName = OrgName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getOrgName() {
        return mOrgName;
    }
    public void setTitle(String Title) {
        // Bit 0x20 refreshes only mboundView3 (mask 0xa0).
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setImage(String Image) {
        // Bit 0x40 reloads the image view through MyComponent (mask 0xc0).
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public String getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the toolbar is registered as an observable, at local id 0, so every other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar, int fieldId) {
        // A change reported with fieldId 0 marks the toolbar dirty and returns true, which lets a
        // rebind follow. Any other fieldId returns false and leaves the flags unchanged.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them in one locked step, so a setter that runs
        // during this pass marks its change for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from a single set of
        // values even if a setter runs at the same time.
        com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;
        boolean indexInt4 = false;
        Integer index = mIndex;
        boolean indexInt3 = false;
        boolean indexInt6 = false;
        boolean indexInt5 = false;
        boolean indexInt2 = false;
        boolean indexInt1 = false;
        boolean indexInt0 = false;
        String startTime = mStartTime;
        String lectureName = mLectureName;
        String orgName = mOrgName;
        String title = mTitle;
        String image = mImage;
        int indexInt4VISIBLEInt13 = 0;
        int indexInt3VISIBLEInt14 = 0;
        int indexInt6VISIBLEInt15 = 0;
        int indexInt2VISIBLEInt16 = 0;
        int indexInt5VISIBLEInt17 = 0;
        int indexInt1VISIBLEInt18 = 0;
        int indexInt0VISIBLEInt19 = 0;

        // Runs when the index changed or everything was invalidated. Each comparison unboxes the
        // Integer index, so index must be set before any bind that reaches this branch, including
        // the first one after construction.
        if ((dirtyFlags & 0x82L) != 0) {

                    // read index == 4
                    indexInt4 = (index) == (4);
                    // read index == 3
                    indexInt3 = (index) == (3);
                    // read index == 6
                    indexInt6 = (index) == (6);
                    // read index == 5
                    indexInt5 = (index) == (5);
                    // read index == 2
                    indexInt2 = (index) == (2);
                    // read index == 1
                    indexInt1 = (index) == (1);
                    // read index == 0
                    indexInt0 = (index) == (0);
            // Each comparison records its outcome as a true or false bit in the local dirtyFlags
            // copy, following the flag map at the end of the class.
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt3) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt6) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt5) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(indexInt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read index == 4 ? View.VISIBLE : View.GONE
                indexInt4VISIBLEInt13 = ((indexInt4) ? (View.VISIBLE) : (View.GONE));
                // read index == 3 ? View.VISIBLE : View.GONE
                indexInt3VISIBLEInt14 = ((indexInt3) ? (View.VISIBLE) : (View.GONE));
                // read index == 6 ? View.VISIBLE : View.GONE
                indexInt6VISIBLEInt15 = ((indexInt6) ? (View.VISIBLE) : (View.GONE));
                // read index == 2 ? View.VISIBLE : View.GONE
                indexInt2VISIBLEInt16 = ((indexInt2) ? (View.VISIBLE) : (View.GONE));
                // read index == 5 ? View.VISIBLE : View.GONE
                indexInt5VISIBLEInt17 = ((indexInt5) ? (View.VISIBLE) : (View.GONE));
                // read index == 1 ? View.VISIBLE : View.GONE
                indexInt1VISIBLEInt18 = ((indexInt1) ? (View.VISIBLE) : (View.GONE));
                // read index == 0 ? View.VISIBLE : View.GONE
                indexInt0VISIBLEInt19 = ((indexInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs when the image changed (0x40) or on a full invalidate (0x80). Loading is left to
        // MyComponent's setImageNoPlaceHodler with the image string.
        if ((dirtyFlags & 0xc0L) != 0) {

                    mBindingComponent.getMyComponent().setImageNoPlaceHodler(this.image, image);
        }
        // Exactly one of mboundView7 to mboundView13 can be visible. For example, index 3 makes
        // mboundView10 VISIBLE and the other six GONE, and an index outside 0 to 6 hides all
        // seven.
        if ((dirtyFlags & 0x82L) != 0) {

                this.mboundView10.setVisibility(indexInt3VISIBLEInt14);
                this.mboundView11.setVisibility(indexInt4VISIBLEInt13);
                this.mboundView12.setVisibility(indexInt5VISIBLEInt17);
                this.mboundView13.setVisibility(indexInt6VISIBLEInt15);
                this.mboundView7.setVisibility(indexInt0VISIBLEInt19);
                this.mboundView8.setVisibility(indexInt1VISIBLEInt18);
                this.mboundView9.setVisibility(indexInt2VISIBLEInt16);
        }
        // The toolbar is passed down only when it was replaced, when it reported a change through
        // onChangeToolbar, or on a full invalidate.
        if ((dirtyFlags & 0x81L) != 0) {

                this.mboundView15.setToolbar(toolbar);
        }
        // Example: after only setTitle, the flags are 0x20, and 0x20 & 0xa0 is non-zero, so only
        // mboundView3 receives the title in this block.
        if ((dirtyFlags & 0xa0L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orgName);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lectureName);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, startTime);
        }
                // Runs on every pass, so the included toolbar's pending bindings are applied
                // together with this layout's bindings.
                this.mboundView15.executePendingBindings();
    }

    /**
     * Uses the app-wide default binding component, which must provide MyComponent or the
     * constructor's check fails.
     */
    public static ActivityQrcodeTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the given parent and build this binding
        // from it.
        return DataBindingUtil.<ActivityQrcodeTemplateBinding>inflate(inflater, R.layout.activity_qrcode_template, root, attachToRoot, bindingComponent);
    }
    public static ActivityQrcodeTemplateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeTemplateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_qrcode_template, null, false), bindingComponent);
    }
    public static ActivityQrcodeTemplateBinding bind(View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeTemplateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies which layout the view came from. Any other tag, including null,
        // throws with the tag that was actually found.
        if (!"layout/activity_qrcode_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeTemplateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): index
        flag 2 (0x4L): startTime
        flag 3 (0x8L): lectureName
        flag 4 (0x10L): orgName
        flag 5 (0x20L): title
        flag 6 (0x40L): image
        flag 7 (0x80L): null
        flag 8 (0x100L): index == 6 is false
        flag 9 (0x200L): index == 6 is true
        flag 10 (0x400L): index == 4 is false
        flag 11 (0x800L): index == 4 is true
        flag 12 (0x1000L): index == 1 is false
        flag 13 (0x2000L): index == 1 is true
        flag 14 (0x4000L): index == 2 is false
        flag 15 (0x8000L): index == 2 is true
        flag 16 (0x10000L): index == 5 is false
        flag 17 (0x20000L): index == 5 is true
        flag 18 (0x40000L): index == 3 is false
        flag 19 (0x80000L): index == 3 is true
        flag 20 (0x100000L): index == 0 is false
        flag 21 (0x200000L): index == 0 is true
    flag mapping end*/
}
