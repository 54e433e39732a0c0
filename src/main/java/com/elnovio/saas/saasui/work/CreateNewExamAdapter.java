/*
 * Binds each question as a numbered title plus a nested list of its options, and applies option
 * taps directly to the QuestionOption objects. Multi-choice questions toggle the tapped option;
 * every other type behaves like a radio group that can also be emptied. After changing the state
 * it refreshes the nested list and tells the registered listener the question and option
 * positions, so the owner can regrade from the same objects.
 */
package com.elnovio.saas.saasui.work;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.R;

import java.util.List;

public class CreateNewExamAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public static final String TAG = "CreateNewExamAdapter";
    private OnQuestionOptionsClickListener onQuestionOptionsClick;

    public CreateNewExamAdapter(List<QuestionBean> data) {
        super(R.layout.item_new_answer_question, data);
    }

    public void setOnQuestionOptionsClick(OnQuestionOptionsClickListener onQuestionOptionsClick) {
        this.onQuestionOptionsClick = onQuestionOptionsClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Captured at bind time and used later by the click handler, so the reported question
        // position is the one this row had when bound.
        int layoutPosition = helper.getLayoutPosition();
        Log.d(TAG, "convert: " + layoutPosition);
        if (item.getContentType() == QuestionBean.ContentType.MORE) {
            // Numbering is position plus one; the suffix marks multi-choice, single-choice or
            // true/false, and other types get no suffix.
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent() +" 【多选题】");
        } else if (item.getContentType() == QuestionBean.ContentType.SINGLE){
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent() +" 【单选题】");
        } else if (item.getContentType() == QuestionBean.ContentType.JUDGE) {
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent() +" 【判断题】");
        } else {
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent());
        }

        RecyclerView optionsRv = helper.getView(R.id.rv_question_options);
        optionsRv.setLayoutManager(new NoVerticalScrollLinearLayoutManager(mContext));
        // A new option adapter is built on every bind, working on the question's own options list
        // rather than a copy.
        NewAnswerOptionAdapter optionAdapter = new NewAnswerOptionAdapter(item.getOptions());
        optionsRv.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<QuestionOption> data = item.getOptions();

                QuestionOption option = data.get(position);
                Log.d(TAG, "onItemClick: " + option.isChecked());

                if (item.getContentType() == QuestionBean.ContentType.MORE) {
                    option.setChecked(!option.isChecked());
                } else {
                    // Example for a single-choice question with A checked: tapping C clears all
                    // and checks C; tapping C again leaves none checked.
                    if (option.isChecked()) {
                        option.setChecked(false);
                    } else {
                        for (QuestionOption o : data) {
                            o.setChecked(false);
                        }
                        option.setChecked(true);
                    }
                }

                optionAdapter.notifyDataSetChanged();

                // The listener is optional; without it, option state still changes but no
                // regrading happens.
                if (onQuestionOptionsClick != null) {
                    onQuestionOptionsClick.onQuestionOptionsClick(layoutPosition, position);
                }
            }
        });
    }

    interface OnQuestionOptionsClickListener{
        void onQuestionOptionsClick(int questionPosition, int optionPosition);
    }
}
