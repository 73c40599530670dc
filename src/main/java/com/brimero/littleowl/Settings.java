/*
 * Preference screen for the wallpaper, backed by the SharedPreferences file named in
 * GameState.prefsName. onCreate sets that name before anything reads it, loads the owned-pack
 * flag, starts the billing helper and attaches click and change listeners to preferences found by
 * key. onSharedPreferenceChanged copies each changed key into the shared GameState singleton at
 * once. onPause writes those GameState fields under the s-prefixed keys that LiveWallpaper reads
 * back when it populates its scene, and refreshes the world and HUD when busy is set.
 */
package com.brimero.littleowl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Values of the icon type and theme lists as they stood when setupGreenPackPreferences ran;
	 * they are set only while the pack is not owned and stay null otherwise.
	 */
	String selectedIconType;
	String selectedTheme;

	// Game state
	GameState settings = GameState.getInstance();
	private OwlStateMachine gameState = OwlStateMachine.getInstance();

	// In app purchase engine
	BillingManager billingHelper = new BillingManager();

	/**
	 * Rebuilds the title as a plain String, so any earlier span is dropped, then colours all of it
	 * with one span; a 9-character title gets a span from 0 to 9. The colour is ARGB, so
	 * 0xff666666 is opaque gray.
	 */
	private void setPreferenceTitleColor(Preference pObject, int color) {

		CharSequence pCurTitle = pObject.getTitle();
		String pUntagedTitle = pCurTitle.subSequence(0, pCurTitle.length())
				.toString();
		Spannable span = new SpannableString(pUntagedTitle);
		span.setSpan(new ForegroundColorSpan(color), 0, span.length(), 0);

		pObject.setTitle(span);

	}

	/**
	 * Clears the badge (scarfBadge) when it is on but both scarf and greenScarf are off.
	 */
	private void hideScarfBadgeIfNoScarf() {
		// Returns early when either scarf is on or the badge is already off. Only a badge that is
		// on while scarf and greenScarf are both off reaches the reset, which unchecks the box as
		// well as the GameState field so the stored preference and the field agree.
		if (settings.scarf || settings.greenScarf || !settings.scarfBadge)
			return;

		CheckBoxPreference scarfBadge = (CheckBoxPreference) findPreference("cb_scarf_badge");
		scarfBadge.setChecked(false);
		settings.scarfBadge = false;
	}

	/**
	 * Sends a plain-text store link through the system share chooser, which lets the user pick any
	 * app that handles ACTION_SEND rather than a default one.
	 */
	final void shareApp() {
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		String shareBody = "https://play.google.com/store/apps/details?id=com.example.wallpaper";
		sendIntent.setType("text/plain");
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Check out my new live wallpaper <3");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	/**
	 * Does nothing once the pack is owned. Otherwise it attaches click listeners to the four pack
	 * checkboxes and change listeners to the icon type and theme lists, recording each list's
	 * current value in a field of this activity before its listener is attached; every listener
	 * gets this activity and its own preference.
	 */
	private void setupGreenPackPreferences() {

		if (!settings.luckyGreenPackOwned) {
			CheckBoxPreference hatCheckBox = (CheckBoxPreference) findPreference("cb_green_hat");
			hatCheckBox.setOnPreferenceClickListener(new UncheckAndSaveClickListener(
					this, hatCheckBox));

			hatCheckBox = (CheckBoxPreference) findPreference("cb_green_sharf");
			hatCheckBox.setOnPreferenceClickListener(new SaveAndUncheckClickListener(
					this, hatCheckBox));

			hatCheckBox = (CheckBoxPreference) findPreference("cb_scarf_badge");
			hatCheckBox.setOnPreferenceClickListener(new UncheckAndSaveAltClickListener(
					this, hatCheckBox));

			hatCheckBox = (CheckBoxPreference) findPreference("cb_green_eyes");
			hatCheckBox.setOnPreferenceClickListener(new SaveAndUncheckAltClickListener(
					this, hatCheckBox));

			ListPreference iconList = (ListPreference) findPreference("lp_icontype");
			selectedIconType = iconList.getValue();
			iconList.setOnPreferenceChangeListener(new LimitedListChangeListener(
					this, iconList));

			iconList = (ListPreference) findPreference("lp_themes");
			selectedTheme = iconList.getValue();
			iconList.setOnPreferenceChangeListener(new SecondLimitedListChangeListener(
					this, iconList));

		}
	}

	/**
	 * Builds a cancelable dialog from the green pack layout; the width is widened to FILL_PARENT
	 * after the content view is set, by reading and writing back the window attributes, so it
	 * spans the window. The whole RelativeLayout is the click target, handled by
	 * DialogDismissClickListener, which is given the dialog.
	 */
	public void showGreenPackDialog() {

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.layout_get_greenpack);
		dialog.setTitle("Interaction Pack");
		dialog.setCancelable(true);

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		dialog.getWindow().setAttributes(params);

		RelativeLayout completeWallpaper = (RelativeLayout) dialog
				.findViewById(R.id.rl_get_interact_pack);

		completeWallpaper.setOnClickListener(new DialogDismissClickListener(this,
				dialog));

		dialog.show();

	}

	/**
	 * Reports whether a package is present by asking PackageManager for its info: a
	 * NameNotFoundException gives false and any successful lookup gives true; the fetched info
	 * itself is not used.
	 */
	public boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The two blocks test opposite values of luckyGreenPackOwned, so exactly one runs and all five
	 * titles are coloured: gray for the four pack items and white for ps_ss when not owned, light
	 * green for all five when owned.
	 */
	public void updatePreferenceColors() {
		// Title coloring

		if (!settings.luckyGreenPackOwned) {
			setPreferenceTitleColor(findPreference("cb_green_hat"), 0xff666666);
			setPreferenceTitleColor(findPreference("cb_green_sharf"), 0xff666666);
			setPreferenceTitleColor(findPreference("cb_scarf_badge"), 0xff666666);
			setPreferenceTitleColor(findPreference("cb_green_eyes"), 0xff666666);
			setPreferenceTitleColor(findPreference("ps_ss"), 0xffffffff);
		}

		if (settings.luckyGreenPackOwned) {
			setPreferenceTitleColor(findPreference("cb_green_hat"), 0xffaaffaa);
			setPreferenceTitleColor(findPreference("cb_green_sharf"), 0xffaaffaa);
			setPreferenceTitleColor(findPreference("cb_scarf_badge"), 0xffaaffaa);
			setPreferenceTitleColor(findPreference("cb_green_eyes"), 0xffaaffaa);
			setPreferenceTitleColor(findPreference("ps_ss"), 0xffaaffaa);
		}

	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		return false;
	}

	/**
	 * Without a billing helper the result is dropped and super is not called. Otherwise the helper
	 * gets the result first: when its a method returns false the default handler takes it, and
	 * when it returns true the result is only logged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		EffectFactory.getInstance().logEvent(
				"onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if (billingHelper.helper == null)
			return;

		// Pass on the activity result to the helper for handling
		if (!billingHelper.helper.a(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			EffectFactory.getInstance().logEvent("onActivityResult handled by IABUtil.");
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Set here as the wallpaper's engine options set it, since Settings may open first.
		GameState.getInstance().prefsName = getString(R.string.pref_file);

		// preferences
		SharedPreferences prefs = getSharedPreferences(GameState.getInstance().prefsName,
				Context.MODE_PRIVATE);

		// Read before setupGreenPackPreferences, updatePreferenceColors and the pack button setup,
		// which all branch on this flag; it defaults to false when the key has never been saved.
		GameState.getInstance().luckyGreenPackOwned = prefs.getBoolean(
				"sLuckyGreenPack", false);

		billingHelper.initialize(this, getString(R.string.app_pub_key));

		// setTheme has to run before super.onCreate and the content view for the theme to apply to
		// this activity.
		setTheme(android.R.style.Theme_Black);

		super.onCreate(savedInstanceState);

		// Points the preference manager at the file named in prefsName before the XML is inflated,
		// so these preferences read and write that file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(settings.prefsName);
		addPreferencesFromResource(R.xml.wallpaper_settings);

		// View the preferences
		setContentView(R.layout.main);

		// Set up a listener whenever a key changes

		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// Copies the current versionCode into savedVersionCode, which onPause stores as
		// sCurAppVersion; when LiveWallpaper next populates its scene and the two match, it skips
		// resetting theme and settingsShortcut.
		GameState.getInstance().savedVersionCode = GameState.getInstance().versionCode;
		// check if the app is installed
		boolean installed = isPackageInstalled(
				"com.kiku.fluffysushi", this);
		Preference pref = findPreference("pref_sushi_ad");

		// The ad preference is removed from the screen only when the other package is found
		// installed.
		if (installed) {
			getPreferenceScreen().removePreference(pref);
		}

		pref = findPreference("cbp_share");
		pref.setOnPreferenceClickListener(new SettingsActionClickListener(this));

		pref = findPreference("aboutapofiss");
		pref.setOnPreferenceClickListener(new AboutDialogClickListener(this));

		pref = findPreference("pref_interact");
		pref.setOnPreferenceClickListener(new InteractInfoClickListener(this));

		pref = findPreference("soundInfo");
		pref.setOnPreferenceClickListener(new SoundVolumeInfoClickListener(
				this));

		ListPreference titleClassPG = (ListPreference) getPreferenceManager()
				.findPreference("lp_themes");
		setPreferenceTitleColor(titleClassPG, 0xffffcc99);

		CheckBoxPreference cbScarf = (CheckBoxPreference) findPreference("cb_scarf");
		cbScarf.setOnPreferenceClickListener(new GreenScarfPreferenceClickListener(
				this));

		cbScarf = (CheckBoxPreference) findPreference("cb_green_sharf");
		cbScarf.setOnPreferenceClickListener(new ScarfPreferenceClickListener(
				this));

		cbScarf = (CheckBoxPreference) findPreference("cb_winterhat");
		cbScarf.setOnPreferenceClickListener(new GreenHatPreferenceClickListener(
				this));

		cbScarf = (CheckBoxPreference) findPreference("cb_green_hat");
		cbScarf.setOnPreferenceClickListener(new WinterHatPreferenceClickListener(
				this));

		Preference button = findPreference("pref_green_pack");

		// An owned pack swaps the button to the owned layout and disables it; otherwise the
		// purchase layout is shown enabled. The click listener is attached in both cases.
		if (GameState.getInstance().luckyGreenPackOwned)

		{
			button.setLayoutResource(R.layout.pref_green_pack_owned);
			button.setEnabled(false);
		} else {
			button.setLayoutResource(R.layout.pref_green_pack);
			button.setEnabled(true);
		}

		button.setOnPreferenceClickListener(new ResetSettingsClickListener(
				this));

		// Called last because both need the preference XML inflated and luckyGreenPackOwned
		// already loaded.
		setupGreenPackPreferences();
		// Update text colors based on in app purchases
		updatePreferenceColors();

	}

	/**
	 * The change listener is removed before super.onDestroy so no change is delivered while the
	 * activity is torn down; the billing helper is disposed afterwards.
	 */
	@Override
	protected void onDestroy() {
		// Unregister the listener whenever a key changes

		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();

		billingHelper.dispose();

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Runs before the editor is built so a cleared badge is written as sScrafBadge false in
		// the same commit.
		hideScarfBadgeIfNoScarf();

		// Save game state to the preferences
		SharedPreferences prefs = getSharedPreferences(settings.prefsName,
				Context.MODE_PRIVATE);
		// Writes the same 24 keys that LiveWallpaper reads back when it populates its scene;
		// commit writes synchronously, so the values are on disk before onPause returns. sMinutes
		// and sHappiness are not touched here.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("sCurTheme", settings.theme);
		editor.putBoolean("sSettingsShortcut", settings.settingsShortcut);
		editor.putBoolean("sTouch", settings.touch);
		editor.putBoolean("sSound", settings.sound);
		editor.putBoolean("sSnow", settings.snow);
		editor.putBoolean("sFireFlies", settings.fireflies);
		editor.putBoolean("sPetMii", settings.petMii);
		editor.putInt("sSleepingMode", settings.sleepingMode);
		editor.putBoolean("sTClouds", settings.clouds);
		editor.putBoolean("sShake", settings.shake);
		editor.putBoolean("sScarf", settings.scarf);
		editor.putBoolean("sHunt", settings.hunt);
		editor.putInt("sPetmiiInterval", settings.petMiiInterval);
		editor.putBoolean("sWinterHat", settings.winterHat);
		editor.putInt("sCurAppVersion", settings.savedVersionCode);
		editor.putInt("sButtonPlacement", settings.buttonPlacement);
		editor.putInt("sCurSettingsButton", settings.settingsButton);
		editor.putBoolean("sSettingsButtonTransparent", settings.settingsButtonTransparent);
		editor.putBoolean("sGlasses", settings.glasses);
		editor.putBoolean("sGreenHat", settings.greenHat);
		editor.putBoolean("sScrafBadge", settings.scarfBadge);
		editor.putBoolean("sGreenSharf", settings.greenScarf);
		editor.putInt("sCurEyes", settings.eyes);
		editor.putBoolean("sLuckyGreenPack", settings.luckyGreenPackOwned);
		editor.commit();

		// busy is set true by LiveWallpaper when it builds its engine options and again on
		// destroy; only then are the world and HUD refreshed with the values just saved.
		if (settings.busy) {
			GameWorld.getInstance().updateVisibility();
			HudControls.getInstance().refresh();
		}
		gameState.state = 0;
	}

	/**
	 * Each test matches a distinct key, so one change updates at most one GameState field and
	 * unlisted keys are ignored. List values arrive as strings and go through Integer.parseInt,
	 * which throws NumberFormatException on a non-numeric entry; the defaults here apply only when
	 * the key is absent.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPrefs,
			String key) {

		// Copy changed settings into the game state
		if (key.equals("cb_touch"))
			settings.touch = sharedPrefs.getBoolean("cb_touch", true);

		if (key.equals("sleep_mode")) {
			String temp = sharedPrefs.getString("sleep_mode", "1");
			settings.sleepingMode = Integer.parseInt(temp);
		}

		if (key.equals("check_box_snow"))
			settings.snow = sharedPrefs.getBoolean("check_box_snow", false);

		if (key.equals("check_box_tclouds"))
			settings.clouds = sharedPrefs.getBoolean("check_box_tclouds",
					true);

		if (key.equals("checkBoxSound"))
			settings.sound = sharedPrefs.getBoolean("checkBoxSound", true);

		if (key.equals("cb_ff"))
			settings.fireflies = sharedPrefs.getBoolean("cb_ff", true);

		if (key.equals("cb_petmii"))
			settings.petMii = sharedPrefs.getBoolean("cb_petmii", true);

		if (key.equals("cb_shake"))
			settings.shake = sharedPrefs.getBoolean("cb_shake", true);

		if (key.equals("cb_scarf"))
			settings.scarf = sharedPrefs.getBoolean("cb_scarf", true);

		if (key.equals("cb_hunt"))
			settings.hunt = sharedPrefs.getBoolean("cb_hunt", true);

		// This becomes the divisor LiveWallpaper uses for hungry intervals on resume; a value of
		// "30" makes 125 minutes away count as 4.
		if (key.equals("petmii_interval")) {
			String temp = sharedPrefs.getString("petmii_interval", "20");
			settings.petMiiInterval = Integer.parseInt(temp);
		}

		if (key.equals("cb_winterhat"))
			settings.winterHat = sharedPrefs.getBoolean("cb_winterhat", true);

		if (key.equals("lp_themes")) {
			String temp = sharedPrefs.getString("lp_themes", "4");
			settings.theme = Integer.parseInt(temp);
		}

		if (key.equals("cb_glasses")) {
			settings.glasses = sharedPrefs.getBoolean("cb_glasses", false);
		}

		if (key.equals("cb_green_hat")) {
			settings.greenHat = sharedPrefs.getBoolean("cb_green_hat", false);
		}

		if (key.equals("cb_green_sharf")) {
			settings.greenScarf = sharedPrefs.getBoolean("cb_green_sharf", false);
		}

		if (key.equals("cb_scarf_badge")) {
			settings.scarfBadge = sharedPrefs.getBoolean("cb_scarf_badge", false);
		}

		if (key.equals("cb_ss")) {
			settings.settingsShortcut = sharedPrefs.getBoolean("cb_ss", false);
		}
		if (key.equals("cb_ss_transparent")) {
			settings.settingsButtonTransparent = sharedPrefs.getBoolean("cb_ss_transparent",
					false);
		}
		if (key.equals("lp_icontype")) {
			String temp = sharedPrefs.getString("lp_icontype", "0");
			settings.settingsButton = Integer.parseInt(temp);
		}

		if (key.equals("lp_buttons")) {
			String temp = sharedPrefs.getString("lp_buttons", "60");
			settings.buttonPlacement = Integer.parseInt(temp);
		}

		if (key.equals("cb_green_eyes")) {
			// The checkbox maps to eyes 1 when checked and 0 otherwise.
			boolean pref = sharedPrefs.getBoolean("cb_green_eyes", false);
			if (pref)
				settings.eyes = 1;
			else
				settings.eyes = 0;
		}

	}
}
