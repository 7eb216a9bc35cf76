/*
 * A single callback tells the UI which module to show, together with the sync state and the share
 * state.
 */
package renmelio.sdk.listener;

public interface ITBUIConfSYNCListener {
    /**
     * @param module shown module type
     * @param bolsync whether the conference is in sync mode
     * @param bshow true when no document is shared
     */
    void TbConfNotification_showModule(int module, boolean bolsync, boolean bshow);
}
