/*
 * Stand-in for the support library's AppCompatActivity (appcompat-v7 is not served): the served
 * support-v4 FragmentActivity, which gives getSupportFragmentManager.
 */
package android.support.v7.app;

public class AppCompatActivity extends android.support.v4.app.FragmentActivity {
}
