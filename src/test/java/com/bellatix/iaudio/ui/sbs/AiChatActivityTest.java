package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.http.RequestHttpClient;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

/** AI chat, from the smart box setup's card: typed and dictated questions, the server's answers spoken. */
@RunWith(RobolectricTestRunner.class)
public class AiChatActivityTest {

    @Test
    public void questionsGetTheServersAnswerInPlaceOfTheReceivingBubbleAndSpoken() throws Exception {
        Phone phone = Phone.connected();
        SmartBoxSetupActivity setup = phone.open(SmartBoxSetupActivity.class).get();
        setup.findViewById(R.id.sbs_ai_creation_card).performClick();
        AiChatActivity chat = phone.<AiChatActivity>follow(setup).get();
        View list = chat.findViewById(R.id.ac_msg_list);
        EditText input = chat.findViewById(R.id.ac_input_text);

        // Whitespace-only input sends nothing and adds no bubbles.
        input.setText("  ");
        chat.findViewById(R.id.ac_input_send).performClick();
        phone.idle();
        assertTrue(Phone.texts(list).isEmpty());

        input.setText("How far is the moon?");
        chat.findViewById(R.id.ac_input_send).performClick();
        // the question and the receiving bubble, before the reply is handled
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
        phone.await(() -> Phone.texts(list).contains("You asked: How far is the moon?"));
        // Newest first: the reply at the top, the question below it.
        assertEquals(List.of("You asked: How far is the moon?", "How far is the moon?"), Phone.texts(list));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("You asked: How far is the moon?", shadowOf(tts).getLastSpokenText());

        // a reply that is not JSON takes the receiving bubble's place before the server's does
        input.setText("Why?");
        chat.findViewById(R.id.ac_input_send).performClick();
        // A non-JSON body for the essay request is posted straight to the shared live data, as if
        // it came from the HTTP client.
        SlaApplication.mutableLdHttpData.postValue(new RequestHttpClient.DataInfo(RequestConfig.URL_AI_ESSAY, 4, "<html>Bad Gateway</html>", null, 0));
        // The server's answer is still spoken after the bad body.
        phone.await(() -> "You asked: Why?".equals(shadowOf(tts).getLastSpokenText()));
        phone.idleFor(1000);
        // After things settle, the parsing-error text is what stays in the top row.
        assertEquals(chat.getString(R.string.activity_ai_dail_receive_data_parsing_exception), Phone.texts(list).get(0));

        // the voice button asks for the microphone first; nothing heard leaves it ready to dictate
        // again, and then it dictates and sends
        chat.findViewById(R.id.ac_input_voice).performClick();
        // The microphone permission is the first one asked for.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        phone.dictateAfterSilence(chat.findViewById(R.id.ac_input_voice), "Tell me a joke");
        phone.idle();
        // The dictated text is sent as the question, just under the reply.
        assertEquals("Tell me a joke", Phone.texts(list).get(1));
        phone.await(() -> Phone.texts(list).get(0).startsWith("You asked: Tell"));
        assertEquals("You asked: Tell me a joke", shadowOf(tts).getLastSpokenText());
    }
}
