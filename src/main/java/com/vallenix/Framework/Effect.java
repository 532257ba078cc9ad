package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

/**
 * Starts effects: the effect is added on top of the running scene, registered with the
 * EffectManager, and its onStart runs (which may already end it).
 */
public final class Effect {
	private Effect() {}

	public static void Start(Effect_Base effect) {
		AceHelper.m_EffectManager.Add(effect);
		effect.setPosition(0, 0);
		AceHelper.m_SceneManager.GetScene().addChild(effect);
		effect.onStart();
	}
}
