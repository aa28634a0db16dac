/*
 * Stores the context's package name in AppConfig for the rate-app link.
 */
package com.calrotix;

import android.content.Context;

public class AppInitializer {
	public static void init(Context context) {
		AppConfig.packageName = context.getPackageName();
	}
}
