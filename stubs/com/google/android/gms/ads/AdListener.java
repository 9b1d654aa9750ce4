// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the interstitial's callbacks.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded, onAdFailedToLoad and other callbacks; only onAdClosed
 * exists here.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
