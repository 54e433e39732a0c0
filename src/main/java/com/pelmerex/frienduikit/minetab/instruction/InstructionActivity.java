/*
 * Displays the instruction screen: onCreate inflates the view binding, sets its root as the
 * content view, then calls initViews, whose body is empty, so no views get listeners or data.
 */
package com.pelmerex.frienduikit.minetab.instruction;

import android.os.Bundle;

import com.elnovio.baselib.BaseActivity;
import com.pelmerex.frienduikit.databinding.ActivityInstructionBinding;

public class InstructionActivity extends BaseActivity {

    private ActivityInstructionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
    }
}
