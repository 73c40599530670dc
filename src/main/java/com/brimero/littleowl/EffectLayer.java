/*
 * Makes two cloud sprites from textures 32 and 33 at fixed positions, doubles their size through
 * EffectFactory and adds them to the shared background layer. updateVisibility then shows or hides
 * both together by GameState.clouds, so createSprites must run first to fill the array.
 */
package com.brimero.littleowl;

/**
 * Clouds over the scene, shown only with the clouds option (GameState.clouds).
 */
public class EffectLayer {

	private GameState resources = GameState.getInstance();
	org.andengine.c.d.a_2[] clouds = new org.andengine.c.d.a_2[2];

	public void createSprites(org.andengine.opengl.d.e mVBO) {
		clouds[0] = new org.andengine.c.d.a_2(180, 40, (org.andengine.opengl.c.c.b) resources.textures.get(32), mVBO);
		clouds[1] = new org.andengine.c.d.a_2(430, 110, (org.andengine.opengl.c.c.b) resources.textures.get(33), mVBO);

		for (int i = 0; i < clouds.length; i++) {
			EffectFactory.getInstance().scaleSprite(clouds[i], 2f);
			resources.backgroundLayer.c(clouds[i]);
		}
	}

	public void updateVisibility() {
		for (int i = 0; i < clouds.length; i++)
			clouds[i].a(resources.clouds);
	}
}
