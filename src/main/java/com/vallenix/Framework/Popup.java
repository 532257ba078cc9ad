package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;

/**
 * Opens popups. The popup is added on top of the running scene and pushed on the PopupManager, so
 * from then on the touches and the back key go to it; the scene is told a popup is up, and the
 * popup's enter action runs.
 */
public final class Popup {
	public static final int BUTTON_NO = 0;
	public static final int BUTTON_YES = 1;
	public static final int BUTTON_SPECIAL = 2;

	private Popup() {}

	/** Opens the popup at the screen origin, with the popup sound. */
	public static void Show(Popup_Base popup) {
		Open(popup, false, true);
	}

	/**
	 * Opens the popup centred on the design screen, with the popup sound: it is anchored at its
	 * middle, so a popup that scales itself grows and shrinks about the screen centre.
	 */
	public static void ShowCenter(Popup_Base popup) {
		Open(popup, true, true);
	}

	/** Show without the popup sound. */
	public static void ShowNoSound(Popup_Base popup) {
		Open(popup, false, false);
	}

	private static void Open(Popup_Base popup, boolean bCenter, boolean bSound) {
		CCNode scene = AceHelper.m_SceneManager.GetScene();

		if (bCenter) {
			popup.setRelativeAnchorPoint(true);
			popup.setAnchorPoint(0.5f, 0.5f);
			popup.setPosition(AceHelper.SCREEN_WIDTH / 2, AceHelper.SCREEN_HEIGHT / 2);
		} else {
			popup.setPosition(0, 0);
		}

		boolean bFirst = !AceHelper.m_PopupManager.IsPopup();
		AceHelper.m_PopupManager.Add(popup);
		scene.addChild(popup);
		popup.scheduleUpdate();

		if (bFirst) {
			AceHelper.m_SceneManager.onPausePopup();
		}
		if (bSound) {
			Sound.PlayEffect(AceHelper.m_iPopupSoundResID);
		}

		popup.RunEnterAction();
	}
}
