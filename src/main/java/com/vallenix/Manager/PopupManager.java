package com.vallenix.Manager;

import java.util.ArrayList;

import com.vallenix.Framework.Popup_Base;

/**
 * The stack of open popups, newest on top. The top popup gets the touches and the back key; the
 * ones below wait until it closes.
 */
public class PopupManager {
	private final ArrayList<Popup_Base> m_arrPopup = new ArrayList<Popup_Base>();

	/** Pushes a popup that Popup.Show* put on the scene. */
	public void Add(Popup_Base popup) {
		m_arrPopup.remove(popup);
		m_arrPopup.add(popup);
	}

	/** Takes a closing popup off the stack; false when it was not open. */
	public boolean Remove(Popup_Base popup) {
		return m_arrPopup.remove(popup);
	}

	public boolean IsPopup() {
		return !m_arrPopup.isEmpty();
	}

	public Popup_Base GetTop() {
		if (m_arrPopup.isEmpty()) {
			return null;
		}
		return m_arrPopup.get(m_arrPopup.size() - 1);
	}

	public void KeyBack() {
		Popup_Base top = GetTop();
		if (top != null) top.onKeyBack();
	}

	public void TouchDownCheck(float x, float y) {
		Popup_Base top = GetTop();
		if (top != null) top.onTouchDown(x, y);
	}

	public void TouchUpCheck(float x, float y) {
		Popup_Base top = GetTop();
		if (top != null) top.onTouchUp(x, y);
	}

	public void TouchMoveCheck(float x, float y) {
		Popup_Base top = GetTop();
		if (top != null) top.onTouchMove(x, y);
	}

	/** Holds the actions of every open popup and of its children. */
	public void Pause() {
		for (Popup_Base popup : m_arrPopup) {
			ActionManager.PauseTree(popup, true);
		}
	}

	public void Resume() {
		for (Popup_Base popup : m_arrPopup) {
			ActionManager.PauseTree(popup, false);
		}
	}

	/** Scene change: every popup goes away without reporting to its listener. */
	public void Reset() {
		ArrayList<Popup_Base> arr = new ArrayList<Popup_Base>(m_arrPopup);
		m_arrPopup.clear();
		for (Popup_Base popup : arr) {
			popup.stopAllActions();
			popup.removeFromParentAndCleanup(true);
		}
	}

	public void Destroy() {
		m_arrPopup.clear();
	}
}
