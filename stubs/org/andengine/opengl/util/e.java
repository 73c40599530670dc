// Stand-in for AndEngine's GL state (not served by any registry).
package org.andengine.opengl.util;

public class e {
}
