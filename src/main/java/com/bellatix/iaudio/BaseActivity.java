/*
 * Abstract base activity that sets up each screen and guards the launch of Bluetooth-related
 * screens. onCreate asks subclasses, in order, for the splash-screen hook, the layout view,
 * initView and initData, and sets up the system bars when there is no splash screen.
 * startActivitys checks Bluetooth LE support and location, then calls
 * isPermissionGrantedOrOpenBluetooth, which may show a dialog and launch the permission request.
 * The request's callback relies on the permissions and className fields stored before the request.
 * Once every permission is granted and Bluetooth is on, the target screen is started for a result
 * with request code 200.
 */
package com.bellatix.iaudio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bellatix.iaudio.bluetooth.util.BluetoothUtil;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.ScanQRActivity;
import com.bellatix.iaudio.utils.LocationAndGeocoderUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SLA_BaseActivity";
    protected Activity mActivity;
    /**
     * This array is rebuilt by isPermissionGrantedOrOpenBluetooth before each request, so the
     * launcher callback compares against the array that was actually requested, not this initial
     * value.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Holds the target activity that startActivitys stores, so the permission callback can retry
     * the same launch after the user grants access.
     */
    private Class className = null;

    /**
     * This request code is passed to UIUtil.startActivityForResult when the guarded target screen
     * is launched.
     */
    public static final int resultMacRequestCode = 200;
    public static final String resultMacKey = "resultMac";
    protected ToolbarBaseBinding tBBinding;

    /* 监听系统activity返回*/
    private final ActivityResultLauncher<String[]> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
        // Each granted entry adds one and each denied entry subtracts one. The total therefore
        // equals permissions.length only when all requested permissions are granted. For example,
        // three requested with one denied gives 1 + 1 - 1 = 1, not 3, so nothing happens.
        int resultNum = 0;
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) resultNum++;
            else resultNum--;
        }
        LogUtil.d(TAG, "permissions.length: " + permissions.length);
        LogUtil.d(TAG, "resultNum: " + resultNum);
        // Even with every permission granted, Bluetooth must be on. If it is off, the screen for
        // turning it on opens and the target is not started from here.
        if (resultNum == permissions.length) {
            if (!BluetoothUtil.isBluetoothEnable()) {
                BluetoothUtil.openBluetoothActivity(mActivity);
            } else startActivitys(className);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This hook is queried before super.onCreate. A result of true makes onCreate skip
        // initImmersionBar(0).
        boolean splashScreen = installSplashScreen();
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The subclass supplies the root view here. initView and initData run only after it is
        // set, so they can look up its child views.
        setContentView(onCreateLayoutView());
        if (!splashScreen) initImmersionBar(0);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * mode = 0 top bottom bg color = page_bg
     * mode = 1 bottom bg color = bg_a_main_end
     *
     * @param mode ：0或1
     */
    protected void initImmersionBar(int mode) {
        // Any mode other than 1, including 0, keeps page_bg as the navigation bar color.
        int navigationColor = R.color.page_bg;
        if (mode == 1) {
            navigationColor = R.color.bg_a_main_end;
        }
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar_base_toolbar)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(navigationColor)
                .init();//标题栏跟布局重合
    }

    protected boolean installSplashScreen() {
        return false;
    }

    protected abstract View onCreateLayoutView();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Sends every given view's clicks to this activity's onClick, which subclasses implement for
     * View.OnClickListener.
     */
    protected void setOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    protected void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener, Switch... switches) {
        for (Switch s : switches) {
            s.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    protected void showToast(int resid) {
        Toast.makeText(mActivity, resid, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(CharSequence text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    protected void showToastLong(int resid) {
        Toast.makeText(mActivity, resid, Toast.LENGTH_LONG).show();
    }

    protected void showToastLong(CharSequence text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 设置开关延迟
     */
    protected void setChecked(CompoundButton toggle) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one. The toggle is forced off 200 ms later.
        new Handler().postDelayed(() -> {
                    toggle.setChecked(false);
                }
                , 200);
    }

    /**
     * Returns true only when every needed permission is granted and Bluetooth is on. Otherwise it
     * shows the permission dialog or opens the Bluetooth screen, and returns false.
     */
    protected boolean isPermissionGrantedOrOpenBluetooth(Class className) {
        // The QR scanner target also needs CAMERA. From API 31 (S), Bluetooth scan and connect are
        // runtime permissions and are added to the list.
        if (ScanQRActivity.class.getName().equals(className.getName())) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }
        boolean permissionGranted = true;
        // The loop stops at the first missing permission. The dialog then requests the whole
        // array, not only the missing ones.
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, s) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.d(TAG, "checkSelfPermission s: " + s);
                permissionGranted = false;
                break;
            }
        }
        if (!permissionGranted) {
            // The QR scanner target keeps the base explanation text, and every other target gets
            // the second variant.
            int permiss_activity_base_text = R.string.permiss_activity_base_text;
            if (!ScanQRActivity.class.getName().equals(className.getName())){
                permiss_activity_base_text = R.string.permiss_activity_base_text2;
            }

            UIUtil.selectorButtonDialog(BaseActivity.this,
                    R.string.permiss_activity_base_title,
                    permiss_activity_base_text,
                    R.string.permiss_activity_base_btn_agree,
                    R.string.permiss_activity_base_btn_cancel,
                    true,
                    0,
                    (dialog, which) -> {
                        // 1 = agree button
                        if (which == 1) {
                            // The request uses the array built above. Its result arrives in
                            // activityResultLauncher's callback, which retries through className.
                            activityResultLauncher.launch(permissions);
                        }
                    });
        } else if (!BluetoothUtil.isBluetoothEnable()) {
            BluetoothUtil.openBluetoothActivity(mActivity);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: the device must support Bluetooth LE, then a location provider must be
     * enabled, then permissions and Bluetooth. A failed LE or location check shows a long toast
     * and stops.
     */
    protected void startActivitys(Class c) {
        if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showToastLong(R.string.activity_base_toast_telephone_not_supported_ble);
            return;
        }
        if (!LocationAndGeocoderUtil.getInstance(this).isLocationProviderEnabled()) {
            showToastLong(R.string.activity_base_toast_telephone_not_open_gps_network);
            return;
        }
        // Stored before the permission check so the later permission callback can call
        // startActivitys again with the same target.
        className = c;
        if (isPermissionGrantedOrOpenBluetooth(c)) {
            UIUtil.startActivityForResult(this, c, resultMacRequestCode);
        }
    }
}
