/*
 * Shows a vertical list of questions, each with its nested answers, inside a pull-to-refresh
 * container. onCreate reads the chatroom id from the host activity, and the style from the
 * arguments into a FragmentStyleModel. onCreateView fills the two parallel lists, sets up the
 * refresh view and hands the lists and the model to a QuestionAdapter. setFragmentStyle later
 * pushes a new style into that same shared model, so the fragment binding and every row redraw.
 */
package com.velrivo.live.modules.live.live.quest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.data.remote.dto.live.AnswerInfoDTO;
import com.velrivo.live.data.remote.dto.live.QuestionInfoDTO;
import com.velrivo.live.databinding.FragmentQuestBinding;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.utils.springview.widget.LoadMoreHeader;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(QuestPresenter.class)
public class QuestFragment extends LiveFragment<QuestPresenter> implements QuestContract.View {


    private int fragmentStyle = 1;
    FragmentQuestBinding dataBinding;
    private FragmentStyleModel fragmentStyleModel;

    private final List<QuestionInfoDTO> list = new ArrayList<>();

    /**
     * Parallel to list: entry i holds the answers shown under question i, so both lists must keep
     * the same size.
     */
    private final List<List<AnswerInfoDTO>> answerList = new ArrayList<>();

    String chatroomId;

    private QuestionAdapter questionAdapter;


    /**
     * Stores the style in the arguments bundle that onCreate reads back; a fragment created any
     * other way has null arguments there.
     */
    public static QuestFragment newInstance(int fragmentStyle) {
        QuestFragment fragment = new QuestFragment();
        Bundle data = new Bundle();
        data.putInt("fragmentStyle", fragmentStyle);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement ILiveContract.View, or this cast throws.
        chatroomId = ((ILiveContract.View) getActivity()).getLiveItemViewModel().getChatroomId();
        fragmentStyle = getArguments().getInt("fragmentStyle");
        fragmentStyleModel = new FragmentStyleModel(fragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dataBinding = FragmentQuestBinding.inflate(inflater, container, false);
        dataBinding.setViewModel(fragmentStyleModel);
        initClick();

        // Runs on every view creation, and the lists are fields, so they are cleared before the
        // entries are added.
        list.clear();
        answerList.clear();
        list.add(new QuestionInfoDTO());
        list.add(new QuestionInfoDTO());

        // Gives each of the two questions its own two-item answer list, which keeps answerList the
        // same size as list.
        for (int i = 0; i < list.size(); i++) {
            List<AnswerInfoDTO> answerInfoDTOs = new ArrayList<>();
            answerInfoDTOs.add(new AnswerInfoDTO());
            answerInfoDTOs.add(new AnswerInfoDTO());
            answerList.add(answerInfoDTOs);
        }

        // Lets the SpringView be pulled at its top edge only.
        dataBinding.refreshView.setGive(SpringView.Give.TOP);
        dataBinding.refreshView.setType(SpringView.Type.FOLLOW);
        dataBinding.refreshView.setHeader(new LoadMoreHeader());
        dataBinding.refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                LogUtil.e("");
            }

        });


        // The adapter keeps these same list instances and the shared style model, so changes to
        // them show after a notify call.
        questionAdapter = new QuestionAdapter(getActivity(), list, answerList, fragmentStyleModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(questionAdapter);
        return dataBinding.getRoot();
    }

    private void initClick() {
    }


    /**
     * Before onCreate the value is only stored, and onCreate then replaces it with the argument
     * value. Once the model exists, the new style goes into it, the fragment's bindings are
     * re-evaluated and every row is rebound, so the nested answer rows pick up the style too.
     */
    public void setFragmentStyle(int fragmentStyle) {
        this.fragmentStyle = fragmentStyle;
        if (fragmentStyleModel != null) {
            fragmentStyleModel.setFragmentStyle(this.fragmentStyle);
            dataBinding.invalidateAll();
            questionAdapter.notifyDataSetChanged();
        }
    }
}
