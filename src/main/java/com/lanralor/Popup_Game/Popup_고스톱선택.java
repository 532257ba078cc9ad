/*
 * Shows the go-or-stop prompt for the user's hand. The title asks about go number m_iGo+1, and the
 * body shows what a stop would win, worked out from the user's score, multiplier and the per-point
 * stake. The dialog box grows in when it opens and shrinks away when it leaves, and only then does
 * Close run onClose. Two invisible strips above and below the box open Popup_먹은패보기, so the player
 * can check captured cards before choosing.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.GameManager;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import java.math.BigInteger;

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

public class Popup_고스톱선택 extends Popup_Base {	
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box4.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("", CGSize.make(828, 68), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	CCSprite m_sprite파산가능 = MakeSprite("popup/mark_speech.png");
	
	CCNode m_node컴영역 = CCNode.node();
	CCNode m_node유저영역 = CCNode.node();
	
	public Popup_고스톱선택(PopupListener listener) {
		super(66, 412, listener);
		
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		GameManager game = S.G.m_유저게임매니저;
		m_node컴영역.setContentSize(960, 210);
		m_node유저영역.setContentSize(960, 210);
		
		// The products are done in BigInteger so they cannot overflow. For example, score 7, scale
		// 4 and a stake of 100 give 2800, which fn_획득가능금액 then turns into the amount shown.
		BigInteger getPoint = BigInteger.valueOf(game.m_iScore).multiply(BigInteger.valueOf(game.m_lScale));
		BigInteger potMoney = BigInteger.valueOf(S.G.m_i점당판돈).multiply(getPoint);
		BigInteger getMoney = S.G.fn_획득가능금액(potMoney);
		
		// The prompt names the next go: with m_iGo at 1 it reads 2고.
		m_label타이틀.setString((game.m_iGo+1) +"고 하시겠습니까?");
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("스톱시 획득 금액", CGSize.make(828, 44), CCLabel.TextAlignment.CENTER, 40, ccColor3B.ccBLACK), 0, 220);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel(S.G.fn_머니스트링(getMoney), CGSize.make(828, 60), CCLabel.TextAlignment.CENTER, 56, ccColor3B.ccBLACK), 0, 284);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite파산가능, 600, 154);
		
		m_spriteYes = (CCSprite)Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn1.png", 115, 466);
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn2.png", 435, 466);
		
		// Two 960x210 touch areas outside the dialog, at y 74 and 1186, open
		// Popup_먹은패보기 with 0 and 1 respectively.
		Cocos2dManager.AddChild(this, m_node컴영역, 0, 74);
		Cocos2dManager.AddChild(this, m_node유저영역, 0, 1186);
		
		// BigInteger.compareTo returns exactly -1 when the left value is smaller. So the mark is
		// hidden when the stop winnings are below fn_Get컴머니, and shown when they are equal or
		// greater.
		if( getMoney.compareTo(S.G.fn_Get컴머니()) == -1 )
		{			
			m_sprite파산가능.setVisible(false);
		}
		
		SoundPlayManager.fn_고스톱팝업();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
	    // The base handler runs first, and each strip returns as soon as it claims the touch.
	    if( TouchDownCheck(m_node컴영역, x, y) ) return;
	    if( TouchDownCheck(m_node유저영역, x, y) ) return;
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// A tap on the top strip shows the computer's cards (0) and a tap on the bottom strip
		// shows the user's (1). No listener is passed to the new popup.
		if( TouchUpCheck(m_node컴영역, x, y) ){
			Popup.Show(new Popup_먹은패보기(0, null));
			return;
		}
		else if( TouchUpCheck(m_node유저영역, x, y) ){
			Popup.Show(new Popup_먹은패보기(1, null));
			return;
		}		
	}
	
	public void fn_팝업시작액션(){
		CCScaleTo scale = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1);
		CCEaseBackOut ease = CCEaseBackOut.action(scale);
		// The scale is reset to 0 every time so the box always grows from nothing. CCEaseBackOut
		// overshoots slightly before it settles at 1.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(ease);
	}
	
	public void fn_팝업종료액션(){
		CCScaleTo scale = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0);
		CCEaseBackIn ease = CCEaseBackIn.action(scale);
		// CCCallFunc looks the method up by its name string, so renaming Close would stop the
		// popup from closing after the shrink.
		CCCallFunc call = CCCallFunc.action(this, "Close");
		CCSequence act = CCSequence.actions(ease, call);
		m_sprite팝업.runAction(act);
	}
	
	public void Close(){
		onClose();
	}

	/**
	 * The back key is ignored while this prompt is shown.
	 */
	@Override
	public void onKeyBack() {
	}
}
