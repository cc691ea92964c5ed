/*
 * Binds each Bluetooth device in the list to a row showing its name and MAC address, using the row
 * layout passed to the constructor.
 */
package com.bellatix.iaudio.ui.adapter;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bellatix.iaudio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    public AddDeviceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BluetoothDevice item) {
        // getName can return null for a device without a name, and the name label is then left
        // empty.
        holder.setText(R.id.item_add_device_name, item.getName());
        holder.setText(R.id.item_add_device_mac, item.getAddress());
    }


}
