package com.bellatix.iaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.host.Box;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The toolbar's right button unpairs a bonded box (a long press in its dialog) and disconnects one that is not bonded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Box.Bond.class)
public class DisconnectTest {

    @Test
    public void rightButtonOffersUnpairWhenBondedElseDisconnects() throws Exception {
        Phone phone = Phone.connected();
        MainActivity main = phone.main.get();
        View right = main.findViewById(R.id.toolbar_base_right);

        // bonded: the unbound dialog, whose button leads to the system's Bluetooth list
        phone.box.bond(true);
        phone.idleFor(6000);
        right.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vu_to_system_bt_list).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(phone.box.mac, DSUtil.getBoxMac());

        // a long press on that button removes the bond: the phone reports it, the box is forgotten
        right.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vu_to_system_bt_list).performLongClick();
        phone.idleFor(300);
        assertEquals(BluetoothDevice.BOND_NONE, phone.box.device.getBondState());
        assertEquals("", DSUtil.getBoxMac());
        assertEquals(View.VISIBLE, main.findViewById(R.id.add).getVisibility());

        // added again, not bonded: confirmed, the box is disconnected and forgotten
        main.onActivityResult(BaseActivity.resultMacRequestCode, Activity.RESULT_OK,
                new Intent().putExtra(BaseActivity.resultMacKey, phone.box.mac));
        phone.idleFor(6000);
        right.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.activity_main_dialog_disconnect_device_title),
                ((TextView) confirm.findViewById(R.id.dialog_va_title)).getText().toString());
        confirm.findViewById(R.id.dialog_va_btn1).performClick();
        phone.idleFor(300);
        assertFalse(SlaApplication.slaApplication.isConnectState());
        assertEquals("", DSUtil.getBoxMac());
        assertEquals(View.VISIBLE, main.findViewById(R.id.add).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.product).getVisibility());
        assertEquals(View.GONE, right.getVisibility());
        assertEquals("--%", ((TextView) main.findViewById(R.id.eq_l_desc)).getText().toString());
    }
}
