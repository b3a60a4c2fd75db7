/*
 * Builds the exit dialog once and shows it on request. init must run before Out, because Out shows
 * whatever dialog init stored.
 */
package talravo.smsPack;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** The exit dialog: confirm finishes the game's activity, cancel dismisses it. */
public class VivoLogi {
	static AlertDialog dialog;
	public static void init() {
		dialog = new AlertDialog.Builder(SDKHelper.instance).setMessage("Leave the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// Finishes the game's activity. The cancel button has no listener, so it
						// only closes the dialog.
						SDKHelper.instance.finish();
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}
	public static void Out() {
		dialog.show();
	}
}
