/*
 * Binds each CheckResBean to a pass/fail row with a remark field, and writes the user's choice and
 * remark text straight back onto the item. Views are recycled, so each bind first detaches the
 * listeners left by the previous item. The old TextWatcher is kept in a view tag and removed, and
 * the radio group's listener is cleared before its check state is reset. The list passed to the
 * constructor is also kept to find the last row, which is the only row that shows the extra remark
 * area.
 */
package com.elnovio.exam.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnovio.busi.entities.CheckResBean;
import com.elnovio.exam.R;

import java.util.List;

public class DailyListAdapter2 extends BaseQuickAdapter<CheckResBean, BaseViewHolder> {

    private static final String TAG = DailyListAdapter2.class.getSimpleName();
    /**
     * This is the same list given to the superclass; it is used only for its size.
     */
    private List<CheckResBean> datas;

    public DailyListAdapter2(List<CheckResBean> datas) {
        super(R.layout.item_daily_list2, datas);
        this.datas = datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckResBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        final RadioButton rb1 = helper.getView(R.id.rb1);
        final RadioButton rb2 = helper.getView(R.id.rb2);

        // Selected items get the two pass/fail selector icons, while unselected items get a
        // neutral icon on both buttons.
        if (item.isSelected()) {
            rb1.setButtonDrawable(R.drawable.daily_check_selector);
            rb2.setButtonDrawable(R.drawable.daily_check_selector_red);
        } else {
            rb1.setButtonDrawable(R.drawable.no_selected);
            rb2.setButtonDrawable(R.drawable.no_selected);
        }
        EditText et_remark = helper.getView(R.id.et_remark);
        // The watcher from the previous bind is stored under this view's id as the tag key.
        // Removing it stops edits from being written into an item this view no longer shows.
        Object oldWatcher = et_remark.getTag(R.id.et_remark);
        if (oldWatcher instanceof TextWatcher) {
            et_remark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-blank text is saved, and it is trimmed first; clearing the field leaves
                // the last stored remark on the item.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    item.setOtherRemark(s.toString().trim());
                }


            }
        };
        et_remark.addTextChangedListener(watcher);
        et_remark.setTag(R.id.et_remark, watcher);
        RadioGroup rg = helper.getView(R.id.rg);
        // The listener is detached first so that clearCheck on a recycled group does not fire it
        // and mark this item selected.
        rg.setOnCheckedChangeListener(null);
        if (!item.isSelected()) {
            rg.clearCheck();
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 records isPassed 1 and rb2 records -1. Either choice marks the item selected
                // and switches both icons to the selectors.
                if (checkedId == R.id.rb1) {
                    item.setSelected(true);
                    rb1.setButtonDrawable(R.drawable.daily_check_selector);
                    rb2.setButtonDrawable(R.drawable.daily_check_selector_red);
                    item.setIsPassed(1);
                } else if (checkedId == R.id.rb2) {
                    item.setSelected(true);
                    rb1.setButtonDrawable(R.drawable.daily_check_selector);
                    rb2.setButtonDrawable(R.drawable.daily_check_selector_red);
                    item.setIsPassed(-1);
                }

            }
        });

        // Compares the adapter position with the last data index; with 5 items, only position 4
        // shows lin_other.
        if (helper.getAdapterPosition() == datas.size() - 1) {
            helper.setGone(R.id.lin_other, true);
        } else {
            helper.setGone(R.id.lin_other, false);
        }
    }
}
