/*
 * Checks the voice prompt screen's two views. The language card replaces the point view with the
 * language view and retitles the toolbar, and the toolbar's left button first goes back to the
 * point view instead of finishing. After the box link is dropped, the language card only shows a
 * toast, and the prompt switch flips on, shows the toast and is turned back off shortly after.
 * From the point view, the left button then finishes the activity.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Voice prompts: the language page while connected; back returns from it; not connected: toasts, the switch reverts. */
@RunWith(RobolectricTestRunner.class)
public class VoicePromptActivityTest {

    @Test
    public void languagePageAndNotConnected() throws Exception {
        Phone phone = Phone.connected();
        VoicePromptActivity prompt = phone.open(VoicePromptActivity.class).get();
        TextView title = prompt.findViewById(R.id.toolbar_base_title);
        phone.tap(prompt.findViewById(R.id.vp_l_card));
        // The two views replace each other: one visible, the other gone.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.vp_language_view).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.vp_point_view).getVisibility());
        assertEquals(prompt.getString(R.string.activity_voice_prompt_language_title), title.getText().toString());
        // Picks the third language radio button and checks that it stays selected.
        phone.tap(prompt.findViewById(R.id.vp_l_v_rb3));
        assertTrue(((CompoundButton) prompt.findViewById(R.id.vp_l_v_rb3)).isChecked());
        // With the language view showing, left restores the point view and its title and does not
        // finish the screen.
        phone.tap(prompt.findViewById(R.id.toolbar_base_left));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.vp_point_view).getVisibility());
        assertEquals(prompt.getString(R.string.activity_main_fun_title_voice_prompt), title.getText().toString());
        assertFalse(prompt.isFinishing());

        phone.box.drop();
        phone.idle();
        phone.tap(prompt.findViewById(R.id.vp_l_card));
        assertEquals(prompt.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device), ShadowToast.getTextOfLatestToast());
        // Not connected, the language view stays hidden.
        assertEquals(View.GONE, prompt.findViewById(R.id.vp_language_view).getVisibility());
        CompoundButton prompts = prompt.findViewById(R.id.vp_p_switch);
        // Both toasts carry the same text, so without the reset the next check could pass on the
        // earlier toast.
        ShadowToast.reset();
        phone.tap(prompts);
        // Checked at first from the tap alone; 200 ms later it is off again.
        assertTrue(prompts.isChecked());
        assertEquals(prompt.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device), ShadowToast.getTextOfLatestToast());
        phone.idleFor(200);
        assertFalse(prompts.isChecked());
        // From the point view, left finishes the activity.
        phone.tap(prompt.findViewById(R.id.toolbar_base_left));
        assertTrue(prompt.isFinishing());
    }
}
