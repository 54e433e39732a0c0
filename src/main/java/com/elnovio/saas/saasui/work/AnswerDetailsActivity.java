/*
 * Shows the result of one finished exam: correct and wrong counts, time taken, and the list of
 * questions. onCreate creates the presenter, reads examId and next from the intent, then initView
 * requests the data and shows a progress dialog. The presenter answers through handleData, which
 * fills the labels and the list, and through completeRefresh or showError. When next is 2, a
 * retake button opens CreateNewExamActivity for the same exam and leaves this screen. onDestroy
 * recycles the presenter.
 */
package com.elnovio.saas.saasui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.interfaces.ExamListsBean;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityMyAnswerDetailsLayoutBinding;
import com.elnovio.saas.saasui.work.adapter.MyAnswerDetailsAdapter;
import com.elnovio.saas.saasui.work.contract.MyAnswerDetailsContract;
import com.elnovio.saas.saasui.work.presenter.MyAnswerDetailsPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailsActivity extends BaseActivity implements MyAnswerDetailsContract.View {

    private ActivityMyAnswerDetailsLayoutBinding binding;
    /**
     * Set to -1 when the intent carries no "examId" extra.
     */
    private int examId;
    /**
     * Only the value 2 shows the retake button; it is -1 when the extra is missing.
     */
    private int next;
    private MyAnswerDetailsContract.Presenter presenter;
    private MyAnswerDetailsAdapter adapter;
    /**
     * This is the same list instance the adapter is built with, so handleData refreshes it in
     * place instead of replacing it.
     */
    private List<QuestionBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAnswerDetailsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // the presenter registers itself through setPresenter
        new MyAnswerDetailsPresenter(this);
        // The extras are read before initView, because initView sends examId in the first request.
        examId = getIntent().getIntExtra("examId", -1);
        next = getIntent().getIntExtra("next", -1);
        initTitle();
        initView();
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void launch(Context context, int examId, int next) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("next", next);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .statusBarDarkFont(true)
                .init();
    }

    private void initTitle() {
        TitleModule module = new TitleModule(findViewById(R.id.title_container));
        module.setActionTitle("答题结果");
        module.setActionLeftIcon(R.drawable.icon_back_black);
        module.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.repeatExam) {
            // Opens the new-exam screen for the same exam, then leaves this screen through
            // onBackPressed.
            CreateNewExamActivity.launchWithExamId(getContext(), examId);
            onBackPressed();
        }
    }

    private void initView() {
        setOnClickListener(binding.repeatExam);
        // Any value other than 2, including the -1 default, hides the retake button.
        binding.repeatExam.setVisibility(next==2?View.VISIBLE:View.GONE);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyAnswerDetailsAdapter(datas);
        // The adapter shows this view while datas is empty, which includes the case where
        // handleData returns early.
        View emptyView = LayoutInflater.from(AnswerDetailsActivity.this).inflate(R.layout.empty_list, null, false);
        adapter.setEmptyView(emptyView);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // presenter is already set at this point, because the MyAnswerDetailsPresenter constructor
        // in onCreate handed itself to setPresenter.
        presenter.reqData(1, examId);
        showProgress("加载中。。。");
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MyAnswerDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleData(ExamListsBean bean) {
        // For a null bean or an empty question list, only the progress dialog is dismissed. The
        // counts, time and list keep their previous content.
        if (bean == null || ArrayUtils.isEmpty(bean.getQuestionBeans())) {
            dismissProgress();
            return;
        }
        binding.tvCorrectNum.setText("答对" + bean.getCorrectNum() + "题");
        binding.tvErrorNum.setText("答错" + bean.getErrorNum() + "题");
        // A zero start or end time is treated as unknown, and "- -" is shown instead of a
        // duration.
        if (bean.getStartTime() == 0 || bean.getEndTime() == 0) {
            binding.tvTimeLong.setText("- -");
        } else {
            // The difference is divided by 1000 as milliseconds to seconds, with integer division.
            // For example, start 1_000_000 and end 1_095_999 give 95_999, which becomes 95 seconds
            // for DateUtils.secondToTime1.
            long diffMills = bean.getEndTime() - bean.getStartTime();
            diffMills = diffMills / 1000;
            binding.tvTimeLong.setText(DateUtils.secondToTime1(diffMills));
        }
        // The total comes from the two counts, not from the size of the question list. For
        // example, 7 correct and 3 wrong gives "共10题" on both labels.
        int num = bean.getCorrectNum() + bean.getErrorNum();
        binding.tvAllNum1.setText("共" + num + "题");
        binding.tvAllNum2.setText("共" + num + "题");
        datas.clear();
        datas.addAll(bean.getQuestionBeans());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is recycled once and the field is cleared, so later calls through this
        // activity cannot reach it.
        if (this.presenter != null) {
            this.presenter.recycle();
            this.presenter = null;
        }
    }
}
