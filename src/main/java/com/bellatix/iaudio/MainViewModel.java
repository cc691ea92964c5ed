/*
 * Supplies the main screen's list rows and equalizer mode options. The constructor builds the rows
 * from getTtcs and posts them to mainInfoMld, which getMainInfos exposes as LiveData. Calling
 * updateMainInfos again rebuilds and reposts the list. Equalizer modes come as label and value
 * pairs selected by the box code from DSUtil.
 */
package com.bellatix.iaudio;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bellatix.iaudio.utils.DSUtil;

import java.util.ArrayList;

public class MainViewModel extends BaseViewModel {

    /**
     * One list row: title and text are string resource ids and textColor is a color resource id. A
     * text of 0 means the row has no status line.
     */
    public static class MainInfo {
        public int title;
        public int text;
        public int textColor;

        public MainInfo() {
        }

        public MainInfo(int title, int text, int textColor) {
            this.title = title;
            this.text = text;
            this.textColor = textColor;
        }
    }

    public boolean dataLoaded = false;
    public MutableLiveData<ArrayList<MainInfo>> mainInfoMld = new MutableLiveData<>();

    public int[][] getTtcs() {
        // Each row is {title, status text, text color} in display order. MainAdapter gives the
        // help row's status its special handling.
        int[][] ttcs = new int[][]{
                {R.string.activity_main_fun_title_find_headphones, 0, R.color.gray3},
                {R.string.activity_main_fun_title_smart_box_setup, 0, R.color.gray3},
                {R.string.activity_main_fun_title_app_background_process, 0, R.color.gray3},
                {R.string.activity_main_fun_title_help, R.string.activity_main_fun_status_new_firmware, R.color.whole_btn},};
        if (DSUtil.getBoxCode().equals("4027")) {
            ttcs = new int[][]{
                    {R.string.activity_main_fun_title_find_headphones, 0, R.color.gray3},
                    {R.string.activity_main_fun_title_smart_box_setup, 0, R.color.gray3},
                    {R.string.activity_main_fun_title_app_background_process, 0, R.color.gray3},
                    {R.string.activity_main_fun_title_help, R.string.activity_main_fun_status_new_firmware, R.color.whole_btn},};
        }
        return ttcs;
    }

    /**
     * Equalizer mode labels paired with their mode values; box code 4027 has its own set.
     */
    public int[][] getEqualizerModes() {
        int[][] equalizerModes = new int[][]{
                {R.string.activity_main_switch_equalizer_status0, 0},
                {R.string.activity_main_switch_equalizer_status1, 1},
                {R.string.activity_main_switch_equalizer_status2, 2},
                {R.string.activity_main_switch_equalizer_status3, 3},
                {R.string.activity_main_switch_equalizer_status4, 4},
                {R.string.activity_main_switch_equalizer_status5, 5}
        };
        // For box code 4027 only three modes exist, and the third label carries value 5, so the
        // array index is not the mode value: index 2 holds 5, not 2.
        if (DSUtil.getBoxCode().equals("4027")) {
            equalizerModes = new int[][]{
                    {R.string.activity_main_switch_equalizer_status0_2_0, 0},
                    {R.string.activity_main_switch_equalizer_status1_2_1, 1},
                    {R.string.activity_main_switch_equalizer_status2_2_2, 5}
            };
        }
        return equalizerModes;
    }

    public MainViewModel() {
        updateMainInfos();
    }

    /**
     * 模拟请求数据
     */
    public boolean mockDataLoading() {
        // Returns the flag as it is at the time of the call. The delayed task sets it to true 200
        // ms later, so a call before then returns false and a later call returns true. The
        // no-argument Handler needs a Looper on the calling thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            dataLoaded = true;
            handler.removeCallbacksAndMessages(null);
        }, 200);
        return dataLoaded;
    }

    public void updateMainInfos() {
        // The anonymous ArrayList subclass fills itself in an instance initializer with one
        // MainInfo per getTtcs row. Columns 0, 1 and 2 become title, text and textColor.
        ArrayList<MainInfo> mainInfos = new ArrayList<MainInfo>() {{
            int[][] ttcs = getTtcs();
            for (int i = 0; i < ttcs.length; i++) {
                MainInfo mainInfo = new MainInfo(ttcs[i][0],ttcs[i][1],ttcs[i][2]) ;
                add(mainInfo);
            }
        }};
        // postValue hands the list to the main thread, so observers and getValue see it only after
        // that dispatch. It may be called from any thread.
        mainInfoMld.postValue(mainInfos);
    }


    public LiveData<ArrayList<MainInfo>> getMainInfos() {
        return mainInfoMld;
    }
}
