/*
 * Nothing is fetched: loadAd answers at once, and the title and description are built from the id.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for vivo's native ad: a position id of hex digits loads, with a title and description naming it. */
public class VivoNativeAd {
	private final String id;
	private final IAdListener listener;
	public VivoNativeAd(Activity activity, String id, IAdListener listener) {
		this.id = id;
		this.listener = listener;
	}
	public void loadAd() {
		if (id.matches("\\p{XDigit}+")) listener.onAdReady();
		else listener.onAdFailed(new VivoAdError("no native ad for position " + id));
	}
	public String getTitle() { return "vivo native ad " + id; }
	public String getDesc() { return "Ad for position " + id; }
}
