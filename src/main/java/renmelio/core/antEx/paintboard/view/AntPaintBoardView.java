/*
 * Shows a large background image in a custom view that can be zoomed, panned and rotated, with an
 * annotation layer and a stroke path painted on top. Two helper event objects handle decoding
 * higher-detail regions of the image file and writing the bitmap to storage. The shared
 * mDrawMatrix maps bitmap pixels to view pixels for the background, the decoded regions and the
 * annotation layer. updateBitmapMatrix sets a fit-to-view matrix, showContentSync zooms to a given
 * bitmap region, and checkMatrixBounds keeps the image centred or against the edges. After
 * animations end, _sendSynchrRect turns the visible area back into bitmap coordinates and reports
 * it to the listener.
 */
package renmelio.core.antEx.paintboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AntPaintBoardView extends View implements AntPaintBoardViewKit {
    /**
     * Callback for a listener set with setImageZoomViewListener; it gets the visible bitmap region
     * in bitmap pixels and each size change of this view.
     */
    public interface IImageZoomViewListener {
        /** 发送同步区域 */
        void IImageZoomViewListener_sendSynchrRect(Rect rect);
        /** View尺寸变化 */
        void IImageZoomViewListener_OnViewSizeChanged(int w, int h, int oldw, int oldh);
    }

    /** 控制缩放和拖动 */
    private Matrix mDrawMatrix = new Matrix();
    /** Loading图片的矩阵 */
    private Matrix mLoadingMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, so every caller receives this same instance, overwritten on each
     * call.
     */
    private final RectF mDisplayRect = new RectF();

    /** 解码事件 */
    private AntPaintBoardDecoderEvent   mDecoderEvent = null;
    /** 保存图片事件 */
    private AntPaintBoardSaveBitmapEvent mSaveBitmapEvent = null;

    /** 背景图片 */
    private Bitmap mBitmapBackground = null;
    /** 标注图片 */
    private Bitmap mBitmapAnnotation = null;
    /** Loading图片 */
    private Bitmap mBitmapLoading = null;
    /** 本地绘制路径 */
    private Path mPathSelf = null;
    /** 画笔 */
    private Paint  mPaintOnScreen ;

    /** View的宽 */
    private int mnViewWidth = 0;
    /** View的高 */
    private int mnViewHeight = 0;

    /** 背景图片的宽 */
    private int mnBitmapWidth = 0;
    /** 背景图片的高 */
    private int mnBitmapHeight = 0;
    /**
     * Sample size of the background bitmap; it is passed to the decoder on every decode and draw,
     * and multiplies the maximum zoom by 4.
     */
    private int mnInSampleSize = 1;

    /** 最小缩放比例，用以控制宽高同时缩放 */
    private float mMinScale = 1.0f;
    /** 最大缩放比例，用以控制宽高同时缩放 */
    private float mMaxScale = 1.0f;
    /** View宽度与图片宽度之比 */
    private float mMateWidthScale = 1.0f;
    /** View高度与图片高度之比 */
    private float mMateHeightScale = 1.0f;
    /**
     * Scratch buffer for getValue; each call overwrites it.
     */
    private final float[] 				mMatrixValues = new float[9];

    /**
     * Edge flags in the order left, top, right, bottom; an entry is true when that edge of the
     * image is inside the view or centred, as set by checkMatrixBounds.
     */
    private boolean[]                   mOutOfBorder = new boolean[4];

    private IImageZoomViewListener      mListener = null;

    /** 描述是否是标注模式 */
    private boolean                     mbAnnotationMode = false;
    /** 旧的文档显示区域，用于View大小变化时，将文档区域限定回旧文档区域*/
    private Rect                        mRectOld = null;
    /** 当前旋转角度，0、90、180、270度中选择*/
    private int                         mnCurrentRotation = 0;
    /**
     * Makes sure the parent layout listener in onSizeChanged is registered once only.
     */
    private boolean                     mbHasParentViewMonitored = false;
    /**
     * Last parent size seen by that listener; starting at 0 lets the first nonzero layout apply
     * the rotation.
     */
    private int                         mnOldParentWidth = 0;
    private int                         mnOldParentHeight = 0;

    /**
     * 构造方法
     * @param context   上下文
     */
    public AntPaintBoardView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     * @param context   上下文
     * @param attrs     XML attrs属性
     */
    public AntPaintBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both helpers get a reference to this view, so they can read its matrix and bitmaps.
        mDecoderEvent = new AntPaintBoardDecoderEvent(this);
        mSaveBitmapEvent = new AntPaintBoardSaveBitmapEvent(context, this);
    }

    @Override
    public void setBackgroundBitmap(final Bitmap bitmap, final String picPath, int sampleSize)
    {
        // Clears the saved region so a later size change does not reapply a region from the
        // previous image.
        mRectOld = null;
        mDrawMatrix.reset();
        mBitmapBackground = bitmap;
        mnInSampleSize = sampleSize;
        mDecoderEvent.initDecoder(picPath, mnInSampleSize);
        if (null != mBitmapBackground) {
            mnBitmapWidth = mBitmapBackground.getWidth();
            mnBitmapHeight = mBitmapBackground.getHeight();
            // A null bitmap disables the view; the old bitmap size fields stay as they were.
            setEnabled(true);
        }
        else {
            setEnabled(false);
        }

        updateBitmapMatrix();

        // Any save still running for the previous bitmap is stopped before a new one may start.
        mSaveBitmapEvent.stopSaveBitmapToSD();

        // Saving starts only for an in-memory bitmap with no file path, and only while the view
        // has a parent.
        if (null != bitmap && TextUtils.isEmpty(picPath) && null != getParent()) {
            //没有图片路径时，开始将图片存到SD卡
            mSaveBitmapEvent.startToSaveBitmapToSD();
        }
    }

    public void setLoadingImage(Bitmap loadingBitmap) {
        mBitmapLoading = loadingBitmap;
        updateLoadingMatrix();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The save helper's lifetime follows window attachment; unInit in onDetachedFromWindow
        // undoes this.
        mSaveBitmapEvent.init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mSaveBitmapEvent.unInit();
    }

    @Override
    public void setAnnotationBitmap(Bitmap bitmap) {
        mBitmapAnnotation = bitmap;
    }

    @Override
    public Bitmap getBackgroundBitmap() {
        return mBitmapBackground;
    }

    @Override
    public Bitmap getAnnotationBitmap() {
        return mBitmapAnnotation;
    }

    @Override
    public void setBitmapRotation(int angle, boolean force) {
        // The angle is stored even when nothing changes, so the parent layout listener reapplies
        // it later.
        mnCurrentRotation = angle;

        // getRotation returns a float, which is compared with the int angle; force makes the
        // layout run again after the parent is resized. The parent must be a ViewGroup and layout
        // params must be set.
        if (getRotation() != angle || force) {
            ViewGroup.LayoutParams params = getLayoutParams();
            int parentW = ((ViewGroup)getParent()).getMeasuredWidth();
            int parentH = ((ViewGroup)getParent()).getMeasuredHeight();

            setRotation(angle);
            switch (angle) {
                case 0: {
                    params.width = parentW;
                    params.height = parentH;

                    if (getX() != 0) {
                        setX(0);
                        setY(0);
                    }
                } break;
                // For 90 and 270 the width and height are swapped, and the view is shifted so
                // that, turning about its centre, it covers the parent. Example: parent 1080x1920
                // gives size 1920x1080 at X -420, Y 420, so its centre lies at 540,960.
                case 90: {
                    params.width = parentH;
                    params.height = parentW;

                    setX((parentW-parentH)/2);
                    setY((parentH-parentW)/2);
                } break;
                case 180: {
                    params.width = parentW;
                    params.height = parentH;

                    setX(0);
                    setY(0);
                } break;
                case 270: {
                    params.width = parentH;
                    params.height = parentW;

                    setX((parentW-parentH)/2);
                    setY((parentH-parentW)/2);
                } break;
            }
            // These are set before layout runs, so later math already uses the new size; an angle
            // not in the switch keeps the old params.
            mnViewWidth = params.width;
            mnViewHeight = params.height;
            setLayoutParams(params);
        }
    }

    @Override
    public Matrix getBitmapMatrix() {
        return mDrawMatrix;
    }

    @Override
    public RectF getDisplayRect() {
        // Maps the full bitmap bounds through the draw matrix to get the image's rectangle in view
        // pixels.
        mDisplayRect.set(0, 0, getBackgroundBitmapWidth(), getBackgroundBitmapHeight());
        mDrawMatrix.mapRect(mDisplayRect);

        return mDisplayRect;
    }

    @Override
    public void invalidateView() {
        invalidate();
    }

    @Override
    public int getBackgroundBitmapWidth() {
        return mnBitmapWidth;
    }

    @Override
    public int getBackgroundBitmapHeight() {
        return mnBitmapHeight;
    }

    @Override
    public int getViewWidth() {
        return mnViewWidth;
    }

    @Override
    public int getViewHeight() {
        return mnViewHeight;
    }

    @Override
    public void setAnnotation(boolean isAnnotation) {
        mbAnnotationMode = isAnnotation;
    }

    @Override
    public boolean isAnnotation() {
        return mbAnnotationMode;
    }

    @Override
    public void setImageZoomViewListener(IImageZoomViewListener listener) {
        mListener = listener;
    }

    @Override
    public void showContentSync(Rect rect) {
        mRectOld = rect;
        mDrawMatrix.reset();

        float dValue = 1.0f;
        // Zoom at which the given region's width or height would equal the minimum scale times the
        // whole bitmap; used when the region is larger than the bitmap or in the height branch.
        float dMinValue_Height = mnBitmapWidth*1.0f*mMinScale / rect.width();
        float dMinValue_Width = mnBitmapHeight*1.0f*mMinScale / rect.height();

        float dScaleX = rect.width()*1.0f/mnViewWidth;
        float dScaleY = rect.height()*1.0f/mnViewHeight;
        // The relatively wider side of the region sets the zoom. In the width branch,
        // mMateWidthScale is viewWidth/bitmapWidth, so dValue becomes viewWidth/rect.width.
        // Example: view 1000x800, bitmap 2000x1600 and region 500,400,1500,1200 give dValue 1.0.
        if ( dScaleX >= dScaleY) {
            if ( rect.width() <= mnBitmapWidth+1) {
                dValue = mnBitmapWidth*1.0f/rect.width();
                dValue *= mMateWidthScale;
            }
            else{
                dValue = dMinValue_Height;
            }
        }
        else {
            if ( 0 == mnCurrentRotation || 180 == mnCurrentRotation) {
                dValue = dMinValue_Width;
            }
            else {
                dValue = mnBitmapHeight*1.0f/rect.height();
                dValue *= mMateHeightScale;
            }
        }

        // The zoom is kept within mMinScale and mMaxScale.
        if ( dValue > mMaxScale) {
            dValue = mMaxScale;
        }
        else if ( dValue < mMinScale) {
            dValue = mMinScale;
        }

        mDrawMatrix.postScale(dValue, dValue);
        // Moves the region's top-left corner to the view origin; checkMatrixBounds then centres or
        // clamps the result.
        float dx = rect.left*dValue;
        float dy = rect.top*dValue;
        mDrawMatrix.postTranslate(-dx, -dy);

        checkMatrixBounds(true);

        mDecoderEvent.decodeBitmap(mnInSampleSize);

        invalidateView();
    }


    @Override
    public void allAnimationIsFinished() {
        // Decodes detail for the final matrix, then reports the visible region.
        mDecoderEvent.decodeBitmap(mnInSampleSize);
        invalidateView();
        _sendSynchrRect();
    }

    @Override
    public void drawPathOnScreen(Path drawPath, Paint drawPaint) {
        mPaintOnScreen = drawPaint;
        mPathSelf = drawPath;
        invalidateView();
    }

    @Override
    public boolean isBackgroundBitmapNull() {
        return (null == mBitmapBackground);
    }

    @Override
    public float getBitmapScale() {
        // Length of the first matrix column, so the value stays the scale factor even when the
        // matrix also rotates.
        return (float)Math.sqrt((float)Math.pow(getValue(mDrawMatrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getValue(mDrawMatrix, Matrix.MSKEW_Y), 2));
    }

    @Override
    public float getMinScale() {
        return mMinScale;
    }

    @Override
    public float getMaxScale() {
        return mMaxScale;
    }

    @Override
    public void setTemporaryPath(Path temporaryPath) {
        mPathSelf = temporaryPath;
        invalidateView();
    }

    private float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order: gray fill, then the background (or the loading image only when there is no
        // background), decoded detail, the annotation layer with the same matrix, and finally the
        // stroke path in view coordinates.
        canvas.drawColor(Color.GRAY);

        //绘制文档
        if (null != mBitmapBackground) {
            canvas.drawBitmap(mBitmapBackground , mDrawMatrix , null);
        }
        else if (null != mBitmapLoading) {
            canvas.drawBitmap(mBitmapLoading, mLoadingMatrix, null);
        }

        //绘制解码文档
        mDecoderEvent.drawDecoderBitmap(canvas, mnInSampleSize);

        //绘制标注
        if (null != mBitmapAnnotation) {
            canvas.drawBitmap(mBitmapAnnotation, mDrawMatrix, null);
        }

        //绘制本地笔迹
        if (null != mPathSelf) {
            canvas.drawPath(mPathSelf, mPaintOnScreen);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mnViewWidth = w;
        mnViewHeight = h;

        // The fit matrix is rebuilt for the new size, then the saved region is reapplied, so the
        // user keeps seeing the same part of the image.
        updateBitmapMatrix();
        updateLoadingMatrix();

        if (null != mRectOld) {
            showContentSync(mRectOld);
        }

        if ( null != mListener) {
            mListener.IImageZoomViewListener_OnViewSizeChanged(w, h, oldw, oldh);
        }

        if (!mbHasParentViewMonitored) {
            mbHasParentViewMonitored = true;
            ((ViewGroup)getParent()).addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int width = right - left;
                    int height = bottom - top;

                    if (width != mnOldParentWidth || height != mnOldParentHeight) {
                        setBitmapRotation(mnCurrentRotation, true);

                        mnOldParentWidth = width;
                        mnOldParentHeight = height;
                    }
                }
            });
        }
    }

    public void onSaveBitmapFileNameChanged(String saveFileName) {
        mSaveBitmapEvent.setSaveBitmapFileName(saveFileName);
    }

    public void updateLoadingMatrix() {
        mLoadingMatrix.reset();

        if (null != mBitmapLoading) {
            // Uses the real laid-out size, not the mnView fields, and centres the loading image
            // with integer halves and no scaling.
            int vW = getWidth();
            int vH = getHeight();

            int bW = mBitmapLoading.getWidth();
            int bH = mBitmapLoading.getHeight();

            mLoadingMatrix.postTranslate((vW - bW)/2, (vH - bH)/2);
        }
    }

    public void updateBitmapMatrix() {
        mDrawMatrix.reset();
        int vW = getViewWidth();
        int vH = getViewHeight();

        // Without a view size or a bitmap the matrix stays at identity and the scale limits are
        // left unchanged.
        if ( 0 == vW || 1 == vH || 0 == getBackgroundBitmapWidth()) {
            return;
        }

        int iiw = getBackgroundBitmapWidth();
        int iih = getBackgroundBitmapHeight();

        mMateWidthScale = vW*1.0f/iiw;
        mMateHeightScale = vH*1.0f/iih;

        // Fit-centre scale. Example: view 1080x1920 and bitmap 2160x1440 give 0.5, with
        // translation 0,600.
        float dValue = Math.min(mMateWidthScale, mMateHeightScale);
        mMinScale = dValue;
        // Above a fit scale of 4 the maximum equals the minimum, so no further zoom is allowed.
        if ( dValue <= 4 ) {
            mMaxScale = mnInSampleSize*4;
        }
        else {
            mMaxScale = mMinScale;
        }

        float dL = iiw * dValue / 2;
        float dT = iih * dValue / 2;

        mDrawMatrix.setScale(dValue, dValue);
        mDrawMatrix.postTranslate(vW / 2 - dL, vH / 2 - dT);
    }

    public boolean checkMatrixBounds(boolean bCheckVertical) {

        _initializeOutBorder();
        RectF rect = getDisplayRect();
        float fHeight = rect.height();
        float fWidth = rect.width();
        // 99999 marks that no shift is needed on that axis.
        float deltaX = 99999, deltaY = 99999;
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        if (fWidth < viewWidth) {
            // An image narrower than the view is centred. Example: view 1000, image width 600 at
            // left 100 gives deltaX 100, so the image lands at 200..800.
            deltaX = (viewWidth - fWidth)/2 - rect.left;
            mOutOfBorder[0] = mOutOfBorder[2] = true;
        }
        else {
            // An image wider than the view is pulled back so no gap shows at the left or right
            // edge.
            if (rect.left > 0)
                deltaX = -rect.left;
            else if (rect.right < viewWidth)
                deltaX = viewWidth - rect.right;

            // Small tolerances count an edge as touching despite float rounding.
            if ( (rect.right - viewWidth) <= 0.5 ) {
                mOutOfBorder[2] = true;
            }
            if ( rect.left >= -0.2 ) {
                mOutOfBorder[0] = true;
            }
        }

        if (fHeight < viewHeight) {
            // Equal to viewHeight/2 minus the image's centre y; it uses integer division of the
            // view height.
            deltaY = (viewHeight / 2) - rect.bottom + fHeight / 2;
            mOutOfBorder[1] = mOutOfBorder[3] = true;
        }
        else {
            if (rect.top > 0)
                deltaY = -rect.top;
            else if (rect.bottom < viewHeight)
                deltaY = viewHeight - rect.bottom;

            if ((viewHeight - rect.bottom) > -0.2) {
                mOutOfBorder[3] = true;
            }

            if (rect.top > -0.2 ) {
                mOutOfBorder[1] = true;
            }
        }

        // Scales back up to the minimum if zoom went below it; this runs even when no shift is
        // applied.
        if ( getBitmapScale() < mMinScale ) {
            mDrawMatrix.postScale(mMinScale/getBitmapScale(), mMinScale/getBitmapScale());
        }

        // When false, both deltas become zero, so the postTranslate below shifts by nothing.
        if ( !bCheckVertical) {
            deltaX = deltaY = 0;
        }

        if (deltaX != 99999 || deltaY != 99999) {
            mDrawMatrix.postTranslate((deltaX==99999) ? 0 : deltaX, (deltaY==99999) ? 0 : deltaY);
        }

        return true;
    }

    public boolean[] getOutBorder() {
        return mOutOfBorder;
    }

    private void _sendSynchrRect() {
        RectF rect = getDisplayRect();
        float dScale = getBitmapScale();
        Rect rectSynchr = new Rect();
        // Converts the visible area to bitmap pixels; an axis that fits in the view reports the
        // whole bitmap span. Example: scale 2, left -400 and view 1000 give 200..700.
        if ( rect.width() <= mnViewWidth) {
            rectSynchr.left = 0;
            rectSynchr.right = mnBitmapWidth;
        }
        else {
            rectSynchr.left = (int)Math.abs(rect.left/dScale);
            rectSynchr.right = (int)((Math.abs(rect.left) + mnViewWidth)/dScale);
        }

        if ( rect.height() <= mnViewHeight) {
            rectSynchr.top = 0;
            rectSynchr.bottom = mnBitmapHeight;
        }
        else {
            rectSynchr.top = (int)Math.abs(rect.top/dScale);
            rectSynchr.bottom = (int)((Math.abs(rect.top) + mnViewHeight)/dScale);
        }

        if ( mRectOld != rectSynchr && null != mListener) {
            mListener.IImageZoomViewListener_sendSynchrRect(rectSynchr);
        }
        // Saved so onSizeChanged can restore this region through showContentSync.
        mRectOld = rectSynchr;
    }

    private void _initializeOutBorder() {
        mOutOfBorder[0] = mOutOfBorder[1] = mOutOfBorder[2] = mOutOfBorder[3] = false;
    }

}
