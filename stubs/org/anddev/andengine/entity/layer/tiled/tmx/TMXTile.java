// Stand-in for the engine's TMXTile: where a tile stands in its layer.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTile {
	private final int mTileColumn;
	private final int mTileRow;

	public TMXTile(int pTileColumn, int pTileRow) {
		mTileColumn = pTileColumn;
		mTileRow = pTileRow;
	}

	public int getTileColumn() {
		return mTileColumn;
	}

	public int getTileRow() {
		return mTileRow;
	}
}
