/*
 * One fragment class serves both picker levels, chosen by the fragmentType argument. The catalogue
 * type requests page 1 when its view is created. The handout type loads only when
 * setClassSubjectId is called. Scrolling to the last item pages in 15 more items. isLoad blocks
 * repeat requests: the notify methods set it when a page comes back short, and the presenter's
 * error action clears it. A first page replaces the adapter list and later pages append, while an
 * empty first page switches the default container to status 5.
 */
package com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO;
import com.velrivo.live.data.remote.dto.live.HandoutItemDTO;
import com.velrivo.live.databinding.FragmentChoiceDocumentBinding;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.Arrays;
import java.util.List;

@RequiresPresenter(ChoiceDocumentPresenter.class)
public class ChoiceDocumentFragment extends LiveFragment<ChoiceDocumentPresenter> implements ChoiceDocumentContract.View {

    /**
     * Values for the fragmentType argument; any value other than DOCUMENT_CATALOGUE is treated as
     * the handout list.
     */
    public static final int DOCUMENT_CATALOGUE=1;
    public static final int DOCUMENT_HANDOUT=2;

    private String classSubjectId;
    private RecyclerView.Adapter adapter;
    FragmentChoiceDocumentBinding dataBinding;
    /**
     * Page size for every request; also used to work out the next page number from the adapter's
     * item count.
     */
    private static final int limit = 15;
    private int fragmentType;
    private String documentValue;
    /**
     * Updated by the onScrolled listener and read when scrolling stops.
     */
    private int lastVisibleItemPosition;
    boolean isLimitDoc;
    private int oldCount;//已选中的文档数量

    private int page = 1;//页码
    /**
     * 展示分页滑动加载数据的时候做避免重复加载的标识
     */
    boolean isLoad;
    /**
     * Passed on to whichever adapter exists, both when the view is built and in setPresenter, so
     * the order of those two calls does not matter.
     */
    private ChoiceDocumentActivity.Presenter activityPresenter;

    /**
     * All settings travel in the arguments Bundle, so a restored fragment reads the same values in
     * onCreate.
     */
    public static ChoiceDocumentFragment newInstance(int type,String documentValue,boolean isLimitDoc,int oldCount){
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", type);
        bundle.putString("documentValue",documentValue);
        bundle.putBoolean("isLimitDoc",isLimitDoc);
        bundle.putInt("oldCount",oldCount);
        ChoiceDocumentFragment choiceDocumentFragment = new ChoiceDocumentFragment();
        choiceDocumentFragment.setArguments(bundle);
        return choiceDocumentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentType = getArguments().getInt("fragmentType");
        // Defaults to an empty string, so the split in notifyHandoutItem never runs on null.
        documentValue = getArguments().getString("documentValue","");
        isLimitDoc = getArguments().getBoolean("isLimitDoc");
        oldCount=getArguments().getInt("oldCount",0);
        LogUtil.e("documentValue="+documentValue);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding the handout list resets page to 1. After goBack, the next subject's
        // first response therefore replaces the old list.
        if(fragmentType == DOCUMENT_HANDOUT)page=1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = FragmentChoiceDocumentBinding.inflate(inflater,container,false);
        if(fragmentType==DOCUMENT_CATALOGUE){
            adapter = new DocumentCatalogueAdapter(getActivity());
            // Requested each time the view is created, always with the current page.
            getPresenter().requestCatalogue(limit,page);
            dataBinding.defaultContainer.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBinding.defaultContainer.setStatus(1);
                    getPresenter().requestCatalogue(limit, page);
                }
            });
            ((DocumentCatalogueAdapter)adapter).addActivityPresenter(activityPresenter);
        }else {
            // The handout adapter gets the limit flag, the count already chosen and the
            // preselected ids.
            adapter = new HandoutItemAdapter(getActivity(),isLimitDoc,oldCount,documentValue);
            ((HandoutItemAdapter)adapter).addActivityPresenter(activityPresenter);
            dataBinding.defaultContainer.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBinding.defaultContainer.setStatus(1);
                    getPresenter().requestHandoutItem(limit, page, classSubjectId);
                }
            });
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(layoutManager == null)return;
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Loads only when at least one child is laid out, the scroll has stopped, the last
                // visible position is the final item, and no load is pending or finished.
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && !isLoad) {
                    isLoad = true;
                    // Next page = full pages held + 1. Example: 30 items gives 30/15 = 2, so page
                    // 3 is requested.
                    page = adapter.getItemCount()/limit;
                    page++;
                    if(fragmentType==DOCUMENT_CATALOGUE){
                        getPresenter().requestCatalogue(limit,page);
                    }else {
                        getPresenter().requestHandoutItem(limit,page,classSubjectId);
                    }
                }

            }
        });
        dataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(layoutManager == null)return;
                // Tracks the last visible position for the idle check above, which has no scroll
                // delta of its own.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        return dataBinding.getRoot();
    }

    @Override
    public void notifyCatalogue(List<DocumentCatalogueDTO> catalogueDTOList) {

        // A short page means no more data. Example: 15 items leaves paging open, while 7 items
        // sets isLoad and stops it.
        isLoad = catalogueDTOList.size() < limit;

        // Status 5 is used only for an empty first page; an empty later page still goes to the
        // else branch and switches to status 6.
        if (page==1&&catalogueDTOList.isEmpty()) {
            dataBinding.defaultContainer.setStatus(5);
        } else {
            if (page == 1)
                ((DocumentCatalogueAdapter)adapter).getList().clear();
            ((DocumentCatalogueAdapter)adapter).add(catalogueDTOList);
            dataBinding.defaultContainer.setStatus(6);
        }
    }

    @Override
    public void notifyHandoutItem(List<HandoutItemDTO> handoutItemDTOList) {
        // Same paging rule as the catalogue.
        isLoad = handoutItemDTOList.size() < limit;
        if (page==1&&handoutItemDTOList.isEmpty()) {
            dataBinding.defaultContainer.setStatus(5);
        } else {
            if (page == 1)
                ((HandoutItemAdapter)adapter).getList().clear();
            int size = QUtil.getSize(handoutItemDTOList);
            for (int i = 0; i < size; i++) {
                HandoutItemDTO handoutItemDTO = handoutItemDTOList.get(i);
                // Items whose id is one of documentValue's comma-separated ids start out checked.
                handoutItemDTO.setCheck(Arrays.asList(documentValue.split(",")).contains(handoutItemDTO.getHandoutId()));
            }
            ((HandoutItemAdapter)adapter).add(handoutItemDTOList);
            dataBinding.defaultContainer.setStatus(6);
        }
    }

    @Override
    public void setClassSubjectId(String classSubjectId) {
        // Page is normally 1 here: it starts at 1, and hiding this fragment in goBack resets it.
        this.classSubjectId = classSubjectId;
        clearHandoutItem();//滞空上一次的数据
        dataBinding.defaultContainer.setStatus(1);//请求发生时,先把当前显示的view更新成为请求状态
        getPresenter().requestHandoutItem(limit,page,classSubjectId);
    }

    @Override
    public void setPresenter(ChoiceDocumentActivity.Presenter presenter) {
        activityPresenter = presenter;
        if(adapter!=null){
            if(fragmentType==DOCUMENT_CATALOGUE){
                ((DocumentCatalogueAdapter)adapter).addActivityPresenter(activityPresenter);
            }else {
                ((HandoutItemAdapter)adapter).addActivityPresenter(activityPresenter);
            }
        }
    }

    /**
     * Only valid on the handout fragment, because the adapter is cast to HandoutItemAdapter.
     */
    public String getChooseHandoutId(){
        return ((HandoutItemAdapter)adapter).getChooseHandoutId();
    }

    private void clearHandoutItem(){
        if (adapter!=null) {
            ((HandoutItemAdapter)adapter).removeAll();
        }
    }


}
