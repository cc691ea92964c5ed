/*
 * Checks how the AI records screen handles a transcription service that fails, and a recording
 * stopped and started again quickly. The first test points the iaudio.transcriber property at a
 * local socket that accepts and stays silent, and later at a closed port. Both times it expects
 * the no-network toast, a tap that returns at once, and a hidden progress bar. It also stops a
 * recording after the network is lost and leaves the screen. The second test fixes the
 * recognizer's text and checks that the first recording's words still reach its .txt after the
 * second recording has begun.
 */
package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.host.Transcriber;
import com.bellatix.iaudio.utils.FileUtil;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/** AI records when the transcription service fails, and a recording started again at once. */
@RunWith(RobolectricTestRunner.class)
public class AiRecordsSessionsTest {

    @Test
    public void aServiceThatFailsIsReportedAndTheRecordingStopsWithoutANetwork() throws Exception {
        Phone phone = Phone.start();
        // Permission is granted up front, so a tap starts recording without a permission request.
        shadowOf(phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiRecordsActivity records = phone.open(AiRecordsActivity.class).get();
        View check = records.findViewById(R.id.ar_recording_check);
        View progress = records.findViewById(R.id.ar_pb);

        // a service that takes the connection and answers nothing for 2 s, then hangs up
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket socket = silent.accept()) {
                Thread.sleep(2000);
            } catch (Exception ignored) {
            }
        }).start();
        // The service address is built from the port chosen above.
        System.setProperty("iaudio.transcriber", "ws://127.0.0.1:" + silent.getLocalPort() + "/v1/ws");
        long before = System.nanoTime();
        phone.tap(check);
        // The tap must return within one second, well before the silent server hangs up after 2 s.
        assertTrue("the screen waited for the handshake", System.nanoTime() - before < 1_000_000_000L);
        assertEquals(View.VISIBLE, progress.getVisibility());
        phone.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(records.getString(R.string.activity_ai_records_audio_no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());

        // the network is lost: the switch still stops the recording, and the screen can be left
        ConnectivityManager connectivity = (ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no network, the tap must still stop the running recording before the toolbar's back
        // button finishes the screen.
        phone.tap(check);
        records.findViewById(R.id.toolbar_base_left).performClick();
        assertTrue(records.isFinishing());

        // no service at all (nothing listens): reported the same way
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the server is closed, nothing listens on that port and the connection is refused.
        silent.close();
        // Clearing the toasts lets the wait below see only the new one.
        ShadowToast.reset();
        AiRecordsActivity again = phone.open(AiRecordsActivity.class).get();
        phone.tap(again.findViewById(R.id.ar_recording_check));
        phone.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(records.getString(R.string.activity_ai_records_audio_no_network), ShadowToast.getTextOfLatestToast());
        // Turns the switch off again so the test ends without a recording in progress.
        phone.tap(again.findViewById(R.id.ar_recording_check));
    }

    @Test
    public void aRecordingStartedAgainAtOnceLeavesThePreviousOneItsWords() throws Exception {
        System.setProperty(SpeechRecognizer.SPEECH_TEXT_PROPERTY, "Meeting notes for Monday");
        Transcriber.start();
        Phone phone = Phone.start();
        shadowOf(phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AiRecordsActivity records = phone.open(AiRecordsActivity.class).get();
        View check = records.findViewById(R.id.ar_recording_check);
        TextView text = records.findViewById(R.id.ar_recording_text);
        TextView title = records.findViewById(R.id.ar_recording_title);

        phone.tap(check);
        // The title is read right after the start, because it names that recording's files.
        String first = title.getText().toString();
        phone.await(() -> text.length() > 0);
        phone.tap(check);
        // the capture ends with its next read; the words still on their way come after
        Thread.sleep(300);
        phone.tap(check);
        String second = title.getText().toString();
        File firstText = new File(FileUtil.aiAudioFolder, first + ".txt");
        // "Meeting notes for Monday" is 24 ASCII characters, so the wait ends when the file holds
        // 24 bytes, once the late words have been written.
        phone.await(() -> firstText.length() == "Meeting notes for Monday".length());
        assertEquals("Meeting notes for Monday", Files.readString(firstText.toPath()));
        assertTrue(new File(FileUtil.aiAudioFolder, first + ".pcm").length() > 32000);
        // The restarted recording must have created its own audio file under the new title.
        assertTrue(new File(FileUtil.aiAudioFolder, second + ".pcm").exists());
        phone.tap(check);
    }
}
