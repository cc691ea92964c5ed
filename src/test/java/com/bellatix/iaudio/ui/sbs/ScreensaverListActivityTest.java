/*
 * Walks from the smart box setup's dial list into the dial groups screen, its pull-to-refresh, one
 * group's grid and a dial push. The group list is filled from the reply that setup passes on, and
 * a refresh swaps in new item objects. The push is checked from the frames the box received: the
 * frame with bytes 1 and 2 equal to B0 0A is the request, and the payloads of the B0 0B frames,
 * joined in order, must equal dial_2.bin.
 */
package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.host.Server;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSlAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The dial groups, their "more" grid, and a dial pushed to the box. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverListActivityTest {

    @Test
    public void groupsRefreshOpenTheirGridAndADialIsPushed() throws Exception {
        Phone phone = Phone.connected();
        SmartBoxSetupActivity setup = phone.<SmartBoxSetupActivity>menu(R.string.activity_main_fun_title_smart_box_setup).get();
        // Setup must have its dial reply before more is opened, since the group list is built from
        // it.
        phone.await(() -> ((RecyclerView) setup.findViewById(R.id.sbs_screensaver_recycler)).getAdapter().getItemCount() > 0);
        setup.findViewById(R.id.sbs_screensaver_more).performClick();
        ScreensaverListActivity groups = phone.<ScreensaverListActivity>follow(setup).get();
        RecyclerView list = groups.findViewById(R.id.sl_recycler);
        SbsSlAdapter adapter = (SbsSlAdapter) list.getAdapter();
        // stubs/host/data/dial/4027.json, from the reply setup hands on
        assertEquals(List.of("Custom", "Custom", "Classic", "Ocean", "Sunset"), Phone.texts(list));

        // pulling the list down asks dial.php again and lists its reply
        SbsScreensaverAdapter.GroupInfo before = adapter.getItem(0);
        Phone.pull(groups.findViewById(R.id.sl_refresh));
        // Waits for a new object at row 0, not new text, because the refreshed reply has the same
        // content.
        phone.await(() -> adapter.getItem(0) != before);
        assertEquals("Custom", adapter.getItem(0).groupName_en);

        // Opens the grid of the second row's group.
        list.getChildAt(1).findViewById(R.id.sbs_sbs_sl_more).performClick();
        ScreensaverMoreActivity more = phone.<ScreensaverMoreActivity>follow(groups).get();
        RecyclerView grid = more.findViewById(R.id.sm_recycler);
        assertEquals(List.of("Classic", "Ocean", "Sunset"), Phone.texts(more.findViewById(android.R.id.content)));

        // Ocean: its file goes to the box after the box said yes, in numbered frames
        grid.getChildAt(0).performClick();
        ScreensaverSetupActivity dial = phone.<ScreensaverSetupActivity>follow(more).get();
        assertTrue(Phone.texts(dial.findViewById(R.id.sss_show_view)).containsAll(List.of("Ocean", "A blue gradient")));
        dial.findViewById(R.id.sss_show_push).performClick();
        // the download comes in real time, the box's replies 200 ms later each
        phone.await(() -> {
            phone.idleFor(100);
            return dial.isFinishing();
        });
        assertEquals(dial.getString(R.string.activity_screensaver_setup_push_dial_success), ShadowToast.getTextOfLatestToast());
        // The expected bytes come from the server's data folder.
        byte[] file = Files.readAllBytes(Server.DATA.resolve("www/iAudio/admin/uploadfile/dial/dial_2.bin"));
        ByteArrayOutputStream pushed = new ByteArrayOutputStream();
        // If several request frames arrive, ask keeps the last one.
        byte[] ask = null;
        // Each B0 0B frame adds its bytes from offset 10 up to, but not including, its last byte;
        // a 30-byte frame adds 19.
        for (byte[] f : phone.box.received) {
            if (f[1] == (byte) 0xB0 && f[2] == 0x0A) ask = f;
            if (f[1] == (byte) 0xB0 && f[2] == 0x0B) pushed.write(f, 10, f.length - 11);
        }
        // the request: dial type 2 (from dial_2.bin), its size
        assertArrayEquals(new byte[]{0, 2, 0, 0, 1, 44}, Arrays.copyOfRange(ask, 7, 13));
        // The request's four size bytes read big-endian as 1 × 256 + 44 = 300, so dial_2.bin is
        // 300 bytes, and the joined payloads must match it byte for byte.
        assertArrayEquals(file, pushed.toByteArray());
    }
}
