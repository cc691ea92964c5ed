package com.bellatix.iaudio.ui.sbs;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityAiRecordDetailsBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.UIUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * SmartBox恬淡录音详情界面
 *      播放一条录音(16k 16位单声道PCM)并显示它的识别文本
 */

public class AiRecordDetailsActivity extends BaseActivity {
    /**
     * 16 kHz mono 16-bit PCM holds 32 bytes per millisecond.
     */
    private static final int bytesPerMs = AiRecordsActivity.sampleRateInHz * 2 / 1000;
    /**
     * The fast backward and fast forward buttons move the playback by 5 seconds.
     */
    private static final long stepMs = 5000;

    private ActivityAiRecordDetailsBinding binding;
    private AiRecordsViewModel aiRecordsViewModel;

    /**
     * The .pcm recording passed by AiRecordsActivity. Its transcript is the .txt file of the same
     * base name.
     */
    private File file;
    /**
     * Length in ms from the file size: a 320000-byte file gives 10000 ms. Bytes short of a full
     * millisecond are dropped by the division.
     */
    private long totalMs;
    private AudioTrack audioTrack;
    /**
     * At most one runs, because play refuses to start another while it is alive.
     */
    private Thread playThread;
    /**
     * The playback thread runs while this is true. Clearing it pauses the playback at the current
     * position.
     */
    private volatile boolean isPlaying = false;
    /**
     * While the user drags the seek bar, progress updates from the playback thread do not move it.
     */
    private boolean isTracking = false;
    /**
     * Byte offset in the file of the next chunk to play. Read and written only under lock, by the
     * playback thread and by the seek controls.
     */
    private long position = 0;
    private final Object lock = new Object();

    @Override
    protected View onCreateLayoutView() {
        aiRecordsViewModel = new ViewModelProvider(this).get(AiRecordsViewModel.class);

        binding = ActivityAiRecordDetailsBinding.inflate(getLayoutInflater());
        // The toolbar binding is taken from the whole activity root, so its views are looked up
        // anywhere below it.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the playback thread and waits for it, so the track is not released under a write.
        isPlaying = false;
        if (playThread != null) {
            try {
                // Waits for at most one chunk, as the thread checks isPlaying only between writes.
                playThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        audioTrack.release();
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle_file");
        file = (File) bundle.getSerializable("serializable_file");

        // The title is the part of the name before the first underscore, as the list shows it.
        String title = file.getName().split("_")[0];
        // A name without an underscore is used whole. One starting with an underscore gives a
        // blank part and the default title.
        tBBinding.toolbarBaseTitle.setText(title.trim().isEmpty()
                ? getString(R.string.activity_ai_records_details_default_title) : title);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.ardPlayAudioPlayPause,
                binding.ardPlayAudioFastBackward, binding.ardPlayAudioFastForward);

        totalMs = file.length() / bytesPerMs;

        binding.ardPlayAudioPb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Dragging only moves the shown time. The playback position changes when the
                    // drag ends.
                    setTime(binding.ardPlayAudioCurrentTimeLong, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                seekTo(seekBar.getProgress());
            }
        });

        //创建AudioTrack, 与录音相同的格式
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();

        AudioFormat format = new AudioFormat.Builder()
                .setSampleRate(AiRecordsActivity.sampleRateInHz)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .setEncoding(AiRecordsActivity.audioFormatPcm)
                .build();

        int minBufferSize = AudioTrack.getMinBufferSize(AiRecordsActivity.sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                AiRecordsActivity.audioFormatPcm);

        // MODE_STREAM with the minimum buffer makes write block until each chunk fits, which paces
        // the playback thread to real time.
        audioTrack = new AudioTrack(
                attributes,
                format,
                minBufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
        );
    }

    @Override
    protected void initData() {
        aiRecordsViewModel.getText().observe(this, text -> binding.ardPlayAudioText.setText(text));

        // Each update holds the played time and the total time, both in milliseconds.
        aiRecordsViewModel.getLongs().observe(this, longs -> {
            // The icon is refreshed on every update, so it follows isPlaying after a pause or the
            // end.
            binding.ardPlayAudioPlayPause.setImageResource(isPlaying ? R.mipmap.ic_pause : R.mipmap.ic_play);
            binding.ardPlayAudioPb.setMax(longs.get(1).intValue());
            setTime(binding.ardPlayAudioTotalTimeLong, longs.get(1));

            // During a drag the maximum and total still update; only progress and current time are
            // held.
            if (isTracking) {
                return;
            }
            binding.ardPlayAudioPb.setProgress(longs.get(0).intValue());
            setTime(binding.ardPlayAudioCurrentTimeLong, longs.get(0));
        });

        aiRecordsViewModel.updateLongList(0, totalMs);

        // The transcript path is the audio path with its "pcm" extension replaced by "txt".
        String path = file.getAbsolutePath();
        aiRecordsViewModel.updateText(path.substring(0, path.length() - 3) + "txt");
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.ardPlayAudioPlayPause) {
            if (isPlaying) {
                // Clearing the flag is enough. The playback thread sees it before its next chunk
                // and pauses the track itself.
                isPlaying = false;
            } else {
                play();
            }
        } else if (v == binding.ardPlayAudioFastBackward) {
            // Example: at 3000 ms a fast backward goes to 0, as seekTo clamps.
            seekTo(currentMs() - stepMs);
        } else if (v == binding.ardPlayAudioFastForward) {
            seekTo(currentMs() + stepMs);
        }
    }

    private long currentMs() {
        synchronized (lock) {
            // Example: position 64000 gives 2000 ms.
            return position / bytesPerMs;
        }
    }

    /**
     * Moves the playback to ms, kept within the recording. A running playback goes on from there.
     */
    private void seekTo(long ms) {
        ms = Math.max(0, Math.min(ms, totalMs));
        synchronized (lock) {
            position = ms * bytesPerMs;
        }
        aiRecordsViewModel.updateLongList(ms, totalMs);
    }

    /**
     * Shows ms on a stopped Chronometer: its text is the time elapsed since its base.
     */
    private void setTime(Chronometer chronometer, long ms) {
        UIUtil.setFormat(chronometer, (int) (ms / 1000 / 60 / 60));
        chronometer.setBase(SystemClock.elapsedRealtime() - ms);
    }

    private void play() {
        // A thread still finishing a pause keeps the track, so the tap waits for it to end.
        if (playThread != null && playThread.isAlive()) {
            return;
        }

        isPlaying = true;
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 100 ms of audio per write.
                byte[] buffer = new byte[bytesPerMs * 100];
                boolean end = false;

                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    // The track is started on every run, since an earlier run leaves it paused or
                    // stopped.
                    audioTrack.play();

                    while (isPlaying) {
                        int count;
                        long played;
                        synchronized (lock) {
                            // Seeking before every read makes a seekTo from the UI take effect at
                            // the next chunk.
                            raf.seek(position);
                            count = raf.read(buffer);
                            if (count > 0) {
                                // The read and the advance share the lock, so a seek made during
                                // the write below is not overwritten.
                                position += count;
                            }
                            played = position / bytesPerMs;
                        }

                        // A count of 0 or -1 means the file is used up.
                        if (count <= 0) {
                            end = true;
                            break;
                        }
                        audioTrack.write(buffer, 0, count);
                        aiRecordsViewModel.updateLongList(played, totalMs);
                    }
                } catch (IOException e) {
                    // An IOException ends the run as a pause: end stays false and the position is
                    // kept.
                    e.printStackTrace();
                }

                if (end) {
                    // stop() lets the written audio play out. The next play starts from the
                    // beginning.
                    audioTrack.stop();
                    synchronized (lock) {
                        position = 0;
                    }
                } else {
                    // A pause drops the audio not yet played, so a later play resumes where the
                    // shown time is.
                    audioTrack.pause();
                    audioTrack.flush();
                }

                // Cleared here too, so after the end the button shows play again.
                isPlaying = false;
                aiRecordsViewModel.updateLongList(currentMs(), totalMs);
            }
        });
        playThread.start();
    }
}
