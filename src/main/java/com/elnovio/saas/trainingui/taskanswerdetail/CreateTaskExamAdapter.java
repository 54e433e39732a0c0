/*
 * Renders each question as a numbered title with a question-type suffix, above a nested option
 * list that NewAnswerOptionAdapter draws from the question's own option objects. A click on an
 * option changes the checked flags on those shared QuestionOption objects directly.
 * Multiple-choice questions toggle the clicked option, and every other type keeps at most one
 * option checked. After each click the nested list is refreshed, and the question and option
 * positions are passed to the registered listener, which the activity uses to recompute
 * correctness.
 */
package com.elnovio.saas.trainingui.taskanswerdetail;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.widget.NoVerticalScrollLinearLayoutManager;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.busi.entities.interfaces.QuestionOption;
import com.elnovio.saas.trainingui.R;

import java.util.List;

public class CreateTaskExamAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public static final String TAG = "CreateNewExamAdapter";
    private OnQuestionOptionsClickListener onQuestionOptionsClick;

    public CreateTaskExamAdapter(List<QuestionBean> data){
        super(R.layout.item_task_question_new, data);
    }

    public void setOnQuestionOptionsClick(OnQuestionOptionsClickListener clickListener){
        this.onQuestionOptionsClick = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Captured once at bind time. The click handler below reports this value, not a position
        // read at click time.
        int pos = helper.getLayoutPosition();
        Log.d(TAG, "convert: " + pos);
        if (item.getContentType() == QuestionBean.ContentType.MORE){
            // Numbering is one-based, so a layout position of 2 gives a title starting with "3、".
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent() + " 【多选题】");
        }else if (item.getContentType() == QuestionBean.ContentType.SINGLE){
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent() + " 【单选题】");
        }else if(item.getContentType() == QuestionBean.ContentType.JUDGE){//判断题
            helper.setText(R.id.tv_question_title,helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent() + " 【判断题】");
        }else {
            helper.setText(R.id.tv_question_title, helper.getLayoutPosition() + 1 + "、" + item.getQuestionContent());
        }

        // A fresh layout manager and option adapter are attached on every bind. The option adapter
        // wraps item.getOptions() itself, so the checked flags changed below are what it redraws.
        RecyclerView recyclerView = helper.getView(R.id.rv_question_options);
        recyclerView.setLayoutManager(new NoVerticalScrollLinearLayoutManager(mContext));
        NewAnswerOptionAdapter optionAdapter = new NewAnswerOptionAdapter(item.getOptions());
        recyclerView.setAdapter(optionAdapter);

        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<QuestionOption> data = item.getOptions();

                QuestionOption option = data.get(position);
                Log.d(TAG, "onItemClick: " + option.isChecked());
                if (item.getContentType() == QuestionBean.ContentType.MORE) {
                    option.setChecked(!option.isChecked());
                } else {
                    if (option.isChecked()) {
                        option.setChecked(false);
                    } else {
                        for (QuestionOption q : data) {
                            q.setChecked(false);
                        }
                        option.setChecked(true);
                    }
                }
                // The option adapter keeps no state of its own, so the new flags only show after
                // this refresh.
                optionAdapter.notifyDataSetChanged();
                // The listener is optional; without one, clicks still update the flags and the
                // view.
                if (onQuestionOptionsClick != null) {
                    onQuestionOptionsClick.onQuestionOptionsClick(pos, position);
                }
            }
        });
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnQuestionOptionsClickListener {
        void onQuestionOptionsClick(int questionPosition, int optionPosition);
    }
}
