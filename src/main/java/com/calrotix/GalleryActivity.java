/*
 * An activity with no body; the menu's second button starts this screen.
 */
package com.calrotix;

import android.app.Activity;

public class GalleryActivity extends Activity {
}
