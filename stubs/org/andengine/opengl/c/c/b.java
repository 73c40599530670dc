// Stand-in for AndEngine's texture region type (not served by any registry).
package org.andengine.opengl.c.c;

public interface b {
	float b();
	float c();
}
