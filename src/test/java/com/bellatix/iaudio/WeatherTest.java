package com.bellatix.iaudio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.http.RequestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The phone's location goes to the weather service and the weather to the box, in the older protocol's frame and on a normal sync. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void weatherOfThePhonesPlaceReachesTheBox() throws Exception {
        Phone phone = Phone.start();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        locate(phone, here);
        // connected: the sync waits 5 s; the box answers the older protocol's frames meanwhile, from
        // the test screen (a long press on the box's picture), starting at the box version
        phone.main.get().onActivityResult(BaseActivity.resultMacRequestCode, Activity.RESULT_OK,
                new Intent().putExtra(BaseActivity.resultMacKey, phone.box.mac));
        phone.idleFor(1000);
        TestActivity test = phone.open(TestActivity.class).get();
        press(phone, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vi3_recycler), "S20");
        RecyclerView buttons = test.findViewById(R.id.test_btn_recycler);
        press(phone, buttons, "获取仓版本");
        phone.await(() -> weathers(phone, 0xAA, 0xA3).size() == 1);
        // the place and the temperatures the service computes for 22.54 N, 114.06 E (now 12, today 14 to 6)
        byte[] weather = weathers(phone, 0xAA, 0xA3).get(0);
        assertEquals("22.54N 114.06E", new String(weather, 38, weather[37], StandardCharsets.UTF_8));
        assertEquals(112, weather[3]);
        assertEquals(114, weather[4]);
        assertEquals(106, weather[5]);

        // the weather button, outside a sync
        press(phone, buttons, "设置仓天气");
        phone.await(() -> weathers(phone, 0xAA, 0xA3).size() == 2);
        assertEquals(2, weathers(phone, 0xAA, 0xA3).size());

        // no location: no request, nothing to the box
        locate(phone, null);
        press(phone, buttons, "设置仓天气");
        phone.idleFor(1000);
        assertEquals(2, weathers(phone, 0xAA, 0xA3).size());
        assertEquals(RequestConfig.URL_WEATHER, SlaApplication.mutableLdHttpData.getValue().key);
        assertEquals(0, SlaApplication.mutableLdHttpData.getValue().code);

        // back on the main screen, the normal sync ends with the weather in the current frame
        locate(phone, here);
        phone.main.pause().stop().restart().resume();
        phone.await(() -> weathers(phone, 0xAA, 0xB0, 0x06).size() == 1);
        byte[] weather2 = weathers(phone, 0xAA, 0xB0, 0x06).get(0);
        assertEquals("22.54N 114.06E", new String(weather2, 39, weather2[38], StandardCharsets.UTF_8));
    }

    private static void locate(Phone phone, Location location) {
        shadowOf((LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** The weather frames the box received: AA A3 (the older protocol), AA B0 06 (the current one). */
    private static List<byte[]> weathers(Phone phone, int... head) {
        return phone.box.received.stream().filter(f -> IntStream.range(0, head.length).allMatch(i -> f[i] == (byte) head[i]))
                .collect(Collectors.toList());
    }

    /** Presses the list row with that text. */
    private static void press(Phone phone, RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row).getText().toString().equals(text)) phone.tap(row);
        }
    }
}
