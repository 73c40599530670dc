/*
 * Animates five falling leaves that are shown only when the Lucky Green Pack is owned and theme is
 * 5. createLeaves must run first, after GameState textures and frontLayer are set. It fills the
 * static array with randomized leaves and adds their sprites to the front layer. Each update runs
 * the wind cycle, which raises or lowers the shared speedMultiplier, then moves and spins every
 * leaf and sends leaves that leave the screen back past the left side. updateVisibility shows or
 * hides all five sprites under the same condition.
 */
package com.brimero.littleowl;

import java.util.Random;

public class Leaves {

	/**
	 * Static, so a second Leaves instance would overwrite the same array; its size 5 matches the
	 * hard-coded loop bounds.
	 */
	public static Leaf[] leaves = new Leaf[5];
	
	Random random = new Random();
	private GameState state = GameState.getInstance();
	
	float elapsed = 0;
	private float nextGust = 3f;
	private float gustStrength = 0.001f;
	
	private float spawnOffset;

	/**
	 * Uniform float in [min, max): for min 100 and max 300, nextFloat 0.25 gives 150.
	 */
	private float randomRange(float min, float max) {
        return ((max - min) * random.nextFloat()) + min;
    }

	private Leaf respawnLeaf(Leaf leaf) {
		
        // A leaf is recycled once it passes the right edge less cullMarginX, or the bottom plus
        // cullMarginY. It restarts 100 to 300 px left of -cullMarginX at a random height, with new
        // fall and rotation speeds, while scale, angle and sway are kept. Otherwise it is returned
        // unchanged.
        if (leaf.x > GameState.getInstance().screenWidth - GameState.getInstance().cullMarginX || leaf.y > GameState.getInstance().screenHeight + GameState.getInstance().cullMarginY) {
            leaf.x = -GameState.getInstance().cullMarginX - randomRange(100f, 300f);
            leaf.y = randomRange(-200f, 300f) + GameState.getInstance().cullMarginY;
            leaf.fallSpeed = randomRange(0.5f, 1.0f);
            leaf.rotationSpeed = randomRange(20f, 50f);
           
        }
        
        return leaf;
    }
	    
    private void scaleSprite(org.andengine.c.d.a_2 ourSprite, float scale) {
		
    	float newWidth = (ourSprite.t() * scale);
		float newHeight = (ourSprite.u() * scale);
		
		ourSprite.e(newWidth);
		ourSprite.f(newHeight);		
    }
    
    private void updateWind() {
    	
    	// elapsed accumulates scrollSpeed. For the 3 units after nextGust the strength is 0.5.
    	// Once that window is passed, elapsed resets, the next gust is placed 20 to 30 units away
    	// and the strength turns to -0.2, so the multiplier sinks between gusts.
    	elapsed += LiveWallpaper.scrollSpeed;
    	
    	if(elapsed > nextGust && elapsed < nextGust + 3f) { 
    		gustStrength = 0.5f;	
    	}
    	if(elapsed > nextGust + 3f) {
    		elapsed = 0;
    		nextGust = randomRange(20f, 30f); 
    		gustStrength = -0.2f;
    	}

    	// With scrollSpeed 0.1 during a gust, the multiplier rises 0.05 per frame and goes from
    	// 0.5 to the 2.0 cap in 30 frames.
    	GameState.getInstance().speedMultiplier += gustStrength * LiveWallpaper.scrollSpeed;
    	GameState.getInstance().speedMultiplier = Math.max(Math.min(GameState.getInstance().speedMultiplier, 2.0f), 0.5f);
    }
    
    public void updateVisibility() {
    	
    	// Leaves are visible only when both the pack is owned and theme is 5; in every other case
    	// all five are hidden.
    	if(GameState.getInstance().luckyGreenPackOwned && state.theme == 5) {
       		for (int i = 0; i < 5; i++) {
    			leaves[i].sprite.a(true);
    		}
    	 	return;
    	}
    	
       	for (int i = 0; i < 5; i++) {
			leaves[i].sprite.a(false);
		}
    }
    
	public void createLeaves(org.andengine.opengl.d.e vertexBufferObjectManager, int spriteIndex, float fallSpeed) {
		
		spawnOffset = (float) (LiveWallpaper.screenWidth * 0.25);
				
		for (int i = 0; i < 5; i++) {
		
			leaves[i] = new Leaf(this);
			leaves[i].x = random.nextInt(GameState.getInstance().screenWidth) ;
			leaves[i].y = random.nextInt(GameState.getInstance().screenHeight);
			leaves[i].scale = randomRange(0.8f, 1.2f);
			// Gives the caller's speed plus 0.0 to 0.9 in steps of 0.1.
			leaves[i].fallSpeed = fallSpeed + (random.nextInt(10) * 0.1f);
			leaves[i].rotationSpeed = randomRange(20f, 50f);
			leaves[i].angle = random.nextInt(360);
			// nextInt(2)+1 yields 1 or 2, and 2 is remapped to -1, so every leaf spins at +1 or
			// -1.
			leaves[i].spinDirection = random.nextInt(2) + 1;
			
			if(leaves[i].spinDirection == 2) {
				leaves[i].spinDirection = -1;
			}

			leaves[i].swayAmount = randomRange(0.7f, 0.9f);
			// The sprite uses the texture at spriteIndex in GameState.textures, cast to the
			// sprite's texture type.
			leaves[i].sprite = new org.andengine.c.d.a_2(leaves[i].x, leaves[i].y, (org.andengine.opengl.c.c.b) GameState.getInstance().textures.get(spriteIndex), vertexBufferObjectManager);	
			leaves[i].baseWidth = leaves[i].sprite.t();
			leaves[i].baseHeight = leaves[i].sprite.u();
			scaleSprite(leaves[i].sprite, leaves[i].scale);
			
			GameState.getInstance().frontLayer.c(leaves[i].sprite);
			
		}
	}

    public void update() {
    	
    	if(GameState.getInstance().luckyGreenPackOwned && state.theme == 5) {
    		
    	 	updateWind();
    		
    		for (int i = 0; i < 5; i++) {
            	// fallSpeed and wind act on x only. With scrollSpeed 0.016, scale 1, fallSpeed 1
            	// and multiplier 0.5, x grows by 1.6 per frame, while y always grows by 100 times
            	// scale times scrollSpeed.
            	leaves[i].x += LiveWallpaper.scrollSpeed * leaves[i].scale * leaves[i].fallSpeed * 100 * (GameState.getInstance().speedMultiplier * 2);
            	leaves[i].y += LiveWallpaper.scrollSpeed * leaves[i].scale * 100;
            	leaves[i].angle += (leaves[i].spinDirection * leaves[i].rotationSpeed) * LiveWallpaper.scrollSpeed;
            	
            	leaves[i].sprite.a_(leaves[i].x, leaves[i].y);
            	leaves[i].sprite.b(leaves[i].angle);
            	
                // The check runs after the sprite is positioned, so a recycled leaf shows at its
                // new spot from the next frame.
                respawnLeaf(leaves[i]);

           }
    	}  
   	
    }
}
