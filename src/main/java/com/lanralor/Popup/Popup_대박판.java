/*
 * Offers an on/off choice for the shared S.G.m_b대박판 flag, with a check mark beside the chosen row
 * and a button that closes the box. A release on either row writes the flag at once and moves the
 * check mark. A press on a row only plays the click sound. Closing runs the shrink animation, and
 * its last step calls Close and then onClose. Both animations scale m_sprite팝업, so every visible
 * part is added as a child of that sprite and moves with it.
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

public class Popup_대박판 extends Popup_Base {
	
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");;
	
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("대박판", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	/**
	 * Starts at the 켜기 row's spot; fn_체크위치변경 moves it to y 89 or y 167 to match the flag, three
	 * units below the row labels at 86 and 164.
	 */
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");;
	/**
	 * Invisible touch areas, each 348 by 78. Placed at y 58 and y 136, they stack with no gap
	 * between them, so a touch anywhere between the two rows hits one of them.
	 */
	CCNode m_node켜기 = CCNode.node();;
	CCNode m_node끄기 = CCNode.node();;
	
	public Popup_대박판(PopupListener pListener) {
		super(66, 222, pListener);
		
		// 팝업 시작/종료 액션 설정
        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");
        
        m_node켜기.setContentSize(348, 78);
        m_node끄기.setContentSize(348, 78);
        
		// 팝업 설정
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
        Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
        
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
        Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0, 58);
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("켜기(최대 100배 진행)", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 86);
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("끄기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 164);
        Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 89);
        
        Cocos2dManager.AddChild(m_sprite팝업, m_node켜기, 0, 58);
        Cocos2dManager.AddChild(m_sprite팝업, m_node끄기, 0, 136);
        
        // 확인버튼
        Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
        
        // Needed because the check sprite was first added on the 켜기 row whatever the stored value;
        // this call puts it where the flag says.
        fn_체크위치변경();
	}
	
	@Override
	public void onTouchDown(float pX, float pY) {
		super.onTouchDown(pX, pY);
		
		// The button is tested before the rows, so a press on it gets only the button's press
		// effect and no row sound.
		if( TouchDownCheck(m_label확인, pX, pY) ) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		
		if( TouchDownCheck(m_node켜기, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		
		if( TouchDownCheck(m_node끄기, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
	}
	
	@Override
	public void onTouchUp(float pX, float pY) {
		super.onTouchUp(pX, pY);
		
		if( TouchUpCheck(m_label확인, pX, pY) ) {
			fn_팝업종료액션();
			return;
		}
		
		if( TouchUpCheck(m_node켜기, pX, pY) ) {
			// Only writes shared state; when this popup is opened from Popup_설정, the listener
			// there calls fn_대박판업데이트 on the game background.
			S.G.m_b대박판 = true;
			fn_체크위치변경();
			return;
		}
		
		if( TouchUpCheck(m_node끄기, pX, pY) ) {
			S.G.m_b대박판 = false;
			fn_체크위치변경();
			return;
		}
	}
	
	public void fn_체크위치변경() {
		if( S.G.m_b대박판 == true ) {
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 89);
		}
		else {
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 167);
		}
	}
	
	/******************************************************
	 * 함수명 : fn_팝업시작액션										*  
	 * 설명 : 팝업창 시작 액션										*
	 ******************************************************/
	public void fn_팝업시작액션() {
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
		CCEaseBackOut ccEase = CCEaseBackOut.action(ccScaleTo);
		// Scale is reset to 0 first so the ease-out grows the box from nothing to 1 over
		// Manager_게임속도.PopupSpeed() seconds.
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
		// CCCallFunc calls Close by name on this object after the shrink finishes, so Close must
		// stay a public method with no parameters.
		CCCallFunc ccCall = CCCallFunc.action(this, "Close");
		CCSequence ccSequence = CCSequence.actions(ccEase, ccCall);
		m_sprite팝업.runAction(ccSequence);
	}
	
	public void Close() {
		onClose();
	}
}
