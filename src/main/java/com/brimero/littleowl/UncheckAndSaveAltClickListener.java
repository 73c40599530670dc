/*
 * On click, shows the green pack dialog, then unchecks the checkbox given at construction, which
 * need not be the clicked preference. Returning false leaves the click unconsumed.
 */
package com.brimero.littleowl;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class UncheckAndSaveAltClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;
	
	private final CheckBoxPreference checkBox;
	UncheckAndSaveAltClickListener(Settings settings, CheckBoxPreference checkBox)
	{
		this.settings = settings;
		this.checkBox = checkBox;
		
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		settings.showGreenPackDialog();
		checkBox.setChecked(false);
		return false;
	}
}
