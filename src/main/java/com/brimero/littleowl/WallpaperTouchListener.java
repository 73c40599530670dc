package com.brimero.littleowl;

import android.view.MotionEvent;

class WallpaperTouchListener implements org.andengine.c.b.a {
	final LiveWallpaper wallpaper;

	WallpaperTouchListener(LiveWallpaper wallpaper) {
		this.wallpaper = wallpaper;
	}

	/**
	 * Copies the touch point in screen pixels and its action into LiveWallpaper, where the next
	 * frame reads them. Any action other than down or move ends the touch.
	 */
	@Override
	public boolean a(org.andengine.c.b.e scene, MotionEvent event) {
		String action = "up";
		if (event.getAction() == MotionEvent.ACTION_DOWN) action = "down";
		if (event.getAction() == MotionEvent.ACTION_MOVE) action = "move";

		LiveWallpaper.touchX = event.getX();
		LiveWallpaper.touchY = event.getY();
		LiveWallpaper.touchAction = action;
		LiveWallpaper.swipeDirection = action;
		return true;
	}
}
