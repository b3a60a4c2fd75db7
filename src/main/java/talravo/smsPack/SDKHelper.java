/*
 * Connects the activity to the ad back ends: init hands FileDown the activity, ids and resource
 * table, and the SDK_ methods start the ad manager, native ads and splash once given ids.
 * Interstitial requests pass through showInters, which picks an ad type string, and AD_List, which
 * maps "A", "B" and "C" to VivoAds, DiSanFang_Ads and Native. All state is static, so init must
 * set instance before any other call.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.Intent;

import cool.uuu.R;

public class SDKHelper {
	public final static String GET_ID = "38",SP_NAME="vivo";
	static Activity instance;
	public static  String Vivo_APP_ID="YOUR_VIVO_APP_ID";
	public static  String SP_Inter_ID = "0";
	public static  String SP_Video_ID = "0";
	public static  String[] SP_Native_ID = new String[]{"0"};
	public static  String Oppo_appSecret = "0";
	public static  String OPEN_App_ID = "0";
	public static	String SP_Splash_ID = "0";
	public final static int landscape=0,portrait = 1;
	/**
	 * Four rows of view, layout and drawable resource ids, passed whole to FileDown.init and
	 * Native.Init.
	 */
	public static int[][] res = new int[][]{
			{
					0
			},
			{
					R.id.jump, R.id.jump3, R.id.jump1, R.id.close, R.id.down,
					R.layout.closeview_oppo, R.layout.closeview_vivo,
					R.layout.closeview_xiaomi, R.layout.closeview_p_oppo,
					R.layout.closeview_p_vivo, R.layout.closeview_p_xiaomi
			},
			{
					R.id.play, R.id.more,
					R.layout.morygame_landscape,R.layout.morygame_portrait,
					R.layout.morygame2_landscape,R.layout.morygame2_portrait,
					R.layout.morygame3_landscape,R.layout.morygame3_portrait
			},
			{
					R.layout.activity_native_ad, R.id.app_layout,
					R.id.website_ad_layout, R.id.action_close, R.id.img_poster,
					R.id.website_ad_logo, R.id.app_icon_view, R.id.app_title_view,
					R.id.app_desc_view, R.id.app_bg, R.id.install_btn,
					R.drawable.bg_install_btn,R.drawable.bg_detail_btn,R.id.app_ad_logo
			}
	};

	public static final String TD_Key = "YOUR_TALKINGDATA_KEY";
	public static final boolean WHITEPACK = false;
	/**
	 * 初始化
	 */
	public static void init(Activity ins) {
		instance = ins;
		FileDown.init(instance, GET_ID,SP_NAME, res, WHITEPACK);
		VivoLogi.init();
	}
	public static void SDK_init(String sp_inter,String vivo){
		// ApplicationVivo must run first: it sets isAllInit, which VivoAds.init checks before
		// doing anything.
		VivoAds.ApplicationVivo(instance,vivo);
		VivoAds.init(instance,sp_inter);
	}
	public static void SDK_native(int sp_NativeStyle,String sp_native ){
		if(!VivoAds.isAllInit) return;
		switch (sp_NativeStyle){
			case 0:
				Native.Init(instance,res,sp_native);
				break;
		}
	}
	public static void SDK_Splash(String sp_Splash ){
		// Stored before the checks, so SP_Splash_ID holds even a null or "0" id; those values, or
		// an uninitialised ad manager, skip starting SplashActivity.
		SP_Splash_ID = sp_Splash;
		if(sp_Splash == null) return;
		if(sp_Splash.equals("0")) return;
		if(!VivoAds.isAllInit) return;
		Intent intent = new Intent(instance, SplashActivity.class);
		instance.startActivity(intent);
	}
	public static int showAd_Num = 0,showCustom_Num = 0;
	public static void showInters(){
		// Custom entries are used first, then the getSP_JF sequence; with two custom entries the
		// calls take getCustom(0), getCustom(1), then getSP_JF(0), getSP_JF(1) and so on. Neither
		// counter is reset here.
		if( FileDown.getCustomLength() > 0 && showCustom_Num < FileDown.getCustomLength()){
			AD_List(FileDown.getCustom(showCustom_Num));
			showCustom_Num ++;
		}else{
			AD_List(FileDown.getSP_JF(showAd_Num));
			showAd_Num++;
		}
	}

	public static void AD_List(String adType){
		if(!FileDown.initCheck(false)) return;
		if(adType == null) return;
		// Any other string, a null, or a failed FileDown.initCheck shows nothing.
		if(adType.equals("A")){
			VivoAds.ChaPingShow();
		}else if(adType.equals("B")){
			DiSanFang_Ads.chaPingShow();
		}else if(adType.equals("C")){
			Native.nativeShow();
		}
	}
	/**
	 *游戏退出
	 */
	public static void onExit() {
		// VivoLogi.Out is posted to the UI thread, so onExit may be called from any thread.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VivoLogi.Out();
			}
		});
	}

}
