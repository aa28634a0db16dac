// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
	public abstract CharSequence getHeadline();

	public abstract List<NativeAd.Image> getImages();

	public abstract CharSequence getBody();

	public abstract NativeAd.Image getIcon();

	public abstract CharSequence getCallToAction();

	public abstract Double getStarRating(); // or null

	public abstract CharSequence getStore(); // or null

	public abstract CharSequence getPrice(); // or null

	public abstract VideoController getVideoController();

	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}
}
