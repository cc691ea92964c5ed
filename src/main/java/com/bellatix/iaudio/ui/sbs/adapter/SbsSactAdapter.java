/*
 * Binds alarm entries, each with an id, image paths for two languages, a colon-separated hour and
 * minute, and a repeatDay string of '0'/'1' day flags ending in an on/off flag. With view type 0 a
 * row shows the time, the repeat days and a swipe layout, taking image paths from a separate list
 * matched by id. Any other view type shows only the image. When the user flips a row's switch, the
 * edited alarm is sent over Bluetooth. getRepeatDay turns a flag string into a readable day list.
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SbsSactAdapter extends BaseQuickAdapter<SbsSactAdapter.SacInfo, BaseViewHolder> {
    /**
     * 0 selects the detailed swipe row; any other value shows only the image.
     */
    private int viewType = 0;

    /**
     * Source of image paths for view type 0, matched to items by id; while it is empty, no image
     * is loaded in that mode.
     */
    private List<SacInfo> sacInfosMore = new ArrayList<>();

    public SbsSactAdapter(int layoutId) {
        super(layoutId);
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setSacInfosMore(List<SacInfo> sacInfos) {
        this.sacInfosMore = sacInfos;

    }

    @Override
    protected void convert(BaseViewHolder helper, SacInfo item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.item_sbs_sml);
        ImageView img = helper.getView(R.id.item_sbs_sact_img);
        ImageView img_more = helper.getView(R.id.item_sbs_sact_more_img);
        int layout = 0;
        if (viewType == 0) {
            if (sacInfosMore.size() > 0) {
                // Paths are copied onto the bound item itself, so it keeps them after this bind;
                // if ids repeat, the last match wins.
                for (SacInfo sacInfo : sacInfosMore) {
                    if (sacInfo.id == item.id) {
                        item.imgPathCn = sacInfo.imgPathCn;
                        item.imgPathEn = sacInfo.imgPathEn;
                    }
                }
                String path = item.imgPathCn;
                // Any system language whose code does not contain "zh" uses the English path.
                if (!SystemUtil.getSystemLanguage().contains("zh")) {
                    path = item.imgPathEn;
                }
                Glide.with(getContext())
                        .load(path)
                        .signature(new ObjectKey(SlaApplication.slaApplication.getSacimgTimeStamp()))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(img);
            }
            helper.setText(R.id.item_sbs_sact_time, item.time);
            helper.setText(R.id.item_sbs_sact_repeat, getRepeatDay(getContext(), item.repeatDay, true));
            // layout works as a mode flag: 8 shows the swipe layout, and 0 shows the image-only
            // view.
            layout = 8;
        } else {
            String path = item.imgPathCn;
            if (!SystemUtil.getSystemLanguage().contains("zh")) {
                path = item.imgPathEn;
            }
            Glide.with(getContext())
                    .load(path)
                    .signature(new ObjectKey(SlaApplication.slaApplication.getSacimgTimeStamp()))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(img_more);
        }
        swipeMenuLayout.setVisibility(layout == 8 ? View.VISIBLE : View.GONE);
        img_more.setVisibility(layout == 0 ? View.VISIBLE : View.GONE);


        TextView delete = helper.getView(R.id.item_sbs_sact_delete);
        Switch switchs = helper.getView(R.id.item_sbs_sact_switch);

        int swConut = 0;
        // The values reuse View visibility constants, where 8 is GONE and 0 is VISIBLE. Box code
        // "4027" hides the delete view and shows the switch; any other code does the reverse.
        if (DSUtil.getBoxCode().equals("4027")) {
            swConut = 8;
        } else {
            swConut = 0;
        }
        delete.setVisibility(swConut);
        switchs.setVisibility(swConut == 8 ? 0 : 8);

        // the last character of repeatDay is the alarm's on/off flag
        switchs.setChecked(item.repeatDay.endsWith("1"));
        switchs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            // Example: time "07:30" gives hour 7 and minute 30. If repeatDay is "01010001" and the
            // switch is turned off, it becomes "01010000": the day flags stay and only the last
            // character changes.
            String[] ds = item.time.replace(":", ",").split(",");
            String str = item.repeatDay.substring(0, item.repeatDay.length() - 1);
            if (isChecked) {
                str += "1";
            } else {
                str += "0";
            }
            // parseInt throws if either time part is not a number, and so does indexing ds[1] if
            // the time holds no ':' or ','.
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_SCENE_ALARM_CLOCK(Integer.parseInt(ds[0]), Integer.parseInt(ds[1]), str, item.id));
        });
    }

    /**
     * Index i set to '1' selects days[i] from the string array. With filterLast the trailing
     * on/off flag is dropped first, so input must then be non-empty. No '1' gives the "none"
     * string and all '1' gives the "all" string; otherwise the selected names are joined by
     * commas. For example, "0101000" gives days[1] and days[3]. An empty flag string yields "all",
     * since zero selected equals zero characters. A '1' past the end of the array throws.
     */
    public static String getRepeatDay(Context context, String input, boolean filterLast) {
        String[] days = context.getResources().getStringArray(R.array.activity_scene_alarm_clock_info_repeat_days);
        if (filterLast) {
            input = input.substring(0, input.length() - 1);
        }
        char[] chars = input.toCharArray();
        List<Integer> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '1') {
                list.add(i);
                sb.append(days[i]);
                sb.append(",");
            }
        }
        String finalDay = context.getString(R.string.activity_scene_alarm_clock_info_repeat_day_none);
        if (list.size() > 0 && list.size() < chars.length) {
            finalDay = sb.toString();
            // This removes the trailing comma the loop leaves after the last name.
            if (finalDay.substring(finalDay.length() - 1).equals(",")) {
                finalDay = finalDay.substring(0, finalDay.length() - 1);
            }
        } else if (list.size() == chars.length) {
            finalDay = context.getString(R.string.activity_scene_alarm_clock_info_repeat_day_all);
        }
        return finalDay;
    }

    public static class SacInfo implements Serializable {
        public int id;
        public String imgPathCn;
        public String imgPathEn;
        public String time;
        /**
         * Holds one '0'/'1' flag per day followed by the on/off flag, as read by convert and
         * getRepeatDay.
         */
        public String repeatDay;

        public SacInfo() {
        }

        public SacInfo(int id, String imgPathCn, String imgPathEn, String time, String repeatDay) {
            this.id = id;
            this.imgPathCn = imgPathCn;
            this.imgPathEn = imgPathEn;
            this.time = time;
            this.repeatDay = repeatDay;
        }
    }
}
