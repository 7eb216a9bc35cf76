/*
 * A load-more footer for the SpringView container that shows a title and an indeterminate progress
 * spinner whose drawable is chosen at construction. getView inflates the footer layout, applies
 * that drawable using the stored context, and keeps references to the title and spinner. The drag
 * and animation callbacks then change the title text and the visibility of those two views, so
 * they need getView to have run first.
 */
package com.velrivo.live.utils.springview.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.LogUtil;

public class MainFooter extends BaseFooter {
    private TextView footerTitle;
    private ProgressBar footerProgressbar;
    private Context context;
    private int rotationSrc;

    /**
     * Falls back to R.drawable.progress_small as the spinner drawable.
     */
    public MainFooter(Context context) {
        this(context, R.drawable.progress_small);
    }

    public MainFooter(Context context, int rotationSrc) {
        this.context = context;
        this.rotationSrc = rotationSrc;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.default_footer, viewGroup, true);
        footerTitle = (TextView) view.findViewById(R.id.default_footer_title);
        footerProgressbar = (ProgressBar) view.findViewById(R.id.default_footer_progressbar);
        // The stored Context is needed here because the drawable resource is only resolved when
        // the view is inflated, not in the constructor.
        footerProgressbar.setIndeterminateDrawable(ContextCompat.getDrawable(context,rotationSrc));
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
        footerProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        LogUtil.e("");
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // upORdown picks which of two title texts is shown; the spinner is hidden in both
        // branches, so it only appears once onStartAnim runs.
        if (upORdown) {
            footerTitle.setText("松开载入更多");
            footerProgressbar.setVisibility(View.GONE);
        } else {
            footerTitle.setText("加载更多...");
            footerProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStartAnim() {
        footerTitle.setText("加载更多...");
        footerTitle.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        // Resets the title to the same text onStartAnim uses, so the text set by the true branch
        // of onLimitDes does not remain after loading ends.
        footerTitle.setText("加载更多...");
        footerTitle.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.GONE);
    }
}
