/*
 * Callbacks for class status changes, old and new status with a start time, and for roll calls
 * starting or stopping.
 */
package renmelio.core.listener;

/** Class status and roll call events of an EDU conference. */
public interface ITBEDUModuleListener {
    boolean TbConfEduEv_OnRecvModifyMtgStatus(int ecs_old, int ecs_new, long nTimestampStart);

    boolean TbConfEduEv_OnRecvCallRollStart(short uidInitiator, int nDuration);

    boolean TbConfEduEv_OnRecvCallRollStop(short uidInitiator);
}
