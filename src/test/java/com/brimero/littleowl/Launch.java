package com.brimero.littleowl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what comes up: the launcher screen, the Settings
 * screen that its button opens, and the wallpaper running its frames with a tap on the owl. Run
 * by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		WallpaperHost.reset();
		AppRedirection launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();
		System.out.println("Launcher screen: " + ((TextView) launcher.findViewById(R.id.simpletext)).getText());

		launcher.findViewById(R.id.button2).performClick();
		Intent opened = shadowOf(launcher).getNextStartedActivity();
		Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
		System.out.println("Opened " + opened.getComponent().getShortClassName() + ":");
		print(settings.getPreferenceScreen(), "  ");

		WallpaperHost host = new WallpaperHost();
		final int[] frames = new int[1];
		host.service.h().a(secondsElapsed -> frames[0]++);
		OwlStateMachine owl = OwlStateMachine.getInstance();
		for (int second = 1; second <= 3; second++) {
			host.frames(1000);
			System.out.println("Wallpaper second " + second + ": " + frames[0] + " frames, owl state " + owl.state
					+ ", happiness " + GameState.getInstance().happiness);
		}
		host.tap(180, 270);
		System.out.println("Tap on the owl: owl state " + owl.state + ", happiness " + GameState.getInstance().happiness);
		host.frames(3000);
		System.out.println("Three seconds later: " + frames[0] + " frames, owl state " + owl.state);
	}

	private static void print(PreferenceGroup group, String indent) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference preference = group.getPreference(i);
			System.out.println(indent + preference.getKey() + ": " + preference.getTitle());
			if (preference instanceof PreferenceGroup) print((PreferenceGroup) preference, indent + "  ");
		}
	}
}
