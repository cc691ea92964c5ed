/*
 * Custom View that draws an equalizer preview: a background, a grid band with one dashed
 * horizontal line and two vertical lines, a smoothed curve for the chosen preset, and
 * BASS/MID/TREBLE labels underneath. Colors are read once from styled attributes in the
 * constructor. init creates the paints and reusable geometry objects, and reset reconfigures them
 * at the start of every onDraw. The draw steps run in a fixed order because drawBg measures the
 * labels and sets rectFGrid, which the grid lines, curve and labels then read. setType chooses
 * which ratio array getGridYPoints scales into y coordinates.
 */
package com.bellatix.iaudio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.UIUtil;

/**
 * 均衡器折线图
 */
public class EqualizerChart extends View {
    private Context context;
    //视图宽高
    private int view_width = 0;
    /**
     * Together with view_width, holds the size in pixels that onMeasure settles on; init first
     * seeds it with 200 by 150 dp.
     */
    private int view_height = 0;
    //标签
    private String[] labels;
    //画笔
    private Paint paintEcBg;
    private Paint paintEcGridBg;
    private Paint paintEcGridLineX;
    private Paint paintEcGridLineY;
    private Paint paintEcChartLine;
    private Paint paintEcLabel;
    private Paint start_point_paint;
    private Canvas canvas;
    /**
     * Text bounds of the three labels, measured in drawBg on every draw. The first label's height
     * also sets the grid band's margins and shifts every curve point down.
     */
    private Rect rectLabel;
    private Rect rectLabel2;
    private Rect rectLabel3;
    /**
     * Grid band recomputed by drawBg. Each later draw step positions itself from this rectangle,
     * so it must be set before them.
     */
    private RectF rectFGrid;
    /**
     * Curve path that drawChartLine appends to on each draw; reset clears it first.
     */
    private Path pathLine;

    //均衡比例
    float[] RATIOS_NORMAL = {
            0.57002455f, 0.57002455f, 0.57002455f, 0.57002455f, 0.57002455f,
            0.57002455f, 0.57002455f, 0.57002455f, 0.57002455f, 0.57002455f};
    //流行
    float[] RATIOS_FASHION = {
            0.24570024f, 0.41031942f, 0.55528253f, 0.42997542f, 0.7764128f,
            0.6879607f, 0.56511056f, 0.4791155f, 0.4004914f, 0.24570024f};
    //摇滚
    float[] RATIOS_ROCK = {
            0.6977887f, 0.8181818f, 0.82063884f, 0.48402947f, 0.28255528f,
            0.2800983f, 0.31941032f, 0.44963145f, 0.56511056f, 0.7371007f};
    //古典
    float[] RATIOS_CLASS = {
            0.15233415f, 0.4078624f, 0.36363637f, 0.41031942f, 0.5257985f,
            0.57002455f, 0.57002455f, 0.57002455f, 0.57002455f, 0.57002455f};
    /**
     * Each preset holds ten fractions of the grid height, one per evenly spaced point from left to
     * right. Larger values sit lower, because screen y grows downward.
     */
    float[] RATIOS_LYRIC = {
            0.48402947f, 0.4889435f, 0.48402947f, 0.57002455f, 0.5724816f,
            0.5724816f, 0.57002455f, 0.48157248f, 0.48402947f, 0.48402947f};
    //柔和
    float[] RATIOS_SOFT = {
            0.73218673f, 0.65110564f, 0.6560196f, 0.56511056f, 0.56511056f,
            0.56511056f, 0.56511056f, 0.56511056f, 0.56511056f, 0.56511056f};
    /**
     * Colors resolved in the constructor from styled attributes, with app color resources as
     * defaults.
     */
    private int ec_bg_color;
    private int ec_grid_bg_color;
    private int ec_grid_line_color;
    private int ec_chart_line_color;
    private int ec_label_color;

    //0:正常,1:流行,2:摇滚,3:古典,4:歌词,5:柔和
    private int type = 0;

    public EqualizerChart(Context context) {
        this(context, null);
    }

    public EqualizerChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualizerChart(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain here. The TypedArray is recycled in finally, so it is
     * released even if reading a color throws; init then creates the paints and reusable objects.
     */
    public EqualizerChart(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.EqualizerChart, defStyle, defStyleRes);
        try {
            // If an attribute is absent, the resource colors white, white, gray, whole_btn and
            // gray apply, in that order.
            ec_bg_color = ta.getInteger(R.styleable.EqualizerChart_ec_bg_color, context.getColor(R.color.white));
            ec_grid_bg_color = ta.getInteger(R.styleable.EqualizerChart_ec_grid_bg_color, context.getColor(R.color.white));
            ec_grid_line_color = ta.getInteger(R.styleable.EqualizerChart_ec_grid_line_color, context.getColor(R.color.gray));
            ec_chart_line_color = ta.getInteger(R.styleable.EqualizerChart_ec_chart_line_color, context.getColor(R.color.whole_btn));
            ec_label_color = ta.getInteger(R.styleable.EqualizerChart_ec_label_color, context.getColor(R.color.gray));
        } finally {
            ta.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // There are exactly three labels, and drawBg and drawLabel index 0 to 2 directly.
        labels = new String[]{"BASS", "MID", "TREBLE"};
        view_width = UIUtil.dp2px(context, 200); //默认视图宽高
        view_height = UIUtil.dp2px(context, 150);
        paintEcBg = new Paint();
        paintEcGridBg = new Paint();
        paintEcGridLineY = new Paint();
        paintEcGridLineX = new Paint();
        paintEcChartLine = new Paint();
        paintEcLabel = new Paint();
        start_point_paint = new Paint();
        rectLabel = new Rect();
        rectLabel2 = new Rect();
        rectLabel3 = new Rect();
        rectFGrid = new RectF();
        pathLine = new Path();
    }

    /**
     * Reapplies color, stroke and style to each paint from the color fields. It also sets the
     * label text size, so the label bounds measured in drawBg depend on this running first.
     */
    private void reset() {
        paintEcBg.reset();
        paintEcBg.setAntiAlias(true);
        paintEcBg.setDither(true);
        paintEcBg.setColor(ec_bg_color);

        paintEcGridBg.reset();
        paintEcGridBg.setAntiAlias(true);
        paintEcGridBg.setDither(true);
        paintEcGridBg.setColor(ec_grid_bg_color);

        paintEcGridLineX.reset();
        paintEcGridLineX.setAntiAlias(true);
        paintEcGridLineX.setDither(true);
        paintEcGridLineX.setColor(ec_grid_line_color);
        paintEcGridLineX.setStrokeWidth(2);
        // Dashes 15 px long followed by 5 px gaps.
        paintEcGridLineX.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0)); //虚线

        paintEcGridLineY.reset();
        paintEcGridLineY.setAntiAlias(true);
        paintEcGridLineY.setDither(true);
        paintEcGridLineY.setColor(ec_grid_line_color);
        paintEcGridLineY.setStrokeWidth(2);

        paintEcChartLine.reset();
        paintEcChartLine.setAntiAlias(true);
        paintEcChartLine.setDither(true);
        paintEcChartLine.setColor(ec_chart_line_color);
        paintEcChartLine.setStrokeWidth(5);
        paintEcChartLine.setStyle(Paint.Style.STROKE);
        paintEcChartLine.setStrokeJoin(Paint.Join.ROUND);

        paintEcLabel.reset();
        paintEcLabel.setAntiAlias(true);
        paintEcLabel.setDither(true);
        paintEcLabel.setColor(ec_label_color);
        paintEcLabel.setTextSize(UIUtil.dp2px(context, 14));

        start_point_paint.reset();
        start_point_paint.setAntiAlias(true);
        start_point_paint.setDither(true);
        start_point_paint.setStyle(Paint.Style.FILL_AND_STROKE);
        start_point_paint.setColor(ec_label_color);
        start_point_paint.setStrokeWidth(15);

        // Without this, the curve would keep the segments added in earlier frames.
        pathLine.reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width_size = MeasureSpec.getSize(widthMeasureSpec);
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int height_size = MeasureSpec.getSize(heightMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY takes the given size. AT_MOST takes 200 by 150 dp plus padding, capped at the
        // limit. UNSPECIFIED keeps the previous value, which starts as the defaults from init. For
        // example, a 3x screen with 1000 px allowed gives a width of min(600 + padding, 1000).
        if (width_mode == MeasureSpec.EXACTLY) {
            view_width = width_size;
        } else if (width_mode == MeasureSpec.AT_MOST) {
            view_width = Math.min(UIUtil.dp2px(context, 200) + getPaddingStart() + getPaddingEnd(), width_size);
        }
        if (height_mode == MeasureSpec.EXACTLY) {
            view_height = height_size;
        } else if (height_mode == MeasureSpec.AT_MOST) {
            view_height = Math.min(UIUtil.dp2px(context, 150) + getPaddingTop() + getPaddingBottom(), height_size);
        }
        setMeasuredDimension(view_width, view_height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // reset must come before drawBg because the label bounds depend on the text size it sets.
        // drawBg must come before the remaining steps because it sets rectFGrid.
        reset();
        drawBg(canvas);
        drawGridLineX(canvas);
        drawGridLineY(canvas);
        drawChartLine(canvas);
        drawLabel(canvas);
    }

    /**
     * 绘制背景
     *
     * @param canvas 画布
     */
    private void drawBg(Canvas canvas) {
        paintEcLabel.getTextBounds(labels[0], 0, labels[0].length(), rectLabel);
        paintEcLabel.getTextBounds(labels[1], 0, labels[1].length(), rectLabel2);
        paintEcLabel.getTextBounds(labels[2], 0, labels[2].length(), rectLabel3);
        canvas.drawRoundRect(0, 0, view_width, view_height, 0, 0, paintEcBg);
        // The band spans the full width. It starts at the label height plus 10 px and ends at the
        // view height minus the label height minus 30 px, leaving room for the labels below. With
        // a 450 px view and 40 px labels, it runs from y 50 to 380.
        rectFGrid.set(0, (rectLabel.height() + 10), view_width, (view_height - rectLabel.height() - 30));
        canvas.drawRoundRect(rectFGrid, 0, 0, paintEcGridBg);
        invalidate();
    }

    /**
     * 绘制横向网格线
     *
     * @param canvas 画布
     */
    private void drawGridLineX(Canvas canvas) {
        // The dashed line sits 10 px below the band's vertical center.
        canvas.drawLine(0, rectFGrid.centerY() + 10, view_width, rectFGrid.centerY() + 10, paintEcGridLineX);
        invalidate();
    }

    /**
     * 绘制垂直网格线
     *
     * @param canvas 画布
     */
    private void drawGridLineY(Canvas canvas) {
        // The vertical dividers sit at a quarter of the band width plus 30 px and at three
        // quarters minus 30 px. With a 600 px band they fall at x 180 and 420, marking off the
        // three label zones.
        canvas.drawLine((rectFGrid.width() / 4) + 30, rectFGrid.top, (rectFGrid.width() / 4) + 30, rectFGrid.bottom, paintEcGridLineY);
        canvas.drawLine(rectFGrid.width() / 2 + (rectFGrid.width() / 4) - 30, rectFGrid.top, rectFGrid.width() / 2 + (rectFGrid.width() / 4) - 30, rectFGrid.bottom, paintEcGridLineY);
        invalidate();
    }

    /**
     * 绘制折线
     *
     * @param canvas 画布
     */
    private void drawChartLine(Canvas canvas) {
        //绘制贝塞尔曲线
        float[] pointYList = getGridYPoints(type);
        // Points are spread evenly across the band width: ten ratios give nine gaps, so a 600 px
        // band puts a point every 66.67 px.
        float per = rectFGrid.width() / (pointYList.length - 1);
        Point startPoint = new Point(0, (int) pointYList[0]);
        pathLine.moveTo(0, pointYList[0]);
        // Each segment uses the previous point as its control and ends at the midpoint between
        // that point and the current one, which rounds the corners. The last pass ends exactly on
        // the final point, so the curve reaches the right edge. The first pass is degenerate
        // because it runs from the start point to itself. Point truncates each coordinate to a
        // whole pixel.
        for (int i = 0; i < pointYList.length; i++) {
            Point endPoint = new Point((int) (per * i), (int) pointYList[i]);
            Point controlPoint = new Point((endPoint.x + startPoint.x) / 2, (endPoint.y + startPoint.y) / 2);
            if (i == pointYList.length - 1) {
                controlPoint = new Point(endPoint.x, endPoint.y);
            }
            pathLine.quadTo(startPoint.x, startPoint.y, controlPoint.x, controlPoint.y);
            startPoint = endPoint;
        }
        canvas.drawPath(pathLine, paintEcChartLine);
        invalidate();
    }

    /**
     * 绘制标签
     *
     * @param canvas 画布
     */
    private void drawLabel(Canvas canvas) {
        // All labels share a baseline 15 px above the bottom. BASS is centered in the first zone,
        // MID around the band's middle, and TREBLE between x3 and the right edge. With a 600 px
        // band, x1 is 85, x2 is 300 and x4 is 515, each minus that label's center offset.
        int labelY = view_height - 15;
        float x1 = ((rectFGrid.width() / 4) + 20) / 2 - rectLabel.centerX();
        float x2 = rectFGrid.width() / 2 - rectLabel2.centerX();
        float x3 = rectFGrid.width() / 2 + (rectFGrid.width() / 4) - 20;
        float x4 = x3 + (rectFGrid.width() - x3) / 2 - rectLabel3.centerX();
        canvas.drawText(labels[0], x1, labelY, paintEcLabel);
        canvas.drawText(labels[1], x2, labelY, paintEcLabel);
        canvas.drawText(labels[2], x4, labelY, paintEcLabel);
        invalidate();
    }

    private float[] getGridYPoints(int type) {
        float[] ratios;
        // Any type outside 0 to 5 falls through to the normal preset.
        switch (type) {
            case 0:
            default:
                ratios = RATIOS_NORMAL;
                break;
            case 1:
                ratios = RATIOS_FASHION;
                break;
            case 2:
                ratios = RATIOS_ROCK;
                break;
            case 3:
                ratios = RATIOS_CLASS;
                break;
            case 4:
                ratios = RATIOS_LYRIC;
                break;
            case 5:
                ratios = RATIOS_SOFT;
                break;
        }
        float[] points = new float[ratios.length];
        for (int i = 0; i < ratios.length; i++) {
            // Band height times the ratio, plus the label height. For a 330 px band, 40 px labels
            // and a ratio of 0.5, the point lands at y 205.
            float pointY = rectFGrid.height() * ratios[i] + rectLabel.height();
            points[i] = pointY;
        }
        return points;
    }

    /**
     * Accepts any int, and values outside 0 to 5 draw the normal preset. invalidate schedules a
     * redraw with the new curve.
     */
    public void setType(int type) {
        this.type = type;
        invalidate();
    }
}
