/*
 * Custom view that draws a day/hour/minute/second countdown as twelve slots in a row: two digit
 * cells per unit, each pair followed by a label slot (天, 时, 分, 秒). An RxJava interval starts when
 * the view is built, lowers the remaining seconds once per second and posts a redraw. onDraw first
 * draws the cell backgrounds and labels, then splits the count into digits for each cell. When the
 * count reaches zero the view notifies its listener, stops the timer and drops the counter, so
 * later frames draw zeros.
 */
package com.velrivo.live.widget.views.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrivo.live.utils.util.ViewUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 直播时间倒计时计时器
 */
public class LiveCountDown extends View {

    /**
     * Hours per day. With the two 60s below, a day is 24 × 60 × 60 = 86400 seconds, which is the
     * divisor used to get whole days.
     */
    private final static int _HOUR = 24;
    private final static int _SENCOND = 60;
    private final static int _MINUTE = 60;

    private Paint blue;
    private Paint white;
    private Paint textPaint;

    /**
     * Gap between slots. Each slot's x advances by blueRectWidth + horizontalSpace, so 18dp per
     * slot.
     */
    private final int horizontalSpace = ViewUtil.convertDpToPixel(2);
    private final int blueRectHeight = ViewUtil.convertDpToPixel(20);
    private final int blueRectWidth = ViewUtil.convertDpToPixel(16);
    /**
     * Shared text baseline for both labels and digits. It is computed on the first draw and then
     * cached; zero means it has not been computed yet.
     */
    private float baseline;
    /**
     * One-second ticker. It is unsubscribed by release() or when the count hits zero.
     */
    private Subscription timerTask;

    Rect textStringRect = new Rect();
    Rect textMumberRect = new Rect();
    private int textStringLRPadding;
    private int textNumberLRPadding;

    private LiveCountDownListener liveCountDownListener;

    /**
     * Remaining time in seconds, read by every draw and lowered by each tick. The default is shown
     * until setRemainingTime replaces it, and the field is set to null once the countdown
     * finishes.
     */
    private transient AtomicLong remainingTime = new AtomicLong(101512);

    public LiveCountDown(Context context) {
        super(context, null);
        init();
    }

    public LiveCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        blue = new Paint();
        blue.setColor(Color.parseColor("#00000000"));
        blue.setStyle(Paint.Style.FILL);
        blue.setAntiAlias(true);

        white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        white.setAntiAlias(true);
        int textSize = ViewUtil.convertSpToPixel(14);
        white.setTextSize(textSize);
        // These are the bounds of one label glyph and one digit glyph at the 14sp size. The
        // horizontal paddings below are derived from them.
        white.getTextBounds("时", 0, 1, textStringRect);
        white.getTextBounds("1", 0, 1, textMumberRect);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        int text_Size = ViewUtil.convertSpToPixel(30);
        textPaint.setTextSize(text_Size);

        textStringLRPadding = (blueRectWidth - textStringRect.width()) / 2;
        // This offset centers a digit in a 16dp cell: it is half the width left over after the
        // width of "1". Every digit uses the same offset.
        textNumberLRPadding = (blueRectWidth - textMumberRect.width()) / 2;

        // The ticker runs from construction, even before setRemainingTime, and keeps running until
        // it is unsubscribed. Errors are only printed.
        timerTask = Observable.interval(1, TimeUnit.SECONDS).subscribe(schedule,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });//每1000ms执行一次Action
    }

    public void setRemainingTime(long remainingTime, LiveCountDownListener liveCountDownListener) {
        // A new AtomicLong replaces the counter. The ticker reads the field on each tick, so it
        // continues from the new value.
        this.remainingTime = new AtomicLong(remainingTime);
        this.liveCountDownListener = liveCountDownListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // drawStatic must run first because it fills in the cached baseline that the digit drawing
        // reuses.
        drawStatic(canvas);
        drawDynamical(canvas);
    }

    /**
     * 绘制静态部分绘制背景和时分秒
     */
    private void drawStatic(Canvas canvas) {
        RectF rect = new RectF();
        // Slots 2, 5, 8 and 11 hold the labels. The other eight slots are digit cells with a
        // rounded background.
        for (int i = 0; i < 12; i++) {
            if (i == 2 || i == 5 || i == 8 || i == 11) {
                if (baseline == 0) {
                    Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                    // This runs at i == 2, when rect still holds slot 1's cell (top 0, bottom
                    // blueRectHeight). The result is (top + bottom − metrics bottom − metrics top)
                    // / 2, which centers the 30sp text vertically in the cell.
                    baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                }
                if (i == 2) {
                    // Each label is placed 10px right of its slot's start and drawn with the
                    // smaller white paint.
                    canvas.drawText("天", (blueRectWidth + horizontalSpace) * i + 10, baseline, white);
                } else if (i == 5) {
                    canvas.drawText("时", (blueRectWidth + horizontalSpace) * i + 10, baseline, white);
                } else if (i == 8) {
                    canvas.drawText("分", (blueRectWidth + horizontalSpace) * i + 10, baseline, white);
                } else {
                    canvas.drawText("秒", (blueRectWidth + horizontalSpace) * i + 10, baseline, white);
                }
            } else {
                rect.left = (blueRectWidth + horizontalSpace) * i;
                rect.top = 0;
                rect.right = rect.left + blueRectWidth;
                rect.bottom = blueRectHeight;
                canvas.drawRoundRect(rect, 4, 4, blue);
            }
        }
    }

    private void drawDynamical(Canvas canvas) {
        for (int i = 0; i < 12; i++) {
            // Each digit slot is passed to all four draw methods. Each method draws only for its
            // own pair of slots, tens first and then units.
            if (i != 2 && i != 5 && i != 8 && i != 11) {
                int xc = (blueRectWidth + horizontalSpace) * i + textNumberLRPadding;
                drawHour(canvas, i, xc);
                drawDay(canvas, i, xc);
                drawMinute(canvas, i, xc);
                drawSecond(canvas, i, xc);
            }
            try {
                // The check sits inside the loop, so in the frame where zero is reached only slot
                // 0 is drawn before returning; postInvalidate then asks for another frame. Once
                // remainingTime is null, get() throws a NullPointerException, the catch absorbs
                // it, and the loop carries on.
                if (remainingTime.get() <= 0) {
                    remainingTime.set(0);
                    liveCountDownListener.finish();
                    postInvalidate();
                    timerTask.unsubscribe();
                    // With the counter null, the tick callback skips decrementing, and each draw
                    // method falls back to 0 through its catch.
                    remainingTime = null;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绘制天
     */
    private void drawDay(Canvas canvas, int i, int xc) {
        long day = 0;
        try {
            // Whole days from seconds. With 101512, 101512 / 86400 = 1 day, so the two cells show
            // 0 and 1.
            day = remainingTime.get() / _HOUR / _MINUTE / _SENCOND;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i == 0) {
            long valueInTens = day / 10;
            canvas.drawText(String.valueOf(valueInTens), xc, baseline, textPaint);
        } else if (i == 1) {
            long valueInUnits = day % 10;
            canvas.drawText(String.valueOf(valueInUnits), xc, baseline, textPaint);
        }
    }

    /**
     * 绘制小时
     */
    private void drawHour(Canvas canvas, int i, int xc) {
        long hour = 0;
        try {
            long day = remainingTime.get() / _HOUR / _MINUTE / _SENCOND;
            // Hours left after removing whole days: (101512 − 86400) / 3600 = 15112 / 3600 = 4.
            hour = (remainingTime.get() - day * _HOUR * _MINUTE * _SENCOND) / _MINUTE / _SENCOND;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i == 3) {
            long valueInTens = hour / 10;
            canvas.drawText(String.valueOf(valueInTens), xc, baseline, textPaint);
        } else if (i == 4) {
            long valueInUnit = hour % 10;
            canvas.drawText(String.valueOf(valueInUnit), xc, baseline, textPaint);
        }
    }

    /**
     * 绘制分钟
     */
    private void drawMinute(Canvas canvas, int i, int xc) {
        long minute = 0;
        try {
            long day = remainingTime.get() / _HOUR / _MINUTE / _SENCOND;
            long hour = (remainingTime.get() - day * _HOUR * _MINUTE * _SENCOND) / _MINUTE / _SENCOND;
            // Minutes left after days and hours: (15112 − 14400) / 60 = 712 / 60 = 11.
            minute = (remainingTime.get() - day * _HOUR * _MINUTE * _SENCOND -
                    hour * _MINUTE * _SENCOND) / _MINUTE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i == 6) {
            long valueInTens = minute / 10;
            canvas.drawText(String.valueOf(valueInTens), xc, baseline, textPaint);
        } else if (i == 7) {
            long valueInUnit = minute % 10;
            canvas.drawText(String.valueOf(valueInUnit), xc, baseline, textPaint);
        }
    }

    /**
     * 绘制秒
     */
    private void drawSecond(Canvas canvas, int i, int xc) {
        long second = 0;
        try {
            long day = remainingTime.get() / _HOUR / _MINUTE / _SENCOND;
            long hour = (remainingTime.get() - day * _HOUR * _MINUTE * _SENCOND) / _MINUTE / _SENCOND;
            long minute = (remainingTime.get() - day * _HOUR * _MINUTE * _SENCOND -
                    hour * _MINUTE * _SENCOND) / _MINUTE;
            // Remaining seconds: 712 − 660 = 52, so 101512 displays as 01天04时11分52秒.
            second = remainingTime.get() - day * _HOUR * _MINUTE * _SENCOND -
                    hour * _MINUTE * _SENCOND - minute * _MINUTE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (i == 9) {
            long valueInTens = second / 10;
            canvas.drawText(String.valueOf(valueInTens), xc, baseline, textPaint);
        } else if (i == 10) {
            long valueInUnit = second % 10;
            canvas.drawText(String.valueOf(valueInUnit), xc, baseline, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Returns the spec size only for EXACTLY. AT_MOST gives min(0, size) = 0 and UNSPECIFIED gives
     * 0, so the view needs a fixed size in the layout. measureHeight follows the same rule.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }

    /**
     * Per-tick action: decrement unless the countdown has finished, then redraw. It uses
     * postInvalidate because Observable.interval emits on RxJava's computation scheduler by
     * default, not on the main thread.
     */
    private Action1<Long> schedule = new Action1<Long>() {
        @Override
        public void call(Long aLong) {
            if (remainingTime != null) {
                remainingTime.decrementAndGet();
            }
            postInvalidate();
        }
    };

    /**
     * Stops the ticker. Until this is called, the subscription keeps ticking and keeps a reference
     * to this view through schedule.
     */
    public void release() {
        timerTask.unsubscribe();
    }

    /**
     * Notified from onDraw when the count reaches zero. It is supplied through setRemainingTime.
     */
    public interface LiveCountDownListener {
        void finish();
    }

}
