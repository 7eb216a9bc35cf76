package renmelio.sdk.listener;

/**
 * Roll-call callbacks: one when a roll call starts, one when it stops.
 */
public interface ITBUICallRollModuleListener {

    /**
     *
     * @param timeLimit 签到限时
     * @return
     */
    boolean TBUICallRoll_OnRecvCallRollStart(int timeLimit);

    /**
     * 签到结束
     * @return
     */
    boolean TBUICallRoll_OnRecvCallRollStop();
}
