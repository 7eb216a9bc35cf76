package renmelio.sdk.listener;

/**
 * 文档浏览回调 包括点击提供实现
 * */
public interface ITBUIDocBrowseListener {
    /**
     * 文档添加
     * @param docId    文档id
     * @param docName  文档名称
     * @param docPath  文档路径
     */
    void TBUIDocBrowseListener_OnDocAdd(int docId, String docName, String docPath);

    /**
     * 文档删除
     * @param docId    文档id
     */
    void TBUIDocBrowseListener_OnDocDelete(int docId);


    /**
     * 页码更改
     * @param docId    文档id
     * @param nPage    文档页的位置
     */
    void TBUIDocBrowseListener_OnPageChange(int docId, int nPage);


}
