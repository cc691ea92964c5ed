/*
 * Static helpers for the app's Android screens: dp/px conversion, starting activities with flags
 * and extras, opening store pages, building AlertDialogs, popup menus and wheel pickers,
 * soft-keyboard control, input checks and date formatting. Most dialog builders inflate a view
 * binding, show it in an AlertDialog with a transparent window background, and report the user's
 * choice through one of the nested listener interfaces as an Object plus an int code whose meaning
 * differs per method. Many of them cast the Context to Activity so ImmersionBar can style the
 * dialog's bars after show() and restore the activity's bars on dismiss, so those must be given an
 * Activity. The class keeps two pieces of static state: a popup listener slot and the most
 * recently built options picker.
 */
package com.bellatix.iaudio.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.DialogOnNotifyPointViewBinding;
import com.bellatix.iaudio.databinding.DialogTestEqViewItemsBinding;
import com.bellatix.iaudio.databinding.DialogTestFindViewAffirmBinding;
import com.bellatix.iaudio.databinding.DialogTestGameViewAffirmBinding;
import com.bellatix.iaudio.databinding.DialogTestMusicViewItemsBinding;
import com.bellatix.iaudio.databinding.DialogTestProgressViewBinding;
import com.bellatix.iaudio.databinding.DialogTestViewItemsBinding;
import com.bellatix.iaudio.databinding.DialogViewAffirm2Binding;
import com.bellatix.iaudio.databinding.DialogViewAffirmBinding;
import com.bellatix.iaudio.databinding.DialogViewItems2Binding;
import com.bellatix.iaudio.databinding.DialogViewItems3Binding;
import com.bellatix.iaudio.databinding.DialogViewItems4Binding;
import com.bellatix.iaudio.databinding.DialogViewItemsBinding;
import com.bellatix.iaudio.databinding.DialogViewProgress2Binding;
import com.bellatix.iaudio.databinding.DialogViewProgress3Binding;
import com.bellatix.iaudio.databinding.DialogViewProgressBinding;
import com.bellatix.iaudio.databinding.DialogViewUnboundBinding;
import com.bellatix.iaudio.databinding.DialogWindowWheelView2Binding;
import com.bellatix.iaudio.databinding.DialogWindowWheelViewBinding;
import com.bellatix.iaudio.databinding.PopupWindowListViewBinding;
import com.bellatix.iaudio.ui.adapter.UiuSid3Adapter;
import com.bellatix.iaudio.ui.adapter.UiuSid4Adapter;
import com.bellatix.iaudio.ui.sbs.ScreensaverSetupActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.views.picker.MyOptionsPickerBuilder;
import com.bellatix.iaudio.views.picker.MyOptionsPickerView;
import com.bellatix.iaudio.views.recycler.decoration.GridSpacingItemDecoration;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static and the class holds no instance state; because every dialog, popup and
 * keyboard helper creates or touches views, those calls belong on the UI thread.
 */
public class UIUtil {
    public static OnPopupWindowItemClickListener popupWindowItemClickListener;

    // 获取屏幕密度等信息
    public static DisplayMetrics getScreen(Context context) {
        // Reads metrics from the context's resources; getWidthAndHeight instead asks the display
        // for its real size, so the two can disagree on width and height.
        return context.getResources().getDisplayMetrics();
    }

    // dp转px
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel instead of
        // truncating: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // px转dp
    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same round-half-up step: at density 2.75, 28 px gives 10.18 +
        // 0.5, cast to 10 dp.
        return (int) (px / density + 0.5f);
    }

    // 获取屏幕宽高 Integer[0] = width Integer[1] = height
    public static Integer[] getWidthAndHeight(Window window) {
        // A null window yields null, not an array, so callers must check before reading the two
        // entries.
        if (window == null) {
            return null;
        }
        // getRealMetrics fills in the full display size including the areas taken by system bars
        // and display cutouts, so the values can be larger than what the app's content area gets.
        DisplayMetrics dm = new DisplayMetrics();
        //适配刘海屏
        window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        Integer[] obj = new Integer[2];
        obj[0] = dm.widthPixels;
        obj[1] = dm.heightPixels;
        return obj;
    }

    // 给 TextView 设置 drawable
    // position 0 左 1 上 2 右 3 下
    public static void setDrawable(int drawableRes, int position, TextView view, boolean clickable) {
        // Passing clickable as false removes the drawables from all four sides, not just the given
        // position, and ignores drawableRes.
        if (!clickable) {
            view.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = view.getContext().getDrawable(drawableRes);
        // setCompoundDrawables draws only drawables that already have bounds, so the bounds are
        // set to the drawable's minimum size here; without this step nothing would appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A position outside 0 to 3 matches no case and leaves the view's current compound
        // drawables as they were.
        switch (position) {
            case 0:
                view.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                view.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                view.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                view.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    /**
     * Starts the page with an empty intent; the result comes back to the given activity's
     * onActivityResult tagged with requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> clz, int requestCode) {
        Intent intent = new Intent(activity, clz);
        activity.startActivityForResult(intent, requestCode);
    }

    // 无参数转跳到页面
    public static void startActivity(Activity activity, Class<?> clz, boolean finish, int... flags) {
        Intent intent = new Intent(activity, clz);
        // The varargs must hold at least one value; when the first is nonzero a second is read as
        // well. setFlags replaces every existing flag with the first value and addFlags then ORs
        // in the second, so passing NEW_TASK and CLEAR_TASK sets both. When the first value is 0
        // the second is ignored and the intent keeps its default flags.
        if (flags[0] != 0) {
            intent.setFlags(flags[0]); // 设置 Flag
            intent.addFlags(flags[1]); // 添加 Flag
        }
        activity.startActivity(intent);

        // Finishing after startActivity launches the new page first and then removes the caller
        // from the back stack, so Back does not return to it.
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivity(Activity activity, Class<?> clz, int flag, boolean finish) {
        Intent intent = new Intent(activity, clz);
        // A flag of 0 keeps the intent's default flags; any other value replaces them all through
        // setFlags.
        if (flag != 0) {
            intent.setFlags(flag); // 添加 Flag
        }
        activity.startActivity(intent);

        if (finish) {
            activity.finish();
        }
    }

    // 一个字符串跳转到页面
    public static void startActivity(Activity activity, Class<?> clz, int flag, boolean finish, String key, String value, int dValue) {
        Intent intent = new Intent(activity, clz);
        if (flag != 0) {
            intent.setFlags(flag); // 添加 Flag
        }
        // Extras are written only when key is non-empty. Both value and dValue go under the same
        // key, and an intent's extras are a Bundle keyed by name, so when value is non-null and
        // dValue is nonzero the int put second replaces the string. A dValue of 0 cannot be sent.
        if (key != null && !key.isEmpty()) {
            if (value != null) {
                intent.putExtra(key, value);
            }
            if (dValue != 0) {
                intent.putExtra(key, dValue);
            }
        }
        activity.startActivity(intent);

        if (finish) {
            activity.finish();
        }
    }

    // 一个字符数组跳转到页面
    public static void startActivity(Activity activity, Class<?> clz, int flag, boolean finish, String key, ArrayList<String> value) {
        Intent intent = new Intent(activity, clz);
        if (flag != 0) {
            intent.setFlags(flag); // 添加 Flag
        }
        // The list is stored as given under key, including a null list, and the receiver reads it
        // with getStringArrayListExtra(key).
        if (key != null && !key.isEmpty()) {
            intent.putStringArrayListExtra(key, value);
        }
        activity.startActivity(intent);

        if (finish) {
            activity.finish();
        }
    }

    // 传递 bundle 跳到页面
    public static void startActivity(Activity activity, Class<?> clz, int flag, boolean finish, String key, Bundle value) {
        Intent intent = new Intent(activity, clz);
        if (flag != 0) {
            intent.setFlags(flag); // 添加 Flag
        }
        // The bundle is nested under key as a single extra, so the receiver must first read it
        // with getBundleExtra(key) before reading its own entries.
        if (key != null && !key.equals("") && !key.isEmpty()) {
            intent.putExtra(key, value);
        }
        activity.startActivity(intent);

        if (finish) {
            activity.finish();
        }
    }

    // 启动屏幕保护设置详情页面
    public static void startScreensaverSetupActivity(Activity activity, int action, SbsScreensaverAdapter.DialInfo info) {
        // action is an index into ScreensaverSetupActivity.ss_value_actions and must be in range
        // for that array; the stored "ss_action" value is the array element, not the index itself.
        Bundle bundle = new Bundle();
        bundle.putInt("ss_action", ScreensaverSetupActivity.ss_value_actions[action]);
        // info is stored with putSerializable, and the whole bundle goes under "ss_bundle" via the
        // Bundle overload of startActivity with SINGLE_TOP, reusing the setup page if it is
        // already on top, while the calling activity stays open.
        bundle.putSerializable("ss_info", info);
        // 启动屏幕保护设置页面
        UIUtil.startActivity(activity, ScreensaverSetupActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "ss_bundle", bundle);
    }

    /**
     * Tries the store app first and falls back to the store's web page; both intents carry
     * NEW_TASK so any Context, not only an Activity, can launch them.
     */
    public static void openGooglePlay(Context context) {
        try {
            String appPackageName = context.getPackageName();
            if (appPackageName != null) {
                String url = "market://details?id=" + appPackageName;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits the market URI to the Play Store app; if that app is missing
                // or disabled, startActivity throws ActivityNotFoundException, which sends control
                // to the catch block and the https link instead.
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openPgyer(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, and Android requires that flag when starting an
        // activity from a non-Activity context, so this should be called with an Activity.
        Uri uri = Uri.parse("https://www.pgyer.com/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    // 显示通知权限弹窗
    public static void onNotifyPointDialog(Activity activity) {
        // Shows the notification prompt layout; every way of closing it leads to the notification
        // listener settings page.
        DialogOnNotifyPointViewBinding mBinding = DialogOnNotifyPointViewBinding.inflate(LayoutInflater.from(activity));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dismiss listener fires on every dismissal path, whether a tap on the layout, Back or
        // a touch outside, so the settings page opens each time the dialog closes.
        builder.setOnDismissListener(dialog -> SystemUtil.openNotificationListenSettings(activity));
        AlertDialog dialog = builder.setView(mBinding.getRoot()).show();
        // The whole root view acts as one close button; tapping it dismisses the dialog, which in
        // turn triggers the settings launch above.
        mBinding.dialogOnpRoot.setOnClickListener(v -> dialog.dismiss());
        // The window exists once show() has returned; a transparent background lets the layout's
        // own shape show instead of the default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.transparent);
    }

    // dialog 显示进度
    public static AlertDialog showProgressDialog(Context context, boolean isTouchOutside, OnDialogShowProgressTextListener listener) {
        // The listener runs before the dialog is shown and receives the layout's text and progress
        // bar views, so the caller can set the first message and keep those references to update
        // progress later.
        DialogViewProgressBinding mBinding = DialogViewProgressBinding.inflate(LayoutInflater.from(context));
        if (listener != null) {
            listener.onShowText(mBinding.dialogVpText, mBinding.dialogVpPb);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        // Also returns the dialog, since it has no buttons of its own and the caller must dismiss
        // it when the work finishes.
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    // dialog 显示进度
    public static AlertDialog showProgressDialog2(Context context, boolean isTouchOutside, OnDialogShowProgressTextListener listener) {
        // Same flow as showProgressDialog but with the second progress layout; the views handed to
        // the listener come from that layout.
        DialogViewProgress2Binding mBinding = DialogViewProgress2Binding.inflate(LayoutInflater.from(context));
        if (listener != null) {
            listener.onShowText(mBinding.dialogVp2Text, mBinding.dialogVp2Pb);
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    // dialog 显示进度
    public static AlertDialog showProgressDialog3(Context context, boolean isTouchOutside) {
        // No listener here: the layout is shown unchanged and the caller only gets the dialog back
        // to dismiss later.
        DialogViewProgress3Binding mBinding = DialogViewProgress3Binding.inflate(LayoutInflater.from(context));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    // 提示框
    public static void confirmDialog(Context context, int Icon, int title, int message, int nButton, int pButton, boolean canCancel, OnDialogConfirmClickListener listener) {
        // The int passed to the listener is the string resource id of the button clicked, nButton
        // or pButton, not DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, so callers compare
        // it against the same ids they passed in; when both ids are equal the two buttons cannot
        // be told apart. The icon, title and message are resource ids too, and canCancel is
        // applied to the dialog returned by show().
        new AlertDialog.Builder(context).setIcon(Icon).setTitle(title).setMessage(message).setNegativeButton(nButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(dialog, nButton);
                }
                dialog.dismiss();
            }
        }).setPositiveButton(pButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(dialog, pButton);
                }
                dialog.dismiss();
            }
        }).show().setCanceledOnTouchOutside(canCancel);
    }

    // 提示框 2
    public static void confirmDialog2(Context context, String title, String btn1, String btn2, boolean canCancel, OnDialogConfirmClickListener listener) {
        // The dialog is shown before the texts are set; that works because the binding's views are
        // live inside the shown window. A null string keeps the layout's default text.
        DialogTestGameViewAffirmBinding mBinding = DialogTestGameViewAffirmBinding.inflate(LayoutInflater.from(context));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        if (title != null) {
            mBinding.dialogVaTitle.setText(title);
        }
        if (btn1 != null) {
            mBinding.dialogVaBtn1.setText(btn1);
        }
        if (btn2 != null) {
            mBinding.dialogVaBtn2.setText(btn2);
        }
        // canCancel governs only touches outside the dialog; Back still cancels it because the
        // builder does not turn cancelable off.
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Button codes: dialogVaBtn1 reports 1 and dialogVaBtn2 reports 0. The listener runs
        // before dismiss so it can still use the dialog object.
        mBinding.dialogVaBtn1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 1);
            }
            dialog.dismiss();
        });
        mBinding.dialogVaBtn2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 0);
            }
            dialog.dismiss();
        });
    }

    // 提示框 3
    public static void confirmDialog3(Context context, String title, String btn1, String btn2, String btn3, String btn4, boolean canCancel, OnDialogConfirmClickListener listener) {
        // Four-button variant with the game dialog's flow; null strings keep the layout's labels.
        DialogTestFindViewAffirmBinding mBinding = DialogTestFindViewAffirmBinding.inflate(LayoutInflater.from(context));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        if (title != null) {
            mBinding.dialogVaTitle.setText(title);
        }
        if (btn1 != null) {
            mBinding.dialogVaBtn1.setText(btn1);
        }
        if (btn2 != null) {
            mBinding.dialogVaBtn2.setText(btn2);
        }
        if (btn3 != null) {
            mBinding.dialogVaBtn3.setText(btn3);
        }
        if (btn4 != null) {
            mBinding.dialogVaBtn4.setText(btn4);
        }
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Codes are not in button order: btn1 reports 0, btn2 reports 2, btn3 reports 1, btn4
        // reports 3. None of these handlers dismisses the dialog, so the listener must close it
        // through the dialog object it receives; with a null listener the buttons do nothing.
        mBinding.dialogVaBtn1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 0);
            }
        });
        mBinding.dialogVaBtn2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 2);
            }
        });
        mBinding.dialogVaBtn3.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 1);
            }
        });
        mBinding.dialogVaBtn4.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 3);
            }
        });
    }

    // 提示框 4
    public static Object selectorButtonDialog(Context context, int title, int text, int btn1, int btn2, boolean canCancel, int type, OnDialogConfirmClickListener listener) {
        // Resolves the four string resource ids and delegates to the String overload; each id must
        // name an existing string, or getString throws Resources.NotFoundException.
        return selectorButtonDialog(context, context.getString(title), context.getString(text), context.getString(btn1), context.getString(btn2), canCancel, type, listener);
    }

    /**
     * Returns the layout's WebView when type is 4, so the caller can load content into it, and
     * null for every other type. Types other than 2 and 4 keep the layout's default styling.
     */
    public static Object selectorButtonDialog(Context context, String title, String text, String btn1, String btn2, boolean canCancel, int type, OnDialogConfirmClickListener listener) {
        WebView webView = null;
        DialogViewAffirmBinding mBinding = DialogViewAffirmBinding.inflate(LayoutInflater.from(context));
        // Type 2 restyles the buttons: blue text on selector_click_bg6 for the first and white
        // text on selector_click_bg7 for the second.
        if (type == 2) {
            mBinding.dialogVaBtn1.setTextColor(context.getColor(R.color.blue));
            mBinding.dialogVaBtn1.setBackgroundResource(R.drawable.selector_click_bg6);
            mBinding.dialogVaBtn2.setTextColor(context.getColor(R.color.white));
            mBinding.dialogVaBtn2.setBackgroundResource(R.drawable.selector_click_bg7);
        } else if (type == 4) {
            // Type 4 shows the WebView in place of the message text; text is still applied to the
            // hidden TextView further down.
            webView = mBinding.dialogVaWb;
            mBinding.dialogVaWb.setVisibility(View.VISIBLE);
            mBinding.dialogVaText.setVisibility(View.GONE);
        }
        if (title != null) {
            mBinding.dialogVaTitle.setText(title);
        }
        if (text != null) {
            mBinding.dialogVaText.setText(text);
        }
        if (btn1 != null) {
            mBinding.dialogVaBtn1.setText(btn1);
        }
        if (btn2 != null) {
            mBinding.dialogVaBtn2.setText(btn2);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Button codes: btn1 reports 1 and btn2 reports 2; the listener runs before the dialog
        // closes.
        mBinding.dialogVaBtn1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 1);
            }
            dialog.dismiss();
        });
        mBinding.dialogVaBtn2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 2);
            }
            dialog.dismiss();
        });
        return webView;
    }

    // 取消配对弹窗
    public static Object selectorUnboundDialog(Context context, boolean canCancel, OnDialogConfirmClickListener listener) {
        // Shows the unbind dialog filled with the name from DSUtil.getBoxName() in both name
        // views, and returns the dialog so the caller can close it early.
        DialogViewUnboundBinding mBinding = DialogViewUnboundBinding.inflate(LayoutInflater.from(context));
        String name = DSUtil.getBoxName();
        mBinding.dialogVuPairName.setText(name);
        mBinding.dialogVuPairName2.setText(name);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Codes: a click on dialogVuToSystemBtList reports 1, a click on dialogVuClose reports 2,
        // a long press on dialogVuToSystemBtList reports 3. Each handler calls the listener and
        // then dismisses.
        mBinding.dialogVuToSystemBtList.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 1);
            }
            dialog.dismiss();
        });
        mBinding.dialogVuClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 2);
            }
            dialog.dismiss();
        });

        // Returning true consumes the long press, so the ordinary click listener on the same view
        // does not also fire and report 1.
        mBinding.dialogVuToSystemBtList.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, 3);
            }
            dialog.dismiss();
            return true;
        });
        return dialog;
    }

    /**
     * Shows a check-box dialog whose text, color and frame follow the box, and reports 1 or 2 from
     * the Next button, or 0 when closed any other way.
     */
    public static void selectorCheckedDialog(Context context, int type, OnDialogConfirmClickListener listener) {
        DialogViewAffirm2Binding mBinding = DialogViewAffirm2Binding.inflate(LayoutInflater.from(context));

        // AtomicInteger serves here as a mutable holder: lambdas may capture only effectively
        // final locals, and the check listener and the Next button both need to read values the
        // switch sets.
        final AtomicInteger dialogTitleId = new AtomicInteger(R.string.activity_gesture_custom_desc);
        final AtomicInteger dialogTitleColorId = new AtomicInteger(R.color.gray2);
        final AtomicInteger dialogBgId = new AtomicInteger(R.drawable.ic_frame2);
        final AtomicInteger resultKey = new AtomicInteger(1);
        int checkedResId = R.drawable.selector_select_check2;
        boolean checkedNullable = false;

        // Types 1 and 2 change only the description; type 3 switches to the third description,
        // whole_btn color, ic_frame3, result 2 and the pre-checked box. Any other type keeps the
        // defaults: activity_gesture_custom_desc, gray2, ic_frame2 and result 1.
        switch (type) {
            case 1:
                dialogTitleId.set(R.string.activity_gesture_custom_desc1);
                break;
            case 2:
                dialogTitleId.set(R.string.activity_gesture_custom_desc2);
                break;
            case 3:
                dialogTitleId.set(R.string.activity_gesture_custom_desc3);
                dialogTitleColorId.set(R.color.whole_btn);
                dialogBgId.set(R.drawable.ic_frame3);
                resultKey.set(2);
                checkedResId = R.drawable.selector_select_check3;
                checkedNullable = true;
                break;
        }
        mBinding.dialogVa2EarInfoLDesc.setText(dialogTitleId.get());
        mBinding.dialogVa2EarInfoLDesc.setTextColor(context.getColor(dialogTitleColorId.get()));
        mBinding.dialogVa2EarInfoViewL.setBackgroundResource(dialogBgId.get());
        // Position 3 places the check selector drawable below the box's text.
        setDrawable(checkedResId, 3, mBinding.dialogVa2EarInfoCheckedL, true);
        // For type 3 the box starts checked and cannot be clicked, so the result stays 2; every
        // other type starts unchecked and can be toggled.
        mBinding.dialogVa2EarInfoCheckedL.setClickable(!checkedNullable);
        mBinding.dialogVa2EarInfoCheckedL.setChecked(checkedNullable);

        mBinding.dialogVa2EarInfoCheckedL.setOnCheckedChangeListener((v, b) -> {
            // isPressed is true only while the user is touching the box, so this filter ignores
            // changes made through setChecked and reacts only to taps.
            if (!v.isPressed()) {
                return;
            }
            // Unchecking restores the type's own title and color but always ic_frame2 and result
            // 1; checking switches to the type-3 look and result 2. For type 1: a tap on shows
            // desc3 with result 2, a second tap shows desc1 again with result 1.
            int tmpDialogTitleId = dialogTitleId.get();
            int tmpDialogTitleColorId = dialogTitleColorId.get();
            int tmpDialogBgId = R.drawable.ic_frame2;
            resultKey.set(1);

            if (b) {
                tmpDialogTitleId = R.string.activity_gesture_custom_desc3;
                tmpDialogTitleColorId = R.color.whole_btn;
                tmpDialogBgId = R.drawable.ic_frame3;
                resultKey.set(2);
            }
            mBinding.dialogVa2EarInfoLDesc.setText(tmpDialogTitleId);
            mBinding.dialogVa2EarInfoLDesc.setTextColor(context.getColor(tmpDialogTitleColorId));
            mBinding.dialogVa2EarInfoViewL.setBackgroundResource(tmpDialogBgId);
        });

        AlertDialog dialog = new AlertDialog.Builder(context).setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Stays true until the Next button clears it. Next reports resultKey, then dismisses, and
        // the dismiss listener sees false and stays silent; any other dismissal, such as a touch
        // outside or Back, leaves it true and reports 0.
        AtomicBoolean microDismiss = new AtomicBoolean(true);

        mBinding.dialogVa2BtnNext.setOnClickListener(v -> {
            microDismiss.set(false);
            if (listener != null) {
                listener.onClick(dialog, resultKey.get());
            }
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> {
            if (listener != null && microDismiss.get()) {
                listener.onClick(dialog, 0);
            }
        });
    }

    // 选择框
    public static AlertDialog selectorItemDialog(Context context, int title, int defType, OnDialogItemClickListener listener) {
        // Resolves the title resource and delegates to the String overload.
        return selectorItemDialog(context, context.getString(title), defType, listener);
    }

    /**
     * Builds the dialog with create() instead of show() so the default check, listeners and
     * dismiss handling are all in place before the window appears.
     */
    public static AlertDialog selectorItemDialog(Context context, String title, int defType, OnDialogItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogViewItemsBinding mBinding = DialogViewItemsBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogViTitle.setText(title);
        }
        builder.setView(mBinding.getRoot());
        AlertDialog dialog = builder.create();
        // The default radio button is checked before the group listener is attached, so this
        // preselection does not fire the callback. defType outside 0 to 3 leaves nothing checked.
        switch (defType) {
            case 1:
                mBinding.dialogViRb1.setChecked(true);
                break;
            case 2:
                mBinding.dialogViRb2.setChecked(true);
                break;
            case 3:
                mBinding.dialogViRb3.setChecked(true);
                break;
            case 0:
                mBinding.dialogViRb.setChecked(true);
        }
        // The first change of selection reports and closes at once, so a single tap makes the
        // choice. dialogViRb, or any id not listed, maps to 0. The listener is called without a
        // null check, so callers must pass one.
        mBinding.dialogViRg.setOnCheckedChangeListener((group, checkedId) -> {
            int key = 0;
            if (checkedId == mBinding.dialogViRb1.getId()) {
                key = 1;
            } else if (checkedId == mBinding.dialogViRb2.getId()) {
                key = 2;
            } else if (checkedId == mBinding.dialogViRb3.getId()) {
                key = 3;
            }
            listener.onItemClick(dialog, key);
            dialog.dismiss();
        });

        // On dismiss the ImmersionBar state tied to this dialog is destroyed and the activity's
        // bars are set up again with page_bg and auto dark mode; the cast means context must be an
        // Activity.
        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // AlertDialog sets these flags when its content has no text editor; clearing them lets
            // views in the custom layout take focus and use the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // Applied after show(), once the dialog's window exists, so the dialog's bars match the
        // page color.
        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();

        return dialog;
    }

    // 选择框
    public static AlertDialog selectorItemDialog2(Context context, String title, int defType, OnDialogItemClickListener listener) {
        // Unlike selectorItemDialog, this shows the dialog first and then presets the radio
        // buttons; the listener is still attached afterwards, so the preset does not report.
        // defType 0 to 4 is supported.
        DialogViewItems2Binding mBinding = DialogViewItems2Binding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogVi2Title.setText(title);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        switch (defType) {
            case 1:
                mBinding.dialogVi2Rb1.setChecked(true);
                break;
            case 2:
                mBinding.dialogVi2Rb2.setChecked(true);
                break;
            case 3:
                mBinding.dialogVi2Rb3.setChecked(true);
                break;
            case 4:
                mBinding.dialogVi2Rb4.setChecked(true);
                break;
            case 0:
                mBinding.dialogVi2Rb.setChecked(true);
        }

        // Up to four numbered choices: dialogVi2Rb1 to dialogVi2Rb4 report 1 to 4, anything else
        // reports 0; the callback fires and the dialog closes on the first change.
        mBinding.dialogVi2Rg.setOnCheckedChangeListener((group, checkedId) -> {
            int key = 0;
            if (checkedId == mBinding.dialogVi2Rb1.getId()) {
                key = 1;
            } else if (checkedId == mBinding.dialogVi2Rb2.getId()) {
                key = 2;
            } else if (checkedId == mBinding.dialogVi2Rb3.getId()) {
                key = 3;
            } else if (checkedId == mBinding.dialogVi2Rb4.getId()) {
                key = 4;
            }
            listener.onItemClick(dialog, key);
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    // 选择框
    public static AlertDialog selectorItemDialog3(Context context, String status, OnDialogItemClickListener listener) {
        // Shows one row per character of status and returns the edited characters as one string
        // through the listener when OK is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        DialogViewItems3Binding mBinding = DialogViewItems3Binding.inflate(LayoutInflater.from(context));
        builder.setView(mBinding.getRoot());
        AlertDialog dialog = builder.create();

        // 设置适配器
        mBinding.dialogVi3Recycler.setLayoutManager(new LinearLayoutManager(context));
        UiuSid3Adapter adapter = new UiuSid3Adapter(R.layout.item_dialog_sid3_view);
        mBinding.dialogVi3Recycler.setAdapter(adapter);

        List<UiuSid3Adapter.UiuSid3Info> list = new ArrayList<>();
        // The string array must have at least as many entries as status has characters, one label
        // per character, or the loop throws ArrayIndexOutOfBoundsException; a status of "1100000"
        // builds seven rows with the first seven labels. status must be non-null.
        String[] value = context.getResources().getStringArray(R.array.activity_scene_alarm_clock_info_repeat_days);
        for (int i = 0; i < status.toCharArray().length; i++) {
            UiuSid3Adapter.UiuSid3Info sid3Info = new UiuSid3Adapter.UiuSid3Info(value[i], String.valueOf(status.toCharArray()[i]));
            list.add(sid3Info);
        }
        adapter.setList(list);

        mBinding.dialogVi3Cancel.setOnClickListener(v -> dialog.dismiss());
        // OK joins each row's status in adapter order, including any changes the adapter made to
        // its items, and passes that string as the listener's first argument with 0 as the second;
        // Cancel closes without reporting.
        mBinding.dialogVi3Ok.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            List<UiuSid3Adapter.UiuSid3Info> data = adapter.getData();
            for (UiuSid3Adapter.UiuSid3Info info : data) {
                sb.append(info.status);
            }
            if (listener != null) {
                listener.onItemClick(sb.toString(), 0);
            }
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    // 选择框
    public static AlertDialog selectorItemDialog4(Context context, String title, OnDialogItemClickListener listener, File... files) {
        // Copies the varargs into a new list and delegates; files must not be a null array.
        List<File> list = new ArrayList<>();
        Collections.addAll(list, files);
        return selectorItemDialog4(context, title, listener, list);
    }

    public static AlertDialog selectorItemDialog4(Context context, String title, OnDialogItemClickListener listener, List<File> files) {
        // Uses the MyDialog theme and, further down, turns the window into a full-width sheet at
        // the bottom of the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        DialogViewItems4Binding mBinding = DialogViewItems4Binding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogVi4Title.setText(title);
        }
        builder.setView(mBinding.getRoot());
        AlertDialog dialog = builder.create();

        // 设置适配器
        mBinding.dialogVi4Recycler.setLayoutManager(new LinearLayoutManager(context));
        UiuSid4Adapter adapter = new UiuSid4Adapter(R.layout.item_dialog_sid4_view);
        mBinding.dialogVi4Recycler.setAdapter(adapter);
        adapter.setList(files);

        // Both child ids are registered, and any registered child click dismisses the dialog, but
        // only a click on item_sid3_item_view reports, passing the File item and its position.
        adapter.addChildClickViewIds(R.id.item_sid3_item_view);
        adapter.addChildClickViewIds(R.id.item_sid3_delete);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Object item = adapter1.getItem(position);
            int id = view.getId();
            if (id == R.id.item_sid3_item_view) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Bottom sheet: bottom gravity, BottomAnimation for entry and exit, full screen width
            // with height following the content; these are set on the live window after show().
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    /**
     * Lists the given strings as tappable rows in a bottom sheet and reports the tapped string and
     * its position, then closes.
     */
    public static AlertDialog selectorTestItemDialog(Context context, String title, OnDialogItemClickListener listener, List<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        DialogTestViewItemsBinding mBinding = DialogTestViewItemsBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogVi3Title.setText(title);
        }
        builder.setView(mBinding.getRoot());
        AlertDialog dialog = builder.create();
        // Touches outside are ignored, but Back still cancels because the builder does not turn
        // cancelable off.
        dialog.setCanceledOnTouchOutside(false);

        // 设置适配器
        mBinding.dialogVi3Recycler.setLayoutManager(new LinearLayoutManager(context));
        mBinding.dialogVi3Recycler.addItemDecoration(new GridSpacingItemDecoration(1, 20, true));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_test_btn_view) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String value) {
                holder.setText(R.id.item_test_btn_text, value);
            }
        };
        mBinding.dialogVi3Recycler.setAdapter(adapter);
        adapter.setList(items);
        // The listener receives the row's String and its position in items.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String value = adapter.getItem(position);
            if (listener != null) {
                listener.onItemClick(value, position);
            }
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    // 选择框
    public static AlertDialog selectorTestMusicItemDialog(Context context, String title, int defType, OnDialogItemClickListener listener) {
        // Six-choice dialog whose third and fourth choices each carry a seek bar; Send reports the
        // last progress value together with the chosen type.
        DialogTestMusicViewItemsBinding mBinding = DialogTestMusicViewItemsBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogVi2Title.setText(title);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        // defType is offset by one from the buttons: 0 checks dialogVi2Rb1 and 5 checks
        // dialogVi2Rb6. The listener is attached afterwards, so type stays 1 and pro 0 until the
        // user changes something, whatever defType was.
        switch (defType) {
            case 0:
                mBinding.dialogVi2Rb1.setChecked(true);
                break;
            case 1:
                mBinding.dialogVi2Rb2.setChecked(true);
                break;
            case 2:
                mBinding.dialogVi2Rb3.setChecked(true);
                break;
            case 3:
                mBinding.dialogVi2Rb4.setChecked(true);
                break;
            case 4:
                mBinding.dialogVi2Rb5.setChecked(true);
                break;
            case 5:
                mBinding.dialogVi2Rb6.setChecked(true);
                break;
        }
        final AtomicInteger type = new AtomicInteger(1);
        final AtomicInteger pro = new AtomicInteger(0);
        // dialogVi2Rb1 has no branch, so choosing it leaves type at its previous value. Choosing
        // Rb3 or Rb4 captures that option's seek bar progress at the moment of selection.
        mBinding.dialogVi2Rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mBinding.dialogVi2Rb2.getId()) {
                type.set(1);
            } else if (checkedId == mBinding.dialogVi2Rb3.getId()) {
                type.set(2);
                pro.set(mBinding.dialogVi2Rb3Sb.getProgress());
            } else if (checkedId == mBinding.dialogVi2Rb4.getId()) {
                type.set(3);
                pro.set(mBinding.dialogVi2Rb4Sb.getProgress());
            } else if (checkedId == mBinding.dialogVi2Rb5.getId()) {
                type.set(4);
            } else if (checkedId == mBinding.dialogVi2Rb6.getId()) {
                type.set(5);
            }
        });

        // Both seek bars write the same pro, whichever option is checked, so the last bar moved
        // wins: choosing Rb3 at progress 40 and then dragging Rb4's bar to 70 sends progress 70
        // with type 2.
        mBinding.dialogVi2Rb3Sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pro.set(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBinding.dialogVi2Rb4Sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pro.set(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.dialogVi2TvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Send passes the progress, boxed as an Integer, as the first argument and the type as the
        // second; the listener is required, as it is called without a null check.
        mBinding.dialogVi2TvSend.setOnClickListener(v -> {
            listener.onItemClick(pro.get(), type.get());
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    // 选择框
    public static AlertDialog selectorTestEqItemDialog(Context context, String title, int defType, OnDialogItemClickListener listener) {
        // Picking any option reports immediately and closes; the title is the only text applied
        // from the arguments.
        DialogTestEqViewItemsBinding mBinding = DialogTestEqViewItemsBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogVi2Title.setText(title);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        final AtomicInteger type = new AtomicInteger(0);
        // type starts at 0; dialogVi2Rb2 to dialogVi2Rb6 map to 1 to 5, and any other button keeps
        // the previous value, so picking Rb1 first reports 0. The listener must be non-null.
        mBinding.dialogVi2Rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mBinding.dialogVi2Rb2.getId()) {
                type.set(1);
            } else if (checkedId == mBinding.dialogVi2Rb3.getId()) {
                type.set(2);
            } else if (checkedId == mBinding.dialogVi2Rb4.getId()) {
                type.set(3);
            } else if (checkedId == mBinding.dialogVi2Rb5.getId()) {
                type.set(4);
            } else if (checkedId == mBinding.dialogVi2Rb6.getId()) {
                type.set(5);
            }
            listener.onItemClick(dialog, type.get());
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    /**
     * Seek-bar dialog: the label shows title2 followed by the current value, and Send reports that
     * value through the listener with the dialog.
     */
    public static AlertDialog selectorTestProgressDialog(Context context, String title, String title2, int type, OnDialogItemClickListener listener) {
        DialogTestProgressViewBinding mBinding = DialogTestProgressViewBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogTpvTitle.setText(title);
        }
        if (title2 != null) {
            mBinding.dialogTpvSbTitle.setText(title2);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        final AtomicInteger pro = new AtomicInteger(0);
        // Type 1 limits the bar to 0 to 30 and scales each step by 10, so the reported value runs
        // from 0 to 300 in steps of 10: progress 7 is reported as 70 and the label reads title2 +
        // " 70". Other types use the layout's own maximum unscaled.
        if (type == 1) {
            mBinding.dialogTpvSb.setMax(30);
        }

        mBinding.dialogTpvSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (type == 1) {
                    // 进度 0~30 放大 10 倍
                    i = i * 10;
                }
                // pro only changes when the bar reports a change, so pressing Send without moving
                // it sends 0.
                pro.set(i);

                mBinding.dialogTpvSbTitle.setText(title2 + " " + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBinding.dialogTpvTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The listener gets the dialog and the stored value and is called without a null check.
        mBinding.dialogTpvTvSend.setOnClickListener(v -> {
            listener.onItemClick(dialog, pro.get());
            dialog.dismiss();
        });

        dialog.setOnDismissListener(dialog1 -> {
                    ImmersionBar.destroy((Activity) context, dialog);
                    ImmersionBar.with((Activity) context)
                            .barColor(R.color.page_bg)
                            .autoDarkModeEnable(true)
                            .init();
                }
        );

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        ImmersionBar.with((Activity) context, dialog)
                .barColor(R.color.page_bg)
                .autoDarkModeEnable(true)
                .init();
        return dialog;
    }

    // 下拉菜单
    public static PopupWindow selectorPopupWindow(Context context, int width, int height, OnPopupWindowItemClickListener listener, String... ops) {
        // A non-positive width or height falls back to WRAP_CONTENT, so passing 0 sizes the popup
        // to its list.
        if (width <= 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (height <= 0) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        PopupWindowListViewBinding mBinding = PopupWindowListViewBinding.inflate(LayoutInflater.from(context));
        // The popup is created focusable and outside-touchable, so a touch outside it dismisses
        // it. It is returned without being shown; the caller must show it, for example with
        // showAsDropDown.
        PopupWindow popupWindow = new PopupWindow(mBinding.getRoot(), width, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);


        // The ops array backs the adapter directly, and each row shows one option in the view with
        // id text inside item_popup_window_list_view.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_popup_window_list_view, R.id.text, ops);
        mBinding.listView.setAdapter(adapter);

        mBinding.listView.setOnItemClickListener((parent, view1, position, id) -> {
            if (listener != null) {
                // Reports the chosen option string and its position, then closes the popup.
                listener.onItemClick(ops[position], position);
            }
            popupWindow.dismiss();
        });

        return popupWindow;
    }

    /**
     * Holds the picker most recently built by selectorWheelWindow2; the OK button's handler reads
     * this field when clicked, after the builder has assigned it, and each new call replaces it.
     */
    public static MyOptionsPickerView<Object> pvOptions2;

    /**
     * The wheel shows the indices 0 to n-1 of items, not the item strings, and both ev and the
     * listener receive the chosen index as text. key picks the starting index, the last match wins
     * on duplicates, and key must be non-null. The listener's second argument is always 1.
     */
    public static void selectorWheelWindow2(Context context, String title, TextView ev, String label, String key, OnDialogConfirmClickListener listener, String... items) {
        List<Object> curList = new ArrayList<>();
        int defIndex = 0;
        for (int i = 0; i < items.length; i++) {
            curList.add(i);
            if (key.equals(items[i])) {
                defIndex = i;
            }
        }

        // This callback runs when the picker returns its data and passes the value at position
        // options1.
        pvOptions2 = new MyOptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (ev != null) {
                ev.setText(String.valueOf(curList.get(options1)));
            }
            if (listener != null) {
                listener.onClick(String.valueOf(curList.get(options1)), 1);
            }
        }).setLayoutRes(R.layout.popup_window_wheel_view, iv -> {
            View btnView = iv.findViewById(R.id.popup_window_wheel_ok);
            // returnData triggers the builder's select callback with the current wheel position,
            // then the picker closes. Because it goes through the static field, an older picker's
            // OK button acts on whichever picker the latest call built.
            btnView.setOnClickListener(v -> {
                pvOptions2.returnData();
                pvOptions2.dismiss();
            });
        }).setSelectOptions(defIndex)
                .setItemVisibleCount(5)
                .setContentTextSize(20)
                .setTextColorCenter(context.getColor(R.color.black))
                .build();

        pvOptions2.setPicker(curList);
        pvOptions2.setSelectOptions(defIndex);
        pvOptions2.show();
    }

    /**
     * Single-wheel dialog over the item strings; OK writes the choice plus a unit string into ev
     * and reports the chosen index.
     */
    public static void selectorWheelWindow3(Context context, String title, TextView ev, String label, String key, OnDialogConfirmClickListener listener, String... items) {
        List<String> curList = new ArrayList<>();
        int defIndex = 0;
        for (int i = 0; i < items.length; i++) {
            curList.add(items[i]);
            if (key.equals(items[i])) {
                defIndex = i;
            }
        }

        // st holds the chosen index and starts at the default, so pressing OK without scrolling
        // reports the entry that matched key, or index 0 when nothing matched.
        final AtomicInteger st = new AtomicInteger(defIndex);
        DialogWindowWheelViewBinding mBinding = DialogWindowWheelViewBinding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogWwvTitle.setText(title);
        }

        mBinding.dialogWwv.setCyclic(false);
        // 可见项数
        mBinding.dialogWwv.setItemsVisibleCount(5);
        // 设置单位
        mBinding.dialogWwv.setLabel(label);
        // 设置文字大小
        mBinding.dialogWwv.setTextSize(18F);
        // 设置分割线颜色
        mBinding.dialogWwv.setDividerColor(-1);
        mBinding.dialogWwv.setCurrentItem(defIndex);
        mBinding.dialogWwv.setAdapter(new ArrayWheelAdapter(curList));
        // Each scroll records the new index and swaps the wheel's unit label, empty for the first
        // entry and label otherwise; postInvalidate redraws the wheel with the new label.
        mBinding.dialogWwv.setOnItemSelectedListener(index -> {
            st.set(index);

            String tmpLabel = label;
            if (index == 0) {
                // 第一项不显示单位
                tmpLabel = "";
            }
            mBinding.dialogWwv.setLabel(tmpLabel);
            mBinding.dialogWwv.postInvalidate();
        });

        AlertDialog dialog = new AlertDialog.Builder(context).setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mBinding.dialogWwvOk.setOnClickListener(v -> {
            // ev must be non-null here. The text is the chosen item followed by
            // activity_squelch_start_time_unit_d, and the listener gets the dialog and the chosen
            // index.
            String text = curList.get(st.get()) + context.getString(R.string.activity_squelch_start_time_unit_d);
            ev.setText(text);
            if (listener != null) {
                listener.onClick(dialog, st.get());
            }
            dialog.dismiss();
        });
    }

    /**
     * Two linked wheels fed by items[0] and items[1], with starting entries found by keys[0] and
     * keys[1] and unit labels labels[0] and labels[1]. Scroll handlers nudge the wheels away from
     * some combinations, and the OK button rejects others before writing the text and reporting.
     */
    public static void selectorWheelWindow4(Context context, String title, TextView ev, String[] labels, String[] keys, OnDialogConfirmClickListener listener, String[][] items) {
        List<String> curList = new ArrayList<>();
        int defIndex = 0;
        int defSIndex = 0;
        for (int i = 0; i < items[0].length; i++) {
            curList.add(items[0][i]);
            if (keys[0].equals(items[0][i])) {
                defIndex = i;
            }
        }
        List<String> curList2 = new ArrayList<>();
        for (int i = 0; i < items[1].length; i++) {
            curList2.add(items[1][i]);
            if (keys[1].equals(items[1][i])) {
                defSIndex = i;
            }
        }

        final AtomicInteger st = new AtomicInteger(defIndex);
        final AtomicInteger st2 = new AtomicInteger(defSIndex);
        DialogWindowWheelView2Binding mBinding = DialogWindowWheelView2Binding.inflate(LayoutInflater.from(context));
        if (title != null) {
            mBinding.dialogWwvTitle.setText(title);
        }

        // 第一列
        mBinding.dialogWwv.setCyclic(false);
        // 可见项数
        mBinding.dialogWwv.setItemsVisibleCount(5);
        // 设置单位
        mBinding.dialogWwv.setLabel(labels[0]);
        // 设置文字大小
        mBinding.dialogWwv.setTextSize(18F);
        // 设置分割线颜色
        mBinding.dialogWwv.setDividerColor(-1);
        mBinding.dialogWwv.setCurrentItem(defIndex);
        mBinding.dialogWwv.setAdapter(new ArrayWheelAdapter(curList));
        mBinding.dialogWwv.setOnItemSelectedListener(index -> {
            // When the first column reaches its last entry while the second is above 0, the second
            // wheel is moved back to its first entry; when both would sit at their first entries,
            // the first wheel moves to its second entry.
            if (index == curList.size() - 1 && st2.get() > 0) {
                // 第一列选最后一项时第二列回到第一项
                mBinding.dialogWwv2.setCurrentItem(0);
            } else if (index == 0 && st2.get() == 0) {
                // 两列都为第一项时第一列跳到第二项
                mBinding.dialogWwv.setCurrentItem(1);
            }
            st.set(index);
        });
        // 第二列
        mBinding.dialogWwv2.setCyclic(false);
        // 可见项数
        mBinding.dialogWwv2.setItemsVisibleCount(5);
        // 设置单位
        mBinding.dialogWwv2.setLabel(labels[1]);
        // 设置文字大小
        mBinding.dialogWwv2.setTextSize(18F);
        // 设置分割线颜色
        mBinding.dialogWwv2.setDividerColor(-1);
        mBinding.dialogWwv2.setCurrentItem(defSIndex);
        mBinding.dialogWwv2.setAdapter(new ArrayWheelAdapter(curList2));
        // Mirrors the first wheel's rules from the second column's side, using the first column's
        // stored index.
        mBinding.dialogWwv2.setOnItemSelectedListener(index -> {
            if (index == 0 && st.get() == 0) {
                // 两列都为第一项时第一列跳到第二项
                mBinding.dialogWwv.setCurrentItem(1);
            } else if (index > 0 && st.get() == curList.size() - 1) {
                // 第一列为最后一项时第二列回到第一项
                mBinding.dialogWwv2.setCurrentItem(0);
            }
            st2.set(index);
        });

        AlertDialog dialog = new AlertDialog.Builder(context).setView(mBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // OK compares the item strings: "0" with "0", or "8" with anything but "0", returns early
        // and leaves the dialog open. Otherwise ev gets first item + labels[0] + second item +
        // labels[1], with the second part dropped when it is "0"; with labels "h" and "m", items
        // "2" and "30" give "2h30m" and "2" with "0" gives "2h". The listener receives int[]{first
        // index, second index} and 0.
        mBinding.dialogWwvOk.setOnClickListener(v -> {
            String key1 = curList.get(st.get());
            String key2 = curList2.get(st2.get());
            int[] value = new int[]{st.get(), st2.get()};
            String minutes = key2 + labels[1];
            if (key1.equals("0") && key2.equals("0")) {
                return;
            } else {
                if (key1.equals("8") && !key2.equals("0")) {
                    // 第一列为 8 时第二列只能为 0
                    return;
                }
            }
            if (key2.equals("0")){
                minutes = "";
            }
            String text = key1  + labels[0] + minutes;
            ev.setText(text);
            if (listener != null) {
                listener.onClick(value, 0);
            }
            dialog.dismiss();
        });
    }

    // 延迟加载软键盘
    public static void delayShowSoftInput(Activity activity, View view, long value) {
        // The Timer fires on its own background thread, so the keyboard request is posted back
        // with runOnUiThread; value is the delay in milliseconds and each call creates a new
        // Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInput(view);
                    }
                });
            }
        }, value);
    }

    // 显示软键盘
    public static void showSoftInput(View view) {
        if (view != null) {
            // The view is made focusable and given focus first, because the input method shows
            // only for the view that has focus.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    // 隐藏软键盘
    public static void hideSoftKeyboard(View view, boolean clearFocus) {
        if (view != null) {
            if (clearFocus) {
                // 是否移除焦点
                view.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive() with no argument reports whether any view is currently connected to the
            // input method; HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
            // SHOW_FORCED.
            boolean isOpen = imm.isActive();
            if (isOpen) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // 判断邮箱格式
    public static boolean isEmail(int type, String email) {
        // Null or empty input is rejected. Type 0 accepts only ASCII letters, so "abc" passes and
        // "abc1" fails; any other type uses the address pattern, where matches() needs the whole
        // string to fit, so "a.b@x-y.com" passes and "a@b" fails for lack of a dot part.
        if (email == null || "".equals(email)) {
            return false;
        }
        if (type == 0) {
            Pattern pa = Pattern.compile("^[A-Za-z]+$");
            return pa.matcher(email).matches();
        }
        Pattern pa = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        return pa.matcher(email).matches();
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Accepts 9 to 11 characters that are all ASCII digits; the length check already rules out
        // the empty string that [0-9]* would match. "123456789" passes, "12345678" is too short
        // and "12345678a" fails the pattern.
        if (phoneNumber == null || phoneNumber.length() < 9 || phoneNumber.length() > 11) {
            return false;
        }
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    // 统一输入提示框
    public static void setEditTextErrorTitle(Activity activity, EditText edit, int id, CharSequence title, boolean isToast) {
        // In toast mode the message is only shown as a short Toast, and edit and id are ignored.
        if (isToast) {
            Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
            return;
        }
        // id is used as a color int, not a resource id, and 0 falls back to white. The span covers
        // the whole title, which must be non-null, and the styled text becomes the EditText's
        // error popup.
        if (id == 0) {
            id = Color.WHITE;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(id);
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.setSpan(span, 0, title.length(), 0);
        edit.setError(builder);
    }

    // 身高 type = 0 原值取整 其他 除以 30.5 后取整
    public static String unitHeight(String height, int type) {
        // Dividing by 30.5 and, for type 0, multiplying back just rounds the input: "170.4" gives
        // 5.587, times 30.5 gives 170.4, rounded to "170". Any other type rounds the quotient:
        // 5.587 gives "6". A non-numeric string throws NumberFormatException.
        double value = Double.parseDouble(height) / 30.5;
        if (type == 0) {
            value = Math.round(value * 30.5);
        } else {
            value = Math.round(value);
        }

        return String.valueOf(new Double(value).intValue());
    }

    // 体重 type = 0 原值取整 其他 除以 2.2 后取整
    public static String unitWeight(String weight, int type) {
        // Same scheme with 2.2: for "150", type 0 gives 150 / 2.2 * 2.2, rounded to "150", and any
        // other type gives round(68.18) = "68". A non-numeric string throws NumberFormatException.
        double value = Double.parseDouble(weight) / 2.2;
        if (type == 0) {
            value = Math.round(value * 2.2);
        } else {
            value = Math.round(value);
        }

        return String.valueOf(new Double(value).intValue());
    }

    // 日期取年份, 解析失败返回 25
    public static String birthCalculateAge(String date) {
        // Parses a yyyy-MM-dd string and returns its four-digit year, so "1990-05-12" gives
        // "1990"; when parsing fails the preset "25" is returned unchanged.
        String r = "25";
        try {
            Date date2 = Y_MM_dd().parse(date);
            r = YYYY().format(Objects.requireNonNull(date2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    // 时间转时间戳（秒）
    public static String getMilliseconds(String date) {
        // Parses a yyyy-MM-dd date as midnight in the device's default time zone and returns the
        // epoch time in whole seconds as text; a parse failure leaves time at 0 and returns "0".
        long time = 0;
        try {
            Date d = Y_MM_dd().parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            time = cal.getTimeInMillis() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(time);
    }

    // 文本高
    public static int getTextViewHeight(TextView textView) {
        // getLayout() is null until the view has been laid out, so this must run after layout.
        // getLineTop at the line count gives the bottom of the last line: three 20 px lines give
        // 60, plus the top and bottom compound padding.
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

    /**
     * 格式化计时器, 按小时数补零
     */
    public static void setFormat(Chronometer timer, int hour) {
        // Pads the Chronometer text so hours always show two digits: hour 0 or less gives "00:%s",
        // 1 to 9 gives "0%s", turning "5:03:07" into "05:03:07", and above 9 the text is used as
        // is. The checks run in order, so for hour 12 the second overwrites the first.
        if (hour > 0) {
            timer.setFormat("0%s");
        }
        if (hour > 9) {
            timer.setFormat("%s");
        }
        if (hour <= 0) {
            timer.setFormat("00:%s");
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat Y_MM_dd() {
        // Returns a fresh formatter on every call, since SimpleDateFormat keeps parse state and is
        // not thread-safe; Locale.ENGLISH keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat Y_MM_dd_dot() {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat Y_MM_dd_HH_mm_ss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat YYYY() {
        return new SimpleDateFormat("yyyy", Locale.ENGLISH);
    }

    // ---------------------------------------------------------------------------------------------
    // 监听 OnDialogShowProgress 完成后的事件接口
    public interface OnDialogShowProgressTextListener {
        /**
         * Called before the progress dialog is shown, with that layout's text and progress bar
         * views.
         */
        void onShowText(TextView tv, ProgressBar pb);
    }

    // 监听确认框按钮点击事件接口
    public interface OnDialogConfirmClickListener {
        /**
         * The first argument's type depends on the caller: the dialog in most builders, the chosen
         * index as a String in selectorWheelWindow2, and an int[] of two indices in
         * selectorWheelWindow4.
         */
        void onClick(Object view, int which);
    }

    // 监听输入确认框事件接口
    public interface OnDialogEditConfirmClickListener {
        void onClick(Object view, int which, String text, boolean editLength);
    }

    // 监听选择框条目点击事件接口
    public interface OnDialogItemClickListener {
        // 条目点击事件
        void onItemClick(Object view, int type);
    }

    // 监听下拉菜单条目点击事件接口
    public interface OnPopupWindowItemClickListener {
        // 条目点击事件
        void onItemClick(Object view, int type);
    }
}
