/*
 * Shows a three-choice settings popup that stores an int in S.G.m_i승패표시: 1 for total record, 2 for
 * record against the current opponent, 3 for hidden. The constructor lays out three 52-unit rows
 * and finishes by placing the check mark from the stored value. Touch-down gives feedback only.
 * Touch-up on a row writes its number and moves the check. The confirm label runs the shrink
 * sequence that ends in Close.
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

public class Popup_전적표시 extends Popup_Base {
	
	/**
	 * Every control hangs off this sprite, so its scale actions animate the whole dialog.
	 */
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("전적 표시", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28,  ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20,  ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png"); 
	/**
	 * Three image-less hit areas, each 348 by 52, stacked at y 58, 110 and 162 with no gap between
	 * them.
	 */
	CCNode m_node누적승패 = CCNode.node();
	CCNode m_node대전승패 = CCNode.node();
	CCNode m_node숨기기 = CCNode.node();
	
	public Popup_전적표시(PopupListener handle) {
		super(66, 222, handle);
		
		// Both actions are named by string, so a rename of either method is not caught at compile
		// time.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		m_node누적승패.setContentSize(348, 52);
		m_node대전승패.setContentSize(348, 52);
		m_node숨기기.setContentSize(348, 52);
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		// The three-row backing image, unlike the two-row one used by the two-choice popups.
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_3line.png", 0, 58);
		
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("누적 전적", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 70);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("현재 상대와의 전적", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 124);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("숨기기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 176);
		
		// Starts on the first row; fn_체크위치변경 at the end of the constructor moves it to the stored
		// choice.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 74);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_node누적승패, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node대전승패, 0, 110);
		Cocos2dManager.AddChild(m_sprite팝업, m_node숨기기, 0, 162);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		
		fn_체크위치변경();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		// Each check returns on a hit, so one touch handles at most one control, tested in
		// top-to-bottom order.
		if(TouchDownCheck(m_label확인, x, y)) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		if(TouchDownCheck(m_node누적승패, x, y)) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		if(TouchDownCheck(m_node대전승패, x, y)) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		if(TouchDownCheck(m_node숨기기, x, y)) {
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
		if(TouchUpCheck(m_node누적승패, x, y)) {
			// Each row writes a fixed number, 1 to 3 from top to bottom. The value is stored at
			// once, not on confirm.
			S.G.m_i승패표시 = 1;
			fn_체크위치변경();
			return;
		}
		if(TouchUpCheck(m_node대전승패, x, y)) {
			S.G.m_i승패표시 = 2;
			fn_체크위치변경();
			return;
		}
		if(TouchUpCheck(m_node숨기기, x, y)) {
			S.G.m_i승패표시 = 3;
			fn_체크위치변경();
			return;
		}
	}

	public void fn_체크위치변경() {
		// Only 1 and 2 have their own positions. Any other value, including 3 or a value never set
		// to 1 or 2, puts the check on the hide row at y 179. The positions are 74, 127 and 179,
		// roughly one 52-unit row apart.
		if(S.G.m_i승패표시 == 1) Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 74);
		else if(S.G.m_i승패표시 == 2) Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 127);
		else Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 179);
	}

	public void fn_팝업시작액션() {
		final CCEaseBackOut out = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Scale is reset to 0 first so the ease-back grows the dialog in from nothing.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(out);
	}
	
	public void fn_팝업종료액션() {
		// The shrink runs to completion before Close is called, so the dialog vanishes before
		// onClose.
		final CCSequence action = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
				CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(action);
	}
	
	/**
	 * Must keep this exact name and public access, because the exit sequence calls it by string.
	 */
	public void Close() {
		onClose();
	}
}
