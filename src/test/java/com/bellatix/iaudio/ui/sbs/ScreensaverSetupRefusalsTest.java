package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.host.Server;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Screensaver setup's push answers: a box with a low battery or without dial pushes refuses, and the screen can
 * push again; a push with a frame lost fails; back during a push asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverSetupRefusalsTest {

    /** The Ocean dial's screen, as a dial of the list opens it, and its push pressed. */
    private static ActivityController<ScreensaverSetupActivity> push(Phone phone) throws Exception {
        String dir = Server.start() + "/iAudio/admin/uploadfile/dial/";
        Bundle bundle = new Bundle();
        bundle.putInt(ScreensaverSetupActivity.ss_action, ScreensaverSetupActivity.ss_value_actions[1]);
        bundle.putSerializable(ScreensaverSetupActivity.ss_info, new SbsScreensaverAdapter.DialInfo("2", "4027",
                dir + "ocean.png", dir + "ocean-lock.png", dir + "dial_2.bin", "海洋", "Ocean", "蓝色渐变", "A blue gradient", false));
        ActivityController<ScreensaverSetupActivity> screen = phone.open(ScreensaverSetupActivity.class,
                new Intent().putExtra(ScreensaverSetupActivity.ss_bundle, bundle));
        screen.get().findViewById(R.id.sss_show_push).performClick();
        return screen;
    }

    private static void awaitToast(Phone phone, int text) throws InterruptedException {
        String expected = phone.app.getString(text);
        phone.await(() -> {
            phone.idleFor(100);
            return expected.equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static int dialFrames(Phone phone) {
        int n = 0;
        // Counts the B0 0B data frames the box has received so far.
        for (byte[] f : phone.box.received) if (f[1] == (byte) 0xB0 && f[2] == 0x0B) n++;
        return n;
    }

    @Test
    public void refusedPushesCloseTheirProgressAndBackDuringAPushAsksFirst() throws Exception {
        Phone phone = Phone.connected();
        // a frame lost on the way: the box's answer says some are missing, the dialog says it failed
        phone.box.loseDialFrame = true;
        ActivityController<ScreensaverSetupActivity> failed = push(phone);
        String failText = phone.app.getString(R.string.activity_screensaver_setup_push_dial_fail);
        phone.await(() -> {
            phone.idleFor(100);
            return Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(failText);
        });
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(failText));
        // A failed push leaves the screen open, so the user can try again.
        assertFalse(failed.get().isFinishing());
        // Destroyed so that each case below opens its own screen and dialog.
        failed.pause().stop().destroy();
        // Taken after the failed push, so the refusals below can be shown to send no data frames
        // at all.
        int framesSent = dialFrames(phone);

        // 5 is under the box's limit of 10, so the push request is answered 1.
        phone.box.boxBattery = 5;
        ActivityController<ScreensaverSetupActivity> low = push(phone);
        awaitToast(phone, R.string.toast_point_device_low_battery);
        // A refusal must also close the progress dialog, not leave it spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        low.pause().stop().destroy();

        phone.box.boxBattery = 90;
        // With pushes off the box answers 2 before it looks at the battery, which is 90 again here
        // anyway.
        phone.box.dialPush = false;
        ActivityController<ScreensaverSetupActivity> refused = push(phone);
        awaitToast(phone, R.string.activity_screensaver_setup_nonsupport_push);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused push must not send any dial data.
        assertEquals(framesSent, dialFrames(phone));
        // the box takes pushes again: the same screen's push goes through
        phone.box.dialPush = true;
        // The refusal left the screen usable: the same button pushes again.
        refused.get().findViewById(R.id.sss_show_push).performClick();
        awaitToast(phone, R.string.activity_screensaver_setup_push_dial_success);
        refused.pause().stop().destroy();

        // back once during a push only warns; back again leaves
        ScreensaverSetupActivity screen = push(phone).get();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(screen.getString(R.string.activity_screensave_setu_back_point), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The second press is sent in full, down then up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
