/*
 * State of one snowflake in the SnowParticles pool, filled in by its create and place methods.
 */
package com.brimero.littleowl;

class Particle
{
	final SnowParticles emitter;
	float x;
	float y;
	float speed;
	float size;
	float phase;
	org.andengine.c.d.a_2 sprite;
	boolean mirrored;
	float baseAngle;
	float drift;
	int direction;
	
  
	Particle(SnowParticles emitter)
	{
		this.emitter = emitter;
	}
}
