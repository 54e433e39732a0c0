package com.elnovio.saas.saasui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.DepartmentPersonPosition;
import com.elnovio.saas.R;
import com.donkingliang.labels.LabelsView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

/**
 * Renders search results. DepartmentPerson rows show the phone number and position labels; any
 * other IUserBasicBean shows the cell phone and hides the labels.
 */
public class AddrSearchFriendAdapter extends BaseQuickAdapter<IUserBasicBean, BaseViewHolder> {
    public AddrSearchFriendAdapter(List<IUserBasicBean> data) {
        super(R.layout.item_addressbook_dep_person, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, IUserBasicBean item) {
        final LabelsView labelsView = helper.getView(R.id.labels);
        // Views are recycled between both kinds of item, so each branch must set the labels'
        // visibility itself.
        if (item instanceof DepartmentPerson) {
            DepartmentPerson departmentPerson = (DepartmentPerson) item;
            helper.setText(R.id.name, TextUtils.isEmpty(departmentPerson.getUserName())?"- -":departmentPerson.getUserName());
            // getPhone() is numeric here, and 0 means no number, so it shows the placeholder.
            helper.setText(R.id.phone, departmentPerson.getPhone()!=0?""+departmentPerson.getPhone():"- -");
            HeadView2 headView = helper.getView(R.id.head_view);
            headView.displayThumbHttp(""+departmentPerson.getUserId());

            final TextView phone = helper.getView(R.id.phone);
            final TextView name = helper.getView(R.id.name);

            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(departmentPerson.getPositions(), new LabelsView.LabelTextProvider<DepartmentPersonPosition>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, DepartmentPersonPosition data) {
                    return data.getPosition();
                }
            });

            // Align the labels under the name when the phone text is wider than the name
            labelsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    labelsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int phoneWidth = phone.getWidth();
                    int nameWidth = name.getWidth();
                    // Runs only when the phone text is wider than the name. The left margin then
                    // comes out negative. For example, phone 200px and name 120px give -80px +
                    // 6dp, pulling the labels left to line up after the name.
                    if (phoneWidth - nameWidth > 0) {
                        int labelsViewHeight = labelsView.getHeight();

                        // The margin is only applied while the labels view is shorter than 60
                        // pixels.
                        if (labelsViewHeight < 60) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelsView.getLayoutParams();
                            params.setMargins(nameWidth - phoneWidth + UIUtils.dp2px(6), UIUtils.dp2px(4), 0, 0);
                            labelsView.setLayoutParams(params);
                            labelsView.requestLayout();
                        }
                    }
                }
            });

        } else {

            helper.setText(R.id.name, TextUtils.isEmpty(item.getUserName())?"- -":item.getUserName());
            helper.setText(R.id.phone, !TextUtils.isEmpty(item.getCellPhone())?item.getCellPhone():"- -");
            HeadView2 headView = helper.getView(R.id.head_view);
            headView.displayThumbHttp(item.getUserId());
            labelsView.setVisibility(View.GONE);
        }

    }
}
