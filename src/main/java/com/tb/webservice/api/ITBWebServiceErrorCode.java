/*
 * Defines integer result codes for identity, conference-creation and conference-joining failures
 * of the web service. The values fall into bands: 50004 and 50008 to 50011 for basic and parameter
 * errors, 50101 to 50103 for creation, and 50301 to 50308 for joining. Some meanings overlap:
 * 50011 and 50303 both mean the meeting has ended, and 50009 covers a meeting that does not exist
 * or has ended, which 50010 and 50011 split apart, so a check for one value can miss the others.
 * The declaration order is not numeric, for example 50102 comes before 50101.
 */
package com.tb.webservice.api;

/**
 * Holds no state, and every member is a static constant read without an instance.
 */
public class ITBWebServiceErrorCode {
    /**
     * 基本请求 出错<br/>
     */
    public static final int TBWebServiceErrorCode_BASE_FAIL_IDENTITY_ERROR = 50004;
    /**
     * 当前时间段没有权限<br/>
     */
    public static final int TBWebServiceErrorCode_CREATE_CONF_FAIL_NO_PERMISSION = 50102;
    /**
     * 创建会议失败 已超过该会场号码的创建的会议个数<br/>
     */
    public static final int TBWebServiceErrorCode_CREATE_CONF_FAIL_ATTEND_MAX = 50103;
    /**
     * 创建会议失败 该会场号码已锁定<br/>
     */
    public static final int TBWebServiceErrorCode_CREATE_CONF_FAIL_USER_LOCK = 50101;
    /**
     * 参数错误
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_PARAMS_ERROR = 50008;
    /**
     * 会议不存在或已结束<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_NO_EXIST_OR_OVER = 50009;
    /**
     * 会议不存在<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_NOT_EXIST = 50010;
    /**
     * 会议已结束<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_ALREADY_OVER = 50011;
    /**
     * 该会议有其它会场使用，不能进入<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_HAS_IN_CONF = 50301;
    /**
     * 匿名会场不可进入<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_ANONYMOUS_CANNOT_JOIN = 50302;
    /**
     * 会议已结束<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_OVER = 50303;
    /**
     * 该会议已锁定<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_LOCK = 50304;
    /**
     * 会议不存在或未开始<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_NO_START = 50305;
    /**
     * 大于最大会场数<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_MAX_SITE_AMOUNT = 50306;
    /**
     * 超过会议允许最大与会会场数<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_CONF_AMOUNT = 50307;
    /**
     * 密码错误<br/>
     */
    public static final int TBWebServiceErrorCode_JOIN_CONF_FAIL_PWD_ERROR = 50308;
}
