/*
 * Opens smart box setup with a connected box of type 4027 and checks the dial list the screen
 * fills in. The custom dial, whose filetype is 1, comes first and is the only checked one. The AI
 * dial card starts the AI screensaver screen with that custom dial. Tapping a list row starts
 * screensaver setup with that row's dial and an action taken from
 * ScreensaverSetupActivity.ss_value_actions.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.ui.sbs.AiScreensaverActivity;
import com.bellatix.iaudio.ui.sbs.ScreensaverSetupActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The dial list from dial.php, the AI dial entry, a dial opening screensaver setup. */
@RunWith(RobolectricTestRunner.class)
public class SmartBoxSetupDialsTest {

    /**
     * Reads the dial passed to a started screen: a Serializable stored under ss_info inside the
     * ss_bundle extra.
     */
    private static SbsScreensaverAdapter.DialInfo dial(Intent started) {
        return (SbsScreensaverAdapter.DialInfo) started.getBundleExtra("ss_bundle").getSerializable("ss_info");
    }

    @Test
    public void dialsAreListedWithTheCustomDialFirstAndOpenScreensaverSetup() throws Exception {
        Phone phone = Phone.connected("4027");
        SmartBoxSetupActivity screen = phone.<SmartBoxSetupActivity>menu(R.string.activity_main_fun_title_smart_box_setup).get();
        // With this box type the brightness card is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.sbs_brilliance_control_card).getVisibility());

        RecyclerView list = screen.findViewById(R.id.sbs_screensaver_recycler);
        SbsScreensaverAdapter adapter = (SbsScreensaverAdapter) list.getAdapter();
        // The list fills after the dial request returns, so the test waits for a first item before
        // reading the data.
        phone.await(() -> adapter.getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (SbsScreensaverAdapter.DialInfo info : adapter.getData()) names.add(info.smart_name_en);
        // stubs/host/data/dial/4027.json: the custom dial (filetype 1) first and checked, then the others
        assertEquals(List.of("Custom", "Ocean", "Sunset"), names);
        // Only the first entry, the custom dial, is checked.
        assertEquals(List.of(true, false, false), List.of(adapter.getItem(0).isCheck, adapter.getItem(1).isCheck, adapter.getItem(2).isCheck));

        // the AI dial entry opens the AI screensaver with the custom dial
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sbs_ai_dial_card).getVisibility());
        screen.findViewById(R.id.sbs_ai_dial_card).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AiScreensaverActivity.class.getName(), started.getComponent().getClassName());
        // The AI entry passes the custom dial, recognised here by its filetype of 1.
        assertEquals("1", dial(started).filetype);

        // tapping a dial opens its screensaver setup
        phone.idleFor(100);
        // The short idle lets the list lay out its rows, so that child 1, the second row (Ocean),
        // exists and can be clicked.
        list.getChildAt(1).performClick();
        started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScreensaverSetupActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ocean", dial(started).smart_name_en);
        // Tapping row 1 is expected to pass ss_value_actions[1] under ss_action in the same
        // bundle.
        assertEquals(ScreensaverSetupActivity.ss_value_actions[1], started.getBundleExtra("ss_bundle").getInt(ScreensaverSetupActivity.ss_action));
    }
}
