/*
 * Single-method interface through which an implementer supplies conference join information as an
 * ITbJoinConfInfoBase.
 */
package renmelio.core.edu.listener;

import renmelio.struct.confcontrl.ITbJoinConfInfoBase;

public interface ITBEDUGetConfInfoListener {

    ITbJoinConfInfoBase TBEDU_GetConfInfo();
}
