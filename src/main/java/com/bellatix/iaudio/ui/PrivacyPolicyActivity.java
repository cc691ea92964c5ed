/*
 * Displays the privacy policy page in a WebView, choosing the Chinese or the English page from the
 * system language. The toolbar's back button closes the screen.
 */
package com.bellatix.iaudio.ui;

import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityPrivacyPolicyBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.SystemUtil;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_help_privacy_policy_title);

        setOnClickListener(tBBinding.toolbarBaseLeft);

        // This is a substring test, so any language string containing "zh" gets the Chinese page
        // and every other language gets the English one.
        if (SystemUtil.getSystemLanguage().contains("zh"))
            binding.ppWeb.loadUrl("http://www.app-vendor.example/iAudio/PrivacyPolicy.html");
        else
            binding.ppWeb.loadUrl("http://www.app-vendor.example/iAudio/PrivacyPolicy_en.html");
    }

    @Override
    public void onClick(View view) {
        if (view == tBBinding.toolbarBaseLeft) finish();
    }
}
