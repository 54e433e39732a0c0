/*
 * Shows a driver's waybill detail screen: header fields, a collapsible list of pound entries, a
 * timeline footer whose items open follow-up screens, and evaluation ratings. onCreate creates a
 * PoundInfoPresenter, reads the intent extras, builds the views and then calls initData, which
 * asks the presenter for the waybill info and the timeline. Results come back through
 * handleWaybillsInfoList, handleTimeLine and handleEvaluate, and completeRefresh stops the refresh
 * spinner. The loaded infoBean, canModify and examId are shared state that the click handlers
 * read, so most actions do nothing until the waybill info has arrived.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.bean.IEnum.SecurityTaskEnum;
import com.elnovio.busi.entities.bean.IEnum.TimeLineStatus;
import com.elnovio.busi.entities.bean.IEnum.TransPrescriptionEnum;
import com.elnovio.busi.entities.bean.OrderDetailsEvaluate;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.PoundBean;
import com.elnovio.exam.ExamActivity;
import com.elnovio.exam.utils.widget.PopUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityPoundInfo2Binding;
import com.elnovio.saas.saasui.driver.adapter.PoundInfoAdapter;
import com.elnovio.saas.saasui.driver.contract.PoundInfoContract;
import com.elnovio.saas.saasui.driver.head.PoundListFooter;
import com.elnovio.saas.saasui.driver.presenter.PoundInfoPresenter;
import com.elnovio.saas.widgets.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pelmerex.frienduikit.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoundInfoListActivity2 extends BaseActivity implements PoundInfoContract.View {
    private static final String TAG = "PoundInfoListActivity";
    private ActivityPoundInfo2Binding binding;
    public static final String DRIVER_TRUCK_BEAN = "driverTruckBean";
    /**
     * Waybill id from the "truckId" extra, 0 when absent; it is used for the info, timeline and
     * evaluation requests and passed on to the bill and exam screens.
     */
    private int truckId;
    private PoundInfoAdapter adapter;
    /**
     * Backing list handed to the adapter; it is refilled in place so that notifyDataSetChanged
     * picks up the new entries.
     */
    private List<PoundNewInfo> poundList = new ArrayList<>();
    private PoundInfoContract.Presenter presenter;
    private DriverWayInfoBean infoBean;
    /**
     * Stays false until waybill info arrives, then becomes true unless the ticket status is 3 or
     * 4; timeline screens receive it negated.
     */
    private boolean canModify = false;
    /**
     * Read before initView because the footer is constructed with it; a non-zero value also lets a
     * timeline result override examId.
     */
    private int carExamId;
    /**
     * Plan result passed in as "resultBean"; when present its exam id replaces the one from the
     * intent, and it is forwarded unchanged to ExamActivity.
     */
    private DriverResultBean bean;
    private PoundListFooter footer;
    private int entId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: the presenter exists before initData, the extras are
        // read before initView builds the footer with carExamId, and the adapter and footer exist
        // before any response can reach them.
        super.onCreate(savedInstanceState);
        binding = ActivityPoundInfo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new PoundInfoPresenter(this);
        getIntentData();
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with light icons, drawn over the title area.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.2f).init();
    }

    private void initTitle() {
        // The title bar is white-on-dark with a back icon that simply finishes this screen.
        TitleModule titleModule = new TitleModule(findViewById(R.id.title_container));
        titleModule.setActionTitle("运单详情");
        titleModule.setActionTitleColor(Color.parseColor("#ffffff"));
        titleModule.setActionLeftIcon(R.drawable.icon_back);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private boolean mCharge = false;
    /**
     * Exam id taken in order from the "examId" extra, then the result bean, then the second comma
     * field of a plan timeline item.
     */
    private int examId;

    private void getIntentData() {
        truckId = getIntent().getIntExtra("truckId", 0);//点击Item的运单信息
        mCharge = getIntent().getBooleanExtra("charge", false);
        entId = getIntent().getIntExtra("entId", 0);
        carExamId = getIntent().getIntExtra("carExamId", 0);//carExamId
        examId = getIntent().getIntExtra("examId", 0);//examId
        bean = getIntent().getParcelableExtra("resultBean");//运输预案东西
        if (bean != null) {
            // The bean's id wins over the plain extra, even when the extra was non-zero.
            examId = bean.getExamId();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == binding.showPound) {//点击展开
            // Toggles the pound list, then picks the arrow icon from the new visibility, so the
            // icon always matches the state after the toggle.
            binding.rv.setVisibility(binding.rv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            binding.showPound.setImageResource(binding.rv.getVisibility() == View.GONE ? R.drawable.bottom_icon : R.drawable.top_icon);
        } else if (v == binding.showJiedan) {
            binding.linJdxz.setVisibility(binding.linJdxz.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            binding.showJiedan.setImageResource(binding.linJdxz.getVisibility() == View.GONE ? R.drawable.bottom_icon : R.drawable.top_icon);
        } else if (v == binding.detailsProductInfo) {//危化品 信息
            // Types 0 to 2 build their URL from the MSDS sid of the loaded waybill, so they only
            // close the dialog while infoBean is null; types 3 and 4 open fixed URLs.
            String[] str = {"MSDS", "应急摘要", "安全知识卡", "通用安全卡", "应急电话"};
            BottomDialog.getInstance().showPop1(getContext(), Arrays.asList(str), new BottomDialog.onTakeClickListener1() {
                @Override
                public void onClick(String path, int type) {
                    if (type <= 2 && infoBean == null) {
                        BottomDialog.getInstance().dismiss();
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("protocolTitle", path);
                    if (type == 0) {
                        intent.putExtra("protocolUrl", OkHttpUtils.getMsdsUrl + infoBean.getMsdsSid());
                        startActivity(intent);
                    } else if (type == 1) {
                        intent.putExtra("protocolUrl", OkHttpUtils.getSummaryUrl + infoBean.getMsdsSid());
                        startActivity(intent);
                    } else if (type == 2) {
                        intent.putExtra("protocolUrl", OkHttpUtils.getSafeUrl + infoBean.getMsdsSid());
                        startActivity(intent);
                    } else if (type == 3) {
                        FriendRouterCons.startWebviewActivity(path, OkHttpUtils.safeGeneral);
                    } else if (type == 4) {
                        FriendRouterCons.startWebviewActivity(path, OkHttpUtils.safeEmergencyPhone);
                    }
                    BottomDialog.getInstance().dismiss();
                }
            });

        } else if (v == binding.linXianlu) {//点击 路线
            // Route clicks are ignored until waybill info is loaded; a line id of 0 shows a tip
            // instead of opening the route screen.
            if (infoBean == null) {
                return;
            }
            if (infoBean.getLineId() == 0) {
                showTip("路线id为空");
            } else {
                LineDetailsActivity.launch(getContext(), infoBean.getLineId());
            }
        }
    }

    private void initView() {
        setOnClickListener(binding.linXianlu, binding.showPound, binding.showJiedan, binding.detailsProductInfo);
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                YLog.d("waybill list srl onRefresh3");
                // A pull-to-refresh during an adapter load is cancelled at once, so two loads
                // never overlap.
                if (adapter != null && adapter.isLoading()) {
                    binding.srl.setRefreshing(false);
                    return;
                }
                // The reload runs 500 ms after the pull; the spinner keeps showing until
                // completeRefresh clears it.
                binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoundInfoAdapter(poundList, false);
        adapter.setHeaderAndEmpty(true);
        // The footer view is added to a separate container rather than to the RecyclerView.
        footer = new PoundListFooter(this, carExamId);
        binding.view.addView(footer.getView());
        footer.setFootItemClick(new PoundListFooter.FootItemClick() {
            @Override
            public void onItemClick(WaybillTimeLine waybillTimeLine) {
                // Timeline items are dispatched on getLines: load and unload pound or check-in
                // open their screens with the line result and pound type, while other codes are
                // handled below.
                if (waybillTimeLine.getLines() == TimeLineStatus.LOAD_POUND.getValue()) {//装车磅单
                    UploadPoundActivity1.launch(getContext(), waybillTimeLine.getLineResult(), PoundBean.PoundType.LOAD.getValue(), !canModify);
                } else if (waybillTimeLine.getLines() == TimeLineStatus.LOAD_CHECK.getValue()) {//装车签到
                    SignLocationMapActivity.launch(getContext(), waybillTimeLine.getLineResult(), PoundBean.PoundType.LOAD.getValue(), !canModify);

                } else if (waybillTimeLine.getLines() == TimeLineStatus.UNLOAD_CHECK.getValue()) {//卸货签到

                    SignLocationMapActivity.launch(getContext(), waybillTimeLine.getLineResult(), PoundBean.PoundType.UNLOAD.getValue(), !canModify);

                } else if (waybillTimeLine.getLines() == TimeLineStatus.UNLOAD_POUND.getValue()) {//卸货磅单
                    UploadPoundActivity1.launch(getContext(), waybillTimeLine.getLineResult(), PoundBean.PoundType.UNLOAD.getValue(), !canModify);

                } else if (waybillTimeLine.getLines() == 9 || waybillTimeLine.getLines() == 4) {
                    // Codes 9 and 4 only show a tip popup whose single button closes it.
                    PopUtils.getInstance().init(PoundInfoListActivity2.this, R.layout.pop_lmb_tip);
                    PopUtils.getInstance().showPop(PoundInfoListActivity2.this);
                    PopUtils.getInstance().setOnClickListener(R.id.btn_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopUtils.getInstance().dismiss();
                        }
                    });
                } else if (waybillTimeLine.getLines() == 10) {//费用账单
                    // The bill screen opens only for an item that has a time and a non-empty
                    // result and after waybill info is loaded.
                    if (waybillTimeLine.getHasTime() == 0 || TextUtils.isEmpty(waybillTimeLine.getLineResult()) || infoBean == null) {
                        return;
                    }
                    Intent intent = new Intent(PoundInfoListActivity2.this, CarBillActivity.class);
                    // The bill screen is put in history mode when canModify is true or when cost
                    // status is "3" or "5".
                    intent.putExtra("history", (canModify || infoBean.getCostStatus1().equals("3") || infoBean.getCostStatus1().equals("5")));
                    intent.putExtra("truckId", truckId);
                    intent.putExtra("tickStatus", infoBean.getTicketStatus());
                    intent.putExtra("costStatus", infoBean.getCostStatus1());
                    intent.putExtra("costValue", infoBean.getCostValue());
                    startActivity(intent);
                } else if (waybillTimeLine.getLines() == 2) {//运输预案

                    String lineResult = waybillTimeLine.getLineResult();
                    // A null result yields an empty array, so split[0] is only reached after the
                    // emptiness check has passed.
                    String[] split = lineResult == null ? new String[0] : lineResult.split(",");

                    // Example: result "0,57" with hasTime 1 skips this branch and, when carExamId
                    // is non-zero, sets examId to 57; result "1,57" enters it but opens nothing,
                    // because the exam is launched only for an empty result.
                    if (waybillTimeLine.getHasTime() == 0 || TextUtils.isEmpty(waybillTimeLine.getLineResult()) || split[0].equals("1")) {
                        // With no plan result yet, the exam screen is opened with the result bean,
                        // the waybill id and the MSDS sid.
                        if (TextUtils.isEmpty(waybillTimeLine.getLineResult()) && infoBean != null) {//得道预案
                            Intent intent = new Intent(getContext(), ExamActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("waybillId", truckId);
                            intent.putExtra("dangerId", infoBean.getMsdsSid());
                            startActivity(intent);
                        }
                    } else if (carExamId != 0) {
                        if (split != null && split.length > 1) {
                            examId = Integer.parseInt(split[1]);
                        }
                    }

                }

            }

            @Override
            public void onAddBillClick() {//新增费用账单的
                if (infoBean == null) {
                    return;
                }
                Intent intent = new Intent(PoundInfoListActivity2.this, CarBillActivity.class);
                intent.putExtra("history", (canModify || infoBean.getCostStatus1().equals("3") || infoBean.getCostStatus1().equals("5")));
                intent.putExtra("truckId", truckId);
                intent.putExtra("costStatus", infoBean.getCostStatus1());
                intent.putExtra("costValue", infoBean.getCostValue());
                intent.putExtra("tickStatus", infoBean.getTicketStatus());
                startActivity(intent);
            }
        });
        binding.rv.setAdapter(adapter);
        // Load-more is disabled when the first page does not fill the list.
        adapter.disableLoadMoreIfNotFullPage(binding.rv);
    }

    private void initData() {
        // Nothing is requested until setPresenter has stored the presenter; the spinner is shown
        // first and completeRefresh hides it later.
        if (presenter != null) {
            binding.srl.setRefreshing(true);
            presenter.reqWayBillsInfoList(truckId, entId);
            presenter.reqTimeLine(truckId);
        }
    }

    private void updateBillInfo() {
        // Without waybill info the whole top section is hidden and no other field is touched.
        if (infoBean == null) {
            binding.reTop.setVisibility(View.GONE);
            return;
        }
        String remarks = infoBean.getRemarks();
        binding.txtTransportRemarks.setText(TextUtils.isEmpty(remarks) ? "- -" : remarks);
        binding.txtBillContent.setText(infoBean.getFleetBillCode());
        // The estimated loading deadline row is shown only when the waybill has pound entries.
        if (!ArrayUtils.isEmpty(infoBean.getPoundNewInfos())) {
            infoBean.getPoundNewInfos().get(0).getUpdateTime();
            infoBean.getPoundNewInfos().get(infoBean.getPoundNewInfos().size() - 1).getUpdateTime();
            binding.linYu.setVisibility(View.VISIBLE);
            binding.yuLoadTime.setText(DateUtils.formatYMDHM(infoBean.getDeadlineOfLoading()));
        }
        if (!TextUtils.isEmpty(infoBean.getLoadAddr())) {
            binding.txtStartLocation.setText(infoBean.getLoadAddr());
        } else {
            binding.txtStartLocation.setText("...");
        }
        if (!TextUtils.isEmpty(infoBean.getUnloadAddr())) {
            binding.txtEndLocation.setText(infoBean.getUnloadAddr());
        } else {
            binding.txtEndLocation.setText("...");
        }
        binding.goodsName.setText(infoBean.getProductName());
        // The e-waybill row is visible only when a number exists.
        binding.lin6.setVisibility(TextUtils.isEmpty(infoBean.getElcWaybillNo()) ? View.GONE : View.VISIBLE);
        binding.txtElcWaybillNo.setText(infoBean.getElcWaybillNo());
        binding.txtCostDec.setText(infoBean.getCostStatus());
        // The cost row is hidden when the status text is empty; this method never makes it visible
        // again.
        if (TextUtils.isEmpty(infoBean.getCostStatus())) {
            binding.lin4.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(infoBean.getEcortName()) || !TextUtils.isEmpty(infoBean.getEscortPhone())) {
            // An empty name shows the phone alone; otherwise name and phone are joined by two
            // spaces, e.g. "A" and "1" give "A  1".
            binding.txtEscort.setText(TextUtils.isEmpty(infoBean.getEcortName()) ? infoBean.getEscortPhone() : infoBean.getEcortName() + "  " + infoBean.getEscortPhone());
        } else {
            binding.txtEscort.setText("- -");
        }
        // The allocation is formatted with three fraction digits plus "T", and hidden when it is
        // zero or negative.
        binding.txtAllocationNum.setText(NumberDealUtil.fractionDigitFormat(infoBean.getAllocationNum(), 3) + "T");//配载
        if (infoBean.getAllocationNum() <= 0) {
            binding.txtAllocationNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleWaybillsInfoList(DriverWayInfoBean infoBean) {
        if (infoBean != null) {
            // Ticket status 3 or 4 makes the waybill read-only here; a null result keeps the
            // previous value.
            canModify = infoBean.getTicketStatus() != 3 && infoBean.getTicketStatus() != 4;
        }
        // Status 5 or 6 shows the evaluation block and triggers a separate evaluation request
        // answered by handleEvaluate.
        if (infoBean != null && (infoBean.getTicketStatus() == 5 || infoBean.getTicketStatus() == 6)) {
            binding.linEvaluate.setVisibility(View.VISIBLE);
            presenter.reqEvaluate(truckId);
        }
        // The field is stored before updateBillInfo because that method reads it; a null result
        // also clears it, which hides the header.
        this.infoBean = infoBean;
        updateBillInfo();
        if (infoBean == null) {
            return;
        }
        // An empty pound list returns early, so the list keeps the entries from any earlier load.
        if (ArrayUtils.isEmpty(infoBean.getPoundNewInfos())) {
            return;
        }
        poundList.clear();
        poundList.addAll(infoBean.getPoundNewInfos());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void handleEvaluate(OrderDetailsEvaluate orderDetailsEvaluate) {
        if (orderDetailsEvaluate == null) {
            return;
        }
        // Each integer score sets a rating bar and is mapped through its enum to a description
        // text.
        binding.ratingbarTrans.setRating(orderDetailsEvaluate.getTransPrescription());
        binding.ratingTransDesc.setText(TransPrescriptionEnum.valueOf(orderDetailsEvaluate.getTransPrescription()).getDesc());

        binding.ratingbarSafe.setRating(orderDetailsEvaluate.getSafeTask());
        binding.ratingSafeDesc.setText(SecurityTaskEnum.valueOf(orderDetailsEvaluate.getSafeTask()).getDesc());
        binding.tvEvaluate.setText(TextUtils.isEmpty(orderDetailsEvaluate.getEvaluate()) ? "-" : orderDetailsEvaluate.getEvaluate());

    }

    @Override
    public void handlePoundUploadInfo() {
        // After a pound upload both the waybill info and the timeline are requested again.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Nulling the presenter after recycling makes any later initData call a no-op.
            presenter.recycle();
            presenter = null;
        }
    }

    @Override
    public void handleTimeLine(List<WaybillTimeLine> lineList) {
        // An empty or null timeline leaves the footer showing its previous items.
        if (ArrayUtils.isEmpty(lineList)) {
            return;
        }
        footer.updateHeader(lineList);
    }


    @Override
    public void handleCreateCarBIll() {
        // The cost text is set at once, then a reload refreshes the rest.
        binding.txtCostDec.setText("已上传");
        initData();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        // Only a running spinner is stopped, so extra calls are harmless.
        if (binding.srl != null && binding.srl.isRefreshing()) {
            binding.srl.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(PoundInfoContract.Presenter presenter) {
        // Stores the presenter that initData and onDestroy depend on.
        this.presenter = presenter;
    }

    @Override
    public int carId() {
        // These accessors read the loaded waybill, so they assume handleWaybillsInfoList has
        // already stored a non-null infoBean.
        return infoBean.getCarId();
    }

    @Override
    public String carNum() {
        return infoBean.getCarNum();
    }


    @Override
    public int wayBillId() {
        return infoBean.getFleetBillId();
    }

    @Override
    public boolean canShowEmergencyView() {
        // The emergency view is enabled unconditionally on this screen.
        return true;
    }
}
