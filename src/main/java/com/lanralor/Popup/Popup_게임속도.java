/*
 * Modal popup for picking one of four game-speed rows, which writes 4, 3, 2 or 1 into
 * AceHelper.m_iGameSpeed as each row is released. A check sprite follows the value through
 * fn_체크위치변경, which runs once in the constructor and again after every change. The confirm button
 * only plays the shrink animation, and CCCallFunc then calls Close and onClose. The open and close
 * animations take their duration from Manager_게임속도.PopupSpeed.
 */
package com.lanralor.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_게임속도 extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("게임속도", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");

	/**
	 * There are four invisible hit rows, each 348 wide and 39 high, at y 58, 97, 136 and 175.
	 * Together they span 58 to 214, where the confirm label begins.
	 */
	CCNode m_node초고속 = CCNode.node();
	CCNode m_node상 = CCNode.node();
	CCNode m_node중 = CCNode.node();
	CCNode m_node하 = CCNode.node();

	public Popup_게임속도(PopupListener _PopupListener) {
		super(66, 222, _PopupListener);

		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		// The row height of 39 is set before the nodes are added; without a content size the touch
		// checks would have no area to test.
		m_node초고속.setContentSize(348, 39);
		m_node상.setContentSize(348, 39);
		m_node중.setContentSize(348, 39);
		m_node하.setContentSize(348, 39);

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);

		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		// The four-line background image is laid at the same y (58) as the first hit row, so the
		// rows line up with its dividers.
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_4line.png", 0, 58);

		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("초고속", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 66);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("상", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 104);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("중", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 144);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("하", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 182);

		// The check begins on the top row. The constructor's final call moves it to match the
		// current speed.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 68);
		Cocos2dManager.AddChild(m_sprite팝업, m_node초고속, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node상, 0, 97);
		Cocos2dManager.AddChild(m_sprite팝업, m_node중, 0, 136);
		Cocos2dManager.AddChild(m_sprite팝업, m_node하, 0, 175);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);

		fn_체크위치변경();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		// Confirm is tested before the rows and returns, so one touch never both confirms and
		// picks a row.
		if (TouchDownCheck(m_label확인, x, y)) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		// The else-if chain plays at most one click sound per touch, even if a point falls on a
		// shared row edge.
		if (TouchDownCheck(m_node초고속, x, y))
			SoundPlayManager.fn_버튼클릭();
		else if (TouchDownCheck(m_node상, x, y))
			SoundPlayManager.fn_버튼클릭();
		else if (TouchDownCheck(m_node중, x, y))
			SoundPlayManager.fn_버튼클릭();
		else if (TouchDownCheck(m_node하, x, y))
			SoundPlayManager.fn_버튼클릭();
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// Confirm does not re-save anything. The speed was already stored on each row's touch-up,
		// so closing keeps the last row tapped.
		if (TouchUpCheck(m_label확인, x, y)) {
			fn_팝업종료액션();
			return;
		}
		// The top row maps to the highest value, 4, and each lower row to one less, down to 1 for
		// the bottom row.
		if (TouchUpCheck(m_node초고속, x, y)) {
			AceHelper.m_iGameSpeed = 4;
			fn_체크위치변경();
		}
		else if (TouchUpCheck(m_node상, x, y)) {
			AceHelper.m_iGameSpeed = 3;
			fn_체크위치변경();
		}
		else if (TouchUpCheck(m_node중, x, y)) {
			AceHelper.m_iGameSpeed = 2;
			fn_체크위치변경();
		}
		else if (TouchUpCheck(m_node하, x, y)) {
			AceHelper.m_iGameSpeed = 1;
			fn_체크위치변경();
		}
	}

	/**
	 * The else branch catches 1 and any other value, so an unexpected speed such as 0 shows the
	 * check on the bottom row (y 187).
	 */
	public void fn_체크위치변경() {
		if (AceHelper.m_iGameSpeed == 4)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 68);
		else if (AceHelper.m_iGameSpeed == 3)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 107);
		else if (AceHelper.m_iGameSpeed == 2)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 147);
		else
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 187);
	}

	public void fn_팝업시작액션() {
		// The panel is forced to scale 0 first, so each opening animates from nothing to full size
		// rather than from its last scale.
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(action);
	}

	public void fn_팝업종료액션() {
		// CCCallFunc finds "Close" by name, so Close must keep that name and stay public. It runs
		// only after the shrink finishes.
		CCSequence actions = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f)),
				CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(actions);
	}

	public void Close() {
		onClose();
	}
}
