/*
 * Provides a protocol test screen. The user picks a device model, gets a grid of command labels,
 * and taps a label to send the matching command through the shared Bluetooth manager, sometimes
 * after a dialog that supplies a value. Labels are plain strings, so clicks are dispatched first
 * on deviceName and then on the exact label text in funS20 or funT802. LogUtil's change listener
 * feeds a log list that colours each line by whether it mentions send or receive, and the list can
 * be copied to the clipboard or cleared.
 */
package com.bellatix.iaudio;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityTestBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bellatix.iaudio.views.recycler.decoration.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TestActivity extends BaseActivity {
    private static final String TAG = "SLA_TestActivity";
    private ActivityTestBinding binding;

    /**
     * Used only to route the S20 weather request; every other command goes straight to the
     * Bluetooth manager.
     */
    private BaseViewModel baseViewModel;


    /**
     * Entries must match the case labels in the click dispatch exactly, because the dialog's pick
     * is stored in deviceName and compared as a string.
     */
    public static final List<String> devices = Arrays.asList("S20", "T802");
    /**
     * Each entry must be spelled exactly like a case in funS20; a label with no case falls to
     * default and sends nothing.
     */
    public static final List<String> protocols_S20 = Arrays.asList(
            "获取仓版本",
            "获取仓电量",
            "设置仓时间",
            "设置仓语言",
            "设置仓天气",
            "设置仓消息推送",
            "设置仓恢复出厂");

    /**
     * Same rule as the S20 list, checked against funT802; list order is the grid order.
     */
    public static final List<String> protocols_T802 = Arrays.asList(
            "获取耳机(仓)信息",
            "获取左耳电量",
            "获取右耳电量",
            "音乐播放器设置",
            "设置低延时模式",
            "设置EQ",
            "查找耳机",
            "设置接听/挂断电话",
            "获取仓电量",
            "设置仓时间",
            "设置仓语言",
            "设置仓天气",
            "设置仓消息推送",
            "设置仓恢复出厂",
            "设置仓显示亮度",
            "设置仓屏保时间"
    );
    /**
     * Matters only once the grid has items, and the grid stays empty until the model dialog calls
     * back.
     */
    private String deviceName="S20";


    @Override
    protected View onCreateLayoutView() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        // Bound to the activity's own root, so toolbar views are looked up inside this layout
        // rather than inflated separately.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText("协议测试");
        setOnClickListener(tBBinding.toolbarBaseLeft);

        binding.testLogRecycler.setLayoutManager(new LinearLayoutManager(this));
        LogAdapter logAdapter = new LogAdapter(R.layout.item_test_log_view);
        binding.testLogRecycler.setAdapter(logAdapter);
        setOnLogChange(logAdapter);

        // Four columns; the decoration receives the same count, so both values must change
        // together.
        binding.testBtnRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        binding.testBtnRecycler.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        BtnAdapter btnAdapter = new BtnAdapter(R.layout.item_test_btn_view);

        // 显示 Dialog 进行选择
        UIUtil.selectorTestItemDialog(this, "请选择对应型号设备", (selectedProtocol, index) -> {
            // 根据选定的设备更新适配器
            deviceName= (String) selectedProtocol;

            // Any pick other than "T802" gets the S20 label list.
            if (deviceName.equals("T802")) {
                btnAdapter.setList(protocols_T802); // 设置适配器数据
            } else {
                btnAdapter.setList(protocols_S20); // 设置适配器数据
            }
        }, devices);

        binding.testBtnRecycler.setAdapter(btnAdapter);
        // deviceName is read at click time, so one label such as the box battery query maps to a
        // different BTPUtil command per model.
        btnAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = btnAdapter.getItem(position);
            switch (deviceName){
                case "S20":
                    funS20(s);
                    break;
                case "T802":
                    funT802(s);
                    break;
                default:
                    break;
            }
        });
    }
    private void funS20(String s){
        switch (s){
            case "获取仓版本":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_VERSION);
                break;
            case "获取仓电量":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_ELECTRIC_QUANTITY);
                break;
            case "设置仓时间":
                // A method call rather than a constant, so the frame is built when the button is
                // tapped.
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_DATE());
                break;
            case "设置仓语言":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LANGUAGE(-1));
                break;
            case "设置仓天气":
                // Nothing is sent here directly; the view model handles the request and whatever
                // it transmits.
                baseViewModel.requestWeather(null,null,0);
                break;
            case "设置仓消息推送":
                // The message frames from SET_BOX_MESSAGE go through sendListData instead of
                // sendData.
                SlaApplication.bleBluetoothManager.sendListData(1,
                        BTPUtil.SET_BOX_MESSAGE(
                                5,
                                "微信消息",
                                "一个打工人的日常可能包括早上起床，准备好自己的工作服装和午餐，然后前往工作地点。在工作中，他们可能需要完成一系列任务，如清洁、服务顾客或者进行生产制造。下班后，他们会回到家里休息或者继续处理家务事务。这样的日常生活可能会持续数天甚至数周，在周末或休假时才能有时间放松和享受自己的个人爱好。"));
                break;
            case "设置仓恢复出厂":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_RECOVERY);
                break;
            default:
                break;
        }
    }
    /**
     * Where a label also exists for S20, this branch uses the BTPUtil variants suffixed with 2.
     */
    private void funT802(String s){
        switch (s){
            case "获取仓电量":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_ELECTRIC_QUANTITY2);
                break;
            case "获取左耳电量":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_ELECTRIC_QUANTITY_LEFT2);
                break;
            case "获取右耳电量":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_ELECTRIC_QUANTITY_RIGHT2);
                break;
            case "获取耳机(仓)信息":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_INFO);
                break;
            case "设置仓屏保时间":
                // Nothing is sent until the dialog calls back; its index becomes the screensaver
                // value passed to BTPUtil.
                UIUtil.selectorTestProgressDialog(TestActivity.this, "设置仓屏保时间","时间/秒", 1, (selectedProtocol, index) -> {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_SCREENSAVER_TIME(index));
                });

                break;
            case "设置仓显示亮度":
                UIUtil.selectorTestProgressDialog(TestActivity.this, "设置仓显示亮度","亮度", 0, (selectedProtocol, index) -> {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LUMINANCE(index));
                });
                break;
            case "设置仓时间":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_DATE2());
                break;

            case "设置仓恢复出厂":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_RECOVERY2);
                break;
            case "设置仓语言":
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LANGUAGE2(-1));
                break;
            case "设置仓消息推送":
                SlaApplication.bleBluetoothManager.sendListData(1,
                        BTPUtil.SET_BOX_MESSAGE2(
                                5,
                 "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqq",
                                "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq"));
                break;
            case "音乐播放器设置":
                UIUtil.selectorTestMusicItemDialog(TestActivity.this, "音乐播放器设置", 0, (selectedProtocol, index) -> {
                    // Requires the dialog to pass an Integer here, or the cast throws; both index
                    // and state go into one command.
                    int state = (int) selectedProtocol;
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_MUSIC_FUN(index,state));
                });
                break;
            case "设置低延时模式":
                // The chosen option's index is forwarded unchanged to SET_HS_GAME_MODE2.
                UIUtil.confirmDialog2(TestActivity.this,
                        "设置低延时模式",
                        "打开", "关闭",
                        true, (selectedProtocol, index) -> {
                            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GAME_MODE2(index));
                        });
                break;
            case "设置接听/挂断电话":
                UIUtil.confirmDialog2(TestActivity.this,
                        "设置耳机接听/挂断电话",
                        "接听", "挂断",
                        true, (selectedProtocol, index) -> {
                            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_CALL(index));
                        });
                break;
            case "设置EQ":

                UIUtil.selectorTestEqItemDialog(TestActivity.this, "设置EQ", 0, (selectedProtocol, index) -> {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_EQ2(index));
                });
                break;
            case "查找耳机":
                // Four options; the chosen index is passed as is to SET_HS_FIND2.
                UIUtil.confirmDialog3(TestActivity.this,
                        "查找耳机",
                        "查找左耳", "取消查找左耳",
                        "查找右耳", "取消查找右耳",
                        true, (selectedProtocol, index) -> {
                            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_FIND2(index));
                        });
                break;
            default:
                break;
        }

    }


    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left view is registered in initView, and it closes the screen.
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }

    private void setOnLogChange(LogAdapter logAdapter) {
        // Each log line is appended and the list scrolls to it; exceptions are caught and logged
        // so a failed UI update does not propagate out of the listener.
        LogUtil.init().setOnLogChangeListener(log -> {
            try {
                logAdapter.addData(log);
                // The add happens first, so with 10 items the target is position 9, the new line.
                binding.testLogRecycler.getLayoutManager().scrollToPosition(logAdapter.getItemCount()-1);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "logChange Exception: " + e.getMessage());
            }
        });
        binding.testCopyLog.setOnClickListener(v -> {
            // Each entry is prefixed with a newline, so entries a, b, c give "\na\nb\nc".
            StringBuilder logStr = new StringBuilder();
            for (String item : logAdapter.getData()) {
                logStr.append("\n").append(item);
            }
            // The date and end marker are added only when there is text; an empty log copies an
            // empty string and still shows the toast.
            if (!TextUtils.isEmpty(logStr.toString())) {
                logStr.append("\n" + SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime()) + "\n******************* end *******************");
            }
            copyText(logStr.toString());
        });
        binding.testClearLog.setOnClickListener(v -> logAdapter.setList(new ArrayList<>()));
    }

    /**
     * Places the text on the system clipboard with a null label and echoes the full text in a
     * short toast.
     */
    private void copyText(String testStr) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
        ClipData clipData = ClipData.newPlainText(null,testStr);  //创建剪贴数据集包
        cmb.setPrimaryClip(clipData); //传递clipData对象
        Toast.makeText(this, "已复制内容：" + testStr, Toast.LENGTH_SHORT).show();
    }

    public static class LogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LogAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            TextView logText = holder.getView(R.id.item_test_log_text);
            // Colours are ARGB; "send" is checked first, so a line containing both words is blue,
            // and the match is case-sensitive.
            logText.setTextColor(s.contains("send")  ? 0xFF0000FF:
                    s.contains("receive") ? 0xFFFF0000 :
                    0xFF000000);
            logText.setText(s);
        }
    }

    public static class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BtnAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            // Shows only the label; clicks are handled by the listener set in initView.
            holder.setText(R.id.item_test_btn_text, s);
        }
    }
}
