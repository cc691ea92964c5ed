/*
 * Runs a DFU flash of a firmware file onto a Bluetooth device and reports its stages as Info
 * values through one LiveData that the firmware screen observes. Each callback of the flashing
 * process posts a new Info with a status code, a progress fraction and a message.
 */
package com.bellatix.iaudio.ui;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.utils.LogUtil;
import com.minonor.ota.dfu.DfuCallback;
import com.minonor.ota.dfu.DfuProcessCompat;

import java.io.File;

public class FirmwareUpdateViewModel  extends BaseViewModel {
    private static final String TAG = "SLA_FirmwareUpdateViewModel";
    private final MutableLiveData<Info> mutableInfo = new MutableLiveData<>();
    public LiveData<Info> getInfo() { return mutableInfo; }
    /**
     * Only OtaProgress carries a real progress fraction; the other statuses post 0, and OtaFailed
     * carries the error text as msg.
     */
    public static class Info {
        public int status;
        public float progress;
        public String msg;
        public Info () {}
        public Info(int status, float progress, String msg) {
            this.status = status;
            this.progress = progress;
            this.msg = msg;
        }

        public static final int OtaReady = 0;
        public static final int OtaProgress = 1;
        public static final int OtaFailed = 2;
        public static final int OtaDone = 3;
    }
    /**
     * A null device only logs, so nothing is posted and observers see no further status. Values go
     * out through postValue, so updates can come from any thread, and several posts made before
     * the main thread runs collapse into the latest one.
     */
    public void update(Context context, File file, BluetoothDevice device) {
        if (device == null) {
            LogUtil.d(TAG, "*** lrw ota device == null ***");
            return;
        }
        DfuProcessCompat process = new DfuProcessCompat();
        process.update(context, device, file, new DfuCallback() {
            @Override
            public void onReady() {
                LogUtil.d(TAG, "*** lrw ota onReady ***");
                mutableInfo.postValue(new Info(Info.OtaReady, 0F, "lrw ota onReady"));
            }

            @Override
            public void onProgressChanged(float progress) {
                LogUtil.i(TAG, "*** lrw ota onProgressChanged= "+progress + " ***");
                mutableInfo.postValue(new Info(Info.OtaProgress, progress, "lrw ota onProgressChanged"));
            }

            @Override
            public void onFailed(String error) {
                // Failure and done are each delayed 200 ms on the callback's thread before
                // posting.
                SystemClock.sleep(200);
                LogUtil.e(TAG, "*** lrw ota onFailed= "+error + " ***");
                mutableInfo.postValue(new Info(Info.OtaFailed, 0F, error));
            }

            @Override
            public void onDone() {
                SystemClock.sleep(200);
                LogUtil.i(TAG, "*** lrw ota onDone ***");
                mutableInfo.postValue(new Info(Info.OtaDone, 0F, "lrw ota onDone"));
            }
        });
    }
}
