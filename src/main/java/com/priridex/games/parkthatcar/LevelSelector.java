/*
 * Builds the paged level-select scene and scrolls between its pages. makeLevelSelector must run
 * first: it reads progress from preferences, decides which icons are locked, and lays out every
 * page side by side, one camera width apart. moveLeft and moveRight then slide all icons by one
 * page together and update the page indicator tile. isMoving blocks another slide until a timer
 * clears it.
 */
package com.priridex.games.parkthatcar;

import android.content.SharedPreferences;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseLinear;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class LevelSelector {
	/**
	 * Pages are numbered from 1, while the indicator tile index is currentPage - 1.
	 */
	public int currentPage = 1;
	IEaseFunction easeFunction = EaseLinear.getInstance();
	public ArrayList<LevelIcon>[] levels;
	int pages;
	SceneManager sm;
	
	boolean isMoving = false;
	
	public void moveLeft(Engine e) {
		
		if (!isMoving) {
		if (currentPage > 1) {
			// The lock is held for 1.5 seconds, longer than the duration of 1 given to the icon
			// slides, so taps during a slide are ignored.
			e.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
	            @Override
	            public void onTimePassed(TimerHandler pTimerHandler) {
	                    isMoving = false;
	            }
	    }));
		isMoving = true;

		currentPage--;
		for (int i = 0; i < levels.length; i++) {
    		for (int j = 0; j < levels[i].size(); j ++) {
    			// Moving to the previous page shifts every icon right by one camera width.
    			levels[i].get(j).moveRight(1, easeFunction);
    		}
    	}
		}
		}
		// The indicator is refreshed even when no slide happened.
		sm.base.pages2TextureRegion.setCurrentTileIndex(currentPage-1);
	}
	public void moveRight(Engine e) {
		if (!isMoving) {
		if (currentPage < pages) {
			e.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
	            @Override
	            public void onTimePassed(TimerHandler pTimerHandler) {
	                    isMoving = false;
	            }
	    }));
		isMoving = true;
		currentPage++;
		for (int i = 0; i < levels.length; i++) {
    		for (int j = 0; j < levels[i].size(); j ++) {
    			levels[i].get(j).moveLeft(1, easeFunction);
    		}
    	}
		}
		}
		sm.base.pages2TextureRegion.setCurrentTileIndex(currentPage-1);

	}
	public Scene makeLevelSelector(SharedPreferences settings, int pages, int levelsPerPage, int numLevels, Font numberFont, TextureRegion backGroundTexture, TextureRegion levelTexture, SceneManager sm, TextureRegion lockTexture, int numberOffset) {

		Scene scene = new Scene(2);
		Sprite backSprite = new Sprite(0,0, backGroundTexture);
		scene.getBottomLayer().addEntity(backSprite);
		this.sm = sm;
		
		int curLevel;
		
		// Offsets of 24 and above read the second progress key, which defaults to 25; otherwise
		// the key defaults to 1. Either way, the first icon of a fresh set is unlocked.
		if (numberOffset >= 24) {
			curLevel = settings.getInt("currentLevel2", 25);
		} else {
			curLevel = settings.getInt("currentLevel",1) ;

		}
		
		this.pages = pages;
		levels = new ArrayList[pages];
		
		int rows = 3;
		// There are three rows per page. Columns use integer division, so a levelsPerPage that is
		// not a multiple of 3 drops the remainder.
		int cols = levelsPerPage/rows;
		int offset = Game.CAMERA_WIDTH;
		// The leftover width is split into cols + 1 equal gaps using integer arithmetic. For
		// example, an 800-wide camera with four 100-wide icons gives (800 - 400) / 5 = 80.
		float spacerX = (Game.CAMERA_WIDTH - (levelTexture.getWidth()*cols))/(1+cols);
		float spacerY = (Game.CAMERA_HEIGHT - (levelTexture.getHeight()*rows))/(1+rows);
		int counter = numberOffset;
		TextureRegion iconTexture;
		int levelWidth = levelTexture.getWidth();
		int levelHeight = levelTexture.getHeight();
		
		

		// Centres the page indicator horizontally on x = 360.
		TiledSprite pageSprite = new TiledSprite(360 - (sm.base.pages2TextureRegion.getWidth()/2 ), 420, sm.base.pages2TextureRegion);
		scene.getTopLayer().addEntity(pageSprite);

		
		for (int i = 0; i < pages; i++) {
			levels[i] = new ArrayList<LevelIcon>();
			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < cols; col++) {
					boolean isLocked;
					// counter is incremented first, so icon numbers start at numberOffset + 1. An
					// icon is unlocked when its number does not exceed the saved level; for
					// example, offset 0 and saved level 3 unlock icons 1 to 3.
					if (++counter <= curLevel){
						isLocked = false;
						iconTexture = levelTexture;
					}
					else {
						iconTexture = lockTexture;
						isLocked = true;
					}
					// Page i is shifted right by i camera widths, so only the first page is on
					// screen at the start.
					LevelIcon level = new LevelIcon(isLocked, iconTexture, counter, numberFont, spacerX + offset*i + (col * (levelWidth+spacerX)), spacerY + (row * (levelHeight+spacerY)), sm);
					levels[i].add(level);
					level.addScene(scene);

				}
			}
		}

		sm.base.pages2TextureRegion.setCurrentTileIndex(0);

		return scene;
	}

}
