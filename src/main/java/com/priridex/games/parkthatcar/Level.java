/*
 * Holds one level's layout, built from a tiled map. loadLevel puts the background image in the
 * scene and loads the map. checkTile is fed one tile's properties at a time and sorts tiles into
 * the player's start, parked cars, moving cars, the goal area and obstacles, turning grid
 * positions into pixels with tileToCor. The public lists fill in the order tiles are checked; cars
 * and carsPort are parallel, so the same index describes one parked car.
 */
package com.priridex.games.parkthatcar;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXProperties;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTileProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Level {
	public Vector2 startPos;
	public boolean startPort;
	public ArrayList<Obstacle> obstacles;
	public ArrayList<Vector2> cars;
	public ArrayList<Boolean> carsPort;
	public ArrayList<Car> movingCars;
	public Vector2 goalPos; 
	public int goalWidth;
	public int goalHeight;
	
	public Level() {
		obstacles = new ArrayList<Obstacle>();
		cars = new ArrayList<Vector2>();
		carsPort = new ArrayList<Boolean>();
		movingCars = new ArrayList<Car>();
	}
	

	/**
	 * Each tile is 20 pixels square, so column 7 maps to x = 140.
	 */
	public int tileToCor(int tileNumber) {
		return tileNumber*20;

	}
	
	public void loadLevel(Scene scene, int level, TMXLoader tmxLoader, Context con, Engine e){
		// A 1024 by 512 texture receives the image "<level>.png" at its top-left corner. It must
		// be loaded into the texture manager before the sprite can draw it.
		Texture levelTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion levelTextureRegion = TextureRegionFactory.createFromAsset(levelTexture, con, level + ".png", 0, 0);

		e.getTextureManager().loadTexture(levelTexture);
        
        Sprite levelSprite = new Sprite(0, 0, levelTextureRegion);
        scene.getTopLayer().addEntity(levelSprite);

		TMXTiledMap tmxTiledMap = null;
		try {
			// The map asset path is "levels/<level>.tmx". If loading fails, the trace is printed
			// and the method returns with no map, while the background sprite is already in the
			// scene.
			tmxTiledMap = tmxLoader.loadFromAsset(con, "levels/"+level+".tmx");
			tmxTiledMap.getTMXLayers().get(0);
			tmxTiledMap.getTMXLayers().get(1);

		} catch (TMXLoadException e1) {
			e1.printStackTrace();
		}
}
	public void checkTile(TMXProperties<TMXTileProperty> property, TMXTile tile, PhysicsWorld world, Scene scene, Game game) {
		// The tests run in a fixed order and are exclusive, so a tile marked both start and car
		// counts only as the start.
		if (property.containsTMXProperty("start", "true")) {
			startPos =new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow()));
			// Orientation is reset to false when "port" is absent, so a later start tile replaces
			// both the position and the orientation.
			if (property.containsTMXProperty("port", "true")) {
				startPort = true;
			} else {
				startPort = false;
			}
		} else if(property.containsTMXProperty("car", "true")) {
			if(property.containsTMXProperty("moving", "true")) {
				if (property.containsTMXProperty("port", "true")) {
					// Moving cars become Car objects at once, using this world, scene and the
					// game's textures: green when "port" is true, red otherwise.
					movingCars.add(new Car(new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow())), world, scene, game.greenCarTextureRegion, null, 100, null, true, true));

				} else {
					movingCars.add(new Car(new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow())), world, scene, game.redCarLandTextureRegion, null, 100, null, false, true));

				}
				
			} else {
				// Parked cars are stored only as positions. The matching carsPort entry is always
				// added in the same branch, so the two lists stay the same length.
				cars.add(new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow())));
				if (property.containsTMXProperty("port", "true")) {
					carsPort.add(true);
				}  else {
					carsPort.add(false);
				}
				
			}
		} else if(property.containsTMXProperty("goal", "true")) {
			goalPos = new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow()));
			// Width and height are read by their position in the tile's property list, so they
			// depend on the order the properties appear in the map. A non-numeric value throws
			// NumberFormatException.
			goalWidth = Integer.parseInt(property.get(2).getValue());
			goalHeight = Integer.parseInt(property.get(1).getValue());
	
		} else if(property.containsTMXProperty("obs", "true")) {
			if (property.containsTMXProperty("rect", "true")) {
				Vector2 pos = new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow()));
				// Rectangles read their width from property 3 and their height from property 0,
				// again by position.
				int width = Integer.parseInt(property.get(3).getValue());
				int height = Integer.parseInt(property.get(0).getValue());
				boolean isTree = false;
				if (property.containsTMXProperty("wtree", "true"))
					isTree = true;
				RectangleObs obst = new RectangleObs(pos, "rect", width, height, isTree);
				obstacles.add(obst);
			} else if (property.containsTMXProperty("circle", "true")) {
				Vector2 pos = new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow()));
				// A circle's radius comes from property 2.
				int radius = Integer.parseInt(property.get(2).getValue());
				CircleObs obst = new CircleObs(pos, "circle", radius);
				obstacles.add(obst);
			} else if (property.containsTMXProperty("hole", "true")) {
				Vector2 pos = new Vector2(tileToCor(tile.getTileColumn()), tileToCor(tile.getTileRow()));
				// Holes carry only a position and the type "hole". A tile marked obs without rect,
				// circle or hole adds nothing.
				Obstacle potHole = new Obstacle(pos, "hole");
				obstacles.add(potHole);

			}
		}
	}
	

}
