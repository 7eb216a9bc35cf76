/*
 * Groups four independent code sets: EDOCRETURNCODE results for document operations, ESHAREDOCMODE
 * transfer modes, DS_IMPORT_RESULT outcomes and DS_IMPORT_STATUS stages of an import. The sets
 * reuse small numbers, so 0 can mean OK, HIFI, result OK or status OK; compare a value only
 * against constants of its own set. Import results run 0 to 7 for progress and success, and 100 to
 * 113 for cancel, error and server outcomes. Import statuses run 0 to 10.
 */
package renmelio.sdk.interfacekit;

public class TBUIDocMacro {
    
    public static final int EDOCRETURNCODE_OK           = 0;
    
    /**
     * Each code is built from an earlier one, so changing one value shifts the ones after it: OK
     * 0, FALSE 1, NEED_PERMISSION 2, NEED_PRESENTER 3, WB_ONLY 4, then WB_MAX 4 + 2 = 6 and
     * DOC_MAX 7.
     */
    public static final int EDOCRETURNCODE_FALSE        = EDOCRETURNCODE_OK + 1;
    
    public static final int EDOCRETURNCODE_NEED_PERMISSION = EDOCRETURNCODE_FALSE + 1;
    
    public static final int EDOCRETURNCODE_NEED_PRESENTER =  EDOCRETURNCODE_NEED_PERMISSION + 1;
    
    public static final int EDOCRETURNCODE_WB_ONLY        = EDOCRETURNCODE_NEED_PRESENTER + 1;
    
    //不能再上传更多文档
    public static final int EDOCRETURNCODE_WB_MAX         = EDOCRETURNCODE_WB_ONLY + 2;
    
    //已达到文档上传最大数量
    public static final int EDOCRETURNCODE_DOC_MAX        = EDOCRETURNCODE_WB_MAX + 1;

    
    // 上传文档无效
    public static final int EDOCRETURNCODE_PARAM_INVALID  = EDOCRETURNCODE_DOC_MAX - 2;

    /**
     * PARAM_INVALID steps back to 7 - 2 = 5, filling the slot WB_MAX skipped, and adding 3 gives
     * 8, so the set covers 0 to 8 with no repeats.
     */
    public static final int EDOCRETURNCODE_SAME_DOC        = EDOCRETURNCODE_PARAM_INVALID + 3;
    //文档传输模式
    
    //高质量模式
    public static final int ESHAREDOCMODE_HIFI                 = 0;
    
    //快速模式
    public static final int ESHAREDOCMODE_SPEED                = 1;

    //导入文档成功
    public static final int DS_IMPORT_RESULT_OK                = 0;

    //获取文档信息
    public static final int DS_IMPORT_RESULT_INFO              = 1;

    //文档数据转换结束
    public static final int DS_IMPORT_RESULT_DATA              = 2;

    //文档数据下载完成
    public static final int DS_IMPORT_RESULT_DOWNLOAD          = 3;

    //已加入转换队列
    public static final int DS_IMPORT_RESULT_QUEUE             = 4;

    //正在转换
    public static final int DS_IMPORT_RESULT_PROC              = 5;

    //获取页面信息
    public static final int DS_IMPORT_RESULT_PAGE              = 6;

    //导入成功
    public static final int DS_IMPORT_RESULT_COMPLETE          = 7;

    //用户取消
    public static final int DS_IMPORT_RESULT_CANCEL            = 100;

    //用户自动取消
    public static final int DS_IMPORT_RESULT_CANCEL_BY_MYSELF  = 101;

    //转换发生错误
    public static final int DS_IMPORT_RESULT_ERROR             = 102;

    //不支持的文档类型
    public static final int DS_IMPORT_RESULT_UNSUPPORT         = 103;

    //文档正在导入中
    public static final int DS_IMPORT_ESULT_IMPORTING         = 104;

    //上传文档信息到业务服务器,访问网关失败
    public static final int DS_IMPORT_RESULT_GWUNCNNT         = 105;

    //传输超时
    public static final int DS_IMPORT_RESULT_TIMEOUT           = 106;

    //文档上传会话超时
    public static final int DS_IMPORT_RESULT_SESSION           = 107;

    //业务服务器下载文档文件错误
    public static final int DS_IMPORT_RESULT_SERVER            = 108;

    //其他未知错误
    public static final int DS_IMPORT_RESULT_UNKNOWN           = 109;

    //文档信息上传到业务服务器,文档已存在
    public static final int DS_IMPORT_RESULT_EXIST             = 110;

    //会议文件服务器上随机文档路径
    public static final int DS_IMPORT_RESULT_PATH              = 111;

    //上传到会议文件服务器
    public static final int DS_IMPORT_RESULT_FILE              = 112;

    //图片尺寸过大，导入失败
    public static final int DS_IMPORT_RESULT_SIZE              = 113;

    //开始上传文档
    public static final int DS_IMPORT_STATUS_OK                = 0;

    //取消上传
    public static final int DS_IMPORT_STATUS_CANCEL            = 1;

    //请求上传文档
    public static final int DS_IMPORT_STATUS_REQ               = 2;

    //正在上传文档
    public static final int DS_IMPORT_STATUS_INFO              = 3;

    //向业务服务器上传成功,获取服务器生成路径
    public static final int DS_IMPORT_STATUS_PATH              = 4;

    //从业务服务器下载到媒体服务器开始
    public static final int DS_IMPORT_STATUS_DATA              = 5;

    //转换文档为图片
    public static final int DS_IMPORT_STATUS_DOWNLOAD          = 6;

    //加入转换队列
    public static final int DS_IMPORT_STATUS_QUEUE             = 7;

    //正在转换
    public static final int DS_IMPORT_STATUS_PROC              = 8;

    //获取页面
    public static final int DS_IMPORT_STATUS_PAGE              = 9;

    //转换完成
    public static final int DS_IMPORT_STATUS_COMPLETE         = 10;

    

}
