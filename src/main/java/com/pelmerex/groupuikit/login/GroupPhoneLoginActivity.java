/*
 * First step of phone login: it collects a phone number, then on Next passes it as the "phone"
 * extra to GroupPhoneLoginStep2Activity and finishes, while the close icon just finishes.
 * InputTextHelper ties the number field to the Next button.
 */
package com.pelmerex.groupuikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.groupuikit.databinding.GroupActivityPhoneLoginWxBinding;

public class GroupPhoneLoginActivity extends BaseActivity {

    private GroupActivityPhoneLoginWxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupActivityPhoneLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.tvNext, binding.ivClose);
        InputTextHelper
                .with(this)
                .addView(binding.etCellphone)
                .setMain(binding.tvNext)
                .build();
    }


    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.tvNext) {
            Intent intent = new Intent(this, GroupPhoneLoginStep2Activity.class);
            // The key "phone" must match what the second step reads with getStringExtra; the
            // number is passed untrimmed.
            intent.putExtra("phone", binding.etCellphone.getText().toString());
            startActivity(intent);
            // Finishing removes this step from the back stack, so pressing back from step two does
            // not return here.
            finish();
        } else if (v == binding.ivClose) {
            finish();
        }
    }
}
