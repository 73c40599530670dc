/*
 * When its preference is clicked, unchecks the checkbox keyed cb_winterhat and clears winterHat on
 * the activity's settings object. Returning false leaves the click unconsumed.
 */
package com.brimero.littleowl;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class WinterHatPreferenceClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;

	WinterHatPreferenceClickListener(Settings settings)
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		CheckBoxPreference checkBox = (CheckBoxPreference)settings.findPreference("cb_winterhat");
		checkBox.setChecked(false);

		settings.settings.winterHat = false;

		return false;
	}
}
