/*
 * Stand-in for the support library's AppCompatActivity, which no registry here serves. The screens
 * use it as a plain Activity; getSupportActionBar() hands on the platform action bar of the
 * manifest's theme.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * The support library returns its own ActionBar class; this returns the platform one.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
