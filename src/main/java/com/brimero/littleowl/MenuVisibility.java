package com.brimero.littleowl;

/**
 * Shows the snow (GameState.snow) and the fireflies (GameState.fireflies) as their options
 * say.
 */
public class MenuVisibility {

	public void refreshButtons() {
		GameWorld.getInstance().snow.place(GameState.getInstance().snow);
		GameWorld.getInstance().fireflies.setVisible(GameState.getInstance().fireflies);
	}
}
