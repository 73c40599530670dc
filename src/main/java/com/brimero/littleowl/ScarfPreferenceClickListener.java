/*
 * When its preference is clicked, unchecks the checkbox keyed cb_scarf and clears scarf on the
 * activity's settings object. Returning false leaves the click unconsumed.
 */
package com.brimero.littleowl;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class ScarfPreferenceClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;

	ScarfPreferenceClickListener(Settings settings)
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		CheckBoxPreference checkBox = (CheckBoxPreference)settings.findPreference("cb_scarf");
		checkBox.setChecked(false);
		settings.settings.scarf = false;

		return false;
	}
}
