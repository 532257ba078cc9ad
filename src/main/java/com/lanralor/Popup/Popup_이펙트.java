/*
 * Shows a two-choice settings popup that switches the S.G.m_b이펙트이미지 flag on or off. The
 * constructor builds the dialog, and its last step places the check mark from the flag's current
 * value. Touch-down only gives feedback. Touch-up writes the flag and moves the check through
 * fn_체크위치변경. The confirm label starts the shrink-out action, whose last step calls Close. Each
 * choice is written the moment its row is tapped, so closing keeps whichever row was tapped last.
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

public class Popup_이펙트 extends Popup_Base 
{
	/**
	 * Dialog body. Every control is added as its child, so scaling this sprite in the enter and
	 * exit actions animates the whole popup.
	 */
	CCSprite m_sprite팝업 		= CCSprite.sprite("setup/pop_box3.png");
	
	CCLabel  m_label타이틀 		= Cocos2dManager.MakeLabel("이펙트", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel  m_label확인 		= Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 		= CCSprite.sprite("setup/check.png");
	
	/**
	 * Invisible hit areas for the two rows. They draw nothing and are used only for their content
	 * size in the touch checks.
	 */
	CCNode   m_node켜기 = CCNode.node();
	CCNode   m_node끄기 = CCNode.node();
	
	public Popup_이펙트(PopupListener a_pa_Listener)
	{
		super(66, 222, a_pa_Listener);
		
		// The actions are given as method-name strings, so renaming fn_팝업시작액션 or fn_팝업종료액션 is not
		// caught by the compiler.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this,  "fn_팝업종료액션");
		
		// Each row is 78 tall: the on row sits at y 58 and the off row at 136. This matches the
		// 78-unit gap between check positions 89 and 167.
		m_node켜기.setContentSize(348, 78);
		m_node끄기.setContentSize(348, 78);
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
			
			Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
			Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0, 58);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("켜기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 86);
			Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("끄기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 164);
			
			// Starts on the on row. The fn_체크위치변경 call at the end of the constructor moves it to
			// match the flag.
			Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 89);
			
			Cocos2dManager.AddChild(m_sprite팝업, m_node켜기,     0, 58);
			Cocos2dManager.AddChild(m_sprite팝업, m_node끄기,     0, 136);

			Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
			
		fn_체크위치변경();
	}
	
	@Override 
	public void onTouchDown(float a_f_X, float a_f_Y) 
	{
		super.onTouchDown(a_f_X, a_f_Y);
		
		// Checks run in order and return on the first hit, so one touch triggers at most one
		// control.
		if (TouchDownCheck(m_label확인, a_f_X, a_f_Y)) {ButtonDownEffect(m_label확인, true); return;}
		
		if (TouchDownCheck(m_node켜기, a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
		if (TouchDownCheck(m_node끄기, a_f_X, a_f_Y)) { SoundPlayManager.fn_버튼클릭(); return;}
	}
	
	@Override
	public void onTouchUp(float a_f_X, float a_f_Y) 
	{
		super.onTouchUp(a_f_X, a_f_Y);
		
		if (TouchUpCheck(m_label확인, a_f_X, a_f_Y)) {fn_팝업종료액션(); return;}
		
		// Only the touch-up handler changes the flag. Touch-down on a row just plays the click
		// sound.
		if (TouchUpCheck(m_node켜기, a_f_X, a_f_Y)) { S.G.m_b이펙트이미지 = true; fn_체크위치변경();  return;}
		if (TouchUpCheck(m_node끄기, a_f_X, a_f_Y)) { S.G.m_b이펙트이미지 = false; fn_체크위치변경();  return;}
	}
	
	public void fn_체크위치변경()
	{
		// true puts the check beside the on row (y 89); false puts it beside the off row (y 167).
		if(S.G.m_b이펙트이미지)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 89);
		else
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 167);
	}
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut a_Act = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1)); 
		// Scale is reset to 0 first so the ease-back grows the popup from nothing to full size,
		// overshooting slightly before it settles.
		m_sprite팝업.setScale(0); 
		m_sprite팝업.runAction(a_Act); 
	}
	
	public void fn_팝업종료액션()
	{
		// Close is the last step of the sequence so the popup is fully shrunk before it closes.
		// Close is looked up by its name string.
		CCSequence a_Seq = CCSequence.actions 
         ( 
             CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), 
             CCCallFunc.action(this, "Close") 
         ); 
    	m_sprite팝업.runAction(a_Seq); 
	}
	
	/**
	 * Must stay public and named exactly Close, because the exit sequence calls it by that name.
	 * It passes straight on to onClose.
	 */
	public void Close()
	{
		onClose();
	}
}
