/*
 * Animates five drops in the front layer. createDrops makes them at y -50 with texture 21. update
 * moves each drop whose y is above minus its height minus 15 by lowering y, growing its scale and
 * fading it, and while OwlStateMachine state is 1 it respawns drops that are past that limit.
 */
package com.brimero.littleowl;

import java.util.Random;

public class Rain {

	public static Drop[] drops = new Drop[5];
	private GameState state = GameState.getInstance();
	private OwlStateMachine scene = OwlStateMachine.getInstance();
	private Random random = new Random();
	   
	private void respawnDrop(Drop drop) {
		
		boolean clearSpace = true;
		
		// A new drop starts only when no drop has y above 100 minus its height minus 15, which
		// keeps drops spaced. It starts at x 368 to 397, y 100, scale 1 and alpha 0.35.
		for(int i = 0; i < 5; i++) {
			if (drops[i].y > 100 - drops[i].sprite.u() - 15) {
				clearSpace = false;
			}
		}
		
		if(clearSpace == true) {
			drop.x = 368 + random.nextInt(30);
			drop.y = 100;		
	        drop.scale = 1;
	        drop.alpha = 0.35f;
		}
    }
    
	public void update() {
		
		for(int i = 0; i < 5; i++) {
			if (drops[i].y < -drops[i].sprite.u() - 15 && scene.state == 1) {
				respawnDrop(drops[i]);
			}
			
			if (drops[i].y > -drops[i].sprite.u() - 15) {
			    drops[i].y -= 20 * (LiveWallpaper.scrollSpeed);
			    drops[i].scale += 0.15 * LiveWallpaper.scrollSpeed;			    
			    drops[i].alpha -= 0.02 * LiveWallpaper.scrollSpeed;
			    
			    // The alpha is floored at 0.01, so it never goes negative.
			    if (drops[i].alpha < 0) {
			    	drops[i].alpha = 0.01f;
			    }
			    
			    drops[i].sprite.c(drops[i].scale);
			    drops[i].sprite.a_(drops[i].alpha);
			    drops[i].sprite.a_(drops[i].x, drops[i].y);			    
			}	
		}
	}
	
	public void createDrops(org.andengine.opengl.d.e vertexBufferObjectManager) {
		
		for(int i = 0; i < 5; i++) {
			
			drops[i] = new Drop(this);
			drops[i].sprite = new org.andengine.c.d.a_2(0f, -50, (org.andengine.opengl.c.c.b) state.textures.get(21), vertexBufferObjectManager);
			state.frontLayer.c(drops[i].sprite);
			drops[i].sprite.a(770, 1);
			drops[i].sprite.a_(.3f); 
		}
	}
	
}
