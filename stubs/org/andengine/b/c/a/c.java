// Stand-in for AndEngine's fixed-ratio resolution policy (not served by any registry).
package org.andengine.b.c.a;

public class c {
	public final float width, height;

	public c(float width, float height) { this.width = width; this.height = height; }
}
