/*
 * Shows a popup announcing a special-situation payout. The constructor picks a title and a
 * multiplier from iWanCard and a gain or loss caption from iType. It prints the per-point stake
 * times that multiplier, times any special multiplier above 1. The base class runs fn_팝업시작액션 on
 * entry and fn_팝업종료액션 on exit, both looked up by name. The exit animation ends by calling Close by
 * name, which reports through onClose.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import java.math.BigInteger;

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

//특수 상황 획득/손실 금액 팝업
public class Popup_획득머니 extends Popup_Base
{
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box4.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("", CGSize.make(828, 68), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	CCLabel m_label획득손실 = Cocos2dManager.MakeLabel("", CGSize.make(828, 44), CCLabel.TextAlignment.CENTER, 40, ccColor3B.ccBLACK);
	CCLabel m_label금액 = Cocos2dManager.MakeLabel("", CGSize.make(828, 60), CCLabel.TextAlignment.CENTER, 56, ccColor3B.ccBLACK);

	public Popup_획득머니(int iType, int iWanCard, PopupListener callback)
	{
		super(66, 412, callback);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

        // Default multiplier. It also stays 7 for an iWanCard of zero or below, which matches no
        // branch and leaves the title empty.
        int iNum = 7;
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414,	DLG_Y + 300);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0 ,36);
		Cocos2dManager.AddChild(m_sprite팝업, m_label획득손실, 0 ,240);
		Cocos2dManager.AddChild(m_sprite팝업, m_label금액, 0 ,294);
		
		// Only one button is placed, and it goes in the base class's m_spriteNo field.
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn3.png", 275, 498 - 32);

		if (iWanCard < 6)
        {
            if (iWanCard == 1)
            {
                m_label타이틀.setString("첫뻑 입니다.");
                iNum =7;
            }
            else if (iWanCard == 2)
            {
                m_label타이틀.setString("연뻑 입니다.");
                iNum =14;
            }
            else if (iWanCard == 3)
            {
                m_label타이틀.setString("첫쪽 입니다.");
                iNum =7;
            }
            else if (iWanCard == 4)
            {
                m_label타이틀.setString("첫따닥 입니다.");
                iNum =7;
            }
            else if (iWanCard == 5)
            {
                m_label타이틀.setString("첫폭탄 입니다.");
                iNum =7;
            }
        }
        else if (iWanCard < 8)
        {
            if (iWanCard == 6)
            {
                m_label타이틀.setString("삼연뻑 입니다.");
                iNum =21;
            }
            else if (iWanCard == 7)
            {
                m_label타이틀.setString("쓰리뻑 입니다.");
                iNum =7;
            }
        }
        else
        {
            // An iWanCard of 8 or more gives a zero amount and no title.
            iNum = 0;
        }

		
		if (iType == 1)
			m_label획득손실.setString("획득 금액");
		else
			m_label획득손실.setString("손실 금액");
		      		
		// BigInteger keeps the product from overflowing. For example, a stake of 100 with iWanCard
		// 2 gives 100 × 14 = 1400, and a special multiplier of 3 raises it to 4200. A multiplier
		// of 1 or less is skipped.
		BigInteger bigSend = BigInteger.valueOf(S.G.m_i점당판돈).multiply(BigInteger.valueOf(iNum));
		if(S.G.m_유저게임매니저.m_i특수배율 > 1){
			bigSend = bigSend.multiply(BigInteger.valueOf(S.G.m_유저게임매니저.m_i특수배율));
		}
		m_label금액.setString(S.G.fn_머니스트링(bigSend));
	}
	//팝업 등장시 액션
	public void fn_팝업시작액션()
	{
		// Starts at scale 0 and eases to full size with an overshoot, over the duration
		// Manager_게임속도 gives.
		CCFiniteTimeAction action = CCEaseBackOut.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1) );
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);
	}
	//팝업 퇴장시 액션
	public void fn_팝업종료액션(){
		CCFiniteTimeAction action1 = CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0));
		// CCCallFunc finds Close by its name, so renaming Close breaks closing. It fires only
		// after the shrink finishes.
		CCCallFunc func = CCCallFunc.action(this, "Close");		
		CCSequence seq = CCSequence.actions(action1, func);		
		m_sprite팝업.runAction(seq);	
	}	
	
	public void Close(){
		onClose();
	}
}
