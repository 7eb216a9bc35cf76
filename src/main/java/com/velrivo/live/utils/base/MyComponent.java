/*
 * Supplies the binding adapters behind the custom android: attributes in the app's layouts: image
 * loading from a URL or a file, icons picked from L's live status and landscape codes, a blurred
 * avatar, resource-based colors, backgrounds and images, and simple width and gravity setters. The
 * adapters are instance methods, so the binding runtime reaches them through getMyComponent.
 * Adapters taking a resource id pass it through isValidRes first, so an id of 0 leaves the view
 * untouched.
 */
package com.velrivo.live.utils.base;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.databinding.DataBindingComponent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.App;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.rx.RxFileDownload;
import com.velrivo.live.utils.util.BlurImage;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.widget.FrescoImgaeView;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class MyComponent implements DataBindingComponent {

    /**
     * A null or empty URL leaves whatever image the view already shows.
     */
    @BindingAdapter("android:imageUrl")
    public void setImage(FrescoImgaeView view, String url) {
        if (!TextUtils.isEmpty(url)) {

            view.setImageUrl(url);
        }
    }

    /**
     * Works like setImage, but turns the placeholder off before loading.
     */
    @BindingAdapter("android:imageUrlN")
    public void setImageNoPlaceHodler(FrescoImgaeView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.setNeedPlaceHolder(false);
            view.setImageUrl(url);
        }
    }

    /**
     * className must be a fully qualified class name; if the class cannot be found, the error is
     * printed and nothing is started.
     */
    @BindingAdapter("android:startActivity")
    public void startActivity(View view, String className) {
        try {
            Class<?> cls = Class.forName(className);
            Intent intent = new Intent(view.getContext(), cls);
            view.getContext().startActivity(intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps L's live status codes to icons; 0X04 and any other unknown code fall to default and
     * show the same icon as STATUS_END_LIVE.
     */
    @BindingAdapter("android:liveStatus")
    public void setLiveStatus(ImageView view, int status) {
        switch (status) {
            case 	L.STATUS_PREVIEW_LIVE:
                view.setImageResource(R.mipmap.direct_foreshow);
                break;
            case 	L.STATUS_LIVE_LIVE:
                view.setImageResource(R.mipmap.direct_direct);
                break;
            case 	L.STATUS_PREBACK_LIVE:
                view.setImageResource(R.mipmap.direct_playback_generated);
                break;
            case 	L.STATUS_END_LIVE:
                view.setImageResource(R.mipmap.direct_finish);
                break;
            case 	L.STATUS_PAUSE_LIVE:
                view.setImageResource(R.mipmap.direct_suspend);
                break;
            case 	L.STATUS_GENERATING_LIVE:
                view.setImageResource(R.mipmap.direct_generating);
                break;
            case 	L.STATUS_COMPLETE_LIVE:
                view.setImageResource(R.mipmap.direct_complete);
                break;
            case 	L.STATUS_ERROR_LIVE:
                view.setImageResource(R.mipmap.direct_error);
                break;
            default:
                view.setImageResource(R.mipmap.direct_finish);
                break;
        }
    }
    /**
     * Only codes 1 to 6 have a case; for example, LANDSCAPE_IMAGE_CAMERA_SHOW (7) matches none, so
     * the current image stays.
     */
    @BindingAdapter("android:landscape_image")
    public void setlandscapeimage(ImageView imageView,int status){
        switch (status){
            case L.LANDSCAPE_IMAGE_CHAT_NOR:
                imageView.setImageResource(R.mipmap.live_ico_interact);
                break;
            case L.LANDSCAPE_IMAGE_CHAT_CHOICE:
                imageView.setImageResource(R.mipmap.live_ico_interact_choice);
                break;
            case L.LANDSCAPE_IMAGE_QUESTION_NOR:
                imageView.setImageResource(R.mipmap.live_ico_quest);
                break;
            case L.LANDSCAPE_IMAGE_QUESTION_CHOICE:
                imageView.setImageResource(R.mipmap.live_ico_quest_choice);
                break;
            case L.LANDSCAPE_IMAGE_DOC_NOR:
                imageView.setImageResource(R.mipmap.live_ico_document);
                break;
            case L.LANDSCAPE_IMAGE_DOC_CHOICE:
                imageView.setImageResource(R.mipmap.live_ico_document_choice);
                break;
        }
    }




    /**
     * Applies to every binding expression that yields a ColorStateList where an int is expected,
     * and returns 0 whatever the colors are.
     */
    @BindingConversion
    static public int convertDrawableToColor(ColorStateList colorStateList) {
        return 0;
    }

    /**
     * The url only decides whether to run. The bitmap fetched is the current user's avatar from
     * AppHelper, saved in the cache directory under L.AVATAR_BLUR_IMAGE_FILENAME. Download and
     * blur errors are swallowed, leaving the view unchanged.
     */
    @BindingAdapter("android:blur")
    public void setBlurImage(final ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                RxFileDownload.download(AppHelper.getInstance().getUserInfo().getAvatar(),
                        App.getLiveApplicationContext().getCacheDir() + File.separator + L.AVATAR_BLUR_IMAGE_FILENAME,true).subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(final Bitmap temBitmap) {
                        try {

                            // The blurred bitmap is set on the main thread, where views must be
                            // touched. The downloaded bitmap is recycled in the completion
                            // callback, which Rx calls after onNext, so this happens after the
                            // blurred image is set, and not at all on error.
                            BlurImage.rxBlur(App.getLiveApplicationContext(),
                                    temBitmap)
                                    .observeOn(
                                            AndroidSchedulers
                                                    .mainThread())
                                    .subscribe(
                                            new Action1<Bitmap>() {

                                                @Override
                                                public void call(Bitmap updatedBitmap) {
                                                    view.setImageBitmap(updatedBitmap);
                                                }
                                            }, new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                }
                                            }, new Action0() {
                                                @Override
                                                public void call() {
                                                    temBitmap.recycle();
                                                }
                                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @BindingAdapter("android:srcByRes")
    public void setImageSrc(ImageView view, @DrawableRes int resId) {
        if(isValidRes(resId)) {
            view.setImageResource(resId);
        }
    }

    /**
     * A null bitmap is passed straight through and clears the image.
     */
    @BindingAdapter("android:srcByBitmap")
    public void setImageSrc(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter("android:textColorByRes")
    public void setTextColorByRes(TextView view, @ColorRes int resId) {
        if(isValidRes(resId)) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), resId));
        }
    }

    /**
     * Only 0 is rejected; the same test is applied both to resource ids and to the packed color in
     * setBackgroundByColor.
     */
    private boolean isValidRes(@ColorRes @DrawableRes int resId) {
        return resId != 0;
    }

    /**
     * colorId is a packed ARGB color, not a resource id; 0, which is fully transparent, is skipped
     * and leaves the old background in place.
     */
    @BindingAdapter("android:backgroundByColor")
    public void setBackgroundByColor(View view, @ColorInt int colorId) {
        if(isValidRes(colorId)) {
            view.setBackground(new ColorDrawable(colorId));
        }
    }

    @BindingAdapter("android:backgroundByDrawable")
    public void setBackgroundByDrawable(View view, @DrawableRes int resId) {
        if(isValidRes(resId)) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), resId));
        }
    }

    /**
     * Despite the attribute name, this sets the image source, not the view background.
     */
    @BindingAdapter("android:backgroundByRes")
    public void setBackgroundByRes(ImageView view, @DrawableRes int resId) {
        if(isValidRes(resId)) {
            view.setImageResource(resId);
        }
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams, or the cast fails. width is in
     * pixels, or MATCH_PARENT or WRAP_CONTENT. requestLayout is needed because editing the params
     * in place does not trigger a new layout.
     */
    @BindingAdapter("android:widthInRelative")
    public void setWidthInRelative(View view, int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        layoutParams.width = width;
        view.requestLayout();
        LogUtil.e("width="+width);
    }

    @BindingAdapter("android:gravityInTextView")
    public void setGravityInTextView(TextView view, int gravity) {
        view.setGravity(gravity);
    }

    /**
     * Decodes on the calling thread; if the file can't be decoded, decodeFile returns null and the
     * image is cleared. A null path leaves the view as it is.
     */
    @BindingAdapter("android:filePathImageView")
    public void setImageFileBitmap(ImageView imageView, String filePath) {
        if(filePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Called by the binding runtime to get the object whose instance adapters it invokes; each
     * call makes a new instance, and the class holds no state.
     */
    @Override
    public MyComponent getMyComponent() {
        return new MyComponent();
    }
}
