/*
 * Handles touch on the paint board according to the current tool. Type 0 sends the touch to the
 * pinch and pan detectors, the pen and eraser types draw a live preview path in screen
 * coordinates, and other values leave the touch unhandled. A finished stroke is mapped back
 * through the inverse view matrix to background bitmap pixels, then divided by the stroke kit's
 * scale into page content coordinates before it is sent. DrawStrokeKit and DrawWBBgKit share the
 * view: the first draws strokes into a separate cache bitmap, the second paints placed pictures
 * straight onto a mutable whiteboard background. The caller must create the stroke cache before
 * redrawing old strokes. It must also set the background before createBgCacheContext, since
 * setBackground switches the picture kit off.
 */
package renmelio.core.antEx.paintboard.drawmodule.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntWBBgPicInfo;
import com.tb.conf.api.struct.ant.CTBAntObj;
import com.tb.conf.api.struct.ant.CTBAntObjText;

import java.util.ArrayList;
import java.util.List;

import tb.base.utils.TBSize;

import renmelio.core.ant.antmacro.EnumStrokeKind;
import renmelio.core.antEx.paintboard.drawmodule.interfacekit.DrawStrokeConfigKit;
import renmelio.core.antEx.paintboard.view.AntPaintBoardView;

/**
 * Draws on the paint board view. In select mode a touch zooms and pans the page; with the pen or
 * eraser a touch draws a stroke, which is sent to the conference on release and drawn once the
 * conference reports it back. Strokes are kept in a cache bitmap the size of the shown background.
 */
public class AntDrawModule implements DrawStrokeConfigKit, AntPaintBoardView.IImageZoomViewListener {

    public interface AntDrawModuleListener {
        /** The visible part of the page changed; the rect is in background bitmap pixels. */
        void AntDrawModule_sendSynchrRect(Rect backgroundBitMapRect);

        void AntDrawModule_isAnnotationModeChangedWhenStroking(int strokingTool, boolean annotationMode);
    }

    private final TBConfMgr mTbConfMgr;
    private final AntPaintBoardView mView;
    private final DrawStrokeKit mStrokeKit = new DrawStrokeKit();
    private final DrawWBBgKit mWBBgKit = new DrawWBBgKit();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mPanDetector;
    private AntDrawModuleListener mListener;
    /**
     * Tool id; 0 means select mode, which pans and zooms, and setAnnotation is told whether it is
     * anything else.
     */
    private int mnStrokeType = 0;
    private int mnStrokeColor = Color.RED;
    /**
     * Kept as given and sent unchanged; drawing divides it by 10 and scales it to pixels.
     */
    private int mnStrokeWidth = 44;
    private Path mLivePath;
    /**
     * Flat x,y pairs in screen coordinates, parallel to mLivePath, converted only when the stroke
     * is committed.
     */
    private List<Float> mLivePoints;
    private final Paint mLivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // With no background there is no matrix to map against, so the touch is refused.
            if (mView.isBackgroundBitmapNull()) {
                return false;
            }
            if (mnStrokeType == EnumStrokeKind.StrokeStroke || mnStrokeType == EnumStrokeKind.StrokeRubber) {
                _onDrawTouch(event);
                return true;
            }
            if (mnStrokeType == 0) {
                mScaleDetector.onTouchEvent(event);
                mPanDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Tells the view the gesture is over so it can finish any settling and report
                    // the new visible area.
                    mView.allAnimationIsFinished();
                }
                return true;
            }
            return false;
        }
    };

    public AntDrawModule(Context context, TBConfMgr tbConfMgr) {
        mTbConfMgr = tbConfMgr;
        mView = new AntPaintBoardView(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = mView.getBitmapScale();
                if (scale <= 0) {
                    return false;
                }
                // Clamps the resulting scale and applies only the ratio. With scale 2, factor 1.5
                // and maximum 2.5, the target is 2.5 and the matrix is post-scaled by 1.25 around
                // the focus.
                float target = Math.max(mView.getMinScale(), Math.min(mView.getMaxScale(), scale * detector.getScaleFactor()));
                mView.getBitmapMatrix().postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                mView.checkMatrixBounds(true);
                mView.invalidateView();
                return true;
            }
        });
        mPanDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports distances as previous minus current position, so they
                // are negated to move the page with the finger.
                mView.getBitmapMatrix().postTranslate(-distanceX, -distanceY);
                mView.checkMatrixBounds(true);
                mView.invalidateView();
                return true;
            }
        });
        mLivePaint.setStyle(Paint.Style.STROKE);
        // Round caps and joins match the strokes DrawStrokeKit later draws into the cache.
        mLivePaint.setStrokeCap(Paint.Cap.ROUND);
        mLivePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void initModule() {
        mView.setImageZoomViewListener(this);
        // Touch is wired only here, so the view ignores the finger before initModule and after
        // unInitModule.
        mView.setOnTouchListener(mTouchListener);
    }

    public void unInitModule() {
        mView.setOnTouchListener(null);
        mView.setImageZoomViewListener(null);
        mListener = null;
    }

    public void setAntDrawModuleListener(AntDrawModuleListener listener) {
        mListener = listener;
    }

    public View getAntPaintBoardView() {
        return mView;
    }

    public DrawStrokeKit getDrawStrokeKit() {
        return mStrokeKit;
    }

    public DrawWBBgKit getDrawWBBgKit() {
        return mWBBgKit;
    }

    /** Arrow strokes are not drawn here, so the picture is not kept. */
    public void setArrowImage(Bitmap arrowBmp) {
    }

    public void setLoadingImage(Bitmap loadingBmp) {
        mView.setLoadingImage(loadingBmp);
    }

    /** Shows a new page background; whiteboard pictures are drawn on it only once it is a whiteboard page. */
    public void setBackground(Bitmap bitmap, String picPath, int inSampleSize) {
        // A new background may not be a whiteboard; picture drawing stays off until
        // createBgCacheContext checks the new bitmap.
        mWBBgKit.mbActive = false;
        mView.setBackgroundBitmap(bitmap, picPath, inSampleSize);
    }

    /** Shows the given area of the page, in page content coordinates. */
    public void showContentSync(Rect contentRect, int syncScale) {
        if (contentRect == null || contentRect.isEmpty() || mView.isBackgroundBitmapNull()) {
            return;
        }
        // Content coordinates times the stroke scale give bitmap pixels; with scale 0.5 a content
        // left of 200 becomes 100.
        float s = mStrokeKit.getScale();
        mView.showContentSync(new Rect((int) (contentRect.left * s), (int) (contentRect.top * s),
                (int) (contentRect.right * s), (int) (contentRect.bottom * s)));
    }

    public void clearScreen() {
        mView.invalidateView();
    }

    public void onSaveBitmapFileNameChanged(String szFileName) {
        mView.onSaveBitmapFileNameChanged(szFileName);
    }

    /** The shown page changed: a stroke still being drawn belongs to the old page and is dropped. */
    public boolean isSyncInfoPageChanged() {
        // Also used to end every stroke on finger up or cancel; the return value says whether a
        // stroke was in progress.
        boolean bDrawing = mLivePath != null;
        mLivePath = null;
        mLivePoints = null;
        mView.setTemporaryPath(null);
        return bDrawing;
    }

    @Override
    public void setStrokeType(int strokeType) {
        // Changing the tool mid-stroke throws away the unfinished stroke and reports the new tool.
        if (mLivePath != null && strokeType != mnStrokeType) {
            isSyncInfoPageChanged();
            if (mListener != null) {
                mListener.AntDrawModule_isAnnotationModeChangedWhenStroking(strokeType, true);
            }
        }
        mnStrokeType = strokeType;
        mView.setAnnotation(strokeType != 0);
    }

    @Override
    public void setStrokeColor(int color) {
        mnStrokeColor = color;
    }

    @Override
    public void setStrokeWidth(int width) {
        mnStrokeWidth = width;
    }

    public int getStrokeWidth() {
        return mnStrokeWidth;
    }

    @Override
    public void setAntViewRotation(int rotation) {
        // Rotation is applied only while the view is attached; a detached view keeps its previous
        // rotation.
        if (mView.getParent() != null) {
            mView.setBitmapRotation(rotation, false);
        }
    }

    @Override
    public void IImageZoomViewListener_sendSynchrRect(Rect rect) {
        if (mListener != null) {
            mListener.AntDrawModule_sendSynchrRect(rect);
        }
    }

    @Override
    public void IImageZoomViewListener_OnViewSizeChanged(int w, int h, int oldw, int oldh) {
    }

    private void _onDrawTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLivePath = new Path();
                mLivePath.moveTo(x, y);
                mLivePoints = new ArrayList<Float>();
                mLivePoints.add(x);
                mLivePoints.add(y);
                boolean eraser = mnStrokeType == EnumStrokeKind.StrokeRubber;
                // The eraser preview is a translucent grey trail, because CLEAR mode cannot be
                // shown on the screen overlay.
                mLivePaint.setColor(eraser ? Color.argb(0x60, 0x80, 0x80, 0x80) : mnStrokeColor);
                // Matches the width the cache will draw, on screen. Width 44 at stroke scale 0.5
                // and view scale 2 gives 44/10 × 0.5 × 2 = 4.4 pixels, and never less than 1.
                mLivePaint.setStrokeWidth(Math.max(1f, mnStrokeWidth / 10f * mStrokeKit.getScale() * mView.getBitmapScale()));
                mView.drawPathOnScreen(mLivePath, mLivePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLivePath != null) {
                    mLivePath.lineTo(x, y);
                    mLivePoints.add(x);
                    mLivePoints.add(y);
                    mView.drawPathOnScreen(mLivePath, mLivePaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release point is added before committing, so a plain tap still sends at
                // least one point pair.
                if (mLivePath != null) {
                    mLivePoints.add(x);
                    mLivePoints.add(y);
                    _commitStroke();
                }
                // Runs even without a live path, so the preview is always cleared when the finger
                // lifts.
                isSyncInfoPageChanged();
                break;
            case MotionEvent.ACTION_CANCEL:
                isSyncInfoPageChanged();
                break;
            default:
                break;
        }
    }

    /** Maps the drawn points to page content coordinates and adds the stroke to the shown page. */
    private void _commitStroke() {
        Matrix inverse = new Matrix();
        TBSyncInfo sync = mTbConfMgr.AntGetMySyncInfo();
        // Without a sync position, or with a matrix that cannot be inverted, the stroke is dropped
        // without sending.
        if (sync == null || !mView.getBitmapMatrix().invert(inverse)) {
            return;
        }
        float[] pts = new float[mLivePoints.size()];
        for (int i = 0; i < pts.length; i++) {
            pts[i] = mLivePoints.get(i);
        }
        // Maps screen points to background bitmap pixels. Under a matrix scaled by 2 with no
        // translation, screen x 400 becomes 200.
        inverse.mapPoints(pts);
        float s = mStrokeKit.getScale();
        for (int i = 0; i < pts.length; i++) {
            // Bitmap pixels over the stroke scale give content coordinates; 200 at scale 0.5
            // becomes 400.
            pts[i] /= s;
        }
        CTBAntObj obj = new CTBAntObj();
        obj.nModuleType = sync.nModuleType;
        obj.nDocId = sync.nDocId;
        obj.nPageId = sync.nPageId;
        obj.nKind = mnStrokeType;
        obj.nColor = mnStrokeColor;
        obj.nWidth = mnStrokeWidth;
        obj.points = pts;
        // Nothing is drawn into the cache here; the stroke appears once the conference reports it
        // back through drawStroke.
        mTbConfMgr.AntAddStroke(obj);
    }

    /** Annotation layer: strokes drawn into a cache bitmap laid over the background. */
    public class DrawStrokeKit {
        private Bitmap mCache;
        private Canvas mCanvas;
        /** Cache pixels per page content pixel. */
        private float mScale = 1f;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void setScale(float scale) {
            // A zero or negative scale falls back to 1, so points and widths never collapse to
            // zero.
            mScale = scale > 0 ? scale : 1f;
        }

        public float getScale() {
            return mScale;
        }

        public void createAnnotateCacheContext(TBSize size, boolean isForReview) {
            // A null or empty size drops the cache, and the view is given null so it draws no
            // strokes.
            if (size == null || size.isEmpty()) {
                mCache = null;
                mCanvas = null;
            } else {
                mCache = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mCache);
            }
            mView.setAnnotationBitmap(mCache);
        }

        public void clearContent() {
            if (mCache != null) {
                // Only the pixels are cleared; the cache keeps its size and can be drawn into
                // again.
                mCache.eraseColor(Color.TRANSPARENT);
            }
            mView.invalidateView();
        }

        /** Redraws every stroke the conference holds for the page. */
        public void drawOldStrokeModule(int module, int docId, int pageId) {
            int count = mTbConfMgr.AntGetStrokeCount(module, docId, pageId);
            // Redraws in the conference's index order, so later eraser strokes clear what earlier
            // strokes drew.
            for (int i = 0; i < count; i++) {
                CTBAntObjText obj = mTbConfMgr.AntGetStrokeInfo(module, docId, pageId, i);
                if (obj != null) {
                    _draw(obj);
                }
            }
            mView.invalidateView();
        }

        public void drawStroke(CTBAntObj obj) {
            _draw(obj);
            mView.invalidateView();
        }

        private void _draw(CTBAntObj obj) {
            // Needs at least one x,y pair and a cache to draw into.
            if (mCanvas == null || obj.points == null || obj.points.length < 2) {
                return;
            }
            float[] p = new float[obj.points.length];
            for (int i = 0; i < p.length; i++) {
                // Content coordinates to cache pixels; at scale 0.5 a point at 400 lands on 200.
                p[i] = obj.points[i] * mScale;
            }
            mPaint.setXfermode(null);
            mPaint.setColor(obj.nColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            // Width 44 at scale 0.5 gives 2.2 pixels; the result is never below 1.
            mPaint.setStrokeWidth(Math.max(1f, obj.nWidth / 10f * mScale));
            if (obj.nKind == EnumStrokeKind.StrokeRubber) {
                // CLEAR mode makes the eraser wipe cache pixels to transparent, so the background
                // shows through again.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            if (p.length == 2) {
                // Adds a 0.1-pixel segment so a one-point stroke has a length to draw with its
                // round cap.
                path.lineTo(p[0] + 0.1f, p[1]);
            }
            // Reads the remaining pairs; a trailing unpaired float is ignored.
            for (int i = 2; i + 1 < p.length; i += 2) {
                path.lineTo(p[i], p[i + 1]);
            }
            mCanvas.drawPath(path, mPaint);
            mPaint.setXfermode(null);
        }
    }

    /** Pictures placed on a whiteboard page, drawn onto its white background. */
    public class DrawWBBgKit {
        /**
         * True only when the current background is a non-empty, mutable bitmap; every drawing call
         * checks it.
         */
        private boolean mbActive = false;

        public void createBgCacheContext(TBSize size) {
            Bitmap bg = mView.getBackgroundBitmap();
            // Mutability is required because pictures are painted straight into the background
            // bitmap; the whiteboard sheet is created mutable.
            mbActive = size != null && !size.isEmpty() && bg != null && bg.isMutable();
        }

        public void clear() {
            if (mbActive) {
                // Repainting white removes every placed picture; strokes live in their own cache
                // and are untouched.
                mView.getBackgroundBitmap().eraseColor(Color.WHITE);
                mView.invalidateView();
            }
        }

        public void drawOldBgModule(int module, int docId, int pageId) {
            if (!mbActive) {
                return;
            }
            // Picture queries go through a page handle rather than module, document and page ids.
            long hPage = mTbConfMgr.AntGetPageHandleByPageId(module, docId, pageId);
            int count = mTbConfMgr.AntGetPageWBBgPicCount(hPage);
            for (int i = 0; i < count; i++) {
                _drawPic(mTbConfMgr.AntGetPageWBBgPicByIdx(hPage, i));
            }
            mView.invalidateView();
        }

        public void addImageCache(CAntWBBgPicInfo info) {
            _drawPic(info);
            mView.invalidateView();
        }

        /** The conference already holds the new position; the page pictures are redrawn. */
        public void modifyImageCache(CAntWBBgPicInfo info) {
            // Clears and redraws all of the page's pictures from the conference, so the changed
            // picture appears in its current place.
            clear();
            drawOldBgModule(info.nModule, info.nDocId, info.nPageId);
        }

        public void removeImageCache(CAntWBBgPicInfo info) {
            // The same full redraw applies: the page is repainted from whatever pictures the
            // conference still lists.
            modifyImageCache(info);
        }

        private void _drawPic(CAntWBBgPicInfo info) {
            if (!mbActive || info == null || info.szFilePath == null) {
                return;
            }
            // The file is decoded on every draw; a file that is missing or cannot be read is
            // skipped.
            Bitmap pic = BitmapFactory.decodeFile(info.szFilePath);
            if (pic == null) {
                return;
            }
            float s = mStrokeKit.getScale();
            // Scales the picture's content rectangle into background pixels. With x 100, cx 200
            // and scale 0.5 it spans 50 to 150.
            new Canvas(mView.getBackgroundBitmap()).drawBitmap(pic, null,
                    new RectF(info.x * s, info.y * s, (info.x + info.cx) * s, (info.y + info.cy) * s), null);
        }
    }
}
