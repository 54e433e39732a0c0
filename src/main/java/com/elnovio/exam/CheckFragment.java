/*
 * Displays one question as a list: the question text is a header row above the option rows, all
 * built from the QuestionBean given to getInstance. The bean must be set before onCreateView,
 * because initViews reads it once when the view is created.
 */
package com.elnovio.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.exam.adapter.CheckOptionsAdapter;
import com.elnovio.exam.databinding.FragmentCheckBinding;

public class CheckFragment extends BaseFragment {

    private FragmentCheckBinding binding;
    private CheckOptionsAdapter adapter;
    private QuestionHeader questionHeader;

    /**
     * Starts as an empty bean. Only an explicit null passed to setQuestionBean makes initViews
     * skip setup and leave the list unset.
     */
    private QuestionBean questionBean = new QuestionBean();

    public void setQuestionBean(QuestionBean questionWrapBean) {
        this.questionBean = questionWrapBean;
    }

    public static CheckFragment getInstance(QuestionBean questionWrapBean) {
        CheckFragment questionFragment = new CheckFragment();
        questionFragment.setQuestionBean(questionWrapBean);
        return questionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        if (questionBean == null) {
            return;
        }
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built straight from the bean's option list, one row per option.
        adapter = new CheckOptionsAdapter(questionBean.getOptions());

        questionHeader = new QuestionHeader(getContext());
        questionHeader.setContent(questionBean.getQuestionContent());

        // The header is added before the adapter is attached, so the question text is the first
        // row above the options.
        adapter.addHeaderView(questionHeader.getView());
        binding.rvQuestion.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage(binding.rvQuestion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
