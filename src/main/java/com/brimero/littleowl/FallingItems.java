package com.brimero.littleowl;

/**
 * A few feathers that fall from the owl's perch when a hunt starts. Each is hidden once it has
 * left the screen.
 */
public class FallingItems {

	private static final int COUNT = 3;

	private GameState resources = GameState.getInstance();
	private OwlStateMachine settings = OwlStateMachine.getInstance();
	org.andengine.c.d.a_2[] feathers = new org.andengine.c.d.a_2[COUNT];
	private boolean falling;

	public void initItems(org.andengine.opengl.d.e mVBO) {
		for (int i = 0; i < COUNT; i++) {
			feathers[i] = new org.andengine.c.d.a_2(0, 0, (org.andengine.opengl.c.c.b) resources.textures.get(34), mVBO);
			feathers[i].a(false);
			resources.frontLayer.c(feathers[i]);
		}
	}

	public void updateItems() {
		// Once per hunt, on its first frame
		if (settings.state == 10 && !falling) {
			for (int i = 0; i < COUNT; i++) {
				feathers[i].a_(330 + 40 * i, 350);
				feathers[i].a(true);
			}
		}
		falling = settings.state == 10;

		for (int i = 0; i < COUNT; i++) {
			feathers[i].a_(feathers[i].i(), feathers[i].j() + (60 + 30 * i) * LiveWallpaper.scrollSpeed);

			if (feathers[i].j() > resources.screenHeight + resources.cullMarginY)
				feathers[i].a(false);
		}
	}
}
