/*
 * Singleton for the on-screen HUD: three settings buttons at one spot, a right-hand button and a
 * counter sprite, on the game's hudLayer. load must run first. layout and refresh then place them
 * from GameState margins, and refresh picks the active settings button. Each frame, updateFlags
 * turns button releases into one-frame settingsPressed and huntPressed flags on OwlStateMachine.
 * It also pulses the active button while the saved and current version codes differ.
 */
package com.brimero.littleowl;

import javax.microedition.khronos.opengles.GL10;

public class HudControls 
{
	private final int buttonCount = 3;
	
	private static HudControls instance;
	org.andengine.c.d.a_2 counterSprite;
	private Button2 rightButton;
	GameState game = GameState.getInstance();
	OwlStateMachine owlState = OwlStateMachine.getInstance();
	public Button2[] buttons = new Button2[buttonCount];
	
	
	private HudControls()
	{	
	}

	public static synchronized HudControls getInstance()
	{
		if (instance == null)
		{
			instance = new HudControls();
		}
		
		return instance;
	}
	
	private float pulseScale = 1;
	private int pulseDirection = 1;
	/**
	 * Swings pulseScale between about 0.9 and 1.1 by scrollSpeed per call. The bounds are checked
	 * before the step, so the value can pass a bound by one step. game.settingsButton must be 0 to 2.
	 */
	private void pulse()
	{
		if (pulseScale > 1.1f) { pulseDirection = -1; }
		if (pulseScale < 0.9f) { pulseDirection = 1;  }
		
		// With scrollSpeed 0.016 and the value at 1.096, the step reaches 1.112; the next call
		// sees it above 1.1 and turns the direction down.
		pulseScale += LiveWallpaper.scrollSpeed * pulseDirection;

		buttons[game.settingsButton].c(pulseScale);
	} 
	

	/**
	 * Must run before layout, refresh or updateFlags. All three settings buttons get the same
	 * start point and the same pair of GL alpha factors; which one is used is chosen later through
	 * game.settingsButton.
	 */
	public void load(org.andengine.opengl.d.e aVBOManager)
	{
		// initialize button
		buttons[0] = new Button2(10, 50, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(0), game.hudLayer, aVBOManager);    
		buttons[0].a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		buttons[1] = new Button2(10, 50, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(49), game.hudLayer, aVBOManager);    
		buttons[1].a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		buttons[2] = new Button2(10, 50, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(1), game.hudLayer, aVBOManager);    
		buttons[2].a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Starts 80 from portraitWidth; layout and refresh later measure from screenWidth instead.
		rightButton = new Button2(LiveWallpaper.portraitWidth - 80, 50, (org.andengine.opengl.c.c.c) GameState.getInstance().textures.get(41), game.hudLayer, aVBOManager);   
		
		counterSprite = new org.andengine.c.d.a_2(10, 50, (org.andengine.opengl.c.c.b) GameState.getInstance().textures.get(42), aVBOManager);
		GameState.getInstance().hudLayer.c(counterSprite);
	}

	/**
	 * Null-checked, so it can run before load; the counter sprite follows buttons[0], offset 60 on
	 * its j() value.
	 */
	public void layout()
	{
		if (buttons[0] != null) buttons[0].moveTo(5 - GameState.getInstance().cullMarginX, GameState.getInstance().buttonPlacement + GameState.getInstance().cullMarginY);
		if (buttons[1] != null) buttons[1].moveTo(5 - GameState.getInstance().cullMarginX, GameState.getInstance().buttonPlacement + GameState.getInstance().cullMarginY);
		if (buttons[2] != null) buttons[2].moveTo(5 - GameState.getInstance().cullMarginX, GameState.getInstance().buttonPlacement + GameState.getInstance().cullMarginY);
		if (rightButton != null) rightButton.moveTo(game.screenWidth - 80 - game.cullMarginX, game.buttonPlacement + game.cullMarginY);

        if (buttons[0] != null) counterSprite.a_(buttons[0].i(), buttons[0].j() + 60);
	}

	/**
	 * Hides all three buttons, then shows only the one at settingsButton, and only with settingsShortcut.
	 */
	public void refresh()
	{
		// Unlike layout, reads buttons and rightButton without null checks, so load must have run.
		for (int i = 0; i < buttonCount; i++)
		{
			buttons[i].a(false);
		}
		
		// Only the selected button gets true; with settingsShortcut off, all three keep false.
		if (GameState.getInstance().settingsShortcut)
		{
			buttons[GameState.getInstance().settingsButton].a(true);
		}

		rightButton.a(GameState.getInstance().hunt);

		if (GameState.getInstance().settingsButtonTransparent)
		{
			buttons[GameState.getInstance().settingsButton].a_(0.3f);
		}
		else
		{
			buttons[GameState.getInstance().settingsButton].a_(1.0f);
		}

		buttons[0].moveTo(5 - GameState.getInstance().cullMarginX, GameState.getInstance().buttonPlacement + GameState.getInstance().cullMarginY);
		buttons[1].moveTo(5 - GameState.getInstance().cullMarginX, GameState.getInstance().buttonPlacement + GameState.getInstance().cullMarginY);
		buttons[2].moveTo(5 - GameState.getInstance().cullMarginX, GameState.getInstance().buttonPlacement + GameState.getInstance().cullMarginY);
		rightButton.moveTo(game.screenWidth - 80 - game.cullMarginX, game.buttonPlacement + game.cullMarginY);

		counterSprite.a_(buttons[0].i(), buttons[0].j() + 60);
	}
	
	public void updateFlags()
	{ 
		// Both press flags last one frame: cleared here and set again only when onReleased reports
		// true in this call.
		OwlStateMachine.getInstance().settingsPressed = false;
		owlState.huntPressed = false;
		
		// Pulses only while savedVersionCode differs from versionCode.
		if (game.savedVersionCode != game.versionCode) { pulse(); }
		if (buttons[GameState.getInstance().settingsButton].onReleased()) { owlState.settingsPressed = true; }
		if (rightButton.onReleased()) { owlState.huntPressed = true; }
		 
		counterSprite.a(false);
		if (game.settingsShortcut && game.savedVersionCode != game.versionCode) { counterSprite.a(true); }
		
		rightButton.a(false);
		// rightButton first gets false, then true only while hunt is set and the owl state machine
		// is in state 0.
		if (game.hunt && owlState.state == 0) { rightButton.a(true); }
	}

}
