package com.calrotix;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on external storage, with the bother and theme folders that the bundled assets
 * are copied into.
 */
public class AssetPaths {
	/**
	 * Every path below hangs off this folder, so changing it moves the bother and theme copies
	 * together.
	 */
	static String getRootFolder() {
		return Environment.getExternalStorageDirectory() + "/PhotoCollage";
	}

	/**
	 * mkdirs also makes any missing root folder, and does nothing when a folder already exists.
	 */
	public static void prepareDirectories() {
		new File(getBotherFolder()).mkdirs();
		new File(getThemeFolder()).mkdirs();
	}

	public static String getBotherFolder() {
		return getRootFolder() + "/bother";
	}

	/** A path given from the app's folder, as "bother/bother1.png". */
	public static String getBotherPath(String path) {
		return getRootFolder() + "/" + path;
	}

	public static String getThemeFolder() {
		return getRootFolder() + "/theme";
	}

	/** A path given from the theme folder, as "theme1/icon_theme1.png". */
	public static String getThemePath(String path) {
		return getThemeFolder() + "/" + path;
	}
}
