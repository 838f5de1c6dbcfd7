// Stand-in for the engine's TMXLoadException.
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
