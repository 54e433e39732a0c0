/*
 * Shows a driver's answers for one exam attempt and lets them start the exam again. onCreate reads
 * the exam id, the attempt time and two numeric ids from the intent extras, then requests page 1
 * of the exam through the presenter while a progress dialog is shown. handleData passes the
 * returned questions to QusitionDetailRequest, adds the detailed questions to the list the adapter
 * shows, and dismisses the progress dialog on every path.
 */
package com.elnovio.saas.saasui.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.exam.ExamActivity;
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

public class MyAnswerDetailsActivity extends BaseActivity implements MyAnswerDetailsContract.View {
    private ActivityMyAnswerDetailsLayoutBinding binding;
    /**
     * The adapter uses this same list, so adding to it and calling notifyDataSetChanged shows the
     * new rows.
     */
    private List<QuestionBean>datas=new ArrayList<>();
    private MyAnswerDetailsContract.Presenter presenter;
    private MyAnswerDetailsAdapter adapter;


    private String examId;
    private String time;
    private int poundExamId;
    private int waybillId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyAnswerDetailsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new MyAnswerDetailsPresenter(this);
        examId = getIntent().getStringExtra("examId");
        time = getIntent().getStringExtra("time");
        // Both ids default to 0 when the extra is missing.
        poundExamId = getIntent().getIntExtra("poundExamId",0);
        waybillId = getIntent().getIntExtra("waybillId",0);
        initTitle();
        initView();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("我的答题");
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView(){
        binding.answerTimes.setText("答题时间：" + time);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAnswerDetailsAdapter(datas);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_list, null, false);
        adapter.setEmptyView(emptyView);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // examId must be a numeric string, or parseInt throws NumberFormatException, including
        // when the extra is missing. The presenter is used without a null check, so setPresenter
        // must already have been called.
        presenter.reqData(1,Integer.parseInt(examId));
        showProgress("加载中。。。");
        binding.repeatExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyAnswerDetailsActivity.this.getContext(), ExamActivity.class);
                // The int poundExamId is sent as "carExamId", and the string examId is sent as
                // "poundExamId".
                i.putExtra("carExamId",poundExamId);
                i.putExtra("poundExamId",examId);
                i.putExtra("waybillId",waybillId);
                startActivity(i);
            }
        });

    }


    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {

    }

    @Override
    public void setPresenter(MyAnswerDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleData(ExamListsBean bean) {
        // With no questions there is nothing to fetch, so the dialog is closed and the adapter's
        // empty view stays on screen.
        if (ArrayUtils.isEmpty(bean.getQuestionBeans())) {
            dismissProgress();
            return;
        }
        QusitionDetailRequest request = new QusitionDetailRequest(bean.getQuestionBeans());
        request.setRequestCallback(new QusitionDetailRequest.RequestCallback() {
            @Override
            public void requestSuccess(List<QuestionBean> data) {
                dismissProgress();
                // The results are added to the rows already shown, not used to replace them.
                datas.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailed(int errCode) {
                // The progress dialog is closed on failure too, before the error toast appears.
                dismissProgress();
                showError(errCode);
            }
        }).startReq();
    }
}
