package com.calrotix.collagephoto;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Views placed in a FrameLayout by pixel offsets, and asset helpers. */
public class WidgetFactory {

	/** The view, width by height, placed by gravity and moved x and y by its margins. */
	public static <T extends View> T place(T view, int gravity, int x, int y, int width,
			int height) {
		// These are FrameLayout params, so gravity and margins take effect only when the view is
		// added to a FrameLayout.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.gravity = gravity;
		params.leftMargin = x;
		params.topMargin = y;
		view.setLayoutParams(params);
		return view;
	}

	/** width by height at left x, top y. */
	public static ImageView createImageView(Context context, int x, int y, int width, int height) {
		return place(new ImageView(context), Gravity.LEFT | Gravity.TOP, x, y, width, height);
	}

	/** Centred horizontally and moved x from the centre, at top y. */
	public static ImageView createCenteredImageView(Context context, int x, int y, int width,
			int height) {
		// With CENTER_HORIZONTAL the left margin shifts the view from the centre: x = 20 puts it
		// 20 px right of centre.
		return place(new ImageView(context), Gravity.CENTER_HORIZONTAL | Gravity.TOP, x, y, width,
				height);
	}

	/** Centred both ways and moved x and y from the centre. */
	public static ImageView createDialogImageView(Context context, int x, int y, int width,
			int height) {
		// Likewise y shifts it down from the vertical centre: y = 30 moves it 30 px below.
		return place(new ImageView(context), Gravity.CENTER, x, y, width, height);
	}

	/** width by height at left x, top y. */
	public static FrameLayout createFrameLayout(Context context, int x, int y, int width,
			int height) {
		return place(new FrameLayout(context), Gravity.LEFT | Gravity.TOP, x, y, width, height);
	}

	/** The decoded asset, or null when it cannot be read. */
	public static Bitmap loadAssetBitmap(Context context, String path) {
		// The stream is closed either way; a missing asset and data that cannot be decoded both
		// give null.
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/** Copies an asset folder, its sub-folders included, into targetFolder. */
	public static void copyAssetFolder(Context context, AssetManager assets, String assetFolder,
			String targetFolder) throws IOException {
		// list gives bare names, so each is joined to its folder before the next call.
		for (String name : assets.list(assetFolder)) {
			String assetPath = assetFolder + "/" + name;
			String targetPath = targetFolder + "/" + name;
			// A name with entries is taken as a folder; a name with none is opened as a file.
			if (assets.list(assetPath).length > 0) {
				copyAssetFolder(context, assets, assetPath, targetPath);
				continue;
			}
			// If the folders cannot be made, the FileOutputStream below throws and the copy stops.
			new File(targetPath).getParentFile().mkdirs();
			try (InputStream in = assets.open(assetPath);
					OutputStream out = new FileOutputStream(targetPath)) {
				// read may fill less than the buffer, so only the bytes read are written.
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			}
		}
	}
}
