/*
 * Binds an address-book row for a department member: name, phone, avatar and position labels, with
 * the labels nudged once the row has been measured. The base class drives it, calling convert for
 * each visible row whose type matches viewType, and layout supplies the row's view. Items that are
 * not a DepartmentPerson get none of the text, avatar or label binding and only go through the
 * divider check.
 */
package com.elnovio.saas.saasui.addressbook;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.baselib.adapter.BaseItemProvider;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.DepartmentPersonPosition;
import com.elnovio.busi.entities.local.IDepartment;
import com.elnovio.saas.R;
import com.donkingliang.labels.LabelsView;

public class DeptPersonItemProvider extends BaseItemProvider<IDepartment, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, IDepartment item, int position) {
        if (item instanceof DepartmentPerson) {
            DepartmentPerson departmentPerson = (DepartmentPerson) item;

            // An empty or null user name shows "- -"; the phone is a number, so 0 counts as
            // missing and also shows "- -".
            helper.setText(R.id.name, TextUtils.isEmpty(departmentPerson.getUserName()) ? "- -" : departmentPerson.getUserName());
            helper.setText(R.id.phone, departmentPerson.getPhone() != 0 ? departmentPerson.getPhone() + "" : "- -");

            HeadView2 headView = helper.getView(R.id.head_view);
            // The avatar is requested by the user id turned into a string, so it depends only on
            // that id.
            headView.displayThumbHttp(departmentPerson.getUserId() + "");

            LabelsView labels = helper.getView(R.id.labels);

            TextView phone = ((TextView) helper.getView(R.id.phone));
            TextView name = ((TextView) helper.getView(R.id.name));


            // Each position becomes one label, and its text comes from getPosition on that
            // position.
            labels.setLabels(departmentPerson.getPositions(), new LabelsView.LabelTextProvider<DepartmentPersonPosition>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, DepartmentPersonPosition data) {
                    return data.getPosition();
                }
            });

            // Shift the labels under the name when the phone text is wider and they fit on one line
            labels.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the margin is changed once per bind
                    // and the requestLayout below does not run it again.
                    labels.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Widths are only valid after layout, which is why this runs in a
                    // global-layout callback and not straight in convert.
                    int margin = phone.getWidth() - name.getWidth();
                    if (margin > 0 && labels.getHeight() < 60) {

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labels.getLayoutParams();

                        // Left margin is name width minus phone width plus 6dp; with name 200px,
                        // phone 260px and 6dp as 18px, it comes to -42px, and the top margin is
                        // 4dp.
                        params.setMargins(name.getWidth() - phone.getWidth() + UIUtils.dp2px(6.0F), UIUtils.dp2px(4.0F), 0, 0);
                        labels.setLayoutParams(params);
                        labels.requestLayout();

                    }
                }
            });
        }

        // The check runs for every item, not only DepartmentPerson rows, and compares the holder's
        // layout position with the provider's mData size.
        if (mData.size() == helper.getLayoutPosition()) {
            helper.setGone(R.id.line, false);
        }

    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_addressbook_dep_person;
    }
}
