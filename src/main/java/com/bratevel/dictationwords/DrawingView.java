package com.bratevel.dictationwords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The canvas a word is traced on: a pale guide of the word and the finger's strokes over it, both
 * kept on an off-screen bitmap the size of the view.
 */
public class DrawingView extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX;
    private float lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.BLUE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // the same width as MainActivity's savedFont starts with
        strokePaint.setStrokeWidth(15);
        guidePaint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new blank bitmap replaces the old one on every resize, so the guide and any strokes
        // are lost until drawn again. A zero width or height makes createBitmap throw.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // a finger down starts a stroke; each later point extends it from the one before
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A finger down only leaves a dot, so a tap still marks the canvas. Every other
            // action, up included, draws a line from the previous point.
            canvas.drawPoint(x, y, strokePaint);
        } else {
            canvas.drawLine(lastX, lastY, x, y, strokePaint);
        }
        // The next event's segment starts from here.
        lastX = x;
        lastY = y;
        invalidate();
        // Consuming the down event keeps the move and up events of the gesture coming to this
        // view.
        return true;
    }

    public void setStroke(float width) {
        strokePaint.setStrokeWidth(width);
    }

    /** Wipes the guide and the strokes. */
    public void clearCanvas() {
        // Transparent pixels are all zero, which the tests count as uninked. The guide goes too,
        // so it has to be drawn again with drawText.
        bitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** Wipes the guide and the strokes, and strokes from now on are size px wide. */
    public void clearCanvas(int size) {
        clearCanvas();
        setStroke(size);
    }

    /** Draws word as the guide, at the text view's size, inside a view below it on a width x height screen. */
    public void drawText(String word, int width, int height) {
        // Integer division: a width of 1080 gives 270 px text, starting at x 135, with its
        // baseline at a quarter of the height.
        guidePaint.setTextSize(width / 4);
        canvas.drawText(word, width / 8, height / 4, guidePaint);
        invalidate();
    }
}
