/*
 * Callback reporting, with a boolean result, that conference sync changed.
 */
package renmelio.sdk.listener;

public interface ITBUIConfSyncChangeListener {
    boolean TBConfSync_OnConfSyncChanged();
}
