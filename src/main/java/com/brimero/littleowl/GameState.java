package com.brimero.littleowl;

import java.util.ArrayList;

public class GameState {
	
	ArrayList textures = new ArrayList();
	ArrayList sprites = new ArrayList();
	ArrayList regions = new ArrayList();
	
	String name = new String();
	String prefsName; 

	int screenWidth = 480;
	int screenHeight = 800;
	int difficulty;
	int levelScore;
	int cullMarginX;	
	int cullMarginY;

	float volume;	
	float timeScale;
	float speedMultiplier = 0.5f;
	
	private static GameState instance;
		
	int gameMode = 0;
	int level;
	int selectedSkin;
	int stage = 1;
	int maxLives = 5;
	int maxFlowers = 50;
	int maxBees = 20;
	int bonusLevel = 1;
	
	boolean musicOn;	
	boolean soundEnabled;
	boolean autoPlay = true;
	boolean effectsOn = true;
	boolean vibrate = true;
	boolean seekFlowers = true;
	boolean seekBees = false;
	boolean showHints = true;
	boolean showTutorial = true;
	boolean showScore = true;
	boolean showTimer = true; 
	boolean showPause = true;
	boolean busy;
	boolean bonusUnlocked = false;
	boolean bestTimeSet = false;
	boolean greenHat = false;
	boolean soundMuted = false;
	boolean gameStarted = false;
	boolean luckyGreenPackOwned = false;
		
	org.andengine.c.b.e camera;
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
