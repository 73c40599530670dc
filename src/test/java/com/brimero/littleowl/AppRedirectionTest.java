/*
 * Robolectric test of the launcher activity AppRedirection. It checks that the text names the app
 * in single quotes and that the first button starts the live wallpaper picker, preset to
 * LiveWallpaper, and finishes the activity. It also checks that the second button, on a newly
 * built activity, opens Settings and finishes too.
 */
package com.brimero.littleowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

	@Test
	public void showsTheAppNameAndOpensThePickerOrSettings() {
		AppRedirection screen = Robolectric.buildActivity(AppRedirection.class).setup().get();
		String text = ((TextView) screen.findViewById(R.id.simpletext)).getText().toString();
		assertTrue(text.contains("'" + screen.getString(R.string.app_name) + "'"));

		screen.findViewById(R.id.button1).performClick();
		Intent picker = shadowOf(screen).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		ComponentName wallpaper = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(LiveWallpaper.class.getName(), wallpaper.getClassName());
		assertTrue(screen.isFinishing());

		// A new activity is built because the first one is already finishing after its button
		// started the picker.
		screen = Robolectric.buildActivity(AppRedirection.class).setup().get();
		screen.findViewById(R.id.button2).performClick();
		assertEquals(Settings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
