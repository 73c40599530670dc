/*
 * Snowflake sprite whose one-argument a_ also passes the same value three times to the superclass
 * a.
 */
package com.brimero.littleowl;

class ParticleSprite extends org.andengine.c.d.a_2
{
	final SnowParticles emitter;
	
	ParticleSprite(SnowParticles emitter, float x, float y, org.andengine.opengl.c.c.b tex, org.andengine.opengl.d.e vbo)
	{
		super(x, y, tex, vbo);
		
		this.emitter = emitter;
	}

	@Override
	public void a_(float scale)
	{
		super.a_(scale);
		super.a(scale, scale, scale);
	}
}
