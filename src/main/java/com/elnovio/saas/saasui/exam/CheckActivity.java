/*
 * Runs a daily check as a paged list of items: the check list is fetched using the intent's bean,
 * carNum and guaNum, one DailyCheckFragment is built per item, and the next button walks the user
 * through them. Each item carries a checked flag, where 2 means still to do and 1 means done. The
 * count of 2s decides the button label, whether a confirm dialog appears and whether back needs
 * confirmation. The next button hands the current item to its fragment; on success it marks the
 * item done and jumps to the first item still to do.
 */
package com.elnovio.saas.saasui.exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.adapter.AdapterViewPager;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleClickListener;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.dialog.DialogUtil;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.service.ExamService;
import com.elnovio.exam.databinding.ActivityExam1Binding;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.exam.contract.CheckAContract;
import com.elnovio.saas.saasui.exam.presenter.CheckPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity implements CheckAContract.View, View.OnClickListener {
    private TitleModule titlemodule;
    private ActivityExam1Binding binding;
    private AdapterViewPager adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private CheckAContract.Presenter presenter;
    private int currentPosition;
    private DriverResultBean bean;

    private List<CheckBean> questionBeans = new ArrayList<>();
    private boolean isFirstUnpass = false;
    private String carNum;
    private String guaNum;
    private int carCeId;

    /**
     * Public setter; initData overwrites this flag with the server's first-unpass value when the
     * list loads.
     */
    public void setFirstUnpass(boolean firstUnpass) {
        isFirstUnpass = firstUnpass;
    }

    private long startTime;


    @Override
    protected void onStart() {
        super.onStart();
        startTime = DateUtils.currentTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExam1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new CheckPresenter(this);
        getIntentData();
        initTitle();

        initData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        bean = intent.getParcelableExtra("bean");
        carNum = intent.getStringExtra("carNum");
        guaNum = intent.getStringExtra("guaNum");
        // Index of the item to open first, 0 when absent; it must fall inside the loaded list,
        // because initView and the load callback index questionBeans with it.
        currentPosition = intent.getIntExtra("position", 0);
        initTitle();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void setTitle(String title) {
        titlemodule.setActionTitle(title);
    }

    private void initData() {
        binding.tvNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Counts items whose result is 2 across the whole list, not only the current item,
                // and passes that total to the fragment.
                int unPass = 0;
                for (CheckBean questionBean : questionBeans) {
                    if (questionBean.getResult() == 2) {
                        unPass++;
                    }
                }
                // Exactly one item left to do means this is the last one, so the submit is
                // confirmed by a dialog first and flagged as the last; e.g. flags [1,1,2] give 1
                // and show the dialog, while [1,2,2] give 2 and go straight on.
                if (hasNextPosition() == 1) {
                    int finalUnPass = unPass;
                    showAlertTip("是否确认提交检查?", new DialogListener() {
                        @Override
                        public void onDialogClick(View v) {
                            onNextClick(finalUnPass, true);
                        }
                    }, new DialogListener() {
                        @Override
                        public void onDialogClick(View v) {
                            dismissProgress();
                        }
                    }, false);
                } else {
                    dismissProgress();
                    onNextClick(unPass, false);
                }
            }
        });

        // The list arrives asynchronously, and nothing is paged until this success callback fills
        // questionBeans.
        ExamService.getInstance().reqDailyCheck(bean, carNum, guaNum, new IExamCallbackNotify.CheckListCallback() {
            @Override
            public void callbackSucc(CheckResult result) {
                completeRefresh();
                questionBeans.addAll(result.getList());
                // The returned id is written into the shared bean and kept in carCeId before
                // initView runs, because restoreFragment passes both to each fragment.
                bean.setExamId(result.getCarCeId());
                carCeId = result.getCarCeId();
                isFirstUnpass = result.getFirstUnPass();
                // An empty list leaves the pager without an adapter; only the button label is set.
                if (!ArrayUtils.isEmpty(questionBeans)) {
                    initView();
                    setTitle(questionBeans.get(currentPosition).getTitle());
                }
                binding.tvNext.setText(hasNextPosition() == 1 ? "检查完毕" : "下一项");
            }

            @Override
            public void callbackErr(int errCode) {
                completeRefresh();
                showError(errCode);
            }
        });
    }

    public void setNextVis(boolean isNext) {
        if (isNext) {
            binding.tvNext.setEnabled(true);
            binding.tvNext.setAlpha(1f);
        } else {
            binding.tvNext.setEnabled(false);
            binding.tvNext.setAlpha(0.3f);
        }
    }

    private void initView() {
        restoreFragment();
        // Keeps every page alive, e.g. 5 items give a limit of 4; ViewPager raises any limit below
        // 1 to 1.
        binding.vpOption.setOffscreenPageLimit(fragments.size() - 1);
        adapter = new AdapterViewPager(getSupportFragmentManager(), fragments);
        binding.vpOption.setAdapter(adapter);
        binding.vpOption.setCurrentItem(currentPosition);
        setTitle(questionBeans.get(currentPosition).getTitle());
        binding.vpOption.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments.size() == 0) {
                    return;
                }
                currentPosition = position;
                // Each page change disables and fades the next button until setNext or setNextVis
                // enables it again.
                binding.tvNext.setEnabled(false);
                binding.tvNext.setAlpha(0.3f);
                setTitle(questionBeans.get(currentPosition).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        dismissProgress();
    }

    public void setNext(boolean isnext) {
        if (isnext) {
            binding.tvNext.setAlpha(1f);
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setAlpha(0.3f);
            binding.tvNext.setEnabled(false);
        }
    }

    /**
     * Builds one fragment per item in list order, so fragment index and question index match;
     * onNextClick relies on that.
     */
    private void restoreFragment() {
        for (int i = 0; i < questionBeans.size(); i++) {
            CheckBean bean2 = questionBeans.get(i);

            DailyCheckFragment fragment = DailyCheckFragment.getInstance(bean, bean2, carCeId);
            fragments.add(fragment);
        }
    }

    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitleColor(Color.parseColor("#ffffff"));
        titlemodule.setActionLeftIcon(com.elnovio.saas.R.drawable.icon_back);
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(int errCode) {
        showErrorToast(errCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(CheckAContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Any item still flagged 2 makes back ask for confirmation and show how many remain;
        // confirming finishes the activity, and dismissing the dialog ends any progress indicator.
        if (hasNextPosition() > 0) {
            DialogUtil.showTwoButtonDialog2(this, hasNextPosition() + "", new DialogUtil.DialogParams(
                    "", "还有" + hasNextPosition() + "" + " 项没有检查完，是否确认退出？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissProgress();
                }
            }));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the number of items whose checked flag is 2, i.e. still to do, rather than a
     * position.
     */
    private int hasNextPosition() {
        int count = 0;
        for (int i = 0; i < questionBeans.size(); i++) {
            if (questionBeans.get(i).getChecked() == 2) {
                count++;
            }
        }
        return count;
    }

    private void onNextClick(int unPass, boolean hasLast) {
        // Guards against an index outside the fragment list, which stays empty until the check
        // list has loaded.
        if (currentPosition < fragments.size() && fragments.get(currentPosition) instanceof DailyCheckFragment) {
            ((DailyCheckFragment) fragments.get(currentPosition)).handleCheck(unPass, isFirstUnpass, hasLast, new DailyCheckFragment.checkResultListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    // A failed check closes the whole activity instead of staying on the item.
                    if (!isSuccess) {
                        finish();
                        return;
                    }
                    // On success the current item becomes 1, then the pager moves to the first
                    // item still flagged 2 and the label is recomputed; e.g. flags [1,2,2] at
                    // position 1 become [1,1,2], the pager moves to index 2, and with one left the
                    // label switches to the finishing text. When none remain, the page and label
                    // stay as they are.
                    questionBeans.get(currentPosition).setChecked(1);
                    for (int i = 0; i < questionBeans.size(); i++) {
                        if (questionBeans.get(i).getChecked() == 2) {
                            binding.vpOption.setCurrentItem(i);
                            binding.tvNext.setText(hasNextPosition() == 1 ? "检查完毕" : "下一项");
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

}
