/*
 * Bridges classroom events between TBConfMgr and the UI. It registers itself as the EDU sink in
 * initModule and forwards class-status and roll-call events to the UI listeners. It also sends
 * roll-call responses, meeting-status changes, CDN settings and PNG watermarks back to TBConfMgr.
 * When class status 2 arrives, or the meeting comes back online with that status, a Handler loop
 * starts: it fires after a random 1 to 120 second delay, posts those seconds as online time to the
 * site's web endpoint and schedules the next delay. mbStartStaticsData keeps only one loop alive,
 * and _stopClassDuration ends it by removing the pending message.
 */
package renmelio.sdk.impl;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tb.conf.api.TBConfMgr;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.base.ITBBaseModule;
import renmelio.core.edu.XMLRestClient;
import renmelio.core.edu.listener.ITBEDUGetConfInfoListener;
import renmelio.core.listener.ITBEDUModuleListener;
import renmelio.sdk.interfacekit.ITBUIEduModuleKit;
import renmelio.sdk.listener.ITBUICallRollModuleListener;
import renmelio.sdk.listener.ITBUIEDUClassStatusListener;
import renmelio.struct.confcontrl.ITbJoinConfInfoBase;

public final class TBUIEduModuleKitImpl implements ITBUIEduModuleKit, ITBBaseModule, ITBEDUModuleListener{
    private TBConfMgr mTBConfMgr;
    private ITBUICallRollModuleListener mTBUICallRollModuleListener;
    private ITBUIEDUClassStatusListener mTBUIEDUClassStatusListener;
    /**
     * Set once the user answers a roll call. While it is true, roll-call start events are ignored
     * until a stop event clears it.
     */
    private boolean mbCallRollResponse = false;
    private static final int HANDLER_EDU_SEND_CLASS_STATISTICS=1;
    /**
     * True while a report message is scheduled or being handled; it stops a second start from
     * creating a parallel timer chain.
     */
    private boolean mbStartStaticsData=false;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs this object, so reports
     * run on that thread; destroyResource nulls it.
     */
    private Handler mhandler=new Handler(new HandlerCallback());
    private Logger LOG = LoggerFactory.getLogger(TBUIEduModuleKitImpl.class);
    /**
     * Supplies the meeting id, user name and site name for online-time reports; without it no
     * report is sent.
     */
    private ITBEDUGetConfInfoListener mTBEDUGetConfInfoListener;

    public TBUIEduModuleKitImpl(TBConfMgr tbConfMgr){
        mTBConfMgr = tbConfMgr;
    }
    public void setTBEDUGetConfInfoListener(ITBEDUGetConfInfoListener TBEDUGetConfInfoListener){
        this.mTBEDUGetConfInfoListener=TBEDUGetConfInfoListener;
    }
//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void createResource() {
    }
    
    @Override
    public void destroyResource() {
        // Stops the report loop while the handler still exists, because _stopClassDuration needs
        // the handler to remove the pending message.
        if(mhandler!=null){
            _stopClassDuration();
            mhandler=null;
        }
        mTBConfMgr = null;
    }

    @Override
    public void initModule() {
        mTBConfMgr.setEDUSinkListener(this);
    }

    @Override
    public void unInitModule() {
        // Stops the report loop and clears the sink, the conf-info and roll-call listeners and the
        // answered flag; the class-status listener stays set.
        _stopClassDuration();
        mTBConfMgr.setEDUSinkListener(null);
        setTBEDUGetConfInfoListener(null);
        setCallRollModuleListener(null);
        mbCallRollResponse = false;
    }
    @Override
    public void setCallRollModuleListener(ITBUICallRollModuleListener listener) {
        mTBUICallRollModuleListener = listener;
    }


//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setEDUClassStatusListener(ITBUIEDUClassStatusListener listener) {
        mTBUIEDUClassStatusListener = listener;
    }

    @Override
    public void callRollResponse() {
        // Marks this roll call as answered; TbConfEduEv_OnRecvCallRollStart then ignores starts
        // until TbConfEduEv_OnRecvCallRollStop resets the flag.
        mbCallRollResponse = true;
        
        mTBConfMgr.EduSendCallRollResponse();
    }

    @Override
    public int sendModifyMtgStatus(int value){return  mTBConfMgr.ConfSendModifyMtgStatus(value); }
    @Override
    public boolean modifyCDNConfig(String value){
        return mTBConfMgr.ConfModifyCDNConfig(value);
    }
    @Override
    public boolean addWaterMark(Bitmap bitmap, Rect rect){
        // Returns false without calling TBConfMgr if either argument is null. The bitmap is
        // PNG-encoded and then recycled, so the caller must not use it afterwards.
        boolean bRet = false;
        if(bitmap != null && rect != null){
            byte[] data = _bitmapToByte(bitmap);
            bRet = mTBConfMgr.ConfAddWaterMark(data, data.length, rect);
        }

        return bRet;
    }

//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean TbConfEduEv_OnRecvModifyMtgStatus(int ecs_old, int ecs_new, long nTimestampStart) {
        // Only a new status of 2 starts the online-time loop, and any other value stops it. The UI
        // listener gets the new status either way; ecs_old and nTimestampStart are not used.
        if(2 == ecs_new) {
            _startSendClassDuration();
        } else {
            _stopClassDuration();
        }
        if(mTBUIEDUClassStatusListener != null) {
            mTBUIEDUClassStatusListener.TBUIEDUClassStatus_OnStatusChange(ecs_new);
        }
        return true;
    }

    @Override
    public boolean TbConfEduEv_OnRecvCallRollStart(short uidInitiator, int nDuration) {
        // Returns false and tells no one when this user has already answered. Otherwise it passes
        // only the duration to the UI and returns true, even when no listener is set.
        boolean bRet = false;

        if (mbCallRollResponse){
        }else{
            if (mTBUICallRollModuleListener != null){
                mTBUICallRollModuleListener.TBUICallRoll_OnRecvCallRollStart(nDuration);
            }
            bRet = true;
        }

        return bRet;
    }

    @Override
    public boolean TbConfEduEv_OnRecvCallRollStop(short uidInitiator) {
        // Clears the answered flag so the next roll call reaches the UI again.
        mbCallRollResponse = false;

        if (mTBUICallRollModuleListener != null){
            mTBUICallRollModuleListener.TBUICallRoll_OnRecvCallRollStop();
        }

        return true;
    }

    /**
     * 会议连接状态发生改变
    */
    public void onMtgOnlineStatusChg(boolean bOnline){
        // On reconnect, the loop restarts only if TBConfMgr reports class status 2. On disconnect
        // it stops, so offline time is not reported.
        if(bOnline){
            int eReturnClassStatus = mTBConfMgr.EduGetMtgStatus();
            if(2 == eReturnClassStatus){
                _startSendClassDuration();
            }
        }else{
            _stopClassDuration();
        }
    }

    private byte[] _bitmapToByte(Bitmap bitmap){
        byte[] data = null;
        if(bitmap != null){
            // The initial capacity is a size hint of four bytes per pixel; for example, a 200 x 50
            // bitmap gives 40000 bytes, and the stream grows if the PNG output is larger. Quality
            // 100 has no effect for lossless PNG.
            int nBytes = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(nBytes);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            data = baos.toByteArray();
            // Frees the caller's bitmap pixels once they are encoded.
            bitmap.recycle();
        }

        return data;
    }
    private void _startSendClassDuration(){
        // Only logs if a loop is already running, so repeated status or online events never double
        // the reports.
        if(mbStartStaticsData){
            LOG.error("_startSendClassDuration, has start report data");
        }else{
            mbStartStaticsData=true;
            _sendClassDuration();
        }
    }
    private void _sendClassDuration(){
        Random random=new Random();
        // nextInt(120) yields 0 to 119, so the delay is 1 to 120 seconds. The same value goes in
        // arg1, so the report states exactly the seconds waited; for example, s = 45 delays 45000
        // ms and reports onlineTime 45.
        int s=random.nextInt(120)+1;
        Message msg=Message.obtain();
        msg.what=HANDLER_EDU_SEND_CLASS_STATISTICS;
        msg.arg1=s;
        mhandler.sendMessageDelayed(msg,s*1000);
    }
    private void _stopClassDuration(){
        // Does nothing when no loop is running. The null check covers calls made after
        // destroyResource has dropped the handler.
        if(mbStartStaticsData){
            if(mhandler!=null){
                mhandler.removeMessages(HANDLER_EDU_SEND_CLASS_STATISTICS);
            }
            mbStartStaticsData=false;
        }
    }
    private void _reportClassDuration(long time){
        // Sends nothing unless the conf-info listener is set and returns info. The JSON carries
        // the meeting id, user name, seconds since the last report and a fixed client type of 2.
        // It is posted as the form field data to the site's execute.php, and the response is only
        // logged.
        ITbJoinConfInfoBase tbJoinConfInfoBase=null;
        if(mTBEDUGetConfInfoListener!=null){
             tbJoinConfInfoBase=mTBEDUGetConfInfoListener.TBEDU_GetConfInfo();
        }
        if(tbJoinConfInfoBase!=null){
            JSONObject jsonObject = new JSONObject();
            String value;
            try {
                jsonObject.put("type", "updateOnlineTime");
                jsonObject.put("meetingId", tbJoinConfInfoBase.getMeetingId());
                jsonObject.put("userName", tbJoinConfInfoBase.getUserName());
                jsonObject.put("onlineTime", time);
                jsonObject.put("clientType", 2);
                value = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON failure skips only this report; the loop goes on because the handler
                // callback reschedules regardless.
                return;
            }
            String url = String.format(Locale.getDefault(), "http://%s/Shell/execute.php", tbJoinConfInfoBase.getSiteName());
            RequestParams params = new RequestParams();
            params.put("data", value);
            XMLRestClient.post(url,params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String xmlDoc = new String(responseBody);
                    LOG.error("onlineTime,xmlDoc"+xmlDoc);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LOG.error("onlineTime,get xml fail result key = " + error);
                }
            });
        }


    }
    private class HandlerCallback implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            // Reports the seconds carried in arg1 and then schedules the next message, so the loop
            // runs until _stopClassDuration removes the pending one.
            switch(msg.what){
                case HANDLER_EDU_SEND_CLASS_STATISTICS:
                    _reportClassDuration(msg.arg1);
                    _sendClassDuration();
                    break;
            }
            return true;
        }
    }

}
