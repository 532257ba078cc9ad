/*
 * Shows a box with a heading, a two-line question and two image buttons. The buttons are stored in
 * the inherited m_spriteYes and m_spriteNo fields; this class adds no touch handling of its own.
 * The box grows in and shrinks out with the same eased scale actions as the other popups in this
 * package. The shrink ends by calling Close, which calls onClose.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Popup_리뷰 extends Popup_Base {
	
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box2.png");
	
	public Popup_리뷰(PopupListener pListener) {
		super(34, 176, pListener);
		
		// 팝업 시작/종료 액션 설정
		SetEnterAction(this, "fn_팝업시작액션");
		// Both names are given as strings, so they must match the public methods below exactly.
		SetExitAction(this, "fn_팝업종료액션");
		
		// 팝업 설정
		AddChildCenter(this, m_sprite팝업, DLG_X + 207, DLG_Y + 119);
		
		// 버튼 설정
		m_spriteYes = (CCSprite) AddChild(m_sprite팝업, "popup/pop_btn23.png", 218, 226);
		m_spriteNo = (CCSprite) AddChild(m_sprite팝업, "popup/pop_btn22.png", 58, 226);
		
		AddChild(m_sprite팝업, MakeLabel("실례합니다!", 298, 36, CENTER, 32, ccBLACK3), 56, 24);
		AddChild(m_sprite팝업, MakeLabel("고스톱 Plus에 대한 만족도가 \n어떠신가요?", 414, 104, CENTER, 26, ccc3(16, 142, 196)), 0, 92);
	}

	/******************************************************
	 * 함수명 : fn_팝업시작액션										*  
	 * 설명 : 팝업창 시작 액션										*
	 ******************************************************/
	public void fn_팝업시작액션() {
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
		CCEaseBackOut ccEase = CCEaseBackOut.action(ccScaleTo);
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(ccEase);
	}
	
	/******************************************************
	 * 함수명 : fn_팝업종료액션										*  
	 * 설명 : 팝업창 종료 액션										*
	 ******************************************************/
	public void fn_팝업종료액션() {
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f);
		CCEaseBackIn ccEase = CCEaseBackIn.action(ccScaleTo);
		// Close runs by name only after the shrink finishes.
		CCCallFunc ccCall = CCCallFunc.action(this, "Close");
		CCSequence ccSequence = CCSequence.actions(ccEase, ccCall);
		m_sprite팝업.runAction(ccSequence);
	}
	
	public void Close() {
		onClose();
	}
}
