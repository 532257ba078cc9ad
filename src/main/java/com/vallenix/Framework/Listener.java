package com.vallenix.Framework;

/**
 * "Done" callback. Effect_Base.onEnd calls it when an effect finishes, and the game uses it to
 * chain the next step.
 */
public interface Listener {
	void onComplete();
}
