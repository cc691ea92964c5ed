/*
 * Lets the user pick or crop a picture, or take a ready-made dial, then downloads the dial file
 * and pushes it to the connected box over Bluetooth. The push is a chain of three LiveData
 * observers registered in initData. The download observer builds fileBytes, merging a chosen
 * picture into a face template, and sends an announce request. The ph observer streams fileBytes
 * through the write queue on the box's go-ahead and finishes on success. The flow-control observer
 * drives the progress dialog while isShowPush is set. isShowPush also blocks a second push and
 * makes back require a double press.
 */
package com.bellatix.iaudio.ui.sbs;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityScreensaverSetupBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.CastObjectUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.FileUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.GlideImageLoader;
import com.minonor.ota.FirmwareHelper;
import com.minonor.ota.customface.CustomFaceModel;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class ScreensaverSetupActivity extends BaseActivity {
    private static final String TAG = "SLA_ScreensaverSetupActivity";
    public static final String ss_action = "ss_action";
    public static final String ss_bundle = "ss_bundle";
    public static final String ss_info = "ss_info";
    /**
     * Screen modes stored in action: 1 shows the dial's own picture, 2 opens the cropper on it at
     * once, 0, 2 and 3 start with imgType 1, and 3 and 4 use the dial-push title.
     */
    public static final int[] ss_value_actions = {0,1,2,3,4};

    private ActivityScreensaverSetupBinding binding;
    private BaseViewModel baseViewModel;
    private ImagePicker imagePicker;
    /**
     * Crop frame size in pixels handed to the image picker; outWidth and outHeight are both the
     * saved crop size and the decode size of the preview bitmap.
     */
    private int focusWidth = 600;
    private int focusHeight = 300;
    private int outWidth = 128;
    private int outHeight = 128;

    /**
     * Empty means no picture was chosen, so the download observer sends the dial file unchanged.
     */
    private String replaceImgPath = "";
    /**
     * Filled by the download observer and read later by the ph observer, which sends it and logs
     * its length, so it must be set before the box replies.
     */
    private byte[] fileBytes = null;
    private int imgType = 0;

    /** 界面类型，取值见 ss_value_actions **/
    private int action = ss_value_actions[1];
    private AlertDialog progressDialog;
    private TextView pushTv;
    private ProgressBar pushPb;
    private SbsScreensaverAdapter.DialInfo dialInfo;
    private String filesDirs;
    private String filesName;
    /**
     * True from the push tap until the box refuses, the transfer ends, or it fails; it guards
     * re-entry, gates progress updates and arms the double-press back check.
     */
    private boolean isShowPush = false;
    /**
     * Back presses counted within the two-second window of isFinish.
     */
    private int backNum = 0;
    long start_dt = 0;
    long end_dt = 0;

    //相册和相机所需的权限
    private String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

    /**
     * Kept because the permission callback gets no type and must still know which picker to open.
     */
    private int permissionType = 0; // 0 打开相册，其他打开相机
    private ActivityResultLauncher<String[]> requestPermissionsResultLauncher;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected View onCreateLayoutView() {
        // The ViewModel is fetched here because initView and initData both use it and run after
        // this layout step.
        baseViewModel  = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityScreensaverSetupBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing dialog so it does not outlive the destroyed activity's window.
        if (null!=progressDialog&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(ss_bundle);
        if (null!=bundle){
            // With a bundle but no action key the mode becomes 0; without a bundle the field keeps
            // 1, though getInfo then finishes the screen.
            action = bundle.getInt(ss_action,0);
        }
        setTitle();
        setShowUnlockSwitch();
        // Both launchers are registered before setViews, which for mode 2 launches the cropper at
        // once; registration must also happen before the activity is started.
        requestPermissionsResultLauncher();
        intentActivityResultLauncher();
        // setViews uses the picker singleton in mode 2, so it is configured first.
        initImagePicker();
        setViews(bundle);
        setOnClickListener(tBBinding.toolbarBaseLeft,binding.sssCameraCard,binding.sssAlbumCard,binding.sssSdCard,binding.sssShowPush);
    }

    @Override
    protected void initData() {
        //FIXME 获得后台返回的更新文件地址
        baseViewModel.updateLdHttpData();
        // Fires for every download update; only the update for this screen's dial file is acted
        // on.
        baseViewModel.responseHttpData().observe(this, responseFileData -> {
            if (null==responseFileData){return;}
            if (!responseFileData.key.equals(dialInfo.smart_file)){return;}
            // Work begins once the update carries a file or a negative progress; any other update
            // only sets the prompt text.
            if (null!=responseFileData.file||responseFileData.progress<0){

                try {
                    byte[] imgBytes=null;
                    // Only modes 0, 2 and 3 may merge a picture, and only when a path was actually
                    // chosen.
                    if (action==ss_value_actions[0]||action==ss_value_actions[2]||(action==ss_value_actions[3]&&null!=replaceImgPath)){
                        if (!replaceImgPath.isEmpty()){
                            imgBytes = FileUtil.getByteFromPath(replaceImgPath);     //原图片
                        }
                        if (null!=imgBytes){
                            LogUtil.d(TAG,"imgBytes.length= "+imgBytes.length);
                        }
                    }

                    LogUtil.d(TAG,"imgType= "+imgType);

                    //FIXME 转字节数组
                    fileBytes = FileUtil.getByteFromPath(filesDirs+"/"+filesName);
                    // No dial bytes means nothing is announced and the push stops here.
                    if (null==fileBytes){return;}
                    // With a picture the dial file is a face template: the picture, at the
                    // template's screen size, becomes the face's background.
                    if (null!=imgBytes){
                        // Blocks the calling thread until the suspending unzip returns the
                        // template model.
                        CustomFaceModel face = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                                FirmwareHelper.INSTANCE.unzipCustomFaceTemplate(this, new File(filesDirs+"/"+filesName), continuation));
                        // The picture is decoded at the template's screen width and height, and
                        // the asset's raw data replaces the downloaded bytes.
                        fileBytes = face.createAsset(FileUtil.fileAsBitmap(replaceImgPath, face.getScreenWidth(), face.getScreenHeight()), null).getRawData();
                    }
                    // The dial type is the name part before the dot, e.g. "12.bin" gives 12; a
                    // non-numeric part throws and lands in the catch.
                    String[] imgStr = filesName.replace(".", ",").split(",");
                    int type = Integer.parseInt(imgStr[0]);
                    // The request carries picture flag, dial type and final byte count; the ph2 10
                    // branch below then sends fileBytes.
                    byte[] bytes = BTPUtil.GET_BOX_DIAL_IS_CHANGE2(imgType, type, fileBytes.length);
                    SlaApplication.bleBluetoothManager.sendData(bytes);
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.e(TAG,"sssShowPush responseHttpData Exception: "+e.getMessage());
                }
            }else {
                pushTv.setText(R.string.activity_ss_prompt_txt);
            }
        });

        //TODO 动态推送
        baseViewModel.updateLdPhdData();
        baseViewModel.getLdPhdData().observe(this,ldPhdData -> {
            if (null==ldPhdData){return;}

            // Replies from the box: ph2 10 answers the announce request, ph2 11 reports the end of
            // the transfer.
            if (ldPhdData.ph1==-80) {
                if (ldPhdData.ph2 == 10) {
                    // Status 0 is the go-ahead: a high connection priority is requested, retried
                    // once if refused, then fileBytes goes out through the write queue.
                    if (ldPhdData.status==0){

                        boolean isRequestConnectionPriority = SlaApplication.bleBluetoothManager.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        if (!isRequestConnectionPriority){
                            SlaApplication.bleBluetoothManager.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        }
                        LogUtil.i(TAG,"isRequestConnectionPriority= "+isRequestConnectionPriority);

                        //FIXME 使用写队列的发送写
                        SlaApplication.bleBluetoothManager.sendListData(2,BTPUtil.SET_BOX_DIALS(fileBytes));
                        // Start time for the duration and speed logged when ph2 11 reports
                        // success.
                        start_dt = System.currentTimeMillis();
                        LogUtil.i(TAG,"send start date_time= "+ UIUtil.Y_MM_dd_HH_mm_ss().format(start_dt));

                    }else {
                        // Any refusal ends the push; status 1 shows low battery, every other
                        // non-zero status shows unsupported.
                        int strRes = R.string.activity_screensaver_setup_nonsupport_push;
                        if (ldPhdData.status==1){
                            strRes = R.string.toast_point_device_low_battery;
                        }
                        isShowPush = false;
                        showToast(strRes);
                        if (null!=progressDialog&&progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                }else if (ldPhdData.ph2 == 11) {
                    // Status 1 is success; the speed log divides bytes by seconds, e.g. 65536 B
                    // over 8 s logs 8192 B/s, 8 KB/s.
                    if (ldPhdData.status == 1){
                        end_dt = System.currentTimeMillis();
                        LogUtil.i(TAG,"send start date_time= "+ UIUtil.Y_MM_dd_HH_mm_ss().format(start_dt));
                        LogUtil.i(TAG,"send end date_time= "+ UIUtil.Y_MM_dd_HH_mm_ss().format(end_dt));
                        LogUtil.e(TAG,"send start time_long= "+((end_dt-start_dt)/1000.0f)+" 秒");
                        LogUtil.e(TAG,"send start imgBytes.length= "+fileBytes.length+" B == "+(fileBytes.length/1024.0f)+" KB");
                        LogUtil.e(TAG,"send end speed= "+(fileBytes.length/((end_dt-start_dt)/1000.0f))+" B/秒 == "+( (fileBytes.length/1024.0f)/((end_dt-start_dt)/1000.0f))+" KB/秒");

                        if (null!=pushTv){pushTv.setText(R.string.activity_screensaver_setup_push_dial_success);}
                        start_dt =0;

                        //FIXME 返回结束
                        showToast(R.string.activity_screensaver_setup_push_dial_success);
                        if (null!=progressDialog&&progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // The screen closes on success, so the lines below only matter for status
                        // 2 or other statuses.
                        finish();
                    }else if (ldPhdData.status == 2){
                        if (null!=pushTv){pushTv.setText(R.string.activity_screensaver_setup_push_dial_fail);}
                    }
                    // After a result the dialog can be closed by touching outside it.
                    if (null!=progressDialog){
                        progressDialog.setCanceledOnTouchOutside(true);
                    }
                }
            }
        });

        //TODO 流控数据
        baseViewModel.updateLdSysData();
        baseViewModel.getLdSydData().observe(this,integers -> {
            if (null==integers){return;}
            // Progress is ignored unless a push is active, so stale reports after a refusal or
            // failure do nothing.
            if (!isShowPush){return;}
            LogUtil.d(TAG,"status= "+ integers[0]+", progress= "+integers[1]);

            //TODO status 0-发送中，1-发送成功，2-发送失败, progress 进度
            if (integers[0]==0){
                // Status 0 carries a percentage in integers[1], shown as e.g. "42%" and on the
                // bar; a dialog hidden earlier is shown again.
                if (null!=pushTv){pushTv.setText(integers[1]+"%");}
                if (null!=pushPb){pushPb.setProgress(integers[1]);}
                if (null!=progressDialog&&!progressDialog.isShowing()){
                    progressDialog.show();
                }
            }else if (integers[0]==1){
                if (null!=pushPb){pushPb.setProgress(integers[1]);}
                // The transfer report ends the progress, but the screen is closed only by the ph2
                // 11 reply.
                isShowPush = false;
            }else if (integers[0]==2){
                isShowPush = false;
                if (null!=pushTv){pushTv.setText(R.string.activity_screensaver_setup_push_dial_fail);}
                if (null!=progressDialog){
                    progressDialog.setCanceledOnTouchOutside(true);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        //TODO 返回键
        if (v==tBBinding.toolbarBaseLeft){

            // During a push the first press is swallowed with a warning; see isFinish.
            if (!isFinish())return;
            // 显示图片时先返回到图片选择界面
            if (!(action==ss_value_actions[1]||action==ss_value_actions[2])){
                // In modes 0, 3 and 4 back from the preview returns to source selection instead of
                // closing.
                if (binding.sssShowView.getVisibility()==View.VISIBLE) {
                    binding.sssSelectView.setVisibility(View.VISIBLE);
                    binding.sssShowView.setVisibility(View.GONE);
                    return;
                }
            }
            finish();

            //TODO 从相机获取
        }else if (v==binding.sssCameraCard){
            // Every picture source marks the push as carrying a picture, whatever setTitle chose.
            imgType=1;
            // Type 1 opens the camera and type 0 the album once permissions are granted.
            requestPermissions(1);

            //TODO 从相册获取
        }else if (v==binding.sssAlbumCard){
            imgType=1;
            requestPermissions(0);

            //TODO 从SD卡获取图片
        }else if (v==binding.sssSdCard){
            imgType=1;
            int type_file=0;
            // Candidate files come from FileUtil.searchFile with type 0 and are offered in a list
            // dialog.
            List<File> result = FileUtil.searchFile(type_file);
            UIUtil.selectorItemDialog4(this, null, (item, position) -> {
                File file = (File) item;
                // Choosing a file only records its path and switches views; the preview image is
                // not loaded here.
                replaceImgPath = file.getAbsolutePath();
                binding.sssSelectView.setVisibility(View.GONE);
                binding.sssShowView.setVisibility(View.VISIBLE);
                // The lock overlay mirrors the switch state each time the preview is shown.
                int tag = binding.sssShowUnlockSwitch.isChecked() ? View.VISIBLE:View.GONE;
                binding.sssShowImgLock.setVisibility(tag);
            },result);

            //TODO 确定发送并显示图片
        }else if (v==binding.sssShowPush){
            // The push needs a live connection, checked before any download starts.
            if (!SlaApplication.slaApplication.isConnectState()) {//未连接返回
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            sssShowPush();
        }
    }

    /**
     * 返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes through isFinish; returning true consumes the press so the screen
        // stays.
        boolean isFinish = true;
        if (keyCode==KeyEvent.KEYCODE_BACK){
            isFinish = isFinish();
        }
        if (!isFinish){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false on the first press during a push and true otherwise, clearing the write queue
     * before leaving.
     */
    private boolean isFinish(){
        //TODO 停止接收数据
        if (isShowPush&&this.backNum<1){
            showToast(R.string.activity_screensave_setu_back_point);
            this.backNum++;
            // backNum returns to 0 after two seconds, so the second press must come within that
            // window to leave.
            new Handler().postDelayed(() -> backNum = 0,2000);
            return false;
        }
        SlaApplication.bleBluetoothManager.resetWriteListInfo();
        return true;
    }

    //TODO 设置标题
    private void setTitle(){
        // Picture flag: 1 for modes 0, 2 and 3, else 0. Title: mode 2 uses the AI dial title,
        // modes 3 and 4 the dial-push title, others the screensaver title.
        imgType = 0;
        if (action==ss_value_actions[0]||action==ss_value_actions[2]||action==ss_value_actions[3]){
            imgType = 1;
        }
        int strId=R.string.activity_smart_box_setup_screensaver_title;
        if (action==ss_value_actions[2]){
            strId=R.string.activity_smart_box_setup_ai_dial_title;
        }
        if (action==ss_value_actions[3]||action==ss_value_actions[4]){
            strId=R.string.activity_smart_box_setup_dial_push_title;
        }
        tBBinding.toolbarBaseTitle.setText(strId);
    }

    //TODO 监听换肤的解锁开关
    private void setShowUnlockSwitch(){
        binding.sssShowUnlockSwitch.setOnCheckedChangeListener((view, b) -> {
            // Only presses by the user change the overlay; changes made in code are ignored.
            if (!view.isPressed()){return;}
            int tag = b ? View.VISIBLE:View.GONE;
            binding.sssShowImgLock.setVisibility(tag);
        });
    }

    /**
     * 请求权限
     * @param type 0 打开相册，其他打开相机
     */
    private void requestPermissions(int type){
        // The type is remembered for the permission callback, which has no access to this
        // argument.
        permissionType = type;

        // On API 33 and later the field is replaced with the media-image and camera permissions
        // and keeps them for later calls.
        if (Build.VERSION.SDK_INT>32){
            permissions  = new String[] { Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA };
        }

        // all stays true only if every listed permission is already granted; otherwise the whole
        // list is requested.
        boolean all = true;
        for (String permission:permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        if (!all) { //有未授予的权限时请求权限
            requestPermissionsResultLauncher.launch(permissions);
        }else {
            startActivityForResult(type);
        }
    }

    private void requestPermissionsResultLauncher(){
        requestPermissionsResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Each grant adds one and each denial subtracts one, so the total equals the list
            // length only when all are granted: with two permissions and one denied it is 0.
            int resultNum = 0;
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (entry.getValue()){
                    resultNum++;
                }else {
                    resultNum--;
                }
            }
            Log.d("aid","permissions.length: "+permissions.length);
            Log.d("aid","resultNum: "+resultNum);

            //获得结果等到所有权限的数量符合权限才进行下一步
            if (resultNum==permissions.length){
                startActivityForResult(permissionType);
            }
        });
    }

    private void startActivityForResult(int type){
        // Both paths open the same grid screen; the TAKE extra is set only for the camera.
        if (type==0) {
            Intent intent = new Intent(this, ImageGridActivity.class);
            intentActivityResultLauncher.launch(intent);
        }else {
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true);   // 是否是直接打开相机
            intentActivityResultLauncher.launch(intent);
        }
    }

    private void intentActivityResultLauncher(){

        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Result code 1004 with data carries the picked items; only the first is used.
            if (result.getResultCode() == 1004) {
                if (result.getData() != null) {
                    Serializable serializable = result.getData().getSerializableExtra("extra_result_items");
                    // A missing or empty list leaves the screen unchanged.
                    List<ImageItem> castList = CastObjectUtil.castList(serializable, ImageItem.class);

                    if (null!=castList&&castList.size()>0){
                        binding.sssSelectView.setVisibility(View.GONE);
                        binding.sssShowView.setVisibility(View.VISIBLE);
                        int tag = binding.sssShowUnlockSwitch.isChecked() ? View.VISIBLE:View.GONE;
                        binding.sssShowImgLock.setVisibility(tag);

                        replaceImgPath = castList.get(0).path;
                        // The preview is decoded at the crop output size, 128 by 128 unless the
                        // fields change.
                        int w = outWidth;
                        int h = outHeight;
                        Bitmap bitmap = FileUtil.fileAsBitmap(replaceImgPath,w,h);

                        Glide.with(this).asBitmap().load(bitmap)
                                .placeholder(R.mipmap.ic_launcher)
                                .into(binding.sssShowImg);
                        Log.d("aid","ImageItem Path: "+replaceImgPath);
                    }
                }
            } else if (result.getResultCode() == RESULT_CANCELED) {
                // Mode 2 opens the cropper on entry, so cancelling it closes the screen; other
                // modes only warn.
                if (action == ss_value_actions[2]) {
                    finish();
                } else {
                    showToast(R.string.activity_screensaver_setup_getpic_error_point);
                }
            }
        });
    }

    //TODO 初始化裁剪内容
    private void initImagePicker() {
        // The picker is a singleton, so these settings and the preselected image in setViews share
        // one global state.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // Single selection is needed for cropping; with a limit of 1 and no camera tile only one
        // picture comes back.
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);  //不显示拍照按钮

        imagePicker.setCrop(true);    //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存

        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        // Locals copy the fields so the setters below get the current sizes.
        int focusWidth=this.focusWidth;   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        int focusHeight=this.focusHeight;  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        int outPutX=this.outWidth;        //保存文件的宽度。单位像素
        int outPutY=this.outHeight;       //保存文件的高度。单位像素

        imagePicker.setFocusWidth(focusWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(focusHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(outPutX);        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(outPutY);
    }

    //TODO 判断显示内容
    private void setViews(Bundle bundle){
        // A null dialInfo means getInfo has already asked the activity to finish.
        dialInfo = getInfo(bundle);
        // Mode 1 skips source selection and shows the dial's stored picture.
        if (action==ss_value_actions[1]){
            binding.sssSelectView.setVisibility(View.GONE);
            binding.sssShowView.setVisibility(View.VISIBLE);
            int tag = binding.sssShowUnlockSwitch.isChecked() ? View.VISIBLE:View.GONE;
            binding.sssShowImgLock.setVisibility(tag);

            if (null!=dialInfo){
                ViewGroup.LayoutParams lParams = binding.sssShowImgCard.getLayoutParams();
                //4028 显示不一样
                if (DSUtil.getBoxCode().equals("4028")){
                    // Box code "4028" gets a 90 dp tall card.
                    lParams.height=UIUtil.dp2px(this,90);
                }


                // The app's image timestamp is the cache key, so a changed timestamp loads a fresh
                // picture instead of the cached one.
                Glide.with(this).load(dialInfo.smart_pic_1)
                        .signature(new ObjectKey(SlaApplication.slaApplication.getSbcimgTimeStamp()))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.sssShowImg);
            }
            //TODO AI选择
        }else if (action==ss_value_actions[2]){

            // Mode 2 preselects the dial's own picture and opens the cropper on it; the result
            // returns through the same launcher as a normal pick.
            if (null==dialInfo){return;}
            ImageItem imageItem =new ImageItem();
            imageItem.path = dialInfo.smart_pic_1;
            // The file name is the last path segment: "a/b/c.png" gives "c.png".
            String[] split = imageItem.path.replace("/", ",").split(",");
            imageItem.name = split[split.length-1];

            imagePicker.clearSelectedImages();
            // Clearing first leaves this picture as the only selection the cropper sees.
            imagePicker.addSelectedImageItem(0, imageItem, true);

            Intent intent = new Intent(this, ImageCropActivity.class);
            intentActivityResultLauncher.launch(intent);
        }
    }

    //TODO 从信息中获取图片信息
    private SbsScreensaverAdapter.DialInfo getInfo(Bundle bundle){
        // The dial info arrives serialized in the bundle; without it the screen warns and
        // finishes.
        SbsScreensaverAdapter.DialInfo dialInfo = null==bundle ? null : (SbsScreensaverAdapter.DialInfo) bundle.getSerializable(ss_info);

        if (null==dialInfo){
            showToast(R.string.activity_screensaver_setup_getpic_error_point);
            finish();
            return null;
        }
        String strName = dialInfo.smart_name_cn;
        String strDesc = dialInfo.smart_desc_cn;

        // Chinese texts are used when the system language contains "zh", English ones otherwise.
        if (!SystemUtil.getSystemLanguage().contains("zh")){
            strName = dialInfo.smart_name_en;
            strDesc = dialInfo.smart_desc_en;
        }
        binding.sssShowName.setText(strName);
        binding.sssShowDesc.setText(strDesc);
        return dialInfo;
    }

    //TODO 动态推送
    private void sssShowPush(){
        // The flag is set before the dialog opens, so a second tap cannot start another download.
        if (isShowPush){return;}
        isShowPush = true;
        // The callback hands over the dialog's text and bar so the observers can update them
        // later.
        progressDialog = UIUtil.showProgressDialog(this,false,((tv_push_progress_prompt, pb_push_progress) -> {
            pushTv = tv_push_progress_prompt;
            pushPb = pb_push_progress;
            pushTv.setText("0%");
            pushPb.setProgress(0);
        }));

        // Without a remote file name no download is requested.
        if (dialInfo.smart_file.isEmpty())return;
        //1.创建文件存放目录
        filesDirs = FileUtil.downDialFolder+"/"+dialInfo.filetype;
        //2. 创建文件名字
        String[] split = dialInfo.smart_file.replace("_", ",").split(",");
        // The local name is the part after the last underscore, e.g. "dial_12.bin" gives "12.bin";
        // its part before the dot later becomes the dial type.
        filesName = split[split.length-1];
        //3. 下载到目录中
        baseViewModel.requestDownFileData(dialInfo.smart_file,filesDirs,filesName);
    }



}
