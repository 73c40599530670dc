package com.brimero.littleowl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * Drives LiveWallpaper as the wallpaper host does, on a phone-sized portrait surface. Holds the
 * host set-up that Robolectric needs: media info for MediaPlayer and an accelerometer.
 */
class WallpaperHost {
	final LiveWallpaper service;
	final WallpaperService.Engine engine;

	/** Clears the app's singletons, which Robolectric keeps from one test to the next. */
	static void reset() throws Exception {
		for (Class<?> type : new Class<?>[] { GameState.class, GameWorld.class, HudControls.class,
				OwlStateMachine.class, SoundManager.class, EffectFactory.class }) {
			java.lang.reflect.Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		com.brimero.littleowl.billing.IabHelper.bought.clear();
		LiveWallpaper.touchAction = "up";
		LiveWallpaper.swipeDirection = "none";
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Service created, its engine created, surface created and changed, made visible. */
	WallpaperHost() {
		service = Robolectric.setupService(LiveWallpaper.class);
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
	}

	void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch at a point of the 480x800 virtual portrait screen, held for one frame. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(40);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(40);
	}

	void touch(int action, float x, float y) {
		GameState game = GameState.getInstance();
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x / game.scaleX, y / game.scaleY, 0));
	}
}
