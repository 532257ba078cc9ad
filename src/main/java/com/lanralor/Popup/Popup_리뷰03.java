/*
 * Builds a two-button message box that scales in when it enters. Before closing it scales out, and
 * the exit animation's last step calls Close by name.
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

public class Popup_리뷰03 extends Popup_Base {
	
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box2.png");
	
	public Popup_리뷰03(PopupListener p_listener) {
		super(34, 176, p_listener);
		// enter/exit actions are invoked by method name
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		CCSprite t_sprite;
		
		AddChildCenter(this, m_sprite팝업, DLG_X+207, DLG_Y+119);
		
		// Both button sprites are children of the box, so they scale with it during both
		// animations. They are kept in the inherited m_spriteYes and m_spriteNo fields.
		t_sprite = (CCSprite)AddChild(m_sprite팝업, "popup/pop_btn9.png", 218, 226);
		m_spriteYes = t_sprite;
		
		t_sprite = (CCSprite)AddChild(m_sprite팝업, "popup/pop_btn7.png", 58, 226);
		m_spriteNo = t_sprite;
		
		AddChild(m_sprite팝업, MakeLabel("정말 감사합니다!", 298, 36, CENTER, 32, ccBLACK3), 56, 24);
		AddChild(m_sprite팝업, MakeLabel("잠시 시간을 내어 \n별점을 남겨 주시면 \n정말 감사하겠습니다.", 414, 104, CENTER, 26, ccc3(16, 142, 196)), 0, 92);
	}
	
	public void fn_팝업시작액션() {
		CCEaseBackOut t_easeBackOut = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(t_easeBackOut);
	}
	
	public void fn_팝업종료액션() {
		// The shrink and the call to Close run in sequence, so onClose is reached only once the
		// box is at scale 0. Renaming Close would break this string lookup.
		CCSequence t_sequence = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(t_sequence);
	}
	
	public void Close() {
		onClose();
	}
}
