/*
 * Blurs bitmaps with RenderScript's ScriptIntrinsicBlur, either synchronously through blur or on
 * an RxJava io thread through rxBlur. One RenderScript context is created lazily and held in a
 * static AtomicReference, so every call after the first reuses it. Both public blur overloads pass
 * false for the override and recycle flags, so they return a new ARGB_8888 bitmap and leave the
 * source untouched.
 */
package com.velrivo.live.utils.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.FloatRange;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BlurImage {
    /**
     * Holds the single shared RenderScript; it stays null until the first blur call creates it.
     */
    private static final AtomicReference<RenderScript> sRenderscript = new AtomicReference<>();

    public static Bitmap blur(Context context, Bitmap bitmap) {
        // The default radius is 12, inside the 0 to 25 range the private overload declares.
        return blur(context, bitmap, 12, false, false);
    }

    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        // ScriptIntrinsicBlur.setRadius accepts only values above 0 and up to 25, so callers must
        // keep radius in that range.
        return blur(context, bitmap, radius, false, false);
    }

    /**
     * 模糊图片方法
     *
     * @param context
     * @param bitmapOriginal   源bitmap
     * @param radius           模糊半径
     * @param overrideOriginal 是否覆盖源bitmap
     * @param recycleOriginal  是否回收源bitmap
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Bitmap blur(Context context, Bitmap bitmapOriginal,
                               @FloatRange(from = 0f, to = 25f) float radius, boolean overrideOriginal, boolean recycleOriginal) {
        Bitmap output = null;
        // A null or recycled source yields null instead of a blurred bitmap, and rxBlur passes
        // that null on to onNext.
        if (bitmapOriginal == null || bitmapOriginal.isRecycled())
            return null;
        RenderScript rs = sRenderscript.get();
        if (rs == null) {
            rs = RenderScript.create(context);
            // Another thread may have stored its instance first; keep that one and drop ours
            if (!sRenderscript.compareAndSet(null, rs) && rs != null) {
                rs.destroy();
            }
            rs = sRenderscript.get();
        }

        // The intrinsic is created for U8_4, four bytes per pixel, so a source in any other config
        // is first copied to ARGB_8888; an ARGB_8888 source is used directly.
        Bitmap input = bitmapOriginal.getConfig() == Bitmap.Config.ARGB_8888 ? bitmapOriginal
                : bitmapOriginal.copy(Bitmap.Config.ARGB_8888, true);
        output = overrideOriginal ? bitmapOriginal
                : Bitmap.createBitmap(bitmapOriginal.getWidth(), bitmapOriginal.getHeight(),
                Bitmap.Config.ARGB_8888);

        Allocation allIn = Allocation.createFromBitmap(rs, input);
        // The output allocation takes the input's type, so it has the same width, height and
        // element as the input and can be copied into a bitmap of the source's size.
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(allIn);
        scriptIntrinsicBlur.forEach(allOut);

        // Since the original image won't be used any more just recycle it if needed
        if (recycleOriginal && !overrideOriginal) {
            bitmapOriginal.recycle();
        }

        // Copy the output to the blurred bitmap
        allOut.copyTo(output);

        return output;
    }

    public static Observable<Bitmap> rxBlur(final Context context, final Bitmap bitmap) throws Exception {
        // The Observable is cold: each subscription runs blur again on an io scheduler thread,
        // emits exactly one item (possibly null) and then completes.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(blur(context, bitmap));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }
}
