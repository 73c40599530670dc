// Stand-in for AndEngine's update handler (not served by any registry).
package org.andengine.b.b;

public interface c {
	void a(float secondsElapsed);
}
