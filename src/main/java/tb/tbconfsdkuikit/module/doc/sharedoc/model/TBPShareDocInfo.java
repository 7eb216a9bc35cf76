/*
 * Plain mutable record for one shared document: file identity, type, download and selection flags.
 * The list adapter reads fileName, fileType and isDownLoad and writes isDownLoad directly.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc.model;

public class TBPShareDocInfo {

    public String path;
    public String fileName;
    public String fileId;
    public String utf8FileName;
    /**
     * 下载完毕
     */
    public boolean isDownLoad;
    public boolean isDownLoadFail;
    public String fileUrl;
    public int  docId;
    public String count;
    public String fileType;
    public boolean isNeedDel;
    public boolean isSelect;
}
