package com.brimero.littleowl;

class WallpaperShakeListener implements ShakeListener {
	final LiveWallpaper wallpaper;

	WallpaperShakeListener(LiveWallpaper livePetKittenWallpaper) {
		wallpaper = livePetKittenWallpaper;
	}

	@Override
	public void onShake() {
		// A shake counts only while showScore (saved as sShake) is on.
		if (GameState.getInstance().showScore == true) {
			OwlStateMachine.getInstance().doubleTapPending = true;
		}
	}
}
