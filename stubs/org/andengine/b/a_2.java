// Stand-in for AndEngine's engine (not served by any registry): keeps the loaded texture atlases
// and runs its update handlers, then the scene's, on each frame. It renders nothing.
package org.andengine.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	public final org.andengine.b.c.b options;
	public final List<org.andengine.opengl.c.a.a.a_2> textures = new ArrayList<org.andengine.opengl.c.a.a.a_2>();
	public final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	public org.andengine.c.b.e scene;

	public a_2(org.andengine.b.c.b options) { this.options = options; }

	// load a texture atlas
	public void a(org.andengine.opengl.c.a.a.a_2 texture) { textures.add(texture); }

	// register an update handler
	public void a(org.andengine.b.b.c handler) { updateHandlers.add(handler); }

	public void onUpdate(float secondsElapsed) {
		for (org.andengine.b.b.c handler : updateHandlers) handler.a(secondsElapsed);
		if (scene != null) {
			for (org.andengine.b.b.c handler : scene.updateHandlers) handler.a(secondsElapsed);
		}
	}
}
