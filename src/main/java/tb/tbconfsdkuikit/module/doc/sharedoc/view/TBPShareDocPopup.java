/*
 * Popup that lists shared documents through TBPShareDocListAdapter and closes after a row is
 * chosen or the main view is tapped. onViewCreate builds the RecyclerView and adapter over the
 * list and control passed to the constructor. onShow centres the window on the parent view and
 * rebinds every row, so flags changed while it was hidden are drawn.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import java.util.List;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.base.TBPBasePopupWindows;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;

public class TBPShareDocPopup extends TBPBasePopupWindows {
    private Context mContext;
    private List<TBPShareDocInfo> mShareDocInfoList;
    private TBPShareDocInfoControl mShareDocInfoManager;
    private RecyclerView mRecyclerView = null;
    private TBPShareDocListAdapter adapter;
    /**
     * Read at click time by the adapter's listener, so it may be set before or after the view is
     * created.
     */
    private TBPShareDocListAdapter.OnItemClickListener mlistenerItemClick;

    public TBPShareDocPopup(Context context, List<TBPShareDocInfo> shareDocInfoList, TBPShareDocInfoControl manager) {
        super(context);
        this.mContext = context;
        this.mShareDocInfoList = shareDocInfoList;
        this.mShareDocInfoManager = manager;
        setContentView(R.layout.tbp_ant_share_doc_pop_container);
        if (null != this.mwndPop) {
            mwndPop.setAnimationStyle(R.style.tbp_ant_share_doc_pop);
        }
    }


    @Override
    public void onViewCreate(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each adapter built here registers its own status listener on the control.
        adapter = new TBPShareDocListAdapter(mContext, mShareDocInfoList, mShareDocInfoManager);
        adapter.setOnItemClickListener(new TBPShareDocListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View carteView, int position) {
                // The outer listener receives the position before the popup dismisses itself.
                if (mlistenerItemClick != null) {
                    mlistenerItemClick.onItemClick(carteView, position);
                }
                dismiss();
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Tapping the main view closes the popup; row clicks are handled by the adapter listener
        // above.
        view.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow(View vParent) {
        mwndPop.showAtLocation(vParent, Gravity.CENTER, 0, 0);
        // adapter stays null until onViewCreate has run. notifyDataSetChanged rebinds every row so
        // that selection and download flags appear current.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(TBPShareDocListAdapter.OnItemClickListener listener) {
        this.mlistenerItemClick = listener;
    }

}
