// Stand-in for the box: the earbuds and their charging box with a screen, the device the app talks
// to over BLE. It plays the box's side over Robolectric's Bluetooth shadows: the phone's Bluetooth
// and location are on, the box shows up in a BLE scan, accepts the GATT connection BleGattCallback
// opens, and answers each frame the app writes with the frame the box sends back, computed from its
// own state below. It stores nothing of the app's: the app keeps its own data through DSUtil.
// Box.Bond is the phone's side of the box's bond (a shadow of BluetoothDevice, in the start's and
// DisconnectTest's @Config): the app's removeBond unbonds the box as the phone does.
package com.bellatix.iaudio.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bellatix.iaudio.bluetooth.ble.BleGattCallback;
import com.minonor.ota.dfu.DfuProcess;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class Box {
    public static final String NAME = "iAudio Box";

    private static final byte GET = (byte) 0xA0;
    private static final byte SET = (byte) 0xB0;

    public final String mac;
    public final BluetoothDevice device;

    // The earbuds
    public int leftBattery = 80;
    public int rightBattery = 70;
    /** 1.05: sent as the bytes 0x01 0x05 */
    public int[] earVersion = {1, 5};
    public int eq = 0;
    public boolean eqOn = true;
    public int gameMode = 0;
    /** Double tap left, right, triple tap left, right: commands 0x35 to 0x38. */
    public final int[] gestures = {0, 0, 0, 0};
    /** Whether the earbuds are connected to the box. */
    public boolean earbudsConnected = true;
    /** Whether the left, the right earbud is ringing to be found. */
    public final boolean[] finding = new boolean[2];

    // The box
    public int boxBattery = 90;
    public int[] boxVersion = {1, 2};
    public int brightness;
    /** Seconds. */
    public int screensaverTime;
    /** Scene alarms by id: hour, minute, repeat days, id. */
    public final Map<Integer, byte[]> alarms = new LinkedHashMap<>();
    /** How many scene alarms the box holds: a new one beyond is refused. */
    public int alarmSlots = 8;
    /** Whether the box takes pushed dials (its answer to a push request is 2 when not). */
    public boolean dialPush = true;
    /** The link loses the first frame of the next pushed dial (the box then answers 2, some missing). */
    public boolean loseDialFrame;
    /**
     * What the screen shows after the last dial push: "dial TYPE (N bytes)", or for a face made from
     * the user's picture "face WxH, first pixel #RRGGBB" (its background's first pixel).
     */
    public String shows = "";
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();

    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private int messageLeft;
    private int dialFrames;
    /** The dial being pushed: its picture type (1: a face with the user's picture), type and data. */
    private int dialImage;
    private int dialType;
    private final ByteArrayOutputStream dial = new ByteArrayOutputStream();
    /**
     * The OTA service runs on its own thread, as the firmware update talks to it from the library's
     * threads: the image since its start, its announced size and CRC32, and the version of the last
     * image that passed, which the box runs after the exit.
     */
    private final ScheduledExecutorService ota = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "box-ota");
        thread.setDaemon(true);
        return thread;
    });
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int imageSize;
    private int imageCrc;
    private int[] otaVersion;

    /** The box last installed, whose bond the phone removes (Bond). */
    private static Box installed;

    /**
     * Sets the phone up as one with BLE and location on, and puts the box within its reach. Call
     * once the Robolectric application exists.
     *
     * @param code the box code, the MAC's first two bytes (DSUtil.setBoxMac): 4028 has the default
     *             EQ table and alarm list, 4027 its own; the server stand-in has the logos, dials
     *             and firmware of both
     */
    public static Box install(String code) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowLocationManager location = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setIsLe2MPhySupported(true);
        Audio.install(); // the phone's microphone and speaker
        installed = new Box(adapter, code.substring(0, 2) + ":" + code.substring(2, 4) + ":A1:5C:3E:07");
        return installed;
    }

    private Box(BluetoothAdapter adapter, String mac) {
        this.mac = mac;
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // The advertisement: flags, then the complete local name.
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
        byte[] advert = ByteBuffer.allocate(name.length + 5)
                .put(new byte[]{2, 0x01, 0x06, (byte) (name.length + 1), 0x09}).put(name).array();
        // The signal strength is fixed at -50 dBm, where a real scan reports a varying RSSI for
        // each advertisement.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(advert), -50, SystemClock.elapsedRealtimeNanos()));
        factoryReset();
    }

    /** The user changed the EQ on the box: A8 A0 08. */
    public void changeEq(int mode, boolean on) {
        eq = mode;
        eqOn = on;
        reply(GET, 0x08, mode, on ? 1 : 0);
    }

    /** The user started or stopped finding an earbud on the box: A8 A0 09. */
    public void find(boolean right, boolean on) {
        finding[right ? 1 : 0] = on;
        reply(GET, 0x09, (right ? 1 : 0) + (on ? 0 : 2));
    }

    /** The user answered (or rejected) the ringing call on the box: A8 A0 06. */
    public void answerCall(boolean answer) {
        reply(GET, 0x06, answer ? 1 : 0);
    }

    /** The same on a box with the older firmware: AA AD. */
    public void answerCallOld(boolean answer) {
        send(new byte[]{(byte) 0xAA, (byte) 0xAD}, answer ? 1 : 0);
    }

    /** The box drops the link, as when it goes out of reach. */
    public void drop() {
        if (gatt != null) shadowOf(gatt).notifyDisconnection(mac);
    }

    /** The system bonds (pairs) or unbonds the box and reports it as it does. */
    public void bond(boolean bonded) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = new HashSet<>(adapter.getBondedDevices());
        if (bonded) {
            devices.add(device);
            bondState(BluetoothDevice.BOND_BONDING);
            bondState(BluetoothDevice.BOND_BONDED);
        } else {
            devices.remove(device);
            bondState(BluetoothDevice.BOND_NONE);
        }
        shadowOf(adapter).setBondedDevices(devices);
    }

    /**
     * The phone's Bluetooth for the box's bond: Robolectric's own removeBond only undoes a bond that
     * the app created itself; removing the bonded box's bond unbonds it and reports it as the phone
     * does (ACTION_BOND_STATE_CHANGED, BOND_NONE).
     */
    @Implements(BluetoothDevice.class)
    public static class Bond extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice real;

        @Implementation
        @Override
        protected boolean removeBond() {
            Box box = installed;
            if (box == null || real != box.device || getBondState() != BluetoothDevice.BOND_BONDED) return super.removeBond();
            box.handler.post(() -> box.bond(false));
            return true;
        }
    }

    private void bondState(int state) {
        int previous = device.getBondState();
        shadowOf(device).setBondState(state);
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
    }

    private void factoryReset() {
        brightness = 50;
        screensaverTime = 15;
        alarms.clear();
        // The box's own scene alarms (ids of the server's scenes). Repeat: Saturday (bit 7) to
        // Sunday (bit 1), then the switch (bit 0): 07:30 Monday to Friday on, 09:00 weekends off.
        alarms.put(1, new byte[]{7, 30, 0x7D, 1});
        alarms.put(2, new byte[]{9, 0, (byte) 0x82, 2});
    }

    /** A new GATT connection to the box: offer the service, then report the link as up. */
    private void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattCallback callback = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(BleGattCallback.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleGattCallback.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notifyCharacteristic = new BluetoothGattCharacteristic(BleGattCallback.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(BleGattCallback.CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyCharacteristic);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifyCharacteristic);
        // The OTA service DfuProcess speaks to: commands answered on the same characteristic, image data.
        BluetoothGattService otaService = new BluetoothGattService(DfuProcess.Companion.getUUID_BX_OTA_SERVICE(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(DfuProcess.Companion.getUUID_BX_COMMAND(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        command.addDescriptor(new BluetoothGattDescriptor(DfuProcess.Companion.getUUID_CLIENT_CHARACTERISTIC_CONFIG(),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        otaService.addCharacteristic(command);
        otaService.addCharacteristic(new BluetoothGattCharacteristic(DfuProcess.Companion.getUUID_BX_DATA(),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(otaService);
        shadow.allowCharacteristicNotification(command);
        // Robolectric answers the app's GATT calls on the spot; the link passes them on, hands each
        // written frame to the box and confirms the write afterwards, as over the air.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                callback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                callback.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                callback.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                callback.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
                callback.onPhyUpdate(g, txPhy, rxPhy, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                if (characteristic.getService() == otaService) {
                    byte[] f = characteristic.getValue();
                    ota.execute(() -> {
                        callback.onCharacteristicWrite(g, characteristic, status);
                        otaReceive(g, callback, characteristic, f);
                    });
                    return;
                }
                receive(characteristic.getValue());
                // Write confirmations and notifications come on the main looper here. Android
                // delivers GATT callbacks on a binder thread unless connectGatt was given a
                // Handler.
                handler.post(() -> callback.onCharacteristicWrite(g, characteristic, status));
            }
        });
        gatt = newGatt;
        app = callback;
        notify = notifyCharacteristic;
        handler.post(() -> shadow.notifyConnection(mac));
    }

    private void receive(byte[] f) {
        received.add(f);
        // "AA A0 01 00 cs", the old box version request, has the new GET group's byte; new GET
        // frames have 4 or 6 bytes.
        if (f[1] == SET || (f[1] == GET && f.length != 5)) {
            answerNew(f);
        } else {
            answerOld(f);
        }
    }

    /** New frames, AA A0|B0 sub len data cs: the reply is A8 A0|B0 sub len data cs. */
    private void answerNew(byte[] f) {
        int v = f.length > 5 ? f[4] & 0xFF : 0;
        if (f[1] == GET) {
            // A0 06 from the app is the phone's call state: the box answers nothing; its own A0 06
            // is answerCall.
            switch (f[2]) {
                case 0x00: reply(GET, 0x00, info()); break;
                case 0x01: reply(GET, 0x01, leftBattery); break;
                case 0x02: reply(GET, 0x02, rightBattery); break;
                case 0x03: reply(GET, 0x03, boxBattery); break;
                case 0x07: reply(GET, 0x07, alarmList()); break;
                case 0x0A: reply(GET, 0x0A, earbudsConnected ? 1 : 0); break;
            }
            return;
        }
        switch (f[2]) {
            case 0x00: reply(SET, 0x00, f[4], f[5]); break; // music function
            case 0x01: gameMode = v; reply(SET, 0x01, gameMode); break;
            case 0x02: eq = v; reply(SET, 0x02, eq); break;
            case 0x03: finding[v % 2] = v < 2; reply(SET, 0x03, v); break;
            case 0x04: reply(SET, 0x04, 1); break; // date
            case 0x05: reply(SET, 0x05, v); break; // language
            case 0x06: reply(SET, 0x06, 1); break; // weather
            case 0x07: factoryReset(); reply(SET, 0x07, 1); break;
            case 0x08: brightness = v; reply(SET, 0x08, brightness); break;
            case 0x09:
                screensaverTime = v << 8 | f[5] & 0xFF;
                reply(SET, 0x09, screensaverTime >> 8, screensaverTime);
                break;
            // A dial push is asked first: status 0 to go on, 1 for a low battery.
            case 0x0A:
                dialImage = f[6];
                dialType = (f[7] & 0xFF) << 8 | f[8] & 0xFF;
                reply(SET, 0x0A, f[4], !dialPush ? 2 : boxBattery < 10 ? 1 : 0);
                break;
            case 0x0B: dial(f); break;
            case 0x0D: if (message(f, 5)) reply(SET, 0x0D, 1); break;
            case 0x0E:
                boolean room = alarms.containsKey(f[7] & 0xFF) || alarms.size() < alarmSlots;
                if (room) alarms.put(f[7] & 0xFF, Arrays.copyOfRange(f, 4, 8));
                reply(SET, 0x0E, room ? 1 : 0);
                break;
            case 0x0F: reply(SET, 0x0F, alarms.remove(v) != null ? 1 : 0); break;
            case 0x10: eqOn = v == 1; reply(SET, 0x10, eqOn ? 1 : 0); break;
        }
    }

    /** Old frames, AA cmd len data cs: the reply is AA cmd len data cs. */
    private void answerOld(byte[] f) {
        int v = f[3] & 0xFF;
        switch (f[1]) {
            // Wear detection: 0 passes.
            case 0x18: old(f, earbudsConnected ? 0 : 1); break;
            // A gesture: FF reads it, any other value sets it.
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
                if (v != 0xFF) gestures[f[1] - 0x35] = v;
                old(f, gestures[f[1] - 0x35]);
                break;
            case (byte) 0xA0: old(f, boxVersion[0], boxVersion[1]); break;
            case (byte) 0xA1: old(f, boxBattery); break;
            case (byte) 0xA2: old(f, 1); break; // date
            case (byte) 0xA3: old(f, 1); break; // weather
            case (byte) 0xA4: factoryReset(); old(f, 1); break;
            case (byte) 0xA5: old(f, v); break; // language
            case (byte) 0xAC: if (message(f, 4)) old(f, 1); break;
        }
    }

    /**
     * A write to the OTA service, once the link has confirmed it: data is the image, start [01 00
     * index size crc32] (both little-endian) begins one, end [02 00] checks its size and CRC32, both
     * answered [opcode 80 status] (0 passes) a moment later; exit [04 00 action] restarts the box
     * with the version the last passed image carries, unanswered.
     */
    private void otaReceive(BluetoothGatt g, BluetoothGattCallback to, BluetoothGattCharacteristic c, byte[] f) {
        if (c.getUuid().equals(DfuProcess.Companion.getUUID_BX_DATA())) {
            image.write(f, 0, f.length);
            return;
        }
        int status = 0;
        switch (f[0]) {
            case 0x01:
                image.reset();
                imageSize = ByteBuffer.wrap(f, 3, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                imageCrc = ByteBuffer.wrap(f, 7, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                break;
            case 0x02:
                CRC32 crc = new CRC32();
                crc.update(image.toByteArray());
                status = image.size() == imageSize && (int) crc.getValue() == imageCrc ? 0 : 1;
                if (status == 0) otaVersion = versionOf(image.toByteArray());
                break;
            case 0x04:
                int[] version = otaVersion;
                if (version != null) handler.post(() -> boxVersion = version);
                return;
        }
        byte[] reply = {f[0], (byte) 0x80, (byte) status};
        ota.schedule(() -> {
            if (!shadowOf(g).isConnected() || !Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                    c.getDescriptor(DfuProcess.Companion.getUUID_CLIENT_CHARACTERISTIC_CONFIG()).getValue())) return;
            c.setValue(reply);
            to.onCharacteristicChanged(g, c, reply);
        }, 50, TimeUnit.MILLISECONDS);
    }

    /** The version in a firmware image's header "IAUDIO BOX CODE MAJOR.MINOR", null without one. */
    private static int[] versionOf(byte[] image) {
        Matcher m = Pattern.compile("^IAUDIO BOX \\d+ (\\d+)\\.(\\d+)").matcher(new String(image, StandardCharsets.ISO_8859_1));
        return m.find() ? new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))} : null;
    }

    /** GET_HS_INFO's reply data; frame index = data index + 4. */
    private int[] info() {
        int[] d = new int[34];
        d[0] = bcd(earVersion[0]);
        d[1] = bcd(earVersion[1]);
        d[2] = leftBattery;
        d[3] = rightBattery;
        d[6] = eq;
        d[27] = bcd(boxVersion[0]);
        d[28] = bcd(boxVersion[1]);
        d[29] = boxBattery;
        d[30] = screensaverTime >> 8;
        d[31] = screensaverTime;
        d[32] = earbudsConnected ? 1 : 0;
        d[33] = eqOn ? 1 : 0;
        return d;
    }

    private int[] alarmList() {
        int[] d = new int[alarms.size() * 4];
        int i = 0;
        for (byte[] alarm : alarms.values()) {
            for (byte b : alarm) d[i++] = b;
        }
        return d;
    }

    /**
     * A dial comes in numbered frames (count and index, 3 bytes each, then DC and the data); the last
     * one is answered: 1 all came and the box shows it, 2 some are missing or the face is damaged.
     */
    private void dial(byte[] f) {
        int count = (f[3] & 0xFF) << 16 | (f[4] & 0xFF) << 8 | f[5] & 0xFF;
        int index = (f[6] & 0xFF) << 16 | (f[7] & 0xFF) << 8 | f[8] & 0xFF;
        if (index == 0) dial.reset();
        if (index == 0 && loseDialFrame) {
            loseDialFrame = false;
            dialFrames = 0;
            return;
        }
        dialFrames = index == 0 ? 1 : dialFrames + 1;
        dial.write(f, 10, f.length - 11);
        if (index != count - 1) return;
        String shown = dialFrames != count ? null
                : dialImage == 1 ? face(dial.toByteArray()) : "dial " + dialType + " (" + dial.size() + " bytes)";
        if (shown != null) shows = shown;
        reply(SET, 0x0B, shown != null ? 1 : 2);
    }

    /**
     * A face: "FACE", the CRC32 of all from byte 12 on, width and height, then from byte 12 where its
     * RGB565 background (low byte first) starts. Null when it is not one or its CRC does not match.
     */
    private static String face(byte[] d) {
        if (d.length < 32 || !"FACE".equals(new String(d, 0, 4, StandardCharsets.ISO_8859_1))) return null;
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        CRC32 crc = new CRC32();
        crc.update(d, 12, d.length - 12);
        int start = b.getInt(12);
        if ((int) crc.getValue() != b.getInt(4) || start + 2 > d.length) return null;
        int pixel = b.getShort(start) & 0xFFFF;
        return String.format("face %dx%d, first pixel #%02X%02X%02X", b.getShort(8), b.getShort(10),
                (pixel >> 11) << 3, (pixel >> 5 & 0x3F) << 2, (pixel & 0x1F) << 3);
    }

    /**
     * A message comes in one or more frames whose payload starts at start; the first payload begins
     * with the type, the name length and the content length (2 bytes). True once all of it came.
     */
    private boolean message(byte[] f, int start) {
        if (f[start - 1] == 0)
            messageLeft = 4 + (f[start + 1] & 0xFF) + ((f[start + 2] & 0xFF) << 8 | f[start + 3] & 0xFF);
        messageLeft -= f.length - 1 - start;
        return messageLeft <= 0;
    }

    private static int bcd(int value) {
        return value / 10 * 16 + value % 10;
    }

    private void reply(byte group, int sub, int... data) {
        send(new byte[]{(byte) 0xA8, group, (byte) sub}, data);
    }

    private void old(byte[] f, int... data) {
        send(new byte[]{f[0], f[1]}, data);
    }

    /** Head, length, data, checksum (the byte sum), notified while linked with notifications on. */
    private void send(byte[] head, int... data) {
        byte[] frame = Arrays.copyOf(head, head.length + data.length + 2);
        frame[head.length] = (byte) data.length;
        for (int i = 0; i < data.length; i++) frame[head.length + 1 + i] = (byte) data[i];
        for (int i = 0; i < frame.length - 1; i++) frame[frame.length - 1] += frame[i];
        BluetoothGatt link = gatt;
        BluetoothGattCallback to = app;
        BluetoothGattCharacteristic characteristic = notify;
        handler.post(() -> {
            if (link == null || !shadowOf(link).isConnected()
                    || !Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                    characteristic.getDescriptor(BleGattCallback.CCCD_UUID).getValue())) return;
            characteristic.setValue(frame);
            to.onCharacteristicChanged(link, characteristic, frame);
        });
    }
}
