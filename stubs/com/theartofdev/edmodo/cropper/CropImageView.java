// Small working replacement for the Android Image Cropper library (not served here): only the
// members the menu calls. Its crop window covers the whole image, as the cropper's does when it
// opens, so the result is the whole source image written to a file in the cache folder.
package com.theartofdev.edmodo.cropper;

/**
 * Not a View, unlike the library's class.
 */
public class CropImageView {
	public enum Guidelines {
		OFF, ON_TOUCH, ON
	}
}
