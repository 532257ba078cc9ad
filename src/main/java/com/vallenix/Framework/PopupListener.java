package com.vallenix.Framework;

/**
 * Result callback of a popup. Popup_Base.onClose calls it once, after the popup has left the
 * screen, with the popup's m_iButton (Popup.BUTTON_YES, BUTTON_NO, BUTTON_SPECIAL or a value the
 * popup set itself).
 */
public interface PopupListener {
	void onComplete(Popup_Base popup, int iButton);
}
