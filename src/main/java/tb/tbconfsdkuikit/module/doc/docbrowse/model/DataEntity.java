/*
 * Plain record of a document ID, a page ID and a module-type byte.
 */
package tb.tbconfsdkuikit.module.doc.docbrowse.model;

public class DataEntity {
    public int docID;
    public int pageId;
    public byte moduleType;

}
