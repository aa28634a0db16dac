/*
 * Renders the app's launcher activity to a PNG under Robolectric's native graphics, on a 360x640
 * dp xhdpi screen. The activity is found through the package manager instead of being named. The
 * test waits until every ImageView in the window has a drawable, then draws the decor view into a
 * bitmap, writes target/menu.png and prints its absolute path.
 */
package com.calrotix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example: opens the activity that the launcher intent names, lets Glide finish, and
 * draws the window to target/menu.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuScreenshot {

	@Test
	public void drawMenu() throws Exception {
		// Asks for activities marked as launcher in this package and takes the first match; the
		// intent is then aimed at that class so the activity receives it.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Class<?> activityClass = Class.forName(info.activityInfo.name);
		android.app.Activity activity = Robolectric
				.buildActivity(activityClass.asSubclass(android.app.Activity.class), launcher)
				.setup().get();

		View decor = activity.getWindow().getDecorView();
		// Images can arrive after setup, so this polls up to 200 times, 50 ms apart (about ten
		// seconds), idling the main looper each time; drawing goes ahead even if some images are
		// still empty.
		for (int i = 0; i < 200 && !allImagesLoaded(decor); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream makes no folders, so
		// target must already exist.
		String path = "target/menu.png";
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(new java.io.File(path).getAbsolutePath());
	}

	/**
	 * True when every ImageView in the tree has a drawable; a tree with no ImageViews counts as
	 * loaded.
	 */
	static boolean allImagesLoaded(View view) {
		if (view instanceof ImageView) {
			return ((ImageView) view).getDrawable() != null;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (!allImagesLoaded(group.getChildAt(i))) {
					return false;
				}
			}
		}
		return true;
	}
}
