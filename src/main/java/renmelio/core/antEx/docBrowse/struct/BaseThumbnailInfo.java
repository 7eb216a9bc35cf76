/*
 * Mutable record of the ids, name and selection flag that the thumbnail grids bind for each item.
 */
package renmelio.core.antEx.docBrowse.struct;

/** A document or page shown as a thumbnail. */
public class BaseThumbnailInfo {
    public String docName;
    public int module;
    public int docID;
    public boolean bSelect;
}
