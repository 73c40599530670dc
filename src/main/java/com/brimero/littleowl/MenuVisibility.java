package com.brimero.littleowl;

/**
 * Shows the snow (GameState.seekBees) and the fireflies (GameState.seekFlowers) as their options
 * say.
 */
public class MenuVisibility {

	public void refreshButtons() {
		GameWorld.getInstance().menu.place(GameState.getInstance().seekBees);
		GameWorld.getInstance().hintLayer.setVisible(GameState.getInstance().seekFlowers);
	}
}
