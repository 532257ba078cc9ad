/*
 * Shows a modal popup where the player picks one of three rows, and stores the choice in
 * S.G.m_i시간표시 as 1, 2 or 3. The constructor builds the dialog on one sprite, lays an invisible
 * touch node over each row and places the check mark from the stored value. Touch down only gives
 * feedback. Touch up either stores a row's value and moves the check mark, or starts the closing
 * animation when it lands on the confirm label. Opening grows the sprite from zero, and closing
 * shrinks it and then calls Close by name.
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

public class Popup_시간표시 extends Popup_Base 
{
	/**
	 * Every other element is a child of this sprite, so scaling it grows or shrinks the whole
	 * dialog at once.
	 */
	CCSprite m_sprite팝업 		= CCSprite.sprite("setup/pop_box3.png");
	
	CCLabel  m_label타이틀 		= Cocos2dManager.MakeLabel("시간 표시", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel  m_label확인 		= Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	/**
	 * A single check mark serves all three rows; only its position changes.
	 */
	CCSprite m_sprite체크 		= CCSprite.sprite("setup/check.png");
	
	/**
	 * Empty nodes used only as hit areas over each row.
	 */
	CCNode   m_node현재시간 = CCNode.node();
	CCNode   m_node대전시간 = CCNode.node();
	CCNode   m_node숨기기 = CCNode.node();
	
	public Popup_시간표시(PopupListener a_pa_Listener)
	{
		super(66, 222, a_pa_Listener);
		
		// The methods are passed by name as strings, so these strings must match the method names
		// below.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this,  "fn_팝업종료액션");
		
		m_node현재시간.setContentSize(348, 52);
		m_node대전시간.setContentSize(348, 52);
		m_node숨기기.setContentSize(348, 52);
		
		// Added before the dialog sprite, so it is drawn underneath it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
			Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
			Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_3line.png", 0, 58);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("현재시간",  CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 70);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("현재 상대와 대전 시간", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 124);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("숨기기",       CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20,  176);
			
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 74);
			
			// Each hit node is 52 tall, so the bands 58–110, 110–162 and 162–214 cover the rows
			// without gaps, and the confirm label starts where the last band ends.
			Cocos2dManager.AddChild(m_sprite팝업, m_node현재시간,     0, 58);
			Cocos2dManager.AddChild(m_sprite팝업, m_node대전시간,     0, 110);
			Cocos2dManager.AddChild(m_sprite팝업, m_node숨기기,       0, 162);

			Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
			
		// Moves the check mark from its default first-row spot to the value already stored, so the
		// popup opens showing the current choice.
		fn_체크위치변경();
	}
	
	@Override 
	public void onTouchDown(float a_f_X, float a_f_Y) 
	{
		super.onTouchDown(a_f_X, a_f_Y);
				
		// The confirm label is tested first, and every branch returns, so one touch triggers at
		// most one element.
		if (TouchDownCheck(m_label확인, a_f_X, a_f_Y)) {ButtonDownEffect(m_label확인, true); return;}
		
		if (TouchDownCheck(m_node현재시간, a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
		if (TouchDownCheck(m_node대전시간, a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
		if (TouchDownCheck(m_node숨기기,   a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
	}
	
	@Override
	public void onTouchUp(float a_f_X, float a_f_Y) 
	{
		super.onTouchUp(a_f_X, a_f_Y);
		
		if (TouchUpCheck(m_label확인, a_f_X, a_f_Y)) {fn_팝업종료액션(); return;}
		
		// The value is written first because fn_체크위치변경 reads it back from S.G.
		if (TouchUpCheck(m_node현재시간, a_f_X, a_f_Y)) { S.G.m_i시간표시 = 1; fn_체크위치변경();  return;}
		if (TouchUpCheck(m_node대전시간, a_f_X, a_f_Y)) { S.G.m_i시간표시 = 2; fn_체크위치변경(); return;}
		if (TouchUpCheck(m_node숨기기,   a_f_X, a_f_Y)) { S.G.m_i시간표시 = 3; fn_체크위치변경();  return;}
	}
	
	public void fn_체크위치변경()
	{
		// Any value other than 1 or 2, including 0, puts the check on the third row at y 179.
		if(S.G.m_i시간표시 == 1)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 74);
		else if(S.G.m_i시간표시 == 2)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 127);
		else
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 179);
	}
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut a_Act = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1)); 
		// Scale is reset to 0 so the back-out ease grows the dialog from nothing, overshoots
		// slightly and settles at 1 over PopupSpeed().
		m_sprite팝업.setScale(0); 
		m_sprite팝업.runAction(a_Act); 
	}
	
	public void fn_팝업종료액션()
	{
		// The dialog shrinks to 0 before Close runs, so the popup is not removed while it is still
		// visible.
		CCSequence a_Seq = CCSequence.actions 
         ( 
             CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), 
             CCCallFunc.action(this, "Close") 
         ); 
    	m_sprite팝업.runAction(a_Seq); 
	}
	
	/**
	 * This must stay public and keep the name Close, because CCCallFunc looks it up by that
	 * string.
	 */
	public void Close()
	{
		onClose();
	}
}
