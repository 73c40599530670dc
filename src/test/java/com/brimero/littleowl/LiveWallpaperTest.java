/*
 * Robolectric tests that drive the whole wallpaper through WallpaperHost. setUp calls
 * WallpaperHost.reset, builds a host, pins the hour to noon and runs frames. Each test then taps,
 * touches, shakes or changes options and reads the results from the GameState, OwlStateMachine and
 * GameWorld singletons. Those singletons are shared by every class, so the order in setUp, reset
 * before the host is built, matters for each test.
 */
package com.brimero.littleowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.preference.ListPreference;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	// Points of the 480x800 virtual portrait screen
	private static final float[] OWL = { 180, 270 };
	/**
	 * Button near the top left edge that opens Settings.
	 */
	private static final float[] SHORTCUT = { 30, 80 };
	/**
	 * Button near the top right edge that starts the hunt.
	 */
	private static final float[] HUNT = { 430, 80 };

	private WallpaperHost host;
	private GameState game;
	private OwlStateMachine owl;

	@Before
	public void setUp() throws Exception {
		WallpaperHost.reset();
		host = new WallpaperHost();
		game = GameState.getInstance();
		owl = OwlStateMachine.getInstance();
		// Awake hours, whatever the time of the run
		LiveWallpaper.currentHour = 12;
		// Lets refresh and the layout run before any test acts.
		host.frames(100);
	}

	/**
	 * Counts the sprites whose a_() is true; tests compare it with the number of hearts, feathers
	 * or clouds they expect.
	 */
	private int visibleCount(org.andengine.c.d.a_2[] sprites) {
		int count = 0;
		for (org.andengine.c.d.a_2 sprite : sprites)
			if (sprite.a_()) count++;
		return count;
	}

	@Test
	public void startsAndRunsFramesOnTheBuiltScene() {
		// Counts of the built scene: 56 entries in game.textures, 4 in game.sprites, 2 engine
		// textures and 6 scene children.
		assertEquals(56, game.textures.size());
		assertEquals(4, game.sprites.size());
		assertEquals(2, host.service.h().textures.size());
		assertEquals(6, game.scene.children.size());
		assertTrue(game.scene.touchListener instanceof WallpaperTouchListener);
		assertTrue(host.service.h().updateHandlers.get(0) instanceof org.andengine.c.e.a);

		host.frames(1000);
		// The step that OwlStateMachine and SwingBalance multiply their timers by.
		assertEquals(0.02f, LiveWallpaper.scrollSpeed, 0.001f);
		assertEquals(0, owl.state);
		// With no touch since setUp, swipeDirection is none, so refresh never calls touchOwl.
		assertEquals("none", LiveWallpaper.swipeDirection);
	}

	@Test
	public void tapsOnTheOwlPetItThenAngerIt() {
		// The tap pets the idle owl, moving state 0 to 3 and happiness from 2 to 3, so three
		// hearts show.
		GameWorld.getInstance().lifeBar.a(2);
		host.tap(OWL[0], OWL[1]);
		assertEquals(3, owl.state);
		assertEquals(3, game.happiness);
		assertEquals(3, visibleCount(GameWorld.getInstance().lifeBar.hearts));

		// A tap while happy (3) makes the owl angry (5). 2.5 s later moodTimer has passed
		// MOOD_TIME of 2, and refresh sets 0.
		host.tap(OWL[0], OWL[1]);
		assertEquals(5, owl.state);
		host.frames(2500);
		assertEquals(0, owl.state);

		// A tap away from the owl only moves its eyes
		host.touch(MotionEvent.ACTION_DOWN, 400, 600);
		// A down action sets moveTouched in refresh, but hero.isTouchingTarget fails there, so the
		// state stays 0.
		host.frames(40);
		assertTrue(owl.moveTouched);
		assertEquals(0, owl.state);
	}

	@Test
	public void eyesFollowTheFinger() {
		org.andengine.c.d.a_2 eye = GameWorld.getInstance().owl.leftFootSprites[0];
		// Where Owl.createSprites places the eye
		float rest = 312;
		// No firefly big enough to follow: the eyes stay where they rest
		game.fireflies = true;
		for (Particle2 fly : GameWorld.getInstance().fireflies.particles) fly.scale = 0.1f;
		GameWorld.getInstance().owl.fireflyIndex = 0;
		host.frames(40);
		// The eye must stay within 0.01 of its rest point (312, 266).
		assertEquals(0, Owl.distance(rest, 266, eye.i(), eye.j()), 0.01f);

		// Fireflies are turned off so that the finger alone decides where the eyes look.
		game.fireflies = false;
		// A down and a move at x 470, right of the owl, pull the eye right of its rest x; a move
		// to x 10 then pulls it left.
		host.touch(MotionEvent.ACTION_DOWN, 470, OWL[1]);
		host.touch(MotionEvent.ACTION_MOVE, 470, OWL[1]);
		host.frames(40);
		assertTrue(eye.i() > rest);

		host.touch(MotionEvent.ACTION_MOVE, 10, OWL[1]);
		host.frames(40);
		assertTrue(eye.i() < rest);
	}

	@Test
	public void soundPlaysOnlyWithTheSoundOption() throws Exception {
		// SoundManager keeps its SoundPool in the private field pool, read by reflection so that
		// the shadow can report which resources played.
		java.lang.reflect.Field pool = SoundManager.class.getDeclaredField("pool");
		pool.setAccessible(true);
		ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(SoundManager.getInstance()));
		host.tap(OWL[0], OWL[1]);
		assertTrue(sounds.wasResourcePlayed(R.raw.happy_owl));

		sounds.clearPlayed();
		// After 2.5 s the owl is back at 0, so the next tap pets it again, now with the sound
		// option off.
		host.frames(2500);
		game.sound = false;
		host.tap(OWL[0], OWL[1]);
		assertEquals(3, owl.state);
		assertFalse(sounds.wasResourcePlayed(R.raw.happy_owl));
	}

	@Test
	public void touchOptionOffIgnoresTheOwl() {
		// With the touch option off, refresh fails its game.touch test before any hit test, so the
		// state stays 0.
		game.touch = false;
		host.tap(OWL[0], OWL[1]);
		assertEquals(0, owl.state);
	}

	@Test
	public void owlSleepsInItsHoursAndATapKeepsItAwake() {
		// Hour 23 falls in 21 to 7, so with sleepingMode 1 refresh turns idle into asleep (1).
		LiveWallpaper.currentHour = 23;
		host.frames(40);
		assertEquals(1, owl.state);
		host.frames(1000);
		assertTrue(Rain.drops[0].y > -Rain.drops[0].sprite.u() - 15);

		// The tap wakes the owl (2) and sets awakeTimer to 60 s. After the 2 s mood time it
		// returns to 0 and stays awake despite the night hour.
		host.tap(OWL[0], OWL[1]);
		assertEquals(2, owl.state);
		host.frames(3000);
		assertEquals(0, owl.state);

		// Mode 2 sleeps by day, but awakeTimer, still about 56 s, keeps the owl at 0 at hour 12.
		game.sleepingMode = 2;
		LiveWallpaper.currentHour = 12;
		host.frames(100);
		assertEquals(0, owl.state);
	}

	@Test
	public void unpettedOwlIsSadUntilPetted() {
		// Happiness 0 with pet-me on makes refresh turn idle into sad (4). A tap then pets it to 3
		// and raises happiness to 1.
		GameWorld.getInstance().lifeBar.a(0);
		host.frames(40);
		assertEquals(4, owl.state);

		host.tap(OWL[0], OWL[1]);
		assertEquals(3, owl.state);
		assertEquals(1, game.happiness);
	}

	@Test
	public void shortcutButtonOpensSettingsOnce() {
		// Over the whole 200 ms Settings must start exactly once; a second start would fail the
		// null check.
		host.tap(SHORTCUT[0], SHORTCUT[1]);
		host.frames(200);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void huntButtonRunsTheHuntToItsEnd() {
		// The tap moves 0 to 10, and FallingItems shows all three feathers on the hunt's first
		// frame.
		host.tap(HUNT[0], HUNT[1]);
		assertEquals(10, owl.state);
		assertEquals(3, visibleCount(GameWorld.getInstance().fallingItems.feathers));
		// Half a second into the leap, nudgeBalance has raised the tilt, so the branch's rotation
		// is positive.
		host.frames(500);
		assertTrue(GameWorld.getInstance().swingBalance.branch.rotation() > 0);

		// After 12 s the flight has ended, Hero has set 0, and every feather has fallen past the
		// bottom and been hidden.
		host.frames(12000);
		assertEquals(0, owl.state);
		assertEquals(0, visibleCount(GameWorld.getInstance().fallingItems.feathers));
	}

	@Test
	public void shakeMakesTheOwlDizzyOnlyWithTheShakeOption() {
		shake();
		host.frames(40);
		assertEquals(6, owl.state);
		host.frames(2500);
		assertEquals(0, owl.state);

		// With the shake option off, the same readings must leave the owl idle.
		game.shake = false;
		shake();
		host.frames(40);
		assertEquals(0, owl.state);
	}

	/**
	 * Sends three accelerometer readings to the registered listeners, x alternating 20, 0, 20; the
	 * dizzy test expects these to count as one shake.
	 */
	private void shake() {
		SensorManager sensors = (SensorManager) host.service.getSystemService(Context.SENSOR_SERVICE);
		for (int i = 0; i < 3; i++) {
			float[] values = { i % 2 == 0 ? 20 : 0, 0, 0 };
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
					sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), values).build());
		}
	}

	@Test
	public void settingsChangesShowOnTheWallpaper() {
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();
		// Each click toggles a box from its default. The asserts show snow, scarf and glasses
		// ending on and fireflies, clouds and pet-me ending off, with theme 2.
		for (String key : new String[] { "check_box_snow", "cb_ff", "cb_scarf", "cb_glasses", "check_box_tclouds", "cb_petmii" })
			settings.findPreference(key).performClick(settings.getPreferenceScreen());
		((ListPreference) settings.findPreference("lp_themes")).setValue("2");
		// The sprite asserts below run only after this pause.
		controller.pause();

		GameWorld world = GameWorld.getInstance();
		assertTrue(SnowParticles.particles[0].sprite.a_());
		assertFalse(world.fireflies.particles[0].sprite.a_());
		assertTrue(world.owlEffects.sprites[0].a_());
		assertTrue(world.owlEffects.sprites[2].a_());
		assertFalse(world.owlEffects.sprites[3].a_());
		assertEquals(0, visibleCount(world.effects.clouds));
		// With pet-me off, placeBar hides every heart whatever the happiness.
		assertEquals(0, visibleCount(world.lifeBar.hearts));
		// Theme 2 shows ground piece 2 and no other.
		assertTrue(world.ground.pieces[2].a_());
		assertEquals(1, visibleCount(world.ground.pieces));
		assertTrue(world.stateSprites[2].a_());

		// The glasses close with the owl's eyes
		owl.state = 3;
		// State 3 is one of the two states, with 1, in which updateState hides the glasses.
		host.frames(20);
		assertFalse(world.owlEffects.sprites[2].a_());
	}

	@Test
	public void landscapeSurfaceLaysTheScreenOutAgain() {
		// A 1920x1080 surface gives a landscape layout with a vertical cull margin of 160. The
		// first HUD button moves from y 50 to 210, and the first heart sits 10 above the visible
		// bottom: 480 + 160 minus its height.
		host.engine.onSurfaceChanged(null, 0, 1920, 1080);
		assertTrue(game.landscape);
		assertEquals(160, game.cullMarginY);
		assertEquals(50 + 160, HudControls.getInstance().buttons[0].j(), 0);
		org.andengine.c.d.a_2 heart = GameWorld.getInstance().lifeBar.hearts[0];
		assertEquals(480 + 160 - heart.u() - 10, heart.j(), 0);
	}

	@Test
	public void pauseSavesTheOwlsStateAndStopsTheFrames() {
		game.happiness = 3;
		// Minutes since the epoch, taken before and after the save, bound the saved sMinutes.
		long before = new java.util.Date().getTime() / 60000;
		host.engine.onVisibilityChanged(false);
		SharedPreferences saved = host.service.getSharedPreferences(game.prefsName, Context.MODE_PRIVATE);
		assertEquals(3, saved.getInt("sHappiness", 5));
		long minutes = saved.getLong("sMinutes", 0);
		assertTrue(minutes >= before && minutes <= new java.util.Date().getTime() / 60000);

		// At a sleeping hour, a state still at 0 after a second shows that no frame ran refresh
		// while hidden.
		LiveWallpaper.currentHour = 23;
		host.frames(1000);
		assertEquals(0, owl.state);
	}

	@Test
	public void destroyEmptiesTheSpriteListsForTheNextStart() {
		// A new host must rebuild all 56 textures into the lists that onDestroy emptied.
		host.service.onDestroy();
		assertTrue(game.textures.isEmpty());
		assertTrue(game.sprites.isEmpty());

		new WallpaperHost();
		assertEquals(56, game.textures.size());
	}

	@Test
	public void happinessDropsWithTheMinutesAway() {
		host.engine.onVisibilityChanged(false);
		// Coming back after 45 minutes away with happiness 5 must give 3, two points lower.
		long minutesAgo = new java.util.Date().getTime() / 60000 - 45;
		host.service.getSharedPreferences(game.prefsName, Context.MODE_PRIVATE).edit()
				.putLong("sMinutes", minutesAgo).putInt("sHappiness", 5).commit();
		host.engine.onVisibilityChanged(true);
		assertEquals(3, game.happiness);
	}
}
