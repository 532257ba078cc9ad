/*
 * Shows a two-choice settings popup that sets S.G.m_b재산표시문자: true for showing money as text, false
 * for numbers. Layout happens in the constructor, which finishes by placing the check mark from
 * the stored flag. Touch-down plays a click or a button effect. Touch-up on a row writes the flag
 * and calls fn_체크위치변경. The confirm label starts a shrink sequence that ends in Close.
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

public class Popup_재산표시 extends Popup_Base {
	
	/**
	 * All controls are children of this sprite, so its scale actions animate the whole popup in
	 * and out.
	 */
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("재산 표시", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28,  ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20,  ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png"); 
	/**
	 * Hit areas for the text row (y 58) and the number row (y 136), each 348 by 78 and with no
	 * image.
	 */
	CCNode m_node문자 = CCNode.node();
	CCNode m_node숫자 = CCNode.node();
	
	public Popup_재산표시(PopupListener handle) {
		super(66, 222, handle);
		
		// The enter and exit actions are named by string, so their method names must match
		// exactly.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		m_node문자.setContentSize(348, 78);
		m_node숫자.setContentSize(348, 78);
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0, 58);
		
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("문자로 표시", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 86);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("숫자로 표시", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 164);
		
		// Put on the first row at first. The constructor's final fn_체크위치변경 call corrects it from
		// the flag.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 89);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_node문자, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node숫자, 0, 136);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		
		fn_체크위치변경();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		// Tests run in order and return on the first hit, so only one control reacts to a touch.
		if(TouchDownCheck(m_label확인, x, y)) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		if(TouchDownCheck(m_node문자, x, y)) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		if(TouchDownCheck(m_node숫자, x, y)) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_label확인, x, y)) {
			fn_팝업종료액션();
			return;
		}
		if(TouchUpCheck(m_node문자, x, y)) {
			// The flag is written on each tap, before confirm, so closing the popup in any way
			// keeps the last choice.
			S.G.m_b재산표시문자 = true;
			fn_체크위치변경();
			return;
		}
		if(TouchUpCheck(m_node숫자, x, y)) {
			S.G.m_b재산표시문자 = false;
			fn_체크위치변경();
			return;
		}
	}

	public void fn_체크위치변경() {
		// true puts the check at y 89 on the text row; false puts it at y 167 on the number row,
		// one 78-unit row lower.
		if(S.G.m_b재산표시문자) Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 89);
		else Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 167);
	}

	public void fn_팝업시작액션() {
		final CCEaseBackOut out = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Resetting scale to 0 lets the ease-back grow the dialog in, with a slight overshoot.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(out);
	}
	
	public void fn_팝업종료액션() {
		// The shrink-out finishes before Close is called, and Close is found by its name.
		final CCSequence action = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
				CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(action);
	}
	
	/**
	 * Public and named Close because the exit sequence calls it by that string.
	 */
	public void Close() {
		onClose();
	}
}
