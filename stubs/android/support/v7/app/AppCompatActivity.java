// Stand-in for the support library's AppCompatActivity, written for this project: the modules'
// activities are plain framework activities; their toolbar is set up by ACToolbarLightWrapper.
package android.support.v7.app;

import android.app.Activity;

/**
 * A plain Activity here, unlike the support library's class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
