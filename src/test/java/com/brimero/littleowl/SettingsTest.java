/*
 * Robolectric tests of the Settings preference activity. setUp resets the shared singletons and
 * calls open. Some tests call open again after pause, stop and destroy, so that a new activity
 * reads the saved file and the purchase state anew. The checks cover option changes reaching
 * GameState at once and the preference file on pause. They also cover the share, about and info
 * entries, the rules between accessories, and the green pack lock with its purchase paths.
 */
package com.brimero.littleowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import com.brimero.littleowl.billing.IabHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private ActivityController<Settings> controller;
	private Settings settings;
	private GameState game;

	@Before
	public void setUp() throws Exception {
		WallpaperHost.reset();
		open();
	}

	/**
	 * Also re-reads the GameState singleton, so tests always hold the instance the new activity
	 * uses.
	 */
	private void open() {
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
		game = GameState.getInstance();
	}

	private Preference preference(String key) {
		return settings.findPreference(key);
	}

	private void click(String key) {
		preference(key).performClick(settings.getPreferenceScreen());
	}

	/**
	 * The file named by R.string.pref_file, which pause is expected to write.
	 */
	private SharedPreferences savedPreferences() {
		return settings.getSharedPreferences(settings.getString(R.string.pref_file), Context.MODE_PRIVATE);
	}

	/**
	 * Takes the next activity started from any context, removing it from the application's queue.
	 */
	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void changesReachGameStateAndTheWallpapersFileOnPause() {
		// assertNotNull names the missing key in its failure message.
		for (String key : new String[] { "cb_touch", "check_box_snow", "check_box_tclouds", "checkBoxSound", "cb_ff",
				"cb_petmii", "cb_shake", "cb_scarf", "cb_hunt", "cb_winterhat", "cb_glasses", "cb_green_hat",
				"cb_green_sharf", "cb_scarf_badge", "cb_green_eyes", "cb_ss", "cb_ss_transparent", "sleep_mode",
				"petmii_interval", "lp_themes", "lp_icontype", "lp_buttons", "cbp_share", "aboutapofiss",
				"pref_interact", "soundInfo", "pref_green_pack", "pref_sushi_ad", "ps_ss" })
			assertNotNull(key, preference(key));

		// check_box_snow and cb_glasses start unchecked, so one click turns each on.
		click("check_box_snow");
		((ListPreference) preference("sleep_mode")).setValue("2");
		((ListPreference) preference("lp_buttons")).setValue("250");
		click("cb_glasses");
		assertTrue(game.snow);
		assertEquals(2, game.sleepingMode);
		assertEquals(250, game.buttonPlacement);
		assertTrue(game.glasses);

		// The file is read with defaults that differ from the values set, so a missing write fails
		// the asserts.
		controller.pause();
		SharedPreferences saved = savedPreferences();
		assertTrue(saved.getBoolean("sSnow", false));
		assertEquals(2, saved.getInt("sSleepingMode", 1));
		assertEquals(250, saved.getInt("sButtonPlacement", 50));
		assertTrue(saved.getBoolean("sGlasses", false));
	}

	@Test
	public void shareAboutAndInfoEntriesOpenTheirScreens() {
		// Share starts a chooser that wraps an ACTION_SEND intent.
		click("cbp_share");
		Intent share = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		click("aboutapofiss");
		Dialog about = ShadowDialog.getLatestDialog();
		// The three image buttons are clicked in order; each started intent is taken from the
		// queue before the next click.
		assertEquals("app version 1.0", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
		about.findViewById(R.id.ImageButton01).performClick();
		assertTrue(nextStarted().getDataString().contains("facebook"));
		about.findViewById(R.id.ImageButton02).performClick();
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto", mail.getData().getScheme());
		about.findViewById(R.id.ImageButton03).performClick();
		assertTrue(nextStarted().getDataString().contains("twitter"));

		// Interact and sound info each open a new dialog, checked by identity against the previous
		// latest dialog.
		click("pref_interact");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowDialog.getLatestDialog() != about);
		Dialog interact = ShadowDialog.getLatestDialog();
		click("soundInfo");
		assertTrue(ShadowDialog.getLatestDialog() != interact);
	}

	@Test
	public void scarvesAndHatsExcludeEachOther() {
		// The flag and the saved sLuckyGreenPack are both set before the activity is rebuilt, so
		// the green options open unlocked.
		game.luckyGreenPackOwned = true;
		savedPreferences().edit().putBoolean("sLuckyGreenPack", true).commit();
		controller.pause().stop().destroy();
		open();

		click("cb_green_sharf");
		assertTrue(game.greenScarf);
		// Turning on the plain scarf clears the green scarf in GameState and unchecks its box, and
		// turning the green scarf back on clears the plain one; the two hats follow the same rule.
		click("cb_scarf");
		assertTrue(game.scarf);
		assertFalse(game.greenScarf);
		assertFalse(((CheckBoxPreference) preference("cb_green_sharf")).isChecked());
		click("cb_green_sharf");
		assertFalse(game.scarf);

		click("cb_winterhat");
		assertTrue(game.winterHat);
		click("cb_green_hat");
		assertTrue(game.greenHat);
		assertFalse(game.winterHat);
		click("cb_winterhat");
		assertFalse(game.greenHat);
	}

	@Test
	public void packOptionsStayLockedUntilBought() {
		// Without the pack, the click leaves the box unchecked and shows the dialog with the pack
		// button.
		click("cb_green_hat");
		assertFalse(((CheckBoxPreference) preference("cb_green_hat")).isChecked());
		assertFalse(game.greenHat);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rl_get_interact_pack));

		ListPreference themes = (ListPreference) preference("lp_themes");
		// The change listener refuses theme 5, and the value stays 3; it accepts theme 1.
		assertFalse(themes.getOnPreferenceChangeListener().onPreferenceChange(themes, "5"));
		assertEquals("3", themes.getValue());
		assertTrue(themes.getOnPreferenceChangeListener().onPreferenceChange(themes, "1"));

		Spanned title = (Spanned) preference("cb_green_eyes").getTitle();
		// Locked entries get a grey title span, 0xff666666.
		assertEquals(0xff666666, title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
	}

	@Test
	public void packButtonPurchaseFailsWhileUnpaid() {
		// With nothing in IabHelper.bought the purchase fails: the offer closes, an error toast
		// shows and the pack stays unowned.
		click("pref_green_pack");
		Dialog offer = ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.rl_get_interact_pack).performClick();
		assertFalse(offer.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertFalse(game.luckyGreenPackOwned);
	}

	@Test
	public void paidPurchaseOwnsSavesAndUnlocksThePack() {
		// With the pack id in IabHelper.bought the purchase succeeds and is saved. After a reopen
		// the pack entry is disabled and the green hat can be checked.
		IabHelper.bought.add("luckygreenpack");
		click("pref_green_pack");
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_get_interact_pack).performClick();
		assertTrue(game.luckyGreenPackOwned);
		assertTrue(savedPreferences().getBoolean("sLuckyGreenPack", false));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"));

		controller.pause().stop().destroy();
		open();
		assertFalse(preference("pref_green_pack").isEnabled());
		click("cb_green_hat");
		assertTrue(game.greenHat);
	}

	@Test
	public void packBoughtEarlierIsOwnedFromTheInventory() {
		// Nothing is saved in the file, so the reopened screen finds the pack from the inventory
		// alone.
		IabHelper.bought.add("luckygreenpack");
		assertFalse(savedPreferences().getBoolean("sLuckyGreenPack", false));
		open();
		assertFalse(preference("pref_green_pack").isEnabled());
		click("cb_green_hat");
		assertTrue(((CheckBoxPreference) preference("cb_green_hat")).isChecked());
	}

	@Test
	public void adEntryIsHiddenWhenThatAppIsInstalled() {
		assertNotNull(preference("pref_sushi_ad"));
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.kiku.fluffysushi";
		// Installing this package and reopening must remove the ad entry from the screen.
		shadowOf(settings.getPackageManager()).installPackage(installed);
		open();
		assertNull(preference("pref_sushi_ad"));
	}
}
