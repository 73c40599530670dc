// Stand-in for AndEngine's bitmap texture atlas (not served by any registry): its size only.
package org.andengine.opengl.c.a.a;

public class a_2 {
	public final int width, height;

	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}
}
