/*
 * Draws eight vertically centered bars, 20 px wide on a 60 px pitch, in one light blue fill.
 * setAmplitude starts a background thread that sets the bars to the new height one at a time from
 * left to right, 200 ms apart, posting a redraw after each, so a change sweeps across in about 1.6
 * s. The rects in rectFList are the drawing state shared between that thread and onDraw.
 */
package com.bellatix.iaudio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bellatix.iaudio.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SoundWaveView extends View {

    private final Paint paint = new Paint();
    private final List<RectF> rectFList = new ArrayList<>();
    private int view_width = 300;
    private int view_height = 100;
    /**
     * Starting height of each bar in pixels.
     */
    private int rectF_min_height = 30;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void reset() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#70c8fa"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setAmplitude(final int amplitude) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Heights under 30 px are raised to 30, and each bar is centered on the current
                // view height, e.g. height 100 and amplitude 50 give top 25 and bottom 75.
                int amplitude_l = amplitude < 30 ? 30 : amplitude;
                for (RectF rectF : rectFList) {
                    rectF.set(rectF.left, (view_height / 2) - amplitude_l / 2, rectF.right, (view_height / 2) - amplitude_l / 2 + amplitude_l);
                    // postInvalidate is used because this loop runs off the UI thread.
                    postInvalidate();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts that pause short; the loop goes on to the next
                        // bar.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void init() {
        // Bars are placed using the default 100 px height, so they stay centered on y 50 until
        // setAmplitude recomputes them; the last bar spans x 420 to 440.
        for (int i = 0; i < 8; i++) {
            rectFList.add(new RectF(0 + i * 60, (view_height / 2) - (rectF_min_height / 2), 20 + (i * 60), (view_height / 2) - (rectF_min_height / 2) + rectF_min_height));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Support "wrap_content"
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            view_width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Wrap width is the span of the bars, 8 * 60 - 40 = 440 px, plus padding; wrap height
            // is 100 plus padding.
            view_width = rectFList.size() * 3 * 20 - 20 * 2 + getPaddingStart() + getPaddingEnd();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            view_height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            view_height = 100 + getPaddingTop() + getPaddingBottom();
        }

        LogUtil.d("onMeasure", "view_width= " + view_width + ", view_height= " + view_height);

        // An exact size of 0 falls back to 440 x 100 without padding; UNSPECIFIED keeps the
        // previous value, 300 x 100 at first.
        if (view_width == 0) {
            view_width = rectFList.size() * 3 * 20 - 20 * 2;
        }
        if (view_height == 0) {
            view_height = 100;
        }
        setMeasuredDimension(view_width, view_height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设定重置
        reset();

        //绘制
        for (RectF rectF : rectFList) {
            canvas.drawRect(rectF, paint);
        }
    }
}
