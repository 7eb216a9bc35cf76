/*
 * Polls network quality on a handler loop. startNetCheck schedules the first check after 5 s, and
 * each check reposts itself 1 s later until stopNetCheck removes it and clears the counters. In
 * multi-video mode a check hands the configured thresholds to the conference manager; otherwise it
 * counts consecutive low or good rate rounds and reports code 7 or 6 to the listener.
 */
package renmelio.core.video.bitrateadjust;

import android.os.Handler;

import com.tb.conf.api.TBConfMgr;

import renmelio.core.video.module.VideoUIModuleConfig;
import renmelio.sdk.listener.ITBUIVideoModuleListener;

/**
 * 码率自适应机制检查模块。
 */

public class VideoBitrateCheckModule {

	/**
	 * A round is a loss if either rate is below 80 and normal if both are above 80; a rate of
	 * exactly 80 changes neither counter.
	 */
	private final static int LOSS_PERCENT_LOWER_LIMINT = 80;
	private final static int LOSS_COUNT = 2;
	private Handler mhandlerNetCheck;
	private Runnable mrunableNetCheck = new Runnable() {
		@Override
		public void run() {
			_checkNet();
		}
	};
	private TBConfMgr mTbConfMgr = null;
	private VideoUIModuleConfig mVideoUIModuleConfig = null;
	private ITBUIVideoModuleListener mVideoModuleListener = null;
	private int mnCountOfLoss = 0;
	private int mnCountOfNormal = 0;

	public VideoBitrateCheckModule(TBConfMgr tbConfMgr) {
		// Handler() binds to the constructing thread's Looper, and every check then runs on that
		// thread.
		this.mhandlerNetCheck = new Handler();
		mTbConfMgr = tbConfMgr;
	}

	public void setTBUIVideoDelegate(ITBUIVideoModuleListener TBUIVideoDelegate) {
		this.mVideoModuleListener = TBUIVideoDelegate;
	}

	public void destroyModule() {
		mTbConfMgr = null;
		mhandlerNetCheck = null;
		mrunableNetCheck = null;
		mVideoUIModuleConfig = null;
		mVideoModuleListener = null;
	}

	public void setVideoUIModuleConfig(VideoUIModuleConfig videoConfigure) {
		this.mVideoUIModuleConfig = videoConfigure;
	}

	public void startNetCheck() {
		// Calling this twice before stopNetCheck starts a second chain; removeCallbacks then
		// clears both.
		mhandlerNetCheck.postDelayed(mrunableNetCheck, 5000);
	}

	public void stopNetCheck() {
		mhandlerNetCheck.removeCallbacks(mrunableNetCheck);
		mnCountOfLoss = 0;
		mnCountOfNormal = 0;
	}

	private void _checkNet() {
		// setVideoUIModuleConfig must be called before the first check runs.
		if (mVideoUIModuleConfig.isSupportMuiltVideos()) {
			ConfAutoAdjustBitrateConfig config = mVideoUIModuleConfig.getConfAutoAdjustBitrateConfig();
			mTbConfMgr.ConfCheckBitrate(config.mDownStaticCount,
					config.mDownDropStaticCount,
					config.mDownContinousNoDropStaticsCount,
					config.mUpStaticCount,
					config.mUpDropStaticCount,
					config.mUpContinousNoDropStaticsCount,
					config.mStepBitrate);
		} else {
			int upRate = mTbConfMgr.ConfGetUpRate();
			int downRate = mTbConfMgr.ConfGetDownRate();
			// With up rates of 70, 70, 70, the loss count reaches 2 in the second round and code 7
			// is sent once, since the count keeps rising without a reset.
			if (upRate < LOSS_PERCENT_LOWER_LIMINT || downRate < LOSS_PERCENT_LOWER_LIMINT) {
				mnCountOfNormal = 0;
				++mnCountOfLoss;
				if (LOSS_COUNT == mnCountOfLoss) {
					if (null != mVideoModuleListener) {
						mVideoModuleListener.TBUIVideoDelegate_ShowMessage(7, null);
					}
				}
			} else if (upRate > LOSS_PERCENT_LOWER_LIMINT && downRate > LOSS_PERCENT_LOWER_LIMINT) {
				mnCountOfLoss = 0;
				++mnCountOfNormal;
				if (LOSS_COUNT == mnCountOfNormal) {

					// Resetting here makes code 6 repeat on every second consecutive normal round.
					mnCountOfNormal = 0;
					if (null != mVideoModuleListener) {
						mVideoModuleListener.TBUIVideoDelegate_ShowMessage(6, null);
					}
				}
			}
		}

		mhandlerNetCheck.postDelayed(mrunableNetCheck, 1000);
	}
}
