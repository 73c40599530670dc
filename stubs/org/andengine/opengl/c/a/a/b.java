// Stand-in for AndEngine's atlas region factory (not served by any registry): reads an asset
// image's size and makes the region where it is placed on the atlas.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public class b {
	public static org.andengine.opengl.c.c.c a(a_2 atlas, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Asset not found: " + assetPath, e);
		}
		return new org.andengine.opengl.c.c.c(atlas, x, y, bounds.outWidth, bounds.outHeight);
	}
}
