package renmelio.sdk.listener;

/**
 * Status runs from 1 to 4, and only 4 means the import has finished.
 */
public interface ITBUIDSModuleKitListener {
    /**
     * 导入状态变化
     * @param nError  错误码
     * @param nStatus 导入状态 1 准备 2 转换中 3 下载中 4 完毕
     * @param nDocId  文档id
     * @param nImageKey 导入的队列guid
     * @return true 文档导入完毕已在界面中显示
     */
    boolean onServerImportStatusUpdate(int nError, int nStatus, int nDocId, int nImageKey);
}
