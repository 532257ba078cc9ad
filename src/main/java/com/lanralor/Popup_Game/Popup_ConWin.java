/*
 * Builds a popup that scales in and shows a win-streak chart. It shows the current streak when
 * that is above one, and a bobbing arrow over the chart column for the current multiplier. The
 * constructor attaches every child to m_sprite팝업 and passes fn_팝업시작액션 and fn_팝업종료액션 to
 * SetEnterAction and SetExitAction. The exit action shrinks the box and then calls Close, which
 * hands off to onClose. The arrow loop starts half a second after construction, through
 * fn_arrow_action.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_ConWin extends Popup_Base {	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
	CCSprite m_spriteArrow = MakeSprite("popup/arrow.png");
	
	CCLabel m_label설명 = MakeLabel("", 828, 56, CENTER, 48, ccBLACK3);
	CCLabel m_labelConwin = MakeLabel("", 828, 48, CENTER, 44, ccRED3);
	
	public Popup_ConWin(PopupListener listener) {
		super(66, 412, listener);
		
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		
		AddChild(m_sprite팝업, "popup/title_4.png", 316, 30);
		
		m_label설명.setString("연승을 달성하여, 배수를 획득하세요!");
		AddChild(m_sprite팝업, m_label설명, 0, 168);
		
		// The streak line is attached only for streaks of two or more; otherwise it is never added
		// and is hidden.
		if( S.G.m_iConWinApp>1 ){
			m_labelConwin.setString(String.format("현재 [ %d연승 ] 중!", S.G.m_iConWinApp));
			AddChild(m_sprite팝업, m_labelConwin, 0, 486);
		}
		else{
			m_labelConwin.setVisible(false);
		}
		
		AddChild(m_sprite팝업, "popup/chart_1.png", 66, 274);
		
		m_spriteNo = MakeSprite("popup/btn_close.png");
		AddChild(m_sprite팝업, m_spriteNo, 718, 24);
		
		int iDelIndex = -1;
		
		// Only multipliers 2, 4, 7 and 10 map to a chart column (index 0 to 3); any other value
		// leaves iDelIndex at -1 and no arrow is shown.
		switch( S.G.get_conwin_multi() )
		{
		case 2:	iDelIndex = 0; break;
		case 4:	iDelIndex = 1; break;
		case 7:	iDelIndex = 2; break;
		case 10: iDelIndex = 3; break;
		}
		
		if( iDelIndex >-1 ){
			// Columns are 168 apart starting at 162, so a multiplier of 7 (index 2) puts the arrow
			// at x = 2*168+162 = 498.
			AddChildCenter(m_sprite팝업, m_spriteArrow, iDelIndex*168+162, 268);
			// The delay runs on the popup box rather than the arrow, and after half a second it
			// calls fn_arrow_action by name to start the loop.
			CCSequence act = CCSequence.actions(CCDelayTime.action(0.5f), CCCallFunc.action(this, "fn_arrow_action"));
			m_sprite팝업.runAction(act);
		}
		
		FB.GetInstance().ajEvent( "hadv1x" );
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
	}
	
	public void fn_팝업시작액션(){
		CCScaleTo scale = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1);
		CCEaseBackOut ease = CCEaseBackOut.action(scale);
		// Scale is reset to 0 before the ease, so the box always grows from nothing to full size
		// over PopupSpeed seconds.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(ease);
	}
	
	public void fn_팝업종료액션(){
		CCScaleTo scale = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0);
		CCEaseBackIn ease = CCEaseBackIn.action(scale);
		// Close is called only after the shrink finishes, so onClose does not cut the animation
		// short.
		CCCallFunc call = CCCallFunc.action(this, "Close");
		CCSequence act = CCSequence.actions(ease, call);
		m_sprite팝업.runAction(act);
	}
	
	public void Close(){
		onClose();
	}
	
	public void fn_arrow_action(){
		// Both targets keep the arrow's current x, so the endless loop moves it only vertically
		// between y 342 and 332, each leg taking half a second.
		CCMoveTo move1 = CCMoveTo.action( 0.5f, CGPoint.ccp(m_spriteArrow.getPosition().x, 342) );
		CCMoveTo move2 = CCMoveTo.action( 0.5f, CGPoint.ccp(m_spriteArrow.getPosition().x, 332) );
		CCSequence act = CCSequence.actions(move1, move2);		
		CCRepeatForever repeat = CCRepeatForever.action(act);
		
		m_spriteArrow.runAction(repeat);
	}
}
