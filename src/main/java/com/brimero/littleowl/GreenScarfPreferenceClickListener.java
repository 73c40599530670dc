/*
 * When its preference is clicked, unchecks the checkbox keyed cb_green_sharf and clears greenScarf
 * on the activity's settings object. Returning false leaves the click unconsumed.
 */
package com.brimero.littleowl;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class GreenScarfPreferenceClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;

	GreenScarfPreferenceClickListener(Settings settings)
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		CheckBoxPreference checkBox = (CheckBoxPreference)settings.findPreference("cb_green_sharf");
		checkBox.setChecked(false);

		settings.settings.greenScarf = false;

		return false;
	}
}
