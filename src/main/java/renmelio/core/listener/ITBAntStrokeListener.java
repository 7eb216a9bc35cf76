/*
 * Callbacks for annotation objects on a page, each identified by module, document id and page id:
 * clearing the page, adding, changing or deleting an object, and whiteboard pictures being added,
 * moved or removed.
 */
package renmelio.core.listener;

import com.tb.conf.api.struct.ant.CAntWBBgPicInfo;
import com.tb.conf.api.struct.ant.CTBAntObj;
import com.tb.conf.api.struct.ant.CTBAntObjText;

/** Annotation objects and whiteboard pictures of a page. */
public interface ITBAntStrokeListener {
    boolean TbAntSink_OnAntPageClearscreen(int module, int docId, int pageId);

    /**
     * The added object arrives as CTBAntObjText, while modify and delete receive CTBAntObj.
     */
    boolean TbAntSink_OnAntStrokeAdd(int module, int docId, int pageId, CTBAntObjText stroke);

    boolean TbAntSink_OnAntStrokeModify(int module, int docId, int pageId, CTBAntObj stroke);

    boolean TbAntSink_OnAntStrokeDel(int module, int docId, int pageId, CTBAntObj stroke);

    boolean TbAntSink_OnAntWbBgPicAdd(CAntWBBgPicInfo info);

    boolean TbAntSink_OnAntWbBgPosModify(CAntWBBgPicInfo info);

    boolean TbAntSink_OnAntWbBgPicDel(CAntWBBgPicInfo info);
}
