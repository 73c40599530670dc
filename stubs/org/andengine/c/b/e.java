// Stand-in for AndEngine's scene (not served by any registry): an entity that holds its update
// handlers and its touch listener for the stand-in engine to call.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
	public final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	public a touchListener;
	public boolean backgroundEnabled = true;

	public void a(org.andengine.b.b.c handler) { updateHandlers.add(handler); }
	public void a(a listener) { touchListener = listener; }
	public void b(boolean enabled) { backgroundEnabled = enabled; }
}
