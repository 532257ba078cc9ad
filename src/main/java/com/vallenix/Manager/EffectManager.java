package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Framework.Effect_Base;

/**
 * The effects now running. Effect.Start adds one, Effect_Base.onEnd takes it out; pause and
 * resume reach each effect's own hooks.
 */
public class EffectManager {
	private final ArrayList<Effect_Base> m_arrEffect = new ArrayList<Effect_Base>();

	public void Add(Effect_Base effect) {
		m_arrEffect.add(effect);
	}

	/** False when the effect was not running. */
	public boolean Remove(Effect_Base effect) {
		return m_arrEffect.remove(effect);
	}

	public void Pause() {
		for (Effect_Base effect : new ArrayList<Effect_Base>(m_arrEffect)) {
			effect.onPause();
		}
	}

	public void Resume() {
		for (Effect_Base effect : new ArrayList<Effect_Base>(m_arrEffect)) {
			effect.onResume();
		}
	}

	/** Scene change: every effect is stopped and removed; no listener is called. */
	public void Reset() {
		ArrayList<Effect_Base> arr = new ArrayList<Effect_Base>(m_arrEffect);
		m_arrEffect.clear();
		for (Effect_Base effect : arr) {
			effect.stopAllActions();
			effect.removeFromParentAndCleanup(true);
		}
	}

	public void Destroy() {
		m_arrEffect.clear();
	}
}
