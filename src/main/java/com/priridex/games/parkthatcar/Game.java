/*
 * Runs an AndEngine game inside an Android activity, with a fixed 720x480 landscape camera and an
 * ad banner laid over the render surface. onLoadEngine creates the SceneManager, reads saved
 * settings and picks a touch controller. onLoadResources loads only the loading-screen texture.
 * onLoadScene shows that screen, then, one second later, loads sounds, achievements, fonts, packed
 * textures and the TMX loader before handing control to sm.loadStartScene. Ad visibility and
 * bonus-purchase results pass through Handlers, so the UI work runs on the main thread. Static
 * fields such as gameCon, hasBonus and hasSound hold shared state that can be reached without an
 * instance.
 */
package com.priridex.games.parkthatcar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.openfeint.api.resource.Achievement;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXProperties;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTileProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Activity and gesture listener in one; of the gesture callbacks only onFling does any work, and
 * the others report events as unhandled.
 */
public class Game extends BaseGameActivity implements GestureDetector.OnGestureListener {

	String TAG = "BASEGAME";

	// ===========================================================
	// Constants
	// ===========================================================

	static final int CAMERA_WIDTH = 720;
	/**
	 * Design resolution; RatioResolutionPolicy scales the surface to keep this 3:2 ratio.
	 */
	static final int CAMERA_HEIGHT = 480;
	
	// ===========================================================
	// Gestures
	// ===========================================================
	private GestureDetector gestureScanner;

	// ===========================================================
	// Fields
	// ===========================================================

	int[] leaderBoardIds = new int[] { 673566, 673716, 673726, 673736, 673746,
			673756, 673766, 673776, 673786, 673796, 673806, 673816, 673826,
			673836, 673846, 673856, 673866, 673876, 673886, 673896, 673906,
			673916, 673926, 673936, 673946, 673956, 673966, 673976, 673986,
			673996, 674006, 674016, 674026, 674036, 674046, 674056, 674066,
			688796, 688806, 688816, 688826, 688836, 688846, 688856, 688946,
			688956, 688966, 688976, 688986 };
	/**
	 * Created inside the loading timer callback, so they stay null until that callback has run.
	 */
	Achievement beginA, expertA, crashA, interA, grandmaA,
			goldenA, survivorA, perfectionA;

	// Reports the result of a bonus purchase
	public Handler payHandler = new Handler() {
		// what 1 means success: the bonus is stored in settings first, so the next onLoadEngine
		// reads true, then the static flag is set and a bonus achievement is unlocked. what 2
		// means failure, with msg.obj shown as a String reason. Any other value is treated as a
		// cancel. Failure and cancel both make sm reload the arcade types. Any exception, such as
		// a non-String obj, ends handling without a toast.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			try {
				if(msg.what == 1) {
					Toast.makeText(Game.this, "Payment Processed", Toast.LENGTH_SHORT).show();
					sm.settings.edit().putBoolean("hasBonus", true).commit();
					hasBonus = true;
					Achievement bonusAchievement = new Achievement("891282");
					// The unlock result is ignored; newUnlock is not used.
					bonusAchievement.unlock(new Achievement.UnlockCB() {
						@Override
						public void onSuccess(boolean newUnlock) {
						}
					});
				} else if(msg.what == 2) {
					sm.loadArcadeTypes();
					Toast.makeText(Game.this, "Payment Failed, " + (String) msg.obj, Toast.LENGTH_SHORT).show();
				} else {
					sm.loadArcadeTypes();
					Toast.makeText(Game.this, "Payment Canceled", Toast.LENGTH_SHORT).show();
				}
			} catch(Exception e) {}
		}
	};

	/**
	 * Builds a dialog that lets the user force the bonus flag on or off in both settings and the
	 * static field; it is sent once at the end of loading, and only when testing is true.
	 */
	Handler hand = new Handler() {
		public void handleMessage(android.os.Message msg) {
			AlertDialog.Builder builder = new AlertDialog.Builder(Game.this);
			builder.setMessage("Bonus Locked?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// "Yes" treats the bonus as locked, so hasBonus becomes false
									// and ads can be shown again.
									sm.settings.edit().putBoolean("hasBonus", false).commit();
									hasBonus = false;
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									sm.settings.edit().putBoolean("hasBonus", true).commit();
									hasBonus = true;
								}
							});
			AlertDialog alert = builder.create();
			// The dialog is always built but only shown while the static testing flag is true.
			if(testing){
			alert.show();
			}
		};
	};
	static final int request = 1;
	TextureRegion parkingLotTextureRegion;
	TextureRegion generalBackground;
	TextureRegion closeTextureRegion;
	TextureRegion achievementsTextureRegion;
	TextureRegion leaderboardTextureRegion;
	TextureRegion levelIconTextureRegion;
	TextureRegion infoBarTextureRegion;
	TextureRegion lockTextureRegion;
	TextureRegion crashBubbleTextureRegion;
	TextureRegion pavementBackground;
	/**
	 * Controls ad visibility. what 1 shows the banner and requests an ad, and any other value
	 * hides it. The Handler is created during activity construction, so it is bound to the main
	 * thread, which lets showAds and hideAds be called from the engine's update thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			try {
				if(msg.what == 1) {
					// adView is null until onSetContentView has run, so messages that arrive
					// before then do nothing.
					if(adView != null){
						adView.setVisibility(View.VISIBLE);
						requestAd();
					}
				} else if(adView != null) {
					adView.setVisibility(View.INVISIBLE);
				}
			} catch(Exception e) {}
		}
	};
	AdView adView;
	
	/**
	 * These stay null if any sound asset fails to load, because the IOException is only logged.
	 */
	public Sound crashSound;
	public Sound startSound;
	public Sound wrenchSound;
	/**
	 * Its tile listener reads myLevel, mPhysicsWorld and sm.loadLevelScene at the moment each tile
	 * is created, so those must be set before a map is loaded.
	 */
	public TMXLoader tmxLoader;

	Camera mCamera;

	private Texture mFontTexture;
	Font mFont;

	private Texture mPlokFontTexture;
	Font levelFont;

	private Texture homeFontTexture;
	Font homeFont;

	GameWorld mPhysicsWorld;

	private BuildableTexture mTexture;
	private BuildableTexture fadeTexture;

	private Texture mOnScreenControlTexture;
	TextureRegion mOnScreenControlBaseTextureRegion;
	TextureRegion mOnScreenControlKnobTextureRegion;
	TextureRegion vertOnScreenBaseTextureRegion;
	TextureRegion horzOnScreenBaseTextureRegion;

	TiledTextureRegion pages2TextureRegion;
	TiledTextureRegion soundTextureRegion;
	TextureRegion scoreTextureRegion;
	TextureRegion blueCarTextureRegion;
	TextureRegion redCarTextureRegion;
	TextureRegion bonusBlockTextureRegion;
	TextureRegion slowTextureRegion;
	TextureRegion upgradeTextureRegion;
	TextureRegion bonusTextureRegion;
	TextureRegion redRaceTextureRegion;
	TextureRegion backTextureRegion;
	TextureRegion blueCarLandTextureRegion;
	TextureRegion greenCarLandTextureRegion;
	TextureRegion redCarLandTextureRegion;
	TextureRegion redStartLandTextureRegion;
	TextureRegion greenCarTextureRegion;
	TextureRegion menuPanelTextureRegion;
	TextureRegion playTextureRegion;
	TextureRegion nextTextureRegion;
	TextureRegion retryTextureRegion;
	TextureRegion homeTextureRegion;

	/**
	 * Filled in a fixed order at the end of loading: red race, blue, green, then the green, blue
	 * and red landscape variants.
	 */
	public ArrayList<TextureRegion> carTextures = new ArrayList<TextureRegion>();
	/**
	 * Set when the device has multi-touch but cannot track touches separately.
	 */
	boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;

	/**
	 * Mirrors the "hasBonus" setting; when true, showAds and requestAd do nothing.
	 */
	static boolean hasBonus;
	Car car;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// called from base class
	public Engine onLoadEngine() {

		// Created here on the main thread, so it posts to the UI thread.
		mHandler = new Handler();
		gestureScanner = new GestureDetector(this);
		// Must come first, because every settings read below goes through sm.settings.
		sm = new SceneManager(this);
		hasSound = sm.settings.getBoolean("hasSound", false);
		// Handled before hasBonus is read from settings.
		if (getIntent().getExtras() != null){if(getIntent().getExtras().containsKey("bonus")) {
			sm.commitBonus();
		}}
		hasBonus = sm.settings.getBoolean("hasBonus", false);
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Static self-reference, set before the engine is built.
		gameCon = this;
		// Full-screen landscape engine with sound enabled; without setNeedsSound the sound manager
		// used by SoundFactory would not be available.
		final Engine engine = new Engine(
				new EngineOptions(
						true,
						EngineOptions.ScreenOrientation.LANDSCAPE,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
						mCamera).setNeedsSound(true));

		try {
			// Multi-touch is used when supported. Without distinct tracking, the on-screen
			// controls are flagged to sit at different heights. Without multi-touch, single
			// control is forced, and the toast shows only while the "single" setting is still
			// false, so only once.
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
				if (!MultiTouch.isSupportedDistinct(this)) {
					mPlaceOnScreenControlsAtDifferentVerticalLocations = true;
				}
			} else {
				sm.singleControl = true;
				sm.mustSingle = true;
				if (!sm.settings.getBoolean("single", false)) {
					sm.settings.edit().putBoolean("single", true).commit();

					Toast.makeText(
							this,
							"Sorry your Android Version does NOT support MultiTouch going to Single Control.",
							Toast.LENGTH_LONG).show();
				}
			}
		} catch (final MultiTouchException e) {
			// Same fallback as the unsupported branch when the multi-touch check throws.
			sm.singleControl = true;
			sm.mustSingle = true;
			if (!sm.settings.getBoolean("single", false)) {
				sm.settings.edit().putBoolean("single", true).commit();

				Toast.makeText(
						this,
						"Sorry your Android Version does NOT support MultiTouch going to Single Control.",
						Toast.LENGTH_LONG).show();
			}
		}

		return engine;
	}

	private Texture loadingTexture;
	TextureRegion loadingScreen;
	static Handler mHandler;

	public void onLoadResources() {
		// Texture
		TextureRegionFactory.setAssetBasePath("gfx/");
		// The loading screen is placed at 0,0 in its own 1024x1024 texture and loaded at once,
		// because onLoadScene shows it before anything else is loaded.
		loadingTexture = new Texture(1024, 1024);
		loadingScreen = TextureRegionFactory.createFromAsset(loadingTexture,
				this, "loadingScreen.png", 0, 0);
		mEngine.getTextureManager().loadTextures(loadingTexture);

	}

	@Override
	protected void onPause() {
		// Opens the menu sub-scene before pausing, so play resumes behind the menu.
		sm.loadMenuSubScene();
		super.onPause();
	}

	public Scene onLoadScene() {

		// A single-layer scene that only shows the loading background until the timer fires.
		final Scene scene = new Scene(1);

		// The HUD is attached to the camera, so its entities stay fixed on screen.
		myHud = new HUD();
		mCamera.setHUD(myHud);
		
		// Create Loading screen
		final Sprite loadingSprite = new Sprite(0, 0, loadingScreen);
		final SpriteBackground sb = new SpriteBackground(loadingSprite);
		scene.setBackground(sb);
		// Registered as repeating, but it unregisters itself on its first call, so it runs once
		// after 1.0 s. The delay lets the loading screen render before the heavy loading starts.
		scene.registerUpdateHandler(new TimerHandler(1.0f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						scene.unregisterUpdateHandler(pTimerHandler);
						// Create Sounds
						SoundFactory.setAssetBasePath("mfx/");
						try {
							crashSound = SoundFactory.createSoundFromAsset(Game.this.mEngine
									.getSoundManager(), Game.this, "metalImpact.wav");
							startSound = SoundFactory.createSoundFromAsset(Game.this.mEngine
									.getSoundManager(), Game.this, "carStart.wav");
							wrenchSound = SoundFactory.createSoundFromAsset(Game.this.mEngine
									.getSoundManager(), Game.this, "wrench.wav");
						} catch (final IOException e) {
							Debug.e("Error", e);
						}
						
						expertA = new Achievement("878052");
						interA = new Achievement("878072");
						beginA = new Achievement("878062");
						crashA = new Achievement("880182");
						grandmaA = new Achievement("880192");
						goldenA = new Achievement("880212");
						survivorA = new Achievement("880222");
						perfectionA = new Achievement("880242");
						
						// A second packed texture, holding the menu panel and the two control base
						// images.
						fadeTexture = new BuildableTexture(1024, 1024);
					
						
						
						// Create Fonts for Play
						FontFactory.setAssetBasePath("font/");
						// Three 256x256 textures, each holding one Plok font: 14 px black, 24 px
						// white and 24 px black.
						homeFontTexture = new Texture(256,
								256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
						homeFont = FontFactory.createFromAsset(homeFontTexture,
						Game.this, "Plok.ttf", 14, true, Color.BLACK);
						// Font for score
						mFontTexture = new Texture(256,
								256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
						mFont = FontFactory.createFromAsset(mFontTexture,
								Game.this, "Plok.ttf", 24, true, Color.WHITE);
						// font for level
						mPlokFontTexture = new Texture(256,
								256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
						levelFont = FontFactory.createFromAsset(
								mPlokFontTexture, Game.this, "Plok.ttf", 24,
								true, Color.BLACK);

						// Regions are added here without positions; BlackPawnTextureBuilder(1)
						// packs them with 1 px spacing when build is called.
						mTexture = new BuildableTexture(2048, 1024);
						// Create Controls
						Game.this.mOnScreenControlTexture = new Texture(
								256,
								128,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);
						// The 256x128 control texture is split into two 128-wide slots: the base
						// at x 0 and the knob at x 128.
						Game.this.mOnScreenControlBaseTextureRegion = TextureRegionFactory
								.createFromAsset(Game.this.mOnScreenControlTexture,
										Game.this, "onscreen_control_base.png",
										0, 0);
						Game.this.mOnScreenControlKnobTextureRegion = TextureRegionFactory
								.createFromAsset(Game.this.mOnScreenControlTexture,
										Game.this, "onscreen_control_knob.png",
										128, 0);

						// Create Textures
						redRaceTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this, "redRace.png");
						blueCarTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"blueCar.png");
						greenCarTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"greenCar.png");
						redStartLandTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"redStartLand.png");
						redCarLandTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"redCarLand.png");
						greenCarLandTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"greenCarLand.png");
						blueCarLandTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"blueCarLand.png");
						bonusBlockTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"BonusBlock.png");
						backTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "back.png");
						slowTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "slow.png");
						redCarTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this, "redCar.png");

						// sounds.png is cut into 2 columns by 1 row, and pages2.png into 1 column
						// by 2 rows.
						soundTextureRegion = TextureRegionFactory
								.createTiledFromAsset(mTexture, Game.this,
										"sounds.png", 2, 1);
						pages2TextureRegion = TextureRegionFactory
								.createTiledFromAsset(mTexture, Game.this,
										"pages2.png", 1, 2);
						menuPanelTextureRegion = TextureRegionFactory
								.createFromAsset(fadeTexture, Game.this,
										"menu.png");

						vertOnScreenBaseTextureRegion = TextureRegionFactory
								.createFromAsset(fadeTexture, Game.this,
										"onscreen_control_baseSpeed.png");
						horzOnScreenBaseTextureRegion = TextureRegionFactory
								.createFromAsset(fadeTexture, Game.this,
										"onscreen_control_baseSteer.png");

						scoreTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"scoreBorder.png");
						upgradeTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"upgrade.png");
						bonusTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"bonus.png");

						pavementBackground = TextureRegionFactory
								.createFromAsset(mTexture, Game.this,
										"levelback.png");
						
						levelIconTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "levelIcon.png");
						
						infoBarTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "infoBar.png");
						
						parkingLotTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "parkingLot.png");
					
						closeTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "close.png");
						
						achievementsTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "icon.achievement.hdpi.png");
						
						leaderboardTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "icon.leaderboard.hdpi.png");
						
						homeTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "home.png");

						retryTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "retry.png");
						nextTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "next.png");
						
						lockTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "lockSmall.png");
						crashBubbleTextureRegion = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "crash.png");
						
						generalBackground = TextureRegionFactory.createFromAsset(
								mTexture, Game.this, "general_screen.png");
						
						
						
						playTextureRegion = TextureRegionFactory
								.createFromAsset(mTexture, Game.this, "play.png");
						

						// Both builds must come after every region is created and before the
						// textures are loaded; an exception from either build is caught and
						// loading carries on.
						try {
							mTexture.build(new BlackPawnTextureBuilder(1));
							fadeTexture.build(new BlackPawnTextureBuilder(1));
						} catch (Exception e) {
						}
							
						// Hands all textures and fonts to the engine managers so they are uploaded
						// to GL.
						Game.this.mEngine.getTextureManager().loadTextures(
								mTexture, mOnScreenControlTexture,fadeTexture,mFontTexture,mPlokFontTexture,homeFontTexture);
						Game.this.mEngine.getFontManager().loadFonts(mFont,levelFont,homeFont);

						// Create Tile
						try {
							// Every TMX tile that has properties is passed to myLevel.checkTile
							// together with the current physics world and level scene.
							tmxLoader = new TMXLoader(
									Game.this,
									Game.this.mEngine.getTextureManager(),
									TextureOptions.BILINEAR_PREMULTIPLYALPHA,
									new TMXLoader.ITMXTilePropertiesListener() {
										@Override
										public void onTMXTileWithPropertiesCreated(
												final TMXTiledMap pTMXTiledMap,
												final TMXLayer pTMXLayer,
												final TMXTile pTMXTile,
												final TMXProperties<TMXTileProperty> pTMXTileProperties) {
											myLevel.checkTile(
													pTMXTileProperties, pTMXTile,
													mPhysicsWorld,
													sm.loadLevelScene, Game.this);
										}

									});
						} catch (final Exception tmxle) {
							Debug.e(tmxle);
						}

						// Keep this order if callers index into carTextures.
						carTextures.add(redRaceTextureRegion);
						carTextures.add(blueCarTextureRegion);
						carTextures.add(greenCarTextureRegion);
						carTextures.add(greenCarLandTextureRegion);
						carTextures.add(blueCarLandTextureRegion);
						carTextures.add(redCarLandTextureRegion);
						// Swaps the loading screen for the start scene once all resources exist.
						sm.loadStartScene();
						if(testing){hand.sendEmptyMessage(0);};
					}

				}));

		return scene;
	}
	/**
	 * Menu item ids.
	 */
	public static final int MENU_QUIT = 0;
	public static final int MENU_QUIT_RESUME = 1;
	public static final int MENU_QUIT_SOUND = 2;
	/**
	 * Gates the bonus dialog sent through hand.
	 */
	static boolean testing = false;
	static Game gameCon;

	@Override
	public void onLoadComplete() {

	}
	/**
	 * Loaded from the "hasSound" setting in onLoadEngine, defaulting to false.
	 */
	static boolean hasSound;

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// The menu key toggles the menu: it closes it when one is shown and may be closed, and
		// otherwise opens the sub-menu. Both branches consume the key.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (sm.isMenu && sm.canMenu) {
				sm.closeMenuScene();
				return true;
			} else {
				sm.loadMenuSubScene();
				return true;
			}
		} else if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// the back key is swallowed
			return true;
		} else {
			// All other keys keep their default handling.
			return super.onKeyDown(pKeyCode, pEvent);
		}

	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every activity touch event goes to the gesture detector, so onFling can fire.
		return this.gestureScanner.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only the horizontal fling velocity is passed on. The null check covers flings that
		// arrive before onLoadEngine has created sm.
		if (sm != null) {
			sm.Fling(velocityX);

			return true;
		} else
			return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {

		return false;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void hideAds() {
		// Any value other than 1 hides the banner.
		handler.sendEmptyMessage(0);
	}
	
	public void showAds() {
		// Players with the bonus never get the show message.
		if(!hasBonus) {
			handler.sendEmptyMessage(1);
		}
	}
	
	public void requestAd() {
		// Checked again here, because the ad handler calls this directly.
		if(!hasBonus){
		adView.loadAd(new AdRequest());
		}
			
			
		
	}
	SceneManager sm;

	public Game() {

	}
	public HUD myHud;

	public MenuScene mSubMenuScene;

	/**
	 * Read by the TMX tile listener, so it must be set before tmxLoader loads a map.
	 */
	Level myLevel;
		
	@Override
    protected void onSetContentView() {
		// Lays out a RelativeLayout with the render surface centred and the ad banner pinned to
		// the bottom over it; this replaces the base class's default single-view layout.
		final RelativeLayout relativeLayout = new RelativeLayout(this);



		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		// The banner starts invisible but loads an ad at once, so one can be ready when showAds is
		// called.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.setVisibility(View.INVISIBLE);
		adView.refreshDrawableState();
		adView.loadAd(new AdRequest());
		this.mRenderSurfaceView = new RenderSurfaceView(this);

		// mEngine already exists here, because onLoadEngine runs before the content view is set.
		this.mRenderSurfaceView.setRenderer(mEngine);

		// Starts from the base class's surface parameters, so the ratio-based sizing is kept, and
		// then centres the view.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// Copies the surface parameters only to replace width and height, giving a full-width
		// banner at its natural height.
		final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;



		// The banner is added after the surface, so it is drawn on top of the game.
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(this.adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
		}
	public void purchase() {
		// Starts the Inter activity.
		Intent exi = new Intent(this, Inter.class);
		this.startActivity(exi);
	}
}
