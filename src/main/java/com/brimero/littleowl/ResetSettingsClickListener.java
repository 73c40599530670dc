/*
 * On click, shows the activity's green pack dialog and returns false, leaving the click
 * unconsumed.
 */
package com.brimero.littleowl;

import android.preference.Preference;

class ResetSettingsClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;

	ResetSettingsClickListener(Settings settings)
	{
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		settings.showGreenPackDialog();

		return false;
	}
}
