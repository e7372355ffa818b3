/*
 * Robolectric tests that start a fresh MainActivity before each test, press its buttons by id name
 * through Start.tap and drag a finger over the drawing view through Start.stroke. They then check
 * the word shown, which buttons are enabled, and the pixels of the drawing view as rendered by
 * Start.draw. Pixel checks render with native graphics, so counts reflect real anti-aliased
 * drawing.
 */
package com.bratevel.dictationwords;

import static com.bratevel.dictationwords.Start.stroke;
import static com.bratevel.dictationwords.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Each entry is both a button's id name and the label that button must show, in the same order
     * as the last words in nextReachesEachGroupsLastWordThenWrapsToItsFirst.
     */
    private static final String[] GROUPS = {"a", "e", "i", "o", "u", "nt", "mp", "nd", "nk", "sk", "st"};

    private MainActivity activity;
    private TextView word;
    private View canvas;

    @Before
    public void start() {
        // setup() runs the activity through its lifecycle to a visible, laid-out screen, so the
        // views found below have sizes.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        word = activity.findViewById(R.id.textView);
        canvas = activity.findViewById(R.id.view);
    }

    private boolean enabled(int id) {
        return activity.findViewById(id).isEnabled();
    }

    /** How many pixels of the drawing view are drawn on. */
    private int inked() {
        Bitmap bitmap = Start.draw(canvas);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel counts as inked when its ARGB value is anything but 0, so even faint
                // anti-aliased edges of the guide or strokes add to the count.
                if (bitmap.getPixel(x, y) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void startsFullScreenWithTheGroupsAndNothingToTraceOrGoBackTo() throws Exception {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getActionBar().isShowing());
        for (String group : GROUPS) {
            // Start.id turns the group name into its R.id field by reflection.
            assertEquals(group, ((Button) activity.findViewById(Start.id(group))).getText().toString());
        }
        // The word's text size is a quarter of the screen width, the same width / 4 that
        // DrawingView.drawText gives the guide.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4, word.getTextSize(), 0);
        assertFalse(enabled(R.id.trace));
        assertFalse(enabled(R.id.previous));
        assertEquals(0, inked());
    }

    @Test
    public void choosingAGroupShowsAndGuidesItsFirstWord() throws Exception {
        // Choosing "e" after moving through "a" must restart at e's first word, so previous is
        // disabled again.
        tap(activity, "a", "next", "next", "e");
        assertEquals("hen", word.getText());
        assertFalse(enabled(R.id.previous));
        assertTrue(enabled(R.id.trace));
        assertNotEquals(0, inked());
    }

    @Test
    public void nextReachesEachGroupsLastWordThenWrapsToItsFirst() throws Exception {
        String[] last = {"mam", "fell", "fix", "joy", "dull", "rent", "sump", "fund", "sink", "rusk", "rust"};
        for (int group = 0; group < GROUPS.length; group++) {
            tap(activity, GROUPS[group]);
            CharSequence first = word.getText();
            CharSequence before;
            // The loop ends on the tap that wraps back to the first word, where previous turns
            // off; before then holds the word shown just ahead of that tap, the group's last.
            do {
                before = word.getText();
                tap(activity, "next");
            } while (enabled(R.id.previous));
            assertEquals(last[group], before);
            assertEquals(first, word.getText());
        }
    }

    @Test
    public void previousStepsBackUntilTheFirstWord() throws Exception {
        // Traced: cab, next to fab, next to the third word, previous back to fab.
        tap(activity, "a", "next", "next", "previous");
        assertEquals("fab", word.getText());
        assertTrue(enabled(R.id.previous));
        tap(activity, "previous");
        assertEquals("cab", word.getText());
        assertFalse(enabled(R.id.previous));
    }

    @Test
    public void traceOffClearsTheCanvasAndOnRedrawsTheGuide() throws Exception {
        tap(activity, "a");
        int guide = inked();
        // The label names what the next tap does: with the guide off it reads "Trace".
        tap(activity, "trace");
        assertEquals("Trace", ((Button) activity.findViewById(R.id.trace)).getText());
        assertEquals(0, inked());
        tap(activity, "trace");
        assertEquals("No Trace", ((Button) activity.findViewById(R.id.trace)).getText());
        assertEquals(guide, inked());
    }

    @Test
    public void aFingerLeavesAStrokeAlongItsPath() throws Exception {
        tap(activity, "a", "trace");
        // The path runs right along y 10, then down x 100; (55, 10) and (100, 35) are the two
        // segment midpoints, while (55, 40) lies inside the corner, off the path.
        stroke(canvas, 10, 10, 100, 10, 100, 60);
        Bitmap bitmap = Start.draw(canvas);
        assertNotEquals(0, bitmap.getPixel(55, 10));
        assertNotEquals(0, bitmap.getPixel(100, 35));
        assertEquals(0, bitmap.getPixel(55, 40));
    }

    @Test
    public void eraseWipesTheStrokesAndKeepsTheGuide() throws Exception {
        tap(activity, "a");
        int guide = inked();
        stroke(canvas, 10, 10, 100, 10);
        assertTrue(inked() > guide);
        tap(activity, "erase");
        assertEquals(guide, inked());
    }

    @Test
    public void eachStrokeSizeHoldsAcrossClears() throws Exception {
        String[] sizes = {"smallFont", "mediumFont", "largeFont", "veryLargeFont"};
        int[] widths = {5, 15, 20, 30};
        tap(activity, "a", "trace");
        for (int size = 0; size < sizes.length; size++) {
            // The trace toggles and erase each clear the canvas; the chosen width must survive
            // them.
            tap(activity, sizes[size], "trace", "trace", "erase");
            // Centring on x 50.5 makes the band symmetric: width 5 spans 48 to 53, fully covering
            // pixels 48 through 52, five in all.
            stroke(canvas, 50.5f, 10, 50.5f, 100);
            Bitmap bitmap = Start.draw(canvas);
            int band = 0;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only fully opaque pixels count, so anti-aliased edges don't widen the band; the
                // check allows a difference of 1.
                if (bitmap.getPixel(x, 55) >>> 24 == 255) {
                    band++;
                }
            }
            assertEquals(widths[size], band, 1);
        }
    }
}
