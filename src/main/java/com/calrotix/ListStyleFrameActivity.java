/*
 * An activity with no body; the menu's first button starts this screen.
 */
package com.calrotix;

import android.app.Activity;

public class ListStyleFrameActivity extends Activity {
}
