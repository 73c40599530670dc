// Stand-in for AndEngine's screen orientation (not served by any registry).
package org.andengine.b.c;

public enum e {
	PORTRAIT_FIXED
}
