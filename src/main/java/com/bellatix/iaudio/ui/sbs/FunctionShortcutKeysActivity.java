/*
 * Lists seven shortcut functions as checkable rows in a vertical RecyclerView, with the first four
 * checked at start. Each row pairs a string resource id with a checked flag in SbsFskAdapter.Info,
 * and the toolbar back button closes the screen.
 */
package com.bellatix.iaudio.ui.sbs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityFunctionShortcutKeysBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.sbs.adapter.SbsFskAdapter;

import java.util.ArrayList;

public class FunctionShortcutKeysActivity extends BaseActivity {

    private ActivityFunctionShortcutKeysBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityFunctionShortcutKeysBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_fun_shortcut_keys_title);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        binding.fskRecycler.setLayoutManager(new LinearLayoutManager(this));

        SbsFskAdapter adapter = new SbsFskAdapter(R.layout.item_sbs_fsk_view);
        int[] txtId = {
                R.string.activity_function_shortcut_keys_title1,
                R.string.activity_function_shortcut_keys_title2,
                R.string.activity_function_shortcut_keys_title3,
                R.string.activity_function_shortcut_keys_title4,
                R.string.activity_function_shortcut_keys_title5,
                R.string.activity_function_shortcut_keys_title6,
                R.string.activity_function_shortcut_keys_title7
        };
        ArrayList<SbsFskAdapter.Info> arrayList = new ArrayList<>();
        // 前4项默认选中
        for (int i = 0; i < 7; i++) {
            boolean checked = i < 4;
            arrayList.add(new SbsFskAdapter.Info(txtId[i], checked));
        }
        adapter.setList(arrayList);
        binding.fskRecycler.setAdapter(adapter);
        adapter.setOnCheckedChangeListener((info,position) -> {
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }

    @Override
    protected void initData() {

    }
}
