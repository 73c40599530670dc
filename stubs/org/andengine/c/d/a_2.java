// Stand-in for AndEngine's sprite (not served by any registry): an entity sized by its texture
// region, keeping its size and blend function. It draws nothing.
package org.andengine.c.d;

public class a_2 extends org.andengine.c.a_2 {
	public final org.andengine.opengl.c.c.b region;
	private float width, height;
	private int blendSource, blendDestination;

	public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo) {
		super(x, y);
		this.region = region;
		f(region.b(), region.c());
	}

	public float t() { return width; }
	public float u() { return height; }
	public void e(float width) { this.width = width; }
	public void f(float height) { this.height = height; }
	public void f(float width, float height) { e(width); f(height); }

	// blend function
	public void a(int source, int destination) { blendSource = source; blendDestination = destination; }
}
