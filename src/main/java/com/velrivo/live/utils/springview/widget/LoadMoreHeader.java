/*
 * A pull header for the SpringView container that swaps a title text and a progress spinner. The
 * title shows while idle or dragging, and the spinner replaces it while the refresh animation
 * runs. getView inflates the layout and keeps references to both views. Every later callback that
 * changes visibility dereferences those references, so getView has to run before them.
 */
package com.velrivo.live.utils.springview.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.LogUtil;

public class LoadMoreHeader extends BaseHeader {
    private TextView headerTitle;
    private ProgressBar headerProgressbar;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself rather than the layout's root,
        // so the lookups below search the whole container and the container is what gets returned.
        View view = inflater.inflate(R.layout.default_upload_header, viewGroup, true);
        headerTitle = (TextView) view.findViewById(R.id.default_header_title);
        headerProgressbar = (ProgressBar) view.findViewById(R.id.default_header_progressbar);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
        headerTitle.setVisibility(View.VISIBLE);
        headerProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        LogUtil.e("");
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        Log.e("MeituanHeader", "upORdown : " + upORdown);
        // Whichever way the limit is crossed, only the title is made visible; the spinner keeps
        // whatever state the previous callback gave it.
        headerTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartAnim() {
        headerTitle.setVisibility(View.GONE);
        headerProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        // Restores the same state onPreDrag sets, so the next drag begins with the title showing
        // and the spinner hidden.
        headerTitle.setVisibility(View.VISIBLE);
        headerProgressbar.setVisibility(View.GONE);
    }
}
