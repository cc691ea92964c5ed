package com.bellatix.iaudio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bellatix.iaudio.host.Box;
import com.bellatix.iaudio.host.Server;
import com.bellatix.iaudio.utils.DSUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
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
