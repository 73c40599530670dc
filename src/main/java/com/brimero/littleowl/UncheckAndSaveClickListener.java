/*
 * On click, unchecks the checkbox given at construction, then shows the green pack dialog.
 * Returning false leaves the click unconsumed.
 */
package com.brimero.littleowl;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class UncheckAndSaveClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;

	private final CheckBoxPreference checkBox;
	UncheckAndSaveClickListener(Settings settings, CheckBoxPreference checkBox)
	{
		this.settings = settings;
		this.checkBox = checkBox;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		checkBox.setChecked(false);

		settings.showGreenPackDialog();
		return false;
	}
}
