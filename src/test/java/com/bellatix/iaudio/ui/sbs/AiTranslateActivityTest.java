/*
 * Checks AI translation from the smart box setup's translate card. The source and target start as
 * Chinese and English. A reply shows as the text prefixed with the target's code in brackets,
 * above its question, with the newest pair first. The swap button exchanges the two labels, so
 * later messages go into the new target while the earlier rows stay. A dictation after a silent
 * attempt takes the same send path.
 */
package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** AI translate, from the smart box setup's card: the languages swap and the text goes with them. */
@RunWith(RobolectricTestRunner.class)
public class AiTranslateActivityTest {

    @Test
    public void textIsTranslatedIntoTheTargetLanguageAndTheSwapButtonSwapsThem() throws Exception {
        Phone phone = Phone.connected();
        SmartBoxSetupActivity setup = phone.open(SmartBoxSetupActivity.class).get();
        setup.findViewById(R.id.sbs_ai_translate_card).performClick();
        AiTranslateActivity translate = phone.<AiTranslateActivity>follow(setup).get();
        View list = translate.findViewById(R.id.at_msg_list);
        EditText input = translate.findViewById(R.id.at_input_text);
        TextView from = translate.findViewById(R.id.at_fromlg);
        TextView to = translate.findViewById(R.id.at_tolg);
        String chinese = translate.getString(R.string.activity_ai_translate_language_cn);
        String english = translate.getString(R.string.activity_ai_translate_language_en);
        // Initial pair: from Chinese, to English.
        assertEquals(List.of(chinese, english), List.of(from.getText().toString(), to.getText().toString()));

        input.setText("Good morning");
        translate.findViewById(R.id.at_input_send).performClick();
        phone.await(() -> Phone.texts(list).contains("[en] Good morning"));
        // The reply row sits above its question row.
        assertEquals(List.of("[en] Good morning", "Good morning"), Phone.texts(list));

        translate.findViewById(R.id.at_translate).performClick();
        // Swap: the labels trade places.
        assertEquals(List.of(english, chinese), List.of(from.getText().toString(), to.getText().toString()));
        input.setText("Thank you");
        translate.findViewById(R.id.at_input_send).performClick();
        phone.await(() -> Phone.texts(list).contains("[cn] Thank you"));
        // Four rows: the newer pair on top, the older pair kept below.
        assertEquals(List.of("[cn] Thank you", "Thank you", "[en] Good morning", "Good morning"), Phone.texts(list));

        // nothing heard leaves the voice button ready to dictate again
        phone.dictateAfterSilence(translate.findViewById(R.id.at_input_voice), "See you");
        phone.await(() -> Phone.texts(list).contains("[cn] See you"));
        // Only the top two rows are compared, because the earlier ones remain in the list.
        assertEquals(List.of("[cn] See you", "See you"), Phone.texts(list).subList(0, 2));
    }
}
