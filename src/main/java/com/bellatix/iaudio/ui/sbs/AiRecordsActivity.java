/*
 * Records microphone audio to a PCM file while streaming that file to a speech recognition service
 * over a WebSocket, shows the recognized text live and lists the saved recordings. Checking the
 * record switch calls record(), which starts a capture thread that writes the file and computes a
 * volume level, then runs openWeb() on another thread. openWeb() connects and starts a sender
 * thread that reads the same file back in paced chunks. Recognition messages are appended to a
 * matching .txt file and pushed through AiRecordsViewModel, whose LiveData the UI observes.
 * Unchecking the switch clears isRecording, which ends the capture loop; the sender then finishes,
 * may rename both files after the edited title, and refreshes the list.
 */
package com.bellatix.iaudio.ui.sbs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityAiRecordsBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.JWebSocketClient;
import com.bellatix.iaudio.ui.sbs.adapter.SbsArAdapter;
import com.bellatix.iaudio.utils.EncryptUtil;
import com.bellatix.iaudio.utils.FileUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SmartBox恬淡录音界面
 *      ai语音识别翻译记录
 */

public class AiRecordsActivity extends BaseActivity {
    private static final String TAG = "SLA_AiRecordsActivity";

    /**
     * Base name shared by the .pcm and .txt files of the current session. The sender thread
     * compares its session's name with the title text to decide whether to rename both files.
     */
    private String audioName = "record";
    /**
     * opf receives raw PCM from the capture thread and is read back by the sender thread. opf_txt
     * is appended by each recognition message.
     */
    private File opf = null, opf_txt = null;
    /**
     * Latest list posted by the view model's file search, replaced each time that list changes.
     */
    private List<File> fileList = new ArrayList<>();

    private ActivityAiRecordsBinding binding;
    private AiRecordsViewModel aiRecordsViewModel;
    private BottomSheetBehavior<NestedScrollView> behavior;
    private SbsArAdapter adapter;

    private AudioRecord audioRecord;
    /**
     * Set by record() and cleared when the switch is unchecked. The capture thread loops while it
     * is true, and while it or isTracking is set, the toolbar back button and the Back key do
     * nothing.
     */
    private boolean isRecording = false;
    private JWebSocketClient client;
    //创建AudioTrack
    private AudioTrack audioTrack;
    /**
     * Cleared by the playback thread once the file has been played. Together with isRecording, it
     * keeps the screen from being left.
     */
    private boolean isTracking = false;

    //16k采样率
    public static final int sampleRateInHz = 16000;
    //录制格式 16位PCM
    public static final int audioFormatPcm = AudioFormat.ENCODING_PCM_16BIT;

    @Override
    protected View onCreateLayoutView() {
        aiRecordsViewModel = new ViewModelProvider(this).get(AiRecordsViewModel.class);

        binding = ActivityAiRecordsBinding.inflate(getLayoutInflater());
        // The toolbar views are part of this layout's root, so binding the toolbar layout to the
        // same root gives access to them.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 保持屏幕亮度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the recorder and player last created, if any.
        if (audioRecord != null) {
            audioRecord.release();
        }

        if (audioTrack != null) {
            audioTrack.release();
        }
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_ai_records_title);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        setAdapter();
        // behavior is created here, before setRecording() attaches the switch listener that uses
        // it.
        setBehavior();
        setRecording();

        binding.arRecordingPlay.setOnClickListener(v -> {
        });
    }

    @Override
    protected void initData() {
        aiRecordsViewModel.getFiles().observe(this, files -> {
            // Hides the progress bar shown by record() when the next list is posted, which the
            // sender thread triggers at the end of a session.
            if (binding.arPb.getVisibility() == View.VISIBLE) {
                binding.arPb.setVisibility(View.GONE);
            }

            fileList = files;
            adapter.setList(files);
        });

        // Receives levels from 0 to 100 computed by the capture thread.
        aiRecordsViewModel.getVolume().observe(this, amplitude
                -> binding.arRecordingVolume.setAmplitude(amplitude));

        aiRecordsViewModel.getMessage().observe(this, message -> {
            // Each result is appended to what is shown. trim() drops leading and trailing spaces
            // of the shown text before joining, so shown "ab " and message "c" give "abc".
            String current = binding.arRecordingText.getText().toString().trim();

            binding.arRecordingText.setText(current + message);
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            // The toolbar back button is ignored while capture or playback runs.
            if (isRecording || isTracking) {
                return;
            }

            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the Back key, so the screen stays open while capture or playback
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && (isRecording || isTracking)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // 录音记录列表adapter
    private void setAdapter() {
        binding.arRecycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SbsArAdapter(R.layout.item_sbs_ar_view);
        // Both the row and its delete button are registered, so taps on either reach the listener
        // below, which tells them apart by view id.
        adapter.addChildClickViewIds(R.id.item_sbs_ar_item_view);
        adapter.addChildClickViewIds(R.id.item_sbs_ar_delete);
        binding.arRecycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> {
            File file = adapter.getItem(position);
            if (v.getId() == R.id.item_sbs_ar_item_view) {
                Bundle bundle = new Bundle();
                // The File is passed as a Serializable inside a bundle stored under "bundle_file"
                // for the details screen.
                bundle.putSerializable("serializable_file", file);

                UIUtil.startActivity(this, AiRecordDetailsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false,
                        "bundle_file", bundle);
                return;
            }

            LogUtil.d(TAG, "audioFilePath= " + file.getAbsolutePath());
            // The transcript path is the audio path with its last three characters replaced, so
            // "a.pcm" becomes "a.txt".
            String textFilePath = file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - 3) + "txt";
            LogUtil.d(TAG, "textFilePath= " + textFilePath);

            // The row is removed and the transcript deleted only if the audio file was deleted.
            if (FileUtil.deleteFile(file)) {
                adapter.remove(file);
                FileUtil.deleteFile(textFilePath);
            }
        });
    }

    // 获取录音权限
    private final ActivityResultLauncher<String> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // Reached when the switch was pressed without permission, so the switch is already
                // checked. On grant, the sheet opens and recording starts just as from the switch.
                if (isGranted) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    record();
                } else {
                    // Unchecking here does not start or stop anything, because the switch listener
                    // ignores changes that are not made by a press.
                    binding.arRecordingCheck.setChecked(false);
                }
            }
    );

    // 录音记录展示弹出框设置
    private void setBehavior() {
        behavior = BottomSheetBehavior.from(binding.arBottomSheet);
        // The sheet stays hidden until a recording starts.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // While the switch is checked, any state change, such as a drag down, is undone,
                // so the sheet stays open for the whole session.
                if (binding.arRecordingCheck.isChecked()) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    // 录音Check
    private void setRecording() {
        binding.arRecordingCheck.setOnCheckedChangeListener((v, isChecked) -> {
            // Ignores changes made in code, such as setChecked(false) after a denied permission,
            // so only the user's own taps start or stop recording.
            if (!v.isPressed()) {
                return;
            }

            // Recognition needs the socket, so capture is refused without a network connection. A
            // running capture can still be stopped.
            if (!isRecording && !SystemUtil.isNetworkConnected(this)) {
                showToast(R.string.activity_ai_records_audio_no_network);
                return;
            }

            // Without permission, the request is launched and the switch stays as toggled. The
            // launcher callback then either starts recording or unchecks the switch.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                launcher.launch(Manifest.permission.RECORD_AUDIO);
                return;
            }

            int status;
            if (isChecked) {
                status = BottomSheetBehavior.STATE_EXPANDED;
                record();
            } else {
                status = BottomSheetBehavior.STATE_HIDDEN;
                // Clearing the flag ends the capture loop after its current read. The capture
                // thread then stops the recorder and closes the file, and the sender thread ends
                // on its own.
                isRecording = false;
                binding.arRecordingText.setText("");
            }
            behavior.setState(status);
        });

        binding.arRecordingDuration.setOnChronometerTickListener(chronometer -> {
            long time = SystemClock.elapsedRealtime() - chronometer.getBase();
            // Whole hours elapsed since the base set in record(): for example, 3,700,000 ms gives
            // 3,700,000 / 1000 / 60 / 60 = 1.
            int h = (int) (time / 1000 / 60 / 60);

            UIUtil.setFormat(chronometer, h);
        });
    }

    private void record() {
        // Returns without starting anything if the record permission is missing.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Stays visible until the sender thread's list refresh hides it in initData.
        binding.arPb.setVisibility(View.VISIBLE);

        isRecording = true;
        // Each session gets a new base name made from the title string and the current time. This
        // name names both files and fills the editable title.
        audioName = getString(R.string.activity_ai_records_audio_title) + "_"
                + UIUtil.Y_MM_dd_HH_mm_ss().format(new Date());

        // Both files are created before either thread starts, since the capture thread writes opf
        // and the sender thread reads it.
        opf = FileUtil.createFile(FileUtil.aiAudioFolder, audioName + ".pcm");
        opf_txt = FileUtil.createFile(FileUtil.aiAudioFolder, audioName + ".txt");
        binding.arRecordingDuration.setBase(SystemClock.elapsedRealtime());
        binding.arRecordingDuration.start();
        binding.arRecordingTitle.setText(audioName);

        // The recorder's buffer is the minimum size for 16 kHz mono 16-bit audio, and each read
        // below uses a buffer of the same size.
        final int minBufferSize = AudioRecord.getMinBufferSize(
                sampleRateInHz,
                AudioFormat.CHANNEL_IN_MONO,
                audioFormatPcm);

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, AudioFormat.CHANNEL_IN_MONO,
                audioFormatPcm, minBufferSize);

        new Thread(new Runnable() {
            public void run() {
                try {
                    // Capture runs on its own thread because read() blocks until samples are
                    // available.
                    audioRecord.startRecording();

                    FileOutputStream fos = new FileOutputStream(opf);

                    byte[] buffer = new byte[minBufferSize];
                    int bytesRead = 0, amplitudeDb;
                    double amplitude, sumOfSquares;

                    while (isRecording) {
                        bytesRead = audioRecord.read(buffer, 0, buffer.length);

                        // Every block read is appended to opf, which the sender thread reads back
                        // while the file is still growing.
                        fos.write(buffer, 0, bytesRead);

                        // Root mean square of the block's byte values.
                        sumOfSquares = 0;
                        for (int i = 0; i < bytesRead; i++) {
                            sumOfSquares += buffer[i] * buffer[i];
                        }

                        amplitude = Math.sqrt(sumOfSquares / bytesRead);

                        // 计算音量，限制在0到100之间
                        amplitude = amplitude - 50;
                        // Maps the RMS to 0..100: 50 is subtracted, the rest is clamped to 0..10
                        // and then scaled by 10. An RMS of 55 gives 5 × 10 = 50, and any RMS of 60
                        // or more gives 100.
                        amplitudeDb = (int) ((amplitude < 0 ? 0 : (amplitude > 10 ? 10 : amplitude)) * 10);

                        // Posted through LiveData because this is not the UI thread.
                        aiRecordsViewModel.updateVolume(amplitudeDb);
                    }

                    // Reached once isRecording is cleared; the recorder is stopped before the file
                    // is closed.
                    audioRecord.stop();
                    audioRecord.release();

                    fos.close();
                    binding.arRecordingDuration.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Opens the socket and starts the sender thread on a thread of its own, so that the
        // handshake, which connectBlocking waits for, does not hold up the UI thread.
        new Thread(this::openWeb).start();
    }

    // 语音识别翻译工具
    private void openWeb() {
        try {
            // This session's files and name: a new session started meanwhile replaces the fields.
            final File pcm = opf, txt = opf_txt;
            final String name = audioName;
            // 公共参数
            String ts = String.valueOf(Calendar.getInstance().getTime().getTime() / 1000);
            String apiKey = "YOUR_APP_ID";
            // signa is HMAC-SHA1 of MD5(appid + ts) under the key, URL-encoded because it goes in
            // the query string.
            String md5 = EncryptUtil.MD5(apiKey + ts);
            String signa = EncryptUtil.HmacSHA1Encrypt(md5, "YOUR_API_KEY");
            String signaRes = URLEncoder.encode(signa, "UTF-8");

            StringBuffer param = new StringBuffer();
            param.append("appid=").append(apiKey);
            param.append("&ts=").append(ts);
            param.append("&signa=").append(signaRes);

            //开环的ws服务地址
            String url = System.getProperty("iaudio.transcriber", "wss://rtasr.xfyun.cn/v1/ws") + "?" + param.toString();

            // Only the part before the query is logged, so appid, ts and signa stay out of the
            // log.
            LogUtil.i(TAG, "url= " + url.substring(0, url.indexOf('?')));
            URI uri = URI.create(url);

            // socket keeps this session's client for the sender thread even after client is
            // replaced by a later session.
            final JWebSocketClient socket = client = new JWebSocketClient(uri) {
                @Override
                public void onMessage(String message) {
                    // Each message is parsed here, on the socket's reading thread, one after the
                    // other, so the file appends and the shown text keep their order.
                    new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i(TAG, "message= " + message);

                            JSONObject jsonResult;
                            // Every message opens txt in append mode. Try-with-resources closes it
                            // on every path, including the early return.
                            try (FileWriter fileWriter = new FileWriter(txt, true)) {
                                jsonResult = new JSONObject(message);

                                String action = jsonResult.getString("action");
                                String code = jsonResult.getString("code");
                                String data = jsonResult.getString("data");

                                // Only "result" messages with code "0" and non-empty data produce
                                // text; "started" and "error" messages are just logged above.
                                if (action.equals("started")) {
                                    // 握手成功
                                } else if (action.equals("error")) {
                                    // 连接发生错误
                                } else if (action.equals("result")) {
                                    // 转写结果
                                    if (!code.equals("0") || data.isEmpty()) {
                                        return;
                                    }

                                    // data is itself a JSON string and is parsed again. The words
                                    // are the w fields of cn.st.rt[].ws[].cw[], joined in that
                                    // order with no separator.
                                    JSONObject jsonData = new JSONObject(data);
                                    JSONObject cn = jsonData.getJSONObject("cn");
                                    JSONObject st = cn.getJSONObject("st");
                                    JSONArray rtA = st.getJSONArray("rt");
                                    final StringBuilder stringNew = new StringBuilder();
                                    for (int i0 = 0; i0 < rtA.length(); i0++) {
                                        JSONObject objI0 = rtA.getJSONObject(i0);
                                        JSONArray wsA = objI0.getJSONArray("ws");
                                        for (int i1 = 0; i1 < wsA.length(); i1++) {
                                            JSONObject objI1 = wsA.getJSONObject(i1);
                                            JSONArray cwA = objI1.getJSONArray("cw");
                                            for (int i2 = 0; i2 < cwA.length(); i2++) {
                                                JSONObject objI2 = cwA.getJSONObject(i2);
                                                String wS = objI2.getString("w");
                                                stringNew.append(wS);
                                            }
                                        }
                                    }

                                    // The same text is posted to the screen and appended to the
                                    // transcript.
                                    aiRecordsViewModel.updateMessage(stringNew.toString());
                                    fileWriter.write(stringNew.toString());
                                }
                            } catch (JSONException e) {
                                // A malformed message is skipped, and later messages are still
                                // handled.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }.run();
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    // An error on an open connection triggers a reconnect, on a thread of its own:
                    // the library refuses one from its own thread. A connection that could not be
                    // made is not tried again; the sender below reports it.
                    if (isOpen()) {
                        new Thread(this::reconnect).start();
                    }
                }
            };
            // Waits for the handshake before the sender starts. The sender's send() then throws if
            // the connection is closed.
            socket.connectBlocking();

            // 发送数据线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, UIUtil.Y_MM_dd_HH_mm_ss().format(new Date()) + " 开始发送音频数据");

                    // 1280 bytes is 640 16-bit samples, which at 16000 samples per second is 40 ms
                    // of audio. This matches the 40 ms sleep below, so the file is sent at about
                    // real-time speed.
                    int len = 1280;
                    byte[] buffer = new byte[len];
                    try (RandomAccessFile raf = new RandomAccessFile(pcm, "r")) {
                        long lastSendTime = 0;
                        long curTime, diffTime;

                        // Waits 500 ms, about 16000 bytes of audio, before reading the file that
                        // the capture thread is filling.
                        Thread.sleep(500);
                        while (true) {
                            int actualLen;
                            if ((actualLen = raf.read(buffer)) == -1) {
                                break;
                            }
                            // A read shorter than 1280 bytes sends a copy of just those bytes and
                            // ends the loop, so no stale bytes from the previous chunk follow. End
                            // of file also ends the loop.
                            if (actualLen < len) {
                                send(socket, Arrays.copyOfRange(buffer, 0, actualLen));
                                break;
                            }
                            curTime = System.currentTimeMillis();
                            // The first full chunk only sets lastSendTime; later chunks log a
                            // message when less than 40 ms have passed since that time.
                            if (lastSendTime == 0) {
                                lastSendTime = System.currentTimeMillis();
                            } else {
                                diffTime = curTime - lastSendTime;
                                if (diffTime < 40) {
                                    LogUtil.i(TAG, "error time interval: " + diffTime + " ms");
                                }
                            }
                            send(socket, buffer);
                            Thread.sleep(40);
                        }

                        // After the audio, the JSON text {"end": true} is sent as bytes to mark
                        // the end of the stream.
                        send(socket, "{\"end\": true}".getBytes());
                        LogUtil.e(TAG, UIUtil.Y_MM_dd_HH_mm_ss().format(new Date()) + " 发送结束标识完成");

                        // Waits 1 s so results that come after the end marker can arrive before
                        // the files are renamed and the list is refreshed.
                        Thread.sleep(1000);

                        String nowName = binding.arRecordingTitle.getText().toString().trim();
                        // If the user edited the title, both files are renamed. The new name is
                        // the edited title plus the text between the first and second underscore
                        // of the old name. Once a new session has started, the title is that one's.
                        if (name.equals(audioName) && !nowName.equals(name)) {
                            // For example, name "rec_x_y" splits into ["rec", "x", "y"], so an
                            // edited title "t" gives "t_x.pcm" and "t_x.txt".
                            String[] split = name.replace("_", ",").split(",");
                            File rename = FileUtil.createFile(FileUtil.aiAudioFolder, nowName + "_" + split[1] + ".pcm");
                            File rename_txt = FileUtil.createFile(FileUtil.aiAudioFolder, nowName + "_" + split[1] + ".txt");

                            // pcm and txt are this session's files, captured when openWeb started.
                            pcm.renameTo(rename);
                            txt.renameTo(rename_txt);
                        }

                        // Posting the list also hides the progress bar in initData.
                        aiRecordsViewModel.updateFileList();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The connection failed or closed: the list is still refreshed, which
                        // hides the progress bar, and the user is told.
                        aiRecordsViewModel.updateFileList();
                        runOnUiThread(() -> showToast(R.string.activity_ai_records_audio_no_network));
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void send(JWebSocketClient client, byte[] buffer) {
        // Throwing ends the sender's loop, whose catch refreshes the list and shows the no-network
        // toast.
        if (client.isClosed()) {
            throw new RuntimeException("client connect closed!");
        }
        client.send(buffer);
    }

    /**
     * Plays this session's PCM file through an AudioTrack in stream mode, using the same 16 kHz
     * mono 16-bit format it was recorded in.
     */
    private void play() {
        //创建AudioTrack
        AudioAttributes attributes = new AudioAttributes.Builder()
                /* 设置内容类型 */
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                /* 设置播放用途 */
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();

        AudioFormat format = new AudioFormat.Builder()
                /* 设置采样率 */
                .setSampleRate(16000)
                /* 设置通道 */
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                /* 设置格式 */
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build();

        int mMinBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        audioTrack = new AudioTrack(
                attributes,
                format,
                mMinBufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
        );

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the file in 1024-byte chunks and writes each chunk to the track until
                    // end of file.
                    byte[] bytes = new byte[1024];
                    FileInputStream fos = new FileInputStream(opf);

                    int count = 0;

                    while (count != -1) {
                        audioTrack.play();

                        count = fos.read(bytes);
                        if (count > 0) {
                            audioTrack.write(bytes, 0, count);
                        }
                    }

                    // Stops and releases the track, then clears isTracking so the screen can be
                    // left again.
                    audioTrack.stop();
                    audioTrack.release();

                    fos.close();

                    isTracking = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
