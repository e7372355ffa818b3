// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves:
// a platform Activity whose support action bar is the platform one.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Always returns a wrapper, where AppCompat returns null when there is no action bar.
        return new ActionBar(getActionBar());
    }
}
