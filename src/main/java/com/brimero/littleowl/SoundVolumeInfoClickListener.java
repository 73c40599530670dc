package com.brimero.littleowl;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;

class SoundVolumeInfoClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;
	SoundVolumeInfoClickListener(Settings settings) {
		this.settings = settings;
	}
	
	/**
	 * Builds a new dialog on each click. The MATCH_PARENT width is set on the dialog's window.
	 * Returning true marks the click handled.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		Dialog dialog = new Dialog(settings);
        dialog.setContentView(R.layout.layout_sound_volume_info);
        dialog.setTitle("Sound volume");
        dialog.setCancelable(true);
        
        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        
        dialog.getWindow().setAttributes(layoutParams);
        
        dialog.show();
		return true;
	}
}
