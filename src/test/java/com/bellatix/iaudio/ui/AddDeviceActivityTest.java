/*
 * Walks the add-box flow: the main screen's add button asks for the scan permission and then for
 * Bluetooth, AddDeviceActivity lists the scanned box, its result goes back to MainActivity, and
 * the connection sync fills the main screen from the simulated box's state. `head` and `text` read
 * frame headers and view texts, and `helpRow` forces a layout pass so the last menu row is bound.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellatix.iaudio.MainActivity;
import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The add button, the scan list, and the box connected, synced and shown on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    @Test
    public void scannedBoxIsConnectedSyncedAndShown() throws Exception {
        Phone phone = Phone.start();
        // The box's EQ state and version are set before anything connects, so the values shown
        // after the sync come from them.
        phone.box.eq = 2;
        phone.box.eqOn = false;
        phone.box.boxVersion = new int[]{1, 5}; // the server's firmware: no update to offer
        MainActivity main = phone.main.get();

        // without the scan permission the add button asks for it; granted, with Bluetooth off, it
        // asks the system to turn Bluetooth on
        shadowOf(phone.app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        main.findViewById(R.id.add).performClick();
        // Tapping the explanation dialog's first button is what issues the permission request read
        // next.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(phone.app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reports as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // The result is delivered by hand, which runs the activity's granted path and, with
        // Bluetooth still off, its enable request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main.findViewById(R.id.add).performClick();
        // This intent is used both to launch AddDeviceActivity and as the request that
        // receiveResult matches later.
        Intent request = shadowOf(main).getNextStartedActivity();
        AddDeviceActivity add = phone.open(AddDeviceActivity.class, request).get();

        RecyclerView list = add.findViewById(R.id.add_device_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // pulling the list down rescans from an empty list
        SwipeRefreshLayout refresh = add.findViewById(R.id.add_device_refresh);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, running the rescan without a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        phone.idle();
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(add.isFinishing());
        // Hands the finished screen's result code and intent back to MainActivity as the system
        // would, which starts the connection and its progress dialog.
        shadowOf(main).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.activity_add_device_point_connecting), text(progress.findViewById(R.id.dialog_vp2_text)));

        // Six seconds of looper time cover connecting and syncing; await then polls until the help
        // row shows a version.
        phone.idleFor(6000);
        phone.await(() -> text(helpRow(main)).startsWith("V"));
        // the sync: GET_HS_INFO, then the box date (B0 04), then the box language (B0 05)
        assertArrayEquals(BTPUtil.GET_HS_INFO, phone.box.received.get(0));
        // Only the two header bytes of each frame are compared, not the date or language payload,
        // which depends on the clock and the locale.
        assertEquals("B0 04, B0 05", head(phone.box.received.get(1)) + ", " + head(phone.box.received.get(2)));
        assertFalse(progress.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.product).getVisibility());
        assertEquals("80%", text(main.findViewById(R.id.eq_l_desc)));
        assertEquals("70%", text(main.findViewById(R.id.eq_r_desc)));
        assertEquals("90%", text(main.findViewById(R.id.eq_box_desc)));
        assertEquals(main.getString(R.string.activity_main_switch_equalizer_status2), text(main.findViewById(R.id.switch_equalizer_mode_text)));
        assertFalse(((Switch) main.findViewById(R.id.switch_equalizer)).isChecked());
        // The box version {1, 5} shows as "V1.05", the second part written with two digits.
        assertEquals("V1.05", text(helpRow(main)));
    }

    private static String head(byte[] frame) {
        // %02X formats a Byte at its own width, so a negative byte such as 0xB0 prints as "B0",
        // not "FFFFFFB0".
        return String.format("%02X %02X", frame[1], frame[2]);
    }

    private static String text(View v) {
        // A null view, returned by helpRow when the row isn't bound yet, reads as empty, so await
        // keeps polling instead of throwing.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** The status text of the last menu row, Help, scrolled into view. */
    private static View helpRow(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.main_recycler);
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        // Measuring at the current size and laying out makes the RecyclerView bind the row
        // scrolled to; without this pass findViewHolderForAdapterPosition can return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(last);
        return holder == null ? null : holder.itemView.findViewById(R.id.item_main_text);
    }
}
