/*
 * Keeps two screen layouts, one for mosaic mode and one for sync mode, and sends both with
 * ConfSendVideoSynchr only when the local user is presenter. Enabling local video writes the
 * user's uid and channel into the window at index 0 of both and sets the screen count to 1.
 * Disabling zeroes that window and the count. A presenter change resends the current layouts.
 * initModule creates both layouts and must run before these callbacks; unInitModule cleans and
 * drops them.
 */
package renmelio.core.video.module;

import android.content.Context;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.video.ScreenProperty;
import com.tb.conf.api.struct.video.VideoWndProperty;

import renmelio.base.ITBBaseModule;

/**
 * 视频同步
 */
public class VideoSyncModule implements ITBBaseModule {
	private boolean mbClsType = false;
	/**
	 * Mosaic and sync layouts, created in initModule and edited in place by the enable and disable
	 * callbacks.
	 */
	private ScreenProperty mscreenPropertyMosaic = null;
	private ScreenProperty mscreenPropertySynchr = null;
	private TBConfMgr mTbConfMgr = null;
	public VideoSyncModule(TBConfMgr tbConfMgr, Context context) {
		mTbConfMgr = tbConfMgr;
	}
	@Override
	public void createResource() {

	}

	@Override
	public void destroyResource() {
		mTbConfMgr = null;
	}

	public void setClsType(boolean clsType) {
		this.mbClsType = clsType;
	}

	@Override
	public void initModule() {
		mscreenPropertyMosaic = new ScreenProperty(1);
		mscreenPropertySynchr = new ScreenProperty(1);
	}

	@Override
	public void unInitModule() {
		mscreenPropertyMosaic.clean();
		mscreenPropertySynchr.clean();
		mscreenPropertyMosaic = null;
		mscreenPropertySynchr = null;
	}

	public boolean TbConfSink_OnRecvModifyPresenter(short uid_old, short uid_new) {
		// Non-presenters send nothing; true is returned either way.
		if (mTbConfMgr.ConfIsSelfPresenter()) {
			// 只有主讲者有权利更改视频同步
			mTbConfMgr.ConfSendVideoSynchr(mscreenPropertySynchr, mscreenPropertyMosaic);
		}
		return true;
	}

	public boolean OnMyVideoEnabled(byte byDevType,int nChannel) {
		// The count is set before the window edit so the sent layouts show one active screen.
		mscreenPropertyMosaic.nScreenNum = 1;
		mscreenPropertySynchr.nScreenNum = 1;

		short uid = mTbConfMgr.ConfGetSelfUserInfo().uid;
		// The helpers return the member layouts themselves, so these locals are the same objects
		// as the fields.
		ScreenProperty screenPropertyMosaic = _modifyScreenPropertyMosaic(0, nChannel, uid, 0);
		ScreenProperty screenPropertySynchr = _modifyScreenPropertySynchr(0, nChannel, uid, 0);
		if (mTbConfMgr.ConfIsSelfPresenter()) {
			// 只有主讲者有权利更改视频同步
			mTbConfMgr.ConfSendVideoSynchr(screenPropertySynchr, screenPropertyMosaic);
		}
		return true;
	}

	public boolean OnMyVideoDisabled(byte byDevType,int nChannel) {
		mscreenPropertyMosaic.nScreenNum = 0;
		mscreenPropertySynchr.nScreenNum = 0;
		short uid = mTbConfMgr.ConfGetSelfUserInfo().uid;

		// Channel, uid and position all set to 0 remove the local user from the window.
		ScreenProperty screenPropertyMosaic = _modifyScreenPropertyMosaic(0, 0, (short) 0, 0);
		ScreenProperty screenPropertySynchr = _modifyScreenPropertySynchr(0, 0, (short) 0, 0);
		if (mTbConfMgr.ConfIsSelfPresenter()) {
			// 只有主讲者有权利更改视频同步
			mTbConfMgr.ConfSendVideoSynchr(screenPropertySynchr, screenPropertyMosaic);
		}
		return true;
	}

	/**
	 * 修改视频镶嵌模式
	 * 
	 * @param index
	 *            视频窗序号
	 * @param nChanleID
	 *            通道ID
	 * @param uid
	 *            用户ID
	 * @param nPos
	 *            位置
	 * @return 修改后的镶嵌模式屏幕属性
	 */
	private ScreenProperty _modifyScreenPropertyMosaic(int index,int nChanleID, short uid, int nPos) {
		// Edits the member layout in place; index must be within listWndProperty, and every caller
		// here passes 0.
		ScreenProperty screenPropertyMosaic = mscreenPropertyMosaic;
		VideoWndProperty videoWndPropertyMosaicTemp = screenPropertyMosaic.listWndProperty.get(index);
		videoWndPropertyMosaicTemp.nChannelId = nChanleID;
		videoWndPropertyMosaicTemp.uid = uid;
		videoWndPropertyMosaicTemp.nPos = nPos;
		return screenPropertyMosaic;
	}

	/**
	 * 修改视频同步模式
	 * 
	 * @param index
	 *            视频窗序号
	 * @param nChanleID
	 *            通道ID
	 * @param uid
	 *            用户ID
	 * @param nPos
	 *            位置
	 * @return 修改后的同步模式屏幕属性
	 */
	private ScreenProperty _modifyScreenPropertySynchr(int index,int nChanleID, short uid, int nPos) {
		// Same in-place edit as the mosaic helper, applied to the sync layout.
		ScreenProperty screenPropertySynchr = mscreenPropertySynchr;
		VideoWndProperty vwpSynchrTemp = screenPropertySynchr.listWndProperty.get(index);
		vwpSynchrTemp.nChannelId = nChanleID;
		vwpSynchrTemp.uid = uid;
		vwpSynchrTemp.nPos = nPos;
		return screenPropertySynchr;
	}

}
