// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members the
// menu calls. It serves no ad unless a test queues one with AdLoader.queueAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayDeque;
import java.util.Queue;

public class AdLoader {
	private static final Queue<NativeAd> queued = new ArrayDeque<>();

	private final Builder builder;

	AdLoader(Builder builder) {
		this.builder = builder;
	}

	/** A test's own call: the next load delivers this ad. */
	public static void queueAd(NativeAd ad) {
		queued.add(ad);
	}

	public void loadAd(AdRequest request) {
		// Each load takes one queued ad; the queue is static, so leftovers reach later tests.
		final NativeAd ad = queued.poll();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (ad instanceof NativeAppInstallAd && builder.appInstallListener != null) {
					builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
				} else if (ad instanceof NativeContentAd && builder.contentListener != null) {
					builder.contentListener.onContentAdLoaded((NativeContentAd) ad);
				} else if (builder.adListener != null) {
					builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public static class Builder {
		NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
		NativeContentAd.OnContentAdLoadedListener contentListener;
		AdListener adListener;

		/** The stand-in serves every ad unit from its queue. */
		public Builder(Context context, String adUnitId) {
		}

		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
			appInstallListener = listener;
			return this;
		}

		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
			contentListener = listener;
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
