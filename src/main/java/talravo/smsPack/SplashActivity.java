/*
 * Runs the splash ad in an activity of its own. The ad is loaded in onCreate, and the activity
 * finishes when the ad fails or is closed, which returns to the activity below it.
 */
package talravo.smsPack;

import android.app.Activity;
import android.os.Bundle;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.VivoSplashAd;

/** Shows vivo's splash ad for SDKHelper.SP_Splash_ID and closes back to the game when the ad ends. */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No reference to the ad is kept; only its listener is left to end the activity.
		new VivoSplashAd(this, SDKHelper.SP_Splash_ID, new IAdListener() {
			@Override
			public void onAdReady() {
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdClick() {
			}

			@Override
			public void onAdFailed(VivoAdError error) {
				finish();
			}

			@Override
			public void onAdClosed() {
				finish();
			}
		}).loadAd();
	}
}
