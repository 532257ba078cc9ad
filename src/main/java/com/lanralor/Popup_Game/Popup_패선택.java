/*
 * Builds a popup that asks the user to pick one of two cards. The title and the two card images
 * sit in a box that scales in from zero on entry. On exit the box shrinks to zero and then Close
 * runs, which calls onClose.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_패선택 extends Popup_Base 
{
    CCSprite 							m_sprite팝업		= CCSprite.sprite("popup/pop_box4.png");
	CCLabel    							m_label타이틀	= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 68), 
			CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	
	public Popup_패선택(int card1, int card2, PopupListener pl)
	{
		super(66, 412, pl);
		
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		m_label타이틀.setString("패를 선택하세요.");

		// The card sprites go into m_spriteYes and m_spriteNo, the fields the other popups use for
		// their buttons. This way card1 takes the yes role and card2 takes the no role.
		m_spriteYes = CCSprite.sprite(Card.GetFileName(card1));
		m_spriteNo = CCSprite.sprite(Card.GetFileName(card2));
		m_spriteYes.setScale(1.0f);
		m_spriteNo.setScale(1.0f);
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+414, DLG_Y+300);

		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0, 36);
        // The cards sit side by side at x 170 and 454, on the same row, below the title.
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 170, 186);
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 454, 186);
	}	

	//등장 모션
	public void fn_팝업시작액션()
	{
    	// Scale is zeroed first so the entry grows from nothing.
    	CCEaseBackOut effect = CCEaseBackOut.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f) );	
    	m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(effect);
	}
	
	//퇴장 모션
	public void fn_팝업종료액션()
	{
    	// Close is reached by name through CCCallFunc once the shrink has finished.
    	CCSequence effect = CCSequence.actions(
				CCEaseBackIn.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f) ) ,
				CCCallFunc.action(this, "Close")
    			);
		m_sprite팝업.runAction(effect);
	}
	
	public void Close()
	{
		onClose();
	}
	
	/**
	 * The back key is ignored, so the popup only ends through a card choice.
	 */
	@Override
	public void onKeyBack()
	{
		return;
	}
}
