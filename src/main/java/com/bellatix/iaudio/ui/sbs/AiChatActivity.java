/*
 * Runs a chat with a remote AI service. Text typed or dictated is added as an outgoing message, a
 * waiting placeholder is added above it, and the view model sends the text off. The reply comes
 * back through the view model's HTTP observer, which parses its JSON, puts the answer in the
 * placeholder's slot and speaks it aloud. Dictation uses the iFlytek recognizer, whose listener
 * fills the input field and sends it once the last result arrives. Each message added goes through
 * setMsg, and messageGoing is the state shared by the sending and receiving sides.
 */
package com.bellatix.iaudio.ui.sbs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityAiChatBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.ui.sbs.models.DefaultUser;
import com.bellatix.iaudio.ui.sbs.models.MyMessage;
import com.bellatix.iaudio.ui.sbs.utils.SRUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONException;
import org.json.JSONObject;

public class AiChatActivity extends BaseActivity {
    private static final String TAG = "SLA_AiChatActivity";
    private BaseViewModel baseViewModel;
    private ActivityAiChatBinding binding;
    private MsgListAdapter<MyMessage> mAdapter;
    private SpeechRecognizer recognizer;
    private TextToSpeech textToSpeech;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityAiChatBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech is stopped before shutdown so anything being spoken ends with the screen.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_ai_chat_title);
        setOnClickListener(
                tBBinding.toolbarBaseLeft,
                binding.acInputVoice,
                binding.acInputSend
        );
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // "0" is the same user id that send passes for outgoing messages, while replies use "1".
        mAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);
        binding.acMsgList.setAdapter(mAdapter);
        mAdapter.setMsgLongClickListener((view, message) -> {
            // Long-pressing any message silences the current speech.
            if (textToSpeech != null) {
                textToSpeech.stop();
                return;
            }
        });
    }

    @Override
    protected void initData() {
        textToSpeech = SystemUtil.initTTS(this);
        // 初始化讯飞语音识别对象
        recognizer = SpeechRecognizer.createRecognizer(this, code -> {
            LogUtil.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                LogUtil.e(TAG, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        });

        baseViewModel.responseHttpData().observe(this, pack -> {
            if (pack == null) {
                return;
            }
            // Only responses to the URL_AI_ESSAY request are handled. Null, empty JSON or a null
            // "response" field return early and leave the waiting placeholder as it is.
            if (!pack.key.equals(RequestConfig.URL_AI_ESSAY)) {
                return;
            }
            if (pack.json == null) {
                return;
            }
            if (pack.json.isEmpty()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(pack.json);
                if (jsonObject.isNull("response")) {
                    return;
                }
                String response = jsonObject.getString("response");
                LogUtil.d(TAG, "response= " + response);
                // Mode 2 with sender "1" replaces the placeholder and reads the answer aloud.
                setMsg(response,
                        IMessage.MessageType.RECEIVE_TEXT,
                        IMessage.MessageStatus.RECEIVE_SUCCEED,
                        "1", 2);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure shows an error message in the placeholder's place instead of an
                // answer.
                setMsg(getString(R.string.activity_ai_dail_receive_data_parsing_exception),
                        IMessage.MessageType.RECEIVE_TEXT,
                        IMessage.MessageStatus.RECEIVE_SUCCEED,
                        "1", 2);
            }
        });
    }

    /**
     * First waiting placeholder made by setMsg. Later placeholders reuse this same object, and
     * mode 2 updates the list entry with its id; nothing in this class clears it once set.
     */
    private MyMessage messageGoing;

    /**
     * Builds a message and places it by mode: 0 deletes the message whose id equals receive, 1
     * adds it at the top, and 2 replaces messageGoing's entry (or adds at the top if there is
     * none), scrolls to the newest and speaks the text. receive "1" marks a reply and anything
     * else a sent message, which picks the user name and icon. For example, send calls mode 1
     * twice, for the text and then the placeholder, and the reply later calls mode 2.
     */
    private void setMsg(String text, IMessage.MessageType messageType, IMessage.MessageStatus messageStatus,
                        String receive, int mode) {
        MyMessage myMessage = new MyMessage(text, messageType.ordinal());
        // The placeholder is recognised by its text matching the same string resource, so only one
        // placeholder object ever exists.
        if (text.equals(getString(R.string.activity_ai_dail_receive_going))) {
            if (messageGoing == null) {
                messageGoing = myMessage;
            } else {
                myMessage = messageGoing;
            }
        }
        String name;
        String icon;
        if (receive.equals("1")) {
            name = "deadpool";
            icon = "R.drawable.deadpool";
        } else {
            name = "ironman";
            icon = "R.drawable.ironman";
        }
        myMessage.setUserInfo(new DefaultUser(receive, name, icon));
        myMessage.setMessageStatus(messageStatus);
        switch (mode) {
            case 0:
                mAdapter.deleteById(receive);
                break;
            case 1:
                mAdapter.addToStart(myMessage, true);
                break;
            case 2:
                if (messageGoing != null) {
                    mAdapter.updateMessage(messageGoing.getMsgId(), myMessage);
                } else {
                    mAdapter.addToStart(myMessage, true);
                }
                mAdapter.getLayoutManager().scrollToPosition(0);
                if (textToSpeech != null) {
                    // QUEUE_FLUSH drops any speech still queued, so a new reply cuts off the
                    // previous one.
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.acInputVoice) {
            voice();
        } else if (v == binding.acInputSend) {
            send(true);
        }
    }

    /**
     * Result code of the last startListening call.
     */
    int ret = 0;

    private void voice() {
        // Without the record permission, the request is made with code 100 and the method returns;
        // dictation starts only on a tap made while the permission is held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            return;
        }
        // The sound wave's visibility doubles as the listening flag: a tap while it shows does
        // nothing, and it is hidden again on a failed start, on the last result or on an error.
        if (binding.acSoundWave.getVisibility() == View.GONE) {
            binding.acSoundWave.setVisibility(View.VISIBLE);
            binding.acInputText.setText(null);
            // Recognizer parameters are set through SRUtil before each session, after the input
            // field is cleared.
            SRUtil.setParam(this, recognizer, null, null);
            ret = recognizer.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                LogUtil.e(TAG, "听写失败,错误码：" + ret + ",请点击网址https://www" +
                        ".xfyun.cn/document/error-code查询解决方案");
                binding.acSoundWave.setVisibility(View.GONE);
            }
        }
    }

    private void send(boolean keyboard) {
        String msg = binding.acInputText.getText().toString().trim();
        // Input that is empty after trimming is ignored, so no message is added and no request is
        // made.
        if (!msg.isEmpty()) {
            setMsg(msg,
                    IMessage.MessageType.SEND_TEXT,
                    IMessage.MessageStatus.SEND_SUCCEED,
                    "0", 1);
            // The placeholder goes in after the sent text, so it sits above it at the top of the
            // list until the reply replaces it.
            setMsg(getString(R.string.activity_ai_dail_receive_going),
                    IMessage.MessageType.RECEIVE_TEXT,
                    IMessage.MessageStatus.RECEIVE_GOING,
                    "1", 1);
            baseViewModel.requestAiData(2, msg);
            binding.acInputText.setText("");
            // The voice path passes false, which leaves the keyboard as it is.
            if (keyboard) {
                UIUtil.hideSoftKeyboard(binding.acInputText, true);
            }
        }
    }

    private final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadImage(ImageView imageView, String string) {
            // Message images load through Glide, scaled to fit, with a placeholder picture shown
            // while loading; the avatar and video loaders leave their views untouched.
            Glide.with(AiChatActivity.this)
                    .load(string)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.mipmap.aurora_picture_not_found))
                    .into(imageView);
        }

        @Override
        public void loadAvatarImage(ImageView avatarImageView, String string) {

        }

        @Override
        public void loadVideo(ImageView imageCover, String uri) {

        }
    };

    private final RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.d(TAG, "onResult= " + results.getResultString());
            // Each partial result is handed to SRUtil.printResult along with the input field. On
            // the last one the wave is hidden and the field's text is sent as if it had been
            // typed.
            SRUtil.printResult(results, binding.acInputText);
            if (isLast) {
                LogUtil.d(TAG, "onResult 结束");
                binding.acSoundWave.setVisibility(View.GONE);
                send(false);
            }
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.d(TAG, "onError " + error.getPlainDescription(true));
            binding.acSoundWave.setVisibility(View.GONE);
            AiChatActivity.this.showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Maps volume onto the wave's amplitude scale: 30 gives 100 and 15 gives 50.
            binding.acSoundWave.setAmplitude((int) (volume / 30.0F * 100.0F));
        }
    };
}
