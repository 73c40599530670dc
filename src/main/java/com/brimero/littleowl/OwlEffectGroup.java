package com.brimero.littleowl;

/**
 * The owl's accessories, attached to the hero's body entity so that they move with the owl. In
 * order: scarf, winter hat, glasses, green hat, green scarf and scarf badge.
 */
public class OwlEffectGroup {

	private static final int GLASSES = 2;
	private static final int[] TEXTURES = { 11, 18, 19, 23, 24, 25 };
	private static final float[] REST_X = { 300, 300, 304, 300, 300, 330 };
	private static final float[] REST_Y = { 318, 214, 262, 214, 318, 318 };

	private GameState resources = GameState.getInstance();
	private OwlStateMachine settings = OwlStateMachine.getInstance();
	org.andengine.c.d.a_2[] sprites = new org.andengine.c.d.a_2[TEXTURES.length];

	public void initSprites(org.andengine.opengl.d.e mVBO) {
		for (int i = 0; i < sprites.length; i++) {
			sprites[i] = new org.andengine.c.d.a_2(REST_X[i], REST_Y[i], (org.andengine.opengl.c.c.b) resources.textures.get(TEXTURES[i]), mVBO);
			GameWorld.getInstance().hero.bodyEntity.c(sprites[i]);
		}
	}

	public void applyVisibility() {
		boolean[] shown = { resources.scarf, resources.winterHat, resources.glasses,
				resources.greenHat, resources.greenScarf, resources.scarfBadge };

		for (int i = 0; i < sprites.length; i++)
			sprites[i].a(shown[i]);
	}

	public void placeSprites() {
		if (sprites[0] == null) return;

		for (int i = 0; i < sprites.length; i++)
			sprites[i].a_(REST_X[i], REST_Y[i]);
	}

	// The glasses are hidden while the owl's eyes are shut.
	public void updateState() {
		sprites[GLASSES].a(resources.glasses && settings.state != 1 && settings.state != 3);
	}
}
