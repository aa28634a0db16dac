// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {
	public abstract CharSequence getHeadline();

	public abstract List<NativeAd.Image> getImages();

	public abstract CharSequence getBody();

	public abstract NativeAd.Image getLogo(); // or null

	public abstract CharSequence getCallToAction();

	public abstract CharSequence getAdvertiser();

	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}
