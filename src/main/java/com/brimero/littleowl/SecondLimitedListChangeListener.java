/*
 * Accepts any theme but "5": other values go into selectedTheme and are kept. "5" puts the list
 * back to the stored theme, shows the green pack dialog and returns false so the change is
 * rejected.
 */
package com.brimero.littleowl;

import android.preference.ListPreference;
import android.preference.Preference;

class SecondLimitedListChangeListener implements Preference.OnPreferenceChangeListener 
{
	final Settings settings;
	private final ListPreference listPreference;
	
	SecondLimitedListChangeListener(Settings settings, ListPreference listPreference)
	{
		this.settings = settings;
		this.listPreference = listPreference;
	}

	
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		final String s = "5";
		final boolean b = !newValue.equals(s);
		if (b)
		{
			settings.selectedTheme = newValue.toString();
		}
		else
		{
			listPreference.setValue(String.valueOf(settings.selectedTheme));
			settings.showGreenPackDialog();
		}
		return b;
	}
}
