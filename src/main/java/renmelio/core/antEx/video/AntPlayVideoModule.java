/*
 * Receives annotation-video callbacks from the conference manager and keeps at most one playback
 * view in step with the shared document's module type. The constructor registers this object as
 * the manager's annotation video listener, and destroyResource unregisters it, so destroyResource
 * must come last. When the sync info moves to a different module, document or page, both
 * annotation video streams are stopped first. For AS presentation or scanner video, the old view
 * is then detached, the subscription (uid, channel, data type) is set, and a new view is created
 * through the play listener, attached to the UI listener, and playback restarts.
 */
package renmelio.core.antEx.video;

import android.view.View;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.base.ITBBaseModule;
import renmelio.core.antEx.listener.ITBAntVideoPlayListener;
import renmelio.core.listener.ITBAntVideoListener;

public class AntPlayVideoModule implements ITBAntVideoListener,ITBBaseModule
{
	/**
	 * Implemented by the UI side that hosts the playback view. The module calls addView after
	 * creating a view and removeView before dropping its reference, and ignores the boolean
	 * results.
	 */
	public interface IUIAntVideoViewListener
	{
		public boolean AntVideoView_addView(View view);
		public boolean AntVideoView_removeView(View view);
	}

	private TBConfMgr mConfMgr;
	
	private IUIAntVideoViewListener mantPlayVideoViewListener = null;
	private ITBAntVideoPlayListener mvideoPlayListener = null;
	/**
	 * The one view created for playback, or null when none exists. It is handed back to the play
	 * listener for removal together with the subscription values that were current when it was
	 * created.
	 */
	private View mASPlayVideoView = null;
	
	private Logger LOG = LoggerFactory.getLogger(AntPlayVideoModule.class);
	/**
	 * Last annotation flag received for AS sharing: true takes the annotation branch, false the
	 * presentation branch. Only case 3 and unInitModule write it.
	 */
	private boolean mbAsAntStatus;
	/**
	 * These three fields hold the subscription the current view was created with. They are zero
	 * until a module change sets them, and unInitModule sets them back to zero.
	 */
	private short mcurrentSubscibeUid = 0;
	private int mcurrentSubscibeChannelID = 0;
	private int mcurrentSubscibeDataType = 0;
	
	
	public AntPlayVideoModule(TBConfMgr confMgr)
	{
		mConfMgr = confMgr;
		// Callbacks can arrive from here on, before initModule or the listener setters run, so
		// every listener use below checks for null.
		mConfMgr.setAntVideoListener(this);
	}

	@Override
	public void createResource() 
	{
		
	}

	@Override
	public void destroyResource()
	{
		// After this, any method that reaches mConfMgr throws NullPointerException.
		mConfMgr.setAntVideoListener(null);
		mConfMgr = null;
	}

	@Override
	public void initModule()
	{	
	}

	@Override
	public void unInitModule()
	{
		// Clears the flag, listeners and subscription, but leaves mASPlayVideoView and the manager
		// registration in place.
		mbAsAntStatus = false;
		this.setAntPlayVideoViewListener(null);
		this.setAntVideoPlayListener(null);
		
		mcurrentSubscibeUid = 0;
		mcurrentSubscibeChannelID = 0;
		mcurrentSubscibeDataType = 0;
	}
	
	
	//注意，这里并不代表当前demo文档是共享的文档，也就是不一定是AS共享，只是对于AS共享的文档把模式在这里存起来
	public void TbAntSink_OnSyncInfoChanged(TBSyncInfo syncInfo, TBSyncInfo oldSyncInfo, boolean bAsAntStatus) 
	{
		// Both sync infos must be non-null. A repeat for the same module, document and page
		// returns before anything is stopped, so running video is left alone.
		if(this._isTheSameDoc(syncInfo,oldSyncInfo))
		{
			LOG.warn("TbAntSink_OnSyncInfoChanged,module,docid,pageid the same");
			return;
		}
		
		//文档类型要来回切换，所以要停止所有的播放批注视频(AS共享，扫描仪共享视频)，再来切换
		mConfMgr.AntStopPlayAntASVideo(false);
		mConfMgr.AntStopPlayScanerVideo(false);
		
		switch (syncInfo.nModuleType) 
		{
			case 3:  //AS共享
			{
				mbAsAntStatus = bAsAntStatus;
				// Annotation mode only tears down an existing view and starts no playback.
				if(mbAsAntStatus)
				{
					//批注模式
					if(mASPlayVideoView != null)
					{
						if(mantPlayVideoViewListener != null)
						{
							mantPlayVideoViewListener.AntVideoView_removeView(mASPlayVideoView);
						}
						
						if(mvideoPlayListener != null)
						{
							mvideoPlayListener.AntPlayVideo_removeView(mcurrentSubscibeUid,mcurrentSubscibeChannelID,mcurrentSubscibeDataType,mASPlayVideoView);	
						}
						// The subscription is reset only when a view existed; with no view the old
						// values stay.
						this._setSubScribeVideo((short)0, 0, 2);
									
						mASPlayVideoView = null;
					}
				}
				else
				{
					//演示模式
					if(mvideoPlayListener != null)
					{
						//先移除旧的
						if(mASPlayVideoView != null)
						{
							mvideoPlayListener.AntPlayVideo_removeView(mcurrentSubscibeUid,mcurrentSubscibeChannelID,mcurrentSubscibeDataType,mASPlayVideoView);
						}
						
						// Set before createView, so the new view and its later removal both use
						// (0, 0, 2).
						this._setSubScribeVideo((short)0, 0, 2);
						
						//创建新的
						mASPlayVideoView = mvideoPlayListener.AntPlayVideo_createView(mcurrentSubscibeUid,mcurrentSubscibeChannelID,mcurrentSubscibeDataType); 
						if(mantPlayVideoViewListener != null)
						{
							mantPlayVideoViewListener.AntVideoView_addView(mASPlayVideoView);
						}
					}
					
					// Playback restarts even without a play listener, in which case no view exists
					// for it.
					mConfMgr.AntPlayAntASVideo(false);
				}
				break;
			}
			// Any other module type only detaches the view. The subscription is left unchanged and
			// nothing restarts. Placing this before case 12 does not affect matching, since each
			// case ends in break.
			default: 
			{
				if(mASPlayVideoView != null)
				{
					if(mantPlayVideoViewListener != null)
					{
						mantPlayVideoViewListener.AntVideoView_removeView(mASPlayVideoView);
					}
					
					if(mvideoPlayListener != null)
					{
						mvideoPlayListener.AntPlayVideo_removeView(mcurrentSubscibeUid,mcurrentSubscibeChannelID,mcurrentSubscibeDataType,mASPlayVideoView);
					}

					mASPlayVideoView = null;
				}
				
				break;
			}
			
			case 12:  //扫描仪视频
			{
				//先移除旧的
				if(mvideoPlayListener != null)
				{
					if(mASPlayVideoView != null)
					{
						mvideoPlayListener.AntPlayVideo_removeView(mcurrentSubscibeUid,mcurrentSubscibeChannelID,mcurrentSubscibeDataType,mASPlayVideoView);
					}
					
					// Set before createView, so the new view and its later removal both use (1, 1,
					// 3).
					this._setSubScribeVideo((short)1, 1, 3);
					
					//创建新的
					mASPlayVideoView = mvideoPlayListener.AntPlayVideo_createView(mcurrentSubscibeUid,mcurrentSubscibeChannelID,mcurrentSubscibeDataType); 
					if(mantPlayVideoViewListener != null)
					{
						mantPlayVideoViewListener.AntVideoView_addView(mASPlayVideoView);
					}
				}
				
				// Runs whether or not a view was created.
				mConfMgr.AntPlayScanerVideo(false);
				
				break;
			}
		}
	}
	
	public void setAntVideoPlayListener(ITBAntVideoPlayListener listener)
	{
		mvideoPlayListener = listener;
	}
	
	public void setAntPlayVideoViewListener(IUIAntVideoViewListener listener)
	{
		mantPlayVideoViewListener = listener;
	}

	@Override
	public boolean TbAntSink_OnAsAntStartPlayVideo() 
	{
		if(mvideoPlayListener != null)
		{
			// Reports the fixed values (0, 0, 2) rather than the stored subscription, and always
			// returns false.
			mvideoPlayListener.AntPlayVideo_AsVideoStartPlay((short)0, 0, 2);	
		}
		
		return false;
	}

	@Override
	public boolean TbAntSink_OnAsAntStopPlayVideo() 
	{
		if(mvideoPlayListener != null)
		{
			mvideoPlayListener.AntPlayVideo_AsVideoStopPlay((short)0, 0, 2);	
		}
		
		return false;
	}

	@Override
	public boolean TbAntSink_OnScanerVideoStopPlayVideo(short uid, int nChannelId) 
	{
		LOG.error("TbAntSink_OnScanerVideoStopPlayVideo"+uid+","+nChannelId);
		
		if(mvideoPlayListener != null)
		{
			// Forwards the stored subscription uid and channel with data type 3, not the uid and
			// channel passed in.
			mvideoPlayListener.AntPlayVideo_ScanerVideoStopPlay(mcurrentSubscibeUid,mcurrentSubscibeChannelID,3);
		}
		
		return true;
	}

	@Override
	public boolean TbAntSink_OnScanerVideoStartPlayVideo(short uid, int nChannelId) 
	{
		LOG.error("TbAntSink_OnScanerVideoStartPlayVideo"+uid+","+nChannelId);
		
		if(mvideoPlayListener != null)
		{
			mvideoPlayListener.AntPlayVideo_ScanerVideoStartPlay(mcurrentSubscibeUid,mcurrentSubscibeChannelID,3);
		}
		
		return true;
	}
	
	private void _setSubScribeVideo(short uid,int channelID,int dataType)
	{
		mcurrentSubscibeUid = uid;
		mcurrentSubscibeChannelID = channelID;
		mcurrentSubscibeDataType = dataType;
	}
	
	//判断是否是相同的文档模块
	private boolean _isTheSameDoc(TBSyncInfo syncInfo,TBSyncInfo oldSyncInfo)
	{
		// Starts as true and flips on any difference. For example, the same module and document
		// but page 4 against page 5 gives false.
		boolean bTheSame = true;
		
		if((oldSyncInfo.nModuleType != syncInfo.nModuleType)
				|| (oldSyncInfo.nDocId != syncInfo.nDocId)
				|| (oldSyncInfo.nPageId != syncInfo.nPageId))
		{
			bTheSame = false;
			
			LOG.warn("_isTheSameDoc,module,docid,pageid not the same");
		}
		
		return bTheSame;
	}
	
}
