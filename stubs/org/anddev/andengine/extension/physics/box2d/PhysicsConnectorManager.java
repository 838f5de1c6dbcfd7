// Stand-in for the engine's Box2D extension PhysicsConnectorManager.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	void onUpdate() {
		for (PhysicsConnector connector : this) {
			connector.onUpdate();
		}
	}

	public PhysicsConnector findPhysicsConnectorByShape(Shape pShape) {
		for (PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}
}
