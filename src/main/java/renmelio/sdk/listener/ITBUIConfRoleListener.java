/*
 * Each change callback receives the uid of both the previous and the new holder, and every
 * callback returns a boolean.
 */
package renmelio.sdk.listener;

/** Role events: the own seat, host and presenter changes. */
public interface ITBUIConfRoleListener {
    boolean TbConfRole_OnRecvSelf(short uid);

    boolean TbConfRole_OnRecvModifyHost(short uid_old, short uid_new);

    boolean TbConfRole_OnRecvModifyPresenter(short uid_old, short uid_new);
}
