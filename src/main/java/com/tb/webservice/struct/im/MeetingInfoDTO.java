/*
 * Request that carries a numeric meeting id beside the web-service URL held by BaseDTO. The id
 * stays 0 until setMeetingId is called.
 */
package com.tb.webservice.struct.im;

import com.tb.webservice.struct.yl.BaseDTO;

public class MeetingInfoDTO extends BaseDTO {

	private static final long serialVersionUID = -5294247426855805915L;
	private int meetingId;

	public MeetingInfoDTO(String webServiceUrl) {
		super(webServiceUrl);
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
	}

}
