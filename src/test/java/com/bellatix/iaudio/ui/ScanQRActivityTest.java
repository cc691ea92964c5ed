/*
 * Walks the QR scan path from the main screen's scan button. A dialog explains the camera
 * permission, which is then requested and granted. The scan screen reads a QR image written to a
 * temp file, stores the box's MAC and hands its result back to the main screen, which then
 * connects to the box. A second scan of text with no MAC must toast, restart the scan screen and
 * keep the stored MAC. Native graphics mode lets the Bitmap built from the QR matrix hold real
 * pixels when it is written as a PNG.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.bellatix.iaudio.MainActivity;
import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The scan button, the camera permission, the box's QR code read, stored and connected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRActivityTest {

    @Test
    public void scannedMacIsStoredAndConnectedInvalidCodeIsRefused() throws Exception {
        Phone phone = Phone.start();
        MainActivity main = phone.main.get();
        // the code starts with the MAC: its first 17 characters are read, in capitals
        camera(phone.box.mac.toLowerCase() + ";" + phone.box.device.getName());

        // the camera is not allowed yet: the dialog tells why, then the system asks
        main.findViewById(R.id.toolbar_base_left).performClick();
        // The explanation dialog appears before any system request; its first button goes on to
        // the request.
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.permiss_activity_base_text), ((TextView) why.findViewById(R.id.dialog_va_text)).getText().toString());
        why.findViewById(R.id.dialog_va_btn1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // The grant is recorded on the shadow app so later permission checks pass, and then the
        // callback is called by hand, since the test drives it.
        shadowOf(phone.app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        Intent request = shadowOf(main).getNextStartedActivity();
        // The scan screen is built from the intent the main screen started, so its result can be
        // matched back to that same request.
        ScanQRActivity scan = phone.open(ScanQRActivity.class, request).get();
        assertTrue(scan.isFinishing());
        assertEquals(phone.box.mac, DSUtil.getBoxMac());
        // The scan screen's result code and intent are passed to the main screen by hand, under
        // the original request.
        shadowOf(main).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Six seconds of idle time let the connection finish; after that the product view shows
        // and the box has received a GET_HS_INFO frame.
        phone.idleFor(6000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.product).getVisibility());
        assertTrue(phone.box.received.stream().anyMatch(f -> Arrays.equals(BTPUtil.GET_HS_INFO, f)));

        // a code that holds no MAC: the toast, the screen scans again, the stored box stays
        camera("iAudio");
        // The image path now points at the new code, so this fresh scan screen reads "iAudio".
        scan = phone.open(ScanQRActivity.class).get();
        assertEquals(scan.getString(R.string.activity_qr_mac_is_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(ScanQRActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
        // The stored MAC is still the first box's, so an invalid code does not overwrite it.
        assertEquals(phone.box.mac, DSUtil.getBoxMac());
    }

    /** What the stand-in camera sees: a QR code of text, as a PNG file. */
    private static void camera(String text) throws Exception {
        // Encodes the text as a 200 by 200 matrix, one cell for each pixel of the image.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        // Pixels are laid out row by row, so index i is column i % 200 of row i / 200; for
        // example, i = 401 is column 1 of row 2. Set cells become opaque black and the others
        // opaque white.
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        File png = File.createTempFile("camera", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image reaches the scan screen only through this system property, so camera must be
        // called before the scan screen opens.
        System.setProperty("iaudio.camera.image", png.getPath());
    }
}
