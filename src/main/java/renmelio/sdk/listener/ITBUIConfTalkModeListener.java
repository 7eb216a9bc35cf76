/*
 * A single callback delivers the conference's new talk mode as an int.
 */
package renmelio.sdk.listener;

public interface ITBUIConfTalkModeListener {
    boolean TbConfTalkMode_OnRecvTalkMode(int nTalkMode);
}
