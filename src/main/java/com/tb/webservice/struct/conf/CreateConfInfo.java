package com.tb.webservice.struct.conf;

/**
 * Request to create a conference. Neither constructor sets userPwd or userId, and userType stays 0
 * unless changed afterwards.
 */
public class CreateConfInfo extends ConfBaseDTO {
	private static final long serialVersionUID = 3541070087322748649L;
	public String meetingTopic;
	public String userPwd;
	public int userType = 0;
	/**
	 * 创建会议
	 * 
	 * @param webServiceUrl
	 *            WebService地址，格式为 http://ip地址:端口
	 * @param siteUrl
	 *            客户站点地址
	 * @param username
	 *            主持人的用户名或UCID
	 * @param userDisplayName
	 *            主持人的显示名
	 * @param meetingTopic
	 *            会议主题
	 * @param meetingPassord
	 *            会议密码
	 */
	public CreateConfInfo(String webServiceUrl, String siteUrl, String username, String userDisplayName,
			String meetingTopic, String meetingPassord) {
		// Only the two URLs go to the base class. siteKey and sitePwd are not touched by this
		// constructor.
		super(webServiceUrl, siteUrl);
		this.meetingDN = userDisplayName;
		userName = username;
		this.meetingTopic = meetingTopic;
		this.meetingPwd = meetingPassord;
	}

	/**
	 * 创建会议
	 * 
	 * @param siteKey
	 *            会议服务器Key
	 * @param sitePwd
	 *            会议服务器密码
	 * @param webServiceUrl
	 *            WebService地址，格式为 http://ip地址:端口
	 * @param siteUrl
	 *            客户站点地址
	 * @param username
	 *            主持人的用户名或UCID
	 * @param userDisplayName
	 *            主持人的显示名
	 * @param meetingTopic
	 *            会议主题
	 * @param meetingPassord
	 *            会议密码
	 */
	public CreateConfInfo(String siteKey, String sitePwd, String webServiceUrl, String siteUrl, String username,
			String userDisplayName, String meetingTopic, String meetingPassord) {
		super(webServiceUrl, siteUrl);
		// siteKey and sitePwd are declared in BaseDTO, and only this constructor assigns them.
		this.siteKey = siteKey;
		this.sitePwd = sitePwd;
		userName = username;
		this.meetingDN = userDisplayName;
		this.meetingTopic = meetingTopic;
		this.meetingPwd = meetingPassord;
	}
}
