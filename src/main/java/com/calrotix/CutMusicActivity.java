/*
 * An activity with no body; the menu starts it with a picked audio path.
 */
package com.calrotix;

import android.app.Activity;

public class CutMusicActivity extends Activity {
}
