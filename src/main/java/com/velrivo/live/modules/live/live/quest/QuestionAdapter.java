/*
 * Binds each question to an item_quest_parent row and, inside that row, builds a nested
 * NestFullListViewAdapter that inflates one item_quest_child row per answer. Questions and answers
 * come from two parallel lists supplied by the caller and indexed by the same position. The shared
 * FragmentStyleModel is bound into both parent and child rows, so one style change reaches all of
 * them.
 */
package com.velrivo.live.modules.live.live.quest;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.AnswerInfoDTO;
import com.velrivo.live.data.remote.dto.live.QuestionInfoDTO;
import com.velrivo.live.databinding.ItemQuestParentBinding;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.widget.fullListView.NestFullListViewAdapter;
import com.velrivo.live.widget.fullListView.NestFullViewHolder;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.BindingViewHolder<ItemQuestParentBinding>> {

    private final LayoutInflater inflater;
    private final FragmentStyleModel fragmentStyleModel;
    private final List<List<AnswerInfoDTO>> answerList;
    private final List<QuestionInfoDTO> list;
    private final Context context;


    /**
     * Stores the caller's lists by reference; answerList must hold at least as many entries as
     * list, since binding position p reads answerList.get(p).
     */
    public QuestionAdapter(Context context, List<QuestionInfoDTO> list,
                           List<List<AnswerInfoDTO>> answerList,
                           FragmentStyleModel fragmentStyleModel) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fragmentStyleModel = fragmentStyleModel;
        this.answerList = answerList;
        this.list = list;


    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQuestParentBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_quest_parent, parent, false);
        return new BindingViewHolder<>(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemQuestParentBinding> holder, int position) {
        // The question and the style model are set under the same two variable ids that the child
        // rows use below.
        QuestionInfoDTO info = list.get(position);
        holder.getBinding().setVariable(43, info);
        holder.getBinding().setVariable(102, fragmentStyleModel);
        // A fresh nested adapter is built on every bind, so a recycled row always shows the
        // answers for its new position; position 1, for example, shows answerList.get(1).
        NestFullListViewAdapter<AnswerInfoDTO> questAnswerAdapter = new NestFullListViewAdapter<AnswerInfoDTO>(context, R.layout.item_quest_child,
                answerList.get(position)) {
            @Override
            public NestFullViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                final ViewDataBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.item_quest_child, parent, false);
                return new NestFullViewHolder<>(binding);
            }

            @Override
            public void onBind(int pos, AnswerInfoDTO info, NestFullViewHolder holder) {
                // The binding is applied at once, so each child row shows its answer before the
                // nested list lays it out.
                holder.getDataBinding().setVariable(43, info);
                holder.getDataBinding().setVariable(102, fragmentStyleModel);
                holder.getDataBinding().executePendingBindings();
            }
        };
        holder.getBinding().itemAnswer.setAdapter(questAnswerAdapter);
        // Forces the parent binding now rather than on the next frame, so a recycled row doesn't
        // briefly show the previous question.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Wraps a generated binding so bind code reaches the views through getBinding(); as a
     * non-static inner class, each instance also keeps a reference to its adapter.
     */
    public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final T mBinding;

        public BindingViewHolder(T binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public T getBinding() {
            return mBinding;
        }
    }
}
