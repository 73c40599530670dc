/*
 * When its preference is clicked, unchecks the checkbox keyed cb_green_hat and clears greenHat on
 * the activity's settings object. Returning false leaves the click unconsumed.
 */
package com.brimero.littleowl;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

class GreenHatPreferenceClickListener implements Preference.OnPreferenceClickListener
{
	final Settings settings;

	GreenHatPreferenceClickListener(Settings settings)
	{
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		CheckBoxPreference checkBox = (CheckBoxPreference)settings.findPreference("cb_green_hat");
		checkBox.setChecked(false);

		settings.settings.greenHat = false;

		return false;
	}
}
