/*
 * Supplies conference join information to the Edu module kit. initModule registers this object as
 * its get-conf-info listener, and TBEDU_GetConfInfo returns the ITbJoinConfInfoBase given at
 * construction. unInitModule unregisters it. After destroyResource the getter returns null and
 * init or unInit would throw.
 */
package renmelio.sdk.impl.confcontrol;

import renmelio.base.ITBBaseModule;
import renmelio.core.edu.listener.ITBEDUGetConfInfoListener;
import renmelio.sdk.impl.TBUIEduModuleKitImpl;
import renmelio.struct.confcontrl.ITbJoinConfInfoBase;

/**
 * Edu的交互处理类
 */
final public class TBEduInteraction implements ITBBaseModule, ITBEDUGetConfInfoListener {

	private TBUIEduModuleKitImpl meduModuleKitImpl = null;
	private ITbJoinConfInfoBase mtbJoinConfInfoBase = null;

	public TBEduInteraction(TBUIEduModuleKitImpl eduModuleKitImpl, ITbJoinConfInfoBase tbJoinConfInfoBase) {
		meduModuleKitImpl = eduModuleKitImpl;
		mtbJoinConfInfoBase = tbJoinConfInfoBase;
	}

	@Override
	public void createResource() {

	}

	@Override
	public void destroyResource() {
		meduModuleKitImpl = null;
		mtbJoinConfInfoBase = null;
	}

	@Override
	public void initModule() {
		meduModuleKitImpl.setTBEDUGetConfInfoListener(this);
	}

	@Override
	public void unInitModule() {
		meduModuleKitImpl.setTBEDUGetConfInfoListener(null);
	}

	@Override
	public ITbJoinConfInfoBase TBEDU_GetConfInfo() {
		// Returns the same reference on each call.
		return mtbJoinConfInfoBase;
	}
}
