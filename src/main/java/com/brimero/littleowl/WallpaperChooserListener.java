/*
 * Handles the Set Wallpaper button. It starts the system live wallpaper screen, preselecting
 * LiveWallpaper on newer releases or opening the generic chooser with a reminder toast, then
 * finishes the activity.
 */
package com.brimero.littleowl;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

class WallpaperChooserListener implements View.OnClickListener {
	final AppRedirection redirection;

	WallpaperChooserListener(AppRedirection appRedirection) {
		redirection = appRedirection;
	}

	@Override
	public void onClick(View v) {
		Intent intent;

		intent = new Intent();

		// SDK_INT above 15 means API 16 or later, where the change intent accepts the component
		// extra.
		if (Build.VERSION.SDK_INT > 15) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String packageName = LiveWallpaper.class.getPackage().getName();
			String className = LiveWallpaper.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(packageName, className));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			// Set toast text ...
			Toast.makeText(
					redirection.getApplicationContext(),
					"Please select '" + redirection.appName
							+ "'!", Toast.LENGTH_LONG).show();
		}

		redirection.startActivityForResult(intent, 0);

		// Finishing right after the start keeps the welcome screen off the back stack.
		redirection.finish();
	}
}
