/*
 * init starts nothing; it only stores appId for the tests.
 */
package com.vivo.mobilead.manager;

import android.content.Context;

/** Stand-in for vivo's ad SDK manager (an ad service, not rebuilt): it keeps the app id it is set up with. */
public class VivoAdManager {
	private static final VivoAdManager instance = new VivoAdManager();
	public String appId;
	public static VivoAdManager getInstance() { return instance; }
	public void init(Context context, String appId) { this.appId = appId; }
}
