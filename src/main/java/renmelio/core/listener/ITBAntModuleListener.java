/*
 * Declares callbacks for background picture additions, server import progress, document or page
 * count changes, open-state changes and page deletions; all but page deletion return a boolean.
 */
package renmelio.core.listener;

import com.tb.conf.api.struct.ant.CAntBgPicInfo;

/**
 *
 * 模块监听器
 *
 */
public interface ITBAntModuleListener
{
    boolean TbAntSink_OnAntBgPicAdd(CAntBgPicInfo stBgPicInfo, String sBgPicUrl);

    boolean TbAntSink_OnServerImportStatusUpdate(int nAntID, int nPageTotalCount, int nPageImportedCount, int nPageCanShowCount);

    boolean TbAntSink_OnAntDocOrPageCountChange();

    boolean TbAntSink_OnAsAntStatusChanged(boolean bAntOpen);

    /**
     * The deleted page is given both by its index and by a separate real page ID.
     */
    void TbAntSink_OnAntPageDel(int nAntID, int nPageIndex, int nRealPageID);

    boolean TbAntSink_OnAsAntASContentPartialHiding();
}
