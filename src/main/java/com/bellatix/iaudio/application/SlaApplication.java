package com.bellatix.iaudio.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.bluetooth.ble.BleBluetoothManager;
import com.bellatix.iaudio.http.RequestHttpClient;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.service.receiver.SystemReceiver;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.iflytek.cloud.SpeechUtility;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * 1、Application全局信息类
 * 2、全局信息对象类
 *
 * 1、This class is the global information class of the application
 * 2、Global information entity class
 */
public class SlaApplication extends Application {
    private final static String TAG = "SLA_" + SlaApplication.class.getSimpleName();

    //标识SDK是否已创建
    //Identify the SDK is created
    private boolean isCreateUtility = false;

    //数据同步标识
    //Synchronized identification
    public boolean isSyncDatas = false;

    //标识是否已创建
    public boolean isCreateBonded = false;

    //标识是否正在连接
    public boolean isConnecting = false;

    //全局对象
    public static SlaApplication slaApplication;
    //创建的全局变量，目的就是为了在整个软件的包名下的任意类,使用getInstance()来获取slaApplication对象
    //Global variables, the purpose is to create any class under the package name of the entire software, use getInstance() to get the slaApplication object
    public static SlaApplication getInstance() {
        // Null until onCreate has run; code that runs before the Application is created gets null
        // here.
        return slaApplication;
    }

    //全局蓝牙管理类
    //Global bluetooth management class
    public static BleBluetoothManager bleBluetoothManager;

    //SystemReceiver用于接收系统广播
    //SystemReceiver is used to receive system broadcasts
    public static SystemReceiver systemReceiver;

    //标识BLE连接状态
    public static MutableLiveData<Integer> mutableLdBluetoothStatus;
    //系统广播消息
    public static MutableLiveData<Integer[]> mutableLdSysData;
    //从硬件上同步的数据
    //Data synchronized from hardware
    public static MutableLiveData<BaseViewModel.LdPhdDataInfo> mutableLdPhdData;
    //HTTP服务器返回结果
    //HTTP server returns result
    public static MutableLiveData<RequestHttpClient.DataInfo> mutableLdHttpData;

    //是否蓝牙连接
    private boolean isConnectState = false;
    //Mac地址和连接状态
    //Mac address and connection status
    private final Map<String, Boolean> bluetoothDeviceConnectStatesMap = new HashMap<>();
    //sacimg图片时间戳
    //sacimg picture timestamp
    private long sacimgTimeStamp = 0;
    //sbcimg图片时间戳
    //sbcimg picture timestamp
    private long sbcimgTimeStamp = 0;

    //OTA结果码
    //OTA result code
    private int otaResultCode = 0;

    //OTA是否为新版本
    private boolean isOtaNewVersion = false;

    private boolean isBackFromAddOrScanActivity = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that anything reached during the rest of onCreate (receivers, managers,
        // DSUtil callers) can already use getInstance().
        slaApplication = this;
        // 创建监听蓝牙连接对象
        if(mutableLdBluetoothStatus == null){
            mutableLdBluetoothStatus = new MutableLiveData<>();
        }
        // 创建系统广播消息对象
        if(mutableLdSysData == null){
            mutableLdSysData = new MutableLiveData<>();
        }
        // 创建硬件推送数据消息对象
        if(mutableLdPhdData == null){
            mutableLdPhdData = new MutableLiveData<>();
        }
        // 创建HTTP返回结果消息对象
        if(mutableLdHttpData == null){
            mutableLdHttpData = new MutableLiveData<>();
        }

        // BleBluetoothManager.init only builds the manager on the first call; later calls return
        // that same instance.
        bleBluetoothManager = BleBluetoothManager.init(this);
        // 注册系统广播接收器
        systemReceiver = SystemReceiver.getInstance().registerReceiver(this);

        // Logging is switched on before DSUtil and OkGo are set up so their start-up can be
        // logged.
        LogUtil.init().setOpenLog(true);

        //数据存储初始化
        //Initialize data storage
        DSUtil.init(this.getApplicationContext());

        //初始化HTTP控件
        //Initialize the OkGo HTTP component
        initOkGo();

        // DSUtil must be initialised first, because isStatement reads stored data; Bugly is only
        // started when this stored flag is true.
        if(DSUtil.isStatement()){
            //初始化BUGLY服务
            //Initialize the BUGLY of service
            initBugly();
        }

        // Runs last, after storage and HTTP are ready; it does nothing unless
        // notification-listener access has already been granted.
        startServices();    // 启动通知栏监听服务    Start the notification listening service
    }

    //初始化OkGo
    //Initialize the OkGo HTTP component
    public void initOkGo(){
        // All three timeouts are 60000 ms, which is 60 s for connecting, reading and writing each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        //使用内存保持cookie，app退出后，cookie消失
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        //Log信息拦截器
        //Log information interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("SLA_wl");
        //log打印级别，决定了log显示的详细程度
        //The log print level determines the level of detail that log displays
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        //The log color level determines the color that log shows on the console
        loggingInterceptor.setColorLevel(Level.INFO);
        // BODY level logs whole request and response bodies through the tag SLA_wl.
        builder.addInterceptor(loggingInterceptor);

        //必须调用初始化
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .setCacheTime(-1)
                .setRetryCount(2);
    }

    /**
     * 初始化Bugly服务
     * Initialize Bugly services
     */
    public void initBugly(){
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // On API 28 and later the platform call replaces the value read from /proc, so the file
        // read is only relied on for older releases.
        if(Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("iAudio");
        // Crashes are uploaded only from the main process, whose name equals the package name; if
        // the name could not be read (null), upload is allowed anyway.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 初始化讯飞SDK
     * Initialize iFLYTEK SDK
     */
    public void initSpeech(){
        // 如果SDK已经初始化,就直接退出
        if(isCreateUtility){
            return;
        }

        // Guarded by isCreateUtility so the speech SDK is created at most once per process; this
        // flag is not synchronised.
        SpeechUtility.createUtility(slaApplication, "appid=YOUR_IFLYTEK_APP_ID");
        isCreateUtility = true;
    }

    /**
     * 获取当前进程名
     * Gets the current process name
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name; readLine stops at a newline, so any NUL
            // bytes that are read are then removed by trim, which strips control characters.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // Can be an empty string or null if the file is empty.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception; callers must allow for null.
        return null;
    }

    /**
     * 启动通知栏服务
     */
    private void startServices() {
        // Without notification-listener access the service is not started; nothing retries it
        // later in this class.
        if (!SystemUtil.isNotificationListenerEnabled(this)) return;

        Intent notificationService = new Intent(this, NotificationService.class);
        startService(notificationService);
    }

    /**
     * 获取包信息
     * Get package information
     */
    public PackageInfo getPackageInfo(){
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Null if the package lookup fails.
        return packageInfo;
    }

    /**
     * 获取VCODE
     * Get VCODE
     */
    public long getVersionCode(){
        try {
            // getLongVersionCode needs API 28; older releases read the int versionCode instead.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (Exception e) {
            // Fallback value when the version code cannot be read.
            return 1L;
        }
    }

    /**
     * 获取VNAME
     * Get VNAME
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Fallback value when the version name cannot be read.
            return "1.0";
        }
    }

    /**
     * 清除耳机信息
     * 可控制是否标记为手动断开
     * Clear headset information
     * Controls whether the disconnect is marked as manual
     */
    public void clearDeviceInfo(int type) {
        // 标记为手动断开
        // Mark as manual disconnect
        if(type == 1) {
            // Only type 1 marks the disconnect as manual; every other value still clears the
            // device but leaves that flag as it is.
            DSUtil.setManualDisconnect(true);
        }
        slaApplication.isCreateBonded = false;
        slaApplication.setConnectState(false);
        slaApplication.setOtaNewVersion(false);
        // Disconnects using the stored MAC before it is blanked below; turning the order around
        // would pass an empty address.
        bleBluetoothManager.disConnectBle(DSUtil.getBoxMac());

        // 设置耳机电量为0
        // Set the earphone capacity to 0
        DSUtil.setBoxElectricQuantity(0);
        // First argument chooses the earbud, 0 or 1; both levels are reset to 0.
        DSUtil.setHSElectricQuantity(0, 0);
        DSUtil.setHSElectricQuantity(1, 0);
        // 设置耳机名称和Mac地址为空
        // Sets the earphone name and Mac address to empty
        DSUtil.setBoxName("");
        DSUtil.setBoxMac("");
    }

    /**
     * 当前BLE连接状态
     * Current BLE connection status
     */
    public boolean isConnectState() {
        return isConnectState;
    }

    /**
     * 设置BLE连接状态
     * Set BLE connection status
     */
    public void setConnectState(boolean connectState) {
        isConnectState = connectState;
    }

    /**
     * 当前蓝牙设备连接状态
     * Current connection state of the Bluetooth device
     */
    public boolean isBluetoothDeviceConnectState() {
        // 如果Map存在，那么只要存在一个连接状态为true, 那么整体就是true;
        // 找到后立即返回，不会全部循环
        // If the Map exists, as long as there is a connection state of true, then the whole is true;
        // Returns as soon as one is found, without iterating over all entries
        if(bluetoothDeviceConnectStatesMap.size() > 0) {
            for (Map.Entry<String, Boolean> entry : bluetoothDeviceConnectStatesMap.entrySet()) {
                if(entry.getValue()) {
                    // The value is always true at this point; returns on the first connected
                    // device it finds.
                    return entry.getValue();
                }
            }
        }
        return false;
    }

    /**
     * 当前蓝牙设备连接状态
     * Current connection state of the Bluetooth device
     */
    public boolean isBluetoothDeviceConnectState(String address) {
        // An unknown address gives null from the map, and this is treated as not connected.
        return Boolean.TRUE.equals(bluetoothDeviceConnectStatesMap.get(address));
    }

    /**
     * 设置蓝牙设备连接状态
     * Set the connection state of the Bluetooth device
     */
    public void setBluetoothDeviceConnectState(String address, boolean state) {
        // A later call for the same address replaces the earlier state; HashMap is not
        // synchronised, so callers share one unguarded map.
        bluetoothDeviceConnectStatesMap.put(address, state);
    }

    /**
     * 移除蓝牙设备连接状态
     * Remove the connection state of the Bluetooth device
     */
    public void removeBluetoothDeviceConnectState(String address) {
        bluetoothDeviceConnectStatesMap.remove(address);
    }

    /**
     * 获取sacimg时间戳
     * Get the sacimg timestamp
     */
    public long getSacimgTimeStamp() {
        return sacimgTimeStamp;
    }

    /**
     * 设置sacimg时间戳
     * Set the sacimg timestamp
     */
    public void setSacimgTimeStamp(long timeStamp) {
        this.sacimgTimeStamp = timeStamp;
    }

    /**
     * 获取sbcimg时间戳
     * Get the sbcimg timestamp
     */
    public long getSbcimgTimeStamp() {
        return sbcimgTimeStamp;
    }

    /**
     * 设置sbcimg时间戳
     * Set the sbcimg timestamp
     */
    public void setSbcimgTimeStamp(long timeStamp) {
        this.sbcimgTimeStamp = timeStamp;
    }

    /**
     * 获取OTA结果码
     * Get OTA result code
     */
    public int getOtaResultCode() {
        return otaResultCode;
    }

    /**
     * 设置OTA结果码
     * Set OTA result code
     */
    public void setOtaResultCode(int otaResultCode) {
        this.otaResultCode = otaResultCode;
    }

    /**
     * OTA是否为新版本
     */
    public boolean isOtaNewVersion() {
        return isOtaNewVersion;
    }

    /**
     * 设置OTA是否为新版本
     * OTA new version
     */
    public void setOtaNewVersion(boolean otaNewVersion) {
        isOtaNewVersion = otaNewVersion;
    }

    public boolean isBackFromAddOrScanActivity() {
        return isBackFromAddOrScanActivity;
    }

    public void setBackFromAddOrScanActivity(boolean backFromAddOrScanActivity) {
        isBackFromAddOrScanActivity = backFromAddOrScanActivity;
    }
}
