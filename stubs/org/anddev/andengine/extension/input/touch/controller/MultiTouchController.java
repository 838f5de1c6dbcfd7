// Stand-in for the engine's MultiTouchController: set on the engine, every pointer's touch is
// taken. The exception is for systems without multi-touch, which the host here never is.
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchController {
	public MultiTouchController() throws MultiTouchException {
	}
}
