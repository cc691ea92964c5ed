/*
 * Lists files in a quick adapter, putting each file's bare name in one text view and its absolute
 * path in the other, using the row layout given to the constructor.
 */
package com.bellatix.iaudio.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bellatix.iaudio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class UiuSid4Adapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public UiuSid4Adapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, File item) {
        holder.setText(R.id.item_sid3_name, item.getName());
        holder.setText(R.id.item_sid3_path, item.getAbsolutePath());
    }
}
