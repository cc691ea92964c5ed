// Stands in for ImagePicker's CropImageView (com.lzy.imagepicker.view): shows a bitmap under a crop
// frame of the focus size (a rectangle, or a circle of the smaller side), centred and shrunk to fit
// the view when larger, the rest dimmed. The image starts covering the frame; one finger moves it,
// two fingers move and scale it. getCropBitmap draws what the frame shows into a bitmap of the
// output size.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private Style style = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        this.style = style;
        fit();
    }

    public void setFocusSize(int width, int height) {
        focusWidth = width;
        focusHeight = height;
        fit();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fit();
    }

    /**
     * Places the frame and puts the image back to cover it.
     */
    private void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float width = style == Style.CIRCLE ? Math.min(focusWidth, focusHeight) : focusWidth;
        float height = style == Style.CIRCLE ? width : focusHeight;
        float shrink = Math.min(1, Math.min(getWidth() / width, getHeight() / height));
        width *= shrink;
        height *= shrink;
        focusRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2,
                (getHeight() + height) / 2);
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(focusRect.centerX() - bitmap.getWidth() * scale / 2,
                focusRect.centerY() - bitmap.getHeight() * scale / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(bitmap, matrix, paint);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Path frame = new Path();
        if (style == Style.CIRCLE) {
            frame.addOval(focusRect, Path.Direction.CW);
        } else {
            frame.addRect(focusRect, Path.Direction.CW);
        }
        outside.addPath(frame);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawPath(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The image follows the middle of the fingers; it starts again whenever a finger comes or
        // goes.
        float x = 0;
        float y = 0;
        int pointers = event.getPointerCount();
        int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        for (int i = 0; i < pointers; i++) {
            if (i != up) {
                x += event.getX(i);
                y += event.getY(i);
            }
        }
        int counted = up < 0 ? pointers : pointers - 1;
        x /= counted;
        y /= counted;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * What the frame shows, drawn into a bitmap of outputX by outputY px. A circle frame keeps only
     * the circle unless saveRectangle.
     */
    public Bitmap getCropBitmap(int outputX, int outputY, boolean saveRectangle) {
        Bitmap output = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix outputMatrix = new Matrix(matrix);
        outputMatrix.postTranslate(-focusRect.left, -focusRect.top);
        outputMatrix.postScale(outputX / focusRect.width(), outputY / focusRect.height());
        Paint outputPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (style == Style.CIRCLE && !saveRectangle) {
            canvas.drawOval(0, 0, outputX, outputY, outputPaint);
            outputPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, outputMatrix, outputPaint);
        return output;
    }
}
