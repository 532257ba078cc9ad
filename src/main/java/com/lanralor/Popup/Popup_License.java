/*
 * Shows a small popup with a title and a rating chart image on a panel over a translucent layer,
 * closed only by its confirm button. The panel scales in from zero on entry and scales out on
 * exit, both timed by PopupSpeed, and Close runs onClose once the shrink ends.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_License extends Popup_Base {
	CCSprite m_sprite팝업;
	CCLabel m_label타이틀;
	CCSprite m_spriteConfirm;

	public Popup_License(PopupListener listener) {
		super(0, 0, listener);

		m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
		m_label타이틀 = Cocos2dManager.MakeLabel("등급 분류 정보",
				CGSize.make(840, 64), TextAlignment.CENTER, 60,
				ccColor3B.ccBLACK);
		m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);
		// The chart is added by path and not kept in a field, since nothing changes it later.
		Cocos2dManager.AddChild(m_sprite팝업, "setup/chart.png", 84, 150);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		// Touch-down shows only the pressed effect; closing waits for touch-up on the same button.
		if (TouchDownCheck(m_spriteConfirm, x, y))
			ButtonDownEffect(m_spriteConfirm, true);
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

		if (TouchUpCheck(m_spriteConfirm, x, y))
			fn_팝업종료액션();
	}

	public void fn_팝업시작액션() {
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(
				Manager_게임속도.PopupSpeed(), 1.0f));
		// The scale is set to zero before the action runs, so the panel does not flash at full
		// size for a frame.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(action);
	}

	public void fn_팝업종료액션() {
		// Sequencing Close after the shrink keeps onClose from running while the panel is still
		// visible.
		CCSequence action = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(),
						(0.0f))),
				(CCCallFunc.action(this, "Close")));
		m_sprite팝업.runAction(action);
	}

	/**
	 * CCCallFunc calls this by name, so it must stay public, take no arguments and keep its name.
	 */
	public void Close() {
		onClose();
	}
}
