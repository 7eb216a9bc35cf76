/*
 * RadioGroup laid out as a grid of COLUMNS equal cells instead of a single line. onMeasure derives
 * the cell width from the available width and horizontal spacing, forces every child to exactly
 * that width and radioHeight, and sets the group's height from the row count. onLayout then places
 * the children row by row using the fields that onMeasure left.
 */
package com.velrivo.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.velrivo.live.utils.util.ViewUtil;

public class LRadioGroup extends RadioGroup {
    // 列数,默认3列
    public int COLUMNS = 3;

    /**
     * Recomputed on every measure pass, so a value from setRadioWidth lasts only until the next
     * onMeasure.
     */
    private int radioWidth;

    private int radioHeight = ViewUtil.convertDpToPixel(40);

    // 水平间隔 默认间隔10dp px
    private int spaceHorizontal = ViewUtil.convertDpToPixel(10);

    // 垂直间隔 默认间隔10dp
    private int spaceVertical = spaceHorizontal;

    public LRadioGroup(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public LRadioGroup(Context context) {
        super(context);
    }

    public void setCOLUMNS(int columns) {
        this.COLUMNS = columns;
    }

    /** 设置RadioButton的宽度 */
    public void setRadioWidth(int width) {
        this.radioWidth = width;
        requestLayout();
    }

    /** 设置RadioButton的高度 */
    public void setRadioHeight(int height) {
        this.radioHeight = height;
        requestLayout();
    }

    /** 设置水平间隔 */
    public void setSpaceHorizontal(int width) {
        // Unlike the width and height setters, this one does not request a layout, so the new
        // spacing applies at the next layout pass.
        this.spaceHorizontal = width;
    }

    /** 设置垂直间隔 */
    public void setSpaceVertical(int height) {
        this.spaceVertical = height;
    }

    /** 测量 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 根据控件宽度与列数自动计算radioWidth
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Spacing is counted on both outer edges: a width of 1080, 3 columns and 30px spacing give
        // (1080 - 4*30) / 3 = 320.
        radioWidth = (width - (COLUMNS + 1) * spaceHorizontal) / COLUMNS;
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(radioWidth,
                MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(radioHeight,
                MeasureSpec.EXACTLY);
        int count = getChildCount();
        // 重新计算子控件的宽高 重新测量宽高
        for (int index = 0; index < count; index++) {
            View cellView = getChildAt(index);
            cellView.measure(cellWidthSpec, cellHeightSpec);
        }

        // 高度为行数乘以(单元高度+垂直间隔)
        int row;
        // This is ceiling division: 7 children in 3 columns need 3 rows, so the height is 3 *
        // (radioHeight + spaceVertical), which ignores the parent's height constraint.
        if (count % COLUMNS > 0) {
            row = count / COLUMNS + 1;
        } else {
            row = count / COLUMNS;
        }
        int srollHeight = row * (radioHeight + spaceVertical);
        setMeasuredDimension(widthMeasureSpec, srollHeight);
    }

    /** 布局 */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int mWidth = radioWidth;
        int mHeight = radioHeight;
        // Each row starts at spaceHorizontal from the left, and the first row sits at the top with
        // no vertical gap.
        int x = spaceHorizontal, y = 0, i = 0;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View cellView = getChildAt(index);
            int w = cellView.getMeasuredWidth();
            int h = cellView.getMeasuredHeight();
            cellView.layout(x, y, x + w, y + h);
            // After the COLUMNS-th cell of a row, the next cell wraps to the left edge one cell
            // height plus spaceVertical lower.
            if (i >= COLUMNS - 1) {
                i = 0;
                x = spaceHorizontal;
                y += spaceVertical + mHeight;
            } else {
                i++;
                x += spaceHorizontal + mWidth;
            }
        }
    }
}
