package com.brimero.littleowl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	@Before
	public void setUp() throws Exception {
		WallpaperHost.reset();
	}

	@Test
	public void startsAndRunsFrames() {
		WallpaperHost host = new WallpaperHost();
		long before = System.currentTimeMillis();
		host.frames(3000);
		System.out.println("real ms " + (System.currentTimeMillis() - before) + " speed " + LiveWallpaper.scrollSpeed);
		assertEquals(56, GameState.getInstance().textures.size());
		assertTrue(GameState.getInstance().camera.children.size() == 6);
	}
}
