/*
 * Per-frame update callback for the wallpaper. It turns the time since the last call into the
 * static scrollSpeed step that other classes read. It runs the game state, HUD, world and sound
 * updates in that order and opens settings on request. It then clears one-frame flags and the
 * swipe state.
 */
package com.brimero.littleowl;

class WallpaperUpdateHandler implements org.andengine.b.b.c
{
	final LiveWallpaper wallpaper;
		
	WallpaperUpdateHandler(LiveWallpaper wallpaper)
	{
		this.wallpaper = wallpaper;
	}
	
	@Override
	public void a(float secondsElapsed) 
	{	
		// milliseconds since the previous update
		wallpaper.startTime = System.currentTimeMillis() - wallpaper.startTime;

		if (wallpaper.startTime > 0)
		{
			// 16 ms between calls gives scrollSpeed 0.016.
			wallpaper.scrollSpeed = 0.001f * wallpaper.startTime;
		}

		// clamp long pauses to a small step
		if (wallpaper.scrollSpeed > 0.7f) wallpaper.scrollSpeed = 0.04f;

		wallpaper.gameState.refresh();

		if(wallpaper.gameState.openSettings)
		{
			wallpaper.startSettingsActivity(Settings.class);
		}


		wallpaper.hudControls.updateFlags();
		wallpaper.world.update();
		wallpaper.sounds.updatePlaying();
		wallpaper.gameState.hud = false;
				
		OwlStateMachine.getInstance().playedOnce = false;
		OwlStateMachine.getInstance().flagQ = false;

		if (wallpaper.swipeDirection.equals("up"))
		{
			wallpaper.touchOffsetX = 0;
			wallpaper.touchOffsetY = 0;
		}

		wallpaper.swipeDirection = "none";

		wallpaper.startTime = System.currentTimeMillis(); // store time
	}
	
}
