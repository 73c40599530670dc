package com.brimero.littleowl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Date;

import org.andengine.c.e.a;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Live wallpaper service. Builds the engine options, loads the owl sprite sheets and builds the
 * layered scene. It also tracks orientation and saves the time and happiness on pause, so elapsed
 * minutes can be worked out on resume.
 */
public class LiveWallpaper extends BaseLiveWallpaperService {

	public static String wallpaperTag;

	// Public & static wallpaper size values.
	public static int portraitWidth = 480;
	public static int portraitHeight = 800;

	// Global static variables
	static a scene;

	static int screenWidth = 0;
	static int screenHeight = 0;
	static int currentHour = 0;
	static float scrollSpeed = 0.1f;

	// Touch input, copied from each touch event by WallpaperTouchListener: the raw point in
	// screen pixels and the action ("down", "move" or "up"). swipeDirection holds this frame's
	// event and is cleared after every frame.
	static float touchX = 0;
	static float touchY = 0;
	static float touchOffsetX = 0;
	static float touchOffsetY = 0;
	static String touchAction = "up";
	static String swipeDirection = "none";

	private org.andengine.b.a.a_2 camera;
	private org.andengine.opengl.c.a.a.a_2 spriteTexture;
	private org.andengine.opengl.c.a.a.a_2 spriteTextureSmall;
	private org.andengine.opengl.c.c.c spriteRegion;
	private org.andengine.opengl.c.c.c spriteRegionSmall;

	private final String texturePrefix = "owl";
	private final String texturePrefixSmall = "owl1";

	// Time counter
	long startTime = System.currentTimeMillis();

	// Sprite configuration
	public ConfigTable owlSprites = new ConfigTable();
	public ConfigTable owlSpritesSmall = new ConfigTable();

	// Display Variables
	private Display display;

	// Shake detect
	private SensorManager sensorManager;
	private ShakeDetector shakeDetector;

	// ===========================================================
	// Game state definition
	// ===========================================================

	private GameState settings = GameState.getInstance();
	OwlStateMachine gameState = OwlStateMachine.getInstance();
	private EffectFactory logger = EffectFactory.getInstance();
	GameWorld world = GameWorld.getInstance();
	HudControls hudControls = HudControls.getInstance();
	SoundManager sounds = SoundManager.getInstance();

	/**
	 * Binds a WallpaperUpdateHandler and a WallpaperTouchListener for this service to the given
	 * scene; called once the scene is populated.
	 */
	private void registerTouchListener(org.andengine.c.b.e gameScene) {
		gameScene.a(new WallpaperUpdateHandler(this));
		gameScene.a(new WallpaperTouchListener(this));

	}

	/**
	 * Returns 0 when the package lookup fails. The saved sCurAppVersion also defaults to 0, so a
	 * failed lookup on a fresh install does not trigger the new-version reset.
	 */
	private int getVersionCode() {
		int value = 0;

		try {
			value = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}

		return value;
	}

	/**
	 * Returns null when the package lookup fails, after logging the message.
	 */
	private String getVersionName() {
		String value = null;

		try {
			value = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			logger.logEvent(e.getMessage());
		}

		return value;
	}

	// ===========================================================
	// update screen layout
	// ===========================================================
	private void updateScreenLayout() {
		// landscape is set from the surface size. The virtual size is 480x800 in portrait and
		// 800x480 in landscape.
		if (settings.landscape == false) {
			GameState.getInstance().screenWidth = 480;
			GameState.getInstance().screenHeight = 800;
		}

		if (settings.landscape == true) {
			GameState.getInstance().screenWidth = 800;
			GameState.getInstance().screenHeight = 480;
		}

		// Physical display size in pixels; display must already be set by the engine-options
		// method.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// Ratios of virtual to physical size. A 1080x1920 portrait display gives 480 / 1080 ≈
		// 0.444 and 800 / 1920 ≈ 0.417. A zero display size gives Infinity (float division), not
		// an exception.
		GameState.getInstance().scaleX = (float) GameState.getInstance().screenWidth / screenWidth;
		GameState.getInstance().scaleY = (float) GameState.getInstance().screenHeight / screenHeight;

		// Set camera to fit the screen
		camera.a(0F, 0F, GameState.getInstance().screenWidth, GameState.getInstance().screenHeight);

		camera.a(400F, 400F);

		// 160 is half of 800 − 480. It is applied along X (negated) in portrait and along Y in
		// landscape.
		if (settings.landscape == false) {
			GameState.getInstance().cullMarginX = -160;
			GameState.getInstance().cullMarginY = 0;
		}
		if (settings.landscape == true) {
			GameState.getInstance().cullMarginX = 0;
			GameState.getInstance().cullMarginY = 160;
		}

		logger.logEvent("mCameraY " + GameState.getInstance().cullMarginY);

		// This runs on every surface change as well, so each orientation switch lays out
		// HudControls again and calls GameWorld.resetStates.
		if (hudControls != null)
			hudControls.layout();
		
		if (world != null)
			world.resetStates();
	}

	// ===========================================================
	// ENGINE OPTIONS
	// ===========================================================

	@Override
	public org.andengine.b.c.b a() {
		// busy is set here and again in onDestroy. Settings.onPause refreshes GameWorld and
		// HudControls only while it is true.
		GameState.getInstance().busy = true;

		// Version name and code
		GameState.getInstance().versionCode = getVersionCode();
		// Settings and the pause and resume code all open preferences by this name, so it must be
		// set before any of them run.
		GameState.getInstance().prefsName = getString(R.string.pref_file);
		GameState.getInstance().versionName = getVersionName();

		// create a shake detector
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		shakeDetector = new ShakeDetector();
		shakeDetector.setListener(new WallpaperShakeListener(this));

		if (settings.landscape == false) {
			GameState.getInstance().screenWidth = 480;
			GameState.getInstance().screenHeight = 800;
		}

		if (settings.landscape == true) {
			GameState.getInstance().screenWidth = 800;
			GameState.getInstance().screenHeight = 480;
		}

		// Kept in a field because updateScreenLayout reads the display later; this method must run
		// before any surface change.
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		GameState.getInstance().scaleX = (float) GameState.getInstance().screenWidth / screenWidth;
		GameState.getInstance().scaleY = (float) GameState.getInstance().screenHeight / screenHeight;

		// Create camera object
		camera = new org.andengine.b.a.a_2(0, 0, GameState.getInstance().screenWidth, GameState.getInstance().screenHeight);
		camera.a(true);

		// Create engine options object
		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true,
				org.andengine.b.c.e.PORTRAIT_FIXED, new org.andengine.b.c.a.c(
						GameState.getInstance().screenWidth, GameState.getInstance().screenHeight),
						camera);

		engineOptions.c().a(false);

		return engineOptions;

	}

	// ===========================================================
	// Settings
	// ===========================================================

	public void startSettingsActivity(@SuppressWarnings("rawtypes") Class settings) {
		// The parameter is ignored and Settings is always opened. Starting an activity from a
		// service context requires FLAG_ACTIVITY_NEW_TASK.
		Intent intent = new Intent(getBaseContext(), Settings.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void a(org.andengine.c.b.e pScene, org.andengine.ui.d pOnPopulateSceneCallback) {

		logger.logEvent("onPopulateScene");

		hudControls.load(this.m());
		world.createSprites(this.m());

		registerTouchListener(pScene);
		updateScreenLayout();

		// Sprites and the touch handler exist before the saved values are read, and both refresh
		// calls come after, so they see the loaded values. Keys and defaults must match what
		// Settings.onPause writes; a renamed key silently falls back to the default here.
		SharedPreferences prefs = getSharedPreferences(GameState.getInstance().prefsName, Context.MODE_PRIVATE);

		// Load saved settings
		settings.theme = prefs.getInt("sCurTheme", 3);
		settings.touch = prefs.getBoolean("sTouch", true);
		settings.sound = prefs.getBoolean("sSound", true);
		settings.snow = prefs.getBoolean("sSnow", false);
		settings.fireflies = prefs.getBoolean("sFireFlies", true);
		settings.petMii = prefs.getBoolean("sPetMii", true);
		settings.sleepingMode = prefs.getInt("sSleepingMode", 1);
		settings.clouds = prefs.getBoolean("sTClouds", true);
		settings.shake = prefs.getBoolean("sShake", true);
		settings.scarf = prefs.getBoolean("sScarf", false);
		settings.hunt = prefs.getBoolean("sHunt", true);
		settings.petMiiInterval = prefs.getInt("sPetmiiInterval", 20);
		settings.winterHat = prefs.getBoolean("sWinterHat", false);
		settings.savedVersionCode = prefs.getInt("sCurAppVersion", 0);
		settings.settingsShortcut = prefs.getBoolean("sSettingsShortcut", true);
		settings.buttonPlacement = prefs.getInt("sButtonPlacement", 50);
		settings.settingsButton = prefs.getInt("sCurSettingsButton", 1);
		settings.settingsButtonTransparent = prefs.getBoolean("sSettingsButtonTransparent", false);
		settings.glasses = prefs.getBoolean("sGlasses", false);
		settings.greenHat = prefs.getBoolean("sGreenHat", false);
		settings.greenScarf = prefs.getBoolean("sGreenSharf", false);
		settings.scarfBadge = prefs.getBoolean("sScrafBadge", false);
		settings.eyes = prefs.getInt("sCurEyes", 0);
		settings.luckyGreenPackOwned = prefs.getBoolean("sLuckyGreenPack", false);
		// Reset on a new app version
		if (settings.savedVersionCode != settings.versionCode) {
			settings.settingsShortcut = true;
			settings.theme = 4;
		}

		hudControls.refresh();
		world.updateVisibility();

		pOnPopulateSceneCallback.a();

	}

	@Override
	public void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight) {
		// Only a strictly wider surface counts as landscape; a square surface is treated as
		// portrait.
		settings.landscape = false;

		if (pWidth > pHeight)
			settings.landscape = true;

		logger.logEvent("onSurfaceChanged");
		logger.logEvent("Landscape = " + settings.landscape);

		updateScreenLayout();
	}

	// ===========================================================
	// Load chunk 1 resources (Load images)
	// ===========================================================

	@Override
	public void a(org.andengine.ui.b pOnCreateResourcesCallback) {

		int i = 0;
		spriteTexture = new org.andengine.opengl.c.a.a.a_2(this.n(), 1024, 1024,
				org.andengine.opengl.c.f.f);
		spriteTextureSmall = new org.andengine.opengl.c.a.a.a_2(this.n(), 1024, 512,
				org.andengine.opengl.c.f.f);

		spriteRegion = org.andengine.opengl.c.a.a.b.a(spriteTexture, this, texturePrefix + ".png",
				0, 0);
		spriteRegionSmall = org.andengine.opengl.c.a.a.b.a(spriteTextureSmall, this,
				texturePrefixSmall + ".png", 0, 0);
		// Load the sprite positions
		owlSprites.load(this, texturePrefix + ".txt");
		h().a(spriteTexture);

		// Iterate over the sprite positions and store them to referenced array
		for (i = 0; i < owlSprites.size(); i++) {
			// Rows append in file order, so a row's position in owl.txt is its index in
			// GameState.textures. The list is only cleared in onDestroy.
			ConfigRow row = owlSprites.getRow(i);

			// Create individual sprite texture
			GameState.getInstance().textures.add(new org.andengine.opengl.c.c.c(
					spriteRegion.a(), row.frameIndex, row.srcX, row.srcY,
					row.srcWidth));
		}
		owlSpritesSmall.load(this, texturePrefixSmall + ".txt");
		h().a(spriteTextureSmall);

		// Iterate over the sprite positions and store them to referenced array
		for (i = 0; i < owlSpritesSmall.size(); i++) {
			// Same for owl1.txt into GameState.sprites; both lists are indexed separately.
			ConfigRow row = owlSpritesSmall.getRow(i);

			// Create individual sprite texture
			GameState.getInstance().sprites.add(new org.andengine.opengl.c.c.c(
					spriteRegionSmall.a(), row.frameIndex, row.srcX,
					row.srcY, row.srcWidth));
		}
		// The full-sheet regions are only needed to build the per-frame entries above.
		spriteRegion = null;
		spriteRegionSmall = null;

		// Sound load
		SoundManager.getInstance().init(this);
		// Let engine know that we're done loading resources
		pOnCreateResourcesCallback.a();

	}

	// ===========================================================
	// Load chunk 2 resources (Load scene layers)
	// ===========================================================

	@Override
	public void a(org.andengine.ui.c pOnCreateSceneCallback) {

		logger.logEvent("onCreateScene");

		scene = new a();

		h().a(scene);

		// Main scene with its layers
		GameState.getInstance().scene = new org.andengine.c.b.e();
		GameState.getInstance().scene.b(false);

		GameState.getInstance().backgroundLayer = new org.andengine.c.a_2();
		GameState.getInstance().farLayer = new org.andengine.c.a_2();
		GameState.getInstance().midLayer = new org.andengine.c.a_2();
		GameState.getInstance().nearLayer = new org.andengine.c.a_2();
		GameState.getInstance().frontLayer = new org.andengine.c.a_2();
		GameState.getInstance().hudLayer = new org.andengine.c.a_2();

		// Add layers into the scene

		GameState.getInstance().scene.c(GameState.getInstance().backgroundLayer);
		// Attach order follows the layer names, with backgroundLayer first and hudLayer last.
		GameState.getInstance().scene.c(GameState.getInstance().farLayer);
		GameState.getInstance().scene.c(GameState.getInstance().midLayer);
		GameState.getInstance().scene.c(GameState.getInstance().nearLayer);
		GameState.getInstance().scene.c(GameState.getInstance().frontLayer);
		GameState.getInstance().scene.c(GameState.getInstance().hudLayer);

		pOnCreateSceneCallback.a(GameState.getInstance().scene);

	}

	@Override
	public void b() {
		super.b();

		logger.logEvent("onResume");

		// Refreshed on every resume, because the service may sit paused across hours.
		currentHour = getCurrentHour();

		// Paired with unregisterListener in the pause method; the detector gets no events while
		// paused.
		sensorManager.registerListener(shakeDetector,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);

		// Calculate time since last in game state has been saved
		SharedPreferences prefs = getSharedPreferences(settings.prefsName,
				Context.MODE_PRIVATE);

		long stateMinutes = prefs.getLong("sMinutes", 0); // Minute since the
															// game last saved

		settings.happiness = prefs.getInt("sHappiness", 5); 

		long nowMinutes = new Date().getTime() / 60000;
		int minutesPassed = 0;
		int hungryInterval = 0;

		// A stored 0 means the time was never saved, so minutesPassed stays 0.
		if (stateMinutes != 0) {
			minutesPassed = (int) (nowMinutes - stateMinutes);
		}
		
		// Integer division: 125 minutes with petMiiInterval 20 gives 6. A petMiiInterval of 0 throws
		// ArithmeticException, and a clock set back makes both values negative.
		hungryInterval = minutesPassed / settings.petMiiInterval;

		// Skipped when petMii is off or the life bar has not been created yet.
		if (settings.petMii == true && world.lifeBar != null) {
			world.lifeBar.a(settings.happiness);
			world.lifeBar.b(hungryInterval);
		}

	}

	// Save game state to preferences when pause
	@Override
	protected void c() {
		super.c();
		logger.logEvent("onPause()");
		sensorManager.unregisterListener(shakeDetector);

		// Save current hour to the game state
		GameState.getInstance().pauseHour = getCurrentHour();
		
		SoundManager.getInstance().stopAll();

		// Current time in minutes
		long nowMinutes = new Date().getTime() / 60000;

		// Save time so it can be used to calculate time left when back to the
		// game
		SharedPreferences prefs = getSharedPreferences(settings.prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Read back in the resume method as the reference point for elapsed minutes; commit writes
		// synchronously before the pause finishes.
		editor.putLong("sMinutes", nowMinutes);
		editor.putInt("sHappiness", settings.happiness);
		editor.commit();

	}

	// Get the current hour, needed for the day/night mode.
	public int getCurrentHour() {
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		// Local hour, 0 to 23.
		Calendar rightNow = Calendar.getInstance();
		return rightNow.get(Calendar.HOUR_OF_DAY);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The sprite lists live in GameState rather than in this object. Clearing them keeps the
		// next resource load from appending to these entries.
		SoundManager.getInstance().release();
		GameState.getInstance().textures.clear();
		GameState.getInstance().sprites.clear();
		owlSprites.clear();
		owlSpritesSmall.clear();

		GameState.getInstance().busy = true;
	}

}
