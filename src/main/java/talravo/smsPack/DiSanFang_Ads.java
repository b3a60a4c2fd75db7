/*
 * Shows the more-games panel over the whole screen. On the UI thread it inflates the layout for
 * the style FileDown last stored and for the current orientation. Both of the panel's buttons
 * close it, and adding the panel restarts FileDown's gap timer.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

/** The more-games panel over the game, in the look that FileDown.setMoreAD left. */
public class DiSanFang_Ads {
	public static void chaPingShow() {
		final Activity a = SDKHelper.instance;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// r[0] and r[1] are the ids of the panel's two buttons. From index 2 on come
				// layouts, two for each style.
				final int[] r = FileDown.res[2];
				int o = a.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? SDKHelper.portrait : SDKHelper.landscape;
				// Each style moves the index on by two, and the orientation value o is added to
				// that, so style 1 reads r[4 + o].
				final View panel = a.getLayoutInflater().inflate(r[2 + 2 * FileDown.moreStyle + o], null);
				View.OnClickListener click = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only r[1] opens the store page for this app's own package, through the
						// market: scheme. The panel is removed whichever button was tapped.
						if (v.getId() == r[1]) a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
						((ViewGroup) panel.getParent()).removeView(panel);
					}
				};
				panel.findViewById(r[0]).setOnClickListener(click);
				panel.findViewById(r[1]).setOnClickListener(click);
				a.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// The ad counts as shown only once its view is added, so the gap is measured from
				// this moment.
				FileDown.setShow();
			}
		});
	}
}
