/*
 * Binds the live push screen layout to a TBLivePushPresenter and a TBLivePushModel. The
 * constructor maps fourteen views: six image views get click callbacks with source ids 1 to 6, and
 * six other views are found by id. The model and its isDocFullScreen ObservableBoolean are both
 * observed, so replacing the model or flipping the flag sets dirty bits. executeBindings then
 * reads the flag and sets the docRecyclerListView background from one of two color resources.
 * Clicks go through _internalCallbackOnClick, which reads the presenter at click time.
 */
package com.velrivo.live.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.tbpush.TBLivePushModel;
import com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter;

public class ActivityTbLivePushBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// These six views have no binding expressions, so they are found by their ids and stored
		// in slots 8 to 13.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.velrivo.live.R.id.left_view, 8);
		sViewsWithIds.put(com.velrivo.live.R.id.top_background_view, 9);
		sViewsWithIds.put(com.velrivo.live.R.id.main_view, 10);
		sViewsWithIds.put(com.velrivo.live.R.id.live_video_view_layout, 11);
		sViewsWithIds.put(com.velrivo.live.R.id.live_video_view, 12);
		sViewsWithIds.put(com.velrivo.live.R.id.live_out_layout_view, 13);
	}

	public final android.widget.ImageView cleanScreen;
	public final android.widget.ImageView docFullScreenBtn;
	public final android.widget.ImageView docListDisBtn;
	public final android.widget.ImageView docListShowBtn;
	public final android.widget.FrameLayout docRecyclerListView;
	public final android.widget.RelativeLayout leftView;
	public final android.widget.FrameLayout liveOutLayoutView;
	public final android.widget.ImageView liveVideoScaleButton;
	public final android.widget.FrameLayout liveVideoView;
	public final android.widget.RelativeLayout liveVideoViewLayout;
	public final android.widget.FrameLayout mainView;
	private final android.widget.RelativeLayout mboundView0;
	public final android.widget.ImageView switchCamera;
	public final android.widget.FrameLayout topBackgroundView;
	private final android.view.View.OnClickListener mCallback19;
	private final android.view.View.OnClickListener mCallback18;
	private final android.view.View.OnClickListener mCallback15;
	private final android.view.View.OnClickListener mCallback17;
	private final android.view.View.OnClickListener mCallback16;
	private final android.view.View.OnClickListener mCallback20;
	/**
	 * Dirty bits: 0x1 means the model changed, 0x2 the isDocFullScreen value changed, 0x4 the
	 * presenter changed and 0x8 a full rebind. 0x10 and 0x20 are set only on the local copy inside
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;
	private TBLivePushPresenter mPresenter;
	private TBLivePushModel mViewModel;

	public ActivityTbLivePushBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// Two observed local fields: the model at id 0 and its isDocFullScreen flag at id 1.
		super(bindingComponent, root, 2);
		final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.cleanScreen = (android.widget.ImageView) bindings[6];
		this.cleanScreen.setTag(null);
		this.docFullScreenBtn = (android.widget.ImageView) bindings[7];
		this.docFullScreenBtn.setTag(null);
		this.docListDisBtn = (android.widget.ImageView) bindings[1];
		this.docListDisBtn.setTag(null);
		this.docListShowBtn = (android.widget.ImageView) bindings[3];
		this.docListShowBtn.setTag(null);
		this.docRecyclerListView = (android.widget.FrameLayout) bindings[2];
		this.docRecyclerListView.setTag(null);
		// Slots 8 to 13 come from sViewsWithIds and get no setTag call, unlike slots 0 to 7.
		this.leftView = (android.widget.RelativeLayout) bindings[8];
		this.liveOutLayoutView = (android.widget.FrameLayout) bindings[13];
		this.liveVideoScaleButton = (android.widget.ImageView) bindings[4];
		this.liveVideoScaleButton.setTag(null);
		this.liveVideoView = (android.widget.FrameLayout) bindings[12];
		this.liveVideoViewLayout = (android.widget.RelativeLayout) bindings[11];
		this.mainView = (android.widget.FrameLayout) bindings[10];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.switchCamera = (android.widget.ImageView) bindings[5];
		this.switchCamera.setTag(null);
		this.topBackgroundView = (android.widget.FrameLayout) bindings[9];
		setRootTag(root);
		// listeners
		this.mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 5);
		this.mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 4);
		this.mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
		this.mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 3);
		this.mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 2);
		this.mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 6);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x8 on its own passes both the listener check and the background mask 0xb, so the
			// first pass sets every view.
			this.mDirtyFlags = 0x8L;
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
		// There are no included layouts, so only this binding's own flags count.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 102 :
				setViewModel((TBLivePushModel) variable);
				break;
			case 72 :
				setPresenter((TBLivePushPresenter) variable);
				break;
			default:
				// Unknown ids return false so the caller can tell that the variable is not part of
				// this layout.
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(TBLivePushModel ViewModel) {
		// Observes the model under local id 0; a field-0 change event from it sets 0x1, the same
		// bit a replacement sets.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(102);
		super.requestRebind();
	}
	public TBLivePushModel getViewModel() {
		return mViewModel;
	}
	public void setPresenter(TBLivePushPresenter Presenter) {
		// The presenter is not observed, and bit 0x4 is in neither mask used by executeBindings,
		// so replacing the presenter updates no view.
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}
	public TBLivePushPresenter getPresenter() {
		return mPresenter;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((TBLivePushModel) object, fieldId);
			case 1 :
				// Change events from the flag that executeBindings registers under local id 1
				// arrive here.
				return onChangeIsDocFullScr((android.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(TBLivePushModel ViewModel, int fieldId) {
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
	private boolean onChangeIsDocFullScr(android.databinding.ObservableBoolean IsDocFullScreen, int fieldId) {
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.velrivo.live.modules.live.live.tbpush.TBLivePushModel viewModel = mViewModel;
		boolean androidDatabindingViewDataBindingSafeUnboxIsDocFullScreen = false;
		android.databinding.ObservableBoolean isDocFullScreen = null;
		com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;
		int isDocFullScreenDocRecyclerListViewGetColorDocRecyclerListViewColorBackgroundPptFullEsDocRecyclerListViewGetColorDocRecyclerListViewColorTextGray333333 = 0;

		// 0xb is 0x1, 0x2 and 0x8 together, so a new model, a flipped flag or a full rebind
		// recomputes the background; a presenter-only change (0x4) does not.
		if ((dirtyFlags & 0xbL) != 0) {
			if (viewModel != null) {
				isDocFullScreen = viewModel.isDocFullScreen;
			}
			// Registered on every recompute, so when the model is replaced, the new model's flag
			// is the one watched.
			updateRegistration(1, isDocFullScreen);

			if (isDocFullScreen != null) {
				// With no model or no flag, the value stays false.
				androidDatabindingViewDataBindingSafeUnboxIsDocFullScreen = isDocFullScreen.get();
			}
			if ((dirtyFlags & 0xbL) != 0) {
				if(androidDatabindingViewDataBindingSafeUnboxIsDocFullScreen) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
					// True picks R.color.background_ppt_full and false picks
					// R.color.text_gray_333333, both looked up through docRecyclerListView. For
					// example, a null model gives false and so the gray color.
					isDocFullScreenDocRecyclerListViewGetColorDocRecyclerListViewColorBackgroundPptFullEsDocRecyclerListViewGetColorDocRecyclerListViewColorTextGray333333 = (androidDatabindingViewDataBindingSafeUnboxIsDocFullScreen) ? (DynamicUtil.getColorFromResource(docRecyclerListView, R.color.background_ppt_full)) : (DynamicUtil.getColorFromResource(docRecyclerListView, R.color.text_gray_333333));
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Listeners are attached only on a full rebind; they look up the presenter on each
			// click, so they never need replacing.
			this.cleanScreen.setOnClickListener(mCallback19);
			this.docFullScreenBtn.setOnClickListener(mCallback20);
			this.docListDisBtn.setOnClickListener(mCallback15);
			this.docListShowBtn.setOnClickListener(mCallback16);
			this.liveVideoScaleButton.setOnClickListener(mCallback17);
			this.switchCamera.setOnClickListener(mCallback18);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			// Converters turns the color int into a drawable, which becomes docRecyclerListView's
			// background.
			android.databinding.adapters.ViewBindingAdapter.setBackground(this.docRecyclerListView, Converters.convertColorToDrawable(isDocFullScreenDocRecyclerListViewGetColorDocRecyclerListViewColorBackgroundPptFullEsDocRecyclerListViewGetColorDocRecyclerListViewColorTextGray333333));
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// Each case reads mPresenter once into a local and drops the click if it is null.
		switch(sourceId) {
			case 5: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.cleanScreen();
				}
				break;
			}
			case 4: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.switchCamera();
				}
				break;
			}
			case 1: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.docListDis();
				}
				break;
			}
			case 3: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.liveVideoScreenChanged();
				}
				break;
			}
			case 2: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.docListShow();
				}
				break;
			}
			case 6: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.DocScreenChanged();
				}
				break;
			}
		}
	}
	public static ActivityTbLivePushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// These overloads use the default DataBindingComponent unless one is passed in.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityTbLivePushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ActivityTbLivePushBinding>inflate(inflater, com.velrivo.live.R.layout.activity_tb_live_push, root, attachToRoot, bindingComponent);
	}
	public static ActivityTbLivePushBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityTbLivePushBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, then goes through bind so the root tag is checked.
		return bind(inflater.inflate(com.velrivo.live.R.layout.activity_tb_live_push, null, false), bindingComponent);
	}
	public static ActivityTbLivePushBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivityTbLivePushBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the tag "layout/activity_tb_live_push_0"; any other view, including
		// one with no tag, throws.
		if (!"layout/activity_tb_live_push_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityTbLivePushBinding(bindingComponent, view);
	}
}
