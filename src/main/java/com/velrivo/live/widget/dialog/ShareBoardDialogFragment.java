/*
 * A share panel that reads its settings from the fragment arguments and picks a layout by
 * orientation. onCreateView calls initData on the arguments, sets the window animation and layout,
 * then initDialogFragmentStyle and initView. A click on a platform button builds a ShareManager
 * request in share and then dismisses the panel.
 */
package com.velrivo.live.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.manager.ShareManager;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.FrescoImgaeView;

public class ShareBoardDialogFragment extends LiveBaseDialogFragment implements View.OnClickListener {

    /*分享类型*/
    private int mType;
    private String liveId, imageUrl, url, title, describe;
    private int imageType = ShareManager.IMAGE_TYPE_URL;
    /*分享标识*/
    private long stamp = -1;
    private boolean showImage = true;

    private int orientation = Configuration.ORIENTATION_PORTRAIT;


    private void initData(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt("type");
            liveId = bundle.getString("liveId");
            imageUrl = bundle.getString("imageUrl");
            url = bundle.getString("url");
            title = bundle.getString("title");
            describe = bundle.getString("describe");
            imageType = bundle.getInt("imageType");
            showImage = bundle.getBoolean("showImage", true);

            // The stamp is set once per instance, with -1 meaning not yet set. A re-created view
            // therefore keeps the same tag, and every share from this panel carries it.
            if (stamp == -1) {
                stamp = System.currentTimeMillis();
            }

            LogUtil.e(getClass().getName() + "     " + bundle.getInt("orientation", -1));
            // A value of -1 means the argument is absent, so the orientation from setOrientation
            // or the portrait default is kept.
            if (bundle.getInt("orientation", -1) != -1) {
                orientation = bundle.getInt("orientation", -1);
            }
        }
    }

    /**
     * Must be called before onCreateView, and an orientation passed in the arguments overrides it.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData(getArguments());

        View rootView = null;
        // Portrait uses the bottom slide-in and share_dialog. Any other value uses the right
        // slide-in and vertical_share_dialog.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
            rootView = inflater.inflate(R.layout.share_dialog, container, false);
        } else {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_right_anim);
            rootView = inflater.inflate(R.layout.vertical_share_dialog, container, false);
        }
        // Any touch that reaches the root closes the panel and is consumed, while taps on buttons
        // with click listeners are handled by those buttons first.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        initDialogFragmentStyle();
        initView(rootView);
        return rootView;
    }

    private void initDialogFragmentStyle() {
        // Both orientations use a full-width window with wrapped height, pinned to the bottom.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.share_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.share_wx).setOnClickListener(this);
        rootView.findViewById(R.id.share_pyq).setOnClickListener(this);
        rootView.findViewById(R.id.share_qq).setOnClickListener(this);
        rootView.findViewById(R.id.share_qqkj).setOnClickListener(this);
        // The preview shows only for image shares with showImage set, loaded at 324 × 216 dp, and
        // it is hidden otherwise.
        if (mType == ShareManager.SHARE_TYPE_IMAGE && showImage) {
            rootView.findViewById(R.id.share_image).setVisibility(View.VISIBLE);
            ((FrescoImgaeView) rootView.findViewById(R.id.share_image))
                    .setImageUrl(imageUrl,
                            ViewUtil.convertDpToPixel(324),
                            ViewUtil.convertDpToPixel(216), false);
        }else{

            rootView.findViewById(R.id.share_image).setVisibility(View.GONE);
        }
    }

    private void share(int platform) {
        ShareManager shareManager = new ShareManager();

        LogUtil.e("201612191335 : " + liveId + ", " + stamp + ",shareType:" + mType + "platform : " + platform);

        // An image share needs only imageUrl. A web page share needs title, url and imageUrl,
        // while describe may be null. Anything else, including an unknown type, only shows the
        // share_error toast.
        if (mType == ShareManager.SHARE_TYPE_IMAGE && imageUrl != null) {
            shareManager.setShareType(ShareManager.SHARE_TYPE_IMAGE)
                    .setPlatform(platform)
                    .setImageType(imageType)
                    .setShareImageUrl(imageUrl)
                    .setShareTag(liveId, stamp)
                    .share(getActivity());
        } else if (mType == ShareManager.SHARE_TYPE_WEBPAGE && title != null && url != null && imageUrl != null) {
            shareManager.setShareType(ShareManager.SHARE_TYPE_WEBPAGE)
                    .setPlatform(platform)
                    .setWebPageContent(title, describe, url, imageUrl)
                    .setShareTag(liveId, stamp)
                    .share(getActivity());
        } else {
            ToastUtil.toast(R.string.share_error);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.share_cancel) {
            dismissAllowingStateLoss();

        } else if (i == R.id.share_wx) {
            // The panel closes right after the request is passed on, whether or not the share
            // could be started.
            share(ShareManager.PLATFORM_WX);
            dismissAllowingStateLoss();
        } else if (i == R.id.share_pyq) {
            share(ShareManager.PLATFORM_WX_TIME);
            dismissAllowingStateLoss();

        }
    }
}
