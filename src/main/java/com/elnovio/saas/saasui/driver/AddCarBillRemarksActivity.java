/*
 * Editor for a cost record's remarks: it prefills the field from the "remarks" extra and shows how
 * many of 100 characters remain. On confirm it returns the trimmed text under "remarks" with
 * result code 10010, which the cost screen checks. The back button closes the screen without
 * setting a result.
 */
package com.elnovio.saas.saasui.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.widget.SimpleTextWatcher;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityAddCarBillRemarksBinding;
import com.gyf.immersionbar.ImmersionBar;

//车辆单据的 备注
public class AddCarBillRemarksActivity extends BaseBindingActivity<ActivityAddCarBillRemarksBinding> {
    private String remarks;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.layout_background_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remarks = getIntent().getStringExtra("remarks");
        initTitle();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView() {
        this.setOnClickListener(getBinding().back, getBinding().add);
        getBinding().etRemark.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is 100 minus the current length, so 30 typed characters
                // shows 70.
                if (TextUtils.isEmpty(s)){
                    getBinding().tvNum.setText("100");
                } else {
                    getBinding().tvNum.setText("" + (100 - s.toString().length()));
                }
            }
        });
        // Puts the cursor at the end of the prefilled text so that typing appends to it.
        if(!TextUtils.isEmpty(remarks)) {
            getBinding().etRemark.setText(remarks);
            getBinding().etRemark.setSelection(remarks.length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().back) {
            onBackPressed();
        } else if (v == getBinding().add) {
            TextUtils.isEmpty(getBinding().etRemark.getText().toString().trim());
            Intent intent = new Intent();
            // Leading and trailing spaces are dropped, so an all-blank entry comes back as an
            // empty string.
            intent.putExtra("remarks", getBinding().etRemark.getText().toString().trim());
            // 10010 is the result code the cost screen checks together with its request code
            // 10086.
            setResult(10010, intent);
            finish();
        }
    }

    private void initData() {

    }

    private void initTitle() {
    }

}
