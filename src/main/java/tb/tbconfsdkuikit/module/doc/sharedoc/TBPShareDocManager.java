/*
 * Manages the shared-document list for a meeting UI. It wires a TBPShareDocInfoControl to the SDK,
 * inflates a status bar, and builds a popup that lists the documents and forwards taps back to the
 * control. When the class status becomes 2, it reconciles the local file list with the documents
 * the host has already shared, deleting shared documents that have no local match. It then
 * restores the saved sync position and starts downloads. initModule must run before
 * setShareDocParent, setShareDocPopupShow and setShareDocStatusBarParent, because they use the
 * context and status view it creates.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.TBConfSDKPlus;
import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocStateListener;
import tb.tbconfsdkuikit.module.doc.SaveDataEntity;
import tb.tbconfsdkuikit.module.doc.docbrowse.model.DataEntity;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;
import tb.tbconfsdkuikit.module.doc.sharedoc.view.TBPShareDocListAdapter;
import tb.tbconfsdkuikit.module.doc.sharedoc.view.TBPShareDocPopup;
import tb.tbconfsdkuikit.module.video.TBPVideoKitImpl;

import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;
import renmelio.sdk.RENMELIO;

public class TBPShareDocManager implements ITBPShareDoc, TBPShareDocListAdapter.OnItemClickListener {
    private Context mContext;

    private ViewGroup mRecyclerView;//保存打开服务期间rvDocImage 资源
    private View mShareDocStatus;
    private TextView mTvShareDocStatus;
    /**
     * Selected index into the document lists. onClassStatusChange and onDocChange update it, and
     * it is pushed to the control through setIsSelectItem when the popup is built or shown.
     */
    private int setDocListPosition;//banner展示doc的position
    private TBPShareDocInfoControl mShareDocInfoManager;
    private IShareDocListener mShareDocListener;
    /**
     * Set by setShareDocParent. A nonzero value enables the sync restore in onClassStatusChange,
     * and the value is passed on to downDoc.
     */
    private int isCreateJoin;

    //弹出列表
    private TBPShareDocPopup mShareDocPopup;


    //log
    private Logger LOG = LoggerFactory.getLogger(TBPVideoKitImpl.class);

    /**
     * Only the control is created here; the context, the SDK listener and the views wait for
     * initModule.
     */
    public TBPShareDocManager(Context context){
        mShareDocInfoManager = new TBPShareDocInfoControl(context);
    }

    @Override
    public void initModule(Context context) {
        mContext = context;
        mShareDocInfoManager.initModule();
        // Routes DS module kit events to the control; unInitModule clears this by passing null.
        RENMELIO.getInstance().getDSModuleKit().setDsModuleKitListener(mShareDocInfoManager);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with no parent so that setShareDocStatusBarParent can attach it later.
        mShareDocStatus = mInflater.inflate(R.layout.tbp_ant_share_doc_status, null);
        mTvShareDocStatus = (TextView) mShareDocStatus.findViewById(R.id.tv_share_doc_status);
        mTvShareDocStatus.setBackgroundResource(R.color.tbp_ant_share_doc_status_bg);
    }

    /**
     * Reverses initModule. Nulling the popup makes the next setShareDocParent reload the file list
     * and build a new popup.
     */
    public void unInitModule(){
        mContext = null;
        mShareDocInfoManager.unInitModule();
        RENMELIO.getInstance().getDSModuleKit().setDsModuleKitListener(null);

        //恢复初始化
        if (mShareDocStatus != null && mShareDocStatus.getParent() != null) {
            ((ViewGroup) mShareDocStatus.getParent()).removeView(mShareDocStatus);
        }
        mShareDocStatus = null;
        mShareDocPopup = null;
    }
    @Override
    public void setShareDocListUrl(String url) {
        LOG.debug("setShareDocListUrl:" + url);
    }

    @Override
    public void setShareDocListener(IShareDocListener listener) {
        mShareDocListener = listener;

    }

    @Override
    public void setDocRecyclerList(ViewGroup viewGroup) {
        mRecyclerView = viewGroup;
    }

    @Override
    public void setShareDocParent(ViewGroup viewGroup, String meetingId, String filePathString, int isCreateJoin) {

        // Stored before the null check, so even a call with a null viewGroup updates the flag.
        this.isCreateJoin = isCreateJoin;

        if (viewGroup != null) {
            // One-time setup. Only while no popup exists does this load the files from
            // filePathString, register the doc parent and build the popup; later calls only
            // dismiss it.
            if (mShareDocPopup == null) {
                mShareDocInfoManager.setShareDocInfos(filePathString);
                // A fresh inner listener reports document state changes back to the control.
                TBConfSDKPlus.getInstance().setDocParent(viewGroup, new TBPDocStateListener(), mShareDocInfoManager);
                mShareDocPopup = new TBPShareDocPopup(mContext, mShareDocInfoManager.getmNewListShareDocInfos(), mShareDocInfoManager);
                mShareDocInfoManager.mShareDocStatusListener.setIsSelectItem(setDocListPosition);
                mShareDocPopup.setOnItemClickListener(this);
            }

            //恢复默认状态
            if (mShareDocPopup.isShow()) {
                mShareDocPopup.dismiss();
            }
        }
    }

    @Override
    public void setDocDownLoadParent(ITBDocDownLoadListener listener) {
        mShareDocInfoManager.setDocDownLoadParen(listener);
    }

    @Override
    public void setShareDocPopupShow(ViewGroup viewGroup) {//展示文件列表
        if (viewGroup != null) {
            // Built lazily if setShareDocParent has not run yet, using the control's current
            // reconciled list.
            if (mShareDocPopup == null) {
                mShareDocPopup = new TBPShareDocPopup(mContext, mShareDocInfoManager.getmNewListShareDocInfos(), mShareDocInfoManager);
                mShareDocPopup.setOnItemClickListener(this);
            }

            //恢复默认状态
            if (mShareDocPopup.isShow()) {
                // Dismissing first means showWnd always opens from a closed popup.
                mShareDocPopup.dismiss();
            }

            mShareDocPopup.showWnd(viewGroup, -1, -1);
            mShareDocInfoManager.mShareDocStatusListener.setIsSelectItem(setDocListPosition); // 弹出时仅刷新设状态
        }
    }

    @Override
    public void setInitShareDocParent(ViewGroup viewGroup) {

        // Only the new list is checked for null; the stored mRecyclerView from setDocRecyclerList
        // is what gets passed, not viewGroup.
        if (viewGroup != null && mShareDocInfoManager.getmNewListShareDocInfos() != null) {

            mShareDocInfoManager.setPPTRecyclerView(mRecyclerView);

        }
    }

    @Override
    public void setShareDocStatusBarParent(ViewGroup viewGroup) {
        // Null before initModule or after unInitModule.
        if (mShareDocStatus == null) {
            LOG.error("setDocParent,mShareDocStatus=null");
            return;
        }

        ViewGroup vg = (ViewGroup) mShareDocStatus.getParent();
        // Calling again with the current parent hides the bar instead of re-adding it. Calling
        // with another parent moves it without changing its visibility, and a null parent just
        // detaches it.
        if (vg == viewGroup) {
            mShareDocStatus.setVisibility(View.GONE);
            return;
        }

        if (vg != null) {
            vg.removeView(mShareDocStatus);
        }

        if (viewGroup != null) {
            viewGroup.addView(mShareDocStatus);
        }
    }

    @Override
    public void onClassStatusChange(int classStatus) {
        // Only status 2 is handled; any other value is ignored.
        if (classStatus == 2) {
            RENMELIO.getInstance().getDSModuleKit().setAutoSynchronizeDoc(false);
            List<TBPShareDocInfo> shareDocInfos = mShareDocInfoManager.getShareDocInfos();
            List<TBPShareDocInfo> docInfosHaveShared = new ArrayList<>();
            if (mShareDocListener != null) {
                // Without a listener the list stays empty, so _deleteExcessDocs publishes every
                // local file and deletes nothing.
                docInfosHaveShared.addAll(mShareDocListener.getDocInfosHaveShared());
            }
            _deleteExcessDocs(shareDocInfos, docInfosHaveShared);

            //重连后同步文档与PPT
            {
                if (isCreateJoin != 0) {//判断是创建还是加入会议
                    DataEntity entity = SaveDataEntity.getInstance().getEntity();
                    if (entity != null) {
                        RENMELIO.getInstance().getDocBrowseModuleKit().setSyncInfo(entity.moduleType, entity.docID, entity.pageId);
                        // The last matching index wins, and no match leaves the previous position.
                        // Example: docIds [5, 7, 5] with a saved docID of 5 give position 2.
                        for (int index = 0; index < mShareDocInfoManager.getShareDocInfos().size(); index++) {
                            if (mShareDocInfoManager.getShareDocInfos().get(index).docId == entity.docID) {
                                setDocListPosition = index;
                            }
                        }
                    }
                }
            }

            // Runs after reconciliation, so downloading starts at index 0 of the published list.
            mShareDocInfoManager.downDoc(0, isCreateJoin);
        }
    }

    @Override
    public void onDocChange() {

        List<TBPShareDocInfo> newListShareDocInfos = mShareDocInfoManager.getmNewListShareDocInfos();
        List<TBPShareDocInfo> shareDocInfos = mShareDocInfoManager.getShareDocInfos();

        for (int i = 0; i < newListShareDocInfos.size(); i++) {
        }
        for (int i = 0; i < shareDocInfos.size(); i++) {
        }
        // Maps the current sync docID to an index in the new list, with the last match winning. No
        // thumbnail or no match leaves the position unchanged.
        BaseThumbnailInfo thumbnailInfo = RENMELIO.getInstance().getDocBrowseModuleKit().getCurrentSyncInfo();
        if (thumbnailInfo != null && newListShareDocInfos.size() != 0) {
            int docId = thumbnailInfo.docID;
            for (int i = 0; i < newListShareDocInfos.size(); i++) {
                int newDocInfoID = newListShareDocInfos.get(i).docId;
                if (newDocInfoID == docId && mShareDocInfoManager.mShareDocStatusListener != null) {
                    setDocListPosition = i;
                }
            }
        } else if (newListShareDocInfos.size() == 0) {
            setDocListPosition = 0;
        }
    }

    /**
     * Pairs each shared document with the first local file that has the same utf8FileName and
     * fileUrl. The file takes the shared docId, and both are flagged isNeedDel. The output is the
     * matched files in shared order followed by the unmatched files. Example: shared [A id 3, X id
     * 9] and local [B, A] give [A with id 3, B], and delDocument(4, 9) is called.
     */
    private void _deleteExcessDocs(List<TBPShareDocInfo> newShareDocInfos, List<TBPShareDocInfo> docInfosHaveShared) {
        List<TBPShareDocInfo> mListShareDocInfos = new ArrayList<>();
        // With nothing shared, the local list is published unchanged and nothing is deleted.
        if (docInfosHaveShared == null || docInfosHaveShared.size() == 0) {
            mShareDocInfoManager.setmNewListShareDocInfos(newShareDocInfos);
            return;
        }
        for (int i = 0; i < docInfosHaveShared.size(); i++) {
            TBPShareDocInfo docInfoHaveShared = docInfosHaveShared.get(i);
            // An empty local list matches nothing, so every shared document falls to the deletion
            // loop below.
            if (newShareDocInfos == null || newShareDocInfos.size() == 0) {
                continue;
            }
            for (int j = 0; j < newShareDocInfos.size(); j++) {
                TBPShareDocInfo newShareDocInfo = newShareDocInfos.get(j);
                if (newShareDocInfo.utf8FileName.equals(docInfoHaveShared.utf8FileName) && newShareDocInfo.fileUrl.equals(docInfoHaveShared.fileUrl)) {
                    if (mShareDocListener != null) {
                        newShareDocInfo.isNeedDel = true;
                        docInfoHaveShared.isNeedDel = true;
                        newShareDocInfo.docId = docInfoHaveShared.docId;
                        mListShareDocInfos.add(newShareDocInfo);
                        // Stops at the first match, so a shared document claims at most one local
                        // file.
                        break;
                    }
                }
            }
        }

        // Shared documents left unflagged had no local match and are removed through the listener.
        for (int i = 0; i < docInfosHaveShared.size(); i++) {
            if (!docInfosHaveShared.get(i).isNeedDel) {
                mShareDocListener.delDocument(4, docInfosHaveShared.get(i).docId);
            }
        }

        // Unmatched local files keep their original order after the matched ones.
        for (int i = 0; i < newShareDocInfos.size(); i++) {
            if (!newShareDocInfos.get(i).isNeedDel) {
                mListShareDocInfos.add(newShareDocInfos.get(i));
            }
        }

        mShareDocInfoManager.setmNewListShareDocInfos(mListShareDocInfos);
    }
    @Override
    public void onItemClick(View view, int position) {
        mShareDocInfoManager.onItemClick(position);
        if (mShareDocPopup != null && mShareDocPopup.isShow()) {
            mShareDocPopup.dismiss();
        }
    }
    /**
     * Ignores closeAllDocs events. Otherwise it signals shareDocComplete unless the control's
     * mbIsImportting is set.
     */
    private class TBPDocStateListener implements ITBPDocStateListener {

        @Override
        public void onDocStateChange(boolean closeAllDocs) {
            if (closeAllDocs) {
                return;
            }
            if (!mShareDocInfoManager.mbIsImportting) {
                mShareDocInfoManager.mShareDocLoadViewListener.shareDocComplete();
            }
        }
    }

    /**
     * Implemented by the host to supply the documents already shared and to delete one by flag and
     * docId. The delDocument result is not used here.
     */
    public interface IShareDocListener {
        int delDocument(int flag, int docId);
        List<TBPShareDocInfo> getDocInfosHaveShared();
    }
}
