package com.tb.webservice.struct.conf;

/**
 * Request to join a conference by meetingId. Neither constructor sets userPwd or userId, and
 * userType stays 0 unless changed afterwards.
 */
public class JoinConfDTO extends ConfBaseDTO {
	private static final long serialVersionUID = 2287989084897743051L;
	public String meetingId;
	public String userPwd;
	public int userType = 0;

	/**
	 * 加入会议
	 * 
	 * @param webServiceUrl
	 *            WebService地址，格式为 http://ip地址:端口
	 * @param siteUrl
	 *            客户站点地址
	 * @param username
	 *            用户名或UCID
	 * @param meeting_id
	 *            会议ID
	 * @param meeting_pwd
	 *            会议密码
	 * @param userDisplayName
	 *            用户的显示名
	 */
	public JoinConfDTO(String webServiceUrl, String siteUrl, String username, String meeting_id, String meeting_pwd,
			String userDisplayName) {
		super(webServiceUrl, siteUrl);
		this.meetingDN = userDisplayName;
		userName = username;
		// A String here, matching meetingId in CreateConfReturnDTO.
		meetingId = meeting_id;
		meetingPwd = meeting_pwd;
	}

	/**
	 * 加入会议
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
	 *            用户名或UCID
	 * @param meeting_id
	 *            会议ID
	 * @param meeting_pwd
	 *            会议密码
	 * @param userDisplayName
	 *            用户的显示名
	 */
	public JoinConfDTO(String siteKey, String sitePwd, String webServiceUrl, String siteUrl, String username,
			String meeting_id, String meeting_pwd, String userDisplayName) {
		super(webServiceUrl, siteUrl);
		// siteKey and sitePwd are declared in BaseDTO, and only this constructor assigns them.
		this.siteKey = siteKey;
		this.sitePwd = sitePwd;
		this.meetingId = meeting_id;
		this.meetingPwd = meeting_pwd;
		userName = username;
		this.meetingDN = userDisplayName;
	}
}
