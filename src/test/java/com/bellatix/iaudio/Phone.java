package com.bellatix.iaudio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellatix.iaudio.host.Box;
import com.bellatix.iaudio.host.Server;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.utils.DSUtil;
import com.iflytek.cloud.SpeechRecognizer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app as the start runs it, for the job tests: the server and box stand-ins on, the statement
 * agreed, the Bluetooth and location permissions granted, MainActivity opened by the launcher intent.
 */
public final class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Box box;
    public final ActivityController<MainActivity> main;

    private Phone(String boxCode) throws Exception {
        Server.start();
        box = Box.install(boxCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        DSUtil.setStatement(true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
    }

    /** The app started, no box added. */
    public static Phone start() throws Exception {
        return new Phone("4028");
    }

    /** The app started and the box added as the add-device screen hands it back, connected and synced. */
    public static Phone connected(String boxCode) throws Exception {
        Phone phone = new Phone(boxCode);
        phone.main.get().onActivityResult(BaseActivity.resultMacRequestCode, Activity.RESULT_OK,
                new Intent().putExtra(BaseActivity.resultMacKey, phone.box.mac));
        phone.idleFor(6000);
        return phone;
    }

    public static Phone connected() throws Exception {
        return connected("4028");
    }

    /** Opens a screen of the app as its caller would, with the given intent. */
    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup();
        idle();
        return controller;
    }

    public <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Opens the screen that `from` started last, with the intent it started it with. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Presses the main menu's row with that title and opens the screen it starts. */
    public <T extends Activity> ActivityController<T> menu(int title) throws ClassNotFoundException {
        MainAdapter rows = (MainAdapter) ((RecyclerView) main.get().findViewById(R.id.main_recycler)).getAdapter();
        for (int i = 0; i < rows.getData().size(); i++) {
            if (rows.getData().get(i).title == title) main.get().onItemClick(rows, null, i);
        }
        return follow(main.get());
    }

    /** The texts of the shown text views in `view`, in the order of the view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Pulls a list down in its SwipeRefreshLayout as a finger does, to refresh it. */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        // The layout refreshes at the end of its spinner's animation, which runs only on a drawn
        // screen: end it.
        Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        end.setAccessible(true);
        ((Animation.AnimationListener) end.get(layout)).onAnimationEnd(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Taps the view as a finger does: down and up on it, so it is pressed while it clicks (views
     * that act only on a pressed click, such as the app's checkboxes, ignore a bare performClick).
     */
    public void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /**
     * With the microphone allowed, taps the voice button while nothing is heard, then again while
     * the user says words.
     */
    public void dictateAfterSilence(View voice, String words) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.clearProperty(SpeechRecognizer.SPEECH_TEXT_PROPERTY);
        voice.performClick();
        idle();
        System.setProperty(SpeechRecognizer.SPEECH_TEXT_PROPERTY, words);
        voice.performClick();
    }

    /**
     * The user granted the app notification access (the secure setting the system keeps it in) and
     * turned the box's notification switch on; the system runs the app's listener.
     */
    public NotificationService listen() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        DSUtil.setBoxNotifySwitch(true);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    /** A notification of the app pkg as the system hands it to the listener's onNotificationPosted. */
    public StatusBarNotification notification(String pkg, String title, String text) {
        return notification(app, pkg, title, text);
    }

    public static StatusBarNotification notification(Context app, String pkg, String title, String text) {
        Notification n = new Notification.Builder(app, pkg).setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, n, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    /** The frames the box received from index from on, each as the text of its bytes. */
    public List<String> received(int from) {
        List<byte[]> frames = new ArrayList<>(box.received);
        return text(frames.subList(from, frames.size()));
    }

    /** Waits (as await) for count frames from index from on, then returns what the box received from there. */
    public List<String> received(int from, int count) throws InterruptedException {
        await(() -> box.received.size() >= from + count);
        return received(from);
    }

    /** Frames as the text of their bytes, to compare with what the box received. */
    public static List<String> text(List<byte[]> frames) {
        List<String> text = new ArrayList<>();
        for (byte[] frame : frames) text.add(Arrays.toString(frame));
        return text;
    }

    private static final String[] CALL_STATES = {TelephonyManager.EXTRA_STATE_IDLE,
            TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK};

    /** The phone's call state changes (TelephonyManager.CALL_STATE_*), broadcast as the system does. */
    public static void call(Context app, int state, String number) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state, number);
        deliver(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, CALL_STATES[state])
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    /** As the system delivers to a receiver of the manifest: a new instance for each broadcast. */
    public static void deliver(Context app, Intent intent) {
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                ((BroadcastReceiver) Class.forName(info.activityInfo.name).getConstructor().newInstance())
                        .onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A GSM SMS-DELIVER PDU from the number, its text in UCS-2. */
    public static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0); // no service centre
        out.write(0x04); // SMS-DELIVER, no more messages
        out.write(from.length());
        out.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        out.write(0); // protocol
        out.write(0x08); // UCS-2
        out.writeBytes(new byte[]{0x62, 0x21, 0x31, 0x21, 0x43, 0x65, 0x00}); // sent 2026-12-13 12:34:56
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.writeBytes(body);
        return out.toByteArray();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (real time, at most 5 s) for work on other threads, such as the server's replies. */
    public void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
