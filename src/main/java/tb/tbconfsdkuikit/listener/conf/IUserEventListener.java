/*
 * Callbacks for a user joining, leaving or being updated, each given the CTBUserEx concerned.
 */
package tb.tbconfsdkuikit.listener.conf;

import com.tb.conf.api.struct.CTBUserEx;

public interface IUserEventListener {
    boolean TbpUserEvent_OnUserJoin(CTBUserEx user);

    boolean TbpUserEvent_OnUserLeft(CTBUserEx user);

    boolean TbpUserEvent_OnUserUpdate(CTBUserEx user);
}
