/*
 * Opens the function shortcut key screen from the main menu's smart box setup entry. It reads each
 * row as its checkbox state plus label, checks the seven rows in their default order with the
 * first four checked, and checks that a tap on the last one keeps it checked.
 */
package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shortcut-key screen lists its seven options with their checkboxes. */
@RunWith(RobolectricTestRunner.class)
public class FunctionShortcutKeysActivityTest {

    /**
     * Builds "[x] label" or "[ ] label" for each row laid out as a child, so only on-screen rows
     * are read and all seven must fit.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox check = list.getChildAt(i).findViewById(R.id.item_sbs_fsk_check);
            rows.add((check.isChecked() ? "[x] " : "[ ] ") + check.getText());
        }
        return rows;
    }

    @Test
    public void sevenOptionsWithTheFirstFourChecked() throws Exception {
        Phone phone = Phone.start();
        Activity setup = phone.menu(R.string.activity_main_fun_title_smart_box_setup).get();
        setup.findViewById(R.id.sbs_fun_card).performClick();
        Activity screen = phone.follow(setup).get();
        RecyclerView list = screen.findViewById(R.id.fsk_recycler);
        assertEquals(List.of("[x] Find earbuds", "[x] Noise control", "[x] Equalizer", "[x] Game mode",
                "[ ] Alarm clock", "[ ] Screen brightness", "[ ] Flashlight"), rows(list));

        // a tapped checkbox keeps its state when its row is bound again
        phone.tap(list.getChildAt(6).findViewById(R.id.item_sbs_fsk_check));
        // Reading again after 100 ms shows the state has held, not just the tap's own toggle.
        phone.idleFor(100);
        assertEquals("[x] Flashlight", rows(list).get(6));
    }
}
