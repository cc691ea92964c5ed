/*
 * Lists screensaver groups parsed from JSON whose data array holds groups, each with its own data
 * array of dials. The first list comes from the sl_info intent extra. Pull-to-refresh asks
 * BaseViewModel for dial data over HTTP, and the reply observed in initData goes through the same
 * parseJson. Tapping a group's more control opens ScreensaverMoreActivity with that group, and
 * tapping a dial opens its setup screen.
 */
package com.bellatix.iaudio.ui.sbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityScreensaverListBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSlAdapter;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreensaverListActivity extends BaseActivity {

    private BaseViewModel baseViewModel;

    private ActivityScreensaverListBinding binding;
    /**
     * Rebuilt in place by each parseJson call and handed to the adapter. It is final, so the same
     * list object is reused.
     */
    private final List<SbsScreensaverAdapter.GroupInfo> groupInfoList = new ArrayList<>();

    /**
     * Intent extra key for the initial groups JSON, read in initView.
     */
    public static final String sl_info = "sl_info";
    public static final String sl_bundle = "sl_bundle";

    private SbsSlAdapter adapter;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);

        binding = ActivityScreensaverListBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    protected void initView() {


        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_screensaver_title);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        binding.slRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SbsSlAdapter(R.layout.item_sbs_sl_view);
        binding.slRecycler.setAdapter(adapter);
        // Parse the group data passed by the caller, if any
        Intent intent = getIntent();
        String sl_info_json = intent.getStringExtra(sl_info);
        // Without the extra, the list starts empty until a refresh reply arrives, since this
        // screen requests dial data only on pull-to-refresh.
        if (sl_info_json != null) {
            parseJson(sl_info_json);
        }

        adapter.setOnItemGroupMoreClickListener((v, groupInfo) -> {
            Bundle bundle = new Bundle();
            // These keys match ScreensaverMoreActivity.sm_info and sm_bundle, and that screen
            // reads the bundle through requireNonNull.
            bundle.putSerializable("sm_info", groupInfo);
            UIUtil.startActivity(ScreensaverListActivity.this, ScreensaverMoreActivity.class,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "sm_bundle", bundle);
        });

        adapter.setOnItemDialClickListener((v, dialInfo) -> UIUtil.startScreensaverSetupActivity(this, 1, dialInfo));

        binding.slRefresh.setOnRefreshListener(() -> {
            // A new timestamp is stored on the application before the request. The spinner is
            // forced off after 5 seconds if no parsed reply stops it first.
            SlaApplication.slaApplication.setSbcimgTimeStamp(System.currentTimeMillis());
            baseViewModel.requestDialData();
            new Handler().postDelayed(() -> binding.slRefresh.setRefreshing(false), 5000L);
        });
    }

    @Override
    protected void initData() {
        baseViewModel.responseHttpData().observe(this, httpResponse -> {
            if (httpResponse == null) {
                return;
            }
            if (!httpResponse.key.equals(RequestConfig.URL_DIAL)) {
                return;
            }
            // Null or empty bodies are ignored, so the list on screen is kept instead of being
            // cleared by a parse that cannot succeed.
            if (httpResponse.json == null) {
                return;
            }
            if (httpResponse.json.isEmpty()) {
                return;
            }
            parseJson(httpResponse.json);
        });
    }

    private void parseJson(String json) {
        try {
            // Cleared before parsing. If a key is missing, the exception leaves this list partly
            // filled, the adapter is not updated, and the spinner runs until the 5 second timer.
            groupInfoList.clear();
            JSONObject o = new JSONObject(json);
            JSONArray jsonArray = o.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String id = jo.getString("id");
                String fileType = jo.getString("filetype");
                String groupNameCn = jo.getString("groupName_cn");
                String groupNameEn = jo.getString("groupName_en");
                JSONArray jsonArray2 = jo.getJSONArray("data");

                // Groups with no dials are skipped, so every group added has at least one dial.
                if (jsonArray2.length() == 0) {
                    continue;
                }

                List<SbsScreensaverAdapter.DialInfo> dialInfoList = new ArrayList<>();
                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jo2 = jsonArray2.getJSONObject(j);
                    String smart_file_type = jo2.getString("filetype");
                    String devicetype = jo2.getString("devicetype");
                    String smart_pic_1 = jo2.getString("smart_pic_1");
                    String smart_pic_2 = jo2.getString("smart_pic_2");
                    String smart_file = jo2.getString("smart_file");
                    String smart_name_cn = jo2.getString("smart_name_cn");
                    String smart_name_en = jo2.getString("smart_name_en");
                    String smart_desc_cn = jo2.getString("smart_desc_cn");
                    String smart_desc_en = jo2.getString("smart_desc_en");
                    LogUtil.d("", "smartNameCn= " + jo2.getString("smart_name_cn"));

                    // Each dial is built with false as its last argument.
                    SbsScreensaverAdapter.DialInfo dialInfo = new SbsScreensaverAdapter.DialInfo(smart_file_type, devicetype, smart_pic_1, smart_pic_2, smart_file,
                            smart_name_cn, smart_name_en, smart_desc_cn, smart_desc_en, false);

                    dialInfoList.add(dialInfo);
                }

                SbsScreensaverAdapter.GroupInfo groupInfo = new SbsScreensaverAdapter.GroupInfo(id, fileType, groupNameCn, groupNameEn, dialInfoList);

                groupInfoList.add(groupInfo);
            }
            // Sort the groups with GroupInfo's comparator
            Collections.sort(groupInfoList, new SbsScreensaverAdapter.GroupInfo());
            // Reached only after every group parsed, so a failed parse leaves the spinner to the
            // timer.
            binding.slRefresh.setRefreshing(false);

            adapter.setList(groupInfoList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }
}
