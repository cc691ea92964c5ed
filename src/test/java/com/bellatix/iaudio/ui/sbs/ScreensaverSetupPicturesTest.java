package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Screensaver setup's own pictures: camera, album and the app's files pick the picture the screen shows; the unlock switch shows the lock. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverSetupPicturesTest {

    private static void answer(ScreensaverSetupActivity screen, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Answers every permission of the last request at once, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The grant is also recorded in the application, so later permission checks pass without a
        // new request; calling onRequestPermissionsResult alone changes nothing there.
        if (allow) shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The picker the screen started for a result since the last look (a permission request starts one too). */
    private static Intent picker(ScreensaverSetupActivity screen) {
        ShadowActivity.IntentForResult started;
        // Drains every intent started since the last call, so an older one cannot pass for a new
        // picker. Gives null if none was the ImageGridActivity.
        while ((started = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            // Permission requests start intents too, so only an explicit intent naming the picker
            // class counts.
            if (started.intent.getComponent() != null
                    && ImageGridActivity.class.getName().equals(started.intent.getComponent().getClassName())) return started.intent;
        }
        return null;
    }

    @Test
    public void cameraAlbumAndFilesPickThePictureShown() throws Exception {
        Phone phone = Phone.connected();
        // The file goes where the app's own pictures are listed from. The app's-files dialog below
        // expects exactly this one item.
        File picture = new File(phone.app.getExternalFilesDir(null), "aiDial/mine.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40x40 PNG is enough: only its presence and a decodable file matter here.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the custom dial's edit button opens the screen on the picture choice
        Bundle bundle = new Bundle();
        bundle.putInt(ScreensaverSetupActivity.ss_action, ScreensaverSetupActivity.ss_value_actions[0]);
        bundle.putSerializable(ScreensaverSetupActivity.ss_info, new SbsScreensaverAdapter.DialInfo("1", "4027",
                "", "", "", "自定义", "Custom", "", "Your own picture", false));
        ScreensaverSetupActivity screen = phone.open(ScreensaverSetupActivity.class,
                new Intent().putExtra(ScreensaverSetupActivity.ss_bundle, bundle)).get();
        View select = screen.findViewById(R.id.sss_select_view), show = screen.findViewById(R.id.sss_show_view);

        // the album asks for the pictures and the camera first; denied, nothing opens
        screen.findViewById(R.id.sss_album_card).performClick();
        answer(screen, false);
        assertNull(picker(screen));
        // The first request was denied, so this second press asks again.
        screen.findViewById(R.id.sss_album_card).performClick();
        answer(screen, true);
        // The screen starts the picker only after the grant has been handled on the main looper.
        phone.idle();
        Intent album = picker(screen);
        // No EXTRA_TAKE means the picker opens on the album, not the camera.
        assertFalse(album.hasExtra(ImagePicker.EXTRA_TAKE));
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // RESULT_CODE_ITEMS with one ImageItem stands for the picker returning that file as the
        // choice.
        shadowOf(screen).receiveResult(album, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        phone.idleFor(100);
        assertTrue(show.isShown());
        assertFalse(select.isShown());

        // the unlock switch shows and hides the lock over it
        phone.tap(screen.findViewById(R.id.sss_show_unlock_switch));
        assertTrue(screen.findViewById(R.id.sss_show_img_lock).isShown());
        phone.tap(screen.findViewById(R.id.sss_show_unlock_switch));
        assertFalse(screen.findViewById(R.id.sss_show_img_lock).isShown());

        // back returns to the choice; the camera, now allowed, opens the picker on the camera
        screen.findViewById(R.id.toolbar_base_left).performClick();
        assertTrue(select.isShown());
        // The earlier grant was recorded in the application, so the camera opens without another
        // permission answer.
        screen.findViewById(R.id.sss_camera_card).performClick();
        // picker drains only what started since the album, so this intent is the camera's.
        assertTrue(picker(screen).getBooleanExtra(ImagePicker.EXTRA_TAKE, false));

        // the app's own pictures are listed; picking one shows it
        screen.findViewById(R.id.sss_sd_card).performClick();
        phone.idleFor(100);
        // The app's-files dialog only appears after idling, hence the wait before it is read.
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vi4_recycler);
        assertEquals(1, files.getAdapter().getItemCount());
        files.getChildAt(0).findViewById(R.id.item_sid3_item_view).performClick();
        assertTrue(show.isShown());
    }
}
