/*
 * Callbacks to show an error-typed message or toggle local video.
 */
package renmelio.sdk.listener;

public interface ITBUIConfUserlistKitListener {
    void ITBUIConfUserlistKitListener_onShowMessage(int errorType, Object reason);

    void ITBUIConfUserlistKitListener_showLocalVideo(boolean isOpen);
}
