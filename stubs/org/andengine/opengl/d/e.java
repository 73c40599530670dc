// Stand-in for AndEngine's vertex buffer object manager (not served by any registry).
package org.andengine.opengl.d;

public class e {
}
