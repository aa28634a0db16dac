// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads;

public class VideoOptions {
	public final boolean startMuted;

	VideoOptions(boolean startMuted) {
		this.startMuted = startMuted;
	}

	public static class Builder {
		private boolean startMuted = true;

		public Builder a(boolean startMuted) {
			this.startMuted = startMuted;
			return this;
		}

		public VideoOptions a() {
			return new VideoOptions(startMuted);
		}
	}
}
