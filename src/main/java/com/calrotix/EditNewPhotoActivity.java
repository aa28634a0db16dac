/*
 * An activity with no body; the menu opens it with a cropped photo's path.
 */
package com.calrotix;

import android.app.Activity;

public class EditNewPhotoActivity extends Activity {
}
