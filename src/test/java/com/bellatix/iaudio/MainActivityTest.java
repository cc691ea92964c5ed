/*
 * Tests the app's start on Robolectric. launch builds MainActivity from the package's launcher
 * intent and drains the main looper so that posted work has run. The first test checks that the
 * menu has one row for each entry of MainViewModel's table, with Help as the last row. It then
 * walks the first-run statement: declining finishes the activity and stores nothing, while
 * agreeing stores the flag so that a later launch shows no new dialog. The second test connects
 * box 1234 through Phone and waits for the product picture.
 */
package com.bellatix.iaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.ui.PrivacyPolicyActivity;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: MainActivity by the launcher intent, its menu rows, the first-run statement and the box's picture. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getLaunchIntentForPackage resolves the manifest's launcher activity, and setup drives
     * create, start and resume. The idle then runs what the activity posted to the main looper, so
     * dialogs exist before the caller looks for them.
     */
    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensMainScreenWithMenuRowsAndFirstRunStatement() {
        MainActivity activity = launch();
        MainAdapter adapter = (MainAdapter) ((RecyclerView) activity.findViewById(R.id.main_recycler)).getAdapter();
        // A fresh view model gives the row table that the adapter is built from, so the test
        // compares counts and takes the last entry as the Help row.
        int[][] ttcs = new MainViewModel().getTtcs();
        assertEquals(ttcs.length, adapter.getData().size());
        assertEquals(app.getString(R.string.activity_main_fun_title_help),
                app.getString(adapter.getData().get(ttcs.length - 1).title));

        // the statement's link opens the privacy policy; "don't use" closes the app
        activity.startFunction("p");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // btn2 is the statement's decline button. The asserts show that it finishes the activity
        // and leaves DSUtil's statement flag false, which is why the next launch shows the dialog
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn2).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(DSUtil.isStatement());

        // the next start asks again; agreeing stores the statement, and then it is not asked again
        launch();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing());
        statement.findViewById(R.id.dialog_va_btn1).performClick();
        assertTrue(DSUtil.isStatement());
        assertFalse(statement.isShowing());
        // Dialog does not override equals, so this is an identity check: the latest dialog is
        // still the dismissed statement object, and no new one was created.
        launch();
        assertEquals(statement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void boxWithoutALogoOnTheServerShowsTheAppsPicture() throws Exception {
        // await polls for up to 5 s because the picture arrives only after work off the main
        // thread. The drawable is then expected to come from the app's own mipmap.
        Phone phone = Phone.connected("1234");
        ImageView product = phone.main.get().findViewById(R.id.product);
        phone.await(() -> product.getDrawable() != null);
        assertEquals(R.mipmap.img_product_sanag, shadowOf(product.getDrawable()).getCreatedFromResId());
    }
}
