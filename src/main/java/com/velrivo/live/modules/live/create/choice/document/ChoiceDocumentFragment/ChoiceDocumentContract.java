/*
 * Contract between the document-choice fragment and its presenter. The view takes the activity
 * presenter, catalogue or handout lists to show, and the subject id that starts a handout load.
 * The presenter's request takes a page size and a page number that starts at 1.
 */
package com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment;

import com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO;
import com.velrivo.live.data.remote.dto.live.HandoutItemDTO;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity;
import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

import java.util.List;

public class ChoiceDocumentContract {

	interface View extends ILiveBaseView{
		void setPresenter(ChoiceDocumentActivity.Presenter presenter);
		void notifyCatalogue(List<DocumentCatalogueDTO> documentCatalogueDTOList);
		void notifyHandoutItem(List<HandoutItemDTO> handoutItemDTOList);
		void setClassSubjectId(String classSubjectId);
	}
	
	interface Presenter extends ILiveBasePresenter{
		void requestCatalogue(int limit,int page);
	}
	
}
