package com.bellatix.iaudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.bellatix.iaudio.utils.BTPUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Box 4027, whose EQ table maps its rows to modes 0, 1, 5: the EQ switch, previous/next,
 * an EQ change made on the box, the game mode switch and the spatial-audio tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    private Phone phone;
    private MainActivity main;

    @Test
    public void equalizerAndGameModeControlsSendTheirFrames() throws Exception {
        phone = Phone.connected("4027");
        main = phone.main.get();
        seen = phone.box.received.size();

        press(R.id.switch_equalizer);
        press(R.id.switch_equalizer);
        assertFrames(BTPUtil.SET_HS_EQ_STATUS(0), BTPUtil.SET_HS_EQ_STATUS(1));

        // the last row sends mode 5; "next" then stops, "previous" goes back to mode 1
        press(R.id.switch_equalizer_mode_next);
        press(R.id.switch_equalizer_mode_next);
        press(R.id.switch_equalizer_mode_next);
        press(R.id.switch_equalizer_mode_previous);
        assertFrames(BTPUtil.SET_HS_EQ2(1), BTPUtil.SET_HS_EQ2(5), BTPUtil.SET_HS_EQ2(1));

        // changed on the box: mode 5, switched off
        phone.box.changeEq(5, false);
        phone.idleFor(300);
        assertEquals(main.getString(R.string.activity_main_switch_equalizer_status2_2_2),
                ((TextView) main.findViewById(R.id.switch_equalizer_mode_text)).getText().toString());
        assertFalse(((Switch) main.findViewById(R.id.switch_equalizer)).isChecked());
        assertFalse(main.findViewById(R.id.switch_equalizer_mode_next).isClickable());

        // game mode on; a spatial-audio tab sends its position with the game mode command
        press(R.id.switch_game_mode);
        ((TabLayout) main.findViewById(R.id.tab_spatial_audio)).getTabAt(2).view.performClick();
        assertFrames(BTPUtil.SET_HS_GAME_MODE2(1), BTPUtil.SET_HS_GAME_MODE2(2));
    }

    /** A finger's tap: the view is pressed while it clicks. */
    private void press(int id) {
        View v = main.findViewById(id);
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        phone.idle();
    }

    /** The frames the box received since the last call. */
    private int seen;

    private void assertFrames(byte[]... expected) {
        List<byte[]> received = phone.box.received;
        assertEquals(expected.length, received.size() - seen);
        for (byte[] frame : expected) assertArrayEquals(frame, received.get(seen++));
    }
}
