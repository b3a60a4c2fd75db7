/*
 * Loading answers at once on the caller's thread, and showAd reports onAdShow as soon as the
 * dialog opens.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for vivo's interstitial ad: a position id of hex digits loads, and the ad is a plain dialog naming it. */
public class VivoInterstialAd {
	private final Activity activity;
	private final String id;
	private final IAdListener listener;
	public VivoInterstialAd(Activity activity, String id, IAdListener listener) {
		this.activity = activity;
		this.id = id;
		this.listener = listener;
	}
	public void load() {
		if (id.matches("\\p{XDigit}+")) listener.onAdReady();
		else listener.onAdFailed(new VivoAdError("no interstitial for position " + id));
	}
	public void showAd() {
		new AlertDialog.Builder(activity).setMessage("vivo interstitial ad " + id).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) { listener.onAdClosed(); }
		}).show();
		listener.onAdShow();
	}
}
