package com.brimero.littleowl;

/**
 * The pet-me happiness meter: one heart on the HUD layer per point of GameState.happiness (0 to 5).
 * The hearts are drawn only once initSprites has made them.
 */
public class LifeBar {

	private static final int MAX_HAPPINESS = 5;

	private GameState resources = GameState.getInstance();
	org.andengine.c.d.a_2[] hearts = new org.andengine.c.d.a_2[MAX_HAPPINESS];

	// Sets the happiness, kept within 0 to 5.
	public void a(int happiness) {
		resources.happiness = Math.max(0, Math.min(happiness, MAX_HAPPINESS));
		placeBar();
	}

	// Lowers the happiness by that many points, not below 0.
	public void b(int points) {
		a(resources.happiness - points);
	}

	public void initSprites(org.andengine.opengl.d.e mVBO) {
		for (int i = 0; i < MAX_HAPPINESS; i++) {
			hearts[i] = new org.andengine.c.d.a_2(0, 0, (org.andengine.opengl.c.c.b) resources.textures.get(26), mVBO);
			resources.hudLayer.c(hearts[i]);
		}
	}

	// Shows one heart per point of happiness, and none with pet-me off.
	public void placeBar() {
		if (hearts[0] == null) return;

		for (int i = 0; i < MAX_HAPPINESS; i++)
			hearts[i].a(resources.petMii && i < resources.happiness);
	}

	// Anchors the hearts to the bottom left corner of the visible screen.
	public void placePanel() {
		if (hearts[0] == null) return;

		for (int i = 0; i < MAX_HAPPINESS; i++)
			hearts[i].a_(10 - resources.cullMarginX + i * (hearts[i].t() + 4),
					resources.screenHeight + resources.cullMarginY - hearts[i].u() - 10);
	}
}
