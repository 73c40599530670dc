// Stand-in for AndEngine's FPS logger (not served by any registry): logs the frame rate once a
// second.
package org.andengine.c.e;

public class a implements org.andengine.b.b.c {
	private float seconds;
	private int frames;

	@Override
	public void a(float secondsElapsed) {
		seconds += secondsElapsed;
		frames++;
		if (seconds >= 1) {
			android.util.Log.d("FPS", frames / seconds + " fps");
			seconds = 0;
			frames = 0;
		}
	}
}
