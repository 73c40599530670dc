/*
 * Accepts any icon type but "2": other values go into selectedIconType and are kept. "2" puts the
 * list back to the stored value, shows the green pack dialog and returns false so the change is
 * rejected.
 */
package com.brimero.littleowl;

import android.preference.ListPreference;
import android.preference.Preference;

class LimitedListChangeListener implements Preference.OnPreferenceChangeListener 
{
	final Settings settings;
	private final ListPreference listPreference;
	
	LimitedListChangeListener(Settings settings, ListPreference listPreference)
	{
		this.settings = settings;
		this.listPreference = listPreference;
	}
			
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		final String s = "2";
		final boolean b = !newValue.equals(s);
		if (b)
		{
			settings.selectedIconType = newValue.toString();
		}
		else
		{
			listPreference.setValue(String.valueOf(settings.selectedIconType)); 
			settings.showGreenPackDialog();
		}
		return b;
	}
}
