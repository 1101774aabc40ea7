/*
 * Drives a landscape AndEngine game that moves from a splash image to a text menu, then to a grid
 * of 29 letter tiles, and from any tile to a scene that fades in that letter's large image and
 * caption and plays its sound. The engine calls onCreateEngineOptions, onCreateResources,
 * onCreateScene and onPopulateScene in turn, and the last one arms a one-second timer that swaps
 * the splash for the menu. Picking the first menu item loads the tile atlas and builds the grid.
 * Tapping a tile passes its number, 1 to 29, to initAnimationFirst, which looks up a base file
 * name in a raw JSON resource and builds the letter scene. The currentScene field records which
 * screen is showing, and onKeyDown reads it to decide where the back key goes. The mHandler field
 * holds the delayed letter sound, which several paths cancel.
 */
package com.allefen.learniqra;

import android.content.Intent;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the game activity and the menu's click listener, so onMenuItemClicked receives the
 * menu picks. Each scene is built by its own method when needed and kept in a field, so the key
 * handlers can show it again.
 */
public class LearnIqraActivity extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener{

	/**
	 * Logical screen size in engine units; FillResolutionPolicy stretches it to the device, and
	 * every computed position here, such as the centered grid and splash, is measured against
	 * these two values.
	 */
	private final int CAMERA_WIDTH = 720;
	private final int CAMERA_HEIGHT = 480;

	/**
	 * Packed atlas for the 29 letter tiles and the refresh button; loadResources replaces it on
	 * each menu pick and unloads the previous one first.
	 */
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;

	/**
	 * Regions for the grid tiles plus the refresh button, all cut from mBitmapTextureAtlas by
	 * loadResources; they are valid only after a menu pick has run it, and loadScenes and
	 * initAnimationFirst depend on them.
	 */
	private ITextureRegion mMeem, mLam, mJeem, mAlif, mBaa, mWaw, mKaff, mQaff, 
	mTaa, mYaa, mSheen, mZaa, mHaa, mHamza, mRaa, mSeen, mAin, mDaal, mHaa2, 
	mDaad, mFaa, mGhain, mthaa, mKhaa, mZaa2, mDhaal, mNun, mTaa2, 
	msaad, mButtonRefresh;

	/**
	 * The splash and refresh atlases are filled and loaded once in onCreateResources, while
	 * abjadTextureAtlas is refilled for each letter scene.
	 */
	private BitmapTextureAtlas abjadTextureAtlas, splashTextureAtlas, refreshTextureAtlas;
	private ITextureRegion abjadTextureRegion, splashTextureRegion, refreshTextureRegion;

	/**
	 * selectSound and backSound are loaded once at volume 0.2; abjadSound holds only the sound of
	 * the letter currently shown and is swapped by initAnimationFirst.
	 */
	private Sound abjadSound, selectSound, backSound;

	private Camera camera;
	/**
	 * Each field points to the most recently built instance of that scene; the back key returns to
	 * mainScene and menuScene through these references.
	 */
	private Scene mainScene, animationFirstScene, splashScene, creditScene;
	private Text abjadWord;
	private Sprite abjad, splash;

	private Font mFont;

	/**
	 * Rebuilt on each call to initMenuScene; it stays null until the splash timer first builds it,
	 * which is what the menu-key branch checks.
	 */
	protected MenuScene menuScene;
	/**
	 * IDs given to the two TextMenuItems and matched in onMenuItemClicked.
	 */
	protected static final int MENU_ABJAD = 0;
	protected static final int MENU_CREDIT = 1;
	/**
	 * Running x position used to lay out a grid row; valueX moves it left, and loadScenes resets
	 * it at the start of each of the four rows.
	 */
	float rowCursorX = 280;

	/**
	 * States stored in currentScene; onKeyDown has cases for ANIMATION1, MAIN, CREDIT and MENU,
	 * and for any other value the back key only returns false.
	 */
	private enum SceneType {
		SPLASH,
		ANIMATION1, /*1*/
		MAIN, /*2*/
		OPTIONS, /*3*/
		CREDIT, /*4*/
		MENU, /*5*/
		WORLD_SELECTION, /*6*/
		LEVEL_SELECTION, /*7*/
		CONTROLLER; /*8*/
	}

	/**
	 * Starts at SPLASH, so a back press before the menu appears matches no case in onKeyDown.
	 */
	private SceneType currentScene = SceneType.SPLASH;
	/**
	 * Created together with the activity, so it posts to that thread's looper; letter taps reach
	 * initAnimationFirst through runOnUiThread, so the delayed sound is posted and cancelled on
	 * the UI thread.
	 */
	Handler mHandler = new Handler();

	/*
	 * Executed at the beginning when app is opened
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans 0..720 by 0..480 from the origin, matching the two size constants.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen and landscape following the sensor; the fixed camera is stretched to fill
		// the display whatever its aspect ratio.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.camera);
		// The engine's sound manager, used by SoundFactory below and in initAnimationFirst, is
		// available only when sound is enabled here.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	/*
	 * To load some resources before showing the splash screen
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Asset names below resolve under img/; the base path is a static setting, which is why
		// loadResources sets it again before its own loads.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("img/");

		// The splash region is placed at the top-left corner of this 800x480 atlas.
		splashTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 800, 480, TextureOptions.DEFAULT);

		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, 
				this, "splashimage.png", 0, 0);		

		// Loading sends the atlas to the GPU, so the splash can draw as soon as onCreateScene
		// hands its scene to the engine.
		splashTextureAtlas.load();

		// Only allocated here; initAnimationFirst fills it with one letter image at a time at 0,0,
		// so each big letter image must fit in 256x256.
		abjadTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.DEFAULT);

		refreshTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		refreshTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(refreshTextureAtlas, 
				this, "RefreshButton.png", 0, 0);

		refreshTextureAtlas.load();

		// Sound assets resolve under sound/; if opening either click sound throws, the error is
		// only logged and any sound not yet assigned stays null.
		SoundFactory.setAssetBasePath("sound/");
		try {
			this.selectSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "ButtonClick.mp3");
			this.backSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "Clicka.mp3");
			this.backSound.setVolume(0.2f);
			this.selectSound.setVolume(0.2f);
		} catch (final IOException e) {
			Debug.e(e);
		}

		FontFactory.setAssetBasePath("font/");
		// The font gets its own 1024x1024 atlas with bilinear filtering, so the 100 px glyphs are
		// smoothed when a Text is scaled, as on the credit screen.
		final ITexture fontTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// Size 100, anti-aliased and white, so each Text can tint it with setColor, as the letter
		// and credit scenes do.
		mFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(), "Doodly.ttf", 100, true, Color.WHITE_ARGB_PACKED_INT);
		mFont.load();

		// Signals that resources are ready, which lets the engine go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/*
	 * Executed at the beginning with loading a new scene to display (e.g: Splash Scene)
	 * Once the splash screen is loaded with resources, then executed onPopulateScene. 
	 * Should use callback "onCreateSceneFinished".
	 */
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The splash scene must exist before the callback, because it becomes the first scene
		// shown.
		initSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(this.splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		// A one-second timer on the engine's update loop replaces the splash with the menu.
		this.mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{

				// Unregistering inside its own callback makes the timer fire exactly once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// Only the splash sprite is removed; the splash scene object itself is left as it
				// is.
				splash.detachSelf();
				initMenuScene();
				mEngine.setScene(menuScene);
				// initMenuScene has just set MENU, and this line overwrites it with MAIN. The
				// first back press on this menu therefore takes the MAIN branch, which rebuilds
				// the menu and sets MENU, and only a second press reaches the home-screen branch.
				currentScene = SceneType.MAIN;
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) { 
		// Only the key-down edge is handled; the branch is chosen by currentScene.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN){ 
			switch (currentScene) {
			// From a letter scene, the pending letter sound is cancelled so it cannot play over
			// the grid, and the kept mainScene is shown again.
			case ANIMATION1:
				backSound.play();
				mHandler.removeCallbacks(delayAbjadSound);
				animationFirstScene.detachSelf();
				mEngine.setScene(mainScene);
				currentScene = SceneType.MAIN;
				break;
			// From the grid, the menu is rebuilt rather than reused; initMenuScene sets
			// currentScene to MENU as part of the rebuild.
			case MAIN:
				initMenuScene();
				backSound.play();
				mEngine.setScene(menuScene);
				break;
			// Back from the credit screen shows the existing menuScene again.
			case CREDIT:
				backSound.play();
				creditScene.detachSelf();
				mEngine.setScene(menuScene);
				currentScene = SceneType.MENU;
				break;
			// From the menu, the app sends the user to the home screen and finishes this activity.
			case MENU:
				Intent i = new Intent(); 
				i.setAction(Intent.ACTION_MAIN); 
				i.addCategory(Intent.CATEGORY_HOME); 
				startActivity(i); 
				finish();
				break;
			}
			// Returned for every back press, including SPLASH and any state without a case, so
			// super.onKeyDown never receives the back key.
			return false; 
		} else if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) { 
			// The menu key works from any screen but leaves currentScene unchanged, so the next
			// back press is still routed by the screen that was showing before.
			backSound.play();
			// Clears any letter sound still pending from a letter scene.
			mHandler.removeCallbacks(delayAbjadSound);
			// During the splash the menu is not built yet, so the splash stays.
			if (menuScene != null) {
				mEngine.setScene(menuScene);
			}
			return false; 
		} 
		// Other keys, and key-up events, get the default activity handling.
		return super.onKeyDown(pKeyCode, pEvent); 
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// The ID is the one each TextMenuItem was given in initMenuScene.
		switch(pMenuItem.getID()) {
		case MENU_ABJAD:
			// Every pick of this item reloads the tile atlas and builds a new grid scene,
			// replacing the previous ones.
			selectSound.play();
			//Load the game resources
			loadResources();
			// loadScenes must run after loadResources, because it takes its layout size from mAlif
			// and builds every tile from the regions just created.
			loadScenes();
			mEngine.setScene(mainScene);
			currentScene = SceneType.MAIN;
			return true;
		case MENU_CREDIT:
			// Any pending letter sound is cancelled before the credit screen is shown.
			mHandler.removeCallbacks(delayAbjadSound);
			selectSound.play();
			// initCreditScene sets currentScene to CREDIT, which routes the next back press to the
			// menu.
			initCreditScene();
			this.mEngine.setScene(creditScene);
			return true;
		default:
			// Any other item ID is reported as unhandled.
			return false;
		}
	}

	/**
	 * Creates one region per letter plus the refresh button in a fresh buildable atlas, then packs
	 * and loads it; it runs on each pick of the first menu item.
	 */
	public void loadResources(){

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("img/");
		// The atlas of an earlier choice is unloaded, as the grid built on it is replaced.
		if (mBitmapTextureAtlas != null) {
			mBitmapTextureAtlas.unload();
		}
		// The 512x512 atlas must hold all 30 images together, since the builder packs them without
		// fixed offsets.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512);

		// Regions taken from a buildable atlas have no position yet; build() below assigns their
		// coordinates, so none of them may be drawn before it runs.
		mAlif = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Alif.png");
		mBaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Baa.png");
		mTaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Taa.png");
		mthaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "thaa.png");

		mJeem = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Jeem.png");
		mHaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Haa.png");
		mKhaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Khaa.png");
		mDaal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Daal.png");
		mDhaal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Dhaal.png");

		mRaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Raa.png");
		mZaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Zaa.png");
		mSeen = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Seen.png");
		mSheen = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Sheen.png");

		msaad = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "saad.png");
		mDaad = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Daad.png");
		mTaa2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Taa2.png");
		mZaa2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Zaa2.png");

		mAin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Ain.png");
		mGhain = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Ghain.png");
		mFaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Faa.png");
		mQaff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Qaff.png");

		mKaff = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Kaff.png");
		mLam = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Lam.png");
		mMeem = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Meem.png");
		mNun = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Nun.png");

		mWaw = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Waw.png");
		mHaa2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Haa2.png");
		mHamza = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Hamza.png");
		mYaa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "Yaa.png");

		// The refresh button uses the same asset as refreshTextureRegion but is packed here with
		// the letters; the letter scenes use this region.
		mButtonRefresh = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "RefreshButton.png");

		try {
			// BlackPawn packing with zero border spacing, source spacing and padding; load() comes
			// after build() so the packed pixels are what reach the GPU.
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
			this.mBitmapTextureAtlas.load();

		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
		}
	}

	//given offset x, this will returned the resulted offset x
	public float valueX(float steps){
		// Moves the cursor left by 85 px per step and returns the new x. valueX(0)
		// returns the cursor unchanged. Example: with the cursor at 520, three valueX(1) calls
		// give 435, 350 and 265.
		rowCursorX = rowCursorX - (85f * steps);

		return rowCursorX;
	}

	/**
	 * Builds the grid scene: 29 letter tiles in four rows, placed right to left with valueX, each
	 * opening its letter scene by number.
	 */
	private void loadScenes() {

		mainScene = new Scene();
		mainScene.setBackground(new Background(50f, 50f, 50f));

		/**
		 * Here we define "x" and "y" as "posX" and "posY"
		 * Need to find the center of the screen
		 */
		final float posX = (CAMERA_WIDTH - this.mAlif.getWidth()) / 2;
		// posX and posY center an Alif-sized tile in the 720x480 camera, and every row is offset
		// from that point, so the layout uses Alif's size for all tiles.
		final float posY = (CAMERA_HEIGHT - this.mAlif.getHeight()) / 2;
		// Row one holds six tiles, numbers 1 to 6, starting 210 right of center. For a region 100
		// px wide, posX is 310, so the tiles sit at x 520, 435, 350, 265, 180 and 95, all at posY
		// - 160.
		rowCursorX = posX + 210;

		/**
		 * ALIF 
		 */
		final ButtonSprite Alif = new ButtonSprite(this.valueX(0), posY - 160, this.mAlif, this.getVertexBufferObjectManager())
		{
			// Overrides the button's touch handling instead of using a click listener, and returns
			// true so every touch on the tile is consumed.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Acting only on ACTION_UP makes a tap open the letter once, when the finger
				// lifts.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Scene building and the delayed sound posting run on the UI thread, the same
					// thread mHandler delivers on.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							selectSound.play();
							// This number becomes the JSON key in initAnimationFirst; each tile
							// passes its own, from 1 for this first tile up to 29 for the last.
							initAnimationFirst(1);
							// mainScene stays in its field, so the back key can show it again
							// without rebuilding the grid.
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		// Registering lets the tile receive touches, and attaching makes it draw; each tile needs
		// both.
		this.mainScene.registerTouchArea(Alif);
		this.mainScene.attachChild(Alif);
		// Scaling by 1.3 enlarges the tile around its center, so the 85 px step between tiles is
		// measured on the unscaled positions.
		Alif.setScale(1.3f);

		/**
		 * BAA 
		 */
		final ButtonSprite Baa = new ButtonSprite(this.valueX(1), posY - 160, this.mBaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(2);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Baa);
		this.mainScene.attachChild(Baa);
		Baa.setScale(1.3f);

		/**
		 * TAA
		 */
		final ButtonSprite Taa = new ButtonSprite(this.valueX(1), posY - 160, this.mTaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(3);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Taa);
		this.mainScene.attachChild(Taa);
		Taa.setScale(1.3f);

		/**
		 * THAA
		 */
		final ButtonSprite thaa = new ButtonSprite(this.valueX(1), posY - 160, this.mthaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(4);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(thaa);
		this.mainScene.attachChild(thaa);
		thaa.setScale(1.3f);

		/**
		 * Jeem
		 */
		final ButtonSprite Jeem = new ButtonSprite(this.valueX(1), posY - 160, this.mJeem, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(5);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Jeem);
		this.mainScene.attachChild(Jeem);
		Jeem.setScale(1.3f);

		/**
		 * HAA
		 */
		final ButtonSprite Haa = new ButtonSprite(this.valueX(1), posY - 160, this.mHaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(6);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Haa);
		this.mainScene.attachChild(Haa);
		Haa.setScale(1.3f);

		// Row two holds seven tiles, numbers 7 to 13, from posX + 260 down to posX - 250 at posY -
		// 50; the longer row starts further right so it stays roughly centered.
		rowCursorX = posX + 260;

		/**
		 * KHAA
		 */
		final ButtonSprite Khaa = new ButtonSprite(this.valueX(0), posY - 50, this.mKhaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(7);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Khaa);
		this.mainScene.attachChild(Khaa);
		Khaa.setScale(1.3f);

		/**
		 * Daal
		 */
		final ButtonSprite Daal = new ButtonSprite(this.valueX(1), posY - 50, this.mDaal, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(8);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Daal);
		this.mainScene.attachChild(Daal);
		Daal.setScale(1.3f);

		/*
		 * 
		 * Dhaal
		 */
		final ButtonSprite Dhaal = new ButtonSprite(this.valueX(1), posY - 50, this.mDhaal, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(9);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Dhaal);
		this.mainScene.attachChild(Dhaal);
		Dhaal.setScale(1.3f);

		/**
		 * Raa
		 */
		final ButtonSprite Raa = new ButtonSprite(this.valueX(1), posY - 50, this.mRaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(10);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Raa);
		this.mainScene.attachChild(Raa);
		Raa.setScale(1.3f);

		/**
		 * Z
		 */
		final ButtonSprite Zaa = new ButtonSprite(this.valueX(1), posY - 50, this.mZaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(11);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Zaa);
		this.mainScene.attachChild(Zaa);
		Zaa.setScale(1.3f);

		/**
		 * SEEN
		 */
		final ButtonSprite Seen = new ButtonSprite(this.valueX(1), posY - 50, this.mSeen, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(12);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Seen);
		this.mainScene.attachChild(Seen);
		Seen.setScale(1.3f);

		/**
		 * SHEEN
		 */
		final ButtonSprite Sheen = new ButtonSprite(this.valueX(1), posY - 50, this.mSheen, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(13);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Sheen);
		this.mainScene.attachChild(Sheen);
		Sheen.setScale(1.3f);

		// Row three holds eight tiles, numbers 14 to 21, from posX + 300 down to posX - 295 at
		// posY + 60.
		rowCursorX = posX + 300;

		/**
		 * SAAD
		 */
		final ButtonSprite saad = new ButtonSprite(this.valueX(0), posY + 60, this.msaad, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(14);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(saad);
		this.mainScene.attachChild(saad);
		saad.setScale(1.3f);

		/**
		 * DAAD
		 */
		final ButtonSprite Daad = new ButtonSprite(this.valueX(1), posY + 60, this.mDaad, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(15);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Daad);
		this.mainScene.attachChild(Daad);
		Daad.setScale(1.3f);

		/**
		 * TAA THICK
		 */
		final ButtonSprite Taa2 = new ButtonSprite(this.valueX(1), posY + 60, this.mTaa2, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(16);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Taa2);
		this.mainScene.attachChild(Taa2);
		Taa2.setScale(1.3f);

		/**
		 * ZAA THICK
		 */
		final ButtonSprite Zaa2 = new ButtonSprite(this.valueX(1), posY + 60, this.mZaa2, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(17);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Zaa2);
		this.mainScene.attachChild(Zaa2);
		// Clearing the click listener does not stop taps, since the overridden onAreaTouched
		// handles them directly.
		Zaa2.setOnClickListener(null);
		Zaa2.setScale(1.3f);

		/**
		 * AIN
		 */
		final ButtonSprite Ain = new ButtonSprite(this.valueX(1), posY + 60, this.mAin, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(18);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Ain);
		this.mainScene.attachChild(Ain);
		Ain.setScale(1.3f);

		/**
		 * Ghain
		 */
		final ButtonSprite Ghain = new ButtonSprite(this.valueX(1), posY + 60, this.mGhain, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(19);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Ghain);
		this.mainScene.attachChild(Ghain);
		Ghain.setScale(1.3f);

		/**
		 * FAA
		 */
		final ButtonSprite Faa = new ButtonSprite(this.valueX(1), posY + 60, this.mFaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(20);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Faa);
		this.mainScene.attachChild(Faa);
		Faa.setScale(1.3f);

		/**
		 * Qaff
		 */
		final ButtonSprite Qaff = new ButtonSprite(this.valueX(1), posY + 60, this.mQaff, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(21);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Qaff);
		this.mainScene.attachChild(Qaff);
		Qaff.setScale(1.3f);

		// Row four reuses row three's start for eight more tiles, numbers 22 to 29, at posY + 170,
		// so its columns line up with row three's.
		rowCursorX = posX + 300;

		/**
		 * Kaff
		 */
		final ButtonSprite Kaff = new ButtonSprite(this.valueX(0), posY + 170, this.mKaff, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(22);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Kaff);
		this.mainScene.attachChild(Kaff);
		Kaff.setScale(1.3f);

		/**
		 * Lam
		 */
		final ButtonSprite Lam = new ButtonSprite(this.valueX(1), posY + 170, this.mLam, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(23);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Lam);
		this.mainScene.attachChild(Lam);
		Lam.setScale(1.3f);

		/**
		 * Meem
		 */
		final ButtonSprite Meem = new ButtonSprite(this.valueX(1), posY + 170, this.mMeem, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(24);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Meem);
		this.mainScene.attachChild(Meem);
		Meem.setScale(1.3f);

		/**
		 * Nun
		 */
		final ButtonSprite Nun = new ButtonSprite(this.valueX(1), posY + 170, this.mNun, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(25);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Nun);
		this.mainScene.attachChild(Nun);
		Nun.setScale(1.3f);

		/**
		 * Waw
		 */
		final ButtonSprite Waw = new ButtonSprite(this.valueX(1), posY + 170, this.mWaw, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(26);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Waw);
		this.mainScene.attachChild(Waw);
		Waw.setScale(1.3f);

		/** 
		 * HAA2
		 */
		final ButtonSprite Haa2 = new ButtonSprite(this.valueX(1), posY + 170, this.mHaa2, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(27);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Haa2);
		this.mainScene.attachChild(Haa2);
		Haa2.setScale(1.3f);

		/**
		 * Hamza
		 */
		final ButtonSprite Hamza = new ButtonSprite(this.valueX(1), posY + 170, this.mHamza, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(28);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Hamza);
		this.mainScene.attachChild(Hamza);
		Hamza.setScale(1.3f);

		/**
		 * Yaa
		 */
		final ButtonSprite Yaa = new ButtonSprite(this.valueX(1), posY + 170, this.mYaa, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initAnimationFirst(29);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};

		this.mainScene.registerTouchArea(Yaa);
		this.mainScene.attachChild(Yaa);
		Yaa.setScale(1.3f);

		// With binding on, the tile that got ACTION_DOWN also receives the matching ACTION_UP even
		// if the finger slides off, which the release check in each handler relies on.
		this.mainScene.setTouchAreaBindingOnActionDownEnabled(true);
	}

	/**
	 * Builds the first scene shown: one splash sprite, scaled and centered.
	 */
	private void initSplashScene() {
		this.splashScene = new Scene();

		this.splash = new Sprite(0, 0, this.splashTextureRegion, this.mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on for each draw of this sprite to reduce color banding in
				// the splash image.
				pGLState.enableDither();
			}
		};

		this.splash.setScale(1.3f);
		// Centering uses the unscaled size, and the 1.3 scale then grows the image evenly around
		// its middle; a region 800 wide would be placed at x -40.
		this.splash.setPosition((CAMERA_WIDTH - this.splash.getWidth()) * 0.5f, (CAMERA_HEIGHT - this.splash.getHeight()) * 0.5f);

		this.splashScene.attachChild(this.splash);
	}

	/**
	 * Builds a new menu with two text items on a white background and returns it; callers also
	 * read it back through menuScene.
	 */
	protected MenuScene initMenuScene() {
		this.menuScene = new MenuScene(this.camera);

		this.menuScene.setBackground(new Background(1f, 1f, 1f));

		// The decorator switches the item between its two colors as it is selected; each channel
		// is a 0-255 value divided by 255.
		final IMenuItem learnIqraMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_ABJAD, mFont, "Learn Iqra", this.getVertexBufferObjectManager()), new Color(0f,0f,0f), new Color(88f/255f, 213f/255f, 245f/255f));
		// Standard alpha blending lets the anti-aliased glyph edges blend over the background.
		learnIqraMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		learnIqraMenuItem.setPosition(190,120);
        this.menuScene.addMenuItem(learnIqraMenuItem);

        final IMenuItem creditMenuItem = new ColorMenuItemDecorator(new TextMenuItem(MENU_CREDIT, mFont, "About", this.getVertexBufferObjectManager()), new Color(0f,0f,0f), new Color(126f/255f, 238f/255f, 192f/255f));
        creditMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        creditMenuItem.setPosition(250,220);
        this.menuScene.addMenuItem(creditMenuItem);


		// Every rebuild marks the menu as current, which sends the next back press to the home
		// screen unless the caller overwrites it, as the splash timer does.
		currentScene = SceneType.MENU;

		// Clicks on either item reach onMenuItemClicked on this activity.
		this.menuScene.setOnMenuItemClickListener(this);

		return this.menuScene;
	}

	/**
	 * Builds the credit screen as a menu scene holding two tinted text lines and no menu items.
	 */
	private void initCreditScene() {
		creditScene = new MenuScene(this.camera);
		creditScene.setBackground(new Background(1f, 1f, 1f));

		final Text anappbyText = new Text(40,140, mFont, "An App by", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	    final Text nameText = new Text(100,220, mFont, "Jordan Example", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

	    anappbyText.setColor(new Color(119f/255f, 124f/255f, 188f/255f));
	    nameText.setColor(new Color(126f/255f, 238f/255f, 192f/255f));
	    
	    // The scales 0.7 and 0.9 shrink the 100 px font around each text's center, while the
	    // positions above stay fixed.
	    anappbyText.setScale(0.7f);
	    nameText.setScale(0.9f);
	    
	    creditScene.attachChild(anappbyText);
	    creditScene.attachChild(nameText);

		// Marks the credit screen as current so the back key returns to the menu.
		currentScene = SceneType.CREDIT;
	}

	/**
	 * For the scene where the abjad starts to animate
	 * @param abjadNo
	 */
	private void initAnimationFirst(int abjadNo){
		// The letter number becomes the JSON key, for example "7" for the seventh tile; on a read
		// or JSON error only the stack trace is printed and the method carries on.
		String fileName = "";
		String abjadNoToString = Integer.toString(abjadNo);

		// The resource is parsed as one JSON object, and the value read from it serves as the base
		// name for both the image and the sound asset.
		InputStream is = getResources().openRawResource(R.raw.abjad2);
		try {
			// The buffer is sized from available(), and the loop reads into it until the stream
			// reports its end; the bytes are then decoded with the platform default charset.
			byte[] buffer = new byte[is.available()];
			while (is.read(buffer) != -1);
			is.close();
			String jsontext = new String(buffer);
			JSONObject jsonObj = new JSONObject(jsontext);
			// getString throws JSONException when the key is missing, and the catch below turns
			// that into a printed trace.
			fileName = jsonObj.getString(abjadNoToString);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Every call builds a new letter scene and replaces the one held in animationFirstScene.
		animationFirstScene = new Scene();
		animationFirstScene.setBackground(new Background(1f, 1f, 1f));

		// The refresh button sits near the bottom-right of the 720x480 camera and replays the same
		// letter.
		final ButtonSprite ButtonRefresh = new ButtonSprite(600, 360, this.mButtonRefresh, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The pending sound is cancelled first, so the rebuild's own
							// postDelayed does not leave two plays queued.
							mHandler.removeCallbacks(delayAbjadSound);
							// Rebuilding with the same abjadNo restarts both fades and schedules
							// the sound again.
							initAnimationFirst(abjadNo);
							selectSound.play();
							mainScene.detachSelf();
							mEngine.setScene(animationFirstScene);
						}
					});
				}

				return true;            
			}

		};
		this.animationFirstScene.registerTouchArea(ButtonRefresh);
		this.animationFirstScene.attachChild(ButtonRefresh);

		// The same touch binding as the grid, so the refresh button receives its own ACTION_UP.
		animationFirstScene.setTouchAreaBindingOnActionDownEnabled(true);

		// The previous letter's image is cleared from the shared atlas, and this one is placed at 0,0.
		abjadTextureAtlas.clearTextureAtlasSources();
		// The image asset name is the looked-up base name followed by -Big.png.
		abjadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(abjadTextureAtlas, 
				this, fileName +"-Big.png", 0, 0);

		// Loading again sends the new image to the GPU before the sprite below uses the region.
		abjadTextureAtlas.load();

		// Set again because SoundFactory's base path is a static setting shared by every load.
		SoundFactory.setAssetBasePath("sound/");
		try {
			// The previous letter's sound is released once this one has loaded.
			final Sound previousSound = this.abjadSound;
			// If loading throws, abjadSound still holds the previous letter's sound, and the
			// delayed play then uses it.
			this.abjadSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, fileName +".mp3");
			if (previousSound != null) {
				previousSound.release();
			}
		} catch (final IOException e) {
			Debug.e(e);
		}

		// The letter sound plays 1.8 seconds after the scene is built, while the 5-second fade is
		// still running; the back key, the menu key and the refresh button each cancel it.
		mHandler.postDelayed(delayAbjadSound, 1800);

		//For Text
		String fileNameNew = fileName.replaceAll("[^a-zA-Z]+","");
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();        
		// The caption is the base name with every run of non-letter characters removed, so a name
		// such as "ab_2" shows as "ab"; it is placed to the right of the letter image.
		this.abjadWord = new Text(440, 190, mFont, fileNameNew, new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);
		abjadWord.setColor(new Color(126f/255f, 238f/255f, 192f/255f));

		// Fades the caption from transparent to opaque over 5 seconds; the sequence and parallel
		// wrappers each hold a single modifier, so they act like the alpha modifier alone.
		abjadWord.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5f, 0f,1f))));
		abjadWord.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		animationFirstScene.attachChild(abjadWord);

		abjad = new Sprite(0, 0, this.abjadTextureRegion, this.mEngine.getVertexBufferObjectManager());
		// Alpha starts at 0 so the letter stays hidden until the modifier's first update.
		abjad.setAlpha(0f);
		abjad.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(5f, 0f,1f))));
		abjad.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Scaled 1.8 around its center and placed at 150,150, to the left of the caption at x 440.
		abjad.setScale(1.8f);
		abjad.setPosition(150,150);

		animationFirstScene.attachChild(abjad);

		// Set last, so the back key returns from this scene to the grid.
		currentScene = SceneType.ANIMATION1;
	}

	/**
	 * Shared by every letter scene and posted on mHandler; it plays whatever abjadSound holds when
	 * it runs, so a newer scene's sound replaces an older one.
	 */
	private Runnable delayAbjadSound = new Runnable() {
		public void run() {
			abjadSound.play();
		}
	};
}
