/*
 * Entry screen for background-task setup. The toolbar back button closes it, one button opens the
 * system notification-listener settings through SystemUtil, and the other opens
 * SetBgTaskInfoActivity for guidance for this device's brand.
 */
package com.bellatix.iaudio.ui;

import android.content.Intent;
import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.databinding.ActivitySetBgTaskBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;

public class SetBgTaskActivity extends BaseActivity {

    private ActivitySetBgTaskBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivitySetBgTaskBinding.inflate(getLayoutInflater());
        // The toolbar is bound from the same root, so the layout must contain the toolbar views.
        // initView reads this inherited field, so it relies on this method having run first.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.sbtSetNotification, binding.sbtSetBackgroundTask);
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.sbtSetNotification) {
            SystemUtil.openNotificationListenSettings(this);
        } else if (v == binding.sbtSetBackgroundTask) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses an info screen that is already on top of the task
            // instead of stacking another copy on a repeated tap.
            UIUtil.startActivity(this, SetBgTaskInfoActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    }
}
