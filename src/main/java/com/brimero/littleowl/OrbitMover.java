/*
 * Hands two new objects to layer.c, seeded with the i() and j() values of two sprites, and moves
 * them along looping paths. Each move turns both angles by scrollSpeed times speed degrees (speed
 * 50 at scrollSpeed 0.016 gives 0.8). It then adds a radius-long step in that heading, so the
 * steps accumulate. The second starts at 90 degrees and turns the other way through its negated
 * angle.
 */
package com.brimero.littleowl;

public class OrbitMover 
{
	public org.andengine.c.a_2 primarySprite = new org.andengine.c.a_2();
	public org.andengine.c.a_2 secondarySprite;
	private float angleA;
	private float angleB = 90;
	private float x1, y1, x2, y2;
	
	
	public OrbitMover(org.andengine.c.a_2 layer, org.andengine.c.d.a_2 first, org.andengine.c.d.a_2 second)
	{
		primarySprite.a_(first.i(), first.j());
		layer.c(primarySprite);
				
		secondarySprite = new org.andengine.c.a_2();
		secondarySprite.a_(second.i(), second.j());
		layer.c(secondarySprite);
	
		x1 = first.i(); y1 = first.j();
		x2 = second.i(); y2 = second.j();
	}
	
	public void move(float radius, float speed)
	{
		angleA = angleA + LiveWallpaper.scrollSpeed * speed; 
		if (angleA > 359) { angleA = 0; }

		x1 = x1 + ((float) Math.cos(Math.toRadians(angleA)) * radius);
		y1 = y1 + ((float) Math.sin(Math.toRadians(angleA)) * radius);
		
		primarySprite.a_(x1, y1);
		
		
		angleB = angleB + LiveWallpaper.scrollSpeed * speed; 
		if (angleB > 359) { angleB = 0; }
				
		x2 = x2 + ((float) Math.cos(Math.toRadians(-angleB)) * radius);
		y2 = y2 + ((float) Math.sin(Math.toRadians(-angleB)) * radius);
		
		secondarySprite.a_(x2, y2);
	}
}
