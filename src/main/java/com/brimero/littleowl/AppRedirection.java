/*
 * Welcome screen shown after install. It shows a thank-you text built around the app name and
 * hooks its two buttons to WallpaperChooserListener and OpenSettingsClickListener, each given this
 * activity.
 */
package com.brimero.littleowl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class AppRedirection extends Activity {
	/**
	 * Left package-visible so WallpaperChooserListener can put it into its toast; it is set in
	 * onCreate before the listeners are attached.
	 */
	String appName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_app_redirect);

		appName = getString(R.string.app_name);

		TextView helpText = (TextView) findViewById(R.id.simpletext);
		helpText.setText("Thank you for installing '"
				+ appName
				+ "' live wallpaper! \n\nTap 'Set Wallpaper' and select it from the following screen to use it or tap 'Settings' to customize your wallpaper.");

		Button wallpaperChooser = (Button) findViewById(R.id.button1);
		wallpaperChooser
				.setOnClickListener(new WallpaperChooserListener(this));

		Button wallpaperSettings = (Button) findViewById(R.id.button2);
		wallpaperSettings
				.setOnClickListener(new OpenSettingsClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
