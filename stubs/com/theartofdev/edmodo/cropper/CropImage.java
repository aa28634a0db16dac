// Small working replacement for the Android Image Cropper library (not served here): only the
// members the menu calls. Its crop window covers the whole image, as the cropper's does when it
// opens, so the result is the whole source image written to a file in the cache folder.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
	public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
	public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

	public static ActivityBuilder activity(Uri uri) {
		return new ActivityBuilder(uri);
	}

	/** The crop result that CropImageActivity returned, or null without data. */
	public static ActivityResult getActivityResult(Intent data) {
		// Reads the Uri from getData, not from the library's result extra.
		return data == null ? null : new ActivityResult(data.getData());
	}

	public static final class ActivityBuilder {
		private final Uri source;

		ActivityBuilder(Uri source) {
			this.source = source;
		}

		/** The replacement shows no crop window, so it draws no guidelines. */
		public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
			return this;
		}

		public void start(Activity activity) {
			Intent intent = new Intent(activity, CropImageActivity.class);
			intent.setData(source);
			activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
		}
	}

	public static final class ActivityResult {
		private final Uri uri;

		ActivityResult(Uri uri) {
			this.uri = uri;
		}

		/** The cropped image's Uri. */
		public Uri getUri() {
			return uri;
		}
	}
}
