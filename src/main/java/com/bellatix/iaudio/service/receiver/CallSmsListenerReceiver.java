/*
 * Forwards incoming calls and SMS to the connected Bluetooth box, but only while the box-notify
 * switch is on. onReceive first starts a background reload of the static contacts cache. It then
 * either turns the current telephony call state into a call message type or joins the bodies of
 * the SMS PDUs. Each send runs on its own thread and picks a display name: the contacts match, the
 * notification listener's current title, or the raw number. It strips spaces from that name, sends
 * the message through bleBluetoothManager.sendListData, then clears the notification service's
 * stored title and text. The isRinging and isIdle flags drop repeated broadcasts of the same call
 * state.
 */
package com.bellatix.iaudio.service.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.bluetooth.ble.type.MessageType;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CallSmsListenerReceiver extends BroadcastReceiver {
    private static final String TAG = "SLA_CallSmsListenerReceiver";
    /**
     * isRinging and isIdle stop repeated call-state broadcasts from sending the same message
     * twice. isUpContactsIng stays true while a contacts reload runs and for 1.5 s after it, so
     * another reload cannot start in that time.
     */
    private boolean isRinging = false, isIdle = false, isUpContactsIng = false;
    /**
     * Filled only by getDisplayNameByPhone2 with type 0 and cleared before each reload. It holds a
     * number only if the stored number has no spaces and no dashes. For "555 123 4567", stripping
     * spaces gives "5551234567" but stripping dashes leaves the spaces, so the two strings differ
     * and the row is skipped.
     */
    private static final List<Contacts> CONTACTS_LIST = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The switch is checked here and checked again on each send thread, so turning it off also
        // stops messages that are already queued.
        if (!DSUtil.getBoxNotifySwitch()) {
            LogUtil.e(TAG, "onReceive getBoxNotifySwitch= " + DSUtil.getBoxNotifySwitch());
            return;
        }

        // The flag is set before the thread starts, so broadcasts that arrive during the reload do
        // not clear the list again.
        if (!isUpContactsIng) {
            CONTACTS_LIST.clear();
            isUpContactsIng = true;
            upContacts(context);
        }

        if (Objects.equals(intent.getAction(), "android.intent.action.PHONE_STATE")) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // EXTRA_INCOMING_NUMBER may be absent; setCallState replaces null with the "unknown"
            // caller string.
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            LogUtil.d(TAG, "onReceive phoneNumber= " + phoneNumber);
            setCallState(context, manager, phoneNumber);
        } else if (Objects.equals(intent.getAction(), "android.provider.Telephony.SMS_RECEIVED")) {
            StringBuilder builder = new StringBuilder();
            // requireNonNull throws if the intent carries no extras. A long SMS arrives as several
            // PDUs whose bodies are appended in order. phoneNumber ends as the last PDU's sender,
            // and emailName ends as the last email PDU's sender.
            Object[] content = (Object[]) Objects.requireNonNull(intent.getExtras()).get("pdus");
            String phoneNumber = null, emailName = null;
            for (Object prams : content) {
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) prams, intent.getStringExtra("format"));
                phoneNumber = sms.getOriginatingAddress();
                if (sms.isEmail()) emailName = sms.getEmailFrom();
                builder.append(sms.getMessageBody());
            }
            LogUtil.d(TAG, "onReceive phoneNumber= " + phoneNumber + ", emailName= " + emailName + ", content= " + builder.toString());
            sendMessageSms(context, phoneNumber, emailName, builder.toString());
        }
    }

    private void upContacts(Context context) {
        LogUtil.d(TAG, "onReceive upContacts");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Type 0 never reads the number, so null is accepted here; the method's return
                // value is ignored.
                getDisplayNameByPhone2(context, 0, null);
                SystemClock.sleep(1500L);
                isUpContactsIng = false;
            }
        }).start();
    }

    /**
     * The state comes from TelephonyManager.getCallState() at the time of the broadcast, not from
     * the intent.
     */
    private void setCallState(Context context, TelephonyManager manager, String phoneNumber) {
        LogUtil.d(TAG, "onReceive setCallState= " + manager.getCallState());
        // 若没有号码 赋值未知
        if (phoneNumber == null) phoneNumber = context.getString(R.string.receiver_call_title_unknown);
        switch (manager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE: // 手机处于待机状态
                LogUtil.d(TAG, "onReceive**********挂断电话!!!!**********");
                // The first IDLE after a ring sends CALL_OVER and sets isIdle, so later IDLE
                // broadcasts are ignored. Example: RINGING sends CALL and sets isRinging; a second
                // RINGING is dropped; IDLE sends CALL_OVER, sets isIdle and clears isRinging.
                if (!phoneNumber.isEmpty() && !isIdle) {
                    isIdle = true;
                    isRinging = false;
                    sendMessageCall(context, (int) MessageType.CALL_OVER[0], phoneNumber);
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING: // 手机处于响铃状态
                LogUtil.d(TAG, "onReceive**********电话呼入!!!!**********");
                // RINGING clears isIdle, which lets the next hang-up report CALL_OVER again.
                if (!phoneNumber.isEmpty() && !isRinging) {
                    isRinging = true;
                    isIdle = false;
                    sendMessageCall(context, (int) MessageType.CALL[0], phoneNumber);
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: // 手机处于摘机（拨打或通话）
                LogUtil.d(TAG, "onReceive**********接听电话!!!!**********");
                // OFFHOOK sends CALL_ING only while isIdle is false. After a hang-up it is skipped
                // until a new RINGING resets isIdle.
                if (!phoneNumber.isEmpty() && !isIdle) {
                    isIdle = false;
                    isRinging = false;
                    sendMessageCall(context, (int) MessageType.CALL_ING[0], phoneNumber);
                }
                break;
        }
    }

    private void sendMessageCall(Context context, final int type, final String phoneNumber) {
        LogUtil.d(TAG, "onReceive sendMessageCall");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Name lookup order is an exact contacts match (type 1), then the notification
                // title, then the number. For every type except CALL_OVER, a 1000 ms pause comes
                // before the notification title and text are read.
                String name;
                String text;

                // 先从通讯录获取联系人名称
                name = getDisplayNameByPhone2(context, 1, phoneNumber);

                // 之后等待片刻
                SystemClock.sleep(type == (int) MessageType.CALL_OVER[0] ? 0 : 1000);

                // 没有则取通知栏标题
                if (name == null) name = getNsTitleOrText(0);
                // phoneNumber is never null here, because setCallState substitutes the unknown
                // string.
                if (name == null) name = phoneNumber;// 若没有 赋值号码
                // 获取通知文本信息
                text = getNsTitleOrText(1);
                if (text == null) text = "";

                // 判断是否开启通知
                if (!DSUtil.getBoxNotifySwitch() || name.isEmpty()) return;

                // 去除空白
                if (name.contains(" ")) name = name.replace(" ", "");

                LogUtil.d(TAG, "onReceive sendMessageCall name= " + name + ", text= " + text);

                // Clearing the notification title and text after sending means a later message
                // cannot pick up this one's values.
                SlaApplication.bleBluetoothManager.sendListData(1,
                        BTPUtil.SET_BOX_MESSAGE2(type, name, text));

                // 清空通知的标题和文本
                setNsTitleAndText();
            }
        }).start();
    }

    /**
     * Unlike calls, the notification title is tried first and contacts second, using containment
     * matching (type 2). Email messages skip the 1000 ms pause.
     */
    private static void sendMessageSms(Context context, final String phoneNumber, final String emailName, final String text) {
        LogUtil.d(TAG, "onReceive sendMessageSms");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 非邮件短信 等待片刻
                if (emailName == null) SystemClock.sleep(1000);

                // 优先从通知栏取标题
                String name = getNsTitleOrText(0);
                // Type 2 checks whether the sender contains a stored number. Example: sender
                // "+15551234567" matches contact "555-123-4567" because the dash-stripped form
                // "5551234567" is contained in it.
                if (name == null) name = getDisplayNameByPhone2(context, 2, phoneNumber);// 否则匹配联系人

                if (name == null) name = phoneNumber;// 若没有 赋值号码
                // 判断是否开启通知
                if (!DSUtil.getBoxNotifySwitch() || name.isEmpty()) return;

                // 去除空白
                if (name.contains(" ")) name = name.replace(" ", "");

                LogUtil.d(TAG, "onReceive sendMessageCall name= " + name + ", text= " + text);

                SlaApplication.bleBluetoothManager.sendListData(1,
                        BTPUtil.SET_BOX_MESSAGE2((int) MessageType.SMS[0], name, text));

                // 清空通知的标题和文本
                setNsTitleAndText();
            }
        }).start();
    }

    /**
     * 获取 发送通知的APP title（名称）或 text（通知的文本信息）
     */
    private static String getNsTitleOrText(int type) {
        // Type 0 returns the title; any other value returns the text. The result is null when no
        // service instance exists or when reading throws.
        try {
            if (NotificationService.notificationService != null) {
                return (type == 0) ? NotificationService.notificationService.getTitle() : NotificationService.notificationService.getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resets both stored fields to null, so the next getNsTitleOrText call falls back to contacts
     * or the number.
     */
    private static void setNsTitleAndText() {
        try {
            if (NotificationService.notificationService != null) {
                NotificationService.notificationService.setTitle(null);
                NotificationService.notificationService.setText(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过电话号码查询联系人
     */
    public static synchronized String getDisplayNameByPhone(Context context, String phone) {
        //首先判断权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            return null;

        //查询的字段：联系人名称和号码
        String[] containts = {"display_name", "data1"};
        //构建查询方式，格式如where arg1 in arg2，即在一个字段中查询任意符合条件的数据
        String where = "data1 in(?,?,?)";
        //查询的联系人名称
        String name = null;
        //对查询方式赋电话信息：原号码、空格分隔、横线分隔
        String[] args = {phone, new StringBuffer(phone.subSequence(0, 3)).append(" ").append(phone.substring(3, 7)).append(" ").append(phone.substring(7, 11)).toString(), new StringBuffer(phone.subSequence(0, 3)).append("-").append(phone.substring(3, 7)).append("-").append(phone.substring(7, 11)).toString()};
        //开始查询联系人
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, containts, where, args, null);
        // The query arguments need phone to have at least 11 characters, because substring(7, 11)
        // throws otherwise. They match data1 against the raw number and two 3-4-4 splits, e.g.
        // "13800001111", "138 0000 1111" and "138-0000-1111".
        if (null != cursor) {
            //遍历游标
            while (cursor.moveToNext()) {
                // The first row with a non-empty name ends the loop. An empty name keeps scanning,
                // and may be what is returned if no later row has a name.
                name = cursor.getString(cursor.getColumnIndex(containts[0]));
                if (!TextUtils.isEmpty(name)) {
                    //查询出联系人名称时，结束查询
                    break;
                }
            }
            //关闭游标
            cursor.close();
        }
        LogUtil.d(TAG, "onReceive displayName= " + name);
        // Returns null when READ_CONTACTS is denied, the cursor is null, or no row matched.
        return name;
    }

    /**
     * 通过电话号码查询联系人
     */
    public static synchronized String getDisplayNameByPhone2(Context context, int type, String number) {
        //权限判断
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            return null;
        // The method is static synchronized, so the contacts loader thread and the send threads
        // scan the phone table one at a time.
        String displayName = null;
        String displayNumber = null;

        String[] contains = {"display_name", "data1"};

        // No selection is passed, so every phone row is read and matched in Java.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contains, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {

                displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                displayNumber = cursor.getString(cursor.getColumnIndex("data1"));

                // These are the stored number with all spaces removed and with all dashes removed;
                // each keeps the other separator.
                String displayNumber2 = getString(displayNumber, " ");
                String displayNumber3 = getString(displayNumber, "-");

                // Type 0 skips the null reset below, so after a full scan displayName holds the
                // last row's name.
                if (type == 0) {// 将通讯录信息加入集合
                    if (displayNumber2.equals(displayNumber3)) {
                        CONTACTS_LIST.add(new Contacts(displayName, displayNumber2));
                    }
                    continue;
                }

                // Type 1 needs string equality. Example: incoming "5551234567" equals
                // "555-123-4567" once its dashes are removed.
                if (type == 1) {
                    if (displayNumber.equals(number) || displayNumber2.equals(number) || displayNumber3.equals(number)) {
                        break;
                    }
                } else if (number.contains(displayNumber) || number.contains(displayNumber2) || number.contains(displayNumber3)) {
                    break;
                }
                // Clearing displayName on each non-matching row makes the method return null when
                // the loop ends without a break.
                displayName = null;
            }

            //关闭游标
            cursor.close();
        }
        // displayNumber is the last row examined, which is the matched row when the loop broke.
        LogUtil.i(TAG, "onReceive displayName= " + displayName + ", displayNumber= " + displayNumber);
        return displayName;
    }

    /**
     * Removes every literal occurrence of the separator (String.replace is not a regex). It does
     * this by turning each one into a comma, splitting on commas and joining the parts, so any
     * commas already in the number are removed too. Example: "555 123 4567" with " " becomes
     * "555,123,4567", then "5551234567".
     */
    private static String getString(String number, String regex) {
        if (number.contains(regex)) {
            // 去掉号码中的分隔符
            String[] timings = number.replace(regex, ",").split(",");

            StringBuilder numberBuilder = new StringBuilder();
            for (String time : timings) {
                numberBuilder.append(time);
            }
            number = numberBuilder.toString();
        }
        return number;
    }

    /**
     * Holds one cached contact: the display name and its separator-free number.
     */
    static public class Contacts {
        public String name;
        public String number;

        public Contacts(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }
}
