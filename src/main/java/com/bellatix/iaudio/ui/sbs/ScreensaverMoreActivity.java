/*
 * Shows every dial of one screensaver group in a 3-column grid, titled with the group's name in
 * the system language. The group arrives as a serialized GroupInfo under sm_info inside the
 * sm_bundle extra, and tapping a dial opens its setup screen.
 */
package com.bellatix.iaudio.ui.sbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityScreensaverMoreBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSmAdapter;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bellatix.iaudio.views.recycler.decoration.GridSpacingItemDecoration;

import java.util.Objects;

public class ScreensaverMoreActivity extends BaseActivity {

    private ActivityScreensaverMoreBinding binding;

    public static final String sm_info = "sm_info";
    public static final String sm_bundle = "sm_bundle";

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityScreensaverMoreBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setOnClickListener(tBBinding.toolbarBaseLeft);
        Intent intent = getIntent();
        // A missing bundle throws NullPointerException here. A missing group returns below with
        // the back button already wired but no title or list.
        Bundle bundle = Objects.requireNonNull(intent.getBundleExtra(sm_bundle));
        SbsScreensaverAdapter.GroupInfo groupInfo = (SbsScreensaverAdapter.GroupInfo) bundle.getSerializable(sm_info);

        if (groupInfo == null) {
            return;
        }
        String groupNameCn = groupInfo.groupName_cn;

        // Any system language containing "zh" gets groupName_cn, and all others get groupName_en.
        String title = SystemUtil.getSystemLanguage().contains("zh") ? groupNameCn : groupInfo.groupName_en;
        tBBinding.toolbarBaseTitle.setText(title);

        binding.smRecycler.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        // Rv divider line
        if (binding.smRecycler.getItemDecorationCount() == 0) {
            // Decorations add up, so the count check stops spacing from being applied twice if
            // initView runs again. The 3 matches the grid's span count.
            binding.smRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        }

        SbsSmAdapter adapter = new SbsSmAdapter(R.layout.item_sbs_sl_item_view);
        // The grid shows only the dialInfoList carried in the bundle, and nothing is fetched here.
        adapter.setList(groupInfo.dialInfoList);

        binding.smRecycler.setAdapter(adapter);

        // Open the setup page for the tapped screensaver
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> UIUtil.startScreensaverSetupActivity(this, 1, adapter.getItem(i)));
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }
}
