/*
 * Each engine call here only logs its name under the tag Unity; no engine runs.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/** Stand-in for the Unity engine's player view: a plain FrameLayout; each engine call logs its name. */
public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context context) {
		super(context);
		setFocusableInTouchMode(true);
	}
	public void quit() { Log.i("Unity", "quit"); }
	public void pause() { Log.i("Unity", "pause"); }
	public void resume() { Log.i("Unity", "resume"); }
	public void lowMemory() { Log.i("Unity", "lowMemory"); }
	public void configurationChanged(Configuration c) { Log.i("Unity", "configurationChanged"); }
	public void windowFocusChanged(boolean hasFocus) { Log.i("Unity", "windowFocusChanged"); }
	public boolean injectEvent(InputEvent e) {
		Log.i("Unity", "injectEvent");
		return true;
	}
}
