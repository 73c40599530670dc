/*
 * Drives a pool of 150 snowflakes held in a static array. create must run first: it builds each
 * Particle with random drift, direction and angle, plus its ParticleSprite. place scatters the
 * flakes over the visible area, sets speeds and attaches each sprite to the background or front
 * layer. update moves them each frame while game.snow is set, and respawns at the top any flake
 * that falls past the bottom.
 */
package com.brimero.littleowl;

import java.util.Random;

public class SnowParticles
{
	private static final int PARTICLE_COUNT = 150;
	public static Particle[] particles = new Particle[PARTICLE_COUNT];
	private org.andengine.opengl.c.c.c snowTexture;
	private GameState game = GameState.getInstance();
	private Random random = new Random();
	
	private float randomBetween(float min, float max)
	{
		return (max - min) * random.nextFloat() + min;
	}

	private void moveParticle(Particle particle)
	{
		// At scrollSpeed 0.016 a flake of speed 0.5 falls 0.016 × 0.5 × 160 = 1.28 per call;
		// direction 0 makes x grow by drift times four times scrollSpeed, direction 1 makes it
		// shrink.
		particle.y = particle.y + (LiveWallpaper.scrollSpeed * (particle.speed * 80 * 2));
				
		if (particle.direction == 0)
		{
			particle.x = particle.x + (LiveWallpaper.scrollSpeed * 2 * 2 * particle.drift);
		}

		if (particle.direction == 1)
		{
			particle.x = particle.x - (LiveWallpaper.scrollSpeed * 2 * 2 * particle.drift);
		}
	}

	private void wrapParticle(Particle particle, float w, float h)
	{
        if (particle.y > game.screenHeight + game.cullMarginY + 20)
		{
			// Respawns 20 above the top margin at a random x across the visible width.
			particle.x = randomBetween(-game.cullMarginX, game.screenWidth - game.cullMarginX);
			particle.y = game.cullMarginY - 20;
		}
	}

	public void update()
	{
		// Flakes move only while snow is set.
		if (game.snow)
		{
			for(int i = 0; i < PARTICLE_COUNT; i++)
			{
				moveParticle(particles[i]);
				wrapParticle(particles[i], particles[i].size, particles[i].size);
				particles[i].sprite.a_(particles[i].x, particles[i].y);
			}
		}
	}

	public void create(org.andengine.opengl.d.e aManager)
	{
		snowTexture = (org.andengine.opengl.c.c.c) game.textures.get(22);

		for (int i = 0; i < PARTICLE_COUNT; i++)
		{
			particles[i] = new Particle(this);
			particles[i].speed = randomBetween(0.025f, 0.1f) * 2;
			particles[i].size = snowTexture.b() * particles[i].speed;

			if (random.nextInt(2) == 0) particles[i].mirrored = true;
			if (random.nextInt(2) == 1) particles[i].mirrored = false;

			particles[i].phase = random.nextFloat();
			particles[i].drift = randomBetween(1, 10);
			// Gives 1.56 to 2.55 in steps of 0.01.
			particles[i].baseAngle = (float) ((random.nextInt(100) * 0.01) + 1.56);
			particles[i].direction = random.nextInt(2);

			particles[i].sprite = new ParticleSprite(this, 0, 0, snowTexture, aManager);
		}
	}
	
	public void place(boolean visible)
	{
		for (int i = 0; i < PARTICLE_COUNT; i++)
		{
			particles[i].x = randomBetween(-game.cullMarginX, game.screenWidth - game.cullMarginX);
			particles[i].y = randomBetween(game.cullMarginY, game.screenHeight + game.cullMarginY);
			
			// Overwrites the speed from create: the first 105 flakes get 0.1 to 0.5, the other 45
			// get 0.8 to 1.0.
			if (i < 105)
			{
				particles[i].speed = randomBetween(0.1f, 0.5f); 
			}
			else
			{
				particles[i].speed = randomBetween(0.8f, 1.0f);
			}

			particles[i].sprite.c(particles[i].speed * 2 * 0.3f);

			if (particles[i].sprite.f()) 
			{
				particles[i].sprite.g().d(particles[i].sprite);
			}
			
			// Only flakes under 0.3, all among the first 105, go to the background layer.
			if (particles[i].speed < 0.3)
			{
				game.backgroundLayer.c(particles[i].sprite);
			}
			else 
			{
				game.frontLayer.c(particles[i].sprite);
			}

			particles[i].sprite.a(visible);

		}
	}

}
