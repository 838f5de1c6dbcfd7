// Stand-in for the engine's TMXLoader: reads a TMX map asset (tilesets' per-tile properties, and
// layers whose data is base64 with gzip: little-endian 32-bit gids, row by row) and reports every
// tile whose gid has properties. The tiles are not drawn.
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXLoader {
	private final ITMXTilePropertiesListener mTMXTilePropertyListener;

	public TMXLoader(Context pContext, TextureManager pTextureManager, TextureOptions pTextureOptions, ITMXTilePropertiesListener pTMXTilePropertyListener) {
		mTMXTilePropertyListener = pTMXTilePropertyListener;
	}

	public TMXTiledMap loadFromAsset(Context pContext, String pAssetPath) throws TMXLoadException {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			HashMap<Integer, TMXProperties<TMXTileProperty>> tileProperties = new HashMap<Integer, TMXProperties<TMXTileProperty>>();
			NodeList tilesets = map.getElementsByTagName("tileset");
			for (int i = 0; i < tilesets.getLength(); i++) {
				Element tileset = (Element) tilesets.item(i);
				int firstGID = Integer.parseInt(tileset.getAttribute("firstgid"));
				// Only tiles written inside the map are read, so a tileset kept in its own file
				// gives no properties, where the engine's loader reads that file too.
				NodeList tiles = tileset.getElementsByTagName("tile");
				for (int j = 0; j < tiles.getLength(); j++) {
					Element tile = (Element) tiles.item(j);
					TMXProperties<TMXTileProperty> properties = new TMXProperties<TMXTileProperty>();
					NodeList propertyNodes = tile.getElementsByTagName("property");
					for (int k = 0; k < propertyNodes.getLength(); k++) {
						Element property = (Element) propertyNodes.item(k);
						properties.add(new TMXTileProperty(property.getAttribute("name"), property.getAttribute("value")));
					}
					tileProperties.put(firstGID + Integer.parseInt(tile.getAttribute("id")), properties);
				}
			}
			TMXTiledMap tmxTiledMap = new TMXTiledMap();
			NodeList layers = map.getElementsByTagName("layer");
			for (int i = 0; i < layers.getLength(); i++) {
				Element layer = (Element) layers.item(i);
				Element data = (Element) layer.getElementsByTagName("data").item(0);
				TMXLayer tmxLayer = new TMXLayer();
				tmxTiledMap.getTMXLayers().add(tmxLayer);
				int columns = Integer.parseInt(layer.getAttribute("width"));
				int rows = Integer.parseInt(layer.getAttribute("height"));
				// The encoding and compression attributes are not checked, so other data fails and
				// comes out as TMXLoadException, where the engine's loader also takes zlib and
				// uncompressed data.
				DataInputStream gids = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data.getTextContent().trim()))));
				for (int row = 0; row < rows; row++) {
					for (int column = 0; column < columns; column++) {
						TMXProperties<TMXTileProperty> properties = tileProperties.get(Integer.reverseBytes(gids.readInt()));
						if (properties != null) {
							mTMXTilePropertyListener.onTMXTileWithPropertiesCreated(tmxTiledMap, tmxLayer, new TMXTile(column, row), properties);
						}
					}
				}
			}
			return tmxTiledMap;
		} catch (Exception e) {
			throw new TMXLoadException("Failed loading TMX asset: " + pAssetPath, e);
		}
	}

	public interface ITMXTilePropertiesListener {
		void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile, TMXProperties<TMXTileProperty> pTMXTileProperties);
	}
}
