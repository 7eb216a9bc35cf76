/*
 * Collects share parameters (platform, content kind, image location, web page text, and an id plus
 * stamp) through chainable setters, then share dispatches on them. WeChat targets load a bitmap,
 * either by download or from local disk, while a progress dialog is shown. The bitmap is scaled
 * into a thumbnail, sent as a SendMessageToWX request, and the share is then reported to the
 * server by id. QQ targets hand the URLs to the Tencent SDK in a Bundle. init must run first so
 * the tencent instance exists, setImageType must precede setShareImageUrl because URL prefixing
 * depends on it, and flushCache resets the fields so one instance can be reused.
 */
package com.velrivo.live.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.tinker.util.SampleApplicationContext;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.rx.RxFileDownload;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.MMApplicationContext;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 功能说明：分享manager
 * 1、支持微信好友分享
 * 2、支持微信朋友圈分享
 * 3、支持图片分享和网页分享
 * 4、支持单独分享本地储存图片。
 *
 * 示例
 * 分享图片
 *  new ShareManager().setShareTag("1", System.currentTimeMillis()).setShareType(ShareManager.SHARE_TYPE_IMAGE)
 *      .setPlatform(ShareManager.PLATFORM_WX).setShareImageUrl("/files/images/EE758005EE5085C6C4D83DB61AED7C09")
 *      .share(this);
 * 分享网页
 *  new ShareManager().setShareTag("1", System.currentTimeMillis()).setShareType(ShareManager.SHARE_TYPE_WEBPAGE)
 *      .setPlatform(ShareManager.PLATFORM_WX).setWebPageContent("title", "summary", "targetUrl", "imageUrl")
 *      .share(this);
 */
public class ShareManager {
    //微信appId
    public String wxAppId;
    //qqAppId
    public String qqAppId;
    //平台
    public int platform;
    //分享类型
    public int share_type;
    //分享图片公共服务器资源url和本地存储资源url
    public String imageUrl;
    //跳转的链接
    public String targetUrl;
    //标题
    public String title;
    //简介
    public String summary;
    //分享标识
    public String id;
    //图片类型
    public int imageType = IMAGE_TYPE_URL;
    //时间标识,资源标识使用
    public long stamp;
    //WeakReference<Activity>
    private WeakReference<Activity> activityWeakReference;
    //dialog
    private ProgressAnimAlert progressAnimAlert;
    //下载订阅
    private Subscription downloadSubscription;
    //微信分享接口
    public IWXAPI iwxapi;
    //QQ分享接口
    public Tencent tencent;
    //平台
    public static final int PLATFORM_WX = 0x1000;
    /**
     * The two WeChat platforms differ only in the scene chosen for the request: timeline for this
     * value, one-to-one session for PLATFORM_WX.
     */
    public static final int PLATFORM_WX_TIME = 0x1001;
    public static final int PLATFORM_QQ = 0x1010;
    public static final int PLATFORM_QQ_ZONE = 0x1011;
    //分享内容类型
    public static final int SHARE_TYPE_IMAGE = 0x2001;
    /**
     * share dispatches on these two values; any other share_type, such as the -1 set by
     * flushCache, makes share do nothing.
     */
    public static final int SHARE_TYPE_WEBPAGE = 0x2000;
    //图片url类型(服务器图片并且需要下载)
    public static final int IMAGE_TYPE_URL = 0x0001;
    //图片为本地本地储存图片
    public static final int IMAGE_TYPE_LOCAL = 0x002;

    public String getQqAppId() {
        return qqAppId;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * SDK初始化
     *
     * @param context .
     */
    public void init(Context context) {
        try {
            // App ids come from the manifest meta-data; if the package has no meta-data, the
            // NullPointerException is caught and both ids stay null.
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(MMApplicationContext.getPackageName(), PackageManager.GET_META_DATA);
            wxAppId = app.metaData.getString("wx_app_id");
            qqAppId = app.metaData.getString("qq_app_id");
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            // A NullPointerException here is caught and leaves tencent null, so QQ shares need
            // init to have succeeded.
            tencent = Tencent.createInstance(qqAppId, App.getLiveApplicationContext());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        iwxapi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        iwxapi.registerApp(wxAppId);
    }

    /**
     * 设置分享平台
     *
     * @param platform .
     * @return .
     */
    public ShareManager setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    /**
     * 分享类型
     *
     * @param share_type .
     * @return .
     */
    public ShareManager setShareType(int share_type) {
        this.share_type = share_type;
        return this;
    }

    /**
     * 设置分享网页内容
     *
     * @param title     标题
     * @param summary   简介
     * @param targetUrl 点击跳转的链接
     * @param imageUrl  图片url
     * @return .
     */
    public ShareManager setWebPageContent(String title, String summary, String targetUrl, String imageUrl) {
        this.title = title;
        // A null summary is stored as an empty string, while title and targetUrl are stored
        // exactly as given.
        this.summary = summary == null ? "" : summary;
        this.targetUrl = targetUrl;
        // Goes through setShareImageUrl so the server prefix rule applies, using whatever
        // imageType is set at this moment.
        setShareImageUrl(imageUrl);
        return this;
    }

    /**
     * 分享图片url，非本地图片且未带文件服务器域名时加上L.FILE_SERVER
     *
     * @param imageUrl 图片url
     * @return .
     */
    public ShareManager setShareImageUrl(String imageUrl) {
        // A non-local URL that lacks the file server string gets it prepended, e.g.
        // "/files/images/x" becomes L.FILE_SERVER + "/files/images/x"; a null imageUrl throws here
        // on contains.
        if (!imageUrl.contains(L.FILE_SERVER) && imageType != IMAGE_TYPE_LOCAL) {
            this.imageUrl = L.FILE_SERVER + imageUrl;
        } else {
            this.imageUrl = imageUrl;
        }
        return this;
    }

    /**
     * 网络图片，imageUrl是网络图片加IMAGE_TYPE_URL;本地图片是IMAGE_TYPE_LOCAL。
     * @param imageType .
     * @return .
     */
    public ShareManager setImageType(int imageType) {
        this.imageType = imageType;
        return this;
    }

    /**
     * 分享标识id
     *
     * @param id    id
     * @param stamp 时间标识
     * @return .
     */
    public ShareManager setShareTag(String id, long stamp) {
        this.id = id;
        this.stamp = stamp;
        return this;
    }

    /**
     * 分享
     *
     * @param activity .
     */
    public void share(Activity activity) {
        // Only a weak reference is kept; the WeChat paths later read it for the progress dialog
        // and the API instance.
        activityWeakReference = new WeakReference<>(activity);
        if (share_type == SHARE_TYPE_IMAGE) {
            LogUtil.e(getClass().getName() + " shareImage");
            // Image shares are sent only to the two WeChat platforms; every other platform gets an
            // error toast.
            if (platform == PLATFORM_WX || platform == PLATFORM_WX_TIME) {
                shareImage();
            } else {
                ToastUtil.toast(R.string.share_error);
                dismissDialog();
            }
        } else if (share_type == SHARE_TYPE_WEBPAGE) {
            shareWebPage();
        }
    }

    private void shareWebPage() {
        if (platform == PLATFORM_WX_TIME || platform == PLATFORM_WX) {
            // A separate API instance is created here just to check that the client is installed
            // and to send the request.
            IWXAPI api = WXAPIFactory.createWXAPI(activityWeakReference.get(), "YOUR_WX_APP_ID");
            if (!api.isWXAppInstalled()) {
                dismissDialog();
                ToastUtil.toast("您未安装微信客户端");
            } else {
                try {
                    // The image is cached as IMAGE_FILEDIR/<id><stamp>, e.g. id "1" with stamp 42
                    // gives the file name "142".
                    downloadSubscription = RxFileDownload.download(imageUrl, L.IMAGE_FILEDIR.getAbsolutePath() + File.separator + id + stamp, false)
                            .doOnSubscribe(() -> {
                                // The dialog is created once and reused across shares; dismissing
                                // it unsubscribes whatever subscription the field holds at that
                                // time, which cancels an unfinished load.
                                if (progressAnimAlert == null) {
                                    progressAnimAlert = new ProgressAnimAlert(activityWeakReference.get());
                                    progressAnimAlert.setOnDismissListener(dialogInterface -> downloadSubscription.unsubscribe());
                                }
                                LogUtil.e("201612191510: " + Thread.currentThread().getName());
                                progressAnimAlert.show();
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bmp -> {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = targetUrl;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = title;
                                msg.description = summary;
                                // The thumbnail is 100x100; the full bitmap is recycled right
                                // after scaling, so it must not be used past this point.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                                bmp.recycle();
                                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = platform == PLATFORM_WX_TIME ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);

                                // The share is recorded once the request is handed to WeChat, not
                                // when the user confirms, and only then is the dialog dismissed.
                                recordShare();
                                dismissDialog();
                            }, throwable -> {
                                throwable.printStackTrace();
                                ToastUtil.toast(R.string.share_error);
                                dismissDialog();
                            });
                } catch (Exception e) {
                    ToastUtil.toast(R.string.share_error);
                    dismissDialog();
                    e.printStackTrace();
                }
            }
        } else if (platform == PLATFORM_QQ) {
            Bundle params = new Bundle();
            // The activity given to the SDK is SampleApplicationContext.context, not the one
            // passed to share; all three listener callbacks are empty, so QQ results are ignored
            // and no share is recorded.
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            params.putString("imageUrl", imageUrl);
            params.putString("appName", "Q学友慧眼");
            tencent.shareToQQ((Activity) SampleApplicationContext.context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else if (platform == PLATFORM_QQ_ZONE) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            params.putString("imageUrl", imageUrl);
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            // Putting the list under the same key replaces the single string put above, so the
            // Bundle carries only the list form of imageUrl.
            params.putStringArrayList("imageUrl", imageUrls);
            tencent.shareToQzone((Activity) SampleApplicationContext.context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Does nothing when no dialog exists yet, e.g. when the WeChat client check fails before any
     * load starts.
     */
    private void dismissDialog() {
        if (progressAnimAlert != null) {
            progressAnimAlert.dismiss();
        }
    }

    private void shareImage() {
        if (platform == PLATFORM_WX_TIME || platform == PLATFORM_WX) {
            IWXAPI api = WXAPIFactory.createWXAPI(activityWeakReference.get(), "YOUR_WX_APP_ID");
            if (!api.isWXAppInstalled()) {
                dismissDialog();
                ToastUtil.toast("您未安装微信客户端");
            } else {
                try {
                    // Emits imageUrl once; flatMap then picks the bitmap source from imageType,
                    // reading from local disk for IMAGE_TYPE_LOCAL and downloading otherwise.
                    downloadSubscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(imageUrl))
                            .doOnSubscribe(() -> {
                                if (progressAnimAlert == null) {
                                    progressAnimAlert = new ProgressAnimAlert(activityWeakReference.get());
                                    progressAnimAlert.setOnDismissListener(dialog -> {
                                        // downloadSubscription is assigned only after subscribe
                                        // returns, so on the first share it can still be null if
                                        // the dialog is dismissed during subscription.
                                        if (downloadSubscription != null) {
                                            downloadSubscription.unsubscribe();
                                        }
                                    });
                                }
                                progressAnimAlert.show();
                            })
                            .flatMap((Func1<String, Observable<Bitmap>>) s -> {
                                if (imageType == IMAGE_TYPE_LOCAL) {
                                    //从本地获取图片
                                    return ImageUtil.rxGetBitmapFromDisk(imageUrl);
                                }
                                //下载图片
                                return RxFileDownload.download(imageUrl, L.IMAGE_FILEDIR.getAbsolutePath() + File.separator + id + stamp, false);
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bmp -> {
                                WXImageObject imgObj = new WXImageObject(bmp);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;
                                // The image-share thumbnail is 108x150, unlike the 100x100 used
                                // for web pages.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 108, 150, true);
                                bmp.recycle();
                                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                req.scene = platform == PLATFORM_WX_TIME ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);

                                recordShare();
                                dismissDialog();
                            }, throwable -> {
                                // Unlike the web page path, the error is only shown as a toast and
                                // its stack trace is not printed.
                                ToastUtil.toast(R.string.share_error);
                                dismissDialog();
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }
        } else if (platform == PLATFORM_QQ) {
            Bundle params = new Bundle();
            // This branch passes a local image path under the key imageLocalUrl, with request type
            // 5 and cflag 1.
            params.putString("imageLocalUrl", imageUrl);
            params.putString("appName", "Q学友慧眼");
            params.putInt("req_type", 5);
            params.putInt("cflag", 1);
            tencent.shareToQQ((Activity) SampleApplicationContext.context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void recordShare() {
        // Sends the share id to the server; success is only logged, and failures go to
        // HttpErrorAction1 with both flags false.
        LiveHttpMethods.recordShare(id).subscribe(stringHttpResult -> LogUtil.e("recordShare : " + stringHttpResult.toString()), new HttpErrorAction1(false, false));
    }

    /**
     * 清理缓存
     */
    public void flushCache() {
        // Leaves the app ids, iwxapi and tencent untouched so init need not be repeated.
        title = null;
        imageUrl = null;
        summary = null;
        targetUrl = null;
        // -1 matches no platform or share type, so share does nothing until the setters are called
        // again.
        platform = -1;
        share_type = -1;
        id = null;
        stamp = -1;
        // Dropping the dialog makes the next share create a new one bound to its own activity.
        progressAnimAlert = null;
        imageType = IMAGE_TYPE_URL;
    }

    private String buildTransaction(final String type) {
        // Makes each request's transaction distinct by appending the current millisecond clock to
        // the type, e.g. "img" followed by that number; a null type yields the clock value alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
