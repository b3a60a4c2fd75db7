/*
 * Loads vivo's native ad for one position. When it is ready, the listener lays a panel with the
 * ad's title and description over the content, and the panel's close button removes it. Init must
 * run before nativeShow. Each load that succeeds adds a new panel and restarts the gap timer, and
 * a failure is handed on to the code stored under fail_C.
 */
package talravo.smsPack;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.VivoNativeAd;

/** vivo's native ad, shown in the panel activity_native_ad over the game. */
public class Native {
	static int[] res;
	static VivoNativeAd mVivoNativeAd;
	public static void Init(final Activity ins, int[][] r, String posId) {
		// res[0] is the layout, res[3] the close button, and res[7] and res[8] the title and
		// description views.
		res = r[3];
		mVivoNativeAd = new VivoNativeAd(ins, posId, new IAdListener() {
			@Override
			public void onAdReady() {
				final View panel = ins.getLayoutInflater().inflate(res[0], null);
				((TextView) panel.findViewById(res[7])).setText(mVivoNativeAd.getTitle());
				((TextView) panel.findViewById(res[8])).setText(mVivoNativeAd.getDesc());
				panel.findViewById(res[3]).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((ViewGroup) panel.getParent()).removeView(panel);
					}
				});
				// Full width, but only as tall as its content.
				ins.addContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				FileDown.setShow();
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdFailed(VivoAdError reason) {
				Log.i("vivo", "native reason: " + reason);
				// The fallback code is null when fail_C is not set, and AD_List receives it as it
				// is.
				SDKHelper.AD_List(FileDown.getFailAd("C"));
			}

			@Override
			public void onAdClosed() {
			}
		});
	}
	public static void nativeShow() {
		SDKHelper.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Loading on the UI thread lets a listener that is called back at once add views
				// safely.
				mVivoNativeAd.loadAd();
			}
		});
	}
}
