package com.brimero.littleowl;

// Horizontally scrolling background sprites
public class Scroller {

public org.andengine.c.d.a_2[ ] sprites;
private float []xPositions;
private float []yPositions;
/**
 * The wrap-around below pairs index 0 with 1, so it only works for exactly two sprites.
 */
private final int count = 2;

private OwlStateMachine settings;
private GameState resources;

public Scroller() {
	resources = GameState.getInstance();
	settings = OwlStateMachine.getInstance();
	sprites = new org.andengine.c.d.a_2[2];
	xPositions = new float[2];
	yPositions = new float[2];
}

// Show/hide sprites based on world state
public void updateVisibility() {
	if (resources.theme == 3) {
		// Show the sprites in game mode 3
		for (int i =0; i < count; i++)
			sprites[i].a(true);
		
	} else {
		// Hide them otherwise
		for (int i =0; i < count; i++)
			sprites[i].a(false);
		
	}
}

public void createSprites(org.andengine.opengl.d.e mVBO) {

	sprites[0] = new org.andengine.c.d.a_2(0, 84, (org.andengine.opengl.c.c.b)   resources.textures.get(46),mVBO);
	sprites[1] = new org.andengine.c.d.a_2(808, 69, (org.andengine.opengl.c.c.b)   resources.textures.get(47),mVBO);

	for (int i =0; i < count; i++) {
		xPositions[i] = sprites[i].i();
		yPositions[i] = sprites[i].j();
		// Positions are read before scaling.
		EffectFactory.getInstance().scaleSprite(sprites[i], 4f);
		resources.backgroundLayer.c(sprites[i]);
	}
}

// Scroll the sprites while in game mode 3
public void scroll() {
	if (resources.theme == 3) {
		for (int i =0; i < count; i++) {
			// Move layer left at 20 pixels per second
			xPositions[i] -= 20* LiveWallpaper.scrollSpeed ;
			sprites[i].a_(xPositions[i] , yPositions[i]);
			// Place behind the other sprite when scrolled off the left edge
			if (xPositions[i] + sprites[i].t() < 0) {
				// With two sprites, the other one is i-1 wrapped around: 0 pairs with 1, and 1
				// pairs with 0.
				int prev = i-1;
				if (prev < 0) {
					prev = 1;
				}
				// Places it after the other sprite plus a quarter of portraitWidth. With the other
				// at 100, t() of 800 and a width of 480, this gives 1020.
				xPositions[i] = (float) (sprites[prev].t() + xPositions[prev] + LiveWallpaper.portraitWidth* 0.25);
			}
		}
	}
}

}
