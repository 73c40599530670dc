/*
 * Process-wide singleton holding shared settings, screen metrics, the texture list and the scene
 * layers, which other classes read and write directly through getInstance. Only getInstance is
 * synchronized, so lazy creation yields one instance even when two threads call it first at once.
 */
package com.brimero.littleowl;

import java.util.ArrayList;

public class GameState {
	
	/**
	 * textures is a raw list that callers index by fixed positions (for example 9, 10, 12, 20, 21)
	 * and cast to texture types, so its order must match those indices.
	 */
	ArrayList textures = new ArrayList();
	ArrayList sprites = new ArrayList();
	ArrayList regions = new ArrayList();
	
	String versionName = "";
	String prefsName; 

	/**
	 * Defaults of 480 by 800 are passed to Random.nextInt by Leaves and Snowfall, which throws if
	 * either value is zero or negative.
	 */
	int screenWidth = 480;
	int screenHeight = 800;
	int pauseHour;
	int savedVersionCode;
	int cullMarginX;	
	int cullMarginY;

	float scaleX;	
	float scaleY;
	/**
	 * Leaves.updateWind keeps this between 0.5 and 2.0.
	 */
	float speedMultiplier = 0.5f;
	
	private static GameState instance;
		
	int theme = 0;
	int versionCode;
	/**
	 * Used by Owl as index 0 or 1 into its two-element sprite arrays.
	 */
	int eyes;
	int sleepingMode = 1;
	int happiness = 5;
	int buttonPlacement = 50;
	int petMiiInterval = 20;
	int settingsButton = 1;
	
	boolean landscape;	
	boolean winterHat;
	boolean settingsShortcut = true;
	boolean touch = true;
	boolean sound = true;
	boolean fireflies = true;
	boolean snow = false;
	boolean petMii = true;
	boolean clouds = true;
	boolean shake = true;
	boolean scarf = true; 
	boolean hunt = true;
	boolean busy;
	boolean settingsButtonTransparent = false;
	boolean glasses = false;
	boolean greenHat = false;
	boolean greenScarf = false;
	boolean scarfBadge = false;
	boolean luckyGreenPackOwned = false;
		
	org.andengine.c.b.e scene;
	org.andengine.c.a_2 backgroundLayer;
	org.andengine.c.a_2 farLayer;
	org.andengine.c.a_2 midLayer;
	org.andengine.c.a_2 nearLayer;
	org.andengine.c.a_2 frontLayer;
	org.andengine.c.a_2 hudLayer;
	
    private GameState() { }
	
	public synchronized static GameState getInstance() {
		if (instance == null) {
	          instance = new GameState();  
	       }
		return instance;
	}
    
}
