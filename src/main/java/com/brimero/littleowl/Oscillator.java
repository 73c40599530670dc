/*
 * Moves value back and forth between 0 and limit; Hero calls it each frame in state 6.
 */
package com.brimero.littleowl;

// Oscillator helper class for controlling oscillation
class Oscillator {
private float value;
private float speed;
private boolean rising;
final Hero owner;

Oscillator(final Hero owner) {
this.owner = owner;
}

public float oscillate(int limit, float accel) {
if (value > limit) rising = true;
if (value < 0) rising = false;

if (!rising && value < limit) {
	value += speed * LiveWallpaper.scrollSpeed;
}
if (rising && value > 0) {
	value -= speed * LiveWallpaper.scrollSpeed;
}

// The step peaks mid-range: with limit 10 and accel 3, value 5 gives 18 and value 0 gives 3.
speed = Math.abs(value - limit*.5f);
speed = Math.abs(speed - limit*.5f) + 1;
speed = speed * accel;

return value;
}
}
