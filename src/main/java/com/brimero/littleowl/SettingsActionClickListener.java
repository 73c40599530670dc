/*
 * On click, calls shareApp on the Settings activity and returns true, so the click counts as
 * consumed.
 */
package com.brimero.littleowl;

import android.preference.Preference;

class SettingsActionClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;
		
	SettingsActionClickListener(Settings settings)
	{
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		settings.shareApp();
		return true;
	}
}
