/*
 * A single shared receiver registered at runtime that syncs the phone's language and time to the
 * box and tracks pairing with the stored box. A locale change sends a language command. A date,
 * time or timezone change sends a date command, both through bleBluetoothManager.sendData. A bond
 * change for the device whose address equals the stored box MAC updates the app's connect state
 * and stored box details, or clears device info on unpairing. It then reports the state through
 * bondStateCallback.
 */
package com.bellatix.iaudio.service.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;

public class SystemReceiver extends BroadcastReceiver {
    private static final String TAG = "SLA_SystemReceiver";

    private static SystemReceiver systemReceiver;

    /**
     * Per-slot debounce flags managed by isReceiver; slot 1 guards BOND_BONDED.
     */
    private final boolean[] isReceivers = {
            false, false, false
    };

    /**
     * Created lazily on first call; every later call returns the same instance.
     */
    public static SystemReceiver getInstance() {
        if (systemReceiver == null) {
            systemReceiver = new SystemReceiver();
        }
        return systemReceiver;
    }

    /**
     * Returns the static singleton so registration can be chained after getInstance().
     */
    public SystemReceiver registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();

        // 时间变化
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // 配对状态
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // 蓝牙连接  profile connection state.
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        // 设置优先级
        filter.setPriority(Integer.MAX_VALUE);

        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU) the overload that takes an exported flag is used; older
            // versions use the two-argument form.
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        return systemReceiver;
    }

    /**
     * The checks are separate ifs, but each action string matches at most one of them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            LogUtil.i(TAG, "ACTION_TIME_TICK " + "时间又过了一分钟");
        }
        // The -1 argument is passed unchanged to SET_BOX_LANGUAGE2.
        if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            LogUtil.e(TAG, "ACTION_LOCALE_CHANGED " + "更改了语言");

            // 同步语言给ds
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LANGUAGE2(-1));
        }
        if (Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            LogUtil.e(TAG, "ACTION_LOCALE_CHANGED " + "更改了日期或时间");

            // 同步时间给ds
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_DATE2());
        }
        // If EXTRA_BOND_STATE is missing, state is -1. That matches no case, so stateName stays
        // empty, but the callback still receives -1.
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            // 更新了配对状态
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            LogUtil.e(TAG, "ACTION_BOND_STATE_CHANGED " + "更新了配对状态 state= " + state);
            BluetoothDevice bondDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String dsMac = DSUtil.getBoxMac();
            if (bondDevice == null) {
                LogUtil.e(TAG, "ACTION_BOND_STATE_CHANGED " + "bondDevice == null");
                return;
            }
            LogUtil.i(TAG, "ACTION_BOND_STATE_CHANGED " + "bondMac= " + bondDevice.getAddress() + ", dsMac= " + dsMac);
            // Only bond changes for the stored box address are acted on; a null stored MAC matches
            // nothing.
            if (bondDevice.getAddress().equals(dsMac)) {
                String stateName = "";
                switch (state) {
                    case BluetoothDevice.BOND_BONDING:
                        stateName = "正在配对...";
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        LogUtil.d(TAG, "ACTION_BOND_STATE_CHANGED " + "isReceivers[1]= " + isReceivers[1]);
                        // A second BOND_BONDED within 2 s of the first returns here before any
                        // state is changed.
                        if (isReceiver(1)) return;
                        SlaApplication.slaApplication.setConnectState(true);
                        DSUtil.setManualDisconnect(false);
                        String name = bondDevice.getName();
                        // A null device name is stored as "null" and an empty one as "null2", so
                        // the stored box name is never empty.
                        if (name == null) name = "null";
                        DSUtil.setBoxName(name.isEmpty() ? "null2" : name);
                        DSUtil.setBoxMac(bondDevice.getAddress());
                        stateName = "配对结束";
                        break;
                    case BluetoothDevice.BOND_NONE:
                        // Unpairing the box clears its device info; the callback below still fires
                        // with BOND_NONE.
                        SlaApplication.slaApplication.clearDeviceInfo(0);
                        stateName = "取消配对/未配对";
                        break;
                }

                LogUtil.e(TAG, "ACTION_BOND_STATE_CHANGED " + "更新了配对状态2= " + stateName + ", state= " + state);

                // 配对状态 回调
                if (bondStateCallback != null) bondStateCallback.onState(state);
            }
        }
    }

    /**
     * The first call sets the flag, schedules a reset after 2000 ms and returns false; calls
     * inside that window return true. new Handler() uses the calling thread's Looper, which is the
     * main thread for this runtime-registered receiver.
     */
    private boolean isReceiver(int i) {
        if (isReceivers[i]) return true;
        else isReceivers[i] = true;
        new Handler().postDelayed(() -> isReceivers[i] = false, 2000);
        return false;
    }

    public void setBondStateCallback(BondStateCallback bondStateCallback) {
        this.bondStateCallback = bondStateCallback;
    }

    /**
     * A single listener, which may be null; setBondStateCallback replaces any earlier one.
     */
    public BondStateCallback bondStateCallback;

    public interface BondStateCallback {
        void onState(int state);
    }
}
