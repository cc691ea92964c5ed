/*
 * Shows a titled screen whose only action is the toolbar back button, which closes it.
 */
package com.bellatix.iaudio.ui.sbs;

import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityDialPushBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;

public class DialPushActivity extends BaseActivity {

    private ActivityDialPushBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityDialPushBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_dial_push_title);

        setOnClickListener(tBBinding.toolbarBaseLeft);

    }

    @Override
    public void onClick(View v) {
        // No other view is registered for clicks in initView, so the toolbar back button is the
        // only case handled.
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }

    @Override
    protected void initData() {

    }
}
