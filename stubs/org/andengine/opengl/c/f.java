// Stand-in for AndEngine's texture options (not served by any registry).
package org.andengine.opengl.c;

public class f {
	public static final f f = new f();
}
