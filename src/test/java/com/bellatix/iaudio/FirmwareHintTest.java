package com.bellatix.iaudio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.http.RequestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a sync the main screen asks the server for the box's firmware and marks the Help row. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareHintTest {

    @Test
    public void helpRowShowsNewFirmwareOnlyWhenTheServersIsNewer() throws Exception {
        // the server holds firmware 1.05 for the box 4028; the box runs 1.05 too
        Phone phone = Phone.start();
        phone.box.boxVersion = new int[]{1, 5};
        phone.main.get().onActivityResult(BaseActivity.resultMacRequestCode, Activity.RESULT_OK,
                new Intent().putExtra(BaseActivity.resultMacKey, phone.box.mac));
        phone.idleFor(6000);
        phone.await(() -> SlaApplication.mutableLdHttpData.getValue() != null
                && SlaApplication.mutableLdHttpData.getValue().key.equals(RequestConfig.URL_OTA_VERSION));
        View row = helpRow(phone);
        assertEquals("V1.05", ((TextView) row.findViewById(R.id.item_main_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.item_main_cue_point).getVisibility());

        // the box reports an older firmware: the next sync (back on the main screen) finds 1.05 newer
        phone.box.boxVersion = new int[]{1, 2};
        phone.main.pause().stop().restart().resume();
        phone.await(SlaApplication.slaApplication::isOtaNewVersion);
        row = helpRow(phone);
        assertEquals(phone.app.getString(R.string.activity_main_fun_status_new_firmware),
                ((TextView) row.findViewById(R.id.item_main_text)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_main_cue_point).getVisibility());
    }

    /** The Help row, the last of the menu, scrolled into view. */
    private static View helpRow(Phone phone) {
        RecyclerView recycler = phone.main.get().findViewById(R.id.main_recycler);
        int last = recycler.getAdapter().getItemCount() - 1;
        recycler.scrollToPosition(last);
        phone.idleFor(100);
        return recycler.findViewHolderForAdapterPosition(last).itemView;
    }
}
