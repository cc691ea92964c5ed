/*
 * Shows each file as a row with a short title taken from its name and its last-modified time,
 * formatted by UIUtil's formatter.
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class SbsArAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public SbsArAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, File file) {
        String s;
        if (file.getName().contains("_")) {
            // Underscores become commas, so the title is the text before the first underscore or
            // comma; for example, "talk_01.wav" gives "talk".
            s = file.getName().replace("_", ",").split(",")[0];
        } else {
            s = file.getName();
        }
        // A name starting with "_" or "," leaves an empty first part, so the full name is shown
        // instead.
        if (s.trim().isEmpty()) {
            s = file.getName();
        }
        helper.setText(R.id.item_sbs_ar_title, s);
        helper.setText(R.id.item_sbs_ar_date, UIUtil.Y_MM_dd_HH_mm_ss().format(file.lastModified()));
    }
}
