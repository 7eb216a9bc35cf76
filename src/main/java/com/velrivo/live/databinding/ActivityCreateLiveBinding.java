/*
 * Binds the create-live screen's layout to a CreateLiveViewModel and a userType integer. The
 * constructor maps the inflated view tree into typed fields and marks everything dirty. Setters
 * and view-model change callbacks then OR bits into mDirtyFlags, and executeBindings later takes a
 * snapshot of those bits and clears them, writing only the affected strings, visibilities and
 * clickability into the views. The view model's getters feed the text views, while userType picks
 * which of two teacher text views shows and whether the teacher row can be clicked. The static
 * inflate and bind factories check the root view's tag before building an instance.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.create.CreateLiveViewModel;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.FrescoImgaeView;

public class ActivityCreateLiveBinding extends ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that only need a field, not a binding expression, to their slots in
     * the array built by mapBindings. The constructor fills slots 0 to 11 with the tagged
     * expression views, so these ids start at 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover_container, 12);
        sViewsWithIds.put(R.id.live_cover, 13);
        sViewsWithIds.put(R.id.add_image, 14);
        sViewsWithIds.put(R.id.back, 15);
        sViewsWithIds.put(R.id.create_save, 16);
        sViewsWithIds.put(R.id.title_layout, 17);
        sViewsWithIds.put(R.id.permission_layout, 18);
        sViewsWithIds.put(R.id.start_time_layout, 19);
        sViewsWithIds.put(R.id.estimate_time_layout, 20);
        sViewsWithIds.put(R.id.articulate_layout, 21);
        sViewsWithIds.put(R.id.document_layout, 22);
        sViewsWithIds.put(R.id.qrcode_layout, 23);
        sViewsWithIds.put(R.id.create_button, 24);
    }
    /**
     * 添加封面
     */
    public final ImageView addImage;
    public final LinearLayout articulateLayout;
    /**
     * 返回
     */
    public final ImageView back;
    public final LinearLayout choiceTeacherLayout;
    /**
     * 直播封面容器
     */
    public final FrameLayout coverContainer;
    /**
     * 创建直播
     */
    public final Button createButton;
    /**
     * 保存
     */
    public final TextView createSave;
    public final LinearLayout documentLayout;
    public final LinearLayout estimateTimeLayout;
    /**
     * 直播封面
     */
    public final FrescoImgaeView liveCover;
    /**
     * Views that carry binding expressions but have no id, kept private so executeBindings can
     * write them. mboundView2 shows the title, 4 and 5 the teacher, and 6 to 11 show permission,
     * start time, estimate time, articulation, document and QR code, in that order.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * 权限设置
     */
    public final LinearLayout permissionLayout;
    public final LinearLayout qrcodeLayout;
    public final LinearLayout startTimeLayout;
    public final LinearLayout titleLayout;
    private CreateLiveViewModel mViewModel;
    private Integer mUserType;
    /**
     * Bit set of pending changes. 0x1 marks the whole view model, 0x2 the toolbar and 0x8
     * userType. 0x10 to 0x800 mark single view-model properties, from title to qrCode. 0x1000
     * means refresh everything. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // liveStatus and toolbar are accepted but not bound in this layout
            case 48 :
            case 94 :
                return true;
            case 98 :
                setUserType((Integer) variable);
                return true;
            case 102 :
                setViewModel((CreateLiveViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velrivo.live.modules.live.create.CreateLiveViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id into its dirty bit. fieldId 0 means the whole object changed and
     * sets 0x1, which every view-model read in executeBindings also tests. Ids this layout does
     * not display return false, so the library schedules no rebind for them.
     */
    private boolean onChangeViewModel(com.velrivo.live.modules.live.create.CreateLiveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Taken on this, because executeBindings reads and clears the flags under the same
                // lock.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // teacher
            case 89: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // permission
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // startTime
            case 84: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // estimateTime
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // articulation
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // document
            case 28: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // qrCode
            case 73: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar, int fieldId) {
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

    public void setToolbar(MainToolBar Toolbar) {
    }
    public MainToolBar getToolbar() {
        return null;
    }
    public void setLiveStatus(Integer LiveStatus) {
    }
    public Integer getLiveStatus() {
        return null;
    }
    /**
     * Registers the new view model in observer slot 0 before storing it, so its property changes
     * reach onChangeViewModel. It then sets bit 0x1 so every view-model text refreshes, notifies
     * under id 102 and schedules a rebind. With a null view model, executeBindings leaves every
     * string null and passes null to each text view.
     */
    public void setViewModel(CreateLiveViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public CreateLiveViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * userType is not observed, so only a call to this setter refreshes the teacher rows. Bit 0x8
     * drives the visibility and clickability block in executeBindings.
     */
    public void setUserType(Integer UserType) {
        this.mUserType = UserType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public Integer getUserType() {
        return mUserType;
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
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

    public static ActivityCreateLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCreateLiveBinding>inflate(inflater, R.layout.activity_create_live, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateLiveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateLiveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind, so the root-tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_create_live, null, false), bindingComponent);
    }
    public static ActivityCreateLiveBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateLiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_create_live carries this tag. Any other view, or one with a
        // null tag, fails here instead of causing wrong casts in the constructor.
        if (!"layout/activity_create_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateLiveBinding(bindingComponent, view);
    }

    public ActivityCreateLiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching the cases in onFieldChange: 0 for the view
        // model and 1 for the toolbar.
        super(bindingComponent, root, 2);
        // Walks the tree into a 25-entry array. Tagged expression views land in slots 0 to 11, and
        // id-only views go to the indices given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.addImage = (android.widget.ImageView) bindings[14];
        this.articulateLayout = (android.widget.LinearLayout) bindings[21];
        this.back = (android.widget.ImageView) bindings[15];
        this.choiceTeacherLayout = (android.widget.LinearLayout) bindings[3];
        // Clears the tag mapBindings used to find this view once the field holds it.
        this.choiceTeacherLayout.setTag(null);
        this.coverContainer = (android.widget.FrameLayout) bindings[12];
        this.createButton = (android.widget.Button) bindings[24];
        this.createSave = (android.widget.TextView) bindings[16];
        this.documentLayout = (android.widget.LinearLayout) bindings[22];
        this.estimateTimeLayout = (android.widget.LinearLayout) bindings[20];
        this.liveCover = (com.velrivo.live.widget.FrescoImgaeView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.permissionLayout = (android.widget.LinearLayout) bindings[18];
        this.qrcodeLayout = (android.widget.LinearLayout) bindings[23];
        this.startTimeLayout = (android.widget.LinearLayout) bindings[19];
        this.titleLayout = (android.widget.LinearLayout) bindings[17];
        // Links this binding to the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArticulation = null;
        com.velrivo.live.modules.live.create.CreateLiveViewModel viewModel = mViewModel;
        java.lang.String viewModelEstimateTime = null;
        java.lang.String viewModelDocument = null;
        java.lang.String viewModelPermission = null;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelQrCode = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTeacher = null;
        java.lang.Integer userType = mUserType;

        // 0x1ff1 joins 0x1, the ten-bit property range and 0x1000. Each inner mask is one property
        // bit plus 0x1 and 0x1000. Example: a title change sets 0x10, so only the 0x1011 test
        // passes and only getTitle runs. A null view model leaves every string null.
        if ((dirtyFlags & 0x1ff1L) != 0) {
                if ((dirtyFlags & 0x1201L) != 0 && viewModel != null) {
                    // read viewModel.articulation
                    viewModelArticulation = viewModel.getArticulation();
                }
                if ((dirtyFlags & 0x1101L) != 0 && viewModel != null) {
                    // read viewModel.estimateTime
                    viewModelEstimateTime = viewModel.getEstimateTime();
                }
                if ((dirtyFlags & 0x1401L) != 0 && viewModel != null) {
                    // read viewModel.document
                    viewModelDocument = viewModel.getDocument();
                }
                if ((dirtyFlags & 0x1041L) != 0 && viewModel != null) {
                    // read viewModel.permission
                    viewModelPermission = viewModel.getPermission();
                }
                if ((dirtyFlags & 0x1081L) != 0 && viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                }
                if ((dirtyFlags & 0x1801L) != 0 && viewModel != null) {
                    // read viewModel.qrCode
                    viewModelQrCode = viewModel.getQrCode();
                }
                if ((dirtyFlags & 0x1011L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0x1021L) != 0 && viewModel != null) {
                    // read viewModel.teacher
                    viewModelTeacher = viewModel.getTeacher();
                }
        }
        // With userType 2, mboundView4 is hidden (8 is View.GONE), mboundView5 is shown (0 is
        // View.VISIBLE) and the teacher row stops taking clicks. Any other value reverses all
        // three.
        if ((dirtyFlags & 0x1008L) != 0) {

                // read userType == 2
                boolean userTypeEqual2 = (userType) == (2);
            // These extra bits record which branch was taken on the local copy only. mDirtyFlags
            // is not changed.
            if((dirtyFlags & 0x1008L) != 0) {
                if(userTypeEqual2) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read (userType == 2) ? 0 : 8
                int setFromUserTypeTwo8 = ((userTypeEqual2) ? (0) : (8));
                // read (userType == 2) ? 8 : 0
                int setFromUserTypeTwo80 = ((userTypeEqual2) ? (8) : (0));

            if ((dirtyFlags & 0x1008L) != 0) {

                    // read (userType == 2) ? false : true
                    boolean userTypeEqual2False = ((userTypeEqual2) ? (false) : (true));

                this.choiceTeacherLayout.setClickable(userTypeEqual2False);
                this.mboundView4.setVisibility(setFromUserTypeTwo80);
                this.mboundView5.setVisibility(setFromUserTypeTwo8);
            }
        }
        // Each write uses the same mask as its read, so a view is touched only in a pass that
        // fetched its value.
        if ((dirtyFlags & 0x1401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelDocument);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelQrCode);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        // Both teacher views get the same string, and the userType block above decides which one
        // is visible.
        if ((dirtyFlags & 0x1021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTeacher);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTeacher);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPermission);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStartTime);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEstimateTime);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelArticulation);
        }
    }
}
