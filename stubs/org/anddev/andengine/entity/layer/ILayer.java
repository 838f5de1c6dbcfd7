// Stand-in for the engine's ILayer: the shapes of one layer of a scene, in the order added.
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.shape.Shape;

public interface ILayer {
	void addEntity(Shape pEntity);

	int getEntityCount();

	Shape getEntity(int pIndex);

	void clear();
}
