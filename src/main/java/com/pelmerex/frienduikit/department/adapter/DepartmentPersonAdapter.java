/*
 * Binds department members to rows with name, phone, avatar and a LabelsView of their positions.
 * After the first layout that follows a bind, it measures the name and phone text views. When the
 * phone text is wider and the labels are under 60 pixels tall, it gives the labels a left margin
 * of the name width minus the phone width plus 6dp, which pulls them left.
 */
package com.pelmerex.frienduikit.department.adapter;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.DepartmentPersonPosition;
import com.donkingliang.labels.LabelsView;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.pelmerex.frienduikit.R;

import java.util.List;

public class DepartmentPersonAdapter extends BaseQuickAdapter<DepartmentPerson, BaseViewHolder> {

    private static final String TAG = DepartmentPersonAdapter.class.getSimpleName();


    public DepartmentPersonAdapter(List<DepartmentPerson> data) {
        super(R.layout.item_department_person_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentPerson item) {

        YLog.d(TAG, "convert: helper:" + helper + ",item:" + item);

        helper.setText(R.id.name, TextUtils.isEmpty(item.getUserName()) ? "- -" : item.getUserName());
        helper.setText(R.id.phone, item.getPhone() == 0 ? "- -" : item.getPhone() + "");
        HeadView2 headView = helper.getView(R.id.head_view);

        headView.displayThumbHttp(item.getUserId() + "");

        LabelsView labelsView = helper.getView(R.id.labels);
        TextView tvPhone = helper.getView(R.id.phone);
        TextView tvName = helper.getView(R.id.name);

        // Each label's text is the position's getPosition value, and label order follows the
        // positions list.
        labelsView.setLabels(item.getPositions(), new LabelsView.LabelTextProvider<DepartmentPersonPosition>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, DepartmentPersonPosition data) {
                return data.getPosition();
            }
        });

        // Runs once, after the next layout pass, then removes itself.
        labelsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the requestLayout below cannot fire this
                // callback again.
                labelsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Widths are only known after layout, which is why this check runs inside the
                // listener. The 60 is compared in raw pixels, not dp.
                if (tvPhone.getWidth() - tvName.getWidth() > 0 && labelsView.getHeight() < 60) {
                    // Copies the current width and height into LinearLayout params, so the labels'
                    // parent must be a LinearLayout for them to apply.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(labelsView.getLayoutParams());
                    // With a 100px name, a 160px phone and 6dp equal to 18px, the left margin is
                    // 100 - 160 + 18 = -42, moving the labels 42px left. The top margin is 4dp.
                    params.setMargins(tvName.getWidth() - tvPhone.getWidth() + UIUtils.dp2px(6), UIUtils.dp2px(4),0,0);//4个参数按顺序分别是左上右下
                    labelsView.setLayoutParams(params);
                    labelsView.requestLayout();
                }
            }
        });
    }
}
