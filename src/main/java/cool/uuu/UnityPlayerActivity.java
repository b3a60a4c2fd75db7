/*
 * Hosts the Unity player as the full content view and forwards lifecycle, memory, configuration,
 * focus, key and touch events to it. Game code calls ShowChaPing and OutGame to route interstitial
 * requests and the exit flow through SDKHelper, which onCreate ties to this activity. Permission
 * requests made through this activity with code 100 come back here, where the result decides
 * between FileDown.initSDK and FileDown.PreSDK_Fail.
 */
package cool.uuu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import talravo.smsPack.FileDown;
import talravo.smsPack.SDKHelper;

public class UnityPlayerActivity extends Activity{
	// Unity3D播放器实例
	protected UnityPlayer mUnityPlayer;
	/**
	 * Set first in onCreate to the live instance so static callers can reach the activity; a later
	 * instance overwrites it.
	 */
	public static UnityPlayerActivity uact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		uact=this;
		// Must run before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// Runs after the player is the content view; it stores this activity as
		// SDKHelper.instance, which later ad calls and permission requests use.
		SDKHelper.init(this);



	}
	public void ShowVideoAD(int index)
	{

	}


	/**
	 * 展示插屏广告
	 * @param num 传入插屏广告编号，方便没插屏广告都能使用
	 */
	public void ShowChaPing(int num) {
		// Shows an interstitial only when num matches one of the three values FileDown.setMoreAD
		// returns for the pairs (1000,0), (1001,1) and (1002,2); evaluation stops at the first
		// match, so later setMoreAD calls may not run.
		if(num==FileDown.setMoreAD(1000,0) ||num==FileDown.setMoreAD(1001,1) ||num==FileDown.setMoreAD(1002,2)){
			SDKHelper.showInters();
		}

	}
	/**
	 * 跳出游戏提示
	 */
	public void OutGame(int a) {
		// The exit path first offers the interstitial with number 1000, then starts the exit flow
		// on the UI thread.
		ShowChaPing(1000);
		SDKHelper.onExit();
	}


	private final int REQUEST_PERMISSIONS_CODE = 100;
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 100 equals the code VivoAds uses when requesting permissions through
		// SDKHelper.instance, so those results arrive here. Only phone state and storage are
		// checked, so calendar and location results do not change the outcome.
		if (requestCode == REQUEST_PERMISSIONS_CODE) {
			if (hasNecessaryPMSGranted()) {
				FileDown.initSDK();
			}else{
				FileDown.PreSDK_Fail();
			}
		}
	}
	private boolean hasNecessaryPMSGranted() {
		return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}









	@Override
	protected void onNewIntent(Intent intent)
	{
		setIntent(intent);
	}

	@Override
	protected void onDestroy()
	{
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();

		// Paired with the registration in onResume so the receiver is bound only while the
		// activity is in the foreground.
		FileDown.unregisterHomeKeyReceiver(this);//解绑Home广播
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();

		FileDown.registerHomeKeyReceiver(this);//绑定Home广播
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Lower trim levels are ignored; only the critical running level is passed on as low
		// memory.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player; other key events take the normal
		// dispatch, which reaches onKeyDown and onKeyUp below and is forwarded from there.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
}
