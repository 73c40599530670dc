/*
 * Builds four cloud sprites at one shared position plus a center sprite, scales each by two and
 * puts the clouds on the background layer. createSprites must run before the public fields are
 * read, since until then they hold nulls.
 */
package com.brimero.littleowl;

// Cloud sprites, scaled up and added to the background layer
public class CloudLayer {

	// Center decoration sprite
	public org.andengine.c.d.a_2 centerSprite;
	
	/**
	 * Slot 3 reuses the texture of slot 0.
	 */
	public org.andengine.c.d.a_2 [] cloudSprites = new org.andengine.c.d.a_2[4];
	
	private OwlStateMachine settings;
	private GameState resources;

public CloudLayer() {
	resources = GameState.getInstance();
	settings = OwlStateMachine.getInstance();
}

private void scaleSprite(org.andengine.c.d.a_2 sprite, float sc) {
	sprite.e(sprite.t() * sc);
	sprite.f(sprite.u() * sc);
}

/**
 * Empty; GameWorld.resetStates calls it.
 */
public void onResume() {
	
}

public void createSprites(org.andengine.opengl.d.e mVBO) {

	cloudSprites[0] = new org.andengine.c.d.a_2(47, 485, (org.andengine.opengl.c.c.b)   resources.textures.get(6),mVBO);
	cloudSprites[1] = new org.andengine.c.d.a_2(47, 485, (org.andengine.opengl.c.c.b)   resources.textures.get(7),mVBO);
	cloudSprites[2] = new org.andengine.c.d.a_2(47, 485, (org.andengine.opengl.c.c.b)   resources.textures.get(8),mVBO);
	cloudSprites[3] = new org.andengine.c.d.a_2(47, 485, (org.andengine.opengl.c.c.b)   resources.textures.get(6),mVBO);

	// Scale and add to background layer
	for (int i =0; i<4; i++) {
		scaleSprite(cloudSprites[i], 2f);
		resources.backgroundLayer.c(cloudSprites[i]);
	}
	
	// Center decorative element
	centerSprite = new org.andengine.c.d.a_2(315, 147, (org.andengine.opengl.c.c.b)   resources.textures.get(37) ,mVBO);
	scaleSprite(centerSprite, 2f);
	// The center sprite goes under cloudSprites[0] rather than under backgroundLayer like the
	// clouds.
	cloudSprites[0].c(centerSprite);
}

}
