/*
 * Callbacks for documents and pages being added or removed, background pictures arriving with
 * their file path or leaving, and a document's current page changing.
 */
package renmelio.core.listener;

import com.tb.conf.api.struct.ant.CAntBgPicInfo;

/** Document, page and background picture events of the annotation engine. */
public interface ITBAntDocListener {
    boolean TbAntSink_OnAntDocAdd(int module, int docId);

    boolean TbAntSink_OnAntDocDel(int module, int docId);

    boolean TbAntSink_OnAntPageAdd(int module, int docId, int pageId);

    boolean TbAntSink_OnAntPageDel(int module, int docId, int pageId);

    boolean TbAntSink_OnAntBgPicAdd(CAntBgPicInfo info, String pszFilePath);

    boolean TbAntSink_OnAntBgPicDel(CAntBgPicInfo info);

    /**
     * Gives both the old and the new current page id, so a listener can leave one page and show
     * the other.
     */
    boolean TbAntSink_OnDocInfoChanged_CurPage(int nModuleType, int nDocId, int nCurPageIdOld, int nCurPageIdNew);
}
