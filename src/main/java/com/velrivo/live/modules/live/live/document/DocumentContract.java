/*
 * Declares the calls between the document screen and its presenter. The presenter loads all
 * handouts for a live video. The view receives them, opens and closes the catalogue panel, and
 * reacts to taps on handouts and pages.
 */
package com.velrivo.live.modules.live.live.document;

import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

import java.util.List;

public class DocumentContract {

    interface Presenter extends ILiveBasePresenter {
        void requestAllLiveDocument(String liveVideoId);
    }

    interface View extends ILiveBaseView {
        void notifyAllLiveDocument(List<LiveHandoutDTO> list);
        void catalogueShow();
        void catalogueDismiss();

        void documentCatalogueClick(List<LiveHandoutDTO.Page> pages);
        void documentClick(LiveHandoutDTO.Page page);
    }

}
