// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {
	public abstract CharSequence b(); // headline

	public abstract List<NativeAd.Image> c(); // images

	public abstract CharSequence d(); // body

	public abstract NativeAd.Image e(); // logo, or null

	public abstract CharSequence f(); // call to action

	public abstract CharSequence g(); // advertiser

	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd ad);
	}
}
