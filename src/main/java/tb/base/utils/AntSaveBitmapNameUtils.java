/*
 * Module 2, document 15 and page 3 give ant_2_15_3.png; the underscores keep different id triples
 * from joining into the same name.
 */
package tb.base.utils;

/** File name of a saved annotation page picture, unique per module, document and page. */
public class AntSaveBitmapNameUtils {
    public static String toFileName(int module, int docId, int pageId) {
        return "ant_" + module + "_" + docId + "_" + pageId + ".png";
    }
}
