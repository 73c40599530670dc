/*
 * Per-drop record whose position, scale and alpha Rain updates and copies to sprite.
 */
package com.brimero.littleowl;

public class Drop {
	
	org.andengine.c.d.a_2 sprite;
	float x;
	float y;
	float scale;
	float alpha;
	final Rain rain;
	
	public Drop(Rain rain) {
		
		this.rain = rain;
	}
}
