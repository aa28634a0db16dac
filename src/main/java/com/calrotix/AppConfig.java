package com.calrotix;

/**
 * Static settings shared process-wide; packageName stays null until AppInitializer.init runs.
 */
public class AppConfig {
	// The native ad unit that the menu's AdLoader asks for.
	public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
	// The id of the store page that "rate app" opens, set by AppInitializer.
	public static String packageName;
}
