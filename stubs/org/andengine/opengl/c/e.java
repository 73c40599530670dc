// Stand-in for AndEngine's texture manager (not served by any registry).
package org.andengine.opengl.c;

public class e {
}
