/*
 * Maps a file extension to a drawable for the share-document list, with one icon set for
 * downloaded documents and a parallel set for documents not yet downloaded. It also checks whether
 * a path ends in an accepted extension. The icon lookups compare strings case-insensitively, while
 * the path check is a case-sensitive regular expression.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc.utils;

import tb.tbconfsdkuikit.R;

/**
 * Description:
 * <p/>
 * 根据doc的后缀确定不同的图片
 */
public class TBPShareDocTypeUtils {
    /**
     * Expects the bare extension without a dot. For example, "PPTX" gives the ppt icon because
     * equalsIgnoreCase ignores case. A null or unknown type falls through to the default icon,
     * since "ppt".equalsIgnoreCase(null) is false.
     */
    public static int getDocTypeImageResId(String fileType) {

        if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType)) {
            return R.drawable.tbp_ant_share_doc_pop_ppt;
        }
        if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_doc_pop_word;
        }
        if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_doc_pop_excel;

        }
        if ("pdf".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_doc_pop_pdf;

        }
        if ("txt".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_doc_pop_txt;

        }
        // Image types share one icon, and gif is not in this list, so a .gif path that passes
        // isSupportShareDocType still gets the default icon.
        if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType) || "bmp".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_doc_pop_pic;

        }

        return R.drawable.tbp_ant_share_doc_pop_doc_type_default;
    }


    /**
     * Same branch order and fallbacks as getDocTypeImageResId, but returns the icon set for
     * documents not yet downloaded. The adapter chooses between the two by the isDownLoad flag.
     */
    public static int getUnDownDocTypeImageResId(String fileType) {

        if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_un_down_doc_pop_ppt;
        }
        if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_un_down_doc_pop_word;
        }
        if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_un_down_doc_pop_excel;

        }
        if ("pdf".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_un_down_doc_pop_pdf;

        }
        if ("txt".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_un_down_doc_pop_txt;

        }
        if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType) || "bmp".equalsIgnoreCase(fileType) || "jpeg".equalsIgnoreCase(fileType)) {

            return R.drawable.tbp_ant_share_un_down_doc_pop_pic;

        }

        return R.drawable.tbp_ant_share_un_down_doc_pop_doc_type_default;
    }

    public static boolean isSupportShareDocType(String path) {
        // The pattern must match the whole path, and ".*\\." consumes everything up to the dot
        // before an accepted extension. So "a/b.pptx" matches, but "b.PPTX" and "b.pptx.tmp" do
        // not.
        String supportFileType = ".*\\.((ndf)|(ppt)|(pptx)|(pptm)|(doc)|(docm)|(docx)|(xls)|(xlsx)|(xlsm)|(xlsb)|(txt)|(pdf)|(emf)|(html)|(htm)|(bmp)|(dib)|(jpg)|(jpeg)|(gif))";
        // A null path throws NullPointerException here.
        return path.matches(supportFileType);
    }

}
