package com.brimero.littleowl;

/**
 * Singleton holding the owl's state and this frame's input flags. States: 0 awake and idle, 1
 * asleep, 2 waking up, 3 happy (being petted), 4 sad, 5 angry, 6 dizzy, 10 hunting (Hero sets 0
 * when the flight ends). refresh runs first in every frame.
 */
public class OwlStateMachine {

	// Seconds, counted in LiveWallpaper.scrollSpeed steps
	private static final float MOOD_TIME = 2f;
	private static final float AWAKE_TIME = 60f;

	private static OwlStateMachine instance;

	int state = 0;

	boolean settingsPressed;
	boolean huntPressed;
	boolean moveTouched;
	boolean shakePending;
	boolean openSettings;
	boolean hud;
	boolean playedOnce;
	boolean flagQ;

	private float moodTimer;
	private float awakeTimer;

	private OwlStateMachine() {
	}

	public static synchronized OwlStateMachine getInstance() {
		if (instance == null) instance = new OwlStateMachine();
		return instance;
	}

	private void enter(int newState) {
		state = newState;
		moodTimer = 0;
	}

	/**
	 * sleep_mode 1 sleeps at night (21 to 7 o'clock), 2 by day, 0 never.
	 */
	private boolean isSleepingHour() {
		boolean night = LiveWallpaper.currentHour >= 21 || LiveWallpaper.currentHour < 7;
		GameState game = GameState.getInstance();
		return game.sleepingMode == 1 && night || game.sleepingMode == 2 && !night;
	}

	/**
	 * A new touch on the owl wakes it, pets it (one point of happiness) or, while it is already
	 * happy, makes it angry.
	 */
	private void touchOwl() {
		if (state == 1) {
			enter(2);
			SoundManager.getInstance().play(1);
			awakeTimer = AWAKE_TIME;
		} else if (state == 0 || state == 4) {
			enter(3);
			SoundManager.getInstance().play(4);
			GameWorld.getInstance().lifeBar.a(GameState.getInstance().happiness + 1);
		} else if (state == 3) {
			enter(5);
			SoundManager.getInstance().play(3);
		}
	}

	public void refresh() {
		GameState game = GameState.getInstance();

		// settingsPressed is set by the frame before, so Settings opens in one frame per release.
		openSettings = settingsPressed;
		moveTouched = game.touch
				&& (LiveWallpaper.touchAction.equals("down") || LiveWallpaper.touchAction.equals("move"));

		if (game.touch && LiveWallpaper.swipeDirection.equals("down")
				&& GameWorld.getInstance().hero.isTouchingTarget()) {
			touchOwl();
		}

		if (shakePending && state == 0) enter(6);
		shakePending = false;

		if (huntPressed && state == 0) {
			enter(10);
			SoundManager.getInstance().play(0);
		}

		if (state == 2 || state == 3 || state == 5 || state == 6) {
			moodTimer += LiveWallpaper.scrollSpeed;
			if (moodTimer > MOOD_TIME) state = 0;
		}

		if (awakeTimer > 0) awakeTimer -= LiveWallpaper.scrollSpeed;
		if (state == 0 && awakeTimer <= 0 && isSleepingHour()) state = 1;

		if (state == 0 && game.petMii && game.happiness == 0) state = 4;
	}
}
