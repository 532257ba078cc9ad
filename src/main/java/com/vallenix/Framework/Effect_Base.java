package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;

/**
 * Base of the game's effects. An effect is a full-screen node that Effect.Start puts on the
 * running scene; it builds its actions in the constructor, runs them from onStart, and finishes
 * with onEnd (often reached by name through CCCallFunc(this, "onEnd")), which takes it away and
 * calls m_Listener so the game can go on.
 */
public abstract class Effect_Base extends CCNode {
	protected Listener m_Listener = null;

	/** Working position, for the subclass's own use. */
	protected float m_x = 0;
	protected float m_y = 0;

	/** True once onStart has run; pause and resume can come before it. */
	protected boolean m_bStart = false;

	public Effect_Base() {
		super();
		// Top-left coordinates (AddChild, ConvertY) are measured in the whole design screen.
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}

	/** Called by Effect.Start once the effect is on the scene. */
	public void onStart() {
		m_bStart = true;
	}

	public void onPause() {
		if (m_bStart) {
			pauseSchedulerAndActions();
		}
	}

	public void onResume() {
		if (m_bStart) {
			resumeSchedulerAndActions();
		}
	}

	/**
	 * Ends the effect: it leaves the EffectManager and its parent, then the listener is called. The
	 * children (cards the effect moved) are kept with their actions until the listener moves them.
	 * An effect that has already ended does nothing.
	 */
	public void onEnd() {
		if (!AceHelper.m_EffectManager.Remove(this)) {
			return;
		}
		removeFromParentAndCleanup(false);

		if (m_Listener != null) {
			m_Listener.onComplete();
		}
	}
}
