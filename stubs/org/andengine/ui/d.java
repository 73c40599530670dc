// Stand-in for AndEngine's populate-scene callback (not served by any registry).
package org.andengine.ui;

public interface d {
	void a();
}
