/*
 * Binds the settings screen layout to a MainToolBar and a SettingPresenter through the data
 * binding library. The constructor maps six view slots, one of which is the included toolbar's own
 * binding, and wraps four row clicks in callback objects that carry source ids 1 to 4. It then
 * marks a full rebind. Setters set dirty bits and request a rebind; executeBindings later takes
 * and clears those bits under the lock, passes the toolbar to the included binding and attaches
 * click listeners. Clicks go through _internalCallbackOnClick, which reads the presenter at click
 * time, so a presenter set after the first bind still gets clicks.
 */
package com.velrivo.live.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velrivo.live.modules.user.mine.setting.SettingPresenter;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivitySettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Six slots, indices 0 to 5: the included main_toolbar layout sits inside the root view at
		// slot 0, and its binding is stored at slot 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(0,
				new String[] { "main_toolbar" },
				new int[] { 5 },
				new int[] { com.velrivo.live.R.layout.main_toolbar });
		// Null means no view is looked up by id, so every bound view here is found through its
		// tag.
		sViewsWithIds = null;
	}

	/**
	 * Binding of the included toolbar layout; invalidateAll, hasPendingBindings and
	 * executeBindings each pass their work on to it.
	 */
	private final MainToolbarBinding mboundView0;
	private final android.widget.LinearLayout mboundView01;
	private final android.widget.RelativeLayout mboundView1;
	private final android.widget.RelativeLayout mboundView2;
	private final android.widget.RelativeLayout mboundView3;
	private final android.widget.TextView mboundView4;
	private final android.view.View.OnClickListener mCallback46;
	private final android.view.View.OnClickListener mCallback48;
	private final android.view.View.OnClickListener mCallback47;
	private final android.view.View.OnClickListener mCallback49;
	/**
	 * Dirty bits: 0x1 means the toolbar changed, 0x2 the presenter changed and 0x4 a full rebind;
	 * the starting value -1 has every bit set until the constructor's invalidateAll replaces it
	 * with 0x4.
	 */
	private long mDirtyFlags = -1L;
	private MainToolBar mToolbar;
	private SettingPresenter mPresenter;

	public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The 1 is the number of observed local fields; only the toolbar, at local id 0, is
		// watched for changes.
		super(bindingComponent, root, 1);
		final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.mboundView0 = (MainToolbarBinding)bindings[5];
		this.mboundView01 = (android.widget.LinearLayout) bindings[0];
		// mapBindings used these tags to find the views, and they are cleared once the views are
		// held.
		this.mboundView01.setTag(null);
		this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (android.widget.TextView) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);
		// listeners
		this.mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 1);
		// Field numbers and source ids don't line up in order: mCallback47 carries id 2 and
		// mCallback48 id 3, and executeBindings gives them to views 2 and 3.
		this.mCallback48 = new android.databinding.generated.callback.OnClickListener(this, 3);
		this.mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 2);
		this.mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 4);
		// Sets only the full-rebind bit, so the first executeBindings attaches the listeners and
		// passes the toolbar on.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, because 0x4 on its own passes both the listener check and
			// the toolbar mask 0x5.
			this.mDirtyFlags = 0x4L;
		}
		this.mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work still pending in the included toolbar counts as pending here too.
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch(variableId) {
			case 94 :
				setToolbar((MainToolBar) variable);
				break;
			case 72 :
				setPresenter((SettingPresenter) variable);
				break;
			// Unknown ids return false so the caller can tell that the variable is not part of
			// this layout.
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setToolbar(MainToolBar Toolbar) {
		// Registers the toolbar under local id 0, so change events from it come back through
		// onFieldChange.
		updateRegistration(0, Toolbar);
		this.mToolbar = Toolbar;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}
	public MainToolBar getToolbar() {
		return mToolbar;
	}
	public void setPresenter(SettingPresenter Presenter) {
		// The presenter is not observed, and no step in executeBindings checks bit 0x2, because
		// each click reads mPresenter when it happens.
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}
	public SettingPresenter getPresenter() {
		return mPresenter;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((MainToolBar) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
		// Only field id 0 marks the toolbar dirty; any other field id returns false and changes
		// nothing.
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
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Copying the flags and clearing them under the lock means a change made during
			// binding sets fresh bits for the next pass instead of being lost.
			mDirtyFlags = 0;
		}
		MainToolBar toolbar = mToolbar;
		com.velrivo.live.modules.user.mine.setting.SettingPresenter presenter = mPresenter;
		// 0x5 is the toolbar bit 0x1 or the full bit 0x4. For example, after only setPresenter the
		// flags are 0x2, and 0x2 & 0x5 is 0, so the toolbar is not passed again.
		if ((dirtyFlags & 0x5L) != 0) {
			this.mboundView0.setToolbar(toolbar);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Listeners are attached only on a full rebind; they never need replacing, because
			// they look up the presenter on each click.
			this.mboundView1.setOnClickListener(mCallback46);
			this.mboundView2.setOnClickListener(mCallback47);
			this.mboundView3.setOnClickListener(mCallback48);
			this.mboundView4.setOnClickListener(mCallback49);
		}
		// Runs the included toolbar's pending bindings now instead of leaving them for a later
		// pass.
		this.mboundView0.executePendingBindings();
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// Each case reads mPresenter once into a local and does nothing if it is null, so clicks
		// that come before setPresenter are dropped.
		switch(sourceId) {
			case 1: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.user.mine.setting.SettingPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.modifyPassword();
				}
				break;
			}
			case 3: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.user.mine.setting.SettingPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.toAboutQLive();
				}
				break;
			}
			case 2: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.user.mine.setting.SettingPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.questionComplaint();
				}
				break;
			}
			case 4: {
				// presenter != null
				boolean presenterJavaLangObjectNull = false;
				com.velrivo.live.modules.user.mine.setting.SettingPresenter presenter = mPresenter;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.logout();
				}
				break;
			}
		}
	}
	public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// These overloads use the default DataBindingComponent unless one is passed in.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.velrivo.live.R.layout.activity_setting, root, attachToRoot, bindingComponent);
	}
	public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, then goes through bind so the root tag is checked.
		return bind(inflater.inflate(com.velrivo.live.R.layout.activity_setting, null, false), bindingComponent);
	}
	public static ActivitySettingBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ActivitySettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the tag "layout/activity_setting_0"; any other view, including one
		// with no tag, throws.
		if (!"layout/activity_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivitySettingBinding(bindingComponent, view);
	}
}
