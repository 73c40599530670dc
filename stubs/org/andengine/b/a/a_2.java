// Stand-in for AndEngine's camera (not served by any registry): keeps its bounds and centre.
package org.andengine.b.a;

public class a_2 {
	public float minX, minY, maxX, maxY, centreX, centreY;
	public boolean flag;

	public a_2(float x, float y, float width, float height) { a(x, y, width, height); }

	public void a(boolean flag) { this.flag = flag; }

	public void a(float minX, float minY, float maxX, float maxY) {
		this.minX = minX; this.minY = minY; this.maxX = maxX; this.maxY = maxY;
	}

	public void a(float centreX, float centreY) { this.centreX = centreX; this.centreY = centreY; }
}
