/*
 * Drives interstitial ads through the vivo mobile ad SDK, with all state held in static fields.
 * ApplicationVivo starts the ad manager and sets isAllInit; init stores the position id and, on
 * API 23 and above, runs a permission check before initInterstitial and ChaPingLoad create the ad
 * object once. ChaPingShow then triggers a load on the UI thread, and the listener shows the ad as
 * soon as it is ready or hands a failure to SDKHelper.AD_List with FileDown's fallback type.
 */
package talravo.smsPack;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

import java.util.ArrayList;
import java.util.List;

  public class VivoAds {
	/**
	 * 插屏信息
	 */
      public static String INTERSTITIAL_POS_ID ;
      /**
       * isAllInit means the manager was started, isInit that the ad object was created, isReady
       * that the last load reported ready.
       */
      public static boolean isInit=false,isReady = false,isAllInit = false;
	public static VivoInterstialAd mVivoInterstialAd;
	/**
	 * Same value as the activity's code, so results of requests made here are handled by
	 * UnityPlayerActivity.onRequestPermissionsResult.
	 */
	private static final int REQUEST_PERMISSIONS_CODE = 100;
	private static List<String> mNeedRequestPMSList = new ArrayList<>();


	public static void ApplicationVivo(Activity ins, String vivoID){
		if(vivoID == null) return;
		// An id of null or "0" leaves isAllInit false, which makes init, SDK_native and SDK_Splash
		// do nothing.
		if(vivoID.equals("0")) return;
		VivoAdManager.getInstance().init(ins,vivoID);
		isAllInit = true;
	}

	  /**
	   * 插屏请初始化
	   */
	public static void init(Activity ins,String sp_inter) {
		if(!isAllInit) return;
		INTERSTITIAL_POS_ID = sp_inter;
		// API levels above 22 grant dangerous permissions at runtime, so they are checked first;
		// older levels grant them at install.
		if(Build.VERSION.SDK_INT>22) {
				//检查权限
			checkAndRequestPermissions();
		}else{
			initInterstitial();
		}

	}
	public static void initInterstitial(){
		if(INTERSTITIAL_POS_ID == null || INTERSTITIAL_POS_ID.equals("0") ) return;
		// isInit makes creation happen once; later calls return without building a new ad object.
		if(!isInit){
			ChaPingLoad();
			isInit = true;
		}
	}






	private static void checkAndRequestPermissions() {
		mNeedRequestPMSList.clear();
		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
		}

		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		// 都获取了就不再申请
		if (mNeedRequestPMSList.size() == 0) {
			initInterstitial();
		}else{
			// Only phone state and storage are required, so with both granted, missing calendar or
			// location permissions do not stop initialisation. Otherwise every missing permission
			// is requested and initialisation is left to a later check, such as the one in
			// ChaPingShow.
			if (hasNecessaryPMSGranted()) {
				initInterstitial();
			} else {
				ActivityCompat.requestPermissions(SDKHelper.instance, mNeedRequestPMSList.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
			}
		}

	}
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_PERMISSIONS_CODE) {
			if (hasNecessaryPMSGranted()) {
				initInterstitial();
			}
		}
	}
	private static boolean hasNecessaryPMSGranted() {
		return ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}





	/**
     * 加载插屏
     */
public static void ChaPingLoad() {
	// The listener is attached once together with the object; later calls only reset isReady.
	if(null == mVivoInterstialAd) {
		mVivoInterstialAd = new VivoInterstialAd(SDKHelper.instance, INTERSTITIAL_POS_ID, new IAdListener() {
			@Override
			public void onAdReady() {
				Log.i("vivo", "onAdReady");
				isReady = true;
				// Display happens here on readiness rather than in ChaPingShow, so each successful
				// load shows the ad right away.
				mVivoInterstialAd.showAd();
				FileDown.setShow();
			}

			@Override
			public void onAdShow() {
				Log.i("vivo", "onAdShow");
			}

			@Override
			public void onAdClick() {
				Log.i("vivo", "onAdClick");
			}

			@Override
			public void onAdFailed(VivoAdError reason) {
				isReady = false;
				Log.i("vivo", "reason: " + reason);
				// Falls back to whatever ad type FileDown names for a failed "A", routing it
				// through AD_List again.
				SDKHelper.AD_List(FileDown.getFailAd("A"));
			}

			@Override
			public void onAdClosed() {
				Log.i("vivo", "onAdClosed");
			}
		});
	}
	isReady = false;
}
    /**
     * 展示插屏广告
     */
public static void ChaPingShow() {
	if (INTERSTITIAL_POS_ID == null || INTERSTITIAL_POS_ID.equals("0") ) return;
	SDKHelper.instance.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			// Rechecking here can create the ad object if permissions were granted since init, so
			// a first show can still load without another call.
			if (Build.VERSION.SDK_INT > 22) {
				//检查权限
				checkAndRequestPermissions();
			}
			// Without isInit no ad object exists, so nothing is loaded; a successful load shows
			// the ad later through onAdReady.
			if (isInit ) {
				try {
					mVivoInterstialAd.load();
					if(FileDown.toolDebug) Toast.makeText(SDKHelper.instance,"SP AD Show", Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					Log.e("----------", "error", e);
					e.printStackTrace();
				}
			}
		}
	});
}
  }
