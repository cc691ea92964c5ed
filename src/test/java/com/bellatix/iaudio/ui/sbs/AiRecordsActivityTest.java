/*
 * Walks the AI records flow from the setup card to deletion: recording is refused without a
 * network, the microphone permission is granted, the recording shows live text, and the audio and
 * transcript files are saved. The details screen is then checked for transcript, play, pause,
 * seeking and playing to the end. The recognizer's result is fixed through a system property
 * before Transcriber.start and before any screen opens, so the live text and the saved transcript
 * are known in advance. Each new screen is taken from the one before it with phone.follow.
 */
package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.host.Transcriber;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsArAdapter;
import com.bellatix.iaudio.utils.FileUtil;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** AI records, from the smart box setup's card: record with live text, the list, the details, delete. */
@RunWith(RobolectricTestRunner.class)
public class AiRecordsActivityTest {

    @Test
    public void recordingIsSavedWithItsTranscriptPlayedAndDeleted() throws Exception {
        System.setProperty(SpeechRecognizer.SPEECH_TEXT_PROPERTY, "Meeting notes for Monday and for Friday");
        Transcriber.start();
        Phone phone = Phone.connected();
        SmartBoxSetupActivity setup = phone.open(SmartBoxSetupActivity.class).get();
        setup.findViewById(R.id.sbs_ai_records_card).performClick();
        AiRecordsActivity records = phone.<AiRecordsActivity>follow(setup).get();
        View check = records.findViewById(R.id.ar_recording_check);
        EditText text = records.findViewById(R.id.ar_recording_text);
        RecyclerView list = records.findViewById(R.id.ar_recycler);

        // The active network is kept so it can be restored once the no-network case is done.
        ConnectivityManager connectivity = (ConnectivityManager) phone.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        press(check);
        assertEquals(records.getString(R.string.activity_ai_records_audio_no_network), ShadowToast.getTextOfLatestToast());
        press(check); // the switch stayed on: off again
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // the microphone is asked for; once granted the recording starts with the live text
        press(check);
        shadowOf(phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not deliver the permission result by itself, so the callback is called
        // by hand with the request code the activity used.
        records.onRequestPermissionsResult(shadowOf(records).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        phone.await(() -> text.length() > 0);
        // The wait ends at the first non-empty text, and at that moment only the first word of the
        // fixed result is expected.
        assertEquals("Meeting", text.getText().toString());
        ((EditText) records.findViewById(R.id.ar_recording_title)).setText("Standup");
        press(check);
        SbsArAdapter adapter = (SbsArAdapter) list.getAdapter();
        phone.await(() -> adapter.getData().size() == 1);
        // Gives the looper a second so the new row is laid out before its text is read.
        phone.idleFor(1000);
        assertEquals("Standup", Phone.texts(list).get(0));
        // The folder must hold exactly the audio and the transcript; listFiles guarantees no
        // order, so each file is picked by its suffix.
        File[] saved = new File(FileUtil.aiAudioFolder).listFiles();
        assertEquals(2, saved.length);
        File pcm = saved[0].getName().endsWith(".pcm") ? saved[0] : saved[1];
        File txt = saved[0].getName().endsWith(".txt") ? saved[0] : saved[1];
        // The audio file is named after the typed title plus an underscore and must be larger than
        // 32000 bytes.
        assertTrue(pcm.getName().startsWith("Standup_") && pcm.length() > 32000);
        assertEquals("Meeting notes for Monday and for Friday", Files.readString(txt.toPath()));

        // the details show the transcript and play the recording, with play/pause and the seek bar
        list.findViewById(R.id.item_sbs_ar_item_view).performClick();
        AiRecordDetailsActivity details = phone.<AiRecordDetailsActivity>follow(records).get();
        phone.idle();
        assertEquals("Meeting notes for Monday and for Friday", Phone.texts(details.findViewById(R.id.ard_play_audio_text)).get(0));
        SeekBar seek = details.findViewById(R.id.ard_play_audio_pb);
        // The seek bar's maximum is the PCM size divided by 32, for example 64000 bytes give 2000.
        assertEquals(pcm.length() / 32, seek.getMax());
        View play = details.findViewById(R.id.ard_play_audio_play_pause);
        play.performClick();
        phone.await(() -> seek.getProgress() >= 500);
        play.performClick();
        // After the pause, two readings taken 300 ms apart must match. The first sleep and idle
        // let any update already posted land before the first reading.
        Thread.sleep(300);
        phone.idle();
        int paused = seek.getProgress();
        Thread.sleep(300);
        phone.idle();
        assertEquals(paused, seek.getProgress());
        // A drag is imitated by calling the listener's start and stop tracking around setProgress,
        // so the player seeks to 100 rather than being overwritten by playback.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        seek.setProgress(100);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        phone.idle();
        assertEquals(100, seek.getProgress());
        play.performClick();
        // played on to the end, then back at the start
        phone.await(() -> seek.getProgress() == 0);
        details.finish();

        // Deleting the row must empty the adapter and remove both files from disk.
        list.findViewById(R.id.item_sbs_ar_delete).performClick();
        phone.idle();
        assertTrue(adapter.getData().isEmpty());
        assertFalse(pcm.exists() || txt.exists());
    }

    /** A finger's tap: the record switch takes only pressed clicks. */
    private static void press(View view) {
        // The pressed state is cleared after the click, so every call starts from an unpressed
        // view.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }
}
