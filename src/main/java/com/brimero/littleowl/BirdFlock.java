package com.brimero.littleowl;

import java.util.Random;

public class BirdFlock {

private GameState resources;
private OwlStateMachine settings;

private org.andengine.c.d.a_2[]  birds;
private float[]  baseX, baseY;
private float yOffset;
private int current;
private Random gen;
private boolean started;
/**
 * Static and read by isFinished. start resets it to 0.
 */
static float travel ;
private long startTime;

public BirdFlock() {
	resources = GameState.getInstance();
	settings = OwlStateMachine.getInstance();
	gen =new Random();

	birds = new org.andengine.c.d.a_2[4];
	baseX = new float[4];
	baseY = new float[4];
}

private void scaleSprite(org.andengine.c.d.a_2 sprite, float sc) {
	sprite.e(sprite.t() * sc);
	sprite.f(sprite.u() * sc);
}

// Start random bird animation
public void start() {
	for (int i = 0; i < 4; i++) {
		birds[i].a(false);
	}
	
	// The chosen index selects the flight pattern used in animate.
	current = gen.nextInt(4);
	travel = 0;
	yOffset = 0;
	started = false;

	birds[current].a_(baseX[current], baseY[current]);
	birds[current].b(yOffset);
	
	birds[current].a(true);
	// Re-attach the bird to the hero's middle entity
	birds[current].g().d(birds[current]);
	GameWorld.getInstance().hero.pointsEntity.c(birds[current]);
}

// Create all bird sprite instances
public void createSprites(org.andengine.opengl.d.e mVBO) {

	birds[0] = new org.andengine.c.d.a_2(308, 324, (org.andengine.opengl.c.c.b)   resources.textures.get(38),mVBO);
	birds[1] = new org.andengine.c.d.a_2(302, 330, (org.andengine.opengl.c.c.b)   resources.textures.get(39),mVBO);
	birds[2] = new org.andengine.c.d.a_2(302, 330, (org.andengine.opengl.c.c.b)   resources.textures.get(44),mVBO);
	birds[3] = new org.andengine.c.d.a_2(314, 330, (org.andengine.opengl.c.c.b)   resources.sprites.get(0),mVBO);

	// Scale and add all birds to hero entity
	for (int i = 0; i < 4; i++) {
		birds[i].a(false);
		scaleSprite(birds[i] , 2f);
		GameWorld.getInstance().hero.pointsEntity.c(birds[i]);
		// Rest positions are recorded once here, and start restores them before each flight.
		baseX[i] = birds[i].i();
		baseY[i] = birds[i].j();
	}
}

// Animate bird's flight movement
// Starts 1 second after the first call following start()
public void animate() {
	// The one-second delay counts from the first animate after start, not from start itself.
	if (!started) {
		startTime = System.currentTimeMillis();
		started = true;
	}
	
	// Wait 1 second before flying
	if (System.currentTimeMillis() - startTime > 1000) {
		// travel is 0 only before the first step, so the sound and layer change happen once per
		// flight, unless scrollSpeed is 0.
		if (travel == 0) { 
			// Play sound on flight start
			SoundManager.getInstance().play(2);
			// Move selected bird to the near layer
			birds[current].g().d(birds[current]);
			resources.nearLayer.c(birds[current]);
		}
		
		// This bird moves vertically only
		if (current == 0) {
			// At 400 per unit of scrollSpeed, the 600 threshold in isFinished is reached after 1.5
			// units. The 700 bird needs about 0.86.
			travel += 400 * LiveWallpaper.scrollSpeed;
			birds[current].a_(baseX[current], travel + baseY[current]);
		}
		
		// These birds also rotate while moving
		if (current == 1 || current == 2) {
			travel += 400 * LiveWallpaper.scrollSpeed;
			yOffset += 100 * LiveWallpaper.scrollSpeed;
			birds[current].a_(baseX[current], travel + baseY[current]);
			birds[current].b(yOffset);
		}
		
		// This bird moves faster
		if (current == 3) {
			travel += 700 * LiveWallpaper.scrollSpeed;
			birds[current].a_(baseX[current], travel + baseY[current]);
		}
	}
}

// Check whether the bird has travelled far enough
public boolean isFinished() {
	boolean result = false;
	// Bird finished when it has traveled 600 pixels
	if (travel > 600) {
		for (int i = 0; i < 4; i++)
			birds[i].a(false);
		result = true;
	}
	return result;
}

}
