/*
 * Defers leaving a conference by 100 ms through an Android Handler, then asks the TBConfMgr to
 * leave and reports the reason to a registered ILeaveConfSink. handlerSendLeaveConf packs its
 * arguments into a ConfLeaveInfo message. The Handler's callback routes that message back through
 * handleSelfMessage to _leaveConf on the Handler's thread. destroyRes and unInitModule drop
 * pending leave messages before clearing fields, so no queued message runs against a cleared sink
 * or manager.
 */
package renmelio.core.confcontrol;

import android.os.Handler;
import android.os.Message;

import com.tb.conf.api.TBConfMgr;

public class ConfLeaveEvent {
	private static final int CONFHANDLER_LEAVE_CONF_REASONE = 4;
	private ILeaveConfSink mleaveConfSink = null;
	protected TBConfMgr mTbConfMgr = null;
    protected Handler mhandlerConf = null;
    
    
    public interface ILeaveConfSink {
		/**
		 * 离开会议原因
		 * @param reason 原因
		 * @param bJoin 是否为加入会议阶段退出
		 * @param bInitiative 是否为主动离会
		 * @param bCloseConf 是否为结束会议
		 */
		void LeaveConf_leaveReason(long reason, boolean bJoin, boolean bInitiative, boolean bCloseConf);
	};
	
	public ConfLeaveEvent(TBConfMgr conf) {
        // Handler(Callback) binds to the Looper of the constructing thread, so this object must be
        // built on a Looper thread, and the leave then runs on that thread.
        mhandlerConf = new Handler(this.new ConfHandlerCallback());
        mTbConfMgr = conf;
    }

    public void destroyRes() {
        // Queued leave messages must go first: a message delivered after mTbConfMgr is nulled
        // would throw a NullPointerException in _leaveConf.
        mhandlerConf.removeMessages(CONFHANDLER_LEAVE_CONF_REASONE);
        
        mleaveConfSink = null;
        mTbConfMgr = null;
    }

    public void initModule() {

    }

    public void unInitModule() {
        // Unlike destroyRes, this keeps mTbConfMgr, so later leave requests still reach the
        // manager but notify no sink until setLeaveConfSink is called again.
        mhandlerConf.removeMessages(CONFHANDLER_LEAVE_CONF_REASONE);
    	mleaveConfSink = null;
    }
    
    /**
	 * 设置离开会议回调
	 * 
	 * @param sink
	 *          ILeaveConfSink instance
	 */
	public void setLeaveConfSink(ILeaveConfSink sink) {
		mleaveConfSink = sink;
	}
    
    public void handlerSendLeaveConf(long reason,boolean bJoin) {
    	handlerSendLeaveConf( reason,bJoin,false);
	}
	
	/**
	 * Nothing merges repeated calls, so two calls within the delay queue two messages and the
	 * leave runs twice.
	 */
	public void handlerSendLeaveConf(long reason,boolean bJoin,boolean bCloseConf) {
	    Message message = Message.obtain();
	    message.what = CONFHANDLER_LEAVE_CONF_REASONE;
	    message.obj = new ConfLeaveInfo(reason,bJoin,bCloseConf);
		// The leave does not run inline; it happens 100 ms later on the Handler's thread.
		mhandlerConf.sendMessageDelayed(message, 100);
	}
	
	public boolean handleSelfMessage(Message msg) {
		switch (msg.what) {
    		case CONFHANDLER_LEAVE_CONF_REASONE:
    			_leaveConf((ConfLeaveInfo)msg.obj);
    			break;
		}
		// Returning true for every what value means the Handler treats all messages as handled,
		// including unknown ones.
		return true;
	}
	
	private void _leaveConf(ConfLeaveInfo confLeaveInfoTemp) {
		_leaveConf(confLeaveInfoTemp.reason,confLeaveInfoTemp.bCloseConf,confLeaveInfoTemp.bJoin);
	}
	
	private void _leaveConf(long reason, boolean bCloseConf, boolean bJoin) {
		if (12884902005L == reason) {
			mTbConfMgr.ConfLeave(bCloseConf);
		}else {
			mTbConfMgr.ConfLeave(bCloseConf);
		}
		
		// The sink hears of every leave except when reason equals 4294967303L, and it is always
		// told bInitiative is false.
		if (4294967303L !=reason && null != mleaveConfSink) {
			mleaveConfSink.LeaveConf_leaveReason(reason, bJoin, false, bCloseConf);
		}
	}
	
	private class ConfHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
        	return ConfLeaveEvent.this.handleSelfMessage(msg);
        }
    }
	
	private class ConfLeaveInfo {
		public long reason;
		public boolean bJoin;
		public boolean bCloseConf;

		public ConfLeaveInfo(long reasonT, boolean bJoinT, boolean bCloseConfT) {
			reason = reasonT;
			bJoin = bJoinT;
			bCloseConf = bCloseConfT;
		}
	}
}
