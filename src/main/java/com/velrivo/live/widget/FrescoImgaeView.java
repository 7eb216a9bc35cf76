package com.velrivo.live.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.velrivo.live.R;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.util.LogUtil;

public class FrescoImgaeView extends SimpleDraweeView {
    /**
     * This is read only inside the setters (through initView), so call setNeedPlaceHolder before a
     * load; setting it to false later does not remove a placeholder that is already installed.
     */
    private boolean isNeedPlaceHolder = true;
    public FrescoImgaeView(Context context) {
        super(context);
    }

    public FrescoImgaeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 初始化,按照实际情况,在不同的地方调用
     */
    private void initView() {
        if (isNeedPlaceHolder){
            //设置占位
            GenericDraweeHierarchy hierarchy=getHierarchy();
            hierarchy.setPlaceholderImage(R.drawable.jaizai, ScalingUtils.ScaleType.FIT_XY);
        }
    }
    /**
     * 是否需要在加载前占位
     */
    public void setNeedPlaceHolder(boolean value){
        isNeedPlaceHolder = value;
    }

    /** 调整URL地址,相对路径前补上文件服务器地址
     */
    private void adjustUrl(String url, StringBuilder stringBuilder){
        if (!url.contains(L.FILE_SERVER) && !url.contains("http://") && !url.contains("https://")){
            stringBuilder.insert(0,L.FILE_SERVER);
        }
    }
    /** 设置res://包名/资源ID 或 asset://包名/资源ID 形式的图片
     * @param type 资源类型
     * @param id 资源ID
     * */
    public void setImageResource(ResourceType type,int id){
        initView();
        String HEAD;
        if (type!=ResourceType.ASSET) {
            HEAD = "res://com.iqtogether/";
        } else {
            HEAD = "asset://com.iqtogether/";
        }
        Uri uri= Uri.parse(HEAD+id);
        setImageURI(uri);
    }

    /**
     * 原图路径
     */
    public void setImageUrl(String url){
        initView();
        // A null url is ignored, so whatever image was loaded before stays on screen.
        if (url!=null){
            StringBuilder stringBuilder = new StringBuilder(url);
            adjustUrl(url,stringBuilder);
            Log.e("2017/6/2 0002","setImageUrl(FrescoImgaeView.java:83)-->>"+stringBuilder.toString());
            setImageURI(Uri.parse(stringBuilder.toString()));
        }
    }
    /**
     * 设置图片路径
     * @param imgPath 原图路径
     * @param w 宽
     * @param h 高
     * @param isCircle 是否是圆形图片
     */
    public void setImageUrl(String imgPath, int w, int h, boolean isCircle) {
        initView();
        StringBuilder stringBuilder = new StringBuilder(imgPath);
        if (!imgPath.contains("res://com.iqtogether/") && !imgPath.contains("asset://com.iqtogether/")){
            stringBuilder.append('@').append(w).append("w_").append(h).append("h.png");
            if (isCircle){
                stringBuilder.append("|100-1ci.png");
            }
            adjustUrl(imgPath,stringBuilder);
        }
        LogUtil.e("imgPath="+stringBuilder.toString());
        setImageURI(Uri.parse(stringBuilder.toString()));
    }
    /**
     * 设置头像
     * @param avatarPath 图片路径
     * @param w 宽 px
     * @param h 高 px
     * @param isCircle 是否是圆形图片
     */
    public void setAvatar(String avatarPath, int w, int h, boolean isCircle) {
        initView();
        // Unlike setImageUrl, this overload never calls adjustUrl, so a relative avatar path is
        // not prefixed with the file server; a null path throws here.
        StringBuffer stringBuffer = new StringBuffer(avatarPath);
        if (!avatarPath.contains("res://com.iqtogether/") && !avatarPath.contains("asset://com.iqtogether/")){
            stringBuffer.append('@').append(w).append("w_").append(h).append("h.png");
            if (isCircle){
                stringBuffer.append("|100-1ci.png");
            }
        }
        setImageURI(Uri.parse(stringBuffer.toString()));
    }
    /**
     * 设置头像
     * @param avatarPath 图片路径
     * @param isCircle 是否是圆形图片
     */
    public void setAvatar(String avatarPath, boolean isCircle) {
        initView();
        if (avatarPath!=null){
            StringBuilder stringBuilder = new StringBuilder(avatarPath);
            if (!avatarPath.contains("res://com.iqtogether/") && !avatarPath.contains("asset://com.iqtogether/")){
                // The size is fixed at 100x100 rather than taken from parameters.
                stringBuilder.append("@").append("100w_100h.png");
                if (isCircle){
                    stringBuilder.append("|100-1ci.png");
                }
            }
            setImageURI(Uri.parse(stringBuilder.toString()));
        }
    }
    /**
     * 监听图片加载状态
     * @param avatarPath 图片路径
     * @param listener 加载完成监听器
     */
    public void setAvatar(String avatarPath, final Listener listener) {
        initView();
        if (avatarPath!=null){
            StringBuilder str=new StringBuilder(avatarPath);
            if (!avatarPath.contains("res://com.iqtogether/") && !avatarPath.contains("asset://com.iqtogether/")){
                // This overload adds the size suffix but never the circle suffix.
                str.append("@").append("100w_100h.png");
            }
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>(){
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    // The listener is called without a null check, so it must be non-null by the
                    // time loading ends.
                    listener.onComplete();
                }
                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    com.tencent.mm.sdk.platformtools.Log.e("FrescoImage",id);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    listener.onError(id,throwable.toString());
                }
            };
            // Building a controller directly is what allows attaching the listener; it replaces
            // any controller set by an earlier load on this view.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(str.toString()))
                    .build();
            setController(controller);
        }
    }
    /**
     * 图片加载的监听器
     */
    public interface Listener {
        void onProgress(int progress);
        void onError(String id, String error);
        void onComplete();
    }
    /**
     * 原图的类型
     */
    public enum ResourceType{
        /**
         * drawable-mipmap 里的位图
         */
        MIPMAP,
        /**
         * drawable 里的图片和 xml (shape,layer 等等)
         */
        DRAWABLE,
        /**
         * raw 目录里面的 mp3/mp4 等资源/其他资源
         */
        RAW,
        /**
         * asset 目录里面的 mp3/mp4 等资源 /其他资源
         */
        ASSET
    }
}
