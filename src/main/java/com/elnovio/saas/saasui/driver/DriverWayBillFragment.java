/*
 * Hosts three driver waybill tabs in a ViewPager linked to a tab strip, creating each child list
 * fragment lazily or reusing one the child FragmentManager already holds. On creation it asks the
 * presenter for the user's own info and loads the "unit-type" and "cost-type" data dictionaries
 * into TransportServiceShare. Logout and kicked notifications from the presenter both end in
 * LoginHelper.switchAccount. The class is marked deprecated.
 */
package com.elnovio.saas.saasui.driver;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseFragment;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.utils.YBadgeUtils;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.saas.LoginHelper;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityDriverWaybillBinding;
import com.elnovio.saas.saasui.driver.contract.DriverWaybillContract;
import com.elnovio.saas.saasui.driver.presenter.DriverWaybillPresenter;
import com.elnovio.saas.utils.PopHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

@Deprecated
public class DriverWayBillFragment extends BaseFragment implements DriverWaybillContract.View {

    /**
     * These indices match the page positions used by getItem and the order of mTitles. CHILD_SIZE
     * is the page count.
     */
    public static final int TAB_CURRENT = 0;
    public static final int TAB_CHARGE = 1;
    public static final int TAB_HISTORY = 2;
    public static final int CHILD_SIZE = 3;
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    public static final String TAG = DriverWayBillFragment.class.getSimpleName();

    private String[] mTitles = new String[]{"当前运单", "已卸货", "历史运单"};

    private ActivityDriverWaybillBinding binding;
    private DriverWaybillContract.Presenter presenter;
    private EntUserInfo selfInfo;
    private MyPagerAdapter mAdapter;
    /**
     * Cached child pages, filled from the FragmentManager by restoreFragment or created on first
     * request in getItem.
     */
    private Fragment waybillCurrent, waybillHistory, waybillCharge;


    private String desConfirmExit = "确认推出";
    private String exitWait = "正在退出,请稍侯…";

    private String mIdCard = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exit:
                // The confirming button shows progress and calls reqLogout, which the presenter
                // completes through handleLogout. The other button dismisses progress.
                showAlertTip(desConfirmExit, new DialogListener() {
                    @Override
                    public void onDialogClick(View view) {
                        showProgress(exitWait);
                        presenter.reqLogout();
                    }
                }, new DialogListener() {
                    @Override
                    public void onDialogClick(View view) {
                        dismissProgress();
                    }
                }, false);
                break;
            case R.id.tv_more:
                // Opens the popup anchored on the "more" view; a click inside it closes it.
                PopHelper.getInstance().showPop(getActivity()
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopHelper.getInstance().dismiss();
                            }
                        }, binding.mainLayout.tvMore);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YBadgeUtils.hideBadge(getActivity());
        binding = ActivityDriverWaybillBinding.inflate(inflater, container, false);
        new DriverWaybillPresenter(this);

        // On KitKat and later, the root layout is padded down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mainLayout.rootLayout.setPadding(0, UIUtils.getStatusBarHeight(), 0, 0);
        }

        // Runs before initViews builds the adapter, so getItem hands back fragments that survived
        // recreation instead of creating duplicates.
        restoreFragment();
        initViews();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
        super.onDestroyView();
    }


    private void initData() {
        // Uses presenter without a null check; it is assigned only through setPresenter.
        presenter.reqSelfInfo2();
        getDataDic();
    }

    private void restoreFragment() {
        YLog.d(TAG, "restoreFragment: " );
        waybillCurrent = getActiveFragment(R.id.vp, TAB_CURRENT);
        waybillHistory = getActiveFragment(R.id.vp, TAB_HISTORY);
        waybillCharge = getActiveFragment(R.id.vp, TAB_CHARGE);
    }

    /**
     * Looks up a page fragment by the tag FragmentPagerAdapter gives it. Returns null when that
     * page has not been added yet.
     */
    public Fragment getActiveFragment(int containerViewId, int index) {
        String name = makeFragmentName(containerViewId, index);
        return  getChildFragmentManager().findFragmentByTag(name);
    }

    private String makeFragmentName(int viewId, int index) {
        // For example, index 2 yields "android:switcher:" + viewId + ":2".
        return "android:switcher:" + viewId + ":" + index;
    }

    @SuppressWarnings("ConstantConditions")

    private void initViews() {
        YLog.d(TAG, "initViews: " );
        binding.mainLayout.ivHead.setOnClickListener(this);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.mainLayout.vp.setAdapter(mAdapter);
        // A limit of 2 keeps all three pages alive, since no page is more than two positions from
        // another.
        binding.mainLayout.vp.setOffscreenPageLimit(2);
        binding.mainLayout.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binds the tab strip only after the adapter is set, so it can read the page count and
        // titles.
        binding.mainLayout.tl1.setViewPager(binding.mainLayout.vp);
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
    public void setPresenter(DriverWaybillContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleLogout() {
        // A user-requested logout passes false to switchAccount, while a kicked session passes
        // true.
        LoginHelper.switchAccount(getActivity(), false);
    }

    @Override
    public void handleUserBasicInfo(EntUserInfo userInfo) {
        this.selfInfo = userInfo;
        updateSelfInfo();
    }

    @Override
    public void handleKickedNotify() {
        LoginHelper.switchAccount(getActivity(), true);
    }

    private void getDataDic() {
        // Clears the shared units before requesting them, so they stay empty rather than stale if
        // the request fails; errors are ignored.
        TransportServiceShare.getInstance().clearUnit();
        TransportManager.getTransportService().reqDataDic("unit-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType list) {
                Log.d(TAG, "callbackSucc: ");
                TransportServiceShare.getInstance().setUnitType(list);
            }

            @Override
            public void callbackErr(int errReason) {

            }
        });
        // The cost-type dictionary is requested 500 ms later through the pager's handler, and its
        // result is stored with setDicType.
        binding.mainLayout.vp.postDelayed(new Runnable() {
            @Override
            public void run() {
                TransportManager.getTransportService().reqDataDic("cost-type", new ITransportNotifyCallback.DataDicListCallback() {

                    @Override
                    public void callbackSucc(UnitType list) {
                        Log.d(TAG, "callbackSucc: ");
                        TransportServiceShare.getInstance().setDicType(list);
                    }

                    @Override
                    public void callbackErr(int errReason) {

                    }
                });
            }
        }, 500);

    }

    private void updateSelfInfo() {
    }

    @Override
    public void handleAutoLoginErr(int code) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the current list, 1 the charge list, and 2 the history list. Any other
            // position returns null, which getCount never allows.
            if (position == 0) {
                if (waybillCurrent == null) {
                    waybillCurrent = new DriverCurrentWayBillListFragment();
                }
                return waybillCurrent;
            } else if (position == 2) {
                if (waybillHistory == null) {
                    waybillHistory = new DriverEvaluteWayBillListFragment();
                }
                return waybillHistory;
            } else if (position == 1) {
                if (waybillCharge == null) {
                    waybillCharge = new DriverChargeWayBillListFragment();
                }
                return waybillCharge;
            }
            return null;
        }


        @Override
        public int getCount() {
            return CHILD_SIZE;
        }
    }

}
