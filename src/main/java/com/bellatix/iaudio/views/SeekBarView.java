/*
 * Draws a horizontal level bar with a rounded background, a fill whose width follows a percent
 * progress or the finger's X, three short tick marks at a quarter, half and three quarters of the
 * width, and optional text labels under the bar. onTouchEvent and updateView write the shared
 * fields moveX, progress and the three label colors. onDraw reads them back through reset and the
 * draw helpers, so these changes show on the next draw. Within onDraw, drawBg must run first: it
 * measures the label text and sets rectFBg, which the later helpers use. When a touch ends, the
 * truncated percent goes to the registered OnProgressChangeListener.
 */
package com.bellatix.iaudio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.UIUtil;

public class SeekBarView extends View {
    private int view_width = 0;
    private int view_height = 0;
    /**
     * X of the fill's right edge in pixels, set from touch and clamped to 0..view_width by
     * updateView; onDraw hands it to drawProgress.
     */
    private float moveX = 0;
    // 滑动事件初始位置
    private float defaultX = 0;
    private float defaultY = 0;

    private Canvas canvas;
    private Context context;

    private RectF rectFBg;
    private RectF rectFPP;
    private Paint paintBg;
    private Paint paintProgress;
    private Paint paintIndicator;
    private Paint paintLabel;
    private Paint paintLabel2;
    private Paint paintLabel3;

    /**
     * Texts drawn under the three ticks; drawBg and drawLabel index 0 to 2, so any array passed to
     * setLabels needs at least three entries.
     */
    private String[] labels;
    private Rect rectLabel;
    private Rect rectLabel2;
    private Rect rectLabel3;
    private boolean seek_is_show_label;
    /**
     * The label colors start from the attributes, then updateView rewrites them to highlight each
     * label the fill has reached; reset copies them into the three label paints on every draw.
     */
    private int seek_label_color;
    private int seek_label_color2;
    private int seek_label_color3;
    private int seek_indicator_color;
    private int seek_bg_color;
    private int seek_progress_color;
    /**
     * Fill position as a percent of the view width, 0 at construction; drawProgress turns it back
     * into pixels, e.g. 40 on a 300 px view gives 120 px.
     */
    private float progress;

    public int getIndicatorColor() {
        return seek_indicator_color;
    }

    public void setIndicatorColor(int seek_indicator_color) {
        this.seek_indicator_color = seek_indicator_color;
    }

    public int getBgColor() {
        return seek_bg_color;
    }

    public void setBgColor(int seek_bg_color) {
        this.seek_bg_color = seek_bg_color;
    }

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads the XML and theme attributes, falling back to shown labels, black labels, white
        // ticks, and the gray and whole_btn color resources for background and fill.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SeekBarView, defStyleAttr, defStyleRes);
        try {
            seek_is_show_label = a.getBoolean(R.styleable.SeekBarView_seek_is_show_label, true);
            seek_label_color = a.getColor(R.styleable.SeekBarView_seek_label_color, Color.BLACK);
            // The second and third label colors read the same seek_label_color attribute as the
            // first, so all three start equal.
            seek_label_color2 = a.getColor(R.styleable.SeekBarView_seek_label_color, Color.BLACK);
            seek_label_color3 = a.getColor(R.styleable.SeekBarView_seek_label_color, Color.BLACK);
            seek_indicator_color = a.getColor(R.styleable.SeekBarView_seek_indicator_color, Color.WHITE);
            seek_bg_color = a.getInteger(R.styleable.SeekBarView_seek_bg_color, context.getColor(R.color.gray));
            seek_progress_color = a.getInteger(R.styleable.SeekBarView_seek_progress_color, context.getColor(R.color.whole_btn));
        } finally {
            a.recycle();  //end 回收利用
        }
        init(context);
    }


    private void init(Context context) {
        //初始化
        this.context = context;
        // Three string resources give the default labels, one per tick, in left-to-right order.
        labels = new String[]{context.getString(R.string.activity_main_speech_perception_pattern_status_low), context.getString(R.string.activity_main_speech_perception_pattern_status_normal), context.getString(R.string.activity_main_speech_perception_pattern_status_high)};

        // Fallback size of 150 x 60 dp, kept by onMeasure when a measure mode is UNSPECIFIED.
        view_width = UIUtil.dp2px(context, 150);
        view_height = UIUtil.dp2px(context, 60);

        // Paints and rects are created once here and reconfigured on each draw rather than
        // reallocated.
        paintBg = new Paint();
        paintProgress = new Paint();
        paintIndicator = new Paint();
        paintLabel = new Paint();
        paintLabel2 = new Paint();
        paintLabel3 = new Paint();
        rectLabel = new Rect();
        rectLabel2 = new Rect();
        rectLabel3 = new Rect();

        rectFBg = new RectF();
        rectFPP = new RectF();
    }


    /**
     * Clears each paint and reapplies the current color fields, which is how setter calls and the
     * highlighting from updateView reach the screen; the three label paints all get bold 10 dp
     * text.
     */
    private void reset() {
        paintBg.reset();
        paintBg.setAntiAlias(true);
        paintBg.setDither(true);
        paintBg.setColor(seek_bg_color);

        paintProgress.reset();
        paintProgress.setAntiAlias(true);
        paintProgress.setDither(true);
        paintProgress.setColor(seek_progress_color);

        paintIndicator.reset();
        paintIndicator.setAntiAlias(true);
        paintIndicator.setDither(true);
        paintIndicator.setColor(seek_indicator_color);
        paintIndicator.setStrokeWidth(2);

        paintLabel.reset();
        paintLabel.setAntiAlias(true);
        paintLabel.setDither(true);
        paintLabel.setFakeBoldText(true);
        paintLabel.setColor(seek_label_color);
        paintLabel.setTextSize(UIUtil.dp2px(context, 10));

        paintLabel2.reset();
        paintLabel2.setAntiAlias(true);
        paintLabel2.setDither(true);
        paintLabel2.setFakeBoldText(true);
        paintLabel2.setColor(seek_label_color2);
        paintLabel2.setTextSize(UIUtil.dp2px(context, 10));

        paintLabel3.reset();
        paintLabel3.setAntiAlias(true);
        paintLabel3.setDither(true);
        paintLabel3.setFakeBoldText(true);
        paintLabel3.setColor(seek_label_color3);
        paintLabel3.setTextSize(UIUtil.dp2px(context, 10));
    }


    /**
     * EXACTLY takes the parent's size; AT_MOST (wrap_content) shrinks the dimension to its padding
     * alone, e.g. 8 px start and end padding gives a width of 16; UNSPECIFIED keeps the 150 x 60
     * dp default or the last measured value.
     */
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
            view_width = getPaddingStart() + getPaddingEnd();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            view_height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            view_height = getPaddingTop() + getPaddingBottom();
        }


        setMeasuredDimension(view_width, view_height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        // Must precede the draw calls so the paints carry the colors chosen since the last frame.
        this.reset();

        //Draw seek_bg
        this.drawBg(canvas);
        // The argument moveX is replaced inside drawProgress when progress >= 0, so a set progress
        // wins over the last touch position.
        this.drawProgress(canvas, moveX, view_height);
        this.drawIndicator(canvas, view_width, rectFBg);
        if (seek_is_show_label) {
            this.drawLabel(canvas, view_width, view_height);
        }
    }

    /**
     * Measures labels[0] with all three label paints; these bounds size the band reserved under
     * the bar here and in drawProgress, and give the centering offsets in drawLabel.
     */
    private void drawBg(Canvas canvas) {
        paintLabel.getTextBounds(labels[0], 0, labels[0].length(), rectLabel);
        paintLabel2.getTextBounds(labels[0], 0, labels[0].length(), rectLabel2);
        paintLabel3.getTextBounds(labels[0], 0, labels[0].length(), rectLabel3);

        float pading = 20;
        float label_height = 0;

        if (seek_is_show_label) {
            // With labels shown, the bar stops text height plus 20 px above the bottom, e.g. a 60
            // px view and 14 px text leave a 26 px bar.
            label_height = rectLabel.height() + pading;
        }

        // rectFBg is also the vertical reference that drawIndicator centers its ticks on.
        rectFBg.set(0, 0, view_width, view_height - label_height);
        canvas.drawRoundRect(rectFBg, 10, 10, paintBg);

        invalidate();
    }

    /**
     * height arrives as the full view height and is cut by the same label band as in drawBg, so
     * fill and background share a bottom edge.
     */
    private void drawProgress(Canvas canvas, float moveX, float height) {
        if (progress >= 0) {
            // Percent to pixels, e.g. progress 50 on a 300 px view gives 150.
            moveX = view_width * progress / 100;
        }

        // lc and rc are read from rectFPP before it is set below, so they describe the previous
        // frame's fill; when the branch below is skipped rc stays equal to lc and the square rect
        // has zero width.
        float lc = (rectFPP.left + rectFPP.right) / 2;
        float rc = (rectFPP.left + rectFPP.right) / 2;

        float down = 0;
        float label_height = 0;

        if (seek_is_show_label) {
            label_height = rectLabel.height() + 20;
        }

        height = height - label_height;

        // 未到末端时用直角矩形补齐圆角；进度很小时上下各收进 6
        if (moveX < view_width - 6) {
            rc = rectFPP.right;

            if (moveX < 6) {
                down = 6;
                // E.g. a bar bottom of 40 gives a fill from y 6 to y 34.
                height = height - 6;
            }
        }
        rectFPP.set(0, down, moveX, height);

        // The square rect is drawn first, then the rounded rect with 10 px corners over it in the
        // same paint.
        canvas.drawRect(lc, rectFPP.top, rc, rectFPP.bottom, paintProgress);
        canvas.drawRoundRect(rectFPP, 10, 10, paintProgress);
        invalidate();
    }

    /**
     * Three 16 px vertical strokes at width/4, width/2 and 3*width/4, centered on the background
     * rect, e.g. x 75, 150 and 225 on a 300 px view; drawLabel uses the same x positions.
     */
    private void drawIndicator(Canvas canvas, float width, RectF rectF) {
        float c = width / 2;
        float l = width / 4;

        canvas.drawLine(c - l, rectF.centerY() - 8, c - l, rectF.centerY() + 8, paintIndicator);
        canvas.drawLine(c, rectF.centerY() - 8, c, rectF.centerY() + 8, paintIndicator);
        canvas.drawLine(c + l, rectF.centerY() - 8, c + l, rectF.centerY() + 8, paintIndicator);
        invalidate();
    }

    /**
     * Each label is shifted left by the center of the bounds measured in drawBg so it sits near
     * the middle of its tick, with its baseline 10 px above the view's bottom.
     */
    private void drawLabel(Canvas canvas, float width, float height) {
        String labe0 = labels[0];
        String labe1 = labels[1];
        String labe2 = labels[2];
        float pading = 10;

        float c = width / 2;//2/4
        float l = width / 4;//1/4
        canvas.drawText(labe0, c - l - rectLabel.centerX(), height - pading, paintLabel);//1/4
        canvas.drawText(labe1, c - rectLabel2.centerX(), height - pading, paintLabel2);//2/4
        canvas.drawText(labe2, c + l - rectLabel3.centerX(), height - pading, paintLabel3);//3/4

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionEvent = event.getAction();
        switch (actionEvent) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference for the 10 px drag threshold and the release
                // checks below.
                defaultX = event.getX();
                defaultY = event.getY();

                break;

            case MotionEvent.ACTION_MOVE:
                //阻止父容器拦截滑动事件
                if (event.getX() - defaultX > 10
                        || event.getX() - defaultX < -10) {
                    this.getParent()
                            .requestDisallowInterceptTouchEvent(true);
                    // Only horizontal drift past 10 px either way counts as a drag; updateView
                    // clamps moveX before progress is derived, e.g. x 450 on a 300 px view clamps
                    // to 300 and gives 100.
                    moveX = event.getX();
                    updateView();

                    progress = moveX / view_width * 100;

                }
                break;
            case MotionEvent.ACTION_UP:
                // Any finite Y offset is either below 10 or above -10, so this branch runs and the
                // release X becomes moveX.
                if (event.getX() - defaultX == 0
                        || event.getY() - defaultY < 10
                        || event.getY() - defaultY > -10) {
                    moveX = event.getX();

                    updateView();
                }
                // The percent is recomputed on release and truncated for the listener, e.g. moveX
                // 149.7 on a 300 px view gives 49.9 and the listener gets 49.
                progress = moveX / view_width * 100;

                Log.d("aid", "progress" + "=" + progress);
                if (listener != null)
                    listener.OnProgressChange((int) progress);
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Clamps moveX to 0..view_width, then gives each label the whole_btn color once the fill
     * reaches it and black otherwise: the first above 0, the second from width/2, the third from
     * width/2 + width/4 with integer division, e.g. 301 px gives 150 and 225. Only fields change
     * here; the paints pick them up at the next reset.
     */
    private void updateView() {
        if (moveX <= 0) {
            moveX = 0;
        }
        if (moveX >= view_width) {
            moveX = view_width;
        }

        int c = view_width / 2;
        int r = view_width / 2 + view_width / 4;


        if (moveX > 0) {
            seek_label_color = context.getColor(R.color.whole_btn);
        } else {
            seek_label_color = context.getColor(R.color.black);
        }
        if (moveX >= c) {
            seek_label_color2 = context.getColor(R.color.whole_btn);
        } else if (moveX < c) {
            seek_label_color2 = context.getColor(R.color.black);
        }

        if (moveX >= r) {
            seek_label_color3 = context.getColor(R.color.whole_btn);
        } else if (moveX < r) {
            seek_label_color3 = context.getColor(R.color.black);
        }
    }


    /**
     * May be null; onTouchEvent checks it and calls it only on ACTION_UP.
     */
    public OnProgressChangeListener listener;

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the truncated percent when a touch ends.
     */
    public interface OnProgressChangeListener {
        public void OnProgressChange(int progress);
    }

    public String[] getLabels() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public boolean isShowLabel() {
        return seek_is_show_label;
    }

    /**
     * Takes effect on the next draw and changes both the bar height and whether labels are drawn.
     */
    public void setShowLabel(boolean seek_is_show_label) {
        this.seek_is_show_label = seek_is_show_label;
    }

    public int getLabelColor() {
        return seek_label_color;
    }

    /**
     * Replaced by updateView on the next drag or release.
     */
    public void setLabelColor(int seek_label_color) {
        this.seek_label_color = seek_label_color;
    }

    public int getProgressColor() {
        return seek_progress_color;
    }

    public void setProgressColor(int seek_progress_color) {
        this.seek_progress_color = seek_progress_color;
    }


    /**
     * Percent from setProgress or from touch, which can leave a fraction.
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Stored without clamping; drawProgress scales it by the width, so values outside 0..100 give
     * a fill below zero or past the view's width. It neither calls the listener nor updates the
     * label colors.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

}
