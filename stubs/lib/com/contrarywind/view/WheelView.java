// Stands in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel of items
// drawn with Canvas. The item between the two divider lines is the current one, drawn in the
// centre colour with the label after it; the others are drawn grey. A drag or fling turns the
// wheel, which then snaps to the nearest item; that item, like one set by setCurrentItem, becomes
// the current one and the listener is told its index (posted, so it runs after the caller).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int itemsVisibleCount = 7;
    private String label;
    private int dividerColor = 0xFFD5D5D5;
    private int textColorCenter = 0xFF2A2A2A;
    private int currentItem;
    /**
     * Where the wheel stands, in items: currentItem when still, between items while it turns.
     */
    private float position;
    /**
     * True from the release of a drag until the wheel has settled.
     */
    private boolean settling;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18F);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = normalize(currentItem);
        position = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * The size of the items' text in sp.
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * This stub tells the OnItemSelectedListener the new index (posted), unlike
     * Android-PickerView's WheelView, which tells it only when a turn of the wheel by the user
     * settles.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        settling = false;
        select(index);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    /**
     * A place on the wheel as it may stand: anywhere on a cyclic wheel, between the first and the
     * last item on another.
     */
    private float bound(float place) {
        return cyclic ? place : Math.max(0, Math.min(itemCount() - 1, place));
    }

    /**
     * The item an index stands for: wrapped on a cyclic wheel, kept in range on another. Without
     * items yet the index is kept as it is, for the adapter set later.
     */
    private int normalize(int index) {
        int count = itemCount();
        if (count == 0) {
            return index;
        }
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    private void select(int index) {
        currentItem = normalize(index);
        position = currentItem;
        invalidate();
        post(() -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(currentItem);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(itemHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        if (count == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                position = bound(position + (lastY - event.getY()) / itemHeight);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // The fling runs in pixels from where the drag left the wheel; computeScroll then
                // snaps to the nearest item.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((count - 1) * itemHeight);
                scroller.fling(0, Math.round(position * itemHeight), 0, -Math.round(velocityTracker.getYVelocity()),
                        0, 0, min, max);
                velocityTracker.recycle();
                velocityTracker = null;
                settling = true;
                postInvalidateOnAnimation();
                break;
        }
        lastY = event.getY();
        return true;
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        float itemHeight = itemHeight();
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / itemHeight;
            postInvalidateOnAnimation();
            return;
        }
        int nearest = Math.round(position);
        int distance = Math.round((nearest - position) * itemHeight);
        if (distance != 0) {
            scroller.startScroll(0, Math.round(position * itemHeight), 0, distance, 200);
            postInvalidateOnAnimation();
        } else {
            settling = false;
            select(nearest);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2F;
        float centerY = getHeight() / 2F;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);

        int half = itemsVisibleCount / 2;
        int middle = Math.round(position);
        for (int i = middle - half; i <= middle + half; i++) {
            int index = cyclic && count > 0 ? Math.floorMod(i, count) : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float offset = i - position;
            boolean centre = Math.abs(offset) < 0.5F;
            paint.setColor(centre ? textColorCenter : TEXT_COLOR_OUT);
            String text = String.valueOf(adapter.getItem(index));
            float baseline = centerY + offset * itemHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
            if (centre && label != null) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + paint.measureText(text) / 2 + itemHeight / 8, baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }
}
