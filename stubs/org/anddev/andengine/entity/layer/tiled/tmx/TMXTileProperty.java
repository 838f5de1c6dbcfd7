// Stand-in for the engine's TMXTileProperty: a name and a value.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTileProperty {
	private final String mName;
	private final String mValue;

	public TMXTileProperty(String pName, String pValue) {
		mName = pName;
		mValue = pValue;
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
