package com.brimero.littleowl;

public class Hero {
	private GameState resources;
	private OwlStateMachine settings;

	// Container entities for the sprites
	public org.andengine.c.a_2 bodyEntity, pointsEntity, effectsEntity;
	// Child sprites
	private  org.andengine.c.d.a_2 hitSprite, rightSprite, leftSprite, downSprite, upSprite,hintSprite, sparkSprite;

	/**
	 * Static, so every Hero shares these values. offsetY is set back to zero in createSprites.
	 */
	static float velocity, offsetY, wobble;
	private Oscillator oscillator;
	private boolean[] flags;
	private float baseX, baseY, shakeX;
	private float scale;
	private long startMillis ;
	private int lastIndex;
	private boolean launching, growing;

public Hero() {
	resources = GameState.getInstance();
	settings = OwlStateMachine.getInstance();
	flags = new boolean[3];
	scale = 1;
}

public void pause() {
}

/**
 * Uses the same touch point as Button2, but the margins and the current shakeX and offsetY shift
 * the sprite box instead. Edges are exclusive, and a null sprite never hits.
 */
public boolean hitTest(org.andengine.c.d.a_2 sprite) {
	boolean result = false;
	if (sprite != null) {
		float sx = LiveWallpaper.touchX *resources.scaleX;
		float sy = LiveWallpaper.touchY *resources.scaleY;
		
		float x0 = sprite.i() + shakeX + resources.cullMarginX;
		float y0 = sprite.j() + offsetY - resources.cullMarginY;
		
		if (sx > x0 && sx < x0 + sprite.t()
			&& sy > y0 && sy < y0 + sprite.u()) {
			result = true;
		}
	}
	return result;
}

public void createSprites(org.andengine.opengl.d.e mVBO) {
	bodyEntity = new org.andengine.c.a_2(0, 0);
	bodyEntity.c(393, 550);
	resources.farLayer.c(bodyEntity);
	
	pointsEntity = new org.andengine.c.a_2(0, 0);
	pointsEntity.c(393, 550);
	resources.midLayer.c(pointsEntity);
	
	effectsEntity = new org.andengine.c.a_2(0, 0);
	effectsEntity.c(393, 550);
	resources.nearLayer.c(effectsEntity);
	
	// Shown during the first launch phase
	hintSprite = new org.andengine.c.d.a_2(311, 541, (org.andengine.opengl.c.c.b) resources.textures.get(17), mVBO);
	hintSprite.a(false);
	bodyEntity.c(hintSprite);

	// Touch target
	hitSprite = EffectFactory.getInstance().createEffect(209, 145, (org.andengine.opengl.c.c.c)   resources.textures.get(5), mVBO);
	pointsEntity.c(hitSprite);
	// Shown in state 1
	rightSprite = EffectFactory.getInstance().createEffect(218, 206, (org.andengine.opengl.c.c.c)   resources.textures.get(15), mVBO);
	rightSprite.a(false);
	pointsEntity.c(rightSprite);
	// Shown in state 5
	leftSprite = EffectFactory.getInstance().createEffect(282, 228, (org.andengine.opengl.c.c.c)   resources.textures.get(14), mVBO);
	leftSprite.a(false);
	pointsEntity.c(leftSprite);

	sparkSprite = EffectFactory.getInstance().createEffect(371, 287, (org.andengine.opengl.c.c.c)   resources.textures.get(35), mVBO);
	effectsEntity.c(sparkSprite);
	// Shown in state 2
	upSprite = EffectFactory.getInstance().createEffect(294, 255, (org.andengine.opengl.c.c.c)   resources.textures.get(16), mVBO);
	upSprite.a(false);
	pointsEntity.c(upSprite);
	// Shown in state 4
	downSprite = EffectFactory.getInstance().createEffect(290, 236, (org.andengine.opengl.c.c.c)   resources.textures.get(36), mVBO);
	downSprite .a(false);
	pointsEntity.c(downSprite);

	offsetY= 0;
	launching = false;
	
	// Created last. update needs every sprite and this oscillator, so it must not run before
	// createSprites.
	oscillator = new Oscillator(this);
}

public boolean isTouchingTarget() {
	return hitTest(hitSprite);
}

private void updateSprites() {
	// Hide all directional indicators
	rightSprite.a(false);
	upSprite.a(false);
	downSprite.a(false);
	leftSprite.a(false);
	// Show appropriate indicator based on state
	if (settings.state ==1) rightSprite.a(true);
	if (settings.state ==2) upSprite.a(true);
	if (settings.state ==4) downSprite.a(true);
	if (settings.state ==5) leftSprite.a(true);
}

/**
 * Scale only grows here, and stops just past 1.03; resetPose brings it back. Per unit of scale, x
 * shifts by 240 and y by 600 (12/0.05 and 30/0.05).
 */
private void applyPulse() {	
	// Grow once while in state 5
	if (settings.state ==5) {
		if (scale < 1.03) {
			scale += 0.05f * LiveWallpaper.scrollSpeed;
			shakeX -= 12 * LiveWallpaper.scrollSpeed;
			offsetY -= 30 * LiveWallpaper.scrollSpeed;
		}
	}
}

private void applyBob() {
	// Pulsing scale effect in state 3
	if (settings.state ==3) {
		// Hysteresis between 1.00 and 1.02, so each direction overshoots by one step before it
		// flips. Exactly one of the two blocks below runs per frame.
		if (scale > 1.02) growing = false;
		if (scale < 1.00) growing = true;
		
		if (growing) {
			scale += 0.025f * LiveWallpaper.scrollSpeed;
			shakeX -= 8 * LiveWallpaper.scrollSpeed;
			offsetY -= 15 * LiveWallpaper.scrollSpeed;
		}
		
		if (!growing) {
			scale -= 0.025f * LiveWallpaper.scrollSpeed;
			shakeX += 8 * LiveWallpaper.scrollSpeed;
			offsetY += 15 * LiveWallpaper.scrollSpeed;
		}
	}
}

private void applyRandomOffset() {
	if (settings.state ==6) {
		// oscillate keeps value near 0 to 10, so subtracting 5 centres wobble on zero.
		wobble = oscillator.oscillate(10, 3) - 5;
	}
}

/**
 * Runs after updateLaunch, so the frame that ends the launch by setting state 0 also clears its
 * offsets.
 */
private void resetPose() {
	// Reset transformations in states 0 and 4
	if (settings.state ==0 || settings.state ==4) {
		scale = 1;
		shakeX = 0;
		offsetY = 0;
		wobble = 0;
	}
}

// Animate launch sequence in phases:
//   Phase 1: Launch upward
//   Phase 2: Fall back with increasing speed
//   Phase 3: Return to rest and wait for the bird flock to finish
private void updateLaunch() {
	// Latches on the first frame in state 10. After that the sequence keeps running whatever the
	// state is, until the birds finish.
	if (settings.state ==10) {
		if (!launching) {
			// Initialize launch animation timer
			launching = true;
			startMillis = System.currentTimeMillis();
			lastIndex = -1;
			velocity = 400;
			flags[0] = false;
			flags[1] = false;
			flags[2] = false;
			// Move footer sprite to the far layer
			GameWorld.getInstance().footerSprite.g().d(GameWorld.getInstance().footerSprite);
			resources.farLayer.c(GameWorld.getInstance().footerSprite);
		}
	}
	
	if (launching) {
		// Phase 1: Initial launch rise (first 800ms)
		if (System.currentTimeMillis() - startMillis <  800 && velocity > 0) {
			// Velocity starts at 400 and loses 600 per unit of scrollSpeed. At scrollSpeed 0.02
			// that is 12 per frame, so the rise stops after about 34 frames.
			offsetY -= LiveWallpaper.scrollSpeed*velocity;
			velocity -= 600* LiveWallpaper.scrollSpeed;
			GameWorld.getInstance().swingBalance.nudgeBalance();
			hintSprite.a(true);
		}

		// Phase 2: Descent after launch phase completes
		if (System.currentTimeMillis() - startMillis > 800
			&& System.currentTimeMillis() - startMillis < 2800 ) {
			// The +70 is added per frame and is not scaled by scrollSpeed, so the fall speeds up
			// faster at higher frame rates. Exactly 800 or 2800 ms matches no phase.
			offsetY += LiveWallpaper.scrollSpeed*velocity;
			velocity += 200* LiveWallpaper.scrollSpeed + 70;
		}
		
		// Reset position and show birds
		if (System.currentTimeMillis() - startMillis > 2800
				&& System.currentTimeMillis() - startMillis < 3100 ) {
				// Runs on every frame of this 300 ms window. The footer is detached before each
				// re-attach.
				offsetY = -800;
				GameWorld.getInstance().birds.start();
				// Move footer sprite back to the near layer
				GameWorld.getInstance().footerSprite.g().d(GameWorld.getInstance().footerSprite);
				resources.nearLayer.c(GameWorld.getInstance().footerSprite);
			}

		// Move back towards the rest position
		if (System.currentTimeMillis() - startMillis > 3100 ) {
			// Steps down at a fixed 300 while offsetY stays below zero. offsetY is never clamped;
			// a step that would cross zero is skipped instead.
			if (offsetY + LiveWallpaper.scrollSpeed*velocity < 0) {
				offsetY += LiveWallpaper.scrollSpeed*velocity;
				velocity = 300;
				
				GameWorld.getInstance().swingBalance.swing(30, 500);
				SoundManager.getInstance().play(5);
			}
			
			if (offsetY + LiveWallpaper.scrollSpeed*velocity  > 0 ) {
				GameWorld.getInstance().birds.animate();
				GameWorld.getInstance().swingBalance.decreaseBalance();
				hintSprite.a(false);
				SoundManager.getInstance().stop(5);
			}
			
			// Phase 3: Complete launch and return to idle
			if (GameWorld.getInstance().birds.isFinished()) {
				// isFinished needs BirdFlock.travel above 600, so this waits for the bird flight
				// to end.
				settings.state =0;
				launching = false;
			}
		}
	}
}

public void update() {
	updateSprites();
	// Apply state-specific visual effects
	applyPulse();
	applyBob();
	applyRandomOffset();

	updateLaunch();	
	// Runs last before the transforms, so states 0 and 4 override any offsets set above.
	resetPose();

	// Apply transformations to all sprite layers
	bodyEntity.c(scale);
	bodyEntity.a_(shakeX + baseX, offsetY + baseY);
	bodyEntity.b(wobble);
	
	pointsEntity.c(scale);
	pointsEntity.b(bodyEntity);
	pointsEntity.b(wobble);
	
	effectsEntity.c(scale);
	effectsEntity.b(bodyEntity);
	effectsEntity.b(wobble);
}

}
