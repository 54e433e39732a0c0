/*
 * A plain activity that only inflates its view-binding layout and sets it as the content view.
 */
package com.elnovio.saas.saasui.driver;

import android.os.Bundle;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.saas.databinding.ActivityWaybillLayoutBinding;

@Deprecated
public class DriverWaybillActivity extends BaseActivity {

    private ActivityWaybillLayoutBinding  binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaybillLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
