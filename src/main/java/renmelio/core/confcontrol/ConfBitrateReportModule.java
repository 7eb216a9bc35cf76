/*
 * Collects the local client's audio, video, bitrate and screen state and posts it to a reporting
 * web service through ConfWebServiceEvent. A first successful join schedules a handler message ten
 * seconds later. When that message fires, mbFisrtReport becomes true, and from then on every state
 * callback sends a bitrate report. Joining and leaving each send a conference log entry. Nothing
 * is sent while webUrl is empty.
 */
package renmelio.core.confcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tb.webservice.api.ITbWebListener;
import com.tb.webservice.base.BaseResultDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.base.utils.deviceinfo.TBDeviceInfos;

public class ConfBitrateReportModule 
{
	private ConfWebServiceEvent mwebsSEvent = null;
	
	/**
	 * Handler(Callback) binds to the constructing thread's Looper, so this object must be built on
	 * a thread that has one.
	 */
	private Handler mhandlerConf = null;
	private Logger LOG = LoggerFactory.getLogger(ConfBitrateReportModule.class);
	private static final int HANDLER_MSG_REPORT_INOF_TO_SERVER = 1;
	
	public int clientType;
	public short sequenceId;
	
	/**
	 * False until the delayed message fires. It gates reportBitrate but not reportConfLog.
	 */
	public boolean mbFisrtReport;
	public int audioStatus;
	public int videoStatus;
	public int reason;
	public long reasonCode;
	public String reasonInfo;
	public int screenMode;
	public String webUrl;
	public String hardware;
	public String software;
	public int format;
	public String appId;
	public String meetingId;
	
	public String userName;
	public String displayName;
	public String upBitrate;
	public String downBitrate;
	public int audioReason;
	public int videoReason;
	public int userAction;
	public boolean mbPassiveCloseVideo;
	
	
	public ConfBitrateReportModule(ConfWebServiceEvent webServiceEvent)
	{
		mhandlerConf = new Handler(new ConfHandlerCallback());
		
		mwebsSEvent = webServiceEvent;
		appId = "";
		meetingId  = "";
		userName = "";
		displayName = "";
	}
	
	public void destroyRes()
	{
		// mhandlerConf is null afterwards, so startReportBitrate, stopReportBitrate or
		// unInitModule would throw.
		mhandlerConf.removeMessages(HANDLER_MSG_REPORT_INOF_TO_SERVER);
		mhandlerConf = null;
		mwebsSEvent = null;
	}
	
	/**
	 * Resets per-meeting defaults. audioStatus, videoStatus and the reason fields keep their
	 * previous values.
	 */
	public void initModule(Context context)
	{
		hardware = TBDeviceInfos.getInstances().getHardwareSystemInfo();
		software = TBDeviceInfos.getInstances().getSoftSystemInfo(context);
		
		format = 1;
		clientType = 0;
		mbFisrtReport = false;
		screenMode = 1;
		upBitrate = "0kb";
		downBitrate = "0kb";
		reasonInfo = "";
		mbPassiveCloseVideo = false;
	}
	
	public void unInitModule()
	{
		mhandlerConf.removeMessages(HANDLER_MSG_REPORT_INOF_TO_SERVER);
	}
	
	public void TbConfSink_OnMeetingJoined( int result,  boolean bRejoin)
	{
		// Only a first successful join (result 0 and not a rejoin) starts the timer and logs
		// entry. A rejoin or a failed join does nothing.
		if(bRejoin == false && result == 0)
		{
			//自动记录音视频码率上报
			startReportBitrate();
			
			reason = 0;
			userAction = 1;
			
			reportConfLog();
		}
	}
	
	public void TbConfSink_OnMeetingLeft( long errorCode,String msg, int reason)
	{
		this.userAction = 2;
		this.reason = reason;
		this.reasonCode = errorCode;
		this.reasonInfo = msg;
		
		// The leave log goes out regardless of mbFisrtReport, then stopReportBitrate cancels the
		// timer and clears the flag.
		reportConfLog();
		
		stopReportBitrate();
	}
	
	public boolean OnMyAudioEnabled()
	{
		audioStatus = 1;
		audioReason = 0;
		reportBitrate();
		
		return true;
	}

	public boolean OnMyAudioDisabled()
	{
		audioStatus = 2;
		audioReason = 2;
		reportBitrate();
		
		return true;
	}

	public boolean OnMyVideoEnabled( byte byDevType,  int nChannel)
	{
		videoStatus = 1;
		videoReason = 0;
		mbPassiveCloseVideo = false;
		
		reportBitrate();
		
		return false;
	}

	public boolean OnMyVideoDisabled( byte byDevType,  int nChannel)
	{
		// A stop that follows an up-bitrate of 0 gets video reason 3, any other stop reason 2.
		// OnMyVideoEnabled clears the flag.
		if(mbPassiveCloseVideo)
		{
			videoReason = 3;
		}
		else
		{
			videoReason = 2;
		}
		
		videoStatus = 2;
		
		reportBitrate();
		
		return false;
	}
	
	public void UIVideoBitrate_OnCheckDownBitrateCurrentBitrate(int currentBitrate,String pData,int screenmode)
	{
		int reportScreenMode = 1;
		// Maps the incoming mode to the reported value: 0 and 1 give 1, 2 gives 2, 3 gives 4, 4
		// gives 9, and anything else gives 1.
		switch (screenmode)
		{
			case 0:
				reportScreenMode = 1;
				break;
			case 1:
				reportScreenMode = 1;
				break;
			case 2:
				reportScreenMode = 2;
				break;
			case 3:
				reportScreenMode = 4;
				break;
			case 4:
				reportScreenMode = 9;
				break;
			default:
				reportScreenMode = 1;
				break;
		}
		
		screenMode = reportScreenMode;
		
		// Null or empty text is reported as "0kb".
		if(pData != null && pData.length() > 0)
		{
			downBitrate = pData;
		}
		else
		{
			downBitrate = "0kb";
		}
		
		reportBitrate();
	}
	
	public void UIVideoBitrate_OnCheckUpBitrateChangeBitrate(int bitrate,int width,int height)
	{
		int processValue = bitrate;
		// -1 is reported as 0. For example, -1 gives "0kbps" and 350 gives "350kbps". Only an
		// exact 0 marks video as passively closed.
		if(-1 == processValue )
		{
			processValue = 0;
		}
		
		upBitrate = String.format("%skbps", processValue);
		
		if(bitrate == 0)
		{
			mbPassiveCloseVideo = true;
			videoStatus = 2;
		}
	
		reportBitrate();
	}
	
	public void startReportBitrate()
	{
		// Each call queues another message. stopReportBitrate removes all of them.
		mhandlerConf.sendEmptyMessageDelayed(HANDLER_MSG_REPORT_INOF_TO_SERVER, 10000);
	}
	
	public void stopReportBitrate()
	{
		this.mbFisrtReport = false;
		mhandlerConf.removeMessages(HANDLER_MSG_REPORT_INOF_TO_SERVER);
	}
	
	public void reportBitrate()
	{
		// Skipped silently when webUrl is empty or before the first delayed report. Earlier state
		// changes are only stored and go out with that first report.
		if(!TextUtils.isEmpty(this.webUrl))
		{			
			if(this.mbFisrtReport)
			{
				mwebsSEvent.reportBitStream(
						
						new ITbWebListener(){
							@Override
							public void onWSPreExecute() {
							}
							@Override
							public void onWSPostExecuteSuc(BaseResultDTO result) {												
								LOG.debug("upLoadBitrateChange success :"+result.getResult());
							}
							@Override
							public void onWSPostExecuteFail(BaseResultDTO result) {
								LOG.debug("upLoadBitrateChange fail :"+result.getError());
							}
						},
						
						this.webUrl, //URL
						
						"YOUR_REPORT_SERVICE_KEY", //服务密钥
						3001, //服务ID
						this.appId, //Appid
						this.meetingId, //会议ID
						this.userName,  //用户Id
						this.displayName,  //用户昵称
						this.hardware,  //硬件系统信息
						this.software,  //软件系统信息
						this.upBitrate, //上传码率信息
						this.downBitrate, //视频下载码率信息
						0, //系统旋转角度
						this.screenMode, //当前屏幕模式
						this.audioStatus, //语音音频状态（1：语音开，2:语音关）
						this.audioReason,
						this.videoStatus, //视频状态（1：视频开，2:视频关）
						this.videoReason);
			}
		}
	}
	
	public void reportConfLog()
	{
		if(!TextUtils.isEmpty(this.webUrl))
		{	
			// Not gated by mbFisrtReport, so the join log is sent right away.
			mwebsSEvent.reportConfInfoLog(
					
					new ITbWebListener(){
						@Override
						public void onWSPreExecute() {
						}
						@Override
						public void onWSPostExecuteSuc(BaseResultDTO result) {												
							LOG.debug("recordLog success :"+result.getResult());
						}
						@Override
						public void onWSPostExecuteFail(BaseResultDTO result) {
							LOG.debug("recordLog fail :"+result.getError());
						}
					},
					
					this.webUrl, //URL
					
					"YOUR_REPORT_SERVICE_KEY", //服务密钥
					3003, //服务ID
					this.appId, //Appid
					this.meetingId, //会议ID
					this.userName,  //用户Id
					this.displayName,  //用户昵称
					this.userAction,  //操作 1-进会, 2-离会
					this.reason,  //终止原因
					this.reasonCode,  //错误码
					this.reasonInfo,  //终止信息
					this.hardware,  //硬件系统信息
					this.software,  //软件系统信息
					this.clientType,  //终端类型
					this.sequenceId //会议次序
					);
		}
	}
	
	public void reportBitrateToServerChangeByLocalVideoOpenEnabled()
	{
		videoStatus = 2;
		videoReason = 1;
		upBitrate = "0kbps";
		reportBitrate();
	}
	
	public void addAudioConfigInfo(String audioVersion)
	{
		// Each call appends another version. This must follow initModule, which overwrites
		// software.
		software = software+"  audioVersion: "+audioVersion;
	}
	
	private class ConfHandlerCallback implements Handler.Callback
	{
		@Override
		public boolean handleMessage(Message msg) 
		{
			switch(msg.what)
			{
			    case HANDLER_MSG_REPORT_INOF_TO_SERVER:
			    {
			    	// The flag is set before reporting so this first report passes the gate. The
			    	// message is not rescheduled, so later reports come only from state callbacks.
			    	mbFisrtReport = true;
			    	
			    	reportBitrate();
			    	
			    	break;
			    }
			    
			    default:
			    	break;
			}
			
			return true;
		}
	}
}
