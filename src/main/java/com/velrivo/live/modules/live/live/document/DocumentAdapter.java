/*
 * Shows the pages of the current handout as a horizontal strip of thumbnails, with one page
 * selected at a time. Like the catalogue adapter, it works on a list owned by the fragment. The
 * fragment replaces that list's contents and then calls documentSetSelect to reset the highlight.
 * Taps go through the inner Presenter, which updates the selection and hands the page to the view.
 * documentSetSelect makes the same selection change without calling back to the view.
 */
package com.velrivo.live.modules.live.live.document;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.databinding.ItemLiveDocumentBinding;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.adapter.home.BindingViewHolder;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLiveDocumentBinding>> {

    private final List<LiveHandoutDTO.Page> list;
    private final LayoutInflater inflater;
    private final Presenter presenter;
    private final DocumentContract.View view;

    public DocumentAdapter(Context context, DocumentContract.View view, List<LiveHandoutDTO.Page> list) {
        this.list = list;
        this.view = view;
        inflater = LayoutInflater.from(context);
        presenter = new Presenter();

        if (QUtil.getSize(list) > 0)
            list.get(0).setSelect(true);
    }

    @Override
    public BindingViewHolder<ItemLiveDocumentBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveDocumentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_live_document, parent, false);
        return new BindingViewHolder<>(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLiveDocumentBinding> holder, int position) {
        LiveHandoutDTO.Page info = list.get(position);
        // Each bound page is given the total page count, so the item layout can use it alongside
        // the page's own data.
        info.setAllCount(QUtil.getSize(list));
        holder.getBinding().setItem(info);
        // The thumbnail is requested at half of 92 by 52 dp, converted to pixels.
        holder.getBinding().itemDocumentImage.setImageUrl(info.getImgUrl(), ViewUtil.convertDpToPixel(92) / 2, ViewUtil.convertDpToPixel(52) / 2, false);
        LogUtil.e("201612151830 image :" + holder.getBinding().itemDocumentImage.getWidth() + "," + holder.getBinding().itemDocumentImage.getHeight());

        holder.getBinding().setPresenter(presenter);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Presenter {
        public void documentClick(LiveHandoutDTO.Page page) {
            LogUtil.e("click page select=" + page.isSelect() + "all Size=" + QUtil.getSize(list));
            // Tapping the page that is already selected is ignored, so no repeat page message is
            // sent.
            if (!page.isSelect()) {
                int size = QUtil.getSize(list);
                for (int i = 0; i < size; i++) {
                    list.get(i).setSelect(false);
                    page.setAllCount(size);
                }
                page.setSelect(true);
                notifyDataSetChanged();
                view.documentClick(page);
            }

        }
    }

    /**
     * Clears every flag, then selects the page at the given position. A position equal to or
     * beyond the size leaves no page selected; for example, position 0 on an empty list selects
     * nothing.
     */
    public void documentSetSelect(int position) {
        int size = QUtil.getSize(list);
        for (int i = 0; i < size; i++) {
            list.get(i).setSelect(false);
        }
        if (position < size)
            list.get(position).setSelect(true);
        notifyDataSetChanged();
    }

}
