// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}
}
