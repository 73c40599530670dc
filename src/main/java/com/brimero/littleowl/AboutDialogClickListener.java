/*
 * Opens an About dialog from the Settings activity when its preference is clicked. Each click
 * builds a fresh Dialog, widens its window and fills the version text from the package manager. It
 * then gives this listener to the three image button listeners and shows the dialog.
 */
package com.brimero.littleowl;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

class AboutDialogClickListener implements Preference.OnPreferenceClickListener 
{
	/**
	 * Owning activity, used as the dialog context and for the package lookup, and reached by the
	 * image button listeners through this listener.
	 */
	final Settings settings;
		
	AboutDialogClickListener(Settings settings)
	{
		this.settings = settings;
	}
	
	
	// ABOUT

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		Dialog dialog = new Dialog(settings);
		dialog.setContentView(R.layout.about);
		dialog.setTitle("About");
		dialog.setCancelable(true);
		// MATCH_PARENT width goes to the dialog's window.
		android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		     
		// getAttributes hands back the window's parameters; setAttributes applies the changed
		// width.
		dialog.getWindow().setAttributes(layoutParams);
	         
		TextView text = (TextView) dialog.findViewById(R.id.appVersion);
		// Stays null if the lookup fails, so the text then reads "app version null".
		String versionName = null;
		try {
			versionName = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			EffectFactory.getInstance().logEvent(e.getMessage());
		}
		text.setText("app version " + versionName);

		ImageButton twit = (ImageButton) dialog.findViewById(R.id.ImageButton03);
		twit.setOnClickListener(new AboutImageButton03ClickListener(this));
		         
		ImageButton email = (ImageButton) dialog.findViewById(R.id.ImageButton02);
		email.setOnClickListener(new AboutImageButton02ClickListener(this));

		ImageButton faceButton = (ImageButton) dialog.findViewById(R.id.ImageButton01);
		faceButton.setOnClickListener(new AboutImageButton01ClickListener(this));
	         
		dialog.show();
		return true;
	}
}
