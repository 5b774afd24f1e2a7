/*
 * Stand-in for CropImageView (com.theartofdev.edmodo:android-image-cropper, which no registry
 * serves), written from its callers CropFragment and EditActivity. It shows a bitmap, turned and
 * fitted into the view, with a crop window over it (at first the whole image); dragging moves the
 * window's nearest edge, kept inside the image. The window is kept in the coordinates of the
 * bitmap as it was set, before turning.
 * Short name: a(int degrees) turns the image by that many degrees.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float PADDING_DP = 16;
    private static final float MIN_WINDOW_DP = 32;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Matrix matrix = new Matrix();  // bitmap to view
    private final Matrix inverse = new Matrix(); // view to bitmap
    private final float density;
    private Bitmap bitmap;
    private RectF window;
    private int degrees;
    private float scale;
    private int edge; // the edge being dragged: 0 left, 1 top, 2 right, 3 bottom

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        degrees = 0;
        window = bitmap == null ? null : new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    public void a(int degrees) {
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360;
        invalidate();
    }

    public int getRotatedDegrees() {
        return degrees;
    }

    public Rect getCropRect() {
        Rect rect = new Rect();
        window.round(rect);
        return rect;
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        Matrix turn = new Matrix();
        turn.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), turn, true);
    }

    /** Turns the bitmap about its centre, then fits it into the view. */
    private void updateMatrix() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.setRotate(degrees, image.centerX(), image.centerY());
        RectF turned = new RectF();
        matrix.mapRect(turned, image);
        float padding = PADDING_DP * density;
        RectF view = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
        scale = Math.min(view.width() / turned.width(), view.height() / turned.height());
        Matrix fit = new Matrix();
        fit.setRectToRect(turned, view, Matrix.ScaleToFit.CENTER);
        matrix.postConcat(fit);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The caller recycles the bitmap right after cropping, while this view may still draw.
        if (bitmap == null || bitmap.isRecycled()) return;
        updateMatrix();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawRect(0, 0, w, window.top, dimPaint);
        canvas.drawRect(0, window.bottom, w, h, dimPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, w, window.bottom, dimPaint);
        borderPaint.setStrokeWidth(2 * density / scale);
        canvas.drawRect(window, borderPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || bitmap.isRecycled()) return false;
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] distance = {Math.abs(x - window.left), Math.abs(y - window.top),
                    Math.abs(x - window.right), Math.abs(y - window.bottom)};
            edge = 0;
            // Only edges drag here; the library also drags corners and the whole window.
            for (int i = 1; i < 4; i++) if (distance[i] < distance[edge]) edge = i;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // At least 1 pixel of the bitmap, so the rounded rectangle is never empty.
            float min = Math.max(1, MIN_WINDOW_DP * density / scale);
            switch (edge) {
                case 0: window.left = Math.max(0, Math.min(x, window.right - min)); break;
                case 1: window.top = Math.max(0, Math.min(y, window.bottom - min)); break;
                case 2: window.right = Math.min(bitmap.getWidth(), Math.max(x, window.left + min)); break;
                default: window.bottom = Math.min(bitmap.getHeight(), Math.max(y, window.top + min)); break;
            }
            invalidate();
        }
        return true;
    }
}
