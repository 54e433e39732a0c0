package com.elnovio.saas.messagetab.workmsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.R;
import com.dravivan.thirdpartylib.entities.local.PushMessage;

import java.util.List;

/**
 * Row adapter for work messages. It binds to the same list the activity fills, so it has no copy
 * of its own.
 */
public class WorkMessageAdapter extends BaseQuickAdapter<PushMessage, BaseViewHolder> {

    public WorkMessageAdapter(List<PushMessage> msgList) {
        super(R.layout.item_work_msg_layout, msgList);
    }

    @Override
    protected void convert(BaseViewHolder holder, PushMessage pushMsg) {
        RelativeLayout re = holder.getView(R.id.re1);
        TextView tvUnread = holder.getView(R.id.tv_unread);
        TextView tvName = holder.getView(R.id.name);
        TextView tvDesc = holder.getView(R.id.desc);
        holder.setText(R.id.title, pushMsg.getPushContent());
        // There is no default case. For a type not listed, the background, name and description
        // keep whatever this recycled holder showed last.
        switch (pushMsg.getPushType()) {
            // Types 201–212 are car check, quiz, emergency report and waybill. Only 205–207 and
            // 219 open a screen on click; 212 deliberately opens nothing.
            case 201:
                re.setBackgroundResource(R.drawable.icon_cj_bg);
                tvName.setText("车检");
                tvDesc.setText("异常预警上报，安全实时守护");
                break;
            case 202:
                re.setBackgroundResource(R.drawable.icon_dt_bg);
                tvName.setText("答题");
                tvDesc.setText("海量知识题库，\n确保上路安全/免费在线使用");
                break;
            case 203:
                re.setBackgroundResource(R.drawable.icon_yj_bg);
                tvName.setText("应急上报");
                tvDesc.setText("车辆全程跟踪，一键应急响应");
                break;
            case 204:
                re.setBackgroundResource(R.drawable.icon_yj_bg);
                tvName.setText("应急上报");
                tvDesc.setText("车辆全程跟踪，一键应急响应");
                break;
            case 205:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 206:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 207:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 208:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 209:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 210:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 211:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 212:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("统筹规划路线，订单智能管理");
                tvName.setText("运单");
                break;
            case 213:
                re.setBackgroundResource(R.drawable.icon_fy_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                tvName.setText("费用");
                break;
            case 214:
                re.setBackgroundResource(R.drawable.icon_fy_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                // Types 213–217 share the cost card. On click 217 differs from the others only by
                // the tab extra.
                tvName.setText("费用");
                break;
            case 215:
                re.setBackgroundResource(R.drawable.icon_fy_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                tvName.setText("费用");
                break;
            case 216:
                re.setBackgroundResource(R.drawable.icon_fy_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                tvName.setText("费用");
                break;
            case 217:
                re.setBackgroundResource(R.drawable.icon_fy_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                tvName.setText("费用");
                break;
            case 218:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                tvName.setText("运单");
                break;
            case 219:
                re.setBackgroundResource(R.drawable.icon_yd_bg);
                tvDesc.setText("实现降本增效，全面简化流程");
                tvName.setText("运单");
                break;
                
            // Types 101–104 are "information changed" cards and 105–108 are "information expired"
            // cards. On click each type opens the ID card or licence screen of its group.
            case 101:
                re.setBackgroundResource(R.drawable.icon_xxbg_bg);
                tvName.setText("信息变更");
                tvDesc.setText("智能终端应用，快速更新信息");
                break;
            case 105:
                re.setBackgroundResource(R.drawable.icon_xxgq_bg);
                tvName.setText("信息过期");
                tvDesc.setText("智慧管理服务，到期自动提醒");
                break;
            case 102:
                re.setBackgroundResource(R.drawable.icon_xxbg_bg);
                tvName.setText("信息变更");
                tvDesc.setText("智能终端应用，快速更新信息");
                break;
            case 106:
                re.setBackgroundResource(R.drawable.icon_xxgq_bg);
                tvName.setText("信息过期");
                tvDesc.setText("智慧管理服务，到期自动提醒");
                break;
            case 103:
                re.setBackgroundResource(R.drawable.icon_xxbg_bg);
                tvName.setText("信息变更");
                tvDesc.setText("智能终端应用，快速更新信息");
                break;
            case 107:
                re.setBackgroundResource(R.drawable.icon_xxgq_bg);
                tvName.setText("信息过期");
                tvDesc.setText("智慧管理服务，到期自动提醒");
                break;
            case 104:
                re.setBackgroundResource(R.drawable.icon_xxbg_bg);
                tvName.setText("信息变更");
                tvDesc.setText("智能终端应用，快速更新信息");
                break;
            case 108:
                re.setBackgroundResource(R.drawable.icon_xxgq_bg);
                tvName.setText("信息过期");
                tvDesc.setText("智慧管理服务，到期自动提醒");
                break;

            // Types 220–223 share one warning card but open the ID card screen or different
            // licence screens.
            case 220:
            case 221:
            case 222:
            case 223:
                re.setBackgroundResource(R.drawable.icon_xxyj_bg);
                tvDesc.setText("信息过期 \n智慧管理服务，到期自动提醒");
                tvName.setText("信息预警");
                break;
        }
        // Only a value of 1 counts as read; any other value shows the badge. INVISIBLE keeps the
        // badge's space, so the row layout does not shift.
        tvUnread.setVisibility(pushMsg.getIsReaded() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.setText(R.id.company, pushMsg.getEntName());
        holder.setText(R.id.msg_time, DateUtils.formatMDHM(pushMsg.getSaveTime()));

    }
}
