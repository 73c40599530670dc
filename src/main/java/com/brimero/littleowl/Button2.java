package com.brimero.littleowl;

// Button2 class - enhanced button with press feedback and position tracking
public class Button2 extends org.andengine.c.d.a_2{

private boolean held, touched,  pressedThisFrame, releasedThisFrame;
private float baseX, baseY;

/**
 * Hands itself to bg when constructed. pX and pY become the rest position that the press and
 * release offsets work from.
 */
public Button2(float pX, float pY,org.andengine.opengl.c.c.c pTextureRegion, org.andengine.c.a_2 bg, org.andengine.opengl.d.e vbo) {
	super(pX, pY, pTextureRegion, vbo);
	bg.c(this);
	baseX = pX;
	baseY =  pY;
}

// Check if this button intersects with a touch point and if visible
private boolean isTouched() {
	touched = false;
	if (a_()) {
		float touchX = LiveWallpaper.touchX *GameState.getInstance().scaleX - GameState.getInstance().cullMarginX;
		float touchY = LiveWallpaper.touchY *GameState.getInstance().scaleY + GameState.getInstance().cullMarginY;
		
		if (touchX > i()
			&& touchX < i() + t()
			&& touchY > j()
			&& touchY < j() + u()) {
		
			touched = true;
		}
	}
	return touched;
}

// Move button to new position, adjusting base coordinates
public void moveTo(float newX, float newY) {
	// Base is updated too; otherwise the next press or release would jump back to the old spot.
	a_(newX, newY);
	baseX = newX;
	baseY = newY;
}

// Detect when button is pressed down
public boolean onPressed() {
	pressedThisFrame = false;
	// Detect when button becomes pressed
	if (LiveWallpaper.touchAction.equals("down") && isTouched()) {
		// The offset is always taken from base, so repeated "down" frames do not drift.
		held = true;
		// Visual press feedback with offset
		a_(baseX + 2, baseY + 2);
		pressedThisFrame = true;
	}
	return pressedThisFrame;
}

// Handle release event - Detect when button is released
public boolean onReleased() {
	// One call handles both edges. held is cleared on any "up", even away from the button, so the
	// position is restored wherever the touch lifts. touchAction must not be null.
	onPressed();
	releasedThisFrame = false;
	
	if (LiveWallpaper.touchAction.equals("up") && held) {
		held = false;
		// Reset to original position on release
		a_(baseX , baseY );

		releasedThisFrame = true;
	}	
	return releasedThisFrame;
}


}
