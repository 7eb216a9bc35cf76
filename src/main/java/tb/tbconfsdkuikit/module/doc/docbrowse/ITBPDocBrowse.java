package tb.tbconfsdkuikit.module.doc.docbrowse;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import tb.tbconfsdkuikit.listener.doc.ITBPDocBrowseStateListener;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;

/**
 * Call initModule before setDocBrowseParent. After unInitModule the view and SDK listener are
 * released, and initModule is needed again.
 */
public interface ITBPDocBrowse {

    /**
     * 初始化
     * @param context
     */
    public void initModule(Context context);

    /**
     * 反初始化
     */
    public void unInitModule();

    /**
     * 设置课件浏览模块父容器对象
     * @param parentView 父容器对象
     * @param listener 课件浏览模块请求关闭响应回调接口
     */
    public void setDocBrowseParent(ViewGroup parentView, ITBPDocBrowseStateListener listener);

    /**
     * 获取已分享的课件列表
     * @return 已分享的课件列表
     */
    public List<TBPShareDocInfo> getDocInfosHaveShared();

    /**
     * 删除会议文档
     * @param module 文档模块类型
     * @param fileId 业务fileid
     * @return SDK返回的结果码
     */
    public int delDocument(int module, int fileId);

    /**
     * 会议文档切换响应
     */
    public void onDocChange();

}
