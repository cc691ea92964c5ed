package com.bellatix.iaudio.views.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellatix.iaudio.databinding.LayoutBasepickerviewBinding;
import com.bellatix.iaudio.databinding.PopupWindowWheelViewBinding;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * An options picker shown over the activity's content. layout_basepickerview covers the screen
 * (a tap outside the picker dismisses it) and holds the builder's layout in its content container;
 * that layout has the views of popup_window_wheel_view. One list of options goes on the first
 * wheel, the other two wheels are hidden. returnData tells the listener the wheels' current items.
 */
public class MyOptionsPickerView<T> {
    private final MyOptionsPickerBuilder builder;
    private final ViewGroup decorView;
    private final LayoutBasepickerviewBinding baseBinding;
    private final PopupWindowWheelViewBinding binding;

    MyOptionsPickerView(MyOptionsPickerBuilder builder) {
        this.builder = builder;
        // The cast throws ClassCastException when the builder's context is not an Activity.
        decorView = ((Activity) builder.context).findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        // The root is not attached here; only show() adds it, so building displays nothing.
        baseBinding = LayoutBasepickerviewBinding.inflate(inflater, decorView, false);
        baseBinding.outmostContainer.setOnClickListener(v -> dismiss());
        // Taps on the picker itself must not reach the outmost container.
        baseBinding.contentContainer.setClickable(true);

        View content = inflater.inflate(builder.layoutRes, baseBinding.contentContainer, false);
        baseBinding.contentContainer.addView(content);
        // This runs on the inflated content before the wheels are configured.
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        // bind throws when the layout lacks any view of popup_window_wheel_view.
        binding = PopupWindowWheelViewBinding.bind(content);
        for (WheelView wheel : new WheelView[]{binding.options1, binding.options2, binding.options3}) {
            wheel.setItemsVisibleCount(builder.itemsVisibleCount);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setTextColorCenter(builder.textColorCenter);
        }
    }

    public void setPicker(List<T> optionsItems) {
        binding.options1.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        binding.options1.setCurrentItem(builder.option1);
        binding.options2.setVisibility(View.GONE);
        binding.options3.setVisibility(View.GONE);
    }

    public void setSelectOptions(int option1) {
        binding.options1.setCurrentItem(option1);
    }

    public void show() {
        // Call this only while dismissed: adding a root that already has a parent throws
        // IllegalStateException.
        decorView.addView(baseBinding.getRoot());
    }

    public void dismiss() {
        // Removing a root that isn't attached does nothing, so dismiss may run more than once.
        decorView.removeView(baseBinding.getRoot());
    }

    /**
     * Tells the listener the current item of each wheel, with the OK view as the view.
     */
    public void returnData() {
        // Only options1 reflects a choice, because setPicker hides the other two wheels.
        builder.optionsSelectListener.onOptionsSelect(binding.options1.getCurrentItem(),
                binding.options2.getCurrentItem(), binding.options3.getCurrentItem(), binding.popupWindowWheelOk);
    }
}
