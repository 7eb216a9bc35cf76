package renmelio.sdk.listener;

/**
 * Receives only the new status, never the previous one.
 */
public interface ITBUIEDUClassStatusListener {

    /**
     * 上下课通知
     * @param nClassStatus 课程状态  1:下课   2:上课
     */
    void TBUIEDUClassStatus_OnStatusChange(int nClassStatus);
}
