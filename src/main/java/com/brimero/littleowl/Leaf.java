/*
 * Per-leaf record; Leaves fills it at creation and advances x, y and angle each frame before
 * copying them to sprite.
 */
package com.brimero.littleowl;

public class Leaf {

	org.andengine.c.d.a_2 sprite;
	
	float x;
	float y;
	float scale;
	float baseWidth;
	float baseHeight;
	float fallSpeed;
	float angle;
	float rotationSpeed;
	float swayAmount;
	
	int spinDirection;
	
	final Leaves leaves;
		
	public Leaf(Leaves leaves) {
		this.leaves = leaves;
	}
}
