package com.bratevel.dictationwords;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: MainActivity, then the taps named by -Dtaps and the finger
 * stroke given by -Dstroke (x1,y1,x2,y2,... in px on the drawing view). Prints the word shown and
 * writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The default "" splits into one empty name, which tap skips.
        tap(activity, System.getProperty("taps", "").split(","));
        String stroke = System.getProperty("stroke", "");
        if (!stroke.isEmpty()) {
            String[] points = stroke.split(",");
            float[] xy = new float[points.length];
            for (int k = 0; k < points.length; k++) {
                xy[k] = Float.parseFloat(points[k]);
            }
            stroke(activity.findViewById(R.id.view), xy);
        }
        // Runs any work posted to the main thread before the text is read and the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) activity.findViewById(R.id.textView)).getText());
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // If the target folder is missing, FileOutputStream throws.
            draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the views with these id names, in order. */
    static void tap(MainActivity activity, String... ids) throws Exception {
        for (String id : ids) {
            if (!id.isEmpty()) {
                activity.findViewById(id(id)).performClick();
            }
        }
    }

    static int id(String name) throws Exception {
        // R.id fields are static, hence the null. An unknown name throws NoSuchFieldException.
        return R.id.class.getField(name).getInt(null);
    }

    /** One finger stroke through the points x1, y1, x2, y2, ...: down, moves, up. */
    static void stroke(View view, float... xy) {
        for (int k = 0; k < xy.length; k += 2) {
            // The first point is down, the last is up, and the rest are moves. A single pair sends
            // only down. An odd count throws at xy[k + 1].
            int action = k == 0 ? MotionEvent.ACTION_DOWN
                    : k == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The event time is the index k, so times rise along the stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(0, k, action, xy[k], xy[k + 1], 0));
        }
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
