/*
 * Turns a JSON array of shared-document records into a list of entries, then imports those entries
 * into the conference session one at a time and reports progress to two listener interfaces.
 * setShareDocInfos parses into mShareDocInfos, and the caller copies the entries it wants into the
 * working list through setmNewListShareDocInfos. downDoc starts the first entry not yet
 * downloaded, and server callbacks in onServerImportStatusUpdate finish or fail it. Both outcomes
 * advance nowPosition and call downDoc again, so the whole list is walked in order. The recycler
 * view and the download listener must be set before an import finishes, because the completion
 * path uses them without null checks.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc.control;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;
import tb.tbconfsdkuikit.module.doc.sharedoc.utils.TBPShareDocTypeUtils;

import renmelio.base.struct.TBReturnInfo;
import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIDSModuleKitListener;

/**
 * @class 共享文档模块逻辑, 解析TBSDK的ShareDoc返回的jsonArray字符串，生成文档列表，共享文档
 */
public class TBPShareDocInfoControl implements ITBUIDSModuleKitListener {
    // 状态监听
    public interface IShareDocStatusListener
    {
        // 开始导入回调
        public void shareDocImportting(String status, int position);
        // 导入完成回调
        public void shareDocComplete(int position);
        // 导入失败回调
        public void shareDocFail(String reason,int position);
        //设置正在什么状态
        public void setIsSelectItem(int position);
    }

    /**
     * Drives the full-screen loading view; it gets progress and failure only until the first
     * document completes, while IShareDocStatusListener gets per-position events throughout.
     */
    public interface IShareDocLoadViewListener {
        public void shareDocInit();
        public void shareDocStart();
        public void shareDocImporting(String status, int position);
        public void shareDocFail(String reason);
        public void shareDocComplete();
    };


    private String TAG = TBPShareDocInfoControl.class.getSimpleName();
    //默认显示
    public static String DefaultDocUrl = "http://res.docs.example/web/res/upload/file/live/%E7%99%BD%E6%9D%BF%E6%BC%94%E7%A4%BA.pptx";
    //默认文档的页数
    public static String defaultDocPageCount = "5";
    //默认文档的类型
    public static String defaultDocType = "pptx";
    //尝试下载的次数
    private int TryDownLoadTimes = 0;
    //用户第一次进入下载文档
    private boolean firstDownLoad = true;
    //是否下载过
    public boolean isHaveDownComplete = false;

    /**
     * Prefix joined directly to each record's downPath to form the URL passed to the share call.
     */
    public static String FILE_SERVER = "http://res.docs.example";

    /**
     * Parsed result of the last setShareDocInfos call; it holds at least the default document
     * after a call with empty input or an empty parse.
     */
    private List<TBPShareDocInfo> mShareDocInfos = new ArrayList<TBPShareDocInfo>();
    /**
     * Working list that downDoc, the click handler and every callback index by nowPosition; it is
     * only filled through setmNewListShareDocInfos.
     */
    private List<TBPShareDocInfo> mNewListShareDocInfos = new ArrayList<TBPShareDocInfo>();

    public ITBDocDownLoadListener mDocDownLoadListener; //点击文档时的监听
    public IShareDocStatusListener mShareDocStatusListener;
    public IShareDocLoadViewListener mShareDocLoadViewListener;

    /**
     * 1-based indices of JSON records whose downPath was empty or the text "null".
     */
    private List<Integer> mUrlIsNullArray = new ArrayList<Integer>();


    private Context mContext = null;
    private String mCurrentUtf8FileName = null;
    /**
     * Index in the working list of the entry being imported; each completion or failure moves it
     * forward by one.
     */
    private int nowPosition = 0;

    /**
     * Set while the server is importing an entry; downDoc returns at once while it is true, so at
     * most one import runs at a time.
     */
    public boolean mbIsImportting = false;

    /**
     * Hidden when the first import starts and shown again in _shareDocComplete.
     */
    private ViewGroup mPPTRecyclerView;

    private Logger LOG = LoggerFactory.getLogger(TBPShareDocInfoControl.class);

    public TBPShareDocInfoControl(Context context)
    {
        mContext = context;
    }

    public void initModule()
    {

    }

    /**
     * Resets the import flags and empties the working list but leaves mShareDocInfos, so a later
     * setmNewListShareDocInfos can restart from the same parsed data.
     */
    public void unInitModule()
    {
        mbIsImportting = false;
        TryDownLoadTimes = 0;
        firstDownLoad = true;
        isHaveDownComplete = false;
        mNewListShareDocInfos.clear();
    }

    public List<TBPShareDocInfo> getShareDocInfos(){
        return mShareDocInfos;
    }

    public void setShareDocStatusListener(IShareDocStatusListener listener)
    {
        mShareDocStatusListener = listener;
    }


    public void setDocDownLoadParen(ITBDocDownLoadListener listener){
        mDocDownLoadListener = listener;
    }

    public void setmShareDocLoadViewListener(IShareDocLoadViewListener mShareDocLoadViewListener) {
        this.mShareDocLoadViewListener = mShareDocLoadViewListener;
    }

    /**
     * 用于初始化共享第一个文档
     */
    private void syncDoc() {
        // Expects at least one working entry; docId is non-zero only after _shareDoc got a success
        // result for that entry.
        if(mNewListShareDocInfos.get(0)!=null && mNewListShareDocInfos.get(0).docId!=0){
            RENMELIO.getInstance().getDocBrowseModuleKit().setSyncInfo((byte) 4, mNewListShareDocInfos.get(0).docId, 1);
        }

    }

    /**
     * 共享文档
     * @param position  默认显示的是第一个文档
     */
    public void downDoc(final int position,final int isCreateJoin){
            // Returning silently is enough here, because the completion and failure handlers clear
            // the flag and call downDoc again themselves.
            if(mbIsImportting){
                return;
            }
            // An out-of-range position is what ends the chain after the last entry.
            if(position<0||position>mNewListShareDocInfos.size()-1){
                return;
            }
            // Skips entries that are already imported; for example, with entries 0 and 1 done,
            // downDoc(0) calls downDoc(1), which calls downDoc(2) and starts entry 2.
            if(mNewListShareDocInfos.get(position).isDownLoad){
                downDoc(position+1,isCreateJoin);
            }else{
                nowPosition = position;
                mCurrentUtf8FileName = mNewListShareDocInfos.get(position).utf8FileName;
                String fileUrl = mNewListShareDocInfos.get(position).fileUrl;
                // An exception from the share call is only printed, so the chain stops at this
                // entry with no listener callback.
                try {
                    _shareDoc(fileUrl, mCurrentUtf8FileName,isCreateJoin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }


    public void setPPTRecyclerView(ViewGroup pptRecyclerView) {
        mPPTRecyclerView = pptRecyclerView;
    }

    /**
     * 点击文档事件
     * @param position
     */
    public void onItemClick(int position){
        // 点击切换到分享文档
        int docId =  mNewListShareDocInfos.get(position).docId;
        // A downloaded entry is switched to even during another import; an entry not downloaded
        // starts its own import only when nothing is importing, otherwise the user gets a toast.
        if(!mbIsImportting||mNewListShareDocInfos.get(position).isDownLoad) {//如果下载完成
            if(mNewListShareDocInfos.get(position).isDownLoad){
                RENMELIO.getInstance().getDocBrowseModuleKit().setSyncInfo((byte) 4, docId, 1);
            }else{
                downDoc(position,-1);//没有下载完成的时候点击下载,-1为动态创建
                mShareDocLoadViewListener.shareDocComplete();
            }
        }else{
            Toast.makeText(mContext, R.string.tbp_share_doc_please_wait_while_importting, Toast.LENGTH_SHORT).show();
        }
    }

    private void _shareDoc(String fileUrl, String utf8FileName,int isCreateJoin){
            // Entries flagged isNeedDel are never sent to the server; they are marked downloaded
            // locally and the chain moves on.
            if(!mNewListShareDocInfos.get(nowPosition).isNeedDel){
                TBReturnInfo retInfo = RENMELIO.getInstance().getDSModuleKit().shareDoc(fileUrl, utf8FileName, 1, true);
            if (7 == retInfo.result) {// 文档数量已达上限
                _shareDocFail(R.string.tbp_share_doc_max);
            }else if (0 == retInfo.result)//只有进入到这里，才有nDocId
            {
                // The returned param is the server document ID, later used by syncDoc and by
                // clicks.
                mNewListShareDocInfos.get(nowPosition).docId = retInfo.param;
                String status = _getStatusString(0);
                // The loading view and hidden recycler view apply only on the first pass, for
                // entry 0 or while nothing has completed yet.
                if(firstDownLoad &&mShareDocLoadViewListener!=null && (nowPosition == 0 || !isHaveDownComplete)){//是第一次进入下载页面
                    mShareDocLoadViewListener.shareDocStart();
                    mPPTRecyclerView.setVisibility(View.INVISIBLE);
                }

                mbIsImportting = true;
                _shareDocImportting(status);
            }
            else {
                _shareDocFail(R.string.down_doc_fail_text);
            }
            } else{
                // Counting this entry as a completion also stops later progress from reaching the
                // loading view.
                mNewListShareDocInfos.get(nowPosition).isDownLoad = true;
                isHaveDownComplete = true;

                //如果是第一个文档 双击直接跳过动画
                if(mShareDocLoadViewListener!=null){
                    mShareDocLoadViewListener.shareDocInit();
                }
                // 通知显示导入进度
                if (mShareDocStatusListener != null) {
                    mShareDocStatusListener.shareDocComplete(nowPosition);
                }
                // For entry 0, syncing and the download listener run only when isCreateJoin is 0;
                // the -1 used by chained and clicked calls skips them.
                if(nowPosition == 0){
                    mShareDocLoadViewListener.shareDocComplete();
                    if(isCreateJoin == 0){
                        syncDoc();
                        mDocDownLoadListener.downLoadComplete();
                    }
                }
                //加载下一个文档
                nowPosition=nowPosition+1;
                if(nowPosition<mNewListShareDocInfos.size()){
                    downDoc(nowPosition,-1);
                }
            }
    }



    /**
     * 服务器导入状态变化
     *
     * 参数1 uDocId	文档ID
     * 参数2 usStatus	文档状态：1-error，2-doing，10-done
     * 参数3 usResult
     * 参数4 usParam
     *
     * @return
     */
    @Override
    public boolean onServerImportStatusUpdate(int uDocId, int usStatus, int usResult, int usParam){
        // Flag set first, so even a failure callback briefly marks an import as running before
        // _shareDocFail clears it.
        mbIsImportting = true;
        // Result 111 is checked before the status, so it counts as a download failure whatever
        // usStatus is.
        if(111 == usResult){// 下载文件失败
            _shareDocFail(R.string.tbp_share_doc_download_fail);
        }
        else if(1 == usStatus){//文件导入失败,
            if(101 == usResult) {// 用户取消
                _shareDocFail(R.string.tbp_share_doc_cancel_bymyself);
            }else {//导入失败
                _shareDocFail(R.string.tbp_share_doc_fail);
            }
        }
        else if(10 ==usStatus) //导入完成
        {
            _shareDocComplete();
        }
        else if ((2 == usStatus) && 4 == usResult)//排队中
        {
            // usParam is shown plus one, so a queue index of 0 shows as position 1.
            String msg = String.format(mContext.getResources().getString(R.string.tbp_share_doc_wait_in_queue), (usParam + 1));
            _shareDocImportting(msg);
        }
        else{//转换中
            // Integer division gives the percentage; for example, usResult 2500 gives 25 and the
            // text "25%".
            String status = _getStatusString(usResult / 100);
            _shareDocImportting(status);
        }

        Log.d("Import",usStatus+", "+usResult);

        // Returns false on every path.
        return false;
    }

    /**
     * 将文件列表信息的JsonObject的String类型json字符串，
     * 转成List<TBPShareDocInfo> mShareDocInfos列表对象
     *
     * @param jsonShareDocInfo
     */
    public void setShareDocInfos (String jsonShareDocInfo) {
        if (jsonShareDocInfo == null || jsonShareDocInfo == "[]" || jsonShareDocInfo == "") {
            setEmptyDoc();
        }else{
            // Falls back to the single default entry when parsing threw or no record survived the
            // filters.
            int result = _parseShareDocJson(jsonShareDocInfo);
            if (-1 == result || 0==mShareDocInfos.size()) {
                if(mShareDocInfos.size()==0){
                    setEmptyDoc();
                }
            }

            String noUrlStrs = "";
            if (null != mUrlIsNullArray && mUrlIsNullArray.size() > 0) {
                for (int i = 0; i < mUrlIsNullArray.size(); i++) {
                    noUrlStrs += mUrlIsNullArray.get(i).toString() + ",";
                }
            }
        }
    }

    /**
     * Replaces the whole parsed list with one entry built from the static default URL, page count
     * and type.
     */
    private void setEmptyDoc(){
        String doc_name = mContext.getString(R.string.default_doc);
        mShareDocInfos.clear();
        TBPShareDocInfo doc = new TBPShareDocInfo();
        doc.fileName = doc_name;
        doc.path = DefaultDocUrl;
        doc.fileUrl = DefaultDocUrl;
        doc.count = defaultDocPageCount;
        doc.fileType = defaultDocType;
        doc.utf8FileName = _encodeUTF8("%E7%99%BD%E6%9D%BF%E6%BC%94%E7%A4%BA.pptx");

        mShareDocInfos.add(doc);
    }

    public List<TBPShareDocInfo> getmNewListShareDocInfos() {
        return mNewListShareDocInfos;
    }

    /**
     * Copies the given entries into the existing list, so references returned earlier by
     * getmNewListShareDocInfos stay valid.
     */
    public void setmNewListShareDocInfos(List<TBPShareDocInfo> mShareDocInfos) {
        this.mNewListShareDocInfos.clear();
        this.mNewListShareDocInfos.addAll(mShareDocInfos);
    }

    /**
     * 解析文档列表信息的JsonObject的String类型json字符串
     *
     * @param infoArrayStr
     * @return
     */
    private int _parseShareDocJson(String infoArrayStr) {
        // Returns 0 only when the whole array was read; entries added before an exception stay in
        // the list, and the result is -1.
        int ret = -1;
        mShareDocInfos.clear();
        mUrlIsNullArray.clear();
        try
        {
            JSONArray infoArray = new JSONArray(infoArrayStr);
            int length = infoArray.length();

            for(int i = 0; i < length; ++ i)
            {
                JSONObject obj = infoArray.getJSONObject(i);

                TBPShareDocInfo info = new TBPShareDocInfo();

                // getString throws when a key is missing, which aborts the rest of the array.
                String path = obj.getString("downPath");
                String fileName = obj.getString("name");				// utf8格式文件名: zz_四川%23鄂西.txt
                String pageCounts = obj.getString("count");

                if (null != path && path.length() > 0 && !"null".equals(path)) {


                    // Records with an unsupported type are dropped without being recorded in
                    // mUrlIsNullArray.
                    if(TBPShareDocTypeUtils.isSupportShareDocType(path)){//判断支持的类型


                        info.path = path;								// 原始路径名
                        info.fileName = fileName;                        // UTF8格式文件名
                        info.count = pageCounts;                                    //保存文档的页数
                        info.fileUrl = FILE_SERVER + path;						// 共享用的url文件名
                        // This type comes from the display name; _parsePath then replaces it with
                        // the type taken from the path.
                        _getFileType(info,info.fileName);

                        // A path ending in a slash yields -1 here, so that record is dropped.
                        if (-1 != _parsePath(path, info))
                        {
                            mShareDocInfos.add(info);
                        }

                    }

                }else{
                    mUrlIsNullArray.add(i+1);
                }
            }
            //解析成功
            ret = 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            LOG.error( "_parseShareDocJson, JSONException: "+e.toString());
        }
        return ret;
    }

    /**
     * Takes the text after the last slash; for example, "/doc/a.pptx" gives idx 4, name "a.pptx"
     * and type "pptx", and a path with no slash is used whole.
     */
    private int _parsePath(String path, TBPShareDocInfo info){
        int ret = -1;
        int idx = path.lastIndexOf("/");
        if (idx >= path.length() -1) {
            info.utf8FileName = "";
            info.fileType = "";
        } else if (-1 == idx) {
            info.utf8FileName = _encodeUTF8(path);
            _getFileType(info, info.utf8FileName);
            ret = 0;
        } else {
            String nameWithType = path.substring(idx + 1);
            info.utf8FileName = _encodeUTF8(nameWithType);
            _getFileType(info, info.utf8FileName);
            ret = 0;
        }
        return ret;
    }

    /**
     * 获取文件类型
     * @param info
     * @param fileName 文件名
     */
    private void _getFileType (TBPShareDocInfo info, String fileName){
        // Uses the last dot, so "a.b.pdf" gives "pdf"; no dot or a trailing dot gives an empty
        // type.
        int idx = fileName.lastIndexOf(".");
        if (-1 == idx || idx >= (fileName.length() - 1)) {
            info.fileType = "";
        } else {
            info.fileType = fileName.substring(idx + 1);
        }
    }
    /**
     * utf8编码
     * @param str
     * @return
     */
    @NonNull
    private String _encodeUTF8(String str) {
        // Re-decodes the UTF-8 bytes with the platform default charset, which is UTF-8 on Android.
        String destStr = new String(str.getBytes(Charset.forName("UTF-8")));
        return destStr;
    }
    /**
     * 导入转换状态进度
     * @param state
     * @return
     */
    @NonNull
    private String _getStatusString(int state) {
        return state + "%";
    }
    /**
     * 分享正在导入中
     * @param status
     */
    private void _shareDocImportting(String status) {
        // Progress always goes to the status listener, but reaches the loading view only before
        // any entry has completed.
        mbIsImportting = true;
        // 通知显示导入进度
        if (mShareDocStatusListener != null) {
            mShareDocStatusListener.shareDocImportting(status, nowPosition);
        }

        if (mShareDocLoadViewListener != null) {
            if(!isHaveDownComplete){
                mShareDocLoadViewListener.shareDocImporting(status,nowPosition);
            }
        }
    }

    /**
     * 分享完成
     */
    private void _shareDocComplete() {
        //第一加载文档0或者点击过并且没有点击   或者第一次进入（位置不为0）


        mNewListShareDocInfos.get(nowPosition).isDownLoad = true;

        // firstDownLoad is true only during the callbacks below and false once this method
        // returns, so later imports skip the loading view in _shareDoc.
        firstDownLoad = true;
        if(mShareDocLoadViewListener!=null){
            mShareDocLoadViewListener.shareDocComplete();
        }
        // The session is synced to the first entry only on the first completion or when entry 0
        // finishes.
        if (nowPosition == 0 || !isHaveDownComplete) {
            syncDoc();
        }
        firstDownLoad = false;
        //只有第一次进入的时候显示动画
        isHaveDownComplete = true;
        // 通知显示导入进度
        if (mShareDocStatusListener != null) {
            mShareDocStatusListener.shareDocComplete(nowPosition);
        }

        // Restores the view hidden when the first import started.
        if(mPPTRecyclerView.getVisibility() == View.INVISIBLE){//第一次点击的时候
            mPPTRecyclerView.setVisibility(View.VISIBLE);
        }
        //共享白板
        mDocDownLoadListener.downLoadComplete();
        //失效白板
        RENMELIO.getInstance().getDocBrowseModuleKit().invalidView(true);
        // Cleared before chaining, otherwise the downDoc call below would return at its first
        // guard.
        mbIsImportting = false;

        nowPosition=nowPosition+1;
        // Past the last entry, downDoc's range check ends the chain.
        downDoc(nowPosition,-1);

    }

    /**
     * 导入失败
     * @param strId
     */
    private void _shareDocFail(int strId) {
        // The toast is shown on every failure; the specific reason reaches the loading view only
        // before the first completion.
        Toast.makeText(mContext,R.string.down_doc_fail_toas,Toast.LENGTH_SHORT).show();
        // 通知显示导入进度
        if(mShareDocLoadViewListener!=null){
            if(!isHaveDownComplete){
                String reason = mContext.getString(strId);
                mShareDocLoadViewListener.shareDocFail(reason);
            }
        }

        // Every caller reaches this with nowPosition inside the list, so the failed entry is
        // reported and the chain continues.
        if(nowPosition<mNewListShareDocInfos.size()){
            mbIsImportting = false;
            if (mShareDocStatusListener != null) {
                String reason = mContext.getString(strId);
                mShareDocStatusListener.shareDocFail(reason,nowPosition);
            }
            // Leaving the entry not downloaded lets a later click start its import again.
            mNewListShareDocInfos.get(nowPosition).isDownLoad = false;

            nowPosition=nowPosition+1;
            downDoc(nowPosition,-1);
        }
    }

}
