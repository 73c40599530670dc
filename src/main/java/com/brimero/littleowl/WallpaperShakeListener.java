package com.brimero.littleowl;

class WallpaperShakeListener implements ShakeListener {
	final LiveWallpaper wallpaper;

	WallpaperShakeListener(LiveWallpaper livePetKittenWallpaper) {
		wallpaper = livePetKittenWallpaper;
	}

	@Override
	public void onShake() {
		// A shake counts only while shake (saved as sShake) is on.
		if (GameState.getInstance().shake == true) {
			OwlStateMachine.getInstance().shakePending = true;
		}
	}
}
