/*
 * Animates 35 drifting particles using texture 20. createParticles randomizes each particle's
 * size, speed, direction, sway and fade. It adds particles with scale below 0.5 to the background
 * layer and the rest to the front layer. update runs only while GameState.fireflies is true; it
 * moves, wraps and fades every particle, then copies its position to the sprite. createParticles
 * must run before update or setVisible.
 */
package com.brimero.littleowl;

import java.util.Random;

public class Snowfall {

	public Particle2[] particles = new Particle2[35];
	private org.andengine.opengl.c.c.c texture;
	private Random random = new Random();
		
	/**
	 * Alpha moves by scrollSpeed toward 1 or 0 and reverses at either bound. At 0.95, fading in
	 * with a step of 0.1, it reaches 1.05, is clamped to 1 and starts fading out.
	 */
	private void fade(Particle2 particle) { 

        if(particle.fadingIn) {
        	particle.alpha += LiveWallpaper.scrollSpeed;    		
    	}
    	
        if (!particle.fadingIn) {
    		particle.alpha -= LiveWallpaper.scrollSpeed;
        }
        
        if(particle.alpha > 1) {
        	particle.fadingIn = false;
        	particle.alpha = 1;
        }
        
        if(particle.alpha < 0){
        	particle.fadingIn = true;
        	particle.alpha = 0;
        }
       	
    	particle.sprite.a_(particle.alpha);
	}
		
    private void wrapParticle(Particle2 particle, float spriteW, float spriteH) {
    	
    	float cullX = GameState.getInstance().cullMarginX;
    	float cullY = GameState.getInstance().cullMarginY;

    	// Direction 0 particles restart at a random x with y at minus their width. This happens
    	// past the right margin, past the left edge, or when y exceeds screenHeight, because cullY
    	// cancels out of that test. nextInt throws if screenWidth minus cullX is not positive.
    	if (particle.direction == 0) { 
    		
    		if (particle.x > GameState.getInstance().screenWidth - cullX || particle.x + spriteW - cullX < 0 || particle.y - cullY > GameState.getInstance().screenHeight - cullY) {
    			particle.x = random.nextInt((int)(GameState.getInstance().screenWidth - cullX));
    			particle.y = -particle.width;
    			particle.alpha = random.nextFloat();
    		}	
    	}
    	
    	// Direction 1 particles restart at the bottom margin once their far edge passes above the
    	// top margin.
    	if (particle.direction == 1) { 
    		
    		if (particle.x > GameState.getInstance().screenWidth - cullX || particle.x + spriteW - cullX < 0 || particle.y + spriteH - cullY < 0) {
    			particle.x = random.nextInt((int)(GameState.getInstance().screenWidth - cullX));
    			particle.y = GameState.getInstance().screenHeight - cullY;
    			particle.alpha = random.nextFloat();
    		}	
    	}
	}
	
    private void moveParticle(Particle2 particle) {
    	
     	// speed is 3 times scale, so a particle with scale 0.5 moves (1.5+30) times scrollSpeed
     	// per frame; the +30 dominates, and sizes differ only slightly in speed.
     	if (particle.direction == 0) { particle.y += (particle.speed + 30) * LiveWallpaper.scrollSpeed; }
     	if (particle.direction == 1) { particle.y -= (particle.speed + 30) * LiveWallpaper.scrollSpeed; }

     	// The phase advances at the same rate times 0.01, and the sideways drift follows sine or
     	// cosine depending on swayAxis, scaled by amplitude.
     	particle.phase += (particle.speed + 30) * LiveWallpaper.scrollSpeed * 0.01;
     	
     	if (particle.swayAxis == 0) {
     		particle.x += Math.sin(particle.phase) * particle.amplitude * LiveWallpaper.scrollSpeed * (particle.speed + 30) * 0.25;
     	}
     	
     	if (particle.swayAxis == 1) {
     		particle.x += Math.cos(particle.phase) * particle.amplitude * LiveWallpaper.scrollSpeed * (particle.speed + 30) * 0.25;
     	}
    }

    public void update() {
    	
    	if(GameState.getInstance().fireflies) {
            for (int i = 0; i < 35; i++) {
                moveParticle(particles[i]);
                // The width is passed as both sprite dimensions.
                wrapParticle(particles[i], particles[i].width, particles[i].width);
                fade(particles[i]);
                particles[i].sprite.a_(particles[i].x, particles[i].y);
            }
       	}
    }

    public void createParticles(org.andengine.opengl.d.e vertexBufferObjectManager) {
    	
    	int randomSpe;
    	texture = (org.andengine.opengl.c.c.c)GameState.getInstance().textures.get(20);
    
        for (int i = 0; i < 35; i++) {
        	
            particles[i] = new Particle2(this);
            particles[i].x = random.nextInt(GameState.getInstance().screenWidth);
            particles[i].y = random.nextInt(GameState.getInstance().screenHeight);
            // Scale falls in [0.1,1.1), and width is scale times a value read from the texture.
            particles[i].scale = random.nextFloat() + 0.1f;
            particles[i].width = particles[i].scale * texture.b();

            randomSpe = 3;
            particles[i].speed = randomSpe * particles[i].scale;
            
            // Two independent draws decide the flag: it ends true only when the first draw gives 0
            // and the second gives 0, one case in four.
            if (random.nextInt(2) == 0) { particles[i].fadingIn = true; }
            if (random.nextInt(2) == 1) { particles[i].fadingIn = false; }
            particles[i].alpha = random.nextFloat();
            
            particles[i].direction = random.nextInt(2);          
            // Amplitude ranges from 0 to 9.5 in steps of 0.5, and the starting phase from 1.56 to
            // 2.55.
            particles[i].amplitude = (float)(random.nextInt(20) * 0.5);
            particles[i].phase = 1.56 + random.nextInt(100) * 0.01;
            particles[i].swayAxis = random.nextInt(2);
            
            particles[i].sprite = new org.andengine.c.d.a_2(particles[i].x, particles[i].y, texture, vertexBufferObjectManager);	
            particles[i].sprite.a(770, 1);
            particles[i].sprite.c(particles[i].scale);
            
            // Particles smaller than 0.5 go behind the scene and the rest in front.
            if(particles[i].scale < 0.5f) {
                GameState.getInstance().backgroundLayer.c(particles[i].sprite);
            }
            
            else {
            	GameState.getInstance().frontLayer.c(particles[i].sprite);
            }
        }
    }
   
    /**
     * Applies the same visibility to all 35 sprites.
     */
    public void setVisible(boolean isVisible) {
    	
    	for (int i = 0; i < 35; i++) {
            particles[i].sprite.a(isVisible);
    	}
    }
}
