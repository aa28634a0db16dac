// Small working replacement for the Android Image Cropper library (not served here): only the
// members the menu calls. Its crop window covers the whole image, as the cropper's does when it
// opens, so the result is the whole source image written to a file in the cache folder.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			try (OutputStream out = new FileOutputStream(output)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(output)));
		} catch (Exception e) {
			setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
		}
		// Closes at once, where the library's activity waits for the user.
		finish();
	}
}
