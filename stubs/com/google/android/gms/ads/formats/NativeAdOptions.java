// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** The stand-in plays no video, so the options set nothing. */
public class NativeAdOptions {
	public static class Builder {
		public Builder setVideoOptions(VideoOptions videoOptions) {
			return this;
		}

		public NativeAdOptions build() {
			return new NativeAdOptions();
		}
	}
}
