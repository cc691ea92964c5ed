package com.bellatix.iaudio.views.picker;

import android.content.Context;
import android.view.View;

import com.bellatix.iaudio.R;

/**
 * Collects what a MyOptionsPickerView needs: the listener told the picked options, the layout of
 * the picker with the callback that sets it up, the option first selected and the look of the
 * wheels.
 */
public class MyOptionsPickerBuilder {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public interface CustomListener {
        void customLayout(View v);
    }

    /**
     * The fields are package-private so MyOptionsPickerView reads them directly.
     */
    final Context context;
    final OnOptionsSelectListener optionsSelectListener;
    int layoutRes = R.layout.popup_window_wheel_view;
    CustomListener customListener;
    /**
     * This is an index into the list given to setPicker, and it is read when setPicker runs, not
     * when build() runs.
     */
    int option1;
    int itemsVisibleCount = 7;
    int contentTextSize = 18;
    int textColorCenter = 0xFF2A2A2A;

    /**
     * context must be an Activity, because the picker attaches to its content view.
     */
    public MyOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    /**
     * The layout must hold the views of popup_window_wheel_view; customListener gets its root once
     * it is inflated.
     */
    public MyOptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public MyOptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public MyOptionsPickerBuilder setItemVisibleCount(int count) {
        this.itemsVisibleCount = count;
        return this;
    }

    /**
     * The size of the wheels' text in sp.
     */
    public MyOptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public MyOptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    /**
     * Each call inflates a new view. The wheel look is applied at this point, so later setters
     * don't change a built view.
     */
    public <T> MyOptionsPickerView<T> build() {
        return new MyOptionsPickerView<>(this);
    }
}
