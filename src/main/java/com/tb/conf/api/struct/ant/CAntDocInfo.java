/*
 * Holds one shared document or whiteboard as public fields that can be filled one by one after the
 * no-argument constructor, or all at once by the six-argument constructor.
 */
package com.tb.conf.api.struct.ant;

/**
 * @Description: 共享用G文档信息
 */

public class CAntDocInfo {
    /**
     * 文档还是白板 1：文档 2：白板
     */
    public int nModuleType;
    /**
     * 文件或者白板的ID, 白板的ID号为0
     */
    public int nDocId;
    /**
     * 文件或者白板的显示名
     */
    public String szName;
    /**
     * 文件或者白板的路径
     */
    public String pathName;
    /**
     * 文档的当前页的ID号, 白板的当前页为0
     */
    public int nCurPageId;
    /**
     * 按位或后得到共享者自己应该拥有的权限
     */
    public byte byteShareType;

    /**
     * Leaves every field at its Java default: zero module type, id, page and share bits, and a
     * null name and path.
     */
    public CAntDocInfo() {
    }

    /**
     * Copies each argument into its field with no checks, so a null name or path, or an unlisted
     * module type, is stored as given.
     */
    public CAntDocInfo(int moduleType, int docId, String name, String pathName, int curPageId,
            byte shareType) {
        this();
        nModuleType = moduleType;
        nDocId = docId;
        szName = name;
        this.pathName = pathName;
        nCurPageId = curPageId;
        byteShareType = shareType;
    }
}
