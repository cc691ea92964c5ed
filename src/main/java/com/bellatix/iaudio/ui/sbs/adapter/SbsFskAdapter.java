/*
 * Binds checkbox rows, each with a string resource id as its label and a checked flag, and reports
 * user toggles to one optional listener. A toggle writes the new flag into the item and stores it
 * back at the position captured when the row was bound, which refreshes that row. The listener
 * then gets the item and that position.
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.bellatix.iaudio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SbsFskAdapter extends BaseQuickAdapter<SbsFskAdapter.Info, BaseViewHolder> {
    public SbsFskAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Info item) {
        View divider = helper.getView(R.id.item_sbs_fsk_divider);
        CheckBox checkBox = helper.getView(R.id.item_sbs_fsk_check);
        int pos = getItemPosition(item);
        // Only the first row hides its divider, so dividers appear between rows and never above
        // the first.
        if (pos == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        // title is an int, so it is read as a string resource id rather than as text.
        checkBox.setText(item.title);
        // This runs while the listener from this view's previous binding is still attached; the
        // isPressed check below stops that call from changing the other item.
        checkBox.setChecked(item.isCheck);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to changes made by the user
            if (!buttonView.isPressed()) {
                return;
            }
            item.isCheck = isChecked;
            setData(pos, item);
            if (listener != null) {
                listener.onCheckedChanged(item, pos);
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(Info item, int position);
    }

    public OnCheckedChangeListener listener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public static class Info {
        public int title;
        public boolean isCheck;

        public Info(int title, boolean isCheck) {
            this.title = title;
            this.isCheck = isCheck;
        }
    }
}
