/*
 * Shows one answered question for review. A header holds the question number, text and type,
 * followed by the option rows and a footer filled from the same QuestionBean. Both the bean and
 * the number label come from getInstance. They must be set before onCreateView, because initViews
 * reads them once while building the view.
 */
package com.elnovio.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.exam.adapter.FailQuestionOptionsAdapter;
import com.elnovio.exam.databinding.FragmentQuestionBinding;

public class FailQuestionFragment extends BaseFragment {

    private FragmentQuestionBinding binding;
    private FailQuestionOptionsAdapter adapter;
    private QuestionHeader questionHeader;
    private QuestionFooter questionFooter;
    private String quesNum;

    /**
     * Starts as an empty bean. Only a null passed to setQuestionBean makes initViews return early,
     * leaving the list without a layout manager or adapter.
     */
    private QuestionBean questionBean = new QuestionBean();

    public void setQuesNum(String quesNum) {
        this.quesNum = quesNum;
    }

    public void setQuestionBean(QuestionBean questionWrapBean) {
        this.questionBean = questionWrapBean;
    }

    public static FailQuestionFragment getInstance(QuestionBean questionWrapBean, String quesNum) {
        FailQuestionFragment questionFragment = new FailQuestionFragment();
        questionFragment.setQuestionBean(questionWrapBean);
        questionFragment.setQuesNum(quesNum);
        return questionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        if (questionBean == null) {
            return;
        }
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FailQuestionOptionsAdapter(questionBean.getOptions());
        // Only MORE questions switch the adapter to multiple mode; every other content type keeps
        // the adapter's default.
        if (questionBean.getContentType()== QuestionBean.ContentType.MORE) {
            //多选题
            adapter.isMultiple(true);
        }

        questionHeader = new QuestionHeader(getActivity());
        questionHeader.setContent(questionBean.getQuestionContent());
        questionHeader.setQuesNum(quesNum);
        // This requires a non-null content type, because getDesc is called on it directly.
        questionHeader.setQuesType(questionBean.getContentType().getDesc());

        questionFooter = new QuestionFooter(getContext());
        // The footer reads its contents from the whole bean rather than from single fields.
        questionFooter.updateHeader(questionBean);

        // The header and footer are attached before the adapter is set, placing the options
        // between them.
        adapter.addHeaderView(questionHeader.getView());
        adapter.setFooterView(questionFooter.getView());
        binding.rvQuestion.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage(binding.rvQuestion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
