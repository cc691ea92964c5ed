/*
 * Chat-style translation screen. The user types or dictates text, which appears as a sent bubble
 * followed by a placeholder reply bubble, and the text goes through the shared view model as a
 * translation request. The observer set up in initData later puts the translated text in place of
 * the placeholder. Dictation runs through the speech recognizer, whose listener feeds results into
 * the input field and sends automatically when the last result arrives. The swap button exchanges
 * both the label texts and the fromlg/tolg codes, which drive both the request and the dictation
 * language. Text-to-speech is created in initData, stopped by a long press on a message and shut
 * down in onDestroy.
 */
package com.bellatix.iaudio.ui.sbs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityAiTranslateBinding;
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

public class AiTranslateActivity extends BaseActivity {
    private static final String TAG = "SLA_AiTranslateActivity";
    private ActivityAiTranslateBinding binding;
    private BaseViewModel baseViewModel;
    private MsgListAdapter<MyMessage> mAdapter;

    private SpeechRecognizer recognizer;
    private TextToSpeech textToSpeech;
    // 函数调用返回值
    int ret = 0;
    /**
     * Rows of {display name, language code}, starting empty and filled in initData, where string
     * resources can be read; a row's index is the selector position that maps a shown name back to
     * its code.
     */
    private String[][] tls = new String[][]{};
    //翻译语言 语音识别语言
    private String fromlg = "cn";
    //翻译目标语言 语音输出语言 默认英文
    private String tolg = "en";

    /**
     * The single "in progress" reply bubble: setMsg creates it the first time that text is posted
     * and reuses the same object afterwards, and type-2 replies update the adapter entry that
     * carries its id.
     */
    private MyMessage messageGoing;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);

        binding = ActivityAiTranslateBinding.inflate(getLayoutInflater());
        // tBBinding comes from BaseActivity; binding it to this screen's root finds the toolbar
        // views included in the layout.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != textToSpeech) {
            // 退出时释放连接
            textToSpeech.stop();
            textToSpeech.shutdown();             // 关闭，释放资源
        }
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_ai_translate_title);

        setOnClickListener(tBBinding.toolbarBaseLeft, binding.atTranslate, binding.atFromlg, binding.atTolg, binding.atInputVoice, binding.atInputSend);

        MsgListAdapter.HoldersConfig defaultHolderConfig = new MsgListAdapter.HoldersConfig();
        // The id "0" given here is the same user id that setMsg assigns to sent messages.
        mAdapter = new MsgListAdapter<>("0", defaultHolderConfig, imageLoader);
        binding.atMsgList.setAdapter(mAdapter);

        // A long press on any bubble only stops speech output in progress; the message list is
        // left unchanged.
        mAdapter.setMsgLongClickListener((view, message) -> {
            if (null != textToSpeech) {
                textToSpeech.stop();
            }
        });
    }

    @Override
    protected void initData() {
        tls = new String[][]{
                {getString(R.string.activity_ai_translate_language_cn), "cn"},
                {getString(R.string.activity_ai_translate_language_en), "en"},
                {getString(R.string.activity_ai_translate_language_ja), "ja"},
                {getString(R.string.activity_ai_translate_language_ko), "ko"},
                {getString(R.string.activity_ai_translate_language_es), "es"},
                {getString(R.string.activity_ai_translate_language_fr), "fr"},
                {getString(R.string.activity_ai_translate_language_de), "de"},
                {getString(R.string.activity_ai_translate_language_ru), "ru"},
                {getString(R.string.activity_ai_translate_language_cs), "cs"},
                {getString(R.string.activity_ai_translate_language_ro), "ro"},
                {getString(R.string.activity_ai_translate_language_nl), "nl"},
                {getString(R.string.activity_ai_translate_language_pl), "pl"},
                {getString(R.string.activity_ai_translate_language_ar), "ar"},
                {getString(R.string.activity_ai_translate_language_el), "el"},
                {getString(R.string.activity_ai_translate_language_fa), "fa"},
                {getString(R.string.activity_ai_translate_language_he), "he"},
                {getString(R.string.activity_ai_translate_language_ms), "ms"},
                {getString(R.string.activity_ai_translate_language_id), "id"},
                {getString(R.string.activity_ai_translate_language_tr), "tr"},
                {getString(R.string.activity_ai_translate_language_th), "th"},
        };

        // SystemUtil builds the engine, so this field is the one onDestroy stops and shuts down
        // and the one long presses stop.
        textToSpeech = SystemUtil.initTTS(this);

        // 创建SpeechRecognizer对象，第2个参数为初始化监听
        recognizer = SpeechRecognizer.createRecognizer(this, code -> {
            LogUtil.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                LogUtil.e(TAG, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        });

        // The response stream is shared by all requests of the view model, so these guards drop
        // anything that is not a non-empty reply for the translation URL.
        baseViewModel.responseHttpData().observe(this, info -> {
            if (info == null) return;
            if (!info.key.equals(RequestConfig.URL_AI_TRANSLATE)) return;
            if (info.json == null) return;
            if (info.json.isEmpty()) return;

            try {
                // The translation is read from response.data.result.trans_result.dst. A null
                // "response" returns silently and leaves the placeholder in place, while any other
                // missing key throws JSONException and puts the parsing-error text in the
                // placeholder instead.
                JSONObject jsonObject = new JSONObject(info.json);
                if(jsonObject.isNull("response"))return;
                JSONObject response = jsonObject.getJSONObject("response");
                JSONObject data = response.getJSONObject("data");
                JSONObject result = data.getJSONObject("result");
                JSONObject trans_result = result.getJSONObject("trans_result");
                String dst = trans_result.getString("dst");

                String text = dst.trim();
                LogUtil.d(TAG, "text= " + text);

                // Type 2 replaces the placeholder bubble rather than adding a new one.
                setMsg(text, IMessage.MessageType.RECEIVE_TEXT, IMessage.MessageStatus.RECEIVE_SUCCEED, "1", 2);
            } catch (JSONException e) {
                e.printStackTrace();
                String text = getString(R.string.activity_ai_dail_receive_data_parsing_exception);
                setMsg(text, IMessage.MessageType.RECEIVE_TEXT, IMessage.MessageStatus.RECEIVE_SUCCEED, "1", 2);

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.atTranslate) {
            // Labels are swapped first, then the codes, so that what is shown keeps matching
            // fromlg and tolg.
            CharSequence fromlgtext = binding.atFromlg.getText();
            CharSequence tolgtext = binding.atTolg.getText();
            binding.atFromlg.setText(tolgtext);
            binding.atTolg.setText(fromlgtext);

            String tfromlg = fromlg;
            fromlg = tolg;
            tolg = tfromlg;


        } else if (v == binding.atFromlg || v == binding.atTolg) {
            // 语言标签点击不做处理
        } else if (v == binding.atInputVoice) {
            voice();
        } else if (v == binding.atInputSend) {
            send(true);
        }
    }

    /**
     * Names come from column 0 of tls, and the selected position picks the code from the same row;
     * for example, position 2 sets "ja". Which field changes depends on whether the anchor is the
     * source label.
     */
    private void showPopupView(TextView textView) {
        String[] strings = new String[tls.length];
        for (int i = 0; i < tls.length; i++) strings[i] = tls[i][0];
        int width = textView.getWidth();
        int height = 500;
        PopupWindow popupWindow = UIUtil.selectorPopupWindow(this, width, height,
                (item, position) -> {
                    textView.setText((CharSequence) item);
                    if (textView == binding.atFromlg) {
                        fromlg = tls[position][1];
                    } else {
                        tolg = tls[position][1];
                    }
                }, strings);
        popupWindow.showAsDropDown(textView, 0, 2, Gravity.CENTER);
    }


    private void voice() {
        // Without microphone permission this asks for it and returns, so this tap starts no
        // dictation.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            return;
        }

        // The sound-wave view doubles as a listening flag: a tap while it is visible does nothing.
        // A start failure, onError and the last result each set it back to GONE.
        if (binding.atSoundWave.getVisibility() != View.GONE) return;
        binding.atSoundWave.setVisibility(View.VISIBLE);
        binding.atInputText.setText(null);

        // 设置听写参数，语言 en_us:英文，其余为中文 zh_cn
        String lang = fromlg.equals("en") ? "en_us" : "zh_cn";
        SRUtil.setParam(this, recognizer, lang, null);

        // 开始听写 0：开始成功。非0：听写失败
        ret = recognizer.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            LogUtil.e(TAG, "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            binding.atSoundWave.setVisibility(View.GONE);
        }
    }

    private final RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.d(TAG, "onError " + error.getPlainDescription(true));
            // Hiding the wave here clears the listening flag, so the next tap can start dictation
            // again.
            binding.atSoundWave.setVisibility(View.GONE);
            showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isMsgLast) {
            LogUtil.d(TAG, "onResult= " + results.getResultString());
            // Every partial result is handed to SRUtil.printResult together with the input field
            // that send() later reads.
            SRUtil.printResult(results, binding.atInputText);

            if (isMsgLast) {

                LogUtil.d(TAG, "onResult 结束");
                binding.atSoundWave.setVisibility(View.GONE);
                // 录制完成自动发送信息。
                send(false);
            }

        }


        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }

        @Override
        public void onVolumeChanged(int vol, byte[] bytes) {
            // The volume is scaled by 100/30, so vol 15 gives amplitude 50 and vol 30 gives 100.
            binding.atSoundWave.setAmplitude((int) (((float) vol / 30) * 100));
        }
    };

    private void send(boolean hide) {
        // A blank or whitespace-only entry returns before any bubble is added or any request is
        // made.
        String text = binding.atInputText.getText().toString().trim();
        if (text.isEmpty()) return;
        String going = getString(R.string.activity_ai_dail_receive_going);
        // The sent bubble is added first and the placeholder after it; both use addToStart, so the
        // placeholder ends up at the top.
        setMsg(text, IMessage.MessageType.SEND_TEXT, IMessage.MessageStatus.SEND_SUCCEED, "0", 1);

        setMsg(going, IMessage.MessageType.RECEIVE_TEXT, IMessage.MessageStatus.RECEIVE_GOING, "1", 1);

        // The reply comes back asynchronously through the observer registered in initData.
        baseViewModel.requestAiData(1, text, fromlg, tolg);


        binding.atInputText.setText("");

        if (hide) {
            UIUtil.hideSoftKeyboard(binding.atInputText, true);
        }

    }

    /**
     * The type argument selects the adapter action: 0 deletes by the id argument, 1 adds at the
     * start, and 2 replaces the placeholder. The id argument is also the user id, with "1" for
     * replies and anything else for the sender.
     */
    private void setMsg(String text, IMessage.MessageType messageType, IMessage.MessageStatus messageStatus, String id, int type) {
        MyMessage message = new MyMessage(text, messageType.ordinal());
        // A placeholder is recognised only by its text matching the "going" string; any other text
        // always gets a fresh message.
        if (text.equals(getString(R.string.activity_ai_dail_receive_going))) {
            if (messageGoing == null) messageGoing = message;
            else message = messageGoing;
        }
        message.setUserInfo(new DefaultUser(id, id.equals("1") ? "deadpool" : "ironman", id.equals("1") ? "R.drawable.deadpool" : "R.drawable.ironman"));
        message.setMessageStatus(messageStatus);

        switch (type) {
            case 0:
                mAdapter.deleteById(id);
                break;
            case 1:
                mAdapter.addToStart(message, true);
                break;
            case 2:
                // If no placeholder has ever been created, the reply is added as a new bubble. In
                // both cases the list scrolls to position 0, where addToStart puts new messages.
                if (messageGoing != null) {
                    mAdapter.updateMessage(messageGoing.getMsgId(), message);
                } else {
                    mAdapter.addToStart(message, true);
                }
                mAdapter.getLayoutManager().scrollToPosition(0);
                break;
        }
    }

    /**
     * Only loadImage does any work, loading through Glide fitted to center with a fallback
     * picture; avatars and video covers load nothing.
     */
    private final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadAvatarImage(ImageView avatarImageView, String string) {
        }

        @Override
        public void loadImage(ImageView imageView, String string) {
            Glide.with(AiTranslateActivity.this)
                    .load(string)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.mipmap.aurora_picture_not_found))
                    .into(imageView);
        }

        @Override
        public void loadVideo(ImageView imageCover, String uri) {
        }
    };
}
