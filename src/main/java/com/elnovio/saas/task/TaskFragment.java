/*
 * Shows a driver's working day: the local weather, today's tasks in a horizontal gallery, up to
 * two event buttons for the selected task, the current car order, this month's mileage and
 * tonnage, and a message list with an article footer. A presenter does the loading. Swipe refresh,
 * onResume and becoming visible each ask it for today's tasks, messages and articles. It answers
 * through the handle callbacks, which fill the views and store the events list and the car order.
 * onClick later reads those stored values to pick the screen to open. The isCreated flag limits
 * these reloads to the time between initView and onDestroyView, while the presenter exists.
 */
package com.elnovio.saas.task;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.baselib.BaseBindingFragment;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.elnovio.baselib.utils.ArrayUtils;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NoDoubleItemClickListener;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.utils.OkHttpUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.widget.GalleryLayoutManager;
import com.elnovio.busi.entities.bean.CarOrderVO;
import com.elnovio.busi.entities.bean.TaskBean;
import com.elnovio.busi.entities.bean.TaskDayBean;
import com.elnovio.busi.entities.bean.TaskEventBean;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.busi.entities.bean.Weather;
import com.elnovio.busi.entities.local.PoundBean;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.FragmentTaskBinding;
import com.elnovio.saas.saasui.announcementdetail.AnnouncementDetailActivity;
import com.elnovio.saas.saasui.driver.AllDriverWaybillActivity;
import com.elnovio.saas.saasui.driver.CarOutActivity;
import com.elnovio.saas.saasui.driver.CurrentDriverWaybillActivity;
import com.elnovio.saas.saasui.driver.LineDetailsActivity;
import com.elnovio.saas.saasui.driver.PoundInfoListActivity2;
import com.elnovio.saas.saasui.driver.SignLocationMapActivity;
import com.elnovio.saas.saasui.driver.UploadPoundActivity1;
import com.elnovio.saas.saasui.driver.adapter.MessageListAdapter;
import com.elnovio.saas.saasui.vehiclecheck.NewVehicleCheckActivity;
import com.elnovio.saas.saasui.vehiclecheck.VecheckProjectsListActivity;
import com.elnovio.saas.saasui.vehiclecheck.VecheckResultActivity;
import com.elnovio.saas.saasui.work.AnswerDetailsActivity;
import com.elnovio.saas.saasui.work.CostActivity;
import com.elnovio.saas.saasui.work.CreateNewExamActivity;
import com.elnovio.saas.saasui.work.EmergencyProcessDetailsActivity;
import com.elnovio.saas.saasui.work.IdCardActivity;
import com.elnovio.saas.saasui.work.LicenceActivity;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;
import com.elnovio.saas.widgets.BottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;
import com.pelmerex.frienduikit.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskFragment extends BaseBindingFragment<FragmentTaskBinding>
        implements TaskContract.View {
    private TaskAdapter adapter;
    private List<TaskBean> datas = new ArrayList<TaskBean>();
    private RecyclerView recyclerView;
    /**
     * selectTaskBean and the three view fields below hold the gallery item that is highlighted
     * now, so the next selection can restore that item's normal look.
     */
    private TaskBean selectTaskBean;
    private RelativeLayout layout = null;
    private TextView tv = null;
    private View line = null;
    private List<MessageBeanNew> msgs = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    TaskContract.Presenter presenter;
    /**
     * Events of the selected task, set by handleTaskEvent and null when there are none. Element 0
     * backs the left button and element 1 the right button.
     */
    private List<TaskEventBean> lists;
    /**
     * Copied from the car order in handleTask and passed to the exam creation screen only when
     * whpId is above 0.
     */
    private int whpId;
    private String whpName;
    /**
     * Index of the task whose tKey equals the day's current task key. If several match, the last
     * one wins; with no match it keeps its previous value.
     */
    private int curPosition;
    private TaskFooter taskFooter;
    /**
     * True from initView until onDestroyView, so reloads never run before the presenter is set or
     * after it has been recycled.
     */
    private boolean isCreated;
    /**
     * Car order from the latest handleTask. It gates the waybill button and decides between
     * opening a new-check screen and opening a check list.
     */
    private CarOrderVO carOrderVO = null;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        isCreated = true;
        // The presenter field is assigned only through setPresenter, which must have run by the
        // time the next lines call presenter.
        new TaskPresenter(this);
        recyclerView = getBinding().rv;
        // City comes from shared preferences with an empty default. Weather is requested only for
        // a non-empty city, and the answer comes back through handleWeather.
        String city = (String) SPUtils.get("city", "");
        if (!TextUtils.isEmpty(city)) {
            presenter.getWeather(city);
        }
        setOnClickListener(getBinding().reLeft, getBinding().reRight, getBinding().reWaybill);

        // The refresh spinner scales in and moves from 20 px above the top to 100 px below it.
        getBinding().srl.setProgressViewOffset(true, -20, 100);

        //设置可拖动
        //监听appbarlayout是否到顶部
        getBinding().appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses. Pull-to-refresh is allowed only at 0, so a pull in the collapsed
                // state scrolls the bar back instead of refreshing.
                if (i >= 0) {
                    getBinding().srl.setEnabled(true);
                } else {
                    getBinding().srl.setEnabled(false);
                }
            }
        });
        // Posted so the layout params and behavior are read after the app bar has been laid out.
        // The cast assumes the bar sits in a CoordinatorLayout with an AppBarLayout.Behavior.
        getBinding().appbar.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getBinding().appbar.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                // Returning true lets touches that start on the app bar itself drag it up and
                // down.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        // Reloads the same three data sets as onResume. completeRefresh stops the spinner
        // afterwards.
        getBinding().srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getTaskToday();
                presenter.getMsg();
                presenter.reqSaasArticleList();
            }
        });
        // Horizontal gallery for the day's tasks, attached starting at item 0. Its selection
        // callback, not the adapter, drives highlighting and event loading.
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        galleryLayoutManager.attach(recyclerView,0);
        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // Restores the previously highlighted item. A done task (isDone 1) gets white text
                // and a visible line; any other task gets translucent white text and no line. Both
                // get a transparent background.
                if (layout != null) {
                    if (selectTaskBean.getIsDone()==1){
                        tv.setTextColor(Color.parseColor("#ffffff"));
                        line.setVisibility(View.VISIBLE);
                        layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }else {
                        line.setVisibility(View.GONE);
                        tv.setTextColor(Color.parseColor("#66ffffff"));
                        layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                }
                // Highlights the new item and requests its events by task id. The presenter
                // answers through handleTaskEvent, which updates the two buttons.
                selectTaskBean = datas.get(position);
                layout = item.findViewById(R.id.re);
                tv = item.findViewById(R.id.tv);
                line = item.findViewById(R.id.line);
                line.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#ffffff"));
                layout.setBackground(getResources().getDrawable(R.drawable.text_background));
                presenter.getTaskEvent(selectTaskBean.getId());
            }
        });
        adapter = new TaskAdapter(datas);
        recyclerView.setAdapter(adapter);
        // A tap only scrolls the gallery to the item. The highlight and event load happen in the
        // selection listener above.
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerView.smoothScrollToPosition(position);
            }
        });


        messageListAdapter = new MessageListAdapter(msgs);
        getBinding().rvMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvMsg.setAdapter(messageListAdapter);
        // A pushed message is inserted at the top without a reload. It is observed with the view
        // lifecycle owner, so delivery stops with the view.
        LiveEventBus.get("msg", MessageBeanNew.class).observe(getViewLifecycleOwner(), new Observer<MessageBeanNew>() {
            @Override
            public void onChanged(MessageBeanNew messageBeanNew) {
                msgs.add(0, messageBeanNew);
                messageListAdapter.notifyDataSetChanged();
            }
        });
        // A delete notice reloads the whole list from the presenter. The string payload is not
        // used.
        LiveEventBus.get("delete_msg", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                presenter.getMsg();
            }
        });
        // The footer carries the article list that handleArticleList fills.
        taskFooter = new TaskFooter(getActivity());
        messageListAdapter.addFooterView(taskFooter.getView());
        messageListAdapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isRead is true for bigType 2. A bigType 3 message is deleted through the
                // presenter (answered by handleDeleteOne) before the push type picks the screen.
                // Push types matched by no branch open nothing.
                MessageBeanNew msg = (MessageBeanNew) adapter.getData().get(position);
                boolean isRead = msg.getBigType() == 2;
                if (msg.getBigType() == 3) {
                    presenter.deleteOne(msg, position);
                }
                if (msg.getPushType() == 205) {
                    startActivity(new Intent(getContext(), CurrentDriverWaybillActivity.class));
                } else if (msg.getPushType() == 206
                        || msg.getPushType() ==219 || msg.getPushType() == 207) {
                    Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
                    intent.putExtra("entId", msg.getEntId());
                    // history is the negation of isRead, so a bigType 2 message opens the list in
                    // non-history mode.
                    intent.putExtra("history", !isRead);
                    intent.putExtra("truckId", msg.getrId());
                    startActivity(intent);
                } else if (msg.getPushType() == 210) {
                    // For push types 210, 211, 208, 209, 203 and 204, a message with record id 0
                    // is ignored, since each target screen is opened with that id.
                    if (msg.getrId() == 0) return;
                    // 210 and 211 both open the sign-in map, with the LOAD and UNLOAD pound types.
                    // 208 and 209 below do the same for the pound upload screen.
                    SignLocationMapActivity.launch(getContext(), String.valueOf(msg.getrId()), PoundBean.PoundType.LOAD.getValue(), isRead);
                } else if (msg.getPushType() == 211) {
                    if (msg.getrId() == 0) return;
                    SignLocationMapActivity.launch(getContext(), String.valueOf(msg.getrId()), PoundBean.PoundType.UNLOAD.getValue(), isRead);
                } else if (msg.getPushType() == 208) {
                    if (msg.getrId() == 0) return;
                    UploadPoundActivity1.launch(getContext(), String.valueOf(msg.getrId()), PoundBean.PoundType.LOAD.getValue(), isRead);
                } else if (msg.getPushType() == 209) {
                    if (msg.getrId() == 0) return;
                    UploadPoundActivity1.launch(getContext(), String.valueOf(msg.getrId()), PoundBean.PoundType.UNLOAD.getValue(), isRead);
                } else if (msg.getPushType() == 203) {
                    if (msg.getrId() == 0) return;
                    // The last argument is 0 for push type 203 and 1 for 204. The rest of the call
                    // is the same.
                    EmergencyProcessDetailsActivity.launch(getContext(), msg.getrId(), 0);
                } else if (msg.getPushType() == 204) {
                    if (msg.getrId() == 0) return;
                    EmergencyProcessDetailsActivity.launch(getContext(), msg.getrId(), 1);
                } else if (msg.getPushType() == 212) {
                    startActivity(new Intent(getContext(), AllDriverWaybillActivity.class));
                } else if (msg.getPushType() == 213 || msg.getPushType() == 214 || msg.getPushType() == 215 || msg.getPushType() == 216) {
                    startActivity(new Intent(getContext(), CostActivity.class));
                } else if (msg.getPushType() == 217) {
                    Intent intent = new Intent(getContext(), CostActivity.class);
                    intent.putExtra("tab", 1);
                    startActivity(intent);
                } else if (msg.getPushType() == 101 || msg.getPushType() == 105 || msg.getPushType() ==220) {
                    // This group opens the ID card screen with the message's user id. The next
                    // three groups all open the licence screen with the same record and user ids.
                    IdCardActivity.launch(getContext(), msg.getMsgUserId());
                } else if (msg.getPushType() == 102 || msg.getPushType() == 106 || msg.getPushType() ==221) {
                    LicenceActivity.launch(getContext(), msg.getrId(), msg.getMsgUserId());
                } else if (msg.getPushType() == 103|| msg.getPushType() == 107|| msg.getPushType() ==222) {
                    LicenceActivity.launch(getContext(), msg.getrId(), msg.getMsgUserId());
                } else if (msg.getPushType() == 104 || msg.getPushType() == 108|| msg.getPushType() ==223) {
                    LicenceActivity.launch(getContext(), msg.getrId(), msg.getMsgUserId());
                } else if (msg.getPushType() == 224) {
                    Intent intent = new Intent(getContext(), AnnouncementDetailActivity.class);
                    intent.putExtra("ANNOUNCEMENT_ID", msg.getrId());
                    startActivity(intent);
                } else if (msg.getPushType() == 201) {
                    Intent intent = new Intent(getContext(), VecheckResultActivity.class);//跳转到车检详情
                    intent.putExtra("checkId", msg.getrId());
                    startActivity(intent);
                } else if (msg.getPushType() == 202) {
                    AnswerDetailsActivity.launch(getContext(), msg.getrId(), 1);
                } else if (msg.getPushType() == 225) {
                    //危化品
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("protocolTitle", "MSDS");
                    // MSDS page address is the base address plus the message's extendId. The read
                    // is reported only for bigType 2, with the location sent as "lng,lat", e.g.
                    // lng "116.3" and lat "39.9" give "116.3,39.9". Empty preferences give just
                    // ",".
                    intent.putExtra("protocolUrl", OkHttpUtils.getMsdsUrl + msg.getExtendId());
                    startActivity(intent);
                    String addr = (String) SPUtils.get("addr", "");
                    String lng = (String) SPUtils.get("lng", "");
                    String lat = (String) SPUtils.get("lat", "");
                    if (msg.getBigType() == 2) {
                        presenter.readEvent(msg.getrId(), lng + "," + lat, addr);
                    }
                } else if (msg.getPushType() == 226) {
                    //物流线路
                    if (msg.getBigType() == 2) {
                        // Only a bigType 2 message passes its record id as an extra argument.
                        LineDetailsActivity.launch(getContext(), msg.getExtendId(), msg.getrId());
                    } else {
                        LineDetailsActivity.launch(getContext(), msg.getExtendId());
                    }
                }else if (msg.getPushType() == 227
                || msg.getPushType() == 228
                || msg.getPushType() == 229) {
                    // Same screen as the 206 group, but without the history extra.
                    Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
                    intent.putExtra("entId", msg.getEntId());
                    intent.putExtra("truckId", msg.getrId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Lets outside code request weather for another city. The request is skipped while presenter
     * is null, that is, before setup or after onDestroyView.
     */
    public void getWeather(String city) {
        if (presenter != null) {
            presenter.getWeather(city);
        }
    }

    /**
     * Used when the fragment sits in a pager. It reloads only on becoming visible after the view
     * exists, and may run alongside onResume.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isCreated) {
            presenter.getTaskToday();
            presenter.getMsg();
            presenter.reqSaasArticleList();
        }
    }

    @Override
    public void showError(int code) {
        showErrorToast(code);
    }

    @Override
    public void completeRefresh() {
        // Stops the spinner only when a swipe started it. The progress dialog is dismissed in
        // every case.
        if (getBinding().srl != null && getBinding().srl.isRefreshing()) {
            getBinding().srl.setRefreshing(false);
        }
        dismissProgress();
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The left and right buttons act on events 0 and 1 of lists. With no events, a tip is
        // shown and nothing opens.
        if (v == getBinding().reLeft || v == getBinding().reRight) {
            if (ArrayUtils.isEmpty(lists)) {
                showTip("没有事件可以点击！");
                return;
            }
            // Location read here is used only by the NE4 option handler, which reports the event
            // as read.
            String addr = (String) SPUtils.get("addr", "");
            String lng = (String) SPUtils.get("lng", "");
            String lat = (String) SPUtils.get("lat", "");
            TaskEventBean bean;
            if (v == getBinding().reLeft) {
                bean = lists.get(0);
            } else {
                bean = lists.get(1);
            }
            // The event key selects the action. Unknown keys do nothing.
            switch (bean.geteKey()) {
                case "NE1":
                    // NE1 opens a new exam when the event is not done or has no record. The exam
                    // is pre-filled with the order's id and name when whpId is positive. A done
                    // event with a record opens its answer details instead.
                    if (bean == null || bean.getIsDone() != 1 || bean.getrId() == 0) {
                        if (whpId > 0) {
                            CreateNewExamActivity.launch(getContext(), whpId, whpName);
                        } else {
                            CreateNewExamActivity.launch(getContext());
                        }
                    } else {
                        AnswerDetailsActivity.launch(getContext(), bean.getrId(), 1);
                    }
                    break;
                case "NE3"://装车
                    // NE3 and NE11 open the same screen, with mode 1 and mode 2.
                    CarOutActivity.launch(getContext(), 1, bean.getrId(), 0L);
                    break;
                case "NE2"://出车检查
                case "NE12"://收车检查
                case "NE8":
                    // NE2, NE12 and NE8 share one path. An existing record opens its result. With
                    // no order or an empty car number, the generic new-check screen opens.
                    // Otherwise a check event is built with type 1, 2 or 3 for NE2, NE8 or NE12,
                    // together with tractor (gua false) and trailer (gua true) truck beans from
                    // the order.
                    if (bean.getrId() != 0) {
                        //跳转检查详情
                        VecheckResultActivity.launch(getContext(), bean.getrId());
                    } else {
                        if (carOrderVO == null || TextUtils.isEmpty(carOrderVO.getCarNo())) {
                            //跳转创建车检页面
                            Intent intent = new Intent(getContext(), NewVehicleCheckActivity.class);
                            startActivity(intent);
                        } else {
                            //新建检查，跳转检查列表
                            VeCheckEventBean veCheckEventBean = new VeCheckEventBean();
                            if (bean.geteKey().equals("NE2")) {
                                veCheckEventBean.setName("出车检查");
                                veCheckEventBean.setTypeId(1);
                            } else if (bean.geteKey().equals("NE8")) {
                                veCheckEventBean.setName("在途检查");
                                veCheckEventBean.setTypeId(2);
                            } else if (bean.geteKey().equals("NE12")) {
                                veCheckEventBean.setName("收车检查");
                                veCheckEventBean.setTypeId(3);
                            }
                            VecheckTruckBean veCheckTruckBean = new VecheckTruckBean();
                            veCheckTruckBean.setGua(false);
                            veCheckTruckBean.setTruckId(carOrderVO.getCarId());
                            veCheckTruckBean.setTruckNum(carOrderVO.getCarNo());
                            VecheckTruckBean gvecheckTruckBean = new VecheckTruckBean();
                            gvecheckTruckBean.setGua(true);
                            gvecheckTruckBean.setTruckId(carOrderVO.getGuaId());
                            gvecheckTruckBean.setTruckNum(carOrderVO.getGuaNo());
                            VecheckProjectsListActivity.launchActivity(getContext(),
                                    veCheckTruckBean, gvecheckTruckBean, veCheckEventBean, veCheckEventBean.getName());
                        }
                    }
                    break;
                // A done route event opens by record id only. Otherwise the event id is passed
                // too.
                case "NE5":
                    if (bean.getIsDone() == 1) {
                        LineDetailsActivity.launch(getContext(), bean.getrId());
                    } else {
                        LineDetailsActivity.launch(getContext(), bean.getrId(), bean.getId());
                    }
                    break;
                case "NE6":
                    // NE6, NE7, NE9 and NE10 all need a record id, or a tip is shown and nothing
                    // opens. NE6 and NE9 open the sign-in map for LOAD and UNLOAD; NE7 and NE10
                    // open the pound upload screen.
                    if (bean.getrId() == 0) {
                        showTip("签到id不能为空");
                        return;
                    }
                    SignLocationMapActivity.launch(getContext(), String.valueOf(bean.getrId()), PoundBean.PoundType.LOAD.getValue());
                    break;
                case "NE7":
                    if (bean.getrId() == 0) {
                        showTip("磅单id不能为空");
                        return;
                    }
                    UploadPoundActivity1.launch(getContext(), String.valueOf(bean.getrId()), PoundBean.PoundType.LOAD.getValue());
                    break;
                case "NE9":
                    if (bean.getrId() == 0) {
                        showTip("签到id不能为空");
                        return;
                    }
                    SignLocationMapActivity.launch(getContext(), String.valueOf(bean.getrId()), PoundBean.PoundType.UNLOAD.getValue());
                    break;
                case "NE10":
                    if (bean.getrId() == 0) {
                        showTip("磅单id不能为空");
                        return;
                    }
                    UploadPoundActivity1.launch(getContext(), String.valueOf(bean.getrId()), PoundBean.PoundType.UNLOAD.getValue());
                    break;
                case "NE11":
                    CarOutActivity.launch(getContext(), 2, bean.getrId(), 0L);
                    break;
                case "NE4":
                    // Bottom sheet with five options chosen by position. Options 0 to 2 open the
                    // in-app web view at a base address plus the record id; options 3 and 4 go
                    // through the router with fixed addresses. A record id of 0 stops any option.
                    // Otherwise the event is reported read by its event id, not its record id, and
                    // the sheet is dismissed.
                    String[] modes = new String[]{"MSDS", "应急摘要", "安全知识卡", "通用安全卡", "应急电话"};
                    BottomDialog.getInstance()
                            .showPop1(getContext(), Arrays.asList(modes), new BottomDialog.onTakeClickListener1() {
                                @Override
                                public void onClick(String index, int pos) {
                                    if (bean.getrId() == 0) return;
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("protocolTitle", index);
                                    if (pos == 0) {
                                        intent.putExtra("protocolUrl", OkHttpUtils.getMsdsUrl + bean.getrId());
                                        startActivity(intent);
                                    } else if (pos == 1) {
                                        //摘要
                                        intent.putExtra("protocolUrl", OkHttpUtils.getSummaryUrl + bean.getrId());
                                        startActivity(intent);
                                    } else if (pos == 2) {
                                        intent.putExtra("protocolUrl", OkHttpUtils.getSafeUrl + bean.getrId());
                                        startActivity(intent);
                                    } else if (pos == 3) {
                                        //通用
                                        FriendRouterCons.startWebviewActivity(index, OkHttpUtils.safeGeneral);
                                    } else if (pos == 4) {
                                        //应急电话
                                        FriendRouterCons.startWebviewActivity(index, OkHttpUtils.safeEmergencyPhone);
                                    }
                                    presenter.readEvent(bean.getId(), lng + "," + lat, addr);
                                    BottomDialog.getInstance().dismiss();
                                }
                            });
                    break;
                default:
                    break;
            }
        } else if (v == getBinding().reWaybill) {
            // Does nothing until handleTask has stored an order. history is true for order status
            // 1 or 5, e.g. status 5 gives true and status 2 gives false.
            if (carOrderVO == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), PoundInfoListActivity2.class);
            intent.putExtra("history", carOrderVO.getStatus() == 1||carOrderVO.getStatus() == 5);
            intent.putExtra("truckId", carOrderVO.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the three data sets each time the fragment resumes after its view exists.
        if (isCreated) {
            presenter.getTaskToday();
            presenter.getMsg();
            presenter.reqSaasArticleList();
        }
    }

    @Override
    public void handleWeatherId(int id) {
        getBinding().iv.setImageResource(id);
    }

    @Override
    public void handleWeather(Weather weather) {
        // A null weather is ignored. Temperature reads "low/high℃", e.g. low 12 and high 20 give
        // "12/20℃". transformWeather then picks an icon, which arrives through handleWeatherId.
        if (weather == null) return;
        getBinding().city.setText(TextUtils.isEmpty(weather.getCityName()) ? " - -" : weather.getCityName());
        getBinding().temperature.setText(weather.getLow() + "/" + weather.getHigh() + "℃");
        presenter.transformWeather(weather);
    }

    @Override
    public void handleTaskEvent(List<TaskEventBean> lists) {
        // An empty or null event list clears the stored events and resets the button titles.
        if (ArrayUtils.isEmpty(lists)) {
            this.lists = null;
            getBinding().tv1.setText("- -");
            getBinding().tv2.setText("- -");
            getBinding().read1.setVisibility(View.GONE);
            getBinding().read2.setVisibility(View.GONE);
            return;
        }
        // One event shows only the left button and two events show both. An unread marker shows
        // for each event that is not done. With more than two events, the list is stored but the
        // buttons are left as they were.
        this.lists = lists;
        if (lists.size() == 1) {
            getBinding().reLeft.setVisibility(View.VISIBLE);
            getBinding().reRight.setVisibility(View.GONE);
            getBinding().read1.setVisibility((lists.get(0).getIsDone() == 1 ? View.GONE : View.VISIBLE));
            getBinding().tv1.setText(lists.get(0).geteName());
        } else if (lists.size() == 2) {
            getBinding().reLeft.setVisibility(View.VISIBLE);
            getBinding().reRight.setVisibility(View.VISIBLE);
            getBinding().read1.setVisibility((lists.get(0).getIsDone() == 1 ? View.GONE : View.VISIBLE));
            getBinding().read2.setVisibility((lists.get(1).getIsDone() == 1 ? View.GONE : View.VISIBLE));
            getBinding().tv1.setText(lists.get(0).geteName());
            getBinding().tv2.setText(lists.get(1).geteName());
        }
    }

    @Override
    public void handleReadOne(int position) {

    }

    @Override
    public void handleReadAll() {

    }

    @Override
    public void handleMsg(List<MessageBeanNew> data) {
        // Replaces the whole message list, so a null result empties it.
        msgs.clear();
        if (data != null) {
            msgs.addAll(data);
        }
        messageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleDeleteOne(int position) {
        // Redraws only the row at that position.
        messageListAdapter.notifyItemChanged(position);
    }

    @Override
    public void handleArticleList(List<ArticleDetail> data) {
        // A null result keeps the previous footer articles. The adapter is notified so the footer
        // row is redrawn.
        if (data != null) {
            taskFooter.updateView(data);
            messageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleRefresh() {

    }

    /**
     * Dash placeholders for the order fields, used when there is no day bean or no car order.
     */
    private void setOrderViewEmpty() {
        getBinding().productName.setText("- - - -");
        getBinding().loadTime.setText("- -");
        getBinding().loadAddr.setText("- -");
        getBinding().unloadAddr.setText("- -");
    }

    @Override
    public void handleTask(TaskDayBean bean) {
        // A null day clears the order fields, the task strip, both event titles and the monthly
        // figures.
        if (bean == null) {
            setOrderViewEmpty();
            datas.clear();
            adapter.notifyDataSetChanged();
            getBinding().tv1.setText("- -");
            getBinding().tv2.setText("- -");
            getBinding().tv8.setText("- -");
            getBinding().tv9.setText("- -");
            return;
        }

        // Monthly mileage and tonnage are shown divided by 1000. A value of 0 shows a dash.
        getBinding().tv8.setText(bean.getMonthMileage() == 0 ? "- -" : bean.getMonthMileage() / 1000 + "");
        getBinding().tv9.setText(bean.getMonthLoadTon() == 0 ? "- -" : bean.getMonthLoadTon() / 1000 + "");

        carOrderVO = bean.getCarOrderVO();
        if (bean.getCarOrderVO() != null) {
            whpId = carOrderVO.getMsdsSid();
            whpName = carOrderVO.getMsdsName();
            // Shows the product name, a space, then the planned load in tonnes: preLoadNum / 1000f
            // (e.g. 30500 gives 30.5) formatted with 3 fraction digits, plus "T". An empty name
            // shows only a dash, with no amount.
            getBinding().productName.setText(TextUtils.isEmpty(carOrderVO.getMsdsName()) ? "- -" : carOrderVO.getMsdsName() + " " + (carOrderVO.getPreLoadNum() == 0 ? "- -" : NumberDealUtil.fractionDigitFormat(carOrderVO.getPreLoadNum() / 1000f, 3) + "T"));
            // A load time of 0 means none is set and shows a dash.
            getBinding().loadTime.setText(carOrderVO.getLoadTime() == 0 ? "- -" : DateUtils.formatYMDHM(carOrderVO.getLoadTime()));
            getBinding().loadAddr.setText(TextUtils.isEmpty(carOrderVO.getLoadAddr()) ? "- -" : carOrderVO.getLoadAddr());
            getBinding().unloadAddr.setText(TextUtils.isEmpty(carOrderVO.getUnloadAddr()) ? "- -" : carOrderVO.getUnloadAddr());
        } else {
            setOrderViewEmpty();
        }
        // Finished count over total count, e.g. 3 of 8 tasks shows "3/8".
        getBinding().tv.setText(bean.getFinNum() + "/" + bean.getTaskNum());
        // With an empty task list the method returns here, leaving the gallery as it was.
        if (ArrayUtils.isEmpty(bean.getTaskList())) {
            return;
        }
        // getCurTask must not be null when the task list has entries, since equals is called on
        // it.
        for (int i = 0; i < bean.getTaskList().size(); i++) {
            if (bean.getCurTask().equals(bean.getTaskList().get(i).gettKey())) {
                curPosition = i;
            }
        }
        datas.clear();
        datas.addAll(bean.getTaskList());
        adapter.notifyDataSetChanged();
        // Delayed 500 ms so the adapter can lay out the new items before the scroll. curPosition
        // is read when the runnable runs.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(curPosition);

            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // Clearing isCreated stops further reloads. The presenter is recycled and set to null, so
        // getWeather turns into a no-op.
        super.onDestroyView();
        isCreated = false;
        if (presenter != null) {
            presenter.recycle();
            presenter = null;
        }
    }
}
