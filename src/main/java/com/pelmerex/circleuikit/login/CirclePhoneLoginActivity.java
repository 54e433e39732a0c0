/*
 * Collects a phone number, then hands it to the second login step and finishes itself, so going
 * back from the second step does not return here. The input helper links the phone field to the
 * next button, and the close icon simply finishes the screen.
 */
package com.pelmerex.circleuikit.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.aop.SingleClick;
import com.elnovio.baselib.widget.InputTextHelper;
import com.pelmerex.circleuikit.databinding.CircleActivityPhoneLoginWxBinding;

public class CirclePhoneLoginActivity extends BaseActivity {

    private CircleActivityPhoneLoginWxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CircleActivityPhoneLoginWxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        setOnClickListener(binding.tvNext, binding.ivClose);

        InputTextHelper.with(this).addView(binding.etCellphone).setMain(binding.tvNext).build();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if(v == binding.tvNext) {
            Intent intent = new Intent(this, CirclePhoneLoginStep2Activity.class);
            // The raw text is passed without trimming, and the second step reads it under the
            // "phone" key.
            intent.putExtra("phone", binding.etCellphone.getText().toString());
            startActivity(intent);
            finish();
        } else if(v == binding.ivClose) {
            finish();
        }
    }
}
