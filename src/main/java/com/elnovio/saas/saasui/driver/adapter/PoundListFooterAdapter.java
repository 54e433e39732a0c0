/*
 * Renders a waybill's progress as a vertical timeline with one row per step, where the step code
 * from getLines selects the row's title, status text, icons and arrow. A nonzero getHasTime both
 * marks the step as reached and supplies the time shown, and it drives the marker, line and title
 * colors. Rows read their neighbours through getData to color connectors and to choose the line
 * type for the first and last rows. carExamId, fixed at construction, hides the status and arrow
 * on steps 2 and 3 when it is 0.
 */
package com.elnovio.saas.saasui.driver.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.busi.entities.bean.IEnum.TimeLineStatus;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.saas.R;
import com.github.vipulasri.timelineview.TimelineView;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class PoundListFooterAdapter extends BaseQuickAdapter<WaybillTimeLine, BaseViewHolder> {
    private static final String TAG = PoundListFooterAdapter.class.getSimpleName();
    private int carExamId;

    public PoundListFooterAdapter(List<WaybillTimeLine> data,int carExamId) {
        super(R.layout.item_pound_list_layout, data);
        this.carExamId = carExamId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillTimeLine item) {
        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);
        TimelineView timelineView = (TimelineView) helper.getView(R.id.timeline);
        TextView statusView = (TextView) helper.getView(R.id.tv_status);
        ImageView iv = (ImageView) helper.getView(R.id.iv_small);
        ImageView rightIcon = (ImageView) helper.getView(R.id.right_icon);
        // True when the previous row's step has been reached; only steps 4 and 9 use it.
        boolean prevSelect = false;
        if(helper.getLayoutPosition()>0){
            if(getData().get(helper.getLayoutPosition()-1).getHasTime()!=0){
                prevSelect = true;
            }
        }
        helper.setText(R.id.title, TimeLineStatus.valueOf(item.getLines()).getDesc());
        // Reached steps get the darker title color and unreached ones the lighter.
        helper.setTextColor(R.id.title, Color.parseColor(item.getHasTime()==0?"#FFCBCDCE":"#FF111111"));

        // Sets the base connector color by reached state; steps 4 and 9 may override it below.
        if(item.getHasTime() != 0){
            timelineView.setStartLineColor(Color.parseColor("#FF12CE66"),1);
            timelineView.setEndLineColor(Color.parseColor("#FF12CE66"),1);
        }else{
            timelineView.setStartLineColor(Color.parseColor("#FFC0C4CC"),1);
            timelineView.setEndLineColor(Color.parseColor("#FFC0C4CC"),1);

        }
        switch (item.getLines()){ //预约 到岸 签到  上传 票据 回单 离场
            case 2:
            case 3: //2答题  3车检
                statusView.setVisibility(View.VISIBLE);
                // Only the first comma-separated field of getLineResult is used. An empty result
                // becomes a single empty field, which falls through to the action label.
                String[] str =  TextUtils.isEmpty(item.getLineResult()) ? new String[]{""} : item.getLineResult().split(",");

                if(!TextUtils.isEmpty(item.getLineResult())&&item.getLines() == 3){
                    // Step 3 stores its result one lower than step 2, so it is shifted up: raw "0"
                    // becomes "1" (pass) and "1" becomes "2" (fail). A non-numeric first field
                    // throws NumberFormatException here.
                    str[0] = (Integer.valueOf(str[0])+1)+"";
                }
                iv.setVisibility(View.GONE);
                if(item.getHasTime()!=0){
                    // For a reached step, "1" shows the pass text and "2" the fail text. Only step
                    // 2 keeps the arrow on a fail, and any other value shows the action label
                    // again.
                    if (str[0].equals("1")) {
                        statusView.setText("合格");
                        rightIcon.setVisibility(View.INVISIBLE);
                        statusView.setTextColor(Color.parseColor("#FFC0C4CC"));
                    }else if(str[0].equals("2")){
                        statusView.setText("不合格");
                        statusView.setTextColor(Color.parseColor("#FF4385FF"));
                        rightIcon.setVisibility(item.getLines()==3?View.INVISIBLE:View.VISIBLE);
                    }else{
                        if(item.getLines()==2){
                            statusView.setText("答题");
                        }else{
                            statusView.setText("车检");
                            rightIcon.setVisibility(View.INVISIBLE);
                        }
                        statusView.setTextColor(Color.parseColor("#FF4385FF"));
                    }
                }else{
                    if(item.getLines()==2){
                        statusView.setText("答题");
                        rightIcon.setVisibility(View.VISIBLE);
                    }else{
                        statusView.setText("车检");
                        rightIcon.setVisibility(View.INVISIBLE);
                    }
                    statusView.setTextColor(Color.parseColor("#FF4385FF"));
                }
                // Without a car exam id, these steps show no status or arrow, whatever was set
                // above.
                if(carExamId==0){
                    rightIcon.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                }
                break;
            case 4://到岸
            case 9://离场
                statusView.setVisibility(View.GONE);
                rightIcon.setVisibility(View.GONE);
                // These steps carry no status. Their connector takes the reached color when the
                // step before was reached, even if this one was not.
                if(prevSelect){
                    timelineView.setStartLineColor(Color.parseColor("#FF12CE66"),1);
                    timelineView.setEndLineColor(Color.parseColor("#FF12CE66"),1);
                }
                break;
            case 5://签到
            case 7://回单
                rightIcon.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.VISIBLE);
                // Steps 5 and 7 both use the sign-in labels; the done label needs both a reached
                // step and a nonzero update time.
                if(item.getHasTime()!=0){
                    if(item.getUpdateTime()!=0){
                        statusView.setText("已签到");
                        statusView.setTextColor(Color.parseColor("#FFC0C4CC"));
                    }else{
                        statusView.setText("签到");
                        statusView.setTextColor(Color.parseColor("#FF4385FF"));
                    }
                }else{
                    statusView.setText("签到");
                    statusView.setTextColor(Color.parseColor("#FF4385FF"));
                }
                break;
            case 1://预约
            case 11://票据
            case 12://超时
                rightIcon.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                break;
            case 6:
            case 8:
                // Steps 6 and 8 differ only in the icon.
                if(item.getLines() == 6){
                    iv.setImageResource(R.drawable.pound_zhuang);
                }else{
                    iv.setImageResource(R.drawable.pound_xie);
                }
                if(item.getHasTime()!=0){
                    // A reached step with a result shows the icon instead of the status text;
                    // without a result, the status text is shown in the action color.
                    if(!TextUtils.isEmpty(item.getLineResult())){
                        iv.setVisibility(View.VISIBLE);
                        statusView.setVisibility(View.GONE);
                        statusView.setTextColor(Color.parseColor("#FFC0C4CC"));
                    }else{
                        iv.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setTextColor(Color.parseColor("#FF4385FF"));
                    }
                }else{
                    iv.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText("上传");
                    statusView.setTextColor(Color.parseColor("#FF4385FF"));
                }

                break;
            case 10:
                rightIcon.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                // Status and arrow start hidden. A reached step with a result shows the fee icon
                // and arrow, and one without a result shows the no-fee text.
                if(item.getHasTime()!=0){
                    if(!TextUtils.isEmpty(item.getLineResult())){
                        iv.setVisibility(View.VISIBLE);
                        iv.setImageDrawable(helper.itemView.getContext().getResources().getDrawable(R.drawable.feiyong));
                        rightIcon.setVisibility(View.VISIBLE);
                    }else{
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText("无车单费用");
                        iv.setVisibility(View.GONE);
                    }
                }else{
                    iv.setVisibility(View.GONE);
                }
                break;
        }
        if(item.getHasTime() != 0){
            timelineView.setMarker(helper.itemView.getResources().getDrawable(R.drawable.timeline_select));
        }else{
            timelineView.setMarker(helper.itemView.getResources().getDrawable(R.drawable.timelien_unselect));
        }

        // getHasTime doubles as the timestamp; zero or negative leaves the time blank.
        helper.setText(R.id.time, item.getHasTime() > 0 ? DateUtils.formatYMDHM(item.getHasTime()) : "");
        // The first row gets line type 1, the last row 2 and every other row 0, so three steps get
        // 1, 0, 2. A single-row list counts as first and gets 1.
        if(helper.getAdapterPosition()==0){
            timelineView.initLine(1);
        }else{
            if(helper.getLayoutPosition()==getData().size()-1){
                timelineView.initLine(2);
            }else{
                timelineView.initLine(0);
            }
        }

    }
}
