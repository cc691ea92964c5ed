/*
 * Shows day entries as checkboxes and writes each user toggle back into the entry's status, "1"
 * for checked and "0" for unchecked, so the list's own data holds the choices.
 */
package com.bellatix.iaudio.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bellatix.iaudio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UiuSid3Adapter extends BaseQuickAdapter<UiuSid3Adapter.UiuSid3Info, BaseViewHolder> {
    public UiuSid3Adapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public static class UiuSid3Info {
        public String day;
        public String status;

        public UiuSid3Info() {
        }

        public UiuSid3Info(String day, String status) {
            this.day = day;
            this.status = status;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UiuSid3Info item) {
        CheckBox cbx = holder.getView(R.id.item_dialog_vi3_rb);
        cbx.setText(item.day);
        // status must not be null, and any value other than "1" shows unchecked. Because holders
        // are reused, this call can fire a listener left from an earlier item; the isPressed guard
        // below stops it from overwriting that item.
        cbx.setChecked(item.status.equals("1"));
        cbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            if (isChecked) {
                item.status = "1";
            } else {
                item.status = "0";
            }
        });
    }
}
