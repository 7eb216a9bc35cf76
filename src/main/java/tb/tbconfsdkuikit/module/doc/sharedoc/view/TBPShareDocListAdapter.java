/*
 * Binds the shared-document list into RecyclerView rows and keeps them in step with download
 * status reported by TBPShareDocInfoControl. The constructor registers a private status listener
 * on the control. Its callbacks update the shared list and Message, then call notifyItemChanged
 * with a string payload. The payload overload of onBindViewHolder uses that payload to change only
 * the status text, icon and colour instead of rebinding the row. Row clicks pass the adapter
 * position to an outer OnItemClickListener.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;
import tb.tbconfsdkuikit.module.doc.sharedoc.utils.TBPShareDocTypeUtils;

public class TBPShareDocListAdapter extends RecyclerView.Adapter<TBPShareDocListAdapter.ItemView> {

    /**
     * Payload tags passed to notifyItemChanged and compared with equals in the partial bind.
     */
    public final String IMPORTTING = "Importting";
    public final String FAIL = "Fail";
    public final String COMPLETE = "Complete";

    /**
     * Latest message from the status listener, shared by all rows. An importing update formats
     * whichever message arrived last.
     */
    public String Message;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private TBPShareDocInfoControl mShareDocInfoManager;
    private List<TBPShareDocInfo> mShareDocInfoList;
    private TBPShareDocInfo shareDocInfo;
    /**
     * Row position whose name is drawn in the highlight colour. It starts at 0, so the first
     * downloaded row is highlighted until setIsSelectItem is called.
     */
    private int mSelectPosition;

    public TBPShareDocListAdapter(Context context, List<TBPShareDocInfo> shareDocInfoList, TBPShareDocInfoControl manager) {
        this.mContext = context;
        this.mShareDocInfoList = shareDocInfoList;
        this.mShareDocInfoManager = manager;
        this.mShareDocInfoManager.setShareDocStatusListener(new ShareDocStatusListener());
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.tbp_ant_share_doc_pop_lv_item, parent, false);
        ItemView holder = new ItemView(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        shareDocInfo = mShareDocInfoList.get(position);
        String fileName = shareDocInfo.fileName;
        String fileType = shareDocInfo.fileType;
        // Downloaded rows get the full icon and a black name, or the highlight colour at the
        // selected position, and hide the status line. Other rows get the not-downloaded icon and
        // colour and show the status line.
        if (mShareDocInfoList.get(position).isDownLoad) {
            int docTypeImageResId = TBPShareDocTypeUtils.getDocTypeImageResId(fileType);
            holder.ivImage.setImageResource(docTypeImageResId);
            holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.tbp_black));
            if (position == mSelectPosition) {
                holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_38adff));
            }
            holder.downLoadMessage.setVisibility(View.GONE);
        } else {
            int docTypeImageResId = TBPShareDocTypeUtils.getUnDownDocTypeImageResId(fileType);
            holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.ppt_undown_color));
            holder.ivImage.setImageResource(docTypeImageResId);
            holder.downLoadMessage.setVisibility(View.VISIBLE);
        }
        holder.tvContent.setText(fileName);
    }


    @Override
    public void onBindViewHolder(ItemView holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0).equals(IMPORTTING)) {
                String importing = mContext.getString(R.string.btp_share_doc_importing);
                // Message fills the format placeholder in the importing string resource.
                importing = String.format(importing, Message);
                holder.downLoadMessage.setText(importing);
            } else if (payloads.get(0).equals(COMPLETE)) {
                int docTypeImageResId = TBPShareDocTypeUtils.getDocTypeImageResId(mShareDocInfoList.get(position).fileType);
                holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.tbp_black));
                holder.ivImage.setImageResource(docTypeImageResId);
                holder.downLoadMessage.setVisibility(View.GONE);
            } else {
                holder.downLoadMessage.setText(mContext.getString(R.string.tbp_down_doc_fail));
            }

        }
    }

    @Override
    public int getItemCount() {
        return mShareDocInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View carteView, int position);
    }

    class ItemView extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvContent;
        public ImageView ivImage;
        public View viewContainer;
        public TextView downLoadMessage;

        public ItemView(View itemView) {
            super(itemView);
            viewContainer = itemView.findViewById(R.id.up_load_item_view_container);
            tvContent = (TextView) itemView.findViewById(R.id.up_load_content);
            downLoadMessage = (TextView) itemView.findViewById(R.id.down_load_message);
            ivImage = (ImageView) itemView.findViewById(R.id.up_load_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before layout, and that value is passed on unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * shareDocFail and shareDocComplete index mShareDocInfoList with pos, so positions must follow
     * this list's order, and an out-of-range pos throws.
     */
    private class ShareDocStatusListener implements TBPShareDocInfoControl.IShareDocStatusListener {
        @Override
        public void shareDocImportting(String msg, int pos) {
            Message = msg;
            notifyItemChanged(pos, IMPORTTING);
        }

        @Override
        public void shareDocFail(String msg, int pos) {
            Message = msg;
            // Updating the flag before notifying keeps a later full rebind consistent with the
            // partial FAIL update.
            mShareDocInfoList.get(pos).isDownLoad = false;
            notifyItemChanged(pos, FAIL);
        }

        @Override
        public void shareDocComplete(int pos) {
            mShareDocInfoList.get(pos).isDownLoad = true;
            notifyItemChanged(pos, COMPLETE);
        }

        @Override
        public void setIsSelectItem(int pos) {
            // Only records the position and repaints nothing. The highlight shows at the next full
            // bind, for example when TBPShareDocPopup calls notifyDataSetChanged in onShow.
            mSelectPosition = pos;
        }
    }
}
