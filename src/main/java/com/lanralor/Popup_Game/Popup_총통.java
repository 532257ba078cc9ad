/*
 * Builds the end-of-round popup shown when a 총통 settles the round. It shows a box sprite holding a
 * title, the four cards of the group in S.G.m_i총통카드번호, a text line, the money amount and one
 * button kept in m_spriteNo. The constructor fills all of this once from global state in S.G.
 * fn_팝업시작액션 scales the box up from zero, and fn_팝업종료액션 scales it back down and only then calls
 * Close, which passes control to onClose.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;

import java.math.BigInteger;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_총통 extends Popup_Base 
{
    CCSprite 							m_sprite팝업		= CCSprite.sprite("popup/pop_box4.png");
	
	CCLabel    							m_label타이틀	= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 68), 
			CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	CCLabel    							m_label텍스트	= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 36), 
			CCLabel.TextAlignment.CENTER, 32, ccColor3B.ccBLACK);
	CCLabel    							m_label금액		= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 44), 
			CCLabel.TextAlignment.CENTER, 40, ccColor3B.ccBLACK);
	
	public Popup_총통(int yes, PopupListener pl)
	{
		super(66, 412, pl);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		// A winner value of 1 selects the user wording; every other value selects the computer
		// wording, with the user level in the title.
		if( S.G.m_i현재승리자 == 1 ){
			m_label타이틀.setString("유저 총통입니다.");
			m_label텍스트.setString("게임끝! 획득 금액");
		}else{
			m_label타이틀.setString(String.format("레벨%d 총통입니다.", S.G.m_i유저레벨));
			m_label텍스트.setString("게임끝! 손실 금액");
		}
				
		// Cards are numbered four per group starting at 1, so group n covers cards 4n-3 to 4n. For
		// example, m_i총통카드번호 3 gives cardno 9 and the cards 9, 10, 11 and 12.
		int cardno = (S.G.m_i총통카드번호-1)*4 + 1;
		CCSprite cards[] = new CCSprite[4];
		cards[0] = CCSprite.sprite(Card.GetFileName(cardno));		cards[0].setScale(0.72f);
		cards[1] = CCSprite.sprite(Card.GetFileName(cardno+1));		cards[1].setScale(0.72f);
		cards[2] = CCSprite.sprite(Card.GetFileName(cardno+2));		cards[2].setScale(0.72f);
		cards[3] = CCSprite.sprite(Card.GetFileName(cardno+3));		cards[3].setScale(0.72f);

		// Every other part is a child of the box sprite, so scaling m_sprite팝업 on entry and exit
		// scales them with it.
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+414, DLG_Y+300);

		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		Cocos2dManager.AddChild(m_sprite팝업, cards[0], 105, 124);
		Cocos2dManager.AddChild(m_sprite팝업, cards[1], 262, 124);
		Cocos2dManager.AddChild(m_sprite팝업, cards[2], 419, 124);
		Cocos2dManager.AddChild(m_sprite팝업, cards[3], 576, 124);
		Cocos2dManager.AddChild(m_sprite팝업, m_label텍스트, 0, 360);
		Cocos2dManager.AddChild(m_sprite팝업, m_label금액, 0, 402);

		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn3.png", 275, 466);
        
        // 특수 배율 적용
		BigInteger c_p = BigInteger.valueOf(S.G.m_i점당판돈).multiply(BigInteger.valueOf(7));
		// The amount is seven times the stake per point, multiplied again by the computer
		// manager's 특수배율 only when that value is above 1. A stake of 100 with 특수배율 3 gives 2100.
		// BigInteger keeps the product from overflowing.
		if(S.G.m_컴게임매니저.m_i특수배율 > 1){
		    BigInteger specialWin = c_p.multiply(BigInteger.valueOf(S.G.m_컴게임매니저.m_i특수배율));
            c_p = specialWin;
		}
		m_label금액.setString(S.G.fn_머니스트링(c_p));
	}	

	//등장 모션
	public void fn_팝업시작액션()
	{
    	CCEaseBackOut effect = CCEaseBackOut.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f) );	
    	// Scale is set to zero before the action runs, so the box grows from nothing instead of
    	// from its full size.
    	m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(effect);
	}
	
	//퇴장 모션
	public void fn_팝업종료액션()
	{
    	// CCCallFunc finds Close by its name and runs it only after the shrink ends, so renaming
    	// Close breaks the exit.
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
}
