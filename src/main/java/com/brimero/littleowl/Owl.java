/*
 * Drives the owl character. createSprites builds two alternative body and foot sprite sets, plus
 * head and flap sprites, on the hero entity. update runs with the touch point, chooses a target
 * for the foot pair and places the visible set there. Targeting goes in priority order: a touch
 * (followed by a cooldown), else a nearby snowflake or firefly, else random wandering, all only
 * while OwlStateMachine state is 0. Several other states freeze the target, and state 6 hands the
 * feet to an OrbitMover. createSprites must run before update or showSelectedSprites.
 */
package com.brimero.littleowl;

import android.util.FloatMath;

import java.util.Random;

public class Owl {
	
	public org.andengine.c.d.a_2 headSprite;
	public org.andengine.c.d.a_2 flapSprite;
	public org.andengine.c.d.a_2[] bodySprites = new org.andengine.c.d.a_2[2];
	public org.andengine.c.d.a_2[] leftFootSprites = new org.andengine.c.d.a_2[2];
	public org.andengine.c.d.a_2[] rightFootSprites = new org.andengine.c.d.a_2[2];
	
	public float anchorOffset;
	public float halfHeight;
	public float aimX;
	public float aimY;
	protected final int pairCount = 2;
	protected final int spriteCount = 2;
	/**
	 * Step length passed to moveTowards for every move.
	 */
	protected final int speed = 10;
	protected final int margin = 50;
	final int spread = 52;
	/**
	 * The right foot is drawn 110 px right of the left foot's target, matching the 312 and 422
	 * creation x values.
	 */
	final int secondOffsetX = 110;
	/**
	 * Subtracted from the start point in moveTowards before the direction is computed.
	 */
	final int anchorX = 81;
	final int anchorY = 26;
	
	private float secondSpriteX;
	private float secondSpriteY;
	private float moveTimer;
	private float idleTimer = 0;
	private float blinkTimer;
	private float eyeTimer;
	
	private int moveChoice = 3;
	private int imageChoice = 0;
	
	public int fireflyIndex = 0;
	public int snowflakeIndex = 0;
	public int phase = 0;
	/**
	 * Starts at -1 so tracking can begin at once; a touch sets it to 2 and update counts it down
	 * by scrollSpeed.
	 */
	public float cooldown = -1;
	
	private boolean eyeOpen = true;
	private boolean blinking = false;
	private float targetX;
	private float targetY;
	private float positionX;
	private float positionY;
	private float restX;
	private float restY;
	
	private float tetherX1;
	private float tetherY1;
	private float tetherX2;
	private float tetherY2;

	private float baseWidth = 0;
	private float baseHeight = 0;
	static float spriteWidth;
	static float spriteHeight;
	
	static boolean paused = false;
	Random random = new Random();
	/**
	 * Set by updateOffsets and subtracted from the destination in moveTowards.
	 */
	private int offsetX;
	private int offsetY;
	private GameState state = GameState.getInstance();
	private OwlStateMachine scene = OwlStateMachine.getInstance();
	private OrbitMover tether;
	
	
    /**
     * Euclidean distance: from (0,0) to (3,4) it returns 5.
     */
    public static float distance(float ox, float oy, float x, float y) {
        float dx = ox - x;
        float dy = oy - y;
        return FloatMath.sqrt(dx * dx + dy * dy);
    }
	
    private void scaleSprite(org.andengine.c.d.a_2 ourSprite, float scale) {
		float newWidth = (ourSprite.t() * scale);
		float newHeight = (ourSprite.u() * scale);
		
		ourSprite.e(newWidth);
		ourSprite.f(newHeight);	
    }

    private void trackNearestFirefly() {
      
        // Index 0 means no firefly is tracked, so particle 0 is never chosen. The scan over 35
        // particles keeps the highest-index particle that lies within 190 px and has scale above
        // 0.5.
        if (fireflyIndex == 0) {
            targetX = positionX;   
            targetY = positionY;
            
            for (int i = 0; i < 35; i++) {
                if (distance(targetX, targetY, GameWorld.getInstance().fireflies.particles[i].x, GameWorld.getInstance().fireflies.particles[i].y) < 180 + 10) {
                   if (GameWorld.getInstance().fireflies.particles[i].scale > 0.5f) {
                        fireflyIndex = i;
                    }
                }
            }
        }
        
        if (fireflyIndex > 0) {

            float aimX = GameWorld.getInstance().fireflies.particles[fireflyIndex].x;
            float aimY = GameWorld.getInstance().fireflies.particles[fireflyIndex].y;
           
            this.aimX = aimX;
            this.aimY = aimY;
            
            moveTowards(positionX, positionY, aimX, aimY, speed);
            
            // Tracking is dropped once the firefly is more than 150 px (120+10+20) from
            // targetX/targetY, which moveTowards has just set, so the next frame scans again.
            if (distance(targetX, targetY, aimX, aimY) > 120 + 10 + 20) { 
               fireflyIndex = 0;       
            }
        }
       
    }
    
    private void trackNearestSnowflake() {
        
        if (snowflakeIndex == 0) {
           	targetX = positionX;   
            targetY = positionY;
            
            // Same scheme over 150 snow particles, accepting only those with speed above 0.75.
            for (int i = 0; i < 150; i++) {
                if (distance(targetX, targetY, GameWorld.getInstance().snow.particles[i].x, GameWorld.getInstance().snow.particles[i].y) < 180 + 10) {
                   if (GameWorld.getInstance().snow.particles[i].speed > 0.75f) {
                        snowflakeIndex = i;
                    }
                }
            } 
        }
        
        if (snowflakeIndex > 0) {
          
            float aimX = GameWorld.getInstance().snow.particles[snowflakeIndex].x;
            float aimY = GameWorld.getInstance().snow.particles[snowflakeIndex].y;
            
            this.aimX = aimX;
            this.aimY = aimY;
            
            moveTowards(positionX, positionY, aimX, aimY, speed);
            
            // Unlike the firefly check, this distance is measured from positionX/positionY.
            if (distance(positionX, positionY, aimX, aimY) > 120 + 10 + 20) {  
                snowflakeIndex = 0;     
            }
        }
    }
     
	private void wander() {
		
    	// moveTimer counts up to moveChoice, then a new choice from 0 to 5 is drawn. Choice 5
    	// holds still, and 0 to 4 step 10 px toward a random point in the portrait area. Because
    	// the choice also sets the wait, a choice of 0 is redrawn on the next frame.
    	if (moveTimer < moveChoice) {
    		moveTimer += LiveWallpaper.scrollSpeed;    		
    	}
    	
    	else {
    		moveTimer = 0;
    		moveChoice = random.nextInt(6);
    		
	    	if (moveChoice == 5) {
	          	targetX = positionX;   
	            targetY = positionY;
	    	}    		
	    	
	    	else {
    			int randomX = random.nextInt(LiveWallpaper.portraitWidth);
    			int randomY = random.nextInt(LiveWallpaper.portraitHeight);
	    		moveTowards(positionX, positionY, randomX, randomY, speed);
	    	}
    	}
	}

   	private void blink() {	
		// The threshold is redrawn every frame from 5 to 14, so the wait before a blink varies;
		// once it is reached, blinking stays set until the cycle ends.
		if (blinkTimer < random.nextInt(10) + 5) {
    		blinkTimer += LiveWallpaper.scrollSpeed;    			
    	}
		
		else {
			blinking = true;
		}
		
		if (blinking) {
			// The flap shows while eyeTimer is under 0.2. On the frame it passes 0.2, eyeOpen
			// turns false, and the check just below, in the same call, hides the flap and resets
			// all blink state.
			if (eyeOpen) {
				if (eyeTimer < 0.2) {
					flapSprite.a(true);
					eyeTimer += LiveWallpaper.scrollSpeed;	
				} else {
					eyeOpen = false;
					eyeTimer = 0;	
				}	
			}
			
			if (!eyeOpen) {
					flapSprite.a(false);
					eyeOpen = true;
					blinking = false;
					blinkTimer = 0;
			} 			    		
		}
   	}
  
   	private void updateTether() {
   		
   		// Only in state 6 does the tether move; its two sprite positions are copied for placing
   		// the feet.
   		if (OwlStateMachine.getInstance().state == 6) {
   			tether.move(0.6f, 300f);
   			
   	        tetherX1 = tether.primarySprite.i();                     
   	        tetherY1 = tether.primarySprite.j();

   	        tetherX2 = tether.secondarySprite.i();                     
   	        tetherY2 = tether.secondarySprite.j();
   		}
   	}
   	
	public void showSelectedSprites() {
    
		// Hides both sets, then shows the one at state.eyes; any eyes value other than 0 or 1
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < spriteCount; i++) {
			bodySprites[i].a(false);
			leftFootSprites[i].a(false);
			rightFootSprites[i].a(false);
		}
		
		bodySprites[state.eyes].a(true);
		leftFootSprites[state.eyes].a(true);
		rightFootSprites[state.eyes].a(true);	
	}
	
    // Sets the target one step of the given length from (sx, sy) toward (tx, ty), shifted by the screen offset.
    public void moveTowards(float sx, float sy, float tx, float ty, int speed) {
        // With zero offsets, start (312,266) and destination (412,300), the direction is (181,60)
        // with length about 190.7. The scale is about 0.0524, so the target becomes about
        // (321.5,269.1). If the adjusted points coincide, l is 0 and the target becomes NaN.
        float dirx = (tx - offsetX) - (sx - anchorX);
        float diry = (ty - offsetY) - (sy - anchorY);
        float l = FloatMath.sqrt(dirx * dirx + diry * diry);
        float scale = speed / l;
        targetX = sx + dirx * scale;
        targetY = sy + diry * scale;
    }

    public void update(float touchX, float touchY, String text) {
    	
    	if (cooldown > 0) {
    		cooldown -= LiveWallpaper.scrollSpeed;
    	}
    	
    	// The cooldown of 2 blocks tracking (which needs it below 0) and wandering (which needs it
    	// below 0.1) until it counts down.
    	if (scene.moveTouched) {
    		cooldown = 2f;
            moveTowards(positionX, positionY, touchX, touchY, speed);
    	}
    	
    	// Theme 2 tracks snowflakes and every other theme tracks fireflies.
    	if (state.snow && !scene.moveTouched && cooldown < 0 && scene.state == 0 && state.theme == 2) {	
        	trackNearestSnowflake();
    	}
 		
		if (state.fireflies && !scene.moveTouched && cooldown < 0 && scene.state == 0 && state.theme != 2) {	
        	trackNearestFirefly();
    	}
    	
    	// Wandering runs only when the particle effect for the current theme is off.
    	if (!scene.moveTouched && cooldown < 0.1f && scene.state == 0) {
    		if (state.theme == 2 && !state.snow ||
    			state.theme != 2 && !state.fireflies) {
    			wander();
    		}
    	}
    	
    	if (scene.state == 3) {
    		flapSprite.a(true);
    	}
    	
    	// Together with the state 3 check, the flap is shown in state 3, hidden in every state
    	// except 1, 3 and 9, and left as it was in 1 and 9.
    	if (scene.state != 1 && scene.state != 3 && scene.state != 9) {
    		flapSprite.a(false);
    	}
    	   	
    	// These states reset the target to the starting position, cancelling any step chosen
    	// earlier in this frame.
    	if (scene.state == 1 || 
			scene.state == 2 || 
			scene.state == 4 || 
			scene.state == 5 ||
			scene.state == 10) {
    		
    		targetX = positionX;
    		targetY = positionY;
    	}
    	 	
    	if (scene.state == 0) {
    		blink();		
    	} 
    	
    	updateTether();
    
		// Outside state 6 the visible feet follow the target; in state 6 they take the tether
		// positions saved by updateTether.
		if (OwlStateMachine.getInstance().state != 6) {    		
	    	leftFootSprites[state.eyes].a_(targetX, targetY);
	    	rightFootSprites[state.eyes].a_(targetX + secondOffsetX, targetY);
		} 
		
		if (OwlStateMachine.getInstance().state == 6) {
			leftFootSprites[state.eyes].a_(tetherX1, tetherY1);
			rightFootSprites[state.eyes].a_(tetherX2, tetherY2);
		}
    }

	public void createSprites(org.andengine.opengl.d.e vertexBufferObjectManager) {
    	
		// Set 0 uses textures 10 and 12 and set 1 uses 55 and 54; state.eyes chooses which set is
		// shown and moved.
		bodySprites[0] = new org.andengine.c.d.a_2(292f, 249, (org.andengine.opengl.c.c.b) state.textures.get(10), vertexBufferObjectManager);
		bodySprites[1] = new org.andengine.c.d.a_2(292f, 249, (org.andengine.opengl.c.c.b) state.textures.get(55), vertexBufferObjectManager);

		for (int i = 0; i < spriteCount; i++) {
			scaleSprite(bodySprites[i], 2.0f);
			GameWorld.getInstance().hero.bodyEntity.c(bodySprites[i]);
		}

    	leftFootSprites[0] = new org.andengine.c.d.a_2(312f, 266, (org.andengine.opengl.c.c.b) state.textures.get(12), vertexBufferObjectManager);
    	GameWorld.getInstance().hero.bodyEntity.c(leftFootSprites[0]);
    	
    	rightFootSprites[0] = new org.andengine.c.d.a_2(422f, 266, (org.andengine.opengl.c.c.b) state.textures.get(12), vertexBufferObjectManager);
    	GameWorld.getInstance().hero.bodyEntity.c(rightFootSprites[0]);
    	
    	leftFootSprites[1] = new org.andengine.c.d.a_2(312f, 266, (org.andengine.opengl.c.c.b) state.textures.get(54), vertexBufferObjectManager);
    	GameWorld.getInstance().hero.bodyEntity.c(leftFootSprites[1]);
    	
    	rightFootSprites[1] = new org.andengine.c.d.a_2(422f, 266, (org.andengine.opengl.c.c.b) state.textures.get(54), vertexBufferObjectManager);
    	GameWorld.getInstance().hero.bodyEntity.c(rightFootSprites[1]);
    	
    	headSprite = new org.andengine.c.d.a_2(295f, 265, (org.andengine.opengl.c.c.b) state.textures.get(13), vertexBufferObjectManager);
    	GameWorld.getInstance().hero.bodyEntity.c(headSprite);

    	flapSprite = new org.andengine.c.d.a_2(300, 257, (org.andengine.opengl.c.c.b) state.textures.get(9), vertexBufferObjectManager);
    	flapSprite.a(false);
    	GameWorld.getInstance().hero.bodyEntity.c(flapSprite);
    	
    	// Every step is taken from this starting position, and the frozen states return the target
    	// to it.
    	positionX = leftFootSprites[0].i();
    	positionY = leftFootSprites[0].j();
    	targetX = positionX;
    	targetY = positionY;
    	
    	
		secondSpriteX = rightFootSprites[0].i();
		secondSpriteY = rightFootSprites[0].j();
		
		restX = secondSpriteX;
		restY = secondSpriteY;
    	
    	anchorOffset = 81;
    	halfHeight = 0.5f * leftFootSprites[0].u();
		// spriteWidth and spriteHeight are static, so every Owl instance shares the last values
		// written here.
		spriteWidth = leftFootSprites[0].t();
		spriteHeight = leftFootSprites[0].u();
		baseWidth = spriteWidth;
		baseHeight = spriteHeight;
		
		// The tether is built on the set 0 feet; in state 6, update copies its positions to
		// whichever set state.eyes selects.
		tether = new OrbitMover(GameWorld.getInstance().hero.bodyEntity, leftFootSprites[0], rightFootSprites[0]);

    }
	
	public void updateOffsets() {
		
        // Portrait uses no offset and landscape shifts the destination by (160,-160).
        if(!state.landscape) {
        	
        	offsetX = 0;
        	offsetY = 0;
        }
        
        if(state.landscape) {
    
        	offsetX = 160;
        	offsetY = -160;
        }

  	}

}
