package com.calrotix;

import android.app.Activity;

/**
 * currentMusic is static, so the chosen music outlives any one activity.
 */
public class EditVideoActivity extends Activity {
	// The music chosen for the video; its link stays null until one is chosen.
	public static Music currentMusic = new Music();

	public static class Music {
		public String link;
	}
}
