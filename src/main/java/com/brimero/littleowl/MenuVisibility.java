package com.brimero.littleowl;

/**
 * Shows the snow (GameState.snow) and the fireflies (GameState.fireflies) as their options
 * say.
 */
public class MenuVisibility {

	public void refreshButtons() {
		GameWorld.getInstance().menu.place(GameState.getInstance().snow);
		GameWorld.getInstance().hintLayer.setVisible(GameState.getInstance().fireflies);
	}
}
