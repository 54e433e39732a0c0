/*
 * Shows a paged review of the questions passed in the launching intent under "datas", with one
 * FailQuestionFragment per question and a footer holding previous and next buttons. onCreate
 * inflates the binding, reads the intent, sets the title bar and then wires the buttons; the pager
 * is built only when the intent list is non-empty. The page-change listener keeps currentPosition
 * and the button labels and states in step with the shown page, and onClick reads currentPosition
 * to move one page or to leave. On the last page the next button sets result code 10010 and
 * finishes.
 */
package com.elnovio.exam;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.adapter.AdapterViewPager;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.interfaces.QuestionBean;
import com.elnovio.exam.databinding.ActivityExamFailedBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class FailsExamActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index of the shown page, written only by onPageSelected; it stays 0 until the user leaves
     * the first page.
     */
    private int currentPosition;
    private ActivityExamFailedBinding binding;
    private TitleModule titlemodule;
    private AdapterViewPager adapter;
    /**
     * Holds one fragment per question, in the same order as questionBeans, and is filled once by
     * restoreFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<QuestionBean> questionBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after the binding is set, because getIntentData and initView both write to
        // binding views.
        getIntentData();
        initTitle();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 获取intent数据
     */
    private void getIntentData() {
        ArrayList<QuestionBean> list = getIntent().getParcelableArrayListExtra("datas");
        // A missing or empty list skips initView, so the pager gets no adapter, fragments stays
        // empty and dismissProgress in initView is not reached.
        if (list != null && list.size() > 0) {
            questionBeans.addAll(list);
            initView();
        }
        // With a single question the first page is also the last, and onPageSelected does not fire
        // for it, so the exit label is set here.
        if (questionBeans.size() == 1) {
            binding.tvNext.setText("退出");
        }
    }

    private void initData() {
        binding.tvNext.setOnClickListener(this);
        binding.tvUnnext.setOnClickListener(this);
        // Only the enabled state is set here; the dimmed alpha for page 0 is applied by
        // onPageSelected when the user comes back to it.
        binding.tvUnnext.setEnabled(false);
    }

    private void initView() {
        restoreFragment();
        // Keeps every page alive, so swiping never destroys a question fragment; with 5 questions
        // the limit is 4, while with 1 question it is 0, which ViewPager raises to its minimum of
        // 1.
        binding.vpOption.setOffscreenPageLimit(fragments.size() - 1);
        adapter = new AdapterViewPager(getSupportFragmentManager(), fragments);
        binding.vpOption.setAdapter(adapter);
        binding.vpOption.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so it never fires for the first page; the
        // first page's button states are set in getIntentData, initData and the layout (下一项) instead.
        binding.vpOption.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments.size() == 0) {
                    return;
                }
                currentPosition = position;
                // With 3 pages, page 2 shows 退出 and pages 0 and 1 show 下一项.
                binding.tvNext.setText(position == fragments.size() - 1 ? "退出" : "下一项");
                if (position == 0) {
                    binding.tvUnnext.setAlpha(0.3f);
                    binding.tvUnnext.setEnabled(false);
                } else {
                    binding.tvUnnext.setAlpha(1);
                    binding.tvUnnext.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dismissProgress();
    }

    /**
     * 根据题目创建碎片
     */
    private void restoreFragment() {
        for (int index = 0; index < questionBeans.size(); index++) {
            QuestionBean questionBean = questionBeans.get(index);
            // The label is the 1-based position over the total, so the second of 4 questions gets
            // "2/4".
            FailQuestionFragment instance = FailQuestionFragment.getInstance(questionBean, (index + 1) + "/" + questionBeans.size());
            fragments.add(instance);
        }
    }


    private void initTitle() {
        titlemodule = new TitleModule(findViewById(R.id.title_container));
        titlemodule.setActionTitle("错题回顾");
        titlemodule.setActionLeftIcon(R.drawable.icon_back);
        titlemodule.setActionTitleColor(Color.parseColor("#ffffff"));
        titlemodule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // On the last page next returns result code 10010 to the caller; otherwise it advances
            // one page, and onPageSelected then updates currentPosition and the labels.
            if (currentPosition == fragments.size() - 1) {
                setResult(10010);
                finish();
            } else {
                binding.vpOption.setCurrentItem(currentPosition + 1);
            }
        } else if (id == R.id.tv_unnext) {
            // Previous is disabled on page 0, so this only runs when currentPosition is at least
            // 1.
            binding.vpOption.setCurrentItem(currentPosition - 1);
        }
    }

}
