/*
 * Shows scene alarm clocks in two tabs. The first tab lists entries read from the connected box
 * over Bluetooth, and the second shows a 2-column grid of entries fetched over HTTP. Box replies
 * arrive through getPhsData and HTTP replies through responseHttpData, both observed on this
 * activity's BaseViewModel. Each reply fills its own cached list, and viewType decides whether
 * that list is shown now or held until its tab is chosen. A delete sends a Bluetooth command and
 * removes the item only after the box replies with success.
 */
package com.bellatix.iaudio.ui.sbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivitySceneAlarmClockTabBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSactAdapter;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.CastObjectUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneAlarmClockTabActivity extends BaseActivity {

    private static final String TAG = "SLA_SceneAlarmClockTabActivity";

    private BaseViewModel baseViewModel;

    private ActivitySceneAlarmClockTabBinding binding;
    private SbsSactAdapter sbsSactAdapter;

    /**
     * Entries last reported by the box (ph2 == 7). getPhsData replaces this reference with a new
     * list on each report instead of refilling it, and tab 0 shows this list when selected.
     */
    private List<SbsSactAdapter.SacInfo> sacInfosMe = new ArrayList<>();
    /**
     * Entries from the HTTP scene alarm clock request. responseHttpData clears and refills this
     * same list, and tab 1 reuses it without a new request unless it is empty.
     */
    private List<SbsSactAdapter.SacInfo> sacInfosMore = new ArrayList<>();

    /**
     * Item named in the last delete command, removed from the adapter when the box reports
     * success. Only one pending delete is held, so a second delete before the reply replaces it.
     */
    private SbsSactAdapter.SacInfo deleteSacInfo;

    /**
     * 0 while the box tab is shown and 1 for the HTTP tab. It picks the refresh source, decides
     * which reply changes the visible list, and is passed to the detail screen.
     */
    private int viewType = 0;


    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);

        binding = ActivitySceneAlarmClockTabBinding.inflate(getLayoutInflater());

        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the box for its list each time the screen becomes visible, including on return from
        // the detail screen. The reply is handled in getPhsData.
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_SCENE_ALARM_CLOCK);
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_scene_alarm_clock_title);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        // if boxCode 4027 invisibility tab
        if (DSUtil.getBoxCode().equals("4027")) {
            // With the tab bar gone no tab can be picked, so viewType stays 0 and only the box
            // list is shown.
            binding.sacTl.setVisibility(View.GONE);
        }

        setAdapter();

        setRefresh();

        setTabSelected();

        setItemClick();
    }

    @Override
    protected void initData() {
        // animation
        binding.sacRefresh.setRefreshing(true);
        // Forces the spinner off after 5 seconds in case no reply arrives to stop it.
        new Handler().postDelayed(() -> binding.sacRefresh.setRefreshing(false), 5000L);


        getPhsData();

        responseHttpData();
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }

    private void setAdapter() {
        // refresh img load,app initialize set.
        SlaApplication.slaApplication.setSacimgTimeStamp(System.currentTimeMillis());
        // Fetches the HTTP list up front even though tab 0 is shown first. When responseHttpData
        // runs with viewType 0, the adapter receives that list through setSacInfosMore.
        baseViewModel.requestSceneAlarmClockData();

        binding.sacRecycler.setLayoutManager(new LinearLayoutManager(this));

        sbsSactAdapter = new SbsSactAdapter(R.layout.item_sbs_sact_view);
        // These three child views raise item child clicks. setItemClick treats
        // item_sbs_sact_delete as a delete and the other two as opening the detail screen.
        sbsSactAdapter.addChildClickViewIds(R.id.item_sbs_sact_cl);
        sbsSactAdapter.addChildClickViewIds(R.id.item_sbs_sact_delete);
        sbsSactAdapter.addChildClickViewIds(R.id.item_sbs_sact_more_img);

        binding.sacRecycler.setAdapter(sbsSactAdapter);

    }

    private void setRefresh() {


        binding.sacRefresh.setOnRefreshListener(() -> {
            // Without a connection neither source is asked and the spinner stops at once, and this
            // applies on the HTTP tab as well.
            if (!SlaApplication.slaApplication.isConnectState()) {
                binding.sacRefresh.setRefreshing(false);
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            if (viewType == 0) {
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_SCENE_ALARM_CLOCK);
            } else {
                baseViewModel.requestSceneAlarmClockData();
            }
            // animation
            new Handler().postDelayed(() -> binding.sacRefresh.setRefreshing(false), 5000L);
        });
    }

    private void setTabSelected() {
        binding.sacTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.sacRefresh.setRefreshing(false);
                binding.sacPb.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(SceneAlarmClockTabActivity.this);
                // Choosing position 1 swaps in a 2-column GridLayoutManager, sets viewType to 1
                // and shows the cached HTTP list, requesting it only when the list is empty. Any
                // other position returns to a LinearLayoutManager with the box list and always
                // asks the box again.
                if (tab.getPosition() == 1) {
                    layoutManager = new GridLayoutManager(SceneAlarmClockTabActivity.this, 2);

                    viewType = 1;
                    sbsSactAdapter.setList(sacInfosMore);
                    if (sacInfosMore.size() == 0) {
                        baseViewModel.requestSceneAlarmClockData();
                    }
                } else {
                    viewType = 0;
                    sbsSactAdapter.setList(sacInfosMe);
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_SCENE_ALARM_CLOCK);
                }
                // The adapter gets the view type before the new layout manager is attached, so
                // rows are bound for the tab now on screen.
                sbsSactAdapter.setViewType(viewType);
                binding.sacRecycler.setLayoutManager(layoutManager);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setItemClick() {
        sbsSactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SbsSactAdapter.SacInfo sacInfo = sbsSactAdapter.getItem(position);
            if (view.getId() == R.id.item_sbs_sact_delete) {
                if (!SlaApplication.slaApplication.isConnectState()) {
                    showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                    return;
                }
                // Stored before sending so that getPhsData removes exactly this item when the
                // reply comes.
                deleteSacInfo = sacInfo;
                // The delete result comes back through getPhsData (ph2 == 15, status 1 = success)
                SlaApplication.bleBluetoothManager
                        .sendData(BTPUtil.SET_BOX_DELETE_SCENE_ALARM_CLOCK(deleteSacInfo.id));
                // Show progress until the result arrives
                binding.sacPb.setVisibility(View.VISIBLE);
            } else {
                // Any other child click, on the row or its more image, opens
                // SceneAlarmClockInfoActivity with the current viewType and the item under the key
                // "bundle".
                Bundle bundle = new Bundle();
                bundle.putInt("viewType", viewType);
                bundle.putSerializable("sacInfo", sacInfo);
                UIUtil.startActivity(SceneAlarmClockTabActivity.this, SceneAlarmClockInfoActivity.class,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "bundle", bundle);
            }
        });
    }

    private void responseHttpData() {
        baseViewModel.responseHttpData().observe(this, httpResponse -> {
            if (httpResponse == null) {
                return;
            }
            // The view model's HTTP stream carries other requests too, and only the scene alarm
            // clock URL is handled here.
            if (!httpResponse.key.equals(RequestConfig.URL_SCENE_ALARM_CLOCK)) {
                return;
            }
            try {
                if (httpResponse.json != null) {
                    JSONObject o;
                    o = new JSONObject(httpResponse.json);
                    JSONArray jsonArray = o.getJSONArray("data");

                    // Cleared before parsing, so if an entry fails part way, the entries read
                    // before it stay and the later ones are dropped.
                    sacInfosMore.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);

                        String imgUrlCn = jo.getString("img_url_cn");
                        String imgUrlEn = jo.getString("img_url_en");
                        String[] split = imgUrlCn.split("_");
                        // The id is the number after the last underscore and before the first dot
                        // of img_url_cn. For example, "scene_12.png" gives "12.png", then
                        // "12,png", then 12. Text without digits there throws, and the catch ends
                        // parsing.
                        int id = Integer.parseInt(split[split.length - 1].replace(".", ",").split(",")[0]);
                        LogUtil.d(TAG, "img id= " + id);

                        SbsSactAdapter.SacInfo sacInfo = new SbsSactAdapter.SacInfo(id, imgUrlCn, imgUrlEn, "", "00000000");

                        sacInfosMore.add(sacInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when parsing failed or json was null. On tab 0 the list is only handed
                // over through setSacInfosMore and redrawn, while on tab 1 it becomes the shown
                // list and the spinner stops.
                if (viewType == 0) {
                    sbsSactAdapter.setSacInfosMore(sacInfosMore);
                    sbsSactAdapter.notifyDataSetChanged();
                } else {
                    sbsSactAdapter.setViewType(1);
                    sbsSactAdapter.setList(sacInfosMore);
                    binding.sacRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void getPhsData() {
        baseViewModel.getLdPhdData().observe(this, ldPhsData -> {
            if (ldPhsData == null) {
                return;
            }
            // Only handle the alarm clock list (7) and the delete result (15)
            if (ldPhsData.ph2 != 7 && ldPhsData.ph2 != 15) {
                return;
            }
            if (ldPhsData.ph2 == 7) {
                binding.sacRefresh.setRefreshing(false);

                // Replaces the reference, not the contents, so onTabSelected shows the newest box
                // list when tab 0 is chosen later. On tab 1 the list is only cached.
                sacInfosMe = CastObjectUtil.castList(ldPhsData.o, SbsSactAdapter.SacInfo.class);

                if (viewType == 0) {
                    sbsSactAdapter.setViewType(0);
                    sbsSactAdapter.setList(sacInfosMe);
                }
            }
            if (ldPhsData.ph2 == 15) {
                if (ldPhsData.status == 1) {
                    // Removes the item remembered at the delete click. On any other status the
                    // list stays unchanged.
                    sbsSactAdapter.remove(deleteSacInfo);
                    showToast(R.string.activity_scene_alarm_clock_tab_point_delete_success);
                } else {
                    showToast(R.string.activity_scene_alarm_clock_tab_point_delete_fail);
                }
                // The progress bar shown by the delete click is hidden on either outcome.
                binding.sacPb.setVisibility(View.GONE);
            }
        });
    }
}
