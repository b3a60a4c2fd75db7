/*
 * The stub ads call these synchronously.
 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for vivo's ad SDK listener: the calls an ad makes back. */
public interface IAdListener {
	void onAdReady();
	void onAdShow();
	void onAdClick();
	void onAdFailed(VivoAdError error);
	void onAdClosed();
}
