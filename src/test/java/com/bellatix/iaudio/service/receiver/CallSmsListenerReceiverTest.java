/*
 * Drives the call and SMS receiver with system broadcasts and checks the box message frames each
 * one produces. A stub contacts provider answers every lookup. `expect` counts the box's frames,
 * runs one broadcast and compares the new frames with what BTPUtil.SET_BOX_MESSAGE2 builds for the
 * expected type, name and text. The helpers read the `phone` field, so the test assigns it before
 * any of them runs.
 */
package com.bellatix.iaudio.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Calls and SMS, as the system broadcasts them to the manifest's receiver, forwarded to the box. */
@RunWith(RobolectricTestRunner.class)
public class CallSmsListenerReceiverTest {
    /** The phone's contacts: one, stored with spaces in the number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and arguments are ignored: every query returns this one row,
            // so any number lookup finds the contact, and the stored spaces must be matched
            // against the broadcast's plain digits.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            cursor.addRow(new Object[]{"Anna Lee", "138 0013 8000"});
            return cursor;
        }

        // nothing else is asked of them
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Phone phone;

    @Test
    public void sendsCallStatesWithTheCallersNameAndSmsWithSenderAndText() throws Exception {
        phone = Phone.connected();
        NotificationService service = phone.listen();
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS);
        // Registering the stub under the contacts authority sends the receiver's contact queries
        // to Contacts instead of an empty provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        // a contact rings, is answered and hangs up
        expect(() -> call(TelephonyManager.CALL_STATE_RINGING, "13800138000"), 1, "AnnaLee", "");
        // The answered and hung-up states carry the same number, so the contact name is expected
        // on every state, not only on ringing.
        expect(() -> call(TelephonyManager.CALL_STATE_OFFHOOK, "13800138000"), 15, "AnnaLee", "");
        expect(() -> call(TelephonyManager.CALL_STATE_IDLE, "13800138000"), 16, "AnnaLee", "");
        // no contact: the dialer's notification names the caller, else the number
        service.onNotificationPosted(phone.notification("com.google.android.dialer", "Ben", "Incoming call"));
        expect(() -> call(TelephonyManager.CALL_STATE_RINGING, "+4915112345678"), 1, "Ben", "Incoming call");
        // Once the call goes idle the expected name is the number itself, not the name taken from
        // the dialer's notification.
        expect(() -> call(TelephonyManager.CALL_STATE_IDLE, "+4915112345678"), 16, "+4915112345678", "");

        // The SMS comes as one 3GPP PDU from the contact's number, so the expected sender is the
        // contact name and the text is the message body.
        expect(() -> deliver(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new byte[][]{pdu("13800138000", "See you at 8")}).putExtra("format", "3gpp")),
                2, "AnnaLee", "See you at 8");
    }

    /**
     * Counting frames before the broadcast and then reading exactly message.size() frames after it
     * compares only what this broadcast produced, in order; one message can span several frames,
     * which is why the list size is used.
     */
    private void expect(Runnable broadcast, int type, String name, String text) throws InterruptedException {
        int from = phone.box.received.size();
        broadcast.run();
        List<byte[]> message = BTPUtil.SET_BOX_MESSAGE2(type, name, text);
        assertEquals(Phone.text(message), phone.received(from, message.size()));
    }

    private void call(int state, String number) {
        Phone.call(phone.app, state, number);
    }

    private void deliver(Intent intent) {
        Phone.deliver(phone.app, intent);
    }

    private static byte[] pdu(String from, String text) {
        return Phone.pdu(from, text);
    }
}
