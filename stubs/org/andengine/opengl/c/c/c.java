// Stand-in for AndEngine's texture region (not served by any registry): a rectangle of a texture.
package org.andengine.opengl.c.c;

public class c implements b {
	private final org.andengine.opengl.c.a.a.a_2 texture;
	public final float x, y;
	private final float width, height;

	public c(org.andengine.opengl.c.a.a.a_2 texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public org.andengine.opengl.c.a.a.a_2 a() { return texture; }
	public float b() { return width; }
	public float c() { return height; }
}
