// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
	public final VideoOptions videoOptions;

	NativeAdOptions(VideoOptions videoOptions) {
		this.videoOptions = videoOptions;
	}

	public static class Builder {
		private VideoOptions videoOptions;

		public Builder setVideoOptions(VideoOptions videoOptions) {
			this.videoOptions = videoOptions;
			return this;
		}

		public NativeAdOptions a() {
			return new NativeAdOptions(videoOptions);
		}
	}
}
