/*
 * Abstract base for conference web-service requests. It keeps site URL, user and meeting
 * credentials next to the web-service URL held by BaseDTO, plus an option map that addParms fills
 * with extra request parameters.
 */
package com.tb.webservice.struct.conf;

import android.support.v4.util.ArrayMap;

import com.tb.webservice.struct.yl.BaseDTO;

public abstract class ConfBaseDTO extends BaseDTO {
	private static final long serialVersionUID = -2882606259607399828L;
	public String meetingDN;
	public String userName;
	public String meetingPwd;
	public String siteUrl;
	public String userId;
	public ArrayMap<String, Object> option = new ArrayMap<String, Object>();

	public ConfBaseDTO(String webserviceUrl, String siteUrl) {
		super(webserviceUrl);
		this.siteUrl = siteUrl;
	}

	public ConfBaseDTO(String webserviceUrl, String userId, String userDisplayName, String siteUrl, String userName,
					   String meetingPwd, String meetingDN) {
		super(webserviceUrl);
		this.userId = userId;
		this.meetingDN = userDisplayName;
		this.siteUrl = siteUrl;
		this.userName = userName;
		this.meetingPwd = meetingPwd;
		this.meetingDN = meetingDN;
	}

	/**
	 * A repeated key replaces the earlier value, as ArrayMap.put does.
	 */
	public void addParms(String K, Object V) {
		option.put(K, V);
	}
}
