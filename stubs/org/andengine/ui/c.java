// Stand-in for AndEngine's create-scene callback (not served by any registry).
package org.andengine.ui;

public interface c {
	void a(org.andengine.c.b.e scene);
}
