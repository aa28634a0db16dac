package com.calrotix.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;

import com.calrotix.collagephoto.WidgetFactory;

import java.io.File;

public class ViewUtils {

	/**
	 * The file path of a file: or MediaStore content: Uri. A content Uri that nothing resolves
	 * throws, and the caller skips it.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		try (Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.MediaColumns.DATA }, null, null, null)) {
			// With no row, the cursor stays before the first row, so getString throws.
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
		}
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	/** A text view of width by height at left x and top y of a FrameLayout. */
	public static TextView createTextView(Context context, int x, int y, int width, int height) {
		return WidgetFactory.place(new TextView(context), Gravity.LEFT | Gravity.TOP, x, y, width,
				height);
	}
}
