// Stand-in for AndEngine's scene touch listener (not served by any registry).
package org.andengine.c.b;

public interface a {
	boolean a(e scene, android.view.MotionEvent event);
}
