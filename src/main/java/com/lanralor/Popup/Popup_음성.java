/*
 * Shows a modal popup with three choice rows and stores the pick in S.G.m_i게임음성 as 1, 2 or 0.
 * Construction attaches the labels, three hit nodes and a check mark to one dialog sprite, then
 * places the mark from the stored value. Touch down plays a click or the confirm press effect.
 * Touch up stores a row's value and repositions the mark, or shrinks the dialog and then closes it
 * through a by-name callback.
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

public class Popup_음성 extends Popup_Base 
{
	/**
	 * Acts as the root of the dialog, so the open and close scale actions apply to every child.
	 */
	CCSprite m_sprite팝업 		= CCSprite.sprite("setup/pop_box3.png");
	
	CCLabel  m_label타이틀 		= Cocos2dManager.MakeLabel("음성", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel  m_label확인 		= Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	/**
	 * Shared by the three rows and moved rather than recreated.
	 */
	CCSprite m_sprite체크 		= CCSprite.sprite("setup/check.png");
	
	/**
	 * Invisible hit areas; their 348 by 52 size is set in the constructor.
	 */
	CCNode   m_node남 = CCNode.node();
	CCNode   m_node여 = CCNode.node();
	CCNode   m_node끄기 = CCNode.node();
	
	public Popup_음성(PopupListener a_pa_Listener)
	{
		super(66, 222, a_pa_Listener);
		
		// The method names are strings here and must match the methods defined below.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this,  "fn_팝업종료액션");
		
		m_node남.setContentSize(348, 52);
		m_node여.setContentSize(348, 52);
		m_node끄기.setContentSize(348, 52);
		
		// Added first, so the dialog sprite draws on top of it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
			Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
			Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_3line.png", 0, 58);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("남",  CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 70);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("녀", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 124);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("끄기",       CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20,  176);
			
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 74);
			
			// The bands at 58, 110 and 162, each 52 tall, meet edge to edge and end at 214, where
			// the confirm label begins.
			Cocos2dManager.AddChild(m_sprite팝업, m_node남,     0, 58);
			Cocos2dManager.AddChild(m_sprite팝업, m_node여,     0, 110);
			Cocos2dManager.AddChild(m_sprite팝업, m_node끄기,       0, 162);

			Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
			
		// Syncs the mark with the stored value instead of leaving it on the first row.
		fn_체크위치변경();
	}
	
	@Override 
	public void onTouchDown(float a_f_X, float a_f_Y) 
	{
		super.onTouchDown(a_f_X, a_f_Y);
				
		// Checks run in order and each one returns, so the confirm label wins over any overlap.
		if (TouchDownCheck(m_label확인, a_f_X, a_f_Y)) {ButtonDownEffect(m_label확인, true); return;}
		
		if (TouchDownCheck(m_node남, a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
		if (TouchDownCheck(m_node여, a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
		if (TouchDownCheck(m_node끄기,   a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
	}
	
	@Override
	public void onTouchUp(float a_f_X, float a_f_Y) 
	{
		super.onTouchUp(a_f_X, a_f_Y);
		
		if (TouchUpCheck(m_label확인, a_f_X, a_f_Y)) {fn_팝업종료액션(); return;}
		
		if (TouchUpCheck(m_node남, a_f_X, a_f_Y)) { S.G.m_i게임음성 = 1; fn_체크위치변경();  return;}
		if (TouchUpCheck(m_node여, a_f_X, a_f_Y)) { S.G.m_i게임음성 = 2; fn_체크위치변경(); return;}
		// The third row stores 0, not 3, yet it still maps to the third-row check position through
		// the else branch.
		if (TouchUpCheck(m_node끄기, a_f_X, a_f_Y)) { S.G.m_i게임음성 = 0; fn_체크위치변경();  return;}
	}
	
	public void fn_체크위치변경()
	{
		// The else branch covers 0 and any value other than 1 or 2, placing the mark at y 179.
		if(S.G.m_i게임음성 == 1)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 74);
		else if(S.G.m_i게임음성 == 2)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 127);
		else
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 179);
	}
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut a_Act = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1)); 
		// Starting from scale 0 makes the back-out ease pop the dialog open, overshooting slightly
		// before settling at 1.
		m_sprite팝업.setScale(0); 
		m_sprite팝업.runAction(a_Act); 
	}
	
	public void fn_팝업종료액션()
	{
		// The sequence runs Close only after the shrink to 0 has finished.
		CCSequence a_Seq = CCSequence.actions 
         ( 
             CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), 
             CCCallFunc.action(this, "Close") 
         ); 
    	m_sprite팝업.runAction(a_Seq); 
	}
	
	/**
	 * CCCallFunc calls this by the string "Close", so its name and public access must stay as they
	 * are.
	 */
	public void Close()
	{
		onClose();
	}
}
