/*
 * Lets the player pick one of six backgrounds from a two-column grid and marks the choice with a
 * check sprite. Six empty 174×52 nodes act as invisible hit areas over the grid image. Touch-down
 * plays a click. Touch-up writes a value from 1 to 6 into S.G.m_i배경화면, moves the check through
 * fn_체크위치변경 and calls S.G.m_게임백그라운드.fn_배경화면변경, so the change applies at once. The confirm label
 * only runs the exit animation, which ends in Close and onClose.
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

public class Popup_배경화면 extends Popup_Base {
	
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("배경화면", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");
	
	/**
	 * The hit areas tile the grid with no gaps: the left column sits at x 0 and the right at x
	 * 174, and the rows sit at y 58, 110 and 162, each 52 apart. The confirm label starts at 162 +
	 * 52 = 214.
	 */
	CCNode m_node그린 = CCNode.node();
	CCNode m_node블루 = CCNode.node();
	CCNode m_node레드 = CCNode.node();
	CCNode m_node블랙 = CCNode.node();
	CCNode m_node모포 = CCNode.node();
	CCNode m_node설날 = CCNode.node();
	
	public Popup_배경화면(PopupListener p_listener) {
		super(66, 222, p_listener);
		// enter/exit actions are invoked by method name
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_node그린.setContentSize(174, 52);
		m_node블루.setContentSize(174, 52);
		m_node레드.setContentSize(174, 52);
		m_node블랙.setContentSize(174, 52);
		m_node모포.setContentSize(174, 52);
		m_node설날.setContentSize(174, 52);
		
		// The translucent layer is added before the box so that it is drawn beneath it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+174, DLG_Y+131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop3.png", 0, 58);
		// The check starts at (297, 67), and the fn_체크위치변경 call at the end of the constructor
		// moves it to match the stored value.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 67);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_node그린, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node블루, 0, 110);
		Cocos2dManager.AddChild(m_sprite팝업, m_node레드, 0, 162);
		Cocos2dManager.AddChild(m_sprite팝업, m_node블랙, 174, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node모포, 174, 110);
		Cocos2dManager.AddChild(m_sprite팝업, m_node설날, 174, 162);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		
		fn_체크위치변경();
	}
	
	@Override
	public void onTouchDown(float p_x, float p_y) {
		// Only the first matching region in this chain reacts, and confirm is tested first.
		// Confirm gets the pressed effect, while grid cells only play the click sound.
		super.onTouchDown(p_x, p_y);
		
		if (TouchDownCheck(m_label확인, p_x, p_y)) {
			ButtonDownEffect(m_label확인, true);
		} else if (TouchDownCheck(m_node그린, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node블루, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node레드, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node블랙, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node모포, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node설날, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		}
	}
	
	@Override
	public void onTouchUp(float p_x, float p_y) {
		super.onTouchUp(p_x, p_y);
		
		if (TouchUpCheck(m_label확인, p_x, p_y)) {
			fn_팝업종료액션();
		} else if (TouchUpCheck(m_node그린, p_x, p_y)) {
			S.G.m_i배경화면 = 1;
			fn_체크위치변경();
			S.G.m_게임백그라운드.fn_배경화면변경();
		} else if (TouchUpCheck(m_node블루, p_x, p_y)) {
			S.G.m_i배경화면 = 3;
			fn_체크위치변경();
			S.G.m_게임백그라운드.fn_배경화면변경();
		} else if (TouchUpCheck(m_node레드, p_x, p_y)) {
			S.G.m_i배경화면 = 2;
			fn_체크위치변경();
			S.G.m_게임백그라운드.fn_배경화면변경();
		} else if (TouchUpCheck(m_node블랙, p_x, p_y)) {
			S.G.m_i배경화면 = 4;
			fn_체크위치변경();
			S.G.m_게임백그라운드.fn_배경화면변경();
		} else if (TouchUpCheck(m_node모포, p_x, p_y)) {
			S.G.m_i배경화면 = 5;
			fn_체크위치변경();
			S.G.m_게임백그라운드.fn_배경화면변경();
		} else if (TouchUpCheck(m_node설날, p_x, p_y)) {
			S.G.m_i배경화면 = 6;
			fn_체크위치변경();
			S.G.m_게임백그라운드.fn_배경화면변경();
		}
	}
	
	public void fn_체크위치변경() {
		// Each case places the check inside the cell that sets its value. For example, m_node블루
		// sets 3, and case 3 puts the check at (135, 127), inside the left-middle cell spanning y
		// 110 to 162. A value outside 1 to 6 matches no case and leaves the check where it was.
		switch (S.G.m_i배경화면) {
		case 1:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 135, 74);
			break;
		case 2:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 135, 179);
			break;
		case 3:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 135, 127);
			break;
		case 4:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 309, 74);
			break;
		case 5:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 309, 127);
			break;
		case 6:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 309, 179);
			break;
		}
	}
	
	public void fn_팝업시작액션() {
		CCEaseBackOut t_easeBackOut = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(t_easeBackOut);
	}
	
	public void fn_팝업종료액션() {
		// The callback runs after the shrink, so the grid stays visible until the box reaches
		// scale 0.
		CCSequence t_sequence = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(t_sequence);
	}
	
	public void Close() {
		onClose();
	}
}
