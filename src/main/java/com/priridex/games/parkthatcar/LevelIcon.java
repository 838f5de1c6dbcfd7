/*
 * One level button on the level-select screen: a sprite that loads its level when touched and
 * unlocked, with the level number drawn centred on it. The page selector adds icons to a scene
 * with addScene. It slides them sideways one full camera width at a time through moveLeft and
 * moveRight.
 */
package com.priridex.games.parkthatcar;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class LevelIcon {
	boolean isLocked;
	Sprite level;
	Text text;
	int number;
	SceneManager sm;
	
	public LevelIcon(boolean lock, TextureRegion texture, final int num, Font font, float x, float y, SceneManager sm) {
		isLocked = lock;
		this.sm = sm;
		number = num;
		level = new Sprite(x, y, texture){
            @Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                    // Only the press starts a level. The touch is consumed even on a locked icon,
                    // which then does nothing.
                    if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                    {
                   if (!isLocked)
                    LevelIcon.this.sm.loadLevel(number);
                    }
                    return true;
            }
    };
		text = new Text(x, y, font, number + "");
		// Centring offset: for example, a 100-wide sprite and a 30-wide label give x1 = 35.
		float x1 = (level.getWidth() - text.getWidth())/2;
		float y1 = (level.getHeight() - text.getHeight())/2;
		text.setPosition(x+x1, y+y1);
	}
	
	public void addScene(Scene s) {
		s.getTopLayer().addEntity(level);
		
		// Locked icons show only their lock texture, with no number.
		if (!isLocked)
			s.getTopLayer().addEntity(text);	
	
		s.registerTouchArea(level);
	}
	
	public void moveLeft(int duration, IEaseFunction e) {
		move(duration, e, -Game.CAMERA_WIDTH);
	}
	
	public void moveRight(int duration, IEaseFunction e) {
		move(duration, e, Game.CAMERA_WIDTH);
	}
	public void move(int duration, IEaseFunction e, int amount) {
		// Earlier slides are cleared, so a new move starts from the current position instead of
		// competing with an unfinished one.
		level.clearShapeModifiers();
		text.clearShapeModifiers();
		level.addShapeModifier(new MoveModifier(duration, level.getX(), level.getX()+amount, level.getY(), level.getY(), e));
		float x = (level.getWidth() - text.getWidth())/2;
		float y = (level.getHeight() - text.getHeight())/2;
		// The label's path is recomputed from the sprite's current position plus the centring
		// offset, which keeps the label on the icon during the slide.
		text.addShapeModifier(new MoveModifier(duration, level.getX()+x, level.getX()+amount+x, level.getY()+y, level.getY()+y, e));

	}
	
	
	
}
