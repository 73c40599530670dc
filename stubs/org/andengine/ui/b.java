// Stand-in for AndEngine's create-resources callback (not served by any registry).
package org.andengine.ui;

public interface b {
	void a();
}
