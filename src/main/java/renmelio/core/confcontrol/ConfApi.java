/*
 * Creates and owns the conference manager and the join, leave, web-service, bitrate-report and
 * config helpers, and exposes each through a getter. createResource must run before any other
 * method: it builds the manager, links it back to this object, and wires the bitrate reporter to
 * the web-service event and the leave event to the manager. destroyResource releases them in turn
 * and nulls every field, so the getters return null afterwards.
 */
package renmelio.core.confcontrol;

import com.tb.conf.api.TBConfMgr;

public class ConfApi 
{
	private ConfJoinEvent mconfJoinEvent = null;
	private ConfWebServiceEvent mconfWebServiceEvent = null;
	private ConfLeaveEvent mconfLeaveEvent = null;
	private TBConfMgr mTbConfMgr = null;
	private ConfBitrateReportModule mconfBitrateReportModule = null;
	private ConfConfig mconfConfig = null;
	
	public void createResource()
	{
		mTbConfMgr = new TBConfMgr();
		mTbConfMgr.setConfApi(this);
		
		mconfConfig = new ConfConfig();
		mconfJoinEvent = new ConfJoinEvent(this);
		mconfWebServiceEvent = new ConfWebServiceEvent();
		mconfBitrateReportModule = new ConfBitrateReportModule(mconfWebServiceEvent);
		mconfLeaveEvent = new ConfLeaveEvent(mTbConfMgr);
	}	
	
	public void destroyResource()
	{
		// The join event is shut down before its resources are released.
		mconfJoinEvent.shutdown();
		
		mconfJoinEvent.destroyRes();
		mconfLeaveEvent.destroyRes();
		
		mTbConfMgr.setConfApi(null);
		mTbConfMgr = null;
		
		mconfBitrateReportModule.destroyRes();
		
		mconfBitrateReportModule = null;
		mconfWebServiceEvent = null;
		mconfJoinEvent = null;
		mconfLeaveEvent = null;
		
		mconfConfig = null;
	}
	
	public void initModule()
	{
	}
	
	public void unInitModule()
	{
		mconfJoinEvent.unInitModule();
	}
	
	public ConfWebServiceEvent getWebServiceEvent()
    {
    	return mconfWebServiceEvent;
    }
	
	public ConfJoinEvent getConfJoinEvent()
    {
    	return mconfJoinEvent;
    }
	
	public ConfLeaveEvent getConfLeaveEvent()
	{
		return mconfLeaveEvent;
	}
	
	public TBConfMgr getTbConfMgr()
    {
    	return mTbConfMgr;
    }
	
	public ConfBitrateReportModule getConfBitrateReportModule()
	{
		return mconfBitrateReportModule;
	}
	
	public ConfConfig getConfConfig()
	{
		return mconfConfig;
	}
}
