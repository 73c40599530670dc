// Stand-in for AndEngine's render options (not served by any registry).
package org.andengine.b.c;

public class d {
	public boolean flag = true;

	public void a(boolean flag) { this.flag = flag; }
}
