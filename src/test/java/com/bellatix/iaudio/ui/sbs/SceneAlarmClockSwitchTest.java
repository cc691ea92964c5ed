package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scene alarms on box 4027: no tabs, and each alarm has a switch in place of delete that sends the alarm. */
@RunWith(RobolectricTestRunner.class)
public class SceneAlarmClockSwitchTest {

    @Test
    public void switchTurnsTheBoxAlarmOffKeepingItsDays() throws Exception {
        Phone phone = Phone.connected("4027");
        SceneAlarmClockTabActivity tabs = phone.open(SceneAlarmClockTabActivity.class).get();
        // The box's replies are posted to the main looper, so the screen only sees its alarm list
        // after idling.
        phone.idleFor(300);
        assertEquals(View.GONE, tabs.findViewById(R.id.sac_tl).getVisibility());
        View row = ((RecyclerView) tabs.findViewById(R.id.sac_recycler)).getChildAt(0);
        assertFalse(row.findViewById(R.id.item_sbs_sact_delete).isShown());

        Switch on = row.findViewById(R.id.item_sbs_sact_switch);
        phone.tap(on);
        phone.idleFor(300);
        // Box.factoryReset stores alarm 1 as 0x7D. Clearing only bit 0 gives the 0x7C checked
        // next, so the switch must leave the days untouched.
        assertFalse(on.isChecked());
        // 07:30 Monday to Friday (bits 6 to 2), now off (bit 0 clear), id 1
        assertArrayEquals(new byte[]{7, 30, 0x7C, 1}, phone.box.alarms.get(1));
    }
}
