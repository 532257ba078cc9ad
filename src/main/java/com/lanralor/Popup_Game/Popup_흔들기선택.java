/*
 * Shows a yes/no choice above the three cards given by their card types, with Yes and No buttons
 * below them. Like the other popups, it registers its grow-in and shrink-out animations by method
 * name. The shrink ends by calling Close, which reports through onClose.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;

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

//흔들기 선택 팝업
public class Popup_흔들기선택 extends Popup_Base
{
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box4.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("", CGSize.make(828, 68), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);

	public Popup_흔들기선택(int iCardType1, int iCardType2, int iCardType3, PopupListener callback)
	{
		super(66, 412, callback);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		m_label타이틀.setString("흔드시겠어요?");
		// Fills the base class's m_spriteYes and m_spriteNo fields rather than local sprites.
		m_spriteYes = CCSprite.sprite("popup/pop_btn11.png");
		m_spriteNo = CCSprite.sprite("popup/pop_btn10.png");
		

		// Card.GetFileName turns each card type into an image path, and scale 1 keeps each card at
		// native size.
		CCSprite spriteCard1 = CCSprite.sprite(Card.GetFileName(iCardType1));	
		spriteCard1.setScale(1f);
		CCSprite spriteCard2 = CCSprite.sprite(Card.GetFileName(iCardType2));	
		spriteCard2.setScale(1f);
        CCSprite spriteCard3= CCSprite.sprite(Card.GetFileName(iCardType3));
        spriteCard3.setScale(1f);

		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414,	DLG_Y + 300);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0 ,36);

        // The three cards sit 220 units apart on one row near the top of the box.
        Cocos2dManager.AddChild(m_sprite팝업, spriteCard1,90, 90 + 38);
        Cocos2dManager.AddChild(m_sprite팝업, spriteCard2,310, 90 + 38);
        Cocos2dManager.AddChild(m_sprite팝업, spriteCard3,530, 90 + 38);

        // Yes sits on the right at x 435 and No on the left at x 115, on the same row as the other
        // popups' buttons.
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 435, 498 - 32);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 115, 498 - 32);
	}
	//팝업 등장시 액션
	public void fn_팝업시작액션()
	{
		CCFiniteTimeAction action = CCEaseBackOut.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1) );
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);
	}
	//팝업 퇴장시 액션
	public void fn_팝업종료액션(){
		// Shrinks to zero with a back-in ease, then calls Close by name once the shrink completes.
		CCFiniteTimeAction action1 = CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0));
		CCCallFunc func = CCCallFunc.action(this, "Close");		
		CCSequence seq = CCSequence.actions(action1, func);		
		m_sprite팝업.runAction(seq);	
	}	
	
	public void Close(){
		onClose();
	}	
	/**
	 * With this empty override, pressing back runs nothing here instead of the base class's
	 * handling.
	 */
	@Override
	public void onKeyBack() {
	}
}
