package com.brimero.littleowl;

import android.util.Log;

/**
 * Singleton for the log and for the sprites that several classes make and scale alike.
 */
public class EffectFactory {

	private static EffectFactory instance;

	private EffectFactory() {
	}

	public static synchronized EffectFactory getInstance() {
		if (instance == null) instance = new EffectFactory();
		return instance;
	}

	public void logEvent(String message) {
		Log.d("LiveWallpaper", String.valueOf(message));
	}

	public org.andengine.c.d.a_2 createEffect(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		return new org.andengine.c.d.a_2(x, y, region, vbo);
	}

	/**
	 * Multiplies the current width and height, as the private scaleSprite helpers do.
	 */
	public void scaleSprite(org.andengine.c.d.a_2 sprite, float factor) {
		sprite.e(sprite.t() * factor);
		sprite.f(sprite.u() * factor);
	}
}
