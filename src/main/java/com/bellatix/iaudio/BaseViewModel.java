/*
 * Connects the app's BLE earphone and charging-box link and its HTTP client to the UI through
 * application-wide LiveData, and keeps the link alive with a handler-driven reconnect loop.
 * Connection events arrive in connectStatus, which updates the shared connect flags in
 * SlaApplication and, after a drop, starts timed reconnect attempts using the MAC saved on the
 * last successful connection. Device replies arrive in syncFromDeviceData, which stores parsed
 * settings through DSUtil and posts an LdPhdDataInfo naming the reply. Some replies send the next
 * command, so one request from syncDatas walks a chain of frames while isSyncDatas is set. The
 * chain's weather step goes over HTTP, and response() turns the result into a BLE frame.
 */
package com.bellatix.iaudio;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.bluetooth.ble.BleConnectOrSyncCallback;
import com.bellatix.iaudio.bluetooth.util.BluetoothUtil;
import com.bellatix.iaudio.bluetooth.util.ByteUtil;
import com.bellatix.iaudio.bluetooth.util.HexString;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.http.RequestHttpClient;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSactAdapter;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseViewModel extends ViewModel implements
        BleConnectOrSyncCallback, RequestHttpClient.RequestHttpClientCallback {
    private static final String TAG = "SLA_BaseViewModel";

    /**
     * The handler takes its looper from the thread that constructs the view model. One callback
     * serves both the reconnect loop and the sync trigger. Because delayedReconnect and syncDatas
     * clear every pending message and runnable, starting one of these jobs cancels whatever the
     * other has queued.
     */
    private final Handler handler = new Handler(new WeakReference<Handler.Callback>(msg -> {
        if (msg.what == MSG_RECONNECT) {
            LogUtil.d(TAG, "********** MSG_RECONNECT **********");
            // Once the link is up, the loop stops: delayedReconnect(0) clears the queue and
            // schedules nothing more.
            if (SlaApplication.slaApplication.isConnectState()) {
                LogUtil.i(TAG, "========== MSG_RECONNECTED ==========");
                delayedReconnect(0);
                return true;
            }else {
                Boolean isManualDisconnect = DSUtil.getManualDisconnect();
                boolean isBluetoothEnable = BluetoothUtil.isBluetoothEnable();
                String boxMac = DSUtil.getBoxMac();
                LogUtil.d(TAG, "********** MSG_RECONNECT isManualDisconnect= " + isManualDisconnect
                        + ", isBluetoothEnable= " + isBluetoothEnable
                        + ", isConnecting= " + SlaApplication.slaApplication.isConnecting
                        + ", mac= " + boxMac + " **********");
                // The loop ends here when the user disconnected on purpose or no box MAC has been
                // saved yet, because no further message is queued.
                if (isManualDisconnect == false && !boxMac.isEmpty()) {
                    if (isBluetoothEnable && SlaApplication.slaApplication.isConnecting == false) {
                        LogUtil.i(TAG, ".......... MSG_RECONNECTING ..........");
                        SlaApplication.bleBluetoothManager.reConnectBle(boxMac);
                    }
                    // A retry is rescheduled even when Bluetooth is off or a connection attempt is
                    // running. The check therefore repeats every 10 seconds until the link is up,
                    // a manual disconnect is recorded or the saved MAC is empty.
                    delayedReconnect(1);
                }
            }
        } else if (msg.what == MSG_SYNC_DATA) {
            LogUtil.d(TAG, "********** MSG_SYNC_DATA **********");
            // This starts a sync. Its reply is handled in syncFromDeviceData, where further
            // requests follow while isSyncDatas is true.
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_INFO);
        } else if (msg.what == MSG_SYNC_DATA2) {
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_ELECTRIC_QUANTITY_LEFT2);
        }
        // Returning false also passes sync messages to the Handler's own handleMessage, which is
        // empty in the base Handler class.
        return false;
    }).get());

    private static final int MSG_RECONNECT = 0;
    private static final int MSG_SYNC_DATA = 1;
    private static final int MSG_SYNC_DATA2 = 2;

    private final RequestHttpClient requestHttpClient;

    /**
     * Resets the shared LiveData with setValue, which must run on the main thread. Every screen
     * sharing these objects starts again from a status of -1, which none of connectStatus's cases
     * uses, and from null data.
     */
    public BaseViewModel() {
        super();
        SlaApplication.mutableLdBluetoothStatus.setValue(-1);
        SlaApplication.mutableLdSysData.setValue(null);
        SlaApplication.mutableLdPhdData.setValue(null);
        SlaApplication.mutableLdHttpData.setValue(null);
        // Registers this instance as the receiver of connection and data callbacks from the
        // app-wide Bluetooth manager.
        SlaApplication.bleBluetoothManager.setBleConnectOrSyncCallback(this);
        requestHttpClient = new RequestHttpClient(this);
    }

    /**
     * postValue is used so any thread may call this. If several posts come before the main thread
     * runs, observers see only the last value.
     */
    public void updateBluetoothConnectStatus(int status) {
        SlaApplication.mutableLdBluetoothStatus.postValue(status);
    }

    public void updateLdSysData() {
        // Posting null clears the last sync progress, so observers attached later do not receive a
        // stale value.
        SlaApplication.mutableLdSysData.postValue(null);
    }
    public void updateLdPhdData() {
        SlaApplication.mutableLdPhdData.postValue(null);
    }
    public void updateLdHttpData() {
        SlaApplication.mutableLdHttpData.postValue(null);
    }

    // 连接状态和信息相关
    public LiveData<Integer> getBluetoothConnectStatus() {
        return SlaApplication.mutableLdBluetoothStatus;
    }

    @Override
    public void connectStatus(int status, BluetoothGatt gatt) {
        LogUtil.e(TAG, "connectStatus status: " + status);
        // Every status first clears isConnecting; only status 1 sets it again. Any other report
        // therefore lets the reconnect loop try again.
        SlaApplication.slaApplication.isConnecting = false;
        switch (status) {
            case 0:
                // 连接断开，自动重连
                SlaApplication.slaApplication.isCreateBonded = false;
                SlaApplication.slaApplication.setConnectState(false);
                // An automatic reconnect is scheduled only when the notification listener is not
                // enabled. Otherwise no reconnect message is queued here.
                if (!SystemUtil.isNotificationListenerEnabled(SlaApplication.slaApplication)) {
                    // The first retry comes after 1 second. Later retries are spaced 10 seconds
                    // apart by delayedReconnect(1).
                    handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000L);//强制 1秒
                }
                break;
            case 1:
                SlaApplication.slaApplication.isConnecting = true;
                break;
            case 2:
                //连接成功
                SlaApplication.slaApplication.setConnectState(true);
                // Clearing the manual flag on success lets the reconnect loop run again after a
                // later unexpected drop.
                DSUtil.setManualDisconnect(false);
                // A missing name is stored as "null" and an empty one as "null2", so the stored
                // box name is never null or empty.
                String deviceName = gatt.getDevice().getName();
                if (deviceName == null) {
                    deviceName = "null";
                }
                if (deviceName.isEmpty()) {
                    deviceName = "null2";
                }
                DSUtil.setBoxName(deviceName);
                // The reconnect loop reads this address back through DSUtil.getBoxMac.
                DSUtil.setBoxMac(gatt.getDevice().getAddress());
                break;
            default:
                break;
        }
        // Posted after the flags above change, so observers reacting to the status see the updated
        // connect state.
        SlaApplication.mutableLdBluetoothStatus.postValue(status);
    }

    /**
     * 0 stops the loop and any other value schedules the next try.
     * removeCallbacksAndMessages(null) runs in both cases, so it also drops a pending sync trigger
     * and any delayed LdPhdDataInfo post queued by syncFromDeviceData.
     */
    private void delayedReconnect(int msg) {
        handler.removeCallbacksAndMessages(null);
        if (msg == 0) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_RECONNECT, 10000L);//10秒重连一次
    }

    // 数据同步相关
    public LiveData<Integer[]> getLdSydData() {
        return SlaApplication.mutableLdSysData;
    }

    @Override
    public void syncToDeviceData(int progr, int who, BluetoothGatt gatt) {
        // Observers receive a two-element array: the progress value first, then the who value as
        // passed in.
        SlaApplication.mutableLdSysData.postValue(new Integer[]{progr, who});
    }

    /**
     * Set by requestWeather and read in response() to pick the weather frame builder. A second
     * request before the first response overwrites it.
     */
    private int type = 0;

    public void syncDatas(int type, boolean isSyncDatas, long delayMillis) {
        LogUtil.d(TAG, "********** syncDatas **********");
        // The flag must be set before the first reply arrives, because each chain step checks it
        // to decide whether to send the next command.
        SlaApplication.slaApplication.isSyncDatas = isSyncDatas;
        // Clearing the queue also cancels a pending reconnect attempt.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(MSG_SYNC_DATA, delayMillis);
    }

    public LiveData<LdPhdDataInfo> getLdPhdData() {
        return SlaApplication.mutableLdPhdData;
    }

    /**
     * Frames come in two layouts. Frames starting with 0xA8 name the reply by bytes 1 and 2 and
     * carry data from byte 4. All other frames name it by byte 1 and carry data from byte 3. A
     * frame too short for the indices read throws, and the catch at the end logs it, so nothing is
     * posted for that frame.
     */
    @Override
    public void syncFromDeviceData(byte[] sValue, BluetoothGatt gatt) {
        try {
            // A fresh object per frame; o and status are filled only by the branches that need
            // them, and stay null and 0 otherwise.
            LdPhdDataInfo ldPhdDataInfo = new LdPhdDataInfo();
            if (sValue[0] == (byte) 0xA8) { // 耳机
                if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x00) { // 获取耳总信息返回
                    LogUtil.e(-1, "获取耳机(仓)信息返回");
                    // This is the first step of the sync chain for frames starting with 0xA8. The
                    // chain sets the box date, then the language on B0/04, and ends on B0/05,
                    // where it asks for the weather and isSyncDatas is cleared.
                    if (SlaApplication.slaApplication.isSyncDatas) {
                        SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_DATE2()); //设置仓时间
                    }
                    // Both earphones get the same version string, built from bytes 4 and 5.
                    String earVersion = getVersion(sValue[4], sValue[5]);
                    LogUtil.d(TAG, "ear_version= " + earVersion);
                    DSUtil.setHSVersion(0, earVersion);
                    DSUtil.setHSVersion(1, earVersion);
                    LogUtil.d(TAG, "electric_quantity_left= " + sValue[6]);
                    DSUtil.setHSElectricQuantity(0, sValue[6]);
                    LogUtil.d(TAG, "electric_quantity_right= " + sValue[7]);
                    DSUtil.setHSElectricQuantity(1, sValue[7]);
                    LogUtil.d(TAG, "ear_eq= " + sValue[10]);
                    DSUtil.setHSEq(sValue[10]);
                    // The box fields sit at fixed offsets 31 to 37, so this reply must be at least
                    // 38 bytes long.
                    String boxVersion = getVersion(sValue[31], sValue[32]);
                    LogUtil.d(TAG, "box_version= " + boxVersion);
                    DSUtil.setBoxVersion(boxVersion);
                    LogUtil.d(TAG, "electric_quantity_box= " + sValue[33]);
                    DSUtil.setBoxElectricQuantity(sValue[33]);
                    // copyOfRange excludes its end index, so only bytes 34 and 35 make up the
                    // screensaver time.
                    long ms = ByteUtil.byteArrayToLong(Arrays.copyOfRange(sValue, 34, 36));
                    LogUtil.d(TAG, "box_screensaver_time= " + ms);
                    DSUtil.setBoxScreensaver_time((int) ms);
                    LogUtil.d(TAG, "box_connect_status= " + sValue[36]);
                    DSUtil.setHSConnectStatus(sValue[36]);
                    LogUtil.d(TAG, "hs_eq_status= " + sValue[37]);
                    DSUtil.setHSEqStatus(sValue[37] == 1);
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x01) { // 获取左耳机电量返回
                    LogUtil.e(-1, "获取左耳机电量返回");
                    LogUtil.d(TAG, "electric_quantity_left2= " + sValue[4]);
                    DSUtil.setHSElectricQuantity(0, sValue[4]);
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x02) { // 获取右耳机电量返回
                    LogUtil.e(-1, "获取右耳机电量返回");
                    LogUtil.d(TAG, "electric_quantity_right2= " + sValue[4]);
                    DSUtil.setHSElectricQuantity(1, sValue[4]);
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 0x00) { // 设置音乐播放器返回
                    LogUtil.e(-1, "音乐播放器设置返回");
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 0x01) { // 设置低延时模式返回
                    LogUtil.e(-1, "设置低延时模式返回");
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 0x02) { // 设置 EQ 返回
                    LogUtil.e(-1, "设置EQ返回");
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 0x03) { // 查找耳机返回
                    LogUtil.e(-1, "查找耳机返回");
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x09) { // 接收到设备发送的查找耳机
                    // A value of 1 means the right earphone and anything else the left, as the log
                    // text shows. The raw byte goes to observers boxed as a Byte.
                    LogUtil.e(-1, "接收到设备发送的查找" + (sValue[4] == 1 ? "右" : "左") + "耳机");
                    ldPhdDataInfo.o = sValue[4];
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x03) { // 获取仓电量返回
                    LogUtil.e(-1, "获取仓电量返回");
                    LogUtil.d(TAG, "electric_quantity= " + sValue[4]);
                    DSUtil.setBoxElectricQuantity(sValue[4]);
                    ldPhdDataInfo.o = sValue[4];
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 0x04) { // 设置仓时间返回
                    LogUtil.e(-1, "设置仓时间返回");
                    if (SlaApplication.slaApplication.isSyncDatas) {
                        SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LANGUAGE2(-1)); //设置仓语言
                    }
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 5) { // 设置仓语言返回
                    LogUtil.e(-1, "设置仓语言返回");
                    if (SlaApplication.slaApplication.isSyncDatas) {
                        requestWeather(null, null, 1);
                    }
                    // isSyncDatas is cleared even when it was already false, so this reply always
                    // ends the newer chain. The weather request goes out only when the chain was
                    // running.
                    SlaApplication.slaApplication.isSyncDatas = false;
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 7) { // 设置仓恢复出厂返回
                    LogUtil.e(-1, "设置仓恢复出厂返回");
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 8) { // 设置仓显示亮度返回
                    LogUtil.e(-1, "设置仓显示亮度返回");
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 9) { // 设置仓屏保时间返回
                    LogUtil.e(-1, "设置仓屏保时间返回");
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 13) { // 设置仓消息推送返回
                    LogUtil.e(-1, "设置仓消息推送返回");
                    if (sValue[4] == 1) {
                        byte notify_status = sValue[5];
                    }
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x06) { // 获取仓接听/挂断电话返回
                    LogUtil.e(-1, "获取仓接听/挂断电话返回");
                    SystemUtil.setTelephonyActions(SlaApplication.slaApplication, sValue[4]);
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 14) { // 设置仓情景闹钟返回
                    LogUtil.e(-1, "设置仓情景闹钟返回");
                    ldPhdDataInfo.status = sValue[4];
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x07) { // 获取仓情景闹钟返回
                    LogUtil.e(-1, "获取仓情景闹钟返回");
                    LogUtil.e(-1, "length= " + sValue[3]);
                    // Byte 3 gives the payload length and each alarm takes 4 bytes: hour, minute,
                    // repeat bits and the value passed first to SacInfo. A length that is not a
                    // multiple of 4 reads past the copy, and the exception is caught below.
                    byte[] clock = Arrays.copyOfRange(sValue, 4, 4 + sValue[3]);
                    List<SbsSactAdapter.SacInfo> sacInfoList = new ArrayList<>();
                    for (int start = 0, len = 4; start < clock.length; start += len) {
                        String hour = String.valueOf(clock[start]), minute = String.valueOf(clock[start + 1]);
                        // Single digits get a leading zero: hour 7 and minute 5 become "07:05".
                        if (clock[start] < 10) {
                            hour = "0" + hour;
                        }
                        if (clock[start + 1] < 10) {
                            minute = "0" + minute;
                        }
                        String time = hour + ":" + minute;
                        LogUtil.e(-1, "time= " + time);
                        int num = Integer.valueOf(HexString.hexifyByte(clock[start + 2]), 16);
                        // The repeat value is left-padded to 8 binary digits. For example, 5 gives
                        // "101", which becomes "00000101".
                        StringBuilder repeatDay_sb = new StringBuilder(Integer.toBinaryString(num));
                        while (repeatDay_sb.length() < 8) {
                            repeatDay_sb.insert(0, "0");
                        }
                        LogUtil.e(-1, "repeatDay_sb= " + repeatDay_sb);
                        LogUtil.e(-1, "bytes[i + 2]= " + clock[start + 2]);
                        LogUtil.e(-1, "bytes[i + 3]= " + clock[start + 3]);
                        sacInfoList.add(new SbsSactAdapter.SacInfo(clock[start + 3], "cn.png", "en.png",
                                time, repeatDay_sb.toString()));
                    }
                    // Observers receive the list of parsed alarms in o.
                    ldPhdDataInfo.o = sacInfoList;
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 15) { // 设置删除仓情景闹钟返回
                    LogUtil.e(-1, "设置删除仓情景闹钟返回");
                    ldPhdDataInfo.status = sValue[4];
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 10) { // 获取设置屏保（表盘）是否可推送返回
                    LogUtil.e(-1, "获取设置屏保（表盘）是否可推送返回");
                    ldPhdDataInfo.status = sValue[5];
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 11) { // 获取屏保（表盘）推送状态返回
                    LogUtil.e(-1, "获取屏保（表盘）推送状态返回");
                    ldPhdDataInfo.status = sValue[4];
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x0A) { // 获取仓与耳机的连接状态返回
                    LogUtil.e(-1, "获取仓与耳机的连接状态返回");
                    ldPhdDataInfo.status = sValue[4];
                    DSUtil.setHSConnectStatus(sValue[4]);
                } else if (sValue[1] == (byte) 0xB0 && sValue[2] == 16) { // 设置 EQ 开关状态返回
                    LogUtil.e(-1, "设置EQ开关状态返回");
                    ldPhdDataInfo.status = sValue[4];
                    DSUtil.setHSEqStatus(sValue[4] == 1);
                } else if (sValue[1] == (byte) 0xA0 && sValue[2] == 0x08) { // 仓向耳机发送EQ修改类型和开关
                    LogUtil.e(-1, "接收到设备发送的EQ类型和开关状态");
                    ldPhdDataInfo.o = sValue[4] + "," + sValue[5];
                    DSUtil.setHSEq(sValue[4]);
                    DSUtil.setHSEqStatus(sValue[5] == 1);
                }
                // For this layout, ph1 and ph2 hold the two command bytes, so observers can match
                // a reply to its request.
                ldPhdDataInfo.ph1 = sValue[1];
                ldPhdDataInfo.ph2 = sValue[2];
                LdPhdDataInfo finalLdPhdDataInfo = ldPhdDataInfo;
                // Delayed by 200 ms through the handler. A call to delayedReconnect or syncDatas
                // inside that window removes the runnable, and the reply is never posted.
                handler.postDelayed(() -> SlaApplication.mutableLdPhdData.postValue(finalLdPhdDataInfo), 200L);//延时200毫秒
            } else {
                // Here the command is the single byte at index 1. A value no case matches still
                // gets posted below, with only ph1 and ph2 set.
                switch (sValue[1]) {
                    case 0x18:
                        LogUtil.e(-1, "设置耳机佩戴(入耳)检测返回");
                        break;
                    case 0x29:
                        LogUtil.e(-1, "设置耳机游戏模式返回");
                        byte game_mode_set_status = sValue[3];
                        break;
                    case 0x62:
                        LogUtil.e(-1, "设置查找耳机返回");
                        break;
                    case 0x76:
                        LogUtil.e(-1, "获取耳机EQ返回");
                        DSUtil.setHSEq(sValue[3]);
                        break;
                    case 0x39:
                        LogUtil.e(-1, "设置耳机EQ返回");
                        DSUtil.setHSEq(sValue[3]);
                        break;
                    case 0x66:
                        LogUtil.e(-1, "获取耳机版本返回");
                        // The earphone version reply also requests the box version, so one request
                        // reads both versions.
                        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_VERSION);
                        byte hs_version_status = sValue[3];
                        String leftHigh = "" + sValue[4];
                        String leftLow = "" + sValue[5];
                        // Each byte of 10 or more is split into its tens and units digits. Bytes
                        // 12 and 3 give "1.2" and "3", so the left version is "1.2.3".
                        String versionLeft = (sValue[4] >= 10 ? sValue[4] / 10 + "." + sValue[4] % 10 : leftHigh) + "."
                                + (sValue[5] >= 10 ? sValue[5] / 10 + "." + sValue[5] % 10 : leftLow);
                        String rightHigh = "" + sValue[6];
                        String rightLow = "" + sValue[7];
                        String versionRight = (sValue[6] >= 10 ? sValue[6] / 10 + "." + sValue[6] % 10 : rightHigh) + "."
                                + (sValue[7] >= 10 ? sValue[7] / 10 + "." + sValue[7] % 10 : rightLow);
                        LogUtil.d(TAG, "version_l= " + versionLeft + ", version_r= " + versionRight);
                        DSUtil.setHSVersion(0, versionLeft);
                        DSUtil.setHSVersion(1, versionRight);
                        break;
                    case 0x30:
                        LogUtil.e(-1, "设置耳机恢复出厂返回");
                        byte hs_reset_status = sValue[3];
                        break;
                    case 0x41:
                        LogUtil.e(-1, "获取耳机游戏模式返回");
                        byte game_mode_status = sValue[3];
                        break;
                    case 0x32: // left
                        LogUtil.e(-1, "获取左耳机电量返回");
                        LogUtil.d(TAG, "electric_quantity_left= " + sValue[3]);
                        DSUtil.setHSElectricQuantity(0, sValue[3]);
                        break;
                    case 0x33: // right
                        LogUtil.e(-1, "获取右耳机电量返回");
                        LogUtil.d(TAG, "electric_quantity_right= " + sValue[3]);
                        DSUtil.setHSElectricQuantity(1, sValue[3]);
                        break;
                    case (byte) 0xAD:
                        LogUtil.e(-1, "接收仓拒接/接听来电返回");
                        SystemUtil.setTelephonyActions(SlaApplication.slaApplication, sValue[3]);
                        break;
                    case (byte) 0xAC:
                        LogUtil.e(-1, "设置仓消息推送返回");
                        if (sValue[3] == 1) {
                            byte notify_status = sValue[4];
                        }
                        break;
                    case (byte) 0x35:
                        LogUtil.e(-1, "获取/设置左耳机手势--双击返回");
                        // Gesture replies chain one after another: left double tap asks for right
                        // double tap, then left triple, then right triple, where the chain stops.
                        // The first argument of setHsGesture is the tap count and the second is 0
                        // for left, 1 for right.
                        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_GESTURE_DC_RIGHT);
                        DSUtil.setHsGesture(2, 0, sValue[3]);
                        break;
                    case (byte) 0x36:
                        LogUtil.e(-1, "获取/设置右耳机手势--双击返回");
                        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_GESTURE_TC_LEFT);
                        DSUtil.setHsGesture(2, 1, sValue[3]);
                        break;
                    case 0x37:
                        LogUtil.e(-1, "获取/设置左耳机手势--三击返回");
                        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_GESTURE_TC_RIGHT);
                        DSUtil.setHsGesture(3, 0, sValue[3]);
                        break;
                    case 0x38:
                        LogUtil.e(-1, "获取/设置右耳机手势--三击返回");
                        DSUtil.setHsGesture(3, 1, sValue[3]);
                        break;
                    // In this older chain, the box version reply sets the date (reply 0xA2), then
                    // the language (0xA5), then the weather over HTTP with type 0. The weather
                    // reply (0xA3) reads the box battery and ends the chain.
                    case (byte) 0xA0:
                        LogUtil.e(-1, "获取仓版本返回");
                        if (SlaApplication.slaApplication.isSyncDatas) {
                            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_DATE()); //设置仓时间
                        }
                        String p2 = "" + sValue[4];
                        String p3 = "" + sValue[3];
                        String version = p3 + "." + p2;
                        // The major part is split first so that p3 is final before the minor part
                        // is rebuilt. Bytes 23 and 5 give "2.3.5".
                        if (sValue[3] >= 10) {
                            p3 = sValue[3] / 10 + "";
                            p3 += ("." + sValue[3] % 10);
                            version = p3 + "." + p2;
                        }
                        if (sValue[4] >= 10) {
                            p2 = sValue[4] / 10 + "";
                            p2 += ("." + sValue[4] % 10);
                            version = p3 + "." + p2;
                        }
                        LogUtil.d(TAG, "version= " + version);
                        DSUtil.setBoxVersion(version);
                        break;
                    case (byte) 0xA1:
                        LogUtil.e(-1, "获取仓电量返回");
                        byte battery_quantity = sValue[3];
                        LogUtil.d(TAG, "electric_quantity= " + battery_quantity);
                        DSUtil.setBoxElectricQuantity(battery_quantity);
                        break;
                    case (byte) 0xAA:
                        LogUtil.e(-1, "设置仓表盘推送返回");
                        byte dial_push_status = sValue[3];
                        break;
                    case (byte) 0xA9:
                        LogUtil.e(-1, "获取仓表盘是否可切换返回");
                        byte dial_switchable_status = sValue[3];
                        break;
                    case (byte) 0xAB:
                        LogUtil.e(-1, "设置sanag仓表盘推送返回");
                        byte sanag_dial_push_status = sValue[3];
                        break;
                    case (byte) 0xA3:
                        LogUtil.e(-1, "设置仓天气返回");
                        if (SlaApplication.slaApplication.isSyncDatas) {
                           SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_ELECTRIC_QUANTITY); //获取仓电量
                        }
                        // Cleared unconditionally, so the older chain always stops at the weather
                        // reply.
                        SlaApplication.slaApplication.isSyncDatas = false;
                        byte weather_status = sValue[3];
                        break;
                    case (byte) 0xA2:
                        LogUtil.e(-1, "设置仓时间返回");
                        if (SlaApplication.slaApplication.isSyncDatas) {
                            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LANGUAGE(-1)); //设置仓语言
                        }
                        byte time_set_status = sValue[3];
                        break;
                    case (byte) 0xA5:
                        LogUtil.e(-1, "设置仓语言返回");
                        if (SlaApplication.slaApplication.isSyncDatas) {
                            requestWeather(null, null, 0);
                        }
                        byte language_status = sValue[3];
                        break;
                    case (byte) 0xA4:
                        LogUtil.e(-1, "设置仓恢复出厂返回");
                        byte clear_status = sValue[3];
                        break;
                }
                ldPhdDataInfo.ph1 = sValue[1];
                // In this layout, ph2 carries the status byte at index 3, not a second command
                // byte. The info is posted at once, without the delay used for 0xA8 frames.
                ldPhdDataInfo.ph2 = sValue[3];
                SlaApplication.mutableLdPhdData.postValue(ldPhdDataInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "数据解析错误！ Exception：" + e.getMessage());
        }
    }

    /**
     * Reads the string from hexifyByte as a decimal number, so each byte's two digits are kept as
     * they appear. Strings "01" and "05" give 1 and 5, and the result is "1.05". If either string
     * is not decimal, the exception is caught and "1.00" is returned.
     */
    private static String getVersion(byte p2, byte p3) {
        String version = "1.00";
        try {
            String v2 = HexString.hexifyByte(p2);
            String v3 = HexString.hexifyByte(p3);
            int i2 = Integer.parseInt(v2);
            int i3 = Integer.parseInt(v3);
            String p2Tmp = "" + i2;
            // The minor part always has at least two digits: 5 becomes "05", while 12 stays "12".
            String p3Tmp = "0" + i3;
            if (i3 >= 10) {
                p3Tmp = i3 / 10 + "" + (i3 % 10);
            }
            version = p2Tmp + "." + p3Tmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Carries one parsed reply to observers. ph1 and ph2 identify the reply, status holds a single
     * result byte, and o holds the payload. The payload's type depends on the reply: a boxed Byte,
     * a "type,switch" String or a list of alarms.
     */
    public static class LdPhdDataInfo {
        public byte ph1;
        public byte ph2;
        public byte status;
        public Object o;

        public LdPhdDataInfo() {
        }

        public LdPhdDataInfo(byte ph1, byte ph2, byte status, Object o) {
            this.ph1 = ph1;
            this.ph2 = ph2;
            this.status = status;
            this.o = o;
        }
    }

    /**
     * The stored type decides in response() which weather frame builder is used. The older sync
     * chain passes 0, the current one 1.
     */
    public void requestWeather(String addr, String v, int type) {
        // The type is stored before the request is sent, so it is in place when response() reads
        // it.
        this.type = type;
        requestHttpClient.requestWeather(addr, v);
    }

    public void requestAiData(int type, String question, String... params) {
        requestHttpClient.requestAiData(type, question, params);
    }

    public void requestSceneAlarmClockData() {
        requestHttpClient.requestSceneAlarmClockData();
    }

    public void requestDialData() {
        requestHttpClient.requestDialData();
    }

    public void requestDownFileData(String url, String folder, String fileName) {
        requestHttpClient.requestDownFileData(url, folder, fileName);
    }
    public void requestAppVersionData() {
        requestHttpClient.requestAppVersionData();
    }

    public void requestOtaVersionData() {
        requestHttpClient.requestOtaVersionData();
    }

    public LiveData<RequestHttpClient.DataInfo> responseHttpData() {
        return SlaApplication.mutableLdHttpData;
    }

    @Override
    public void response(RequestHttpClient.DataInfo dataInfo) {
        // Every HTTP result is posted to observers first, whatever its key or code. The weather
        // result is then also forwarded to the box.
        SlaApplication.mutableLdHttpData.postValue(dataInfo);
        if (dataInfo.key.equals(RequestConfig.URL_WEATHER)) {
            if (dataInfo.code == 1) {
                // Only code 1 sends a frame, so a failed weather request leaves the older chain
                // waiting, with isSyncDatas still true. The type 0 frame is always built; type 1
                // replaces it with the newer format.
                byte[] datas = BTPUtil.SET_BOX_WEATHER(dataInfo.json);
                if (type == 1) {
                    datas = BTPUtil.SET_BOX_WEATHER2(dataInfo.json);
                }
                // On the older chain, the box's reply to this frame (0xA3) reads the box battery
                // and clears isSyncDatas.
                SlaApplication.bleBluetoothManager.sendData(datas);
            }
        }
    }
}
