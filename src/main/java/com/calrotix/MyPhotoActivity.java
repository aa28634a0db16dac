/*
 * An activity with no body; the menu's third button opens it on click.
 */
package com.calrotix;

import android.app.Activity;

public class MyPhotoActivity extends Activity {
}
