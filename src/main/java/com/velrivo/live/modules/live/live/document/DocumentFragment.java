/*
 * Shows the handouts attached to a live video as a vertical catalogue of handouts, a horizontal
 * strip of page thumbnails and a large image of the current page. On creation it reads the video
 * and chat room ids from the hosting activity, connects both adapters to lists it owns and asks
 * the presenter to load the handouts. When they arrive, the first handout's pages fill the strip
 * and its first page is shown; picking a handout or a page repeats that path. Every page shown is
 * stored in the static currentPage and sent to the chat room as a document action.
 */
package com.velrivo.live.modules.live.live.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.databinding.FragmentLiveDocumentBinding;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live.modules.live.live.chat.LiveDocumentAction;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RequiresPresenter(DocumentPresenter.class)
public class DocumentFragment extends LiveFragment<DocumentPresenter> implements DocumentContract.View {

    FragmentLiveDocumentBinding dataBinding;
    private FragmentStyleModel fragmentStyleModel;
    /**
     * Starts at 1 but is overwritten from the arguments in onCreateView.
     */
    int fragmentStyle = 1;
    String liveVideoId;
    private DocumentAdapter documentAdapter;
    /**
     * Static, so all instances share it. It holds the last page passed to postDocumentMessage and
     * is cleared in onDestroy.
     */
    public static LiveHandoutDTO.Page currentPage;

    public CatalogueAdapter catalogueAdapter;
    String chatroomId;
    /**
     * catalogueAdapter reads this same list object, so it must be changed in place with clear and
     * addAll rather than reassigned.
     */
    private final List<LiveHandoutDTO> list = new ArrayList<>();
    /**
     * documentAdapter reads this same list object, so showDefaultDocument refills it in place.
     */
    private final List<LiveHandoutDTO.Page> pages = new ArrayList<>();

    public static DocumentFragment newInstance(int style) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle data = new Bundle();
        data.putInt("fragmentStyle", style);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        currentPage = null;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity must implement ILiveContract.View, or this cast throws.
        this.liveVideoId = ((ILiveContract.View)getActivity()).getLiveItemViewModel().getLiveVideoId();
        this.chatroomId = ((ILiveContract.View)getActivity()).getLiveItemViewModel().getChatroomId();
        // Needs arguments like those set by newInstance; a fragment created without them has no
        // Bundle here.
        fragmentStyle = getArguments().getInt("fragmentStyle");
        fragmentStyleModel = new FragmentStyleModel(fragmentStyle);
        ChatRoomOperation.getInstance().setAutoSendLastDocumentAction(true);

        dataBinding = FragmentLiveDocumentBinding.inflate(inflater, container, false);
        dataBinding.setViewModel(fragmentStyleModel);
        // initClick needs dataBinding, so it runs only after inflation.
        initClick();

        dataBinding.defaultContainer.setRetryListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Puts the container into status 1 before retrying the same request.
                dataBinding.defaultContainer.setStatus(1);
                getPresenter().requestAllLiveDocument(liveVideoId);
            }
        });

        catalogueAdapter = new CatalogueAdapter(getActivity(), this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerCatalogue.setLayoutManager(layoutManager);
        dataBinding.recyclerCatalogue.setItemAnimator(new DefaultItemAnimator());
        dataBinding.recyclerCatalogue.setAdapter(catalogueAdapter);

        documentAdapter = new DocumentAdapter(getActivity(), this, pages);
        LinearLayoutManager documentLayoutManager = new LinearLayoutManager(getContext());
        documentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.recyclerView.setLayoutManager(documentLayoutManager);
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(documentAdapter);

        // Loading starts only after both adapters exist, because the result handler refreshes
        // them.
        getPresenter().requestAllLiveDocument(liveVideoId);

        return dataBinding.getRoot();
    }

    private void initClick() {
        // throttleFirst passes the first click and drops any others within the next second, so
        // rapid taps open or close the panel only once.
        RxView.clicks(dataBinding.ivCatalogue).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().catalogueShow());
        RxView.clicks(dataBinding.menuLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().catalogueDismiss());
    }

    @Override
    public void notifyAllLiveDocument(List<LiveHandoutDTO> list) {
        LogUtil.e("list size=" + QUtil.getSize(list) + "page size=" + (QUtil.getSize(list) > 0 ? QUtil.getSize(list.get(0).getPages()) : 0));
        /*显示并默认显示第一份目录的文档*/
        if (QUtil.getSize(list) > 0) {
            dataBinding.ivCatalogue.setVisibility(android.view.View.VISIBLE);
            dataBinding.defaultContainer.setStatus(6);
            this.list.clear();
            this.list.addAll(list);
            // The catalogue adapter selected index 0 in its constructor while the list was still
            // empty, so the first handout is selected again after the refill.
            this.list.get(0).setSelect(true);
            catalogueAdapter.notifyDataSetChanged();
            // Reads from the argument, which holds the same handouts that were just copied into
            // this.list.
            showDefaultDocument(list.get(0).getPages());
        } else {
            dataBinding.defaultContainer.setStatus(5);
        }
    }

    private void showDefaultDocument(List<LiveHandoutDTO.Page> page) {
        // Cleared first so that an empty handout leaves the strip empty.
        pages.clear();
        if (QUtil.getSize(page) > 0) {
            this.pages.addAll(page);
            LiveHandoutDTO.Page pageInfo = this.pages.get(0);
            pageInfo.setAllCount(QUtil.getSize(page));
            // Requests the large image at half the width given by the style model and half of 210
            // dp.
            dataBinding.pptShow.setImageUrl(pageInfo.getImgUrl(), fragmentStyleModel.getDocumentWidth() / 2, ViewUtil.convertDpToPixel(210) / 2, false);
            postDocumentMessage(pageInfo);
        } else {
            ToastUtil.toast("当前文档为空");
            dataBinding.pptShow.setImageUrl("");
        }
        // Resets the strip highlight to the first page and refreshes it; with no pages, nothing is
        // selected.
        this.documentAdapter.documentSetSelect(0);
    }


    @Override
    public void documentCatalogueClick(List<LiveHandoutDTO.Page> pages) {
        LogUtil.e("pages size=" + QUtil.getSize(pages));
        showDefaultDocument(pages);
        // Closes the catalogue once the new handout's pages are shown.
        catalogueDismiss();
    }

    @Override
    public void documentClick(LiveHandoutDTO.Page page) {
        dataBinding.pptShow.setImageUrl(page.getUrl());
        postDocumentMessage(page);
        catalogueDismiss();
    }

    @Override
    public void catalogueShow() {
        if (QUtil.getSize(list) > 0) {
            // Checks the handouts list, so the panel opens only after a load that returned at
            // least one handout.
            if (dataBinding.menuLayout.getVisibility() == android.view.View.GONE)
                dataBinding.menuLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            ToastUtil.toast("当前直播没有关联的文档");
        }
    }

    @Override
    public void catalogueDismiss() {
        if (dataBinding.menuLayout.getVisibility() == android.view.View.VISIBLE)
            dataBinding.menuLayout.setVisibility(android.view.View.GONE);

    }

    /**
     * Records the page as currentPage, then sends the action's JSON as a type 7 message to this
     * fragment's chat room.
     */
    public void postDocumentMessage(LiveHandoutDTO.Page page) {
        currentPage = page;
        LiveDocumentAction action = LiveDocumentAction.getLiveDocumentAction(page);
        ChatRoomOperation.getInstance().sendMessage(ChatRoomMessage.creatMsg(7, action.getJsonString(), chatroomId));

    }
}
