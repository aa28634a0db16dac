// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads;

/** The stand-in plays no video, so an ad's controller never has video content or callbacks. */
public class VideoController {
	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
	}

	public boolean hasVideoContent() {
		return false;
	}

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoEnd() {
		}
	}
}
