// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad is loaded at once,
// and showing one uses it up and closes it at once, as there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here, while the SDK needs the unit id set before loading.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * The SDK reports loaded only after a network fetch, so isLoaded stays false for a while
	 * there.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void show() {
		loaded = false;
		// The SDK calls onAdClosed only once the user dismisses the full-screen ad.
		listener.onAdClosed();
	}
}
