package renmelio.sdk.listener;

/**
 * Annotation callbacks. The type passed to OnDocModuleType is 1, 2 or 3 as listed.
 */
public interface ITBUIAntStatusListener {

    /**
     * 标注权限变化
     * @param enable        true：有权限； false：没有权限
     */
    void TBUIAntStatus_OnAntPermissonChange(boolean enable);

    /**
     * 标注状态变化
     * @param enable
     */
    void TBUIAntStatus_OnAsAntStatus(boolean enable);

    /**
     * 页面标注变化
     */
    void TBUIAntStatus_OnDocChange();

    /**
     * 模块变化
     * @param type  1:白板模块   2:文档共享模块     3:电子画板
     */
    void TBUIAntStatus_OnDocModuleType(int type);
}
