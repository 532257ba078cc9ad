/*
 * Tells the player that the round ended as 나가리. The title and two text lines come from string
 * resources rather than literals in the code. Only one button is created, stored as m_spriteNo, so
 * there is no Yes choice. The box scales in on enter, and on exit it shrinks and then calls Close.
 * onKeyBack is not overridden here, so the back key falls through to Popup_Base's own handling.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Res;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;

import kr.lanralor.gostop_p.R;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_나가리 extends Popup_Base
{
	CCSprite m_sprite팝업=CCSprite.sprite("popup/pop_box4.png");
	CCLabel m_label타이틀=Cocos2dManager.MakeLabel("",CGSize.make(828, 68),CCLabel.TextAlignment.CENTER,60,ccColor3B.ccBLACK);
	CCLabel m_label텍스트1=Cocos2dManager.MakeLabel("",CGSize.make(828, 44),CCLabel.TextAlignment.CENTER,40,ccColor3B.ccBLACK);
	CCLabel m_label텍스트2=Cocos2dManager.MakeLabel("",CGSize.make(828, 60),CCLabel.TextAlignment.CENTER,56,ccColor3B.ccBLACK);
	
	public Popup_나가리(PopupListener listener)
	{
		super(66, 412, listener);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		
		// The wording lives in R.string resources, so text changes belong there and not in this
		// class.
		m_label타이틀.setString(Res.GetString(R.string.Popup_나가리_타이틀));
		m_label텍스트1.setString(Res.GetString(R.string.Popup_나가리_텍스트1));
		m_label텍스트2.setString(Res.GetString(R.string.Popup_나가리_텍스트2));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		Cocos2dManager.AddChild(m_sprite팝업, m_label텍스트1, 0, 220);
		Cocos2dManager.AddChild(m_sprite팝업, m_label텍스트2, 0, 284);
		// The lone button at x 275 sits midway between the 115 and 435 that two-button dialogs
		// use.
		m_spriteNo=(CCSprite) Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn3.png",275,466);
	}
	public void fn_팝업시작액션()
	{
		CCEaseBackOut bo = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		// The scale is reset to 0 on every entry so the grow animation always starts from nothing.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(bo);
	}
	public void fn_팝업종료액션()
	{
		CCFiniteTimeAction bo=CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f));
		// CCCallFunc resolves Close by its name, after the shrink finishes.
		CCFiniteTimeAction bo2=CCCallFunc.action(this,"Close");
		CCFiniteTimeAction sequence=CCSequence.actions(bo,bo2);
		m_sprite팝업.runAction(sequence);
	}
	public void Close()
	{
		onClose();
	}
}
