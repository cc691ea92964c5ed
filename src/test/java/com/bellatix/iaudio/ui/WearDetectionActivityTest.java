/*
 * Steps through wear detection, with the box's earbudsConnected flag deciding whether the check
 * fails or passes. Each start or rerun sends SET_HS_WD(0), read by index from the box's received
 * list. The progress view is up midway through the 5 s check and gone after it, and then the two
 * statuses and the bottom button's text show the result. The same button reruns the check after a
 * failure and finishes the activity after a pass.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wear detection: start asks the box, the 5 s check shows its 0x18 answer; a failed check can be rerun, a passed one completes. */
@RunWith(RobolectricTestRunner.class)
public class WearDetectionActivityTest {

    @Test
    public void checksFitFromBoxAndReruns() throws Exception {
        Phone phone = Phone.connected();
        phone.box.earbudsConnected = false;
        WearDetectionActivity wear = phone.open(WearDetectionActivity.class).get();
        // Counts the frames sent while opening the screen, so the start frame is at index sent and
        // the rerun's frame at sent + 1.
        int sent = phone.box.received.size();
        phone.tap(wear.findViewById(R.id.wd_point_btn_start));
        assertArrayEquals(BTPUtil.SET_HS_WD(0), phone.box.received.get(sent));
        // At 2500 ms the check is still running; after 2600 ms more, 5100 ms in all, it has ended.
        phone.idleFor(2500);
        assertEquals(View.VISIBLE, wear.findViewById(R.id.wd_detection_progress_view).getVisibility());
        phone.idleFor(2600);
        assertEquals(View.GONE, wear.findViewById(R.id.wd_detection_progress_view).getVisibility());
        // With earbudsConnected false both sides fail, and the button offers a restart.
        assertEquals(wear.getString(R.string.activity_wear_detection_detection_status_fail), text(wear, R.id.wd_detection_status_l));
        assertEquals(wear.getString(R.string.activity_wear_detection_detection_status_fail), text(wear, R.id.wd_detection_status_r));
        assertEquals(wear.getString(R.string.activity_wear_detection_detection_restart), text(wear, R.id.wd_detection_btn_complete));

        // earbuds in: the rerun asks again and passes
        phone.box.earbudsConnected = true;
        phone.tap(wear.findViewById(R.id.wd_detection_btn_complete));
        assertArrayEquals(BTPUtil.SET_HS_WD(0), phone.box.received.get(sent + 1));
        // The rerun hides the left status at once, until the new result arrives.
        assertEquals(View.GONE, wear.findViewById(R.id.wd_detection_status_l).getVisibility());
        // 5100 ms covers the full 5 s check.
        phone.idleFor(5100);
        assertEquals(wear.getString(R.string.activity_wear_detection_detection_status_complete), text(wear, R.id.wd_detection_status_l));
        assertEquals(wear.getString(R.string.activity_wear_detection_detection_status_complete), text(wear, R.id.wd_detection_status_r));
        // passed: the button completes
        assertEquals(wear.getString(R.string.activity_wear_detection_detection_complete), text(wear, R.id.wd_detection_btn_complete));
        // After a pass the same button finishes the screen.
        phone.tap(wear.findViewById(R.id.wd_detection_btn_complete));
        assertTrue(wear.isFinishing());
    }

    /**
     * Reads the view with this id as a TextView and returns its text as a String.
     */
    private static String text(WearDetectionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
