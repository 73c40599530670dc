package com.brimero.littleowl;

/**
 * The branch the owl sits on. The hunt tilts it while the owl leaps and swings it as the owl lands
 * back; the swing fades out over its time.
 */
public class SwingBalance {

	private GameState resources = GameState.getInstance();
	org.andengine.c.d.a_2 branch;

	private float tilt;
	private float amplitude;
	private float duration;
	private float remaining;
	private float phase;

	public void initSprites(org.andengine.opengl.d.e mVBO) {
		branch = new org.andengine.c.d.a_2(200, 365, (org.andengine.opengl.c.c.b) resources.sprites.get(2), mVBO);
		branch.c(branch.t() * 0.5f, branch.u() * 0.5f);
		resources.nearLayer.c(branch);
	}

	// Called on each frame of the leap.
	public void nudgeBalance() {
		tilt += 20 * LiveWallpaper.scrollSpeed;
	}

	// A swing of that many degrees, fading out over that many milliseconds.
	public void swing(float degrees, int millis) {
		amplitude = degrees;
		duration = millis;
		remaining = millis;
	}

	public void decreaseBalance() {
		tilt *= 0.9f;
		amplitude *= 0.9f;
	}

	public void update() {
		float angle = tilt;
		phase += 10 * LiveWallpaper.scrollSpeed;

		if (remaining > 0) {
			angle += amplitude * remaining / duration * (float) Math.sin(phase);
			remaining -= 1000 * LiveWallpaper.scrollSpeed;
		}

		branch.b(angle);
	}
}
