/*
 * Builds and switches every screen of the game on the AndEngine engine held by base: start, arcade
 * type choice, level select, in-level menu, bonus block, playable level, level complete and fail.
 * Each loader builds a fresh Scene whose sprites react on ACTION_UP by calling the next loader, so
 * navigation is a chain of these methods. They share currentLevel, canMenu (set true only by
 * loadLevel), isMenu (which pauses the clock and controls) and the SharedPreferences that keep
 * progress and the sound switch. loadLevel rebuilds the physics world, the cars, the controls and
 * a one-second timer that ends in loadFail or loadLevelComplete. The menu, fail and bonus block
 * screens are child scenes laid over the scene that is current.
 */
package com.priridex.games.parkthatcar;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.ease.EaseBackIn;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class SceneManager {
/**SCENES:
 * 1. Start Scene
 * 2. Game play types Scene
 * 3. Level Selector Scene
 * 4. Menu subScene for level
 * 5. Bonus Block Subscene (for bonus and arcade levels).
 * 6. Level
 * 7. Level Complete Scene.
 * 8. Fail Scene
 */
	
	Level myLevel;
	/**
	 * These four, with closeSprite and panel, are the in-level menu's sprites: loadMenuSubScene
	 * assigns them and closeMenuScene slides them out, so closeMenuScene must only run after the
	 * menu has been opened. The start, level complete and fail screens use local variables with
	 * the same names and leave these fields alone.
	 */
	Sprite homeSprite;
	Sprite retrySprite;
	Sprite leaderSprite;
	TiledSprite soundSprite;
	/**
	 * It indexes base.leaderBoardIds directly and decides which preference key loadLevelComplete
	 * updates: levels up to 24 use "currentLevel", higher ones "currentLevel2".
	 */
	int currentLevel;         //Keeps track of the current level the player is playing.  It is the actual number.
	Scene loadLevelScene;
	/**
	 * True while the info bar sits at the top; moveInfoPanel compares it with the requested side,
	 * and loadLevel resets it to false because it rebuilds the bar at the bottom.
	 */
	boolean isTop=false;
	/**
	 * While true, the clock tick is skipped and both on-screen controls ignore input, which pauses
	 * the level. loadMenuSubScene and loadFail set it; loadLevel and closeMenuScene clear it.
	 */
	boolean isMenu=true;
	Sprite closeSprite;
	Sprite panel;
	/**
	 * Countdown for the current level in seconds, set to 120 by loadLevel and lowered once per
	 * timer tick; loadLevelComplete's parameter of the same name shadows it there.
	 */
	private int seconds;
	Sprite infoBar;
	ChangeableText clock;
	Rectangle lifeRect;
	MyControl directionControl;        //force is y, steering is x.
	MyControl speedControl;	
	boolean singleControl=false;   //false = double control, true=single
	boolean mustSingle=false;
	boolean canMenu=false;                 //use to prevent the menu from being brought in
	//if the user hits back during level complete
	
	public Game base;                  //The core game object.
	/**
	 * Selector behind the level select screen last built; Fling pages it only while levelScene is
	 * the engine's current scene.
	 */
	LevelSelector ls;
	SharedPreferences settings;
	Scene levelScene;   
	
	/**
	 * Opens the private preference file that holds progress under "currentLevel" and
	 * "currentLevel2" and the sound switch under "hasSound"; ls and levelScene start null, so
	 * Fling does nothing until a level selector has been shown.
	 */
	public SceneManager(Game base){
		this.base=base;
		ls=null;
		settings=base.getSharedPreferences("ParkThatCar", Context.MODE_PRIVATE);
		levelScene=null;
	}

	public void commitBonus(){
	}
	public void loadStartScene(){
		// Clearing canMenu keeps the in-level menu from being opened over the start screen.
		canMenu=false;
		Scene scene_start=new Scene(1);
		base.hideAds();
		final Sprite backSprite=new Sprite(0,0,base.generalBackground);
		SpriteBackground sb= new SpriteBackground(backSprite);
		// Centered on (360, 240) by subtracting half the texture size; a 100x60 texture, for
		// example, lands at (310, 210).
		Sprite playSprite=new Sprite(360-base.playTextureRegion.getWidth()/2,240-base.playTextureRegion.getHeight()/2,base.playTextureRegion)
		{
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    	loadArcadeTypes();
                    }
                    return true;
            }
		};
		int y=240-base.leaderboardTextureRegion.getHeight()/2;
		// The leaderboard icon is centered in the space left of the play button, its center at
		// half of playSprite's x; the achievements icon below mirrors that position from the right
		// edge using the same offset xAch.
		Sprite leaderSprite=new Sprite(playSprite.getX()/2-base.leaderboardTextureRegion.getWidth()/2,y,base.leaderboardTextureRegion){
			 @Override
	            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	            {
	                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
	                    	Dashboard.openLeaderboards();
	                    }
	                    return true;
	            }
		};
		float xAch=playSprite.getX()/2-base.achievementsTextureRegion.getWidth()/2;
		Sprite achievementSprite=new Sprite(Game.CAMERA_WIDTH-xAch-base.achievementsTextureRegion.getWidth(),y,base.achievementsTextureRegion){
			 @Override
	            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	            {
	                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
	                    	Dashboard.openAchievements();
	                    }
	                    return true;
	            }
		};
		
		Text leaderText=new Text(leaderSprite.getX(),leaderSprite.getY()+leaderSprite.getHeight()+5,base.homeFont,"Leaderboards");
		Text achText=new Text(achievementSprite.getX(),achievementSprite.getY()+achievementSprite.getHeight()+5,base.homeFont,"Achievements");
		// Each label starts at its icon's left edge and is moved left by half the width
		// difference, which centers it under the icon; a 120-wide label under an 80-wide icon
		// moves 20 left.
		float leaderX=leaderText.getWidth()/2-leaderSprite.getWidth()/2;
		leaderText.setPosition(leaderText.getX()-leaderX, leaderText.getY());
		float achX=achText.getWidth()/2-achievementSprite.getWidth()/2;
		achText.setPosition(achText.getX()-achX, achText.getY());
		
		scene_start.registerTouchArea(achievementSprite);
		scene_start.registerTouchArea(leaderSprite);
		scene_start.registerTouchArea(playSprite);
		scene_start.getTopLayer().addEntity(leaderText);
		scene_start.getTopLayer().addEntity(achText);
		scene_start.getTopLayer().addEntity(achievementSprite);
		scene_start.getTopLayer().addEntity(leaderSprite);
		scene_start.getTopLayer().addEntity(playSprite);
		scene_start.setBackground(sb);
		// HUD touch areas and the control child scene left from a level are removed so the old
		// controls no longer answer on this screen.
		if(base.myHud!=null){
			base.myHud.clearTouchAreas();
			base.myHud.clearChildScene();
		}
		// This local shadows the soundSprite field. The shown tile is set on
		// base.soundTextureRegion itself, so setSoundTile updates this sprite without needing a
		// reference to it.
		TiledSprite soundSprite=new TiledSprite(Game.CAMERA_WIDTH-base.soundTextureRegion.getTileWidth(),0,base.soundTextureRegion)
		{
			 @Override
	            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	            {
	                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
	                    	Game.hasSound=!Game.hasSound;  //switch it
	                    	//save the switch to settings
	                    	settings.edit().putBoolean("hasSound",Game.hasSound).commit();
	                    	setSoundTile();
	                    }
	                    return true;
	            }
		};
		// Run once before display so the icon matches the saved hasSound value.
		setSoundTile();
		scene_start.getTopLayer().addEntity(soundSprite);
		scene_start.registerTouchArea(soundSprite);
		
		base.getEngine().setScene(scene_start);
		// The play button starts above the screen at y = -100 and slides down to its resting y in
		// one second.
		playSprite.addShapeModifier(new MoveModifier(1.0f,playSprite.getX(),playSprite.getX(),-100,playSprite.getY(),EaseLinear.getInstance()));
		
	}
	
	
	public void loadArcadeTypes(){
		if(Game.hasSound){
			base.wrenchSound.play();
		}
		canMenu=false;
		Scene scene_arcade=new Scene(1);
		base.hideAds();
		final Sprite backSprite1=new Sprite(0,0,base.generalBackground);
		SpriteBackground sb= new SpriteBackground(backSprite1);
		
		// spaceX splits the width left after two icons into three equal gaps; with a 720 width and
		// 200-wide icons it is (720-400)/3 = 106 after integer division, putting the icons at x =
		// 106 and 412.
		int spaceX=(Game.CAMERA_WIDTH-base.bonusTextureRegion.getWidth()-base.bonusTextureRegion.getWidth())/3;
		int spaceY=(Game.CAMERA_HEIGHT-base.bonusTextureRegion.getWidth())/2;
		Sprite backSprite=new Sprite(0,0,base.backTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    	loadStartScene();
                    }
                    return true;
            }
		};
		

		Sprite parkingLotSprite=new Sprite(spaceX,spaceY,base.parkingLotTextureRegion){
			@Override
			  public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			            {
			                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
			                    	loadLevelSelect(false);
			                    }
			                    return true;
			            }
		};
		// This choice opens the bonus level selector only when Game.hasBonus is set; otherwise it
		// lays the bonus block overlay over this screen.
		Sprite downtownSprite=new Sprite(spaceX*2+base.bonusTextureRegion.getWidth(),spaceY,base.bonusTextureRegion){		
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    	if(Game.hasBonus){
                    		loadLevelSelect(true);
                    	}else{
                    		setBonusBlockScene();
                    	}
                    }
                    return true;
            }
		};
		scene_arcade.registerTouchArea(backSprite);
		scene_arcade.registerTouchArea(parkingLotSprite);
		scene_arcade.registerTouchArea(downtownSprite);
		scene_arcade.getTopLayer().addEntity(parkingLotSprite);
		scene_arcade.getTopLayer().addEntity(downtownSprite);
		scene_arcade.getTopLayer().addEntity(backSprite);
		scene_arcade.setBackground(sb);
		base.getEngine().setScene(scene_arcade);		
	}

	/**
	 * Shown as a child scene of whatever scene is current, with its background off so that scene
	 * stays visible. Upgrade hands off to base.purchase; close calls back() on the current scene,
	 * which removes this child scene.
	 */
	public void setBonusBlockScene(){
		Scene scene=new Scene(1);
		Sprite s=new Sprite(360-base.bonusBlockTextureRegion.getWidth()/2,240-base.bonusBlockTextureRegion.getHeight()/2,base.bonusBlockTextureRegion);
		Sprite upgrade=new Sprite(520,200,base.upgradeTextureRegion){
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		            {
		                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                    	base.purchase();
		                    }
		                    return true;
		            }
		};
		Sprite close=new Sprite(160,250,base.closeTextureRegion){
			@Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		            {
		                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                    	base.getEngine().getScene().back();
		                    }
		                    return true;
		            }
		};
		scene.registerTouchArea(upgrade);
		scene.registerTouchArea(close);
		scene.getTopLayer().addEntity(s);
		scene.getTopLayer().addEntity(upgrade);
		scene.getTopLayer().addEntity(close);
		
		scene.setBackgroundEnabled(false);
		base.getEngine().getScene().setChildScene(scene);
	}
	public void Fling(float velX){
		// Pages the level selector on a horizontal fling only while the selector's own scene is on
		// screen; a positive x velocity calls moveLeft, zero or negative calls moveRight.
		if(ls!=null && levelScene!=null && base.getEngine().getScene()==levelScene){
			if(velX>0){
				ls.moveLeft(base.getEngine());
			}else{
				ls.moveRight(base.getEngine());
			}
		}
	}
	public void loadLevelSelect(boolean isBonus){
		if(Game.hasSound){
			base.wrenchSound.play();
		}
		canMenu=false;
		base.hideAds();
		// A new LevelSelector is built on each visit; the normal set is built with offset 0 and
		// the bonus set with 24.
		ls=new LevelSelector();
		if(!isBonus){
			levelScene=ls.makeLevelSelector(settings,2,12,24,base.levelFont,base.generalBackground,base.levelIconTextureRegion,this,base.lockTextureRegion,0);
			int currentLevel=settings.getInt("currentLevel", 1);
			// When saved progress is past level 12 (or past 36 for the bonus set), the selector is
			// moved right once so the part holding that level is shown.
			if(currentLevel>12){
				ls.moveRight(base.getEngine());
			}
		}else{
			levelScene=ls.makeLevelSelector(settings,2,12,24,base.levelFont,base.generalBackground,base.levelIconTextureRegion,this,base.lockTextureRegion,24);
			int currentLevel2=settings.getInt("currentLevel2", 1);
			if(currentLevel2>36){
				ls.moveRight(base.getEngine());
			}
		}
		Sprite backSprite=new Sprite(0,0,base.backTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    	loadArcadeTypes();
                    }
                    return true;
            }
		};
		levelScene.registerTouchArea(backSprite);
		levelScene.getTopLayer().addEntity(backSprite);
		base.getEngine().setScene(levelScene);
	}
	public void loadLevelComplete(int minutes,int seconds,int life){
		// minutes and seconds are the time left on the clock at the tick where the goal was
		// reached, and life is the car's remaining life; all three feed calcScore.
		if(base.myHud!=null){
			base.myHud.clearTouchAreas();
			base.myHud.clearChildScene();
		}
		canMenu=false;
		base.showAds();
		base.requestAd();
		// Progress is saved as the next level to play: finishing level 7 stores 8 under
		// "currentLevel" unless a higher value is already stored. Above level 24, "currentLevel2"
		// defaults to 25 and is written whenever the stored value is not above currentLevel+1.
		if(currentLevel<=24){
		if(settings.getInt("currentLevel", 1)<currentLevel+1){
		settings.edit().putInt("currentLevel", currentLevel+1).commit();//increment the active level in which the player has reached.
		}
		}else{
			if(settings.getInt("currentLevel2", 25)<=currentLevel+1){//then he hasn't completed it yet
				settings.edit().putInt("currentLevel2", currentLevel+1).commit();
			}
		}
		base.myHud.setVisible(false);
		Scene scene_winner=new Scene(1);
		int score=calcScore(minutes,seconds,life);
		Score s=new Score(score, null);
		// The leaderboard id array is indexed by the level number itself, so it needs an entry at
		// every level number that can be played.
		int id=base.leaderBoardIds[currentLevel];
		final Sprite backSprite=new Sprite(0,0,base.generalBackground);
		SpriteBackground sb= new SpriteBackground(backSprite);
		// Four buttons share the full width with five equal gaps: with a 720 width and 100-wide
		// icons each gap is 80, so the buttons start at x = 80, 260, 440 and 620. They sit two
		// icon heights plus 15 above the bottom.
		float  spaceX=(Game.CAMERA_WIDTH-base.homeTextureRegion.getWidth()*4)/5;
		float y=Game.CAMERA_HEIGHT-base.homeTextureRegion.getHeight()*2-15;
		// At most one of these three fires per completion; finishing level 12, 24 or 36 makes
		// currentLevel+1 equal 13, 25 or 37. Each achievement is loaded first and unlocked only if
		// the loaded state still shows it locked; the unlock result is ignored.
		if(currentLevel+1==13&&!base.beginA.isUnlocked){
		    	base.beginA.load(new	Achievement.LoadCB() {							
		    		@Override
		    		public void onSuccess() {
		    			if(!base.beginA.isUnlocked){
		    				base.beginA.unlock(new Achievement.UnlockCB() {									
		    					@Override
		    					public void onSuccess(boolean newUnlock) {
		    					}
		    				});
		    			}
		    		}
		    	});
		    }else if(currentLevel+1==25&&!base.interA.isUnlocked){
		    	base.interA.load(new	Achievement.LoadCB() {							
		    		@Override
		    		public void onSuccess() {
		    			if(!base.interA.isUnlocked){
		    				base.interA.unlock(new Achievement.UnlockCB() {									
		    					@Override
		    					public void onSuccess(boolean newUnlock) {
		    					}
		    				});
		    			}
		    		}
		    	});
		    }else if(currentLevel+1==37&&!base.expertA.isUnlocked){
		    	base.expertA.load(new	Achievement.LoadCB() {							
		    		@Override
		    		public void onSuccess() {
		    			if(!base.expertA.isUnlocked){
		    				base.expertA.unlock(new Achievement.UnlockCB() {									
		    					@Override
		    					public void onSuccess(boolean newUnlock) {
		    					}
		    				});
		    			}
		    		}
		    	});
		    }
		    // Checked apart from the level milestones: one when exactly 20 life is left, the other
		    // when life is still 100 on any level after the first.
		    if(life==20&&!base.survivorA.isUnlocked){
		    	base.survivorA.load(new	Achievement.LoadCB() {							
		    		@Override
		    		public void onSuccess() {
		    			if(!base.survivorA.isUnlocked){
		    				base.survivorA.unlock(new Achievement.UnlockCB() {									
		    					@Override
		    					public void onSuccess(boolean newUnlock) {
		    					}
		    				});
		    			}
		    		}
		    	});
		    }
		    if(life==100&&currentLevel>1&&!base.perfectionA.isUnlocked){
		    	base.perfectionA.load(new	Achievement.LoadCB() {							
		    		@Override
		    		public void onSuccess() {
		    			if(!base.perfectionA.isUnlocked){
		    				base.perfectionA.unlock(new Achievement.UnlockCB() {									
		    					@Override
		    					public void onSuccess(boolean newUnlock) {
		    					}
		    				});
		    			}
		    		}
		    	});
		    }
		// The score goes to the level's leaderboard by its id as a string; both callbacks are
		// empty, so a failed submit is not retried.
		Leaderboard l=new Leaderboard(id+"");
		s.submitTo(l, new Score.SubmitToCB (){
			@Override
			public void onSuccess(boolean newHighScore)
			{ //score submitted
			}
			@Override
			public void onFailure(String exceptionMessage)
			{ //score failed to submit
			}
		});
		Text levelText=new Text(0,15,base.mFont,"Score: "+score);
		// The score text is centered on (360, 240) and the frame sprite is centered on the text by
		// offsetting it by half the size difference on each axis.
		levelText.setPosition(360-levelText.getWidth()/2,240-levelText.getHeight()/2);
		float xSpace=(base.scoreTextureRegion.getWidth()-levelText.getWidth())/2;
		float ySpace=(base.scoreTextureRegion.getHeight()-levelText.getHeight())/2;
		Sprite border=new Sprite(levelText.getX()-xSpace,levelText.getY()-ySpace,base.scoreTextureRegion);
		scene_winner.getTopLayer().addEntity(border);
		Sprite homeSprite=new Sprite(spaceX,y,base.homeTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    // Home is ignored while a child scene, such as the bonus block overlay, is
                    // open on this screen.
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP&&!base.getEngine().getScene().hasChildScene()){
                    	loadStartScene();
                    }
                    return true;
            }
		};
		Sprite nextSprite=new Sprite(spaceX*2+homeSprite.getWidth(),y,base.nextTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
	                    // After level 24 without the bonus, Next shows the bonus block overlay
	                    // instead of loading level 25; after level 48 there is no next level, so
	                    // it returns to the start screen.
	                    if(currentLevel==24&&!Game.hasBonus){
	                    	setBonusBlockScene();
	                    }else if(!base.getEngine().getScene().hasChildScene()){
	                    	///go to next level
	                    	//for the last one just got to the menu right now.
	                    	if(currentLevel<48){
	                    		loadLevel(currentLevel+1);
	                    	}else{
	                    		loadStartScene();
	                    	}
	                    }
                    }
                    return true;
            }
		};
		Sprite retrySprite=new Sprite(spaceX*3+homeSprite.getWidth()+nextSprite.getWidth(),y,base.retryTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){ 
                    	loadLevel(currentLevel);
                    }
                    return true;
            }
		};
		Sprite leaderSprite=new Sprite(spaceX*4+homeSprite.getWidth()+nextSprite.getWidth()+retrySprite.getWidth(),y,base.leaderboardTextureRegion){
			   @Override
	            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	            {
	                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
	                    	Dashboard.openLeaderboard(base.leaderBoardIds[currentLevel]+"");
	                    }
	                    return true;
	            }
		};
		scene_winner.registerTouchArea(leaderSprite);
		scene_winner.registerTouchArea(homeSprite);
		scene_winner.registerTouchArea(nextSprite);
		scene_winner.registerTouchArea(retrySprite);
		scene_winner.getTopLayer().addEntity(leaderSprite);
		scene_winner.getTopLayer().addEntity(homeSprite);
		scene_winner.getTopLayer().addEntity(nextSprite);
		scene_winner.getTopLayer().addEntity(retrySprite);
		
		//Level Info Stuff
		scene_winner.getTopLayer().addEntity(levelText);
		scene_winner.setBackground(sb);
		base.getEngine().setScene(scene_winner);
		
		// Every fifth level, without the bonus, the bonus block overlay opens over the finished
		// screen; it must come after setScene because setBonusBlockScene attaches to the engine's
		// current scene.
		if(currentLevel%5==0&&!base.hasBonus){
			setBonusBlockScene();
		}
	}
	public int calcScore(int minutes, int seconds, int life){
		// Ten points per remaining second and per point of life, with a remaining minute worth
		// 600: 1 minute 30 seconds left with 80 life gives 600+300+800 = 1700.
		return 60*10*minutes+10*seconds+10*life;
	}
	public void setSingleControl(boolean isSingle){
		// In single mode the speed control is hidden because the direction control then drives
		// both power and steering; loadLevel also reads this flag to pick control textures.
		singleControl=isSingle;
		if(speedControl != null){
			speedControl.setVisible(!isSingle);
		}
	}
	public void setSoundTile(){
		// Tile 0 is shown while sound is on and tile 1 while off; the index is set on the shared
		// texture region, so every sound icon drawn from it follows.
		if(Game.hasSound){
			base.soundTextureRegion.setCurrentTileIndex(0);
		}else{
			base.soundTextureRegion.setCurrentTileIndex(1);
		}
	}
	
	
	/**
	 * This uses the sprites that loadMenuSubScene stores in the fields; MENU calls it only while
	 * canMenu says that menu is open in a level.
	 */
	public void closeMenuScene(){
		base.hideAds();
		// Clearing isMenu resumes the clock and the controls at once, while the menu is still
		// sliding away.
		isMenu=false;
		//update the graphics
		//when you close the scene you should unpause the game, and when you load the sub scene you should pause the game.
		soundSprite.addShapeModifier(new MoveModifier(0.5f,soundSprite.getX(),soundSprite.getX(),soundSprite.getY(),-150,EaseLinear.getInstance()));
		panel.addShapeModifier(new MoveModifier(0.5f,0,0,0,-200,EaseLinear.getInstance()));
		closeSprite.addShapeModifier(new MoveModifier(0.5f,closeSprite.getX(),closeSprite.getX(),closeSprite.getY(),-150,EaseLinear.getInstance()));
		retrySprite.addShapeModifier(new MoveModifier(0.5f,retrySprite.getX(),retrySprite.getX(),retrySprite.getY(),-150,EaseLinear.getInstance()));
		leaderSprite.addShapeModifier(new MoveModifier(0.5f,leaderSprite.getX(),leaderSprite.getX(),leaderSprite.getY(),-150,EaseLinear.getInstance()));
		homeSprite.addShapeModifier(new MoveModifier(0.5f,homeSprite.getX(),homeSprite.getX(),homeSprite.getY(),-150,EaseLinear.getInstance()));
		base.myHud.setVisible(true);
		// A one-shot 0.5 s timer matches the slide, so back() removes the child menu scene only
		// after the animation has played.
		base.getEngine().getScene().registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback()
		{
		       @Override
		       public void onTimePassed(final TimerHandler pTimerHandler) {
		             base.getEngine().getScene().back();
		       }
		}));
		// Moving cars frozen by loadMenuSubScene are released again.
		if(myLevel!=null&&myLevel.movingCars!=null){
			for(Car c: myLevel.movingCars){
				c.canMove=true;
			}
		}
	}
	
	public void loadMenuSubScene(){
		// Freezes the level's moving cars; the menu itself opens only while canMenu is true, which
		// loadLevel sets and every other screen loader clears.
		if(myLevel!=null&&myLevel.movingCars!=null){
			for(Car c: myLevel.movingCars){
				c.canMove=false;
			}
		}
		if(canMenu){
			base.showAds();
			base.requestAd();
			isMenu=true;
			// A new MenuScene is built on each opening and stored in base.mSubMenuScene; the
			// fields assigned below then point to its sprites for closeMenuScene.
			base.mSubMenuScene=new MenuScene(base.mCamera);
			// The close button is centered horizontally and straddles the panel's bottom edge.
			closeSprite=new Sprite(360-base.closeTextureRegion.getWidth()/2,base.menuPanelTextureRegion.getHeight()-base.closeTextureRegion.getHeight()/2,base.closeTextureRegion){
				@Override
		           public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		           {
		                   if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                        closeMenuScene();
		                   }
		                   return true;
		           }
			};
			// Buttons are centered vertically inside the panel, and spacerX gives four buttons
			// five equal gaps as on the level complete screen.
			int y=getYCenterPos(base.menuPanelTextureRegion, base.homeTextureRegion);
			panel=new Sprite(0,0,base.menuPanelTextureRegion);
			float spacerX=(Game.CAMERA_WIDTH-base.homeTextureRegion.getWidth()*4)/5;
			homeSprite=new Sprite(spacerX,y,base.homeTextureRegion){
				 @Override
		            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		            {
		                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                    	//go back home
		                    	//lose progress
		                    	loadStartScene();
		                    }
		                    return true;
		            }
			};
			retrySprite=new Sprite(spacerX*2+homeSprite.getWidth(),y,base.retryTextureRegion){
				//retry level
				 @Override
		            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		            {
		                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                    	//retry level
		                    	loadLevel(currentLevel);
		                    }
		                    return true;
		            }
			};
			leaderSprite=new Sprite(spacerX*3+homeSprite.getWidth()+retrySprite.getWidth(),y,base.leaderboardTextureRegion){
				   @Override
		            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		            {
		                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                    	Dashboard.openLeaderboard(base.leaderBoardIds[currentLevel]+"");
		                    }
		                    return true;
		            }
			};
			
			//Sound button
			soundSprite=new TiledSprite(spacerX*4+homeSprite.getWidth()+retrySprite.getWidth()+leaderSprite.getWidth(),y,base.soundTextureRegion)
			{
				 @Override
		           public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		           {
		                   if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
		                   	Game.hasSound=!Game.hasSound;  //switch it
		                   	//save the switch to settings
		                   	settings.edit().putBoolean("hasSound",Game.hasSound).commit();
		                   	setSoundTile();
		                   }
		                   return true;
		           }
			};
			setSoundTile();
			base.mSubMenuScene.registerTouchArea(closeSprite);
			base.mSubMenuScene.getTopLayer().addEntity(panel);
			base.mSubMenuScene.registerTouchArea(leaderSprite);
			base.mSubMenuScene.registerTouchArea(homeSprite);
			base.mSubMenuScene.registerTouchArea(retrySprite);
			base.mSubMenuScene.getTopLayer().addEntity(leaderSprite);
			base.mSubMenuScene.getTopLayer().addEntity(homeSprite);
			base.mSubMenuScene.getTopLayer().addEntity(retrySprite);
			
			base.mSubMenuScene.registerTouchArea(soundSprite);
			base.mSubMenuScene.getTopLayer().addEntity(soundSprite);
			// With the background off, the paused level stays visible behind the panel.
			base.mSubMenuScene.setBackgroundEnabled(false);
			//Add modifiers
			//slide in from top
			soundSprite.addShapeModifier(new MoveModifier(0.5f,soundSprite.getX(),soundSprite.getX(),soundSprite.getY()-200,(panel.getHeight()/2)-(soundSprite.getHeight()/2),EaseLinear.getInstance()));
			leaderSprite.addShapeModifier(new MoveModifier(0.5f,leaderSprite.getX(),leaderSprite.getX(),leaderSprite.getY()-200,(panel.getHeight()/2)-(leaderSprite.getHeight()/2),EaseLinear.getInstance()));
			homeSprite.addShapeModifier(new MoveModifier(0.5f,homeSprite.getX(),homeSprite.getX(),homeSprite.getY()-200,(panel.getHeight()/2)-(homeSprite.getHeight()/2),EaseLinear.getInstance()));
			retrySprite.addShapeModifier(new MoveModifier(0.5f,retrySprite.getX(),retrySprite.getX(),retrySprite.getY()-200,(panel.getHeight()/2)-(retrySprite.getHeight()/2),EaseLinear.getInstance()));
			panel.addShapeModifier(new MoveModifier(0.5f,0,0,-200,0,EaseBackIn.getInstance()));
			closeSprite.addShapeModifier(new MoveModifier(0.5f,closeSprite.getX(),closeSprite.getX(),closeSprite.getY()-200,closeSprite.getY(),EaseLinear.getInstance()));
			base.mSubMenuScene.getTopLayer().addEntity(closeSprite);
			// The menu becomes the level's child scene, and the HUD with the controls and info bar
			// is hidden while it is up.
			base.getEngine().getScene().setChildScene(base.mSubMenuScene);
			//pause game.
			base.myHud.setVisible(false);
		}
	}
	public void loadFail(boolean isCrash){
		TextureRegion failTexture;
		// isCrash picks the crash bubble, used by loadLevel's timer when life runs out, or the
		// slow bubble, used when time runs out.
		if(isCrash){
			failTexture=base.crashBubbleTextureRegion;
		}else{
			failTexture=base.slowTextureRegion;
		}
		canMenu=false;
		base.showAds();
		int bubbleWidth=failTexture.getWidth();
		int x=360-bubbleWidth/2;
		int y=25;
		// Two buttons across the bubble with three gaps: a 400-wide bubble and 100-wide icons give
		// (400-200)/3 = 66 after integer division.
		int spaceX=(bubbleWidth-base.homeTextureRegion.getWidth()*2)/3;
		Sprite bubbleSprite=new Sprite(x,y,failTexture);
		// The buttons sit half over the bubble's bottom edge: their top is the bubble bottom minus
		// half an icon height.
		float spaceY=bubbleSprite.getY()+bubbleSprite.getHeight()-base.homeTextureRegion.getHeight()/2;
		Sprite homeSprite=new Sprite(x+spaceX,spaceY,base.homeTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    	loadStartScene();
                    }
                    return true;
            }
		};
		Sprite retrySprite=new Sprite(x+spaceX*2+homeSprite.getWidth(),spaceY,base.retryTextureRegion){
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
                    	loadLevel(currentLevel);
                    }
                    return true;
            }
		};
		Scene scene_fail=new Scene(1);
		scene_fail.registerTouchArea(homeSprite);
		scene_fail.registerTouchArea(retrySprite);
		scene_fail.getTopLayer().addEntity(bubbleSprite);
		scene_fail.getTopLayer().addEntity(homeSprite);
		scene_fail.getTopLayer().addEntity(retrySprite);
		//pause game.
		isMenu=true;
		// Setting isMenu stops the clock tick, so the timer cannot call loadFail again while this
		// overlay is up; hiding the HUD takes the controls off screen.
		base.myHud.setVisible(false);
		//checkAchievements....
		if(isCrash){
			//crash and burn achievement
			base.crashA.load(new	Achievement.LoadCB()
			{							
				@Override
				public void onSuccess()
				{
					if(!base.crashA.isUnlocked){
						base.crashA.unlock(new Achievement.UnlockCB()
						{									
							@Override
							public void onSuccess(boolean newUnlock)
							{
							}
						});
					}
				}
			});
		}else if(!isCrash){
			// The crash achievement is tried on a crash and the other one on a timeout; each is
			// loaded and unlocked only if still locked.
			base.grandmaA.load(new	Achievement.LoadCB()
			{							
				@Override
				public void onSuccess()
				{
					if(!base.grandmaA.isUnlocked){
						base.grandmaA.unlock(new Achievement.UnlockCB()
						{									
							@Override
							public void onSuccess(boolean newUnlock)
							{
							}
						});
					}
				}
			});
		}
		// Like the menu, the fail screen is a child scene with no background over the frozen
		// level.
		scene_fail.setBackgroundEnabled(false);
		base.getEngine().getScene().setChildScene(scene_fail);
	}
	public void setSteerControl(boolean isSingle){
		// Unlike setSingleControl, this only records the mode and does not touch the speed
		// control's visibility.
		singleControl=isSingle;
	}
	public void loadLevel(int levelNum){
		// canMenu opens the in-level menu, the countdown restarts at 120 seconds (shown as 2:00),
		// and base.myLevel is pointed at the new Level so base and this manager share it.
		canMenu=true;
		base.hideAds();
		base.myHud.setVisible(true);
		currentLevel=levelNum;
		isMenu=false;
		seconds=120;
		myLevel=new Level();
		this.base.myLevel=myLevel;
		Scene scene=new Scene(1);
		loadLevelScene=scene;
		// A new physics world is built before myLevel.loadLevel, addBorder, the cars and the
		// obstacles, since all of them create bodies in base.mPhysicsWorld. Gravity is zero. The
		// last level's world is disposed first, freeing its bodies.
		if(base.mPhysicsWorld!=null){
			base.mPhysicsWorld.dispose();
		}
		base.mPhysicsWorld=new GameWorld(30, new Vector2(0,0), false,3, 2);
		//add all of the stuff you need to.
		myLevel.loadLevel(scene,levelNum,base.tmxLoader,base,base.getEngine());
		Sprite backSprite=new Sprite(0,0,base.pavementBackground);
		SpriteBackground sb= new SpriteBackground(backSprite);
		scene.setBackground(sb);
		if(levelNum==1){
			//add control text.
			Text steerText=new Text(5,Game.CAMERA_HEIGHT-base.mOnScreenControlBaseTextureRegion.getHeight()-40,base.mFont,"Steering");
			Text gasText=new Text(0,Game.CAMERA_HEIGHT-base.mOnScreenControlBaseTextureRegion.getHeight()-30,base.mFont,"Gas/Reverse");
			Text parkText=new Text(0,0,base.mFont,"Park here");
			gasText.setPosition((Game.CAMERA_WIDTH-gasText.getWidth()),gasText.getY()-20);
			parkText.setPosition((myLevel.goalPos.x-parkText.getWidth()),myLevel.goalPos.y+(myLevel.goalHeight/2));
			scene.getTopLayer().addEntity(steerText);
			scene.getTopLayer().addEntity(gasText);
			scene.getTopLayer().addEntity(parkText);
		}
		// lifeRect is created here and handed to the Car, then positioned inside the info bar
		// further down; 100 is the starting life.
		lifeRect=new Rectangle(100,450,300,25);
		lifeRect.setColor(1, 0, 0);
		int life=100;
		addBorder(base.mPhysicsWorld);
		TextureRegion tr;
		// startPort chooses the portrait or landscape texture for the player's car.
		if(myLevel.startPort){
			tr=base.redCarTextureRegion;
		}else{
			tr=base.redStartLandTextureRegion;
		}
		// base.car has to exist before the parked cars are added, since addCar takes their outline
		// vertices from it.
		base.car = new Car(myLevel.startPos, base.mPhysicsWorld, scene,tr,base.crashSound,life,lifeRect,myLevel.startPort,false);
		base.mPhysicsWorld.setMyCar(base.car);
		//Level Goal = base.car goal.
		Rectangle goal=new Rectangle(myLevel.goalPos.x-5, myLevel.goalPos.y-5, myLevel.goalWidth+10, myLevel.goalHeight+10);  //added borders around the goal for error checking
		// The goal grows by 5 on every side: a 50x100 spot at (200, 300) becomes a 60x110
		// rectangle at (195, 295).
		base.car.goal=goal;
		
		TextureRegion speedControlBase;
		TextureRegion steerControlBase;
		// Single mode uses the round base for both controls; double mode uses a vertical base for
		// speed and a horizontal base for steering.
		if(singleControl){
			speedControlBase=base.mOnScreenControlBaseTextureRegion;
			steerControlBase=base.mOnScreenControlBaseTextureRegion;
		}else{
			speedControlBase=base.vertOnScreenBaseTextureRegion;
			steerControlBase=base.horzOnScreenBaseTextureRegion;
		}
		//add all the cars
		for(int i=0;i<myLevel.cars.size();i++){
			addCar(myLevel.cars.get(i),myLevel.carsPort.get(i),scene);
		}
		for(Obstacle obs:myLevel.obstacles){
			addObs(obs);
		}
		// x and y place the direction control near the bottom-left corner; the speed control uses
		// the same row unless mPlaceOnScreenControlsAtDifferentVerticalLocations puts it at y 0.
		float x=base.mOnScreenControlBaseTextureRegion.getWidth()*0.2f-15;
		float y=(Game.CAMERA_HEIGHT-(base.mOnScreenControlBaseTextureRegion.getHeight()*1.2f))+25;
		                this.directionControl = new MyControl((int)x, (int)y,base.mCamera, steerControlBase, base.mOnScreenControlKnobTextureRegion,0.1f, new AnalogOnScreenControl.IAnalogOnScreenControlListener()
		                {
		                        @Override
		                        public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY)
		                        {
		                        	// Input is dropped while isMenu is set. X always steers; in
		                        	// single mode Y also sets power, so this one stick drives the
		                        	// car.
		                        	if(!isMenu){
		                        		if(singleControl){
		                        			base.car.setPower(pValueY);
		                        		}
		                        		base.car.setSteerAngle(pValueX);
		                        	}
		                        }
		                        @Override
		                        public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl)
		                        {
		                        }
		                }, false,singleControl);
		                directionControl.getControlBase().setScale(1.2f);
		                directionControl.getControlKnob().setScale(1.2f);
		                directionControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		                directionControl.getControlBase().setAlpha(0.5f);
		                // The control is attached to the HUD and then made the level scene's child
		                // scene; speedControl is later chained as its child, so both controls take
		                // touches.
		                base.myHud.setChildScene(directionControl);
		                base.myHud.setVisible(true);
		                //change of the mHUD to directionControl
		                scene.setChildScene(directionControl);
		float speedY = base.mPlaceOnScreenControlsAtDifferentVerticalLocations ? 0 : y;
		        x=Game.CAMERA_WIDTH-(base.mOnScreenControlBaseTextureRegion.getWidth()*1.2f)+25;
		        this.speedControl = new MyControl((int)x, (int)speedY,base.mCamera, speedControlBase, base.mOnScreenControlKnobTextureRegion,0.1f, new AnalogOnScreenControl.IAnalogOnScreenControlListener()
		        {
		                @Override
		                public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY)
		                {
		                	if(!isMenu){
		                		// In single mode this control also steers from X; Y always sets
		                		// power.
		                		if(singleControl){
		                			base.car.setSteerAngle(pValueX);
		                		}
		                		base.car.setPower(pValueY);
		                	}
		                }
		                @Override
		                public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl)
		                {
		                }
		        }, true,singleControl);
		        speedControl.getControlBase().setScale(1.2f);
		        speedControl.getControlKnob().setScale(1.2f);
		        speedControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		        speedControl.getControlBase().setAlpha(0.5f);
		        directionControl.setChildScene(speedControl);
		
		// Registering the physics world makes it step with the scene's updates.
		scene.registerUpdateHandler(base.mPhysicsWorld);
		clock=new ChangeableText(360,460,base.mFont,"2:00");
		// Repeating one-second tick. The clock text uses seconds before the decrement, so the
		// first tick shows 2:00 and 65 shows 1:05. After the decrement the checks run in order:
		// time out, then no life left, then goal reached, so running out of time wins over
		// reaching the goal on the same tick.
		scene.registerUpdateHandler(new TimerHandler(1, true,new ITimerCallback()
		{
		       @Override
		       public void onTimePassed(final TimerHandler pTimerHandler) {
		    	   if(!isMenu){
		    		   int minutes=seconds/60;
		    		   int remainSeconds=seconds%60;
		    		   if(remainSeconds<10){
		    			   clock.setText(minutes+":0"+remainSeconds);
		    		   }else{
		    		       clock.setText(minutes+":"+remainSeconds);
		    		   }
		    		   seconds--;
		    		   if(seconds<=0){
		    			   //end the game!
		    			   loadFail(false);
		    		   }else if(base.car.life<=0){
		    			   //end the game
		    			   loadFail(true);
		    		   }else if(base.car.checkIsGoal()){
		    			   //load the winner scene.
		    			   loadLevelComplete(minutes, remainSeconds, base.car.life);
		    		   }
		    	   }
		       }
		}));
		
		// The info bar is centered horizontally at the bottom; the life bar sits 5 in from its
		// left edge and the clock 255 in, both centered on the bar's middle using the life bar's
		// height.
		int startX=360-base.infoBarTextureRegion.getWidth()/2;
		int startY=Game.CAMERA_HEIGHT-base.infoBarTextureRegion.getHeight();
		isTop=false;
		
		infoBar=new Sprite(startX,startY,base.infoBarTextureRegion);
		lifeRect.setPosition(startX+5, ((base.infoBarTextureRegion.getHeight()/2)+startY)-(lifeRect.getHeight()/2));
		clock.setPosition(startX+5+200+50,((base.infoBarTextureRegion.getHeight()/2)+startY)-(lifeRect.getHeight()/2));
		// The HUD's top layer is cleared first so info bars from earlier levels do not pile up.
		base.myHud.getTopLayer().clear();
		base.myHud.getTopLayer().addEntity(infoBar);
		base.myHud.getTopLayer().addEntity(clock);
		base.myHud.getTopLayer().addEntity(lifeRect);
		if(Game.hasSound){
		   base.startSound.play();
	    }
		// setScene comes last, once the world, cars, controls and timer are all in place.
		base.getEngine().setScene(scene);
	}
	public void loadNext(){
		
	}
	public void moveInfoPanel(boolean top){
		// Moves the info bar, life bar and clock together between bottom and top; at the top the
		// bar is turned 180 degrees. The isTop check makes a call for the side already in use do
		// nothing.
		if(isTop&&!top){
			int  startY=Game.CAMERA_HEIGHT-base.infoBarTextureRegion.getHeight();
			infoBar.setPosition(infoBar.getX(), startY);
			//Shift the life bar and the clock.
			lifeRect.setPosition(lifeRect.getX(), ((base.infoBarTextureRegion.getHeight()/2)+startY)-(lifeRect.getHeight()/2));
			clock.setPosition(clock.getX(),((base.infoBarTextureRegion.getHeight()/2)+startY)-(lifeRect.getHeight()/2));
			isTop=false;
			infoBar.setRotation(0);
		}else if(!isTop&&top){
			int startY=0;
			infoBar.setPosition(infoBar.getX(), startY);
			lifeRect.setPosition(lifeRect.getX(), ((base.infoBarTextureRegion.getHeight()/2)+startY)-(lifeRect.getHeight()/2));
			clock.setPosition(clock.getX(),((base.infoBarTextureRegion.getHeight()/2)+startY)-(lifeRect.getHeight()/2));
			infoBar.setRotation(180);
			isTop=true;
		}
	}
	
	/**Adds a static parked car at the given position.
	 * @param pos the position of the car
	 * @param port true for a portrait car, false for a landscape one
	 * @param scene the scene the car sprite is added to
	 * **/
	public void addCar(Vector2 pos,boolean port,Scene scene){
		// Picks a random parked car texture: index 0 or 1 for portrait cars, 3 or 4 for landscape
		// ones.
		Random r=new Random();
		int spot;
		if(port){
			spot=r.nextInt(2);
		}else{
			spot=r.nextInt(2)+3;
		}
	    Sprite bodyShape= new Sprite(pos.x, pos.y, base.carTextures.get(spot));
        FixtureDef carDef = PhysicsFactory.createFixtureDef(5, 1, 10);
        Vector2[] verts;
        // Outline vertices come from the player's car, so base.car must already be set; height is
        // passed before width.
        if(port){
         verts=base.car.getVerts(bodyShape.getHeight(), bodyShape.getWidth());
        }else{
        	verts=base.car.getLandVerts(bodyShape.getHeight(), bodyShape.getWidth());
        }
         // Parked cars are static bodies; the connector keeps the sprite on the body's position
         // and rotation, and the sprite goes on the bottom layer.
         Body carBody = PhysicsFactory.createPolygonBody(base.mPhysicsWorld,bodyShape, verts,BodyDef.BodyType.StaticBody, carDef);
         base.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyShape, carBody, true, true,false, false));
         scene.getBottomLayer().addEntity(bodyShape);

	}
     public void addObs(Obstacle obs){
    	 // Creates only static physics bodies, with no sprite: "rect" becomes a tree outline or a
    	 // plain box, while "circle" and "hole" both become a 32x32 pot outline shifted 3 right
    	 // and 10 up from the obstacle position. Any other type adds nothing.
    	 FixtureDef def=PhysicsFactory.createFixtureDef(5, 1, 10);
    	 if(obs.type.equals("rect")){
    		 // An obstacle typed "rect" is taken to be a RectangleObs; another class would fail
    		 // this cast.
    		 RectangleObs rectObs=(RectangleObs)obs;
    		 Rectangle rect=new Rectangle(rectObs.pos.x,rectObs.pos.y,rectObs.width,rectObs.height);
    		 if(rectObs.isTree){
    			 PhysicsFactory.createPolygonBody(base.mPhysicsWorld, rect, getTreeVerts(rectObs.height, rectObs.width), BodyDef.BodyType.StaticBody, def);
    		 }else{
    		     PhysicsFactory.createBoxBody(base.mPhysicsWorld, rect, BodyDef.BodyType.StaticBody, def);
    		 }
    	 }else if(obs.type.equals("circle")){
    		 Rectangle newR=new  Rectangle(obs.pos.x+3, obs.pos.y-10, 32,32);
 			PhysicsFactory.createPolygonBody(base.mPhysicsWorld, newR, getPotVerts(32, 32), BodyDef.BodyType.StaticBody, def);
    	 }else if (obs.type.equals("hole")){
    		 Rectangle newR=new  Rectangle(obs.pos.x+3, obs.pos.y-10, 32,32);
    		 PhysicsFactory.createPolygonBody(base.mPhysicsWorld, newR, getPotVerts(32, 32), BodyDef.BodyType.StaticBody, def);
    	 }
     }
     /**
      * Builds a body from a CircleShape given in pixels: position is divided by the pixel-to-meter
      * ratio, and the radius is halved before dividing, so radius 32 at ratio 32 gives 0.5. The
      * passed FixtureDef's shape is replaced by the new circle.
      */
     public static Body createCircleBody(final PhysicsWorld pPhysicsWorld,  final CircleShape myCircle, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
         /* Create Body Definition. */
         final BodyDef circleBodyDef = new BodyDef();
         circleBodyDef.type = pBodyType;
         circleBodyDef.position.x = myCircle.getPosition().x / pPixelToMeterRatio;
         circleBodyDef.position.y = myCircle.getPosition().y  / pPixelToMeterRatio;
         circleBodyDef.angle = MathUtils.degToRad(0);
         circleBodyDef.angularVelocity = 0;

         final Body circleBody = pPhysicsWorld.createBody(circleBodyDef);
         final CircleShape circlePoly = new CircleShape();
         pFixtureDef.shape = circlePoly;

         final float radius = myCircle.getRadius() * 0.5f  / pPixelToMeterRatio;
         circlePoly.setRadius(radius);

         circleBody.createFixture(pFixtureDef);

         /* The shape has to be disposed once the fixture is created. */
         circlePoly.dispose();

         return circleBody;
     }
     public void addBorder(PhysicsWorld world){
    	 // Four 1-thick static boxes form walls along the edges of the area from (-20, -20) to
    	 // (740, 500).
    	 Rectangle top=new Rectangle(-20, -20, 760, 1);
    	 Rectangle bottom=new Rectangle(-20, 500, 760, 1);
    	 Rectangle left=new Rectangle(-20, -20, 1, 520);
    	 Rectangle right=new Rectangle(740, -20, 1, 520);
    	 FixtureDef def=PhysicsFactory.createFixtureDef(5, 1, 10);
     	 PhysicsFactory.createBoxBody(world, top, BodyDef.BodyType.StaticBody, def);
     	 PhysicsFactory.createBoxBody(world, bottom, BodyDef.BodyType.StaticBody, def);
     	PhysicsFactory.createBoxBody(world, left, BodyDef.BodyType.StaticBody, def);
     	PhysicsFactory.createBoxBody(world, right, BodyDef.BodyType.StaticBody, def);
     }
     
     public int getYCenterPos(TextureRegion region,TextureRegion region2){
    	 // Returns the y that centers region2 vertically inside region; a 200-high panel and a
    	 // 100-high icon give 50. Integer division rounds each half down.
    	 return (region.getHeight()/2)-(region2.getHeight()/2);
     }
     //outline vertices relative to a 32x32 shape, scaled to the given size
     public Vector2[] getTreeVerts(float height,float width){
    	 // Seven points; with width and height 64 each factor doubles, so the first vertex becomes
    	 // (-1.0, 0).
    	 return new Vector2[] {
    			 new Vector2(-0.5f*width/32,-0.0f*height/32),
    			 new Vector2(-0.4f*width/32,-0.425f*height/32),
    			 new Vector2(0.025f*width/32,-0.55f*height/32),
    			 new Vector2(0.475f*width/32,-0.2f*height/32),
    			 new Vector2(0.4f*width/32,0.25f*height/32),
    			 new Vector2(0.1f*width/32,0.425f*height/32),
    			 new Vector2(-0.35f*width/32,0.4f*height/32)};
     }
     //outline vertices relative to a 32x32 shape, scaled to the given size
     public Vector2[] getPotVerts(float height,float width){
    	 // Eight points scaled the same way; addObs passes 32 and 32, so the factors are used
    	 // unchanged, the first vertex being (-0.5, 0).
    	 return new Vector2[] {
    			 new Vector2(-0.5f*width/32,-0.0f*height/32),
    			 new Vector2(-0.375f*width/32,-0.28125f*height/32),
    			 new Vector2(-0.0625f*width/32,-0.46875f*height/32),
    			 new Vector2(0.28125f*width/32,-0.34375f*height/32),
    			 new Vector2(0.46875f*width/32,-0.0f*height/32),
    			 new Vector2(0.375f*width/32,0.3125f*height/32),
    			 new Vector2(0.03125f*width/32,0.46875f*height/32),
    			 new Vector2(-0.34375f*width/32,0.3125f*height/32)
    			 };
     }
}
