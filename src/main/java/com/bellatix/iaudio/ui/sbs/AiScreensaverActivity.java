/*
 * Runs a chat screen where the user types or dictates a prompt, sends it to an AI endpoint through
 * BaseViewModel, and shows each reply as text or an image in a MsgListAdapter list. Speech goes
 * through the iFlytek SpeechRecognizer: voice() starts listening, and mRecognizerListener fills
 * the input field and, on the last result, calls send(false). send() adds the user's message plus
 * a shared "going" placeholder, and the LiveData observer set up in initData swaps that
 * placeholder for the reply through setMsg type 2. Tapping an image reply stores its path in the
 * intent's DialInfo and opens the screensaver setup screen. responseTimeMillis links the response
 * handler, which names the saved image with it, to the image loader, which uses it as the Glide
 * cache signature.
 */
package com.bellatix.iaudio.ui.sbs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivityAiScreensaverBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.ui.sbs.models.DefaultUser;
import com.bellatix.iaudio.ui.sbs.models.MyMessage;
import com.bellatix.iaudio.ui.sbs.utils.SRUtil;
import com.bellatix.iaudio.utils.FileUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AiScreensaverActivity extends BaseActivity {
    private static final String TAG = "SLA_AiScreensaverActivity";

    private BaseViewModel baseViewModel;
    private ActivityAiScreensaverBinding binding;
    private MsgListAdapter<MyMessage> mAdapter;
    private SpeechRecognizer recognizer;
    int ret = 0; // 函数调用返回值
    /**
     * The first "going" placeholder built by setMsg; it is kept for the life of the activity, and
     * every reply replaces the message with its id.
     */
    private MyMessage messageGoing;
    /**
     * Time of the latest image reply; used both in that image's file name and as the Glide
     * signature for every image the loader draws afterwards.
     */
    private long responseTimeMillis;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityAiScreensaverBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // requireNonNull throws if the launching intent has no "ss_bundle", so the screen cannot
        // start without it, although "ss_info" inside it may still be null.
        Bundle bundle = Objects.requireNonNull(getIntent().getBundleExtra("ss_bundle"));
        SbsScreensaverAdapter.DialInfo dialInfo = (SbsScreensaverAdapter.DialInfo) bundle.getSerializable("ss_info");

        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_ai_dial_title);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.adInputVoice, binding.adInputSend);

        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // "0" is the same user id that send() gives the user's own messages.
        mAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);
        binding.adMsgList.setAdapter(mAdapter);

        mAdapter.setOnMsgClickListener((message) -> {
            if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() ||
                    message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                String videoPath = message.getMediaFilePath();
                if (!TextUtils.isEmpty(videoPath)) {
                }
            } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() ||
                    message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                // Without a DialInfo from the intent there is nowhere to store the picked picture,
                // so the tap is ignored.
                if (dialInfo == null) {
                    return;
                }
                dialInfo.smart_pic_1 = message.getMediaFilePath();
                // The chosen image path goes into smart_pic_1 before the setup screen is opened
                // with mode 2 and the updated DialInfo.
                UIUtil.startScreensaverSetupActivity(AiScreensaverActivity.this, 2, dialInfo);
            } else {
                showToast("点击的文本消息");
            }
        });
    }


    @Override
    protected void initData() {
        recognizer = SpeechRecognizer.createRecognizer(this, code -> {
            LogUtil.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                LogUtil.e(TAG, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        });

        // Clears the folder that reply images are written into, so files from earlier sessions are
        // not shown or kept.
        FileUtil.clearFolder(0, FileUtil.aiDialFolder);

        baseViewModel.responseHttpData().observe(this, info -> {
            if (info == null) {
                return;
            }
            String key = info.key;
            // The LiveData carries responses for every request made through the view model; only
            // the AI dial endpoint is handled here.
            if (!key.equals(RequestConfig.URL_AI_DAIL)) {
                return;
            }
            String json = info.json;
            if (json == null) {
                return;
            }
            if (json.isEmpty()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.isNull("response")) {
                    return;
                }
                JSONObject object = jsonObject.getJSONObject("response");
                String msg = object.getString("msg");
                String img = object.getString("img");
                // With org.json, a JSON null in "img" comes back from getString as the text
                // "null", so such a reply is shown as plain text.
                if (img.equals("null")) {
                    setMsg(msg, IMessage.MessageType.RECEIVE_TEXT, IMessage.MessageStatus.RECEIVE_SUCCEED, "1", 2);
                } else {
                    // The timestamp is stored before the path is built so the file name and the
                    // loader's cache signature share one value.
                    responseTimeMillis = System.currentTimeMillis();
                    String url = FileUtil.getFilePathFromStrings(this, img, FileUtil.aiDialFolder, "img_" + responseTimeMillis + ".jpg");
                    setMsg(url, IMessage.MessageType.RECEIVE_IMAGE, IMessage.MessageStatus.RECEIVE_SUCCEED, "1", 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed response still replaces the placeholder, here with an error text, so
                // the "going" message does not linger.
                setMsg(getString(R.string.activity_ai_dail_receive_data_parsing_exception),
                        IMessage.MessageType.RECEIVE_TEXT, IMessage.MessageStatus.RECEIVE_SUCCEED, "1", 2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.adInputVoice) {
            voice();
        } else if (v == binding.adInputSend) {
            send(true);
        }
    }

    /**
     * Get info SbsScreensaverAdapter.DialInfo; finishes the activity when it is missing.
     */
    private SbsScreensaverAdapter.DialInfo getInfo() {
        Bundle bundle = Objects.requireNonNull(getIntent().getBundleExtra("ss_bundle"));
        SbsScreensaverAdapter.DialInfo dialInfo = (SbsScreensaverAdapter.DialInfo) bundle.getSerializable("ss_info");
        if (dialInfo == null) {
            showToast(R.string.activity_screensaver_setup_getpic_error_point);
            finish();
        }
        return dialInfo;
    }

    private void voice() {
        // Without microphone permission the system prompt is shown and this tap returns without
        // listening.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //没有授予该权限，就去提示用户请求
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            return;
        }
        // The visible sound wave marks a recognition session in progress, and a second tap while
        // it shows does nothing. It is hidden again when the final result or an error arrives.
        if (binding.adSoundWave.getVisibility() == View.GONE) {
            binding.adSoundWave.setVisibility(View.VISIBLE);
            binding.adInputText.setText(null);
            // 设置参数
            SRUtil.setParam(AiScreensaverActivity.this, recognizer, null, null);
            // 开始听写
            ret = recognizer.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                String err = "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案";
                LogUtil.e(TAG, err);
                binding.adSoundWave.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isVolume is true for a button tap, which hides the keyboard; the speech path passes false.
     */
    private void send(boolean isVolume) {
        String string = binding.adInputText.getText().toString().trim();
        if (!string.isEmpty()) {
            setMsg(string, IMessage.MessageType.SEND_TEXT, IMessage.MessageStatus.SEND_SUCCEED, "0", 1);
            // The user's text is added first, then the placeholder, so the placeholder sits above
            // it at the top of the list until the reply arrives.
            setMsg(getString(R.string.activity_ai_dail_receive_going), IMessage.MessageType.RECEIVE_TEXT, IMessage.MessageStatus.RECEIVE_GOING, "1", 1);
            // The input is cleared only after the request is sent with the trimmed text; blank
            // input sends nothing.
            baseViewModel.requestAiData(0, string);
            binding.adInputText.setText("");
            if (isVolume) {
                UIUtil.hideSoftKeyboard(binding.adInputText, true);
            }
        }
    }

    /**
     * type selects the list action: 0 deletes by userId, 1 adds to the top of the list, 2 replaces
     * the placeholder with this message.
     */
    private void setMsg(String text, IMessage.MessageType messageType, IMessage.MessageStatus messageStatus, String userId, int type) {
        MyMessage message = new MyMessage(text, messageType.ordinal());
        // The placeholder is recognised by its text alone; the first one is remembered and later
        // ones reuse that same object, so replies always target one message id.
        if (text.equals(getString(R.string.activity_ai_dail_receive_going))) {
            if (messageGoing == null) {
                messageGoing = message;
            } else {
                message = messageGoing;
            }
        }
        String userName;
        String userImage;
        // "1" marks the AI side and any other id the user; the name and image strings are only
        // passed to DefaultUser.
        if (userId.equals("1")) {
            userName = "deadpool";
            userImage = "R.drawable.deadpool";
        } else {
            userName = "ironman";
            userImage = "R.drawable.ironman";
        }
        message.setUserInfo(new DefaultUser(userId, userName, userImage));
        message.setMessageStatus(messageStatus);
        switch (type) {
            case 0:
                mAdapter.deleteById(userId);
                break;
            case 1:
                mAdapter.addToStart(message, true);
                break;
            case 2:
                // The text is also set as the media path, so for image replies the saved file path
                // is what loadImage receives.
                message.setMediaFilePath(text);
                // Relies on messageGoing having been set by an earlier send(); the reply
                // overwrites the placeholder rather than being added.
                mAdapter.updateMessage(messageGoing.getMsgId(), message);
                // New messages sit at position 0, so scrolling there shows the latest reply.
                binding.adMsgList.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 图片加载类
     */
    private final ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadAvatarImage(ImageView avatarImageView, String string) {
        }

        @Override
        public void loadImage(final ImageView imageView, String string) {
            LogUtil.d(TAG, "string= " + string);
            // Sizes are in pixels from dp: at density 2, MIN_HEIGHT is 120 and MAX_WIDTH is 400,
            // and both bound either side of the image.
            float density = getResources().getDisplayMetrics().density;
            float MIN_HEIGHT = 60 * density;
            float MAX_WIDTH = 200 * density;
            RequestBuilder<Bitmap> builder = Glide.with(AiScreensaverActivity.this).asBitmap().load(string)
                    .signature(new ObjectKey(responseTimeMillis));
            builder.skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(new RequestOptions().fitCenter()
                            .placeholder(R.mipmap.aurora_picture_not_found))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int intrinsicWidth = resource.getWidth();
                            int intrinsicHeight = resource.getHeight();
                            float imageWidth;
                            float imageHeight;
                            LogUtil.d(TAG, "Image width " + intrinsicWidth + " height: " + intrinsicHeight);
                            float maxScale = 3;
                            // Landscape images are bounded by width, others by height. At density
                            // 2, a 1000x500 image becomes 400 wide and 400/1000*500 = 200 high; a
                            // 90x30 image becomes 120 wide and 120/90*30 = 40 high.
                            if (intrinsicWidth > intrinsicHeight) {
                                if (intrinsicWidth > MAX_WIDTH) {
                                    imageWidth = MAX_WIDTH;
                                    imageHeight = MAX_WIDTH / intrinsicWidth * intrinsicHeight;
                                    if (imageHeight > MIN_HEIGHT) {
                                    } else {
                                        imageHeight = MIN_HEIGHT;
                                    }
                                } else if (intrinsicWidth < MIN_HEIGHT) {
                                    imageWidth = MIN_HEIGHT;
                                    imageHeight = MIN_HEIGHT / intrinsicWidth * intrinsicHeight;
                                    if (imageHeight < MAX_WIDTH) {
                                    } else {
                                        imageHeight = MAX_WIDTH;
                                    }
                                } else {
                                    imageWidth = intrinsicWidth;
                                    // whole-number aspect ratio, capped at maxScale
                                    float scale = intrinsicWidth / intrinsicHeight;
                                    // Example: a 300x100 image gives scale 3, so the height
                                    // becomes 300; a 350x100 image also gives scale 3 and height
                                    // 300.
                                    imageHeight = (scale > maxScale ? maxScale : scale) * intrinsicHeight;
                                }
                            } else {
                                if (intrinsicHeight > MAX_WIDTH) {
                                    imageHeight = MAX_WIDTH;
                                    imageWidth = MAX_WIDTH / intrinsicHeight * intrinsicWidth;
                                    if (imageWidth > MIN_HEIGHT) {
                                    } else {
                                        imageWidth = MIN_HEIGHT;
                                    }
                                } else if (intrinsicHeight < MIN_HEIGHT) {
                                    imageHeight = MIN_HEIGHT;
                                    imageWidth = MIN_HEIGHT / intrinsicHeight * intrinsicWidth;
                                    if (imageWidth < MAX_WIDTH) {
                                    } else {
                                        imageWidth = MAX_WIDTH;
                                    }
                                } else {
                                    // Mirror of the landscape case: a 100x300 image keeps height
                                    // 300 and gets width 3*100 = 300.
                                    imageHeight = intrinsicHeight;
                                    // whole-number aspect ratio, capped at maxScale
                                    float scale = intrinsicHeight / intrinsicWidth;
                                    imageWidth = (scale > maxScale ? maxScale : scale) * intrinsicWidth;
                                }
                            }
                            // The view is resized before the bitmap is set, so its layout matches
                            // the scaled image.
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.width = (int) imageWidth;
                            params.height = (int) imageHeight;
                            imageView.setLayoutParams(params); // 调整控件尺寸
                            // 依照X轴、Y轴缩放比例创建新的图片
                            Matrix matrix = new Matrix();
                            // Scale factors are target over original per axis, e.g. 400/1000 and
                            // 200/500 for the 1000x500 case, so the bitmap is redrawn at the view
                            // size.
                            matrix.postScale(imageWidth / intrinsicWidth, imageHeight / intrinsicHeight);
                            resource = Bitmap.createBitmap(resource, 0, 0, intrinsicWidth, intrinsicHeight, matrix, true);
                            imageView.setImageBitmap(resource);
                        }
                    });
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
        public void onResult(RecognizerResult pResults, boolean pLast) {
            LogUtil.d(TAG, "onResult= " + pResults.getResultString());
            // 语音识别结果
            SRUtil.printResult(pResults, binding.adInputText);
            // Partial results are written into the input field as they arrive; only the last one
            // hides the wave and sends the text.
            if (pLast) {
                LogUtil.d(TAG, "onResult 结束");
                binding.adSoundWave.setVisibility(View.GONE);
                send(false);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            LogUtil.d(TAG, "onError " + speechError.getPlainDescription(true));
            // Hiding the wave on error allows the next voice tap to start a new session.
            binding.adSoundWave.setVisibility(View.GONE);
            showToast(speechError.getPlainDescription(true));
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // The reported volume is mapped onto a 0–100 amplitude by dividing by 30, e.g. 15
            // gives 50.
            int progress = (int) (100 * ((float) i / 30f));
            binding.adSoundWave.setAmplitude(progress);
        }
    };
}
