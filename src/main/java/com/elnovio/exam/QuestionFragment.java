/*
 * Shows one exam question as a list of selectable options under a header. A fragment made by
 * getInstance fetches the full question by id from ExamService when its view is created, copies
 * the result into the bean it was given, and then builds the header and the option adapter. Each
 * change in the checked options decides whether the next button of the hosting ExamActivity is
 * enabled, and stores right or wrong in that same bean with setRight, so the caller that holds the
 * bean can read the outcome.
 */
package com.elnovio.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.busi.service.ExamService;
import com.elnovio.exam.adapter.QuestionOptionsAdapter;
import com.elnovio.exam.databinding.FragmentQuestionBinding;

public class QuestionFragment extends BaseFragment {

    private FragmentQuestionBinding binding;
    /**
     * Replaced by the bean passed to getInstance; if a null bean is set, initViews returns and the
     * list stays empty.
     */
    private QuestionBean questionBean = new QuestionBean();
    private String quesNum;
    private QuestionOptionsAdapter adapter;
    private QuestionHeader questionHeader;

    public void setQuesNum(String quesNum) {
        this.quesNum = quesNum;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public static QuestionFragment getInstance(QuestionBean bean, String num) {
        QuestionFragment fragment = new QuestionFragment();
        fragment.setQuestionBean(bean);
        fragment.setQuesNum(num);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionBinding.inflate(inflater, container, false);
        // The question request is asynchronous, so the view is returned at once and the list is
        // filled in when the callback arrives.
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        if (questionBean == null) {
            return;
        }
        ExamService.getInstance().reqExamQuesItem(questionBean.getQuestionId(), new IExamCallbackNotify.QuestionItemCallBack() {

            @Override
            public void callbackSucc(QuestionBean bean) {
                // The fetched fields are copied into the existing bean rather than replacing it,
                // so the caller's reference gains the options and passChecked reads the same list
                // the adapter is given.
                questionBean.setContentType(bean.getContentType());
                questionBean.setOptions(bean.getOptions());
                questionBean.setQuestionContent(bean.getQuestionContent());
                questionBean.setQuestionType(bean.getQuestionType());
                binding.rvQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new QuestionOptionsAdapter(questionBean.getOptions());
                // The MORE content type turns on multiple selection in the adapter; other types
                // keep the adapter's default.
                if (questionBean.getContentType() == QuestionBean.ContentType.MORE) {
                    adapter.isMultiple(true);
                }
                // Activity可能早已经销毁了
                if(getActivity() == null){
                    return;
                }
                questionHeader = new QuestionHeader(getActivity());
                questionHeader.setContent(questionBean.getQuestionContent());
                questionHeader.setQuesNum(quesNum);
                questionHeader.setQuesType(questionBean.getContentType().getDesc());
                adapter.addHeaderView(questionHeader.getView());
                binding.rvQuestion.setAdapter(adapter);
                adapter.disableLoadMoreIfNotFullPage(binding.rvQuestion);
                adapter.setOnCheckedChanged(new QuestionOptionsAdapter.OnCheckedChanged() {
                    @Override
                    public void passChecked(boolean b) {
                        // Next is enabled when any option is checked. For MORE, the answer is
                        // right only when the checked set equals the right set: with A and C
                        // right, checking A and C gives true, checking only A fails the second
                        // test, and checking A, B and C fails the first. For other types, the
                        // answer is right when any checked option is right.
                        boolean nextEnable = false;
                        boolean isAllRight = true;
                        boolean noCorrectOption = true;
                        for (QuestionOption item : questionBean.getOptions()) {
                            if (item.isChecked()) {
                                nextEnable = true;
                                if (item.getIsRightOption() == 1) {
                                    noCorrectOption = false;
                                }
                            }
                            if (questionBean.getContentType() == QuestionBean.ContentType.MORE) {
                                if (item.isChecked() && item.getIsRightOption() != 1) {
                                    isAllRight = false;
                                }
                                if (!item.isChecked() && item.getIsRightOption() == 1) {
                                    isAllRight = false;
                                }
                            }
                        }
                        // The cast requires the host activity to be an ExamActivity.
                        if (nextEnable) {
                            ((ExamActivity) getActivity()).setNext(true);
                        } else {
                            ((ExamActivity) getActivity()).setNext(false);
                        }
                        if (questionBean.getContentType() == QuestionBean.ContentType.MORE) {
                            questionBean.setRight(isAllRight);
                        } else {
                            questionBean.setRight(!noCorrectOption);
                        }
                    }
                });

            }

            @Override
            public void callbackErr(int errorCode) {
                // On error only the progress is hidden and a toast is shown; the list gets no
                // adapter, and the bean keeps whatever it held before.
                dismissProgress();
                showErrorToast(errorCode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped when the view is destroyed, so the next onCreateView builds a new header for the
        // new RecyclerView.
        if (questionHeader != null) {
            questionHeader.onDestroy();
            questionHeader = null;
        }
    }
}
