/*
 * Holds the ad config, which init reads once from SharedPreferences, and the static state that the
 * ad classes share: the order of network codes, the custom codes, a fallback code for each code,
 * the gap between ads and the home-key flag. init must run first, because every reader uses sp and
 * activity. A white pack reads the config but sets up no SDK, and initCheck then refuses every ad.
 * Each ad that is shown calls setShow, which moves nextShow gap seconds ahead of the
 * elapsed-realtime clock.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Ad config, read from the SharedPreferences file SP_NAME, and the pacing of ads.
 * Codes in "order" and "custom" are separated by commas.
 */
public class FileDown {
	public static boolean toolDebug = false;
	static Activity activity;
	static int[][] res;
	static SharedPreferences sp;
	static boolean whitePack, homeKey;
	/**
	 * Both are empty until init runs. When the key is absent, order becomes the single code A.
	 */
	static String[] order = {}, custom = {};
	static int moreStyle, gap;
	/**
	 * An elapsedRealtime time in milliseconds. Before it, initCheck refuses ads unless the gap is
	 * ignored; its starting value of 0 lets the first ad through.
	 */
	static long nextShow;
	static BroadcastReceiver homeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the homekey reason sets the flag; recentapps and any other reason leave it
			// unchanged.
			if ("homekey".equals(intent.getStringExtra("reason"))) homeKey = true;
		}
	};

	public static void init(Activity ins, String getId, String spName, int[][] r, boolean white) {
		activity = ins;
		res = r;
		whitePack = white;
		sp = ins.getSharedPreferences(spName, Context.MODE_PRIVATE);
		order = codes("order", "A");
		custom = codes("custom", "");
		gap = sp.getInt("gap", 0);
		toolDebug = sp.getBoolean("debug", false);
		// The stored config above still applies to white packs.
		if (white) return;
		// An id stored in the config wins over SDKHelper's built-in one.
		SDKHelper.SDK_init(sp.getString("inter_id", SDKHelper.SP_Inter_ID), sp.getString("app_id", SDKHelper.Vivo_APP_ID));
		SDKHelper.SDK_native(0, sp.getString("native_id", SDKHelper.SP_Native_ID[0]));
		SDKHelper.SDK_Splash(sp.getString("splash_id", SDKHelper.SP_Splash_ID));
	}
	static String[] codes(String key, String def) {
		String s = sp.getString(key, def);
		// An empty value gives no codes. split drops empty strings at the end, so "A,B," gives [A,
		// B], but ",A" gives ["", A].
		return s.isEmpty() ? new String[0] : s.split(",");
	}
	public static void initSDK() {
		VivoAds.initInterstitial();
	}
	public static void PreSDK_Fail() {
		Toast.makeText(activity, "Ads need phone and storage access", Toast.LENGTH_LONG).show();
	}
	/**
	 * Only the style is kept, for the more-games panel; num is returned unchanged.
	 */
	public static int setMoreAD(int num, int style) {
		moreStyle = style;
		return num;
	}
	public static int getCustomLength() { return custom.length; }
	public static String getCustom(int i) { return custom[i]; }
	/**
	 * n wraps round the order: with A,B, n=3 gives B. Returns null when there are no codes.
	 */
	public static String getSP_JF(int n) {
		return order.length == 0 ? null : order[n % order.length];
	}
	/**
	 * The fallback code for a network that failed, stored under fail_<code>: fail_A=C sends a
	 * failed A on to C. Returns null when none is set.
	 */
	public static String getFailAd(String code) {
		return sp.getString("fail_" + code, null);
	}
	public static boolean initCheck(boolean ignoreGap) {
		// ignoreGap skips only the time check, never the activity or white-pack checks.
		return activity != null && !whitePack && (ignoreGap || SystemClock.elapsedRealtime() >= nextShow);
	}
	public static void setShow() {
		// gap is in seconds: 60 moves nextShow 60000 ms ahead, and 0 allows the next ad at once.
		// The 1000L keeps the product a long.
		nextShow = SystemClock.elapsedRealtime() + gap * 1000L;
	}
	public static void registerHomeKeyReceiver(Activity a) {
		// A home press seen since the last registration starts the splash once; clearing the flag
		// keeps a later return without one from starting it.
		if (homeKey) {
			homeKey = false;
			SDKHelper.SDK_Splash(SDKHelper.SP_Splash_ID);
		}
		// Registered again on each call. Each call needs a matching unregisterHomeKeyReceiver,
		// because Android throws IllegalArgumentException when it is asked to unregister a
		// receiver that is not registered.
		a.registerReceiver(homeReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}
	public static void unregisterHomeKeyReceiver(Activity a) {
		a.unregisterReceiver(homeReceiver);
	}
}
