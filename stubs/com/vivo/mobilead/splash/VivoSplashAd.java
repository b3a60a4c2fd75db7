/*
 * Replaces the activity's content view and reports ready and shown at once; only a tap ends the
 * ad.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for vivo's splash ad: a position id of hex digits shows a plain full-screen view naming it; a tap closes it. */
public class VivoSplashAd {
	private final Activity activity;
	private final String id;
	private final IAdListener listener;
	public VivoSplashAd(Activity activity, String id, IAdListener listener) {
		this.activity = activity;
		this.id = id;
		this.listener = listener;
	}
	public void loadAd() {
		if (!id.matches("\\p{XDigit}+")) {
			listener.onAdFailed(new VivoAdError("no splash ad for position " + id));
			return;
		}
		TextView v = new TextView(activity);
		v.setText("vivo splash ad " + id);
		v.setGravity(Gravity.CENTER);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) { listener.onAdClosed(); }
		});
		activity.setContentView(v);
		listener.onAdReady();
		listener.onAdShow();
	}
}
