package com.bellatix.iaudio.ui.sbs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSactAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The box's scene alarms, the server's scenes, editing and sending an alarm, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class SceneAlarmClockTabActivityTest {

    @Test
    public void boxAlarmsAndServerScenesAreListedSentAndDeleted() throws Exception {
        Phone phone = Phone.connected();
        SmartBoxSetupActivity setup = phone.<SmartBoxSetupActivity>menu(R.string.activity_main_fun_title_smart_box_setup).get();
        setup.findViewById(R.id.sbs_scene_alarm_clock_card).performClick();
        ActivityController<SceneAlarmClockTabActivity> tabsScreen = phone.follow(setup);
        SceneAlarmClockTabActivity tabs = tabsScreen.get();
        RecyclerView list = tabs.findViewById(R.id.sac_recycler);
        // The A0 07 reply is posted to the main looper, so the test idles before reading the
        // list's texts.
        phone.idleFor(300);
        // tab 0: the box's A0 07 list; Box: 07:30 Monday to Friday, 09:00 weekends
        assertEquals(List.of("My alarms", "Scenes", "07:30", "Fri,Thu,Wed,Tue,Mon", "Delete",
                "09:00", "Sat,Sun", "Delete"), Phone.texts(list.getRootView()).subList(1, 9));

        // tab 1: the server's scenes, with their pictures
        SbsSactAdapter adapter = (SbsSactAdapter) list.getAdapter();
        ((TabLayout) tabs.findViewById(R.id.sac_tl)).getTabAt(1).view.performClick();
        // The scenes come from the server and arrive in their own time, so the test polls for the
        // count instead of idling a fixed span.
        phone.await(() -> adapter.getItemCount() == 3);
        phone.idleFor(100);
        // Positions count from 0, so item 2 is scene 3.
        assertTrue(adapter.getItem(2).imgPathEn.endsWith("/scene/scene_en_3.png"));
        assertTrue(list.getChildAt(0).findViewById(R.id.item_sbs_sact_more_img).isShown());

        // scene 3 set to 06:45 on Saturdays: the box is full first, then has room
        list.getChildAt(2).findViewById(R.id.item_sbs_sact_more_img).performClick();
        SceneAlarmClockInfoActivity info = phone.<SceneAlarmClockInfoActivity>follow(tabs).get();
        TimePicker time = info.findViewById(R.id.saci_time_picker);
        time.setHour(6);
        time.setMinute(45);
        info.findViewById(R.id.saci_repeat_view).performClick();
        phone.idleFor(100);
        Dialog days = ShadowDialog.getLatestDialog();
        RecyclerView dayList = days.findViewById(R.id.dialog_vi3_recycler);
        // The dialog's first row is Saturday, as the "Sat" asserted after OK shows.
        phone.tap(dayList.getChildAt(0));
        days.findViewById(R.id.dialog_vi3_ok).performClick();
        assertEquals("Sat", ((TextView) info.findViewById(R.id.saci_repeat)).getText().toString());
        // The box already holds alarms 1 and 2. With 2 slots a new id 3 finds no room (Box stores
        // it only if the id exists or size < slots), so the box answers 0 and the screen must stay
        // open.
        phone.box.alarmSlots = 2;
        info.findViewById(R.id.saci_send).performClick();
        phone.idleFor(300);
        assertEquals(info.getString(R.string.activity_scene_alarm_clock_info_point_send_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        // With 8 slots there is room, and the same screen sends again without reopening.
        phone.box.alarmSlots = 8;
        info.findViewById(R.id.saci_send).performClick();
        phone.idleFor(300);
        assertEquals(info.getString(R.string.activity_scene_alarm_clock_info_point_send_success), ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        // hour, minute, Saturday (bit 7) and on (bit 0), id
        assertArrayEquals(new byte[]{6, 45, (byte) 0x81, 3}, phone.box.alarms.get(3));
        // back on the scenes tab, the box's list that the return asks for stays off that tab
        tabsScreen.pause().stop().restart().resume();
        phone.idleFor(300);
        // Only the scene rows have the more image, as checked earlier, so its presence shows the
        // scenes stayed listed.
        assertTrue(list.getChildAt(0).findViewById(R.id.item_sbs_sact_more_img).isShown());

        // back on tab 0, the alarm of 09:00 is deleted on the box and then from the list
        ((TabLayout) tabs.findViewById(R.id.sac_tl)).getTabAt(0).view.performClick();
        phone.idleFor(300);
        // Three items: alarms 1 and 2 from the box's reset, plus 3, just stored.
        assertEquals(3, adapter.getItemCount());
        // The box lists alarms in the order it stored them (LinkedHashMap), so row 1 is the 09:00
        // alarm, id 2.
        list.getChildAt(1).findViewById(R.id.item_sbs_sact_delete).performClick();
        phone.idleFor(300);
        // The box answers B0 0F by removing that id, so the deletion must have reached it.
        assertFalse(phone.box.alarms.containsKey(2));
        assertEquals(List.of(1, 3), List.of(adapter.getItem(0).id, adapter.getItem(1).id));

        // the box drops alarm 1 by itself: pulling the list down reads it again
        phone.box.alarms.remove(1);
        Phone.pull(tabs.findViewById(R.id.sac_refresh));
        // Only alarm 3 is left once 1 and 2 are gone from the box.
        assertEquals(1, adapter.getItemCount());
    }
}
