// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
	public abstract CharSequence b(); // headline

	public abstract List<NativeAd.Image> c(); // images

	public abstract CharSequence d(); // body

	public abstract NativeAd.Image e(); // icon

	public abstract CharSequence f(); // call to action

	public abstract Double g(); // star rating, or null

	public abstract CharSequence h(); // store, or null

	public abstract CharSequence i(); // price, or null

	public abstract VideoController j();

	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}
}
