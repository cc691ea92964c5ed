/*
 * Drives TestActivity, the protocol test screen, against a connected box. openAs long-presses the
 * product picture on the main screen, opens the activity that the press started, and picks a model
 * row in the dialog that screen shows; that choice decides which button list and frames apply.
 * Each check presses a button row by its adapter position and drains the looper. It then compares
 * the last frame the box received with a BTPUtil constant, and reads the screen's log adapter for
 * the matching send and receive lines.
 */
package com.bellatix.iaudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The protocol test screen sends each button's frame and logs what went and came back. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void buttonsSendFramesAndLogShowsThem() throws Exception {
        Phone phone = Phone.connected();
        TestActivity test = openAs(phone, 1); // T802
        // This holds the adapter's live data list. It is fetched again after the second screen
        // opens, because that screen has its own adapter.
        List<String> log = ((TestActivity.LogAdapter) ((RecyclerView) test.findViewById(R.id.test_log_recycler)).getAdapter()).getData();

        // The row position comes from the label's index in the T802 list, so rows must follow that
        // list's order.
        press(test, R.id.test_btn_recycler, protocolIndex("获取左耳电量"));
        phone.idle();
        assertArrayEquals(BTPUtil.GET_HS_ELECTRIC_QUANTITY_LEFT2, last(phone));
        // Log lines are upper-case hex bytes separated by spaces, prefixed with send: or receive:.
        // Passing log.toString() as the message prints the whole log when the check fails.
        assertTrue(log.toString(), log.contains("send: AA A0 01 01 01 4D"));
        assertTrue(log.toString(), log.contains("receive: A8 A0 01 01 50 9A")); // the left earbud's 80 %

        // find: the dialog's third button finds the right earbud
        press(test, R.id.test_btn_recycler, protocolIndex("查找耳机"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn3).performClick();
        phone.idle();
        assertArrayEquals(BTPUtil.SET_HS_FIND2(1), last(phone));
        assertTrue(phone.box.finding[1]);

        // the S20 model sends the old frames
        test.finish();
        // Model row 0 opens a new screen through the main picture again, with its own log and the
        // S20 buttons.
        test = openAs(phone, 0);
        press(test, R.id.test_btn_recycler, TestActivity.protocols_S20.indexOf("获取仓版本"));
        phone.idle();
        assertArrayEquals(BTPUtil.GET_BOX_VERSION, last(phone));
        log = ((TestActivity.LogAdapter) ((RecyclerView) test.findViewById(R.id.test_log_recycler)).getAdapter()).getData();
        // The reply must be logged directly after its send line, not merely somewhere in the log.
        assertEquals("receive: AA A0 02 01 02 4F", log.get(log.indexOf("send: AA A0 01 00 4B") + 1));
    }

    /** Long-presses the box picture and picks the model in the dialog the test screen opens with. */
    private static TestActivity openAs(Phone phone, int model) throws Exception {
        phone.main.get().findViewById(R.id.product).performLongClick();
        TestActivity test = phone.<TestActivity>follow(phone.main.get()).get();
        Dialog models = ShadowDialog.getLatestDialog();
        // The model dialog is the latest one after follow has set the screen up. Its rows are
        // pressed by adapter position, so model is a row index.
        press(models.findViewById(R.id.dialog_vi3_recycler), model);
        phone.idle();
        return test;
    }

    private static int protocolIndex(String name) {
        return TestActivity.protocols_T802.indexOf(name);
    }

    private static void press(Activity screen, int list, int position) {
        press(screen.findViewById(list), position);
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so position
     * must be a visible row.
     */
    private static void press(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * This reads the newest frame the box recorded. It matches the press under test only if
     * nothing else was sent after it.
     */
    private static byte[] last(Phone phone) {
        return phone.box.received.get(phone.box.received.size() - 1);
    }
}
