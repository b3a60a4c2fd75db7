/*
 * Robolectric tests that drive the whole game activity against the stub SDKs. Each test writes its
 * config into SP_NAME, builds the activity, then checks ad routing, fallback on failure, gap
 * pacing, the exit dialog, the splash at launch and after a home press, and the engine calls. The
 * static state in VivoAds, SDKHelper and FileDown outlives a test, so reset restores it before
 * each one. The stub ads load for ids of hex digits, such as a1, and fail for others, such as zz.
 */
package talravo.smsPack;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.manager.VivoAdManager;

import cool.uuu.R;
import cool.uuu.UnityPlayerActivity;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	SharedPreferences.Editor config;

	@Before
	public void reset() {
		// Without this, an earlier test's interstitial, counters or timer would carry over into
		// the next test.
		VivoAds.isInit = false;
		VivoAds.mVivoInterstialAd = null;
		SDKHelper.showAd_Num = SDKHelper.showCustom_Num = 0;
		SDKHelper.SP_Splash_ID = "0";
		FileDown.nextShow = 0;
		FileDown.homeKey = false;
		// Edits collect here and are committed only in start, so each test must write its config
		// before it starts the activity.
		config = RuntimeEnvironment.getApplication().getSharedPreferences(SDKHelper.SP_NAME, 0).edit();
	}

	ActivityController<UnityPlayerActivity> start(boolean granted) {
		config.commit();
		// Without these grants the activity asks for permissions with request code 100, as launch
		// checks.
		if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	}

	static View content(android.app.Activity a) {
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String started(android.app.Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// An explicit intent gives its class name, and an implicit one gives its data URI, such as
		// the market link.
		return i == null ? null : i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName();
	}

	@Test
	public void launch() {
		config.putString("app_id", "1234");
		UnityPlayerActivity a = start(false).get();
		// The Unity view must be the content's first child and hold focus.
		assertTrue(content(a) instanceof UnityPlayer && content(a).hasFocus());
		assertEquals("1234", VivoAdManager.getInstance().appId);
		assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
	}

	@Test
	public void permissionAnswer() {
		config.putString("inter_id", "a1");
		UnityPlayerActivity a = start(false).get();
		// Both calls pass empty arrays, so only the grants made in between change the outcome.
		a.onRequestPermissionsResult(100, new String[0], new int[0]);
		assertNull(VivoAds.mVivoInterstialAd);
		assertEquals("Ads need phone and storage access", ShadowToast.getTextOfLatestToast());
		VivoAds.ChaPingShow();
		assertEquals(4, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
		shadowOf(a.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		a.onRequestPermissionsResult(100, new String[0], new int[0]);
		assertNotNull(VivoAds.mVivoInterstialAd);
	}

	@Test
	public void showChaPingTakesCustomThenOrderThroughEachNetwork() {
		// In the stubs, a1 and c3 load. C leads to the native ad, A to the interstitial and B to
		// the more-games panel.
		config.putString("inter_id", "a1").putString("native_id", "c3").putString("custom", "C").putString("order", "A,B");
		UnityPlayerActivity a = start(true).get();
		a.ShowChaPing(1002);
		assertEquals("vivo native ad c3", ((TextView) a.findViewById(R.id.app_title_view)).getText());
		a.findViewById(R.id.action_close).performClick();
		assertNull(a.findViewById(R.id.app_title_view));
		a.ShowChaPing(1000);
		assertEquals("vivo interstitial ad a1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		a.ShowChaPing(1001);
		View more = a.findViewById(R.id.more);
		// The panel's background colour shows which style's layout was inflated.
		assertEquals(0xFF2E7D32, ((ColorDrawable) ((View) more.getParent()).getBackground()).getColor());
		more.performClick();
		assertEquals("market://details?id=cool.uuu", started(a));
		assertNull(a.findViewById(R.id.more));
		a.ShowChaPing(999);
		assertNull(a.findViewById(R.id.play));
	}

	@Test
	public void failingNetworksHandOnToTheirFailCode() {
		// The interstitial zz fails, so fail_A leads to C. The native zz fails too, so fail_C
		// leads to B, the more-games panel, which shows.
		config.putString("inter_id", "zz").putString("fail_A", "C").putString("native_id", "zz").putString("fail_C", "B");
		UnityPlayerActivity a = start(true).get();
		a.ShowChaPing(1000);
		// No dialog was shown, because the failed interstitial never appeared.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(a.findViewById(R.id.play));
	}

	@Test
	public void gapKeepsAdsApart() {
		// After the first panel appears, nextShow sits 60 s ahead.
		config.putString("order", "B").putInt("gap", 60);
		UnityPlayerActivity a = start(true).get();
		a.ShowChaPing(1000);
		// Closing the panel does not reset the gap, which began when the panel was added.
		a.findViewById(R.id.play).performClick();
		a.ShowChaPing(1000);
		assertNull(a.findViewById(R.id.play));
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		a.ShowChaPing(1000);
		assertNotNull(a.findViewById(R.id.play));
	}

	@Test
	public void outGameAsksThenFinishes() {
		UnityPlayerActivity a = start(false).get();
		a.OutGame(0);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave the game?", shadowOf(exit).getMessage());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued on the main thread before the finish is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
	}

	@Test
	public void splashAtStartAndAfterHomeKey() {
		// With no splash_id stored, no splash starts; with 5a stored, one starts at launch.
		assertNull(started(start(true).get()));
		config.putString("splash_id", "5a");
		ActivityController<UnityPlayerActivity> c = start(true);
		assertEquals(SplashActivity.class.getName(), started(c.get()));
		Intent close = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		// The recentapps pass changes nothing. Only the homekey pass sets the flag, so the return
		// that follows it starts the splash again.
		for (String reason : new String[]{"recentapps", "homekey"}) {
			c.get().sendBroadcast(close.putExtra("reason", reason));
			ShadowLooper.idleMainLooper();
			c.pause().stop().restart().start().resume();
		}
		assertEquals(SplashActivity.class.getName(), started(c.get()));
		// getNextStartedActivity hands out each intent once, so this null proves that only one
		// splash followed the two returns.
		assertNull(started(c.get()));
	}

	@Test
	public void splashFinishesWhenTheAdEnds() {
		// zz fails at once in the stub, so the activity finishes during setup.
		SDKHelper.SP_Splash_ID = "zz";
		assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
		SDKHelper.SP_Splash_ID = "5a";
		SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertFalse(s.isFinishing());
		// A tap on the stub's splash view closes the ad.
		content(s).performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void enginePlumbingReachesUnity() {
		ActivityController<UnityPlayerActivity> c = start(true);
		c.get().onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_MODERATE);
		c.get().onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_CRITICAL);
		// Key code 4 is KEYCODE_BACK. Unity is expected to receive it as an event and report it
		// handled.
		assertTrue(c.get().onKeyDown(4, null));
		c.pause();
		String calls = "";
		// Focus calls are left out, so only the lifecycle, memory and input calls are compared.
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("Unity")) calls += l.msg.equals("windowFocusChanged") ? "" : l.msg + " ";
		// Two trims give one lowMemory, so only one of the two trim levels reaches Unity.
		assertEquals("resume lowMemory injectEvent pause ", calls);
		c.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		ShadowLooper.idleMainLooper();
		// After pause, a home broadcast no longer sets the flag.
		assertFalse(FileDown.homeKey);
	}
}
