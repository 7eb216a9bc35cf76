/*
 * Thin adapter over TBConfMgr: hands up and down, follow-conference and sync state calls go
 * straight to the manager. Sync change notices are forwarded to the one stored listener.
 */
package renmelio.sdk.impl;

import com.tb.conf.api.TBConfMgr;

import renmelio.sdk.interfacekit.ITBUIConfConfigModuleKit;
import renmelio.sdk.listener.ITBUIConfSyncChangeListener;

public class TBUIConfConfigModuleKitImpl implements ITBUIConfConfigModuleKit {
	public TBUIConfConfigModuleKitImpl(TBConfMgr tbconfmgr) {
		mTBConfMgr = tbconfmgr;
	}

	@Override
	public void handsUp() {
		mTBConfMgr.ConfHandsUp();
	}

	@Override
	public void handsdown() {
		mTBConfMgr.ConfHandsDown();
	}

	@Override
	public boolean isFollowConf() {
		return mTBConfMgr.ConfGetFollowConference()? true:false;
	}
	@Override
	public boolean isConfSync() {
		return mTBConfMgr.ConfGetConfSynchr()? true:false;
	}
	@Override
	public void setFollowConf(boolean bFollowConference) {
		mTBConfMgr.ConfSetFollowConference(bFollowConference);
	}
	
	@Override
	public void setConfSyncChangeListener(ITBUIConfSyncChangeListener listener) {
		mlistenerSyncChange = listener;
	}
	
	@Override
	public void OnRecvConfSynchrChanged() {
		if (mlistenerSyncChange != null) {
			mlistenerSyncChange.TBConfSync_OnConfSyncChanged();
		}
	}

	private ITBUIConfSyncChangeListener mlistenerSyncChange = null;
	private TBConfMgr mTBConfMgr = null;
}
