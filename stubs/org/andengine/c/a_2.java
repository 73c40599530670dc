// Stand-in for AndEngine's entity (not served by any registry), named as the project calls it.
// It draws nothing; the tree keeps its state so that it can be read back.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	public final List<a_2> children = new ArrayList<a_2>();
	private a_2 parent;
	private float x, y, rotation, scale = 1, centreX, centreY, alpha = 1, red = 1, green = 1, blue = 1;
	private boolean visible = true;

	public a_2() { }

	public a_2(float x, float y) { a_(x, y); }

	// attach, detach, parent, has a parent
	public void c(a_2 child) { children.add(child); child.parent = this; }
	public boolean d(a_2 child) { child.parent = null; return children.remove(child); }
	public a_2 g() { return parent; }
	public boolean f() { return parent != null; }

	// position
	public void a_(float x, float y) { this.x = x; this.y = y; }
	public float i() { return x; }
	public float j() { return y; }
	public void b(a_2 other) { a_(other.x, other.y); }

	// rotation, scale and their centre
	public void b(float rotation) { this.rotation = rotation; }
	public float rotation() { return rotation; }
	public void c(float scale) { this.scale = scale; }
	public void c(float x, float y) { centreX = x; centreY = y; }

	// visibility, alpha and colour
	public void a(boolean visible) { this.visible = visible; }
	public boolean a_() { return visible; }
	public void a_(float alpha) { this.alpha = alpha; }
	public void a(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }
}
