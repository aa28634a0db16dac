/*
 * An activity with no body; the menu's fourth button starts this screen.
 */
package com.calrotix;

import android.app.Activity;

public class MyVideoActivity extends Activity {
}
