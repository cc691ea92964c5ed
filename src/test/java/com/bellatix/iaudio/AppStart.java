package com.bellatix.iaudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import com.bellatix.iaudio.host.Box;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.host.Server;
import com.bellatix.iaudio.host.Telecom;
import com.bellatix.iaudio.host.Transcriber;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Deque;

/**
 * The start: runs the app in Robolectric, its host, as a phone would — SlaApplication from the
 * manifest, MainActivity by the launcher intent — with the stand-ins switched on: the app server
 * ({@link Server}, which the setting iaudio.server points at), the transcription service
 * ({@link Transcriber}), the box ({@link Box}, box code from the property {@code box}, with the
 * phone's BLE, location and Bluetooth, and its bond) and the phone's telecom service
 * ({@link Telecom}). It then performs the steps of the system property {@code steps} (separated by
 * ';'; the README lists them) and after each step prints the visible texts of the current screen
 * (and of an open dialog, and a new toast), the frames the box got, what its screen shows after a
 * dial push and what was done with a call, and writes a PNG screenshot to target/start/; once no
 * screen of the app is left, it says that the app closed and ends.
 * <p>
 * Not a test: surefire does not run it; the README's start command does, through {@link #main}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = {Telecom.class, Box.Bond.class})
public class AppStart {
    private final Deque<Screen> screens = new ArrayDeque<>();
    private Application app;
    private Box box;
    private int shot;
    private Toast lastToast;
    private Intent outside;
    private NotificationService listener;
    private int framesShown;
    private int callsShown;
    private String boxShows = "";
    /** What happened outside the screens during a step, printed with it. */
    private final List<String> notes = new ArrayList<>();

    /** An open screen and the intent that started it (to hand its result back). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    public static void main(String[] args) throws Exception {
        // before the app reads its server setting
        System.out.println("server stand-in: " + Server.start());
        System.out.println("transcription stand-in: " + Transcriber.start());
        // Runs the class under RobolectricTestRunner, so its @Config and @GraphicsMode apply; the
        // exit status is 1 when the run fails.
        org.junit.runner.Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File[] old = new File("target/start").listFiles();
        // Screenshots of an earlier run go first, so target/start holds only this run's, numbered
        // from 00; listFiles gives null while the directory does not exist.
        for (File png : old == null ? new File[0] : old) png.delete();
        // Box code 4028 when the property box is not set.
        box = Box.install(System.getProperty("box", "4028"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        show("start");
        // With no steps property, split gives one empty step, which the blank check skips.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            perform(step.strip());
            // Checked before show, which reads the top screen and fails on an empty stack.
            if (screens.isEmpty()) {
                System.out.println("== " + step.strip() + " -> no screen of the app is left: the app closed");
                return;
            }
            show(step.strip());
        }
    }

    private void perform(String step) throws Exception {
        // Only the first ':' splits: "box:eq:3:on" gives verb box and arg eq:3:on.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            // tap:ID presses the clickable view holding ID, tap:ID>N the N-th clickable inside ID,
            // tap:>N the N-th clickable on what shows. From and to are both 0.5, so the finger
            // does not move.
            case "tap": touch(arg.contains(">") ? inside(arg.startsWith(">") ? screen() : find(arg.substring(0, arg.indexOf('>'))),
                    Integer.parseInt(arg.substring(arg.indexOf('>') + 1))) : clickable(find(arg)), 0.5f, 0.5f); break;
            // drag:ID=F slides from the middle to fraction F of the width.
            case "drag": touch(find(arg.substring(0, arg.indexOf('='))), 0.5f, Float.parseFloat(arg.substring(arg.indexOf('=') + 1))); break;
            // The wait lets a wheel settle after the finger lifts.
            case "dragv": dragDown(find(arg.substring(0, arg.indexOf('='))), Float.parseFloat(arg.substring(arg.indexOf('=') + 1)));
                waitFor(1000); break;
            case "brand": ShadowBuild.setBrand(arg); ShadowBuild.setManufacturer(arg); break;
            // With a '/', the component is registered so its intents resolve; otherwise arg is an
            // action that a system activity now answers.
            case "screen": if (arg.contains("/")) shadowOf(app.getPackageManager()).addActivityIfNotPresent(ComponentName.unflattenFromString(arg));
                else { ResolveInfo info = new ResolveInfo(); info.activityInfo = new ActivityInfo(); info.activityInfo.packageName = "android";
                    info.activityInfo.name = arg; shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(arg), info); } break;
            case "long": clickable(find(arg)).performLongClick(); break;
            case "type": ((EditText) find(arg.substring(0, arg.indexOf('='))))
                    .setText(arg.substring(arg.indexOf('=') + 1)); break;
            case "back": back(); break;
            case "wait": waitFor(Long.parseLong(arg)); break;
            case "open": open(new Intent(app, screenClass(arg))); break;
            case "allow": case "deny": answerPermissions("allow".equals(verb)); break;
            case "box": boxStep(arg.split(":")); break;
            case "tab": { TabLayout tabs = (TabLayout) find(arg.substring(0, arg.indexOf('=')));
                tabs.selectTab(tabs.getTabAt(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)))); break; }
            case "pull": Phone.pull((SwipeRefreshLayout) find(arg)); break;
            // A large distance, to reach the end of the view.
            case "scroll": find(arg).scrollBy(0, 100000); break;
            case "location": location(arg); break;
            case "listener": Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    new ComponentName(app, NotificationService.class).flattenToString());
                listener(); break;
            case "notify": listener().onNotificationPosted(Phone.notification(app, arg.substring(0, arg.indexOf('=')),
                    arg.substring(arg.indexOf('=') + 1).split("\\|")[0], arg.substring(arg.indexOf('=') + 1).split("\\|")[1])); break;
            // Indexes 0, 1 and 2 follow TelephonyManager's CALL_STATE_IDLE, RINGING and OFFHOOK;
            // an unknown state gives -1.
            case "call": Phone.call(app, List.of("idle", "ringing", "offhook").indexOf(arg.split(":")[0]), arg.split(":")[1]); break;
            // One 3GPP PDU, built from the parts before and after '='.
            case "sms": Phone.deliver(app, new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")
                    .putExtra("pdus", new byte[][]{Phone.pdu(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1))})); break;
            case "locale": Locale.setDefault(Locale.forLanguageTag(arg));
                app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED)); break;
            case "time": app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED)); break;
            case "zone": TimeZone.setDefault(TimeZone.getTimeZone(arg));
                app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED)); break;
            case "return": systemScreenReturns(); break;
            // Sets a system property, for code that reads it later in the run.
            case "set": System.setProperty(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
        // Every step ends with posted work run and new screens opened, so show sees its result.
        settle();
    }

    /** What the box does by itself: drop, bond, unbond, eq:MODE:ON, find:left|right:on|off, call[-old]:answer|reject, earbuds:in|out, lose-dial-frame, battery:N, dial-push:on|off. */
    private void boxStep(String[] a) {
        switch (a[0]) {
            case "drop": box.drop(); break;
            case "bond": case "unbond": box.bond("bond".equals(a[0])); break;
            // eq:MODE:1 and eq:MODE:on both switch on; anything else switches off.
            case "eq": box.changeEq(Integer.parseInt(a[1]), "1".equals(a[2]) || "on".equals(a[2])); break;
            // Any side but right is left.
            case "find": box.find("right".equals(a[1]), "on".equals(a[2])); break;
            case "call": box.answerCall("answer".equals(a[1])); break;
            case "call-old": box.answerCallOld("answer".equals(a[1])); break;
            case "earbuds": box.earbudsConnected = "in".equals(a[1]); break;
            case "lose-dial-frame": box.loseDialFrame = true; break;
            case "battery": box.boxBattery = Integer.parseInt(a[1]); break;
            case "dial-push": box.dialPush = "on".equals(a[1]); break;
            default: throw new IllegalArgumentException("unknown box step: " + String.join(":", a));
        }
    }

    /**
     * Robolectric's clock moves on, a display frame each 100 ms (a wheel settles); work on other
     * threads (HTTP replies, the OTA transfer) gets a fifth of that in real time.
     */
    private void waitFor(long ms) throws InterruptedException {
        // With ms 250 the clock idles 100, 100 and 50 ms, with 60 ms of real sleep.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            // After each slice, so that scrolling views move on with the clock.
            frame(screen());
            Thread.sleep(20);
        }
    }

    /** A screen by its class name: in com.bellatix.iaudio.ui (sbs.X: in ui.sbs), or its full name. */
    private static Class<?> screenClass(String name) throws ClassNotFoundException {
        try {
            // The short name first, so "sbs.X" becomes com.bellatix.iaudio.ui.sbs.X.
            return Class.forName("com.bellatix.iaudio.ui." + name);
        } catch (ClassNotFoundException notThere) {
            return Class.forName(name);
        }
    }

    /** A finger down the view from its middle to the given fraction of its height, as to turn a wheel. */
    private static void dragDown(View v, float to) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        for (int i = 1; i <= 5; i++) {
            // Height 400, to 0.9: the finger moves from y 200 to 360 in five moves of 32 px, 40 ms
            // apart, and lifts at 240 ms.
            float y = v.getHeight() / 2f + (to - 0.5f) * v.getHeight() * i / 5;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, v.getHeight() * to, 0));
    }

    /** A display frame: views that scroll by themselves (a wheel settling) move on. */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The app's notification listener, run as the system runs it once access is granted. */
    private NotificationService listener() {
        // Created and started once, then reused, so every step talks to the same instance.
        if (listener == null) listener = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        return listener;
    }

    /** A finger down and up on the view, from its middle to the given fraction of its width. */
    private static void touch(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * from, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth() * to, y, 0));
        // The whole touch takes 100 ms of event time; with from equal to to it is a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.getWidth() * to, y, 0));
    }

    /** The phone's last known place ("LAT,LON"), or none. */
    private void location(String arg) {
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // Both providers get the same place; "none" gives null for both.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location place = null;
            if (!"none".equals(arg)) {
                place = new Location(provider);
                place.setLatitude(Double.parseDouble(arg.split(",")[0]));
                place.setLongitude(Double.parseDouble(arg.split(",")[1]));
                place.setTime(System.currentTimeMillis());
            }
            shadowOf(locationManager).setLastKnownLocation(provider, place);
        }
    }

    /** The system screen last started (settings, Bluetooth on, ...) closes and hands its result back. */
    private void systemScreenReturns() {
        // The adapter is switched on before the result arrives, so the screen finds Bluetooth on
        // when it checks.
        if (outside != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(outside.getAction())) {
            BluetoothAdapter.getDefaultAdapter().enable();
        }
        try {
            shadowOf(top()).receiveResult(outside, Activity.RESULT_OK, null);
        } catch (RuntimeException notForResult) {
            // started without a result request
        }
        // Focus comes back as when a system screen closes.
        top().onWindowFocusChanged(true);
        // Cleared, so a second return does not hand the same result back.
        outside = null;
    }

    /** Runs posted work and opens the app's screens that were started meanwhile. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // replies of the server stand-in come back on OkHttp's threads, in real time
        Thread.sleep(300);
        // A second pass runs what the replies posted during the wait.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        int opened = 0;
        // Every start since the last step is drained here, in order.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent with no component counts as started outside the app.
            String name = started.getComponent() != null ? started.getComponent().getClassName() : null;
            if (name != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                // a screen that keeps starting itself again (a scan of the same frame) is opened a few times only
                if (++opened > 3 && name.equals(top().getClass().getName())) {
                    notes.add("(not opened again: " + name + ")");
                    continue;
                }
                open(started);
            } else {
                notes.add("(started outside the app: " + started + ")");
                // Only the last outside start is kept for the return step.
                outside = started;
            }
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            // Other started services are drained and dropped.
            if (NotificationService.class.getName().equals(service.getComponent().getClassName())) listener();
        }
        // Loops, because the screen below may finish too once it has its result.
        while (!screens.isEmpty() && top().isFinishing()) {
            Screen done = screens.pop();
            ShadowActivity finished = shadowOf(done.controller.get());
            done.controller.pause().stop().destroy();
            if (!screens.isEmpty()) {
                // Restarted before it gets the result and resumed after, the order Android keeps
                // around onActivityResult.
                screens.peek().controller.restart();
                try {
                    shadowOf(top()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a result request
                }
                screens.peek().controller.resume();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The screen below is paused and stopped first, as when a new activity covers it.
        if (!screens.isEmpty()) screens.peek().controller.pause().stop();
        // setup runs the new screen through create, start and resume.
        screens.push(new Screen(Robolectric.buildActivity(c, intent).setup(), intent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity top() {
        // Throws a NullPointerException when no screen is left.
        return screens.peek().controller.get();
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An open dialog takes the back press before the screen.
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else top().onBackPressed();
    }

    private void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Granted before the result goes out, so a permission check in the screen's answer sees
        // the grant.
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        // as the system answers: the screen's request ends, so that it can ask again
        shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** A view by its id name (ID#N: the N-th of that id, as in a list), in an open dialog first, then in the current screen. */
    private View find(String idName) {
        // "row#2" is the third view with id row; no '#' means the first.
        int n = idName.contains("#") ? Integer.parseInt(idName.substring(idName.indexOf('#') + 1)) : 0;
        idName = idName.contains("#") ? idName.substring(0, idName.indexOf('#')) : idName;
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // getIdentifier gives 0 for a name the app does not define.
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), id, found);
        // The screen is searched only when an open dialog has no such view.
        if (found.isEmpty()) collect(top().getWindow().getDecorView(), id, found);
        // a row below the fold: scroll the screen's lists down until it is laid out
        for (int i = 0; i < 30 && found.size() <= n; i++) {
            List<View> lists = new ArrayList<>();
            collectLists(top().getWindow().getDecorView(), lists);
            boolean moved = false;
            for (View list : lists) {
                if (list.canScrollVertically(1)) {
                    // Each round moves every scrollable list by half its height, 30 rounds at
                    // most.
                    list.scrollBy(0, list.getHeight() / 2);
                    moved = true;
                }
            }
            // Stops once no list can go further down.
            if (!moved) break;
            shadowOf(Looper.getMainLooper()).idle();
            found.clear();
            collect(top().getWindow().getDecorView(), id, found);
        }
        if (found.size() <= n) throw new IllegalArgumentException("no view " + idName + "#" + n + " on " + top().getClass().getSimpleName());
        return found.get(n);
    }

    private static void collect(View v, int id, List<View> found) {
        // A hidden view hides its whole subtree.
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private static void collectLists(View v, List<View> lists) {
        if (v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView) lists.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), lists);
        }
    }

    /** What shows: an open dialog, else the current screen. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The N-th clickable view inside v (a picture in a list row built in code, with no id). */
    private static View inside(View v, int n) {
        List<View> clickables = new ArrayList<>();
        collectClickables(v, clickables);
        // Throws when v holds n or fewer clickable views.
        return clickables.get(n);
    }

    private static void collectClickables(View v, List<View> clickables) {
        if (v.isShown() && v.isClickable()) clickables.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectClickables(((ViewGroup) v).getChildAt(i), clickables);
        }
    }

    /** What a finger on the view presses: the view, or its nearest clickable parent (a list row). */
    private static View clickable(View v) {
        while (!v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private void show(String step) throws Exception {
        System.out.println("== " + step + " -> " + top().getClass().getSimpleName());
        for (String note : notes) System.out.println("  " + note);
        notes.clear();
        View screen = top().getWindow().getDecorView();
        print(screen, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("  [dialog]");
            print(dialogView, "    ");
        }
        // framesShown marks how far box.received is printed, so each frame shows once.
        for (; framesShown < box.received.size(); framesShown++) {
            byte[] frame = box.received.get(framesShown);
            StringBuilder hex = new StringBuilder();
            // A 30-byte frame prints its first 24 bytes, then "... (30 bytes)".
            for (int i = 0; i < Math.min(frame.length, 24); i++) hex.append(String.format("%02X ", frame[i]));
            System.out.println("  [box got] " + hex.toString().trim() + (frame.length > 24 ? " ... (" + frame.length + " bytes)" : ""));
        }
        // Printed only when it changed since the last step.
        if (!box.shows.equals(boxShows)) System.out.println("  [box shows] " + (boxShows = box.shows));
        for (; callsShown < Telecom.done.size(); callsShown++) System.out.println("  [phone] call: " + Telecom.done.get(callsShown));
        Toast toast = ShadowToast.getLatestToast();
        // Identity check: a toast is printed once, after the step that showed it.
        if (toast != null && toast != lastToast) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        File dir = new File("target/start");
        dir.mkdirs();
        // Shot 3 of step tap:ok gives 03-tap_ok.png; characters other than letters, digits, '_',
        // '.' and '-' become '_'.
        File png = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_.-]", "_")));
        // At least 1 by 1, since createBitmap rejects a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialogView != null && dialogView.getWidth() > 0) {
            // The dialog goes on the dimmed screen, centered, as a phone draws it.
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot " + png + ")");
    }

    private static void print(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        } else if (v instanceof WebView) {
            // A WebView prints the URL it last loaded.
            System.out.println(indent + "[web " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
