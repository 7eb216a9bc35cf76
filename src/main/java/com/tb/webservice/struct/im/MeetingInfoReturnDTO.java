/*
 * Turns a meeting-info XML reply into this object. formatFromXml passes the XML to an inner SAX
 * handler, and on failure sets result 10002 with the raw XML as the error. The handler fills only
 * result, error and the meeting's original password. Topic, id, host password, start time, state,
 * host name and lock flag stay null unless their setters are called.
 */
package com.tb.webservice.struct.im;

import com.tb.webservice.api.XMLBaseHandler;
import com.tb.webservice.base.BaseResultDTO;

import org.xml.sax.SAXException;

public class MeetingInfoReturnDTO extends BaseResultDTO {

	private static final long serialVersionUID = 3038908793575589500L;
	private String meetingTopic;
	private String meetingId;
	private String meetingOriPwd;
	private String meetingHostPwd;
	private String meetingReallyStartTime;
	private String meetingState;
	private String hostName;
	private String isMeetingLock;
	/**
	 * Compared with case-sensitive equals, so the element name must match exactly.
	 */
	private static final String MEETINGORIPWD_TAG = "MeetingOriPwd";

	public MeetingInfoReturnDTO(int result, String error) {
		super.setResult(result);
		super.setError(error);
	}

	public MeetingInfoReturnDTO() {
		
	}
	
	public String getMeetingTopic() {
		return meetingTopic;
	}

	public void setMeetingTopic(String meetingTopic) {
		this.meetingTopic = meetingTopic;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getMeetingOriPwd() {
		return meetingOriPwd;
	}

	public void setMeetingOriPwd(String meetingOriPwd) {
		this.meetingOriPwd = meetingOriPwd;
	}

	public String getMeetingHostPwd() {
		return meetingHostPwd;
	}

	public void setMeetingHostPwd(String meetingHostPwd) {
		this.meetingHostPwd = meetingHostPwd;
	}

	public String getMeetingReallyStartTime() {
		return meetingReallyStartTime;
	}

	public void setMeetingReallyStartTime(String meetingReallyStartTime) {
		this.meetingReallyStartTime = meetingReallyStartTime;
	}

	public String getMeetingState() {
		return meetingState;
	}

	public void setMeetingState(String meetingState) {
		this.meetingState = meetingState;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getIsMeetingLock() {
		return isMeetingLock;
	}

	public void setIsMeetingLock(String isMeetingLock) {
		this.isMeetingLock = isMeetingLock;
	}

	@Override
	public MeetingInfoReturnDTO formatFromXml(String xml) {
		ResultContentHandler handler = new ResultContentHandler();
		// The same object is returned either way, so callers must check the result code to spot a
		// failed parse.
		if (!handler.parse(xml)) {
			super.setResult(10002);
			super.setError("parse xml fail,xml = " + xml);
		}
		return this;
	}
	
	private class ResultContentHandler extends XMLBaseHandler {
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Elements with no buffered text are skipped. An empty element therefore leaves its
			// field unchanged instead of making parseInt fail on an empty string.
			if (mstringBuilderParmxmlBuffer != null
					&& mstringBuilderParmxmlBuffer.length() > 0) {
				String szTemp = mstringBuilderParmxmlBuffer.toString();
				// The element name comes from the base handler's getTagName() instead of the qName
				// argument.
				if ("result".equals(super.getTagName())) {
					MeetingInfoReturnDTO.this.setResult(Integer.parseInt(szTemp));
				}else if ("error".equals(super.getTagName())) {
					MeetingInfoReturnDTO.this.setError(szTemp);
				} else if (MEETINGORIPWD_TAG.equals(super.getTagName())) {
					setMeetingOriPwd(szTemp);
				}
			}
			// Every end event is passed on to the base handler, whether or not a tag matched.
			super.endElement(uri, localName, qName);
		}
	}

}
