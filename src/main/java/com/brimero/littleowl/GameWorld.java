package com.brimero.littleowl;

// Main game world - manages all game entities and their updates
public class GameWorld {

	// Background sprites
	public org.andengine.c.d.a_2 footerSprite, titleSprite;
	public org.andengine.c.d.a_2 [] stateSprites;

	// Core game entities
	public Hero hero;
	public CloudLayer clouds;
	public Owl owl;
	public SwingBalance swingBalance;
	public Rain rain;
	public LifeBar lifeBar;

	public FallingItems fallingItems;
	public SnowParticles snow;
	public Snowfall fireflies;

	public OwlEffectGroup owlEffects;
	public BirdFlock birds;
	public EffectLayer effects;

	public Scroller scroller;
	public Ground ground;
	public MenuVisibility menuVisibility;

	public Leaves leaves;

	private GameState resources;
	private OwlStateMachine settings;

	static float offset;

private static GameWorld instance = null;

/**
 * Lazily builds the single instance; synchronized so two threads making the first call cannot
 * create two instances.
 */
public static synchronized GameWorld getInstance() {
   if(instance == null) instance = new GameWorld();
   return instance;
}

/**
 * Only builds the objects. createSprites must run before update or updateVisibility, because both
 * use sprites made there.
 */
private GameWorld() {
	resources = GameState.getInstance();
	settings = OwlStateMachine.getInstance();
	
	// Six slots, matching both loops over stateSprites and the range theme must stay in (0 to
	// 5).
	stateSprites = new org.andengine.c.d.a_2[6];
	hero = new Hero();
	clouds = new CloudLayer();
	owl= new Owl();
	swingBalance = new SwingBalance();
	rain = new Rain();
	lifeBar = new LifeBar();

	fallingItems = new FallingItems();
	snow = new SnowParticles();
	fireflies = new Snowfall();
	owlEffects = new OwlEffectGroup();
	birds = new BirdFlock();
	effects = new EffectLayer();
	scroller = new Scroller();
	ground = new Ground();
	menuVisibility = new MenuVisibility();
	leaves = new Leaves();

}

public void createSprites(org.andengine.opengl.d.e mVBO) {

	// Load background sprites, one per game mode
	stateSprites[0] = EffectFactory.getInstance().createEffect(0, 0, (org.andengine.opengl.c.c.c)   GameState.getInstance().textures.get(2), mVBO);
	stateSprites[1] = EffectFactory.getInstance().createEffect(0, 0, (org.andengine.opengl.c.c.c)   GameState.getInstance().textures.get(3), mVBO);
	stateSprites[2] = EffectFactory.getInstance().createEffect(0, 0, (org.andengine.opengl.c.c.c)   GameState.getInstance().textures.get(4), mVBO);
	stateSprites[3] = EffectFactory.getInstance().createEffect(0, 0, (org.andengine.opengl.c.c.c)   GameState.getInstance().textures.get(45), mVBO);
	stateSprites[4] = EffectFactory.getInstance().createEffect(0, 0, (org.andengine.opengl.c.c.c)   GameState.getInstance().textures.get(50), mVBO);
	stateSprites[5] = EffectFactory.getInstance().createEffect(0, 0, (org.andengine.opengl.c.c.c)   GameState.getInstance().sprites.get(3), mVBO);
	
	for (int i=0; i<6; i++) {
		resources.backgroundLayer.c(stateSprites[i]);
		stateSprites[i].f(800, 800);
	}
	
	titleSprite= new org.andengine.c.d.a_2(223, 373, (org.andengine.opengl.c.c.b)   GameState.getInstance().textures.get(51),mVBO);
	resources.backgroundLayer.c(titleSprite);
	
	footerSprite= new org.andengine.c.d.a_2(196, 465, (org.andengine.opengl.c.c.b)   GameState.getInstance().sprites.get(1),mVBO);
	resources.nearLayer.c(footerSprite);
	
	// Initialize all game objects
	scroller.createSprites(mVBO);
	// Hero must come before birds, because BirdFlock.createSprites attaches its sprites to
	// hero.pointsEntity.
	hero.createSprites(mVBO);
	swingBalance.initSprites(mVBO);
	ground.createSprites(mVBO);
	clouds.createSprites(mVBO);
	owl.createSprites(mVBO);
	rain.createDrops(mVBO);

	fallingItems.initItems(mVBO);
	snow.create(mVBO);
	fireflies.createParticles(mVBO);

	owlEffects.initSprites(mVBO);
	lifeBar.initSprites(mVBO);
	effects.createSprites(mVBO);
	
	birds.createSprites(mVBO);
	leaves.createLeaves(mVBO, 53, .2f);
}

// Show/hide sprites based on current game mode

public void updateVisibility() {
	// Hide all background sprite states
    for (int i=0; i<6; i++) 
    	stateSprites[i].a(false);

    // Show current mode sprite
    stateSprites[resources.theme].a(true);
    
    // The lookup above uses theme directly as an index, so a mode outside 0 to 5 throws before
    // these calls run.
    menuVisibility.refreshButtons();
    lifeBar.placeBar();
    owlEffects.applyVisibility();
    effects.updateVisibility();
    scroller.updateVisibility();
    ground.updateVisibility();
    leaves.updateVisibility();
    owl.showSelectedSprites();
}

public void resetStates() {

	if (hero != null) hero.pause();
	if (clouds != null) clouds.onResume();
	if (owl != null) owl.updateOffsets();

	if (lifeBar != null) lifeBar.placePanel();
	if (owlEffects != null) owlEffects.placeSprites();
}

// Update all game world entities and animations

public void update() {

	// Owl animations
	owl.update(LiveWallpaper.touchX *resources.scaleX, LiveWallpaper.touchY *resources.scaleY, LiveWallpaper.touchAction);
	// Hero.update also drives swingBalance and birds during the launch sequence, on top of their own
	// per-frame updates here.
	swingBalance.update();
	hero.update();
	rain.update();

	fallingItems.updateItems();
	snow.update();
	fireflies.update();
 
	owlEffects.updateState();
	// Moves sprites only in game mode 3. Showing or hiding them is left to updateVisibility.
	scroller.scroll();
	ground.update();
	leaves.update();
}
	
}
