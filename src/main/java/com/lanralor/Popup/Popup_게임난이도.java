/*
 * Modal popup for choosing one of three difficulty rows, which stores 0, 1 or 2 in S.G.m_i게임난이도
 * and moves a check sprite onto the chosen row. The constructor builds the panel and aligns the
 * check with the stored value. The enter action scales the panel up from zero. Tapping a row
 * writes the global at once, so there is no cancel step. The confirm button only plays the shrink
 * animation, which then calls Close and onClose.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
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

public class Popup_게임난이도 extends Popup_Base {
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("게임난이도", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");

	/**
	 * These nodes are invisible hit areas, 348x52 each, placed at y 58, 110 and 162 on the panel.
	 * They sit under the text labels, so a tap anywhere across a row selects it.
	 */
	CCNode m_node기본 = CCNode.node();
	CCNode m_node프로 = CCNode.node();
	CCNode m_node챌린지 = CCNode.node();

	public Popup_게임난이도(PopupListener _PopupListener) {
		super(66, 222, _PopupListener);

		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_node기본.setContentSize(348, 52);
		m_node프로.setContentSize(348, 52);
		m_node챌린지.setContentSize(348, 52);

		// The translucent layer is added before the panel, so it is drawn beneath it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);

		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_3line.png", 0, 58);

		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("기본", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 70);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("프로", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 124);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("챌린지", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 176);

		// The check starts at the first row's spot. The call at the end of the constructor moves
		// it to the stored difficulty.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 74);
		Cocos2dManager.AddChild(m_sprite팝업, m_node기본, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node프로, 0, 110);
		Cocos2dManager.AddChild(m_sprite팝업, m_node챌린지, 0, 162);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);

		fn_체크위치변경();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		// Confirm is checked first and returns early, so a touch on it never also counts as a row
		// press.
		if (TouchDownCheck(m_label확인, x, y)) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		if (TouchDownCheck(m_node기본, x, y))
			SoundPlayManager.fn_버튼클릭();
		else if (TouchDownCheck(m_node프로, x, y))
			SoundPlayManager.fn_버튼클릭();
		else if (TouchDownCheck(m_node챌린지, x, y))
			SoundPlayManager.fn_버튼클릭();
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// Releasing on confirm only starts the closing animation. Any difficulty picked earlier
		// was already written on its own touch-up.
		if (TouchUpCheck(m_label확인, x, y)) {
			fn_팝업종료액션();
			return;
		}
		// A row takes effect only on touch-up over it, and the check moves right away so the panel
		// reflects the new value.
		if (TouchUpCheck(m_node기본, x, y)) {
			S.G.m_i게임난이도 = 0;
			fn_체크위치변경();
		}
		else if (TouchUpCheck(m_node프로, x, y)) {
			S.G.m_i게임난이도= 1;
			fn_체크위치변경();
		}
		else if (TouchUpCheck(m_node챌린지, x, y)) {
			S.G.m_i게임난이도 = 2;
			fn_체크위치변경();
		}
	}

	/**
	 * Any value other than 0 or 1 puts the check on the third row (y 179). For example, an
	 * out-of-range 5 would show as 챌린지.
	 */
	public void fn_체크위치변경() {
		if (S.G.m_i게임난이도 == 0)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 74);
		else if (S.G.m_i게임난이도 == 1)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 127);
		else
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 179);
	}

	public void fn_팝업시작액션() {
		// The scale is set to 0 before the action runs, so the panel grows from nothing to full
		// size with an overshoot ease.
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(action);
	}

	public void fn_팝업종료액션() {
		// CCCallFunc looks up "Close" by name, so renaming that method breaks closing. Close runs
		// only after the shrink finishes, so onClose fires once the panel is invisible.
		CCSequence actions = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f)),
				CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(actions);
	}

	public void Close() {
		onClose();
	}
}
