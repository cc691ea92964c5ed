/*
 * Keeps one GATT link to the charging box at a time and sends outgoing frames through it one by
 * one. connect, the system callbacks and disconnected all update the shared bluetoothGatt and
 * writeCharacteristic. Writes are accepted only after onMtuChanged has set writeCharacteristic,
 * and the queues are emptied whenever a link is replaced or closes. write and writeList only
 * enqueue and then call nextWrite. onCharacteristicWrite completes the frame in flight through
 * finishWrite and calls nextWrite again. Connection states go to both listeners; list progress and
 * received frames go only to bleConnectOrSyncCallback.
 */
package com.bellatix.iaudio.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.bluetooth.util.HexString;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * 充电盒的GATT客户端
 *
 * 连接 → 发现服务 → 打开通知(CCCD) → 请求MTU → 已连接(2)。
 * 写入排队，一次只写一帧，收到onCharacteristicWrite后再写下一帧；通知的每一帧交给syncFromDeviceData。
 */
public class BleGattCallback extends BluetoothGattCallback {
    private static final String TAG = "SLA_BleGattCallback";

    /** 充电盒的服务 */
    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /** 写特征：App发给充电盒的帧 */
    public static final UUID WRITE_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    /** 通知特征：充电盒发给App的帧 */
    public static final UUID NOTIFY_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /** 通知开关描述符 */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** 最长的帧(表盘包 231 字节)加 3 字节 ATT 头 */
    public static final int MTU = BTPUtil.DIAL_BYTE_SIZE + 3;

    private final Context context;
    private BleConnectOrSyncCallback bleConnectOrSyncCallback;
    private BleStatusCallback bleStatusCallback;
    /**
     * The link in use, set by connect before it is up and again in onMtuChanged; disconnected
     * clears it only when the closing link is this one, so a late callback from a replaced link
     * leaves the new one alone.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Non-null only from onMtuChanged until the next connect or disconnect; isWritable and
     * nextWrite treat null as not ready, so write returns false and writeList reports failure
     * during setup.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    // Single frames are written before list frames, so a long list does not hold up commands.
    private final LinkedList<WriteItem> writeQueue = new LinkedList<>();
    /**
     * Frames of all pending lists in arrival order; writeList adds a whole list in one
     * synchronized call, so its frames stay next to each other, which finishWrite relies on when
     * it drops the rest of a failed list.
     */
    private final LinkedList<WriteItem> listQueue = new LinkedList<>();
    /**
     * The frame handed to the stack and not yet confirmed; while it is set nextWrite sends
     * nothing, which keeps a single write in flight.
     */
    private WriteItem writingItem;

    public BleGattCallback(Context context) {
        this.context = context;
    }

    public void setBleConnectOrSyncCallback(BleConnectOrSyncCallback bleConnectOrSyncCallback) {
        this.bleConnectOrSyncCallback = bleConnectOrSyncCallback;
    }

    public void setBleStatusCallback(BleStatusCallback bleStatusCallback) {
        this.bleStatusCallback = bleStatusCallback;
    }

    /**
     * 连接设备，之前的连接先关闭
     */
    public void connect(BluetoothDevice device) {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        // Runs after the old link is closed, since that link will not call back again: a list cut
        // off mid-way is reported as failed with the old gatt, and nothing still queued goes out
        // on the new link.
        dropWrites(bluetoothGatt);
        writeCharacteristic = null;
        // State 1 is reported with a null gatt because connectGatt has not yet returned a handle.
        connectStatus(1, null);
        // autoConnect false makes a direct attempt, and TRANSPORT_LE forces a BLE link on
        // dual-mode devices.
        bluetoothGatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
    }

    public void reconnect(String mac) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
    }

    /**
     * 断开，onConnectionStateChange 收到断开后关闭并回调 0
     */
    public void disConnect(String mac) {
        // Any other address, or no link at all, makes this call do nothing.
        if (bluetoothGatt != null && bluetoothGatt.getDevice().getAddress().equals(mac)) {
            bluetoothGatt.disconnect();
        }
    }

    /**
     * 加入写队列
     * @param address 设备地址，null 为当前连接的充电盒
     * @return 未连接(或不是该地址)返回false
     */
    public synchronized boolean write(String address, byte[] data) {
        // A single frame is queued with count 0, so finishWrite reports no progress for it,
        // whether it succeeds or fails.
        if (!isWritable(address) || data == null) {
            return false;
        }
        writeQueue.add(new WriteItem(data, 0, null, 0));
        // If a frame is in flight nextWrite returns at once; this frame then goes out after it,
        // ahead of any queued list frame.
        nextWrite();
        return true;
    }

    /**
     * 列表逐帧写入，每帧写完以 syncToDeviceData(状态, 进度, gatt) 回调：状态 0 发送中，1 发送成功，2 发送失败
     */
    public synchronized void writeList(int order, String address, List<byte[]> datas) {
        if (!isWritable(address)) {
            // A refused list still gets one failure callback with progress 0, so the caller sees
            // an end to it.
            syncToDeviceData(2, 0, bluetoothGatt);
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            // Each frame keeps the list object itself; finishWrite compares lists by identity to
            // find the rest of a failed list.
            listQueue.add(new WriteItem(datas.get(i), order, datas, i));
        }
        nextWrite();
    }

    /**
     * 丢弃还未写出的列表帧
     */
    public synchronized void resetWriteListInfo() {
        // The frame already in flight still completes and reports through finishWrite; only frames
        // not yet handed to the stack are dropped, with no callback.
        listQueue.clear();
    }

    public boolean requestConnectionPriority(int priority) {
        return bluetoothGatt != null && bluetoothGatt.requestConnectionPriority(priority);
    }

    public void removeBond(String address) {
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).removeBond();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        LogUtil.i(TAG, "onConnectionStateChange status= " + status + ", newState= " + newState);
        // Discovery starts the setup chain, and each later step is started from the previous
        // step's callback, so the steps never overlap.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            disconnected(gatt);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(SERVICE_UUID);
        // Not the box: drop the link, which reports 0.
        if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
            LogUtil.e(TAG, "onServicesDiscovered no box service, status= " + status);
            gatt.disconnect();
            return;
        }
        BluetoothGattCharacteristic notifyCharacteristic = service.getCharacteristic(NOTIFY_UUID);
        // setCharacteristicNotification only enables delivery on the phone side; the CCCD write
        // below asks the box itself to notify, and its completion triggers the MTU request.
        gatt.setCharacteristicNotification(notifyCharacteristic, true);
        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CCCD_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Issued only once the CCCD write has completed, so two GATT requests are never
        // outstanding at once.
        gatt.requestMtu(MTU);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        LogUtil.i(TAG, "onMtuChanged mtu= " + mtu + ", status= " + status);
        synchronized (this) {
            // Set under the same lock that write and nextWrite hold; once writeCharacteristic is
            // set, isWritable returns true.
            bluetoothGatt = gatt;
            writeCharacteristic = gatt.getService(SERVICE_UUID).getCharacteristic(WRITE_UUID);
        }
        SlaApplication.slaApplication.isCreateBonded = true;
        SlaApplication.slaApplication.setBluetoothDeviceConnectState(gatt.getDevice().getAddress(), true);
        // State 2 goes out only after writes are possible, so a listener can write right away.
        connectStatus(2, gatt);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // finishWrite clears the frame in flight first, which lets nextWrite send the next one.
        finishWrite(gatt, status == BluetoothGatt.GATT_SUCCESS);
        nextWrite();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        received(gatt, value);
    }

    // Before API 33 the value comes only in the characteristic.
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        received(gatt, characteristic.getValue());
    }

    private void received(BluetoothGatt gatt, byte[] value) {
        LogUtil.e(1, hex(value));
        if (bleConnectOrSyncCallback != null) {
            // The raw notification bytes are passed on unchanged, together with the gatt they came
            // from.
            bleConnectOrSyncCallback.syncFromDeviceData(value, gatt);
        }
    }

    private void disconnected(BluetoothGatt gatt) {
        gatt.close();
        synchronized (this) {
            dropWrites(gatt);
            // A late disconnect from a link that connect already replaced must not clear the
            // current one.
            if (gatt == bluetoothGatt) {
                bluetoothGatt = null;
                writeCharacteristic = null;
            }
        }
        SlaApplication.slaApplication.isCreateBonded = false;
        SlaApplication.slaApplication.setBluetoothDeviceConnectState(gatt.getDevice().getAddress(), false);
        // State 0 is reported with the closed gatt, even when it was an already replaced link.
        connectStatus(0, gatt);
    }

    /**
     * 关闭的连接不再回调：清空写队列，被截断的列表按发送失败回调
     */
    private synchronized void dropWrites(BluetoothGatt gatt) {
        // A list counts as cut off if one of its frames is in flight or any list frame is waiting;
        // a lone single frame is dropped silently, and one failure callback covers all pending
        // lists.
        if ((writingItem != null && writingItem.count > 0) || !listQueue.isEmpty()) {
            syncToDeviceData(2, 0, gatt);
        }
        writeQueue.clear();
        listQueue.clear();
        writingItem = null;
    }

    private boolean isWritable(String address) {
        // A null address accepts the current link; any other must match its address exactly, and
        // String.equals is case-sensitive.
        return bluetoothGatt != null && writeCharacteristic != null
                && (address == null || address.equals(bluetoothGatt.getDevice().getAddress()));
    }

    /**
     * 写出队首的帧；写入调用失败时按写失败处理并继续下一帧
     */
    private synchronized void nextWrite() {
        // The loop repeats only after a synchronous failure, because finishWrite then clears
        // writingItem; after a successful hand-off writingItem stays set and the loop ends until
        // onCharacteristicWrite.
        while (writingItem == null && bluetoothGatt != null && writeCharacteristic != null
                && (!writeQueue.isEmpty() || !listQueue.isEmpty())) {
            // Single frames are taken first; a list frame goes only when writeQueue is empty.
            writingItem = writeQueue.isEmpty() ? listQueue.poll() : writeQueue.poll();
            LogUtil.e(0, hex(writingItem.data));
            writeCharacteristic.setValue(writingItem.data);
            if (!bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
                // A write the stack refuses becomes a failed frame, so a list fails instead of
                // stalling with writingItem set.
                finishWrite(bluetoothGatt, false);
            }
        }
    }

    /**
     * 一帧写完；列表帧回调进度，失败时丢弃该列表剩下的帧
     */
    private synchronized void finishWrite(BluetoothGatt gatt, boolean success) {
        WriteItem item = writingItem;
        writingItem = null;
        // Single frames (count 0), or a call with nothing in flight, report nothing.
        if (item == null || item.count == 0) {
            return;
        }
        if (!success) {
            // The failed frame was the head of its list, so the matching frames now at the head of
            // listQueue are exactly that list's remaining frames.
            while (!listQueue.isEmpty() && listQueue.peek().list == item.list) {
                listQueue.poll();
            }
        }
        // Example with a 4-frame list: index 3 written gives status 1 and progress (3+1)*100/4 =
        // 100; index 1 written gives status 0 and 50; index 1 failed gives status 2 and
        // (1+0)*100/4 = 25, which counts only the confirmed frames.
        int status = !success ? 2 : (item.index + 1 == item.count ? 1 : 0);
        int progress = (item.index + (success ? 1 : 0)) * 100 / item.count;
        LogUtil.d(TAG, "writeList order= " + item.order + ", frame= " + (item.index + 1) + "/" + item.count + ", status= " + status);
        syncToDeviceData(status, progress, gatt);
    }

    private void syncToDeviceData(int status, int progress, BluetoothGatt gatt) {
        if (bleConnectOrSyncCallback != null) {
            bleConnectOrSyncCallback.syncToDeviceData(status, progress, gatt);
        }
    }

    private void connectStatus(int status, BluetoothGatt gatt) {
        // Both listeners get every state, bleConnectOrSyncCallback first.
        if (bleConnectOrSyncCallback != null) {
            bleConnectOrSyncCallback.connectStatus(status, gatt);
        }
        if (bleStatusCallback != null) {
            bleStatusCallback.connectStatus(status, gatt);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // Example: {0x0A, (byte) 0x81} gives "0A 81 ", and trim removes the trailing space.
            builder.append(HexString.hexifyByte(b)).append(' ');
        }
        return builder.toString().trim();
    }

    /**
     * 写队列的一帧；列表帧记下所属列表、序号和总帧数，单帧 count 为 0
     */
    private static class WriteItem {
        final byte[] data;
        /**
         * Used only in the progress log line.
         */
        final int order;
        final List<byte[]> list;
        final int index;
        final int count;

        WriteItem(byte[] data, int order, List<byte[]> list, int index) {
            this.data = data;
            this.order = order;
            this.list = list;
            this.index = index;
            // count is fixed when the frame is queued, so later changes to the caller's list do
            // not change the progress of frames already queued.
            this.count = list == null ? 0 : list.size();
        }
    }
}
