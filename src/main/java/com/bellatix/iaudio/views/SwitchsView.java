/*
 * Reads a switch count, a frame drawable and per-switch default and checked drawables from XML
 * attributes, then sizes itself to the frame and draws the frame stretched between the horizontal
 * padding. onMeasure sets the frame's bounds, so onDraw relies on a measure pass having run first.
 * The frame attribute must be present, because onMeasure and onDraw both call into it without a
 * null check.
 */
package com.bellatix.iaudio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bellatix.iaudio.R;

import java.util.ArrayList;

public class SwitchsView extends View {

    private int view_width = 0;
    private int view_height = 0;

    /**
     * Number of entries added to each icon list; 3 when the attribute is absent.
     */
    private int switch_ic_number;
    private Drawable switch_ic_bg_frame;
    private ArrayList<Drawable> switch_ic_default_list = new ArrayList<>();
    private ArrayList<Drawable> switch_ic_checked_list = new ArrayList<>();
    private Bitmap sv_bitmap_bg_frame;


    public SwitchsView(Context context) {
        this(context, null);
    }

    public SwitchsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchsView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SwitchsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SwitchsView, defStyleAttr, defStyleRes);
        try {
            switch_ic_number = a.getInteger(R.styleable.SwitchsView_switch_ic_number, 3);

            switch_ic_bg_frame = a.getDrawable(R.styleable.SwitchsView_switch_ic_bg_frame);
            // Each list gets switch_ic_number drawables read from one attribute; a count of 0 or
            // less leaves both lists empty.
            for (int i = 0; i < switch_ic_number; i++) {
                switch_ic_default_list.add(a.getDrawable(R.styleable.SwitchsView_switch_ic_default));
                switch_ic_checked_list.add(a.getDrawable(R.styleable.SwitchsView_switch_ic_checked));
            }
        } finally {
            a.recycle();  //end 回收利用
        }
        init(context);
    }


    /**
     * Sets up paint1 for the bold blue 30 px text drawn in onDraw; paint1's field initializer runs
     * before the constructor body, so the paint already exists here.
     */
    private void init(Context context) {
        paint1.setAntiAlias(true);
        paint1.setDither(true);
        paint1.setFakeBoldText(true);
        paint1.setColor(Color.BLUE);
        paint1.setTextSize(30f);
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
            // Wrap size uses the frame's intrinsic size.
            view_width = getPaddingStart() + switch_ic_bg_frame.getIntrinsicWidth() + getPaddingEnd();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            view_height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Wrap height adds vertical padding to the frame height, e.g. an 80 px frame with 4 px
            // top and bottom padding gives 88.
            view_height = getPaddingTop() + (switch_ic_bg_frame.getIntrinsicHeight()) + getPaddingBottom();
        }
        // Bounds run from the start padding to the width minus the end padding but cover the full
        // height, e.g. width 220 with 10 px side padding gives x 10 to 210; in UNSPECIFIED mode
        // the last size, 0 at first, is used.
        switch_ic_bg_frame.setBounds(getPaddingStart(), 0, view_width - getPaddingEnd(), view_height);

        setMeasuredDimension(view_width, view_height);
    }


    Paint paint1 = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the bounds set in the last onMeasure.
        switch_ic_bg_frame.draw(canvas);

        canvas.drawText("jjjj", 10, 10, paint1);

        invalidate();
    }
}
