// Stand-in for AndroidX AppCompat's ActionBar: hides the platform action bar that it wraps.
package androidx.appcompat.app;

/**
 * Only hide exists here. AppCompat's ActionBar is abstract, with many more methods.
 */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }
}
