// Stand-in for the engine's TMXLayer: one layer of a loaded map. Its tiles are not drawn, so it
// keeps none.
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXLayer {
}
