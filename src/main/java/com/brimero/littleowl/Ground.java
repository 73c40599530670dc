package com.brimero.littleowl;

/**
 * A ground piece for each theme that has one (GameState.theme 0 to 4), kept at the bottom edge
 * of the visible screen.
 */
public class Ground {

	private static final int[] TEXTURES = { 29, 30, 31, 40, 43 };

	private GameState resources = GameState.getInstance();
	org.andengine.c.d.a_2[] pieces = new org.andengine.c.d.a_2[TEXTURES.length];

	public void createSprites(org.andengine.opengl.d.e mVBO) {
		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = new org.andengine.c.d.a_2(0, 0, (org.andengine.opengl.c.c.b) resources.textures.get(TEXTURES[i]), mVBO);
			pieces[i].e(800);
			resources.backgroundLayer.c(pieces[i]);
		}
	}

	public void updateVisibility() {
		for (int i = 0; i < pieces.length; i++)
			pieces[i].a(i == resources.theme);
	}

	public void update() {
		for (int i = 0; i < pieces.length; i++)
			pieces[i].a_(0, resources.screenHeight + resources.cullMarginY - pieces[i].u());
	}
}
