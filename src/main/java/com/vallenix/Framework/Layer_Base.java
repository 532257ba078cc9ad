package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;

/**
 * What scenes and popups share: the touch checks on their nodes and the pressed look of a button.
 */
public abstract class Layer_Base extends CCLayer {
	/** Scale of a pressed button, relative to its own scale. */
	private static final float PRESS_SCALE = 0.9f;

	/**
	 * The node the current touch went down on (last hit of TouchDownCheck, or the node given to
	 * ButtonDownEffect). It stays set after onTouchUp so the subclass can compare against it.
	 */
	protected CCNode m_pressNode = null;

	// The node showing the pressed look and the scale it had before.
	private CCNode m_effectNode = null;
	private float m_fEffectScale = 1.0f;

	/** The node is shown and the GL point lies on it; a hit becomes m_pressNode. */
	public boolean TouchDownCheck(CCNode node, float x, float y) {
		if (!IsTouchable(node, x, y)) {
			return false;
		}
		m_pressNode = node;
		return true;
	}

	/** The release lands on the node the touch went down on. */
	public boolean TouchUpCheck(CCNode node, float x, float y) {
		return node != null && node == m_pressNode && IsTouchable(node, x, y);
	}

	private static boolean IsTouchable(CCNode node, float x, float y) {
		if (node == null) {
			return false;
		}
		for (CCNode n = node; n != null; n = n.getParent()) {
			if (!n.getVisible()) {
				return false;
			}
		}
		return Cocos2dManager.TouchCheck(node, x, y);
	}

	/** Pressed look on the node (shrunk a little), with the button sound when asked. */
	public void ButtonDownEffect(CCNode node, boolean bSound) {
		ButtonUpEffect();
		if (node == null) {
			return;
		}
		m_pressNode = node;
		m_effectNode = node;
		m_fEffectScale = node.getScale();
		node.setScale(m_fEffectScale * PRESS_SCALE);

		if (bSound) {
			Sound.PlayEffect(AceHelper.m_iButtonSoundResID);
		}
	}

	/** Undoes the pressed look of the node given to ButtonDownEffect. */
	public void ButtonUpEffect() {
		if (m_effectNode != null) {
			m_effectNode.setScale(m_fEffectScale);
			m_effectNode = null;
		}
	}
}
