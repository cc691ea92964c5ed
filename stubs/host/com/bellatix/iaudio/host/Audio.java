// Stands in for the phone's microphone and speaker, over Robolectric's AudioRecord and AudioTrack
// shadows, which by themselves hand out and take any amount of audio at once: the microphone hears a
// quiet room (silence) and, like a real one, a read returns when that much audio has been heard; the
// speaker takes written audio as fast as it plays it.
package com.bellatix.iaudio.host;

import android.media.AudioRecord;
import android.media.AudioTrack;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.Arrays;

public final class Audio {

    private Audio() {
    }

    /** Puts the microphone and the speaker in; call once the Robolectric application exists. */
    public static void install() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                sleep(sizeInBytes, record.getFormat().getFrameSizeInBytes() * record.getSampleRate());
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
                return sizeInBytes;
            }
        });
        ShadowAudioTrack.addAudioDataListener((AudioTrack track, byte[] audioData, android.media.AudioFormat format) ->
                sleep(audioData.length, format.getFrameSizeInBytes() * format.getSampleRate()));
    }

    /** Waits as long as `bytes` of audio last at `bytesPerSecond`. */
    private static void sleep(int bytes, int bytesPerSecond) {
        try {
            Thread.sleep(bytes * 1000L / bytesPerSecond);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
