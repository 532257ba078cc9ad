/*
 * Shows an animated chance popup that offers a random reward. The constructor first registers the
 * enter and exit actions by method name. It then rolls the reward, which writes the reward type to
 * S.G.m_i대박타입 and the reward text to m_s선물. After that it builds the box sprite, the two button
 * sprites and three labels. The exit action shrinks the box and then calls Close through
 * CCCallFunc, so onClose runs only after the animation ends.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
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

public class Popup_찬스 extends Popup_Base {

	String m_s선물;
	
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	
	public Popup_찬스( PopupListener pcl ) {
		super( 34, 214, pcl );
		
		SetEnterAction( this, "fn_팝업시작액션" );
		SetExitAction( this, "fn_팝업종료액션" );
		
		fn_선물랜덤();
		
		Cocos2dManager.AddChildCenter( this, m_sprite팝업, DLG_X+207, DLG_Y+119 );
		
		// The buttons are children of the popup box, so they scale together with it during the
		// enter and exit animations.
		m_spriteYes = (CCSprite)Cocos2dManager.AddChild( m_sprite팝업, "popup/pop_btn17.png", 218, 176 );
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild( m_sprite팝업, "popup/pop_btn16.png", 58, 176 );
		
		String s = "비디오광고를 시청하고 \n다음판에 찬스를 적용할까요?";
		
		Cocos2dManager.AddChild( m_sprite팝업, Cocos2dManager.MakeLabel( "찬스!", CGSize.make( 207*2, 32 ), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK ), 0, 38 );
		Cocos2dManager.AddChild( m_sprite팝업, Cocos2dManager.MakeLabel( m_s선물, CGSize.make( 207*2, 22 ), CCLabel.TextAlignment.CENTER, 18, ccColor3B.ccc3( 0xd8, 0, 0xff ) ), 0, 84 );
		Cocos2dManager.AddChild( m_sprite팝업, Cocos2dManager.MakeLabel( s, CGSize.make( 149*2, 23*2 ), CCLabel.TextAlignment.CENTER, 18, ccColor3B.ccBLACK ), 52, 110 );
	}

	public void fn_선물랜덤() {
		// Type 1 is set first as the default, so a low roll that fails every check below still
		// leaves a valid type.
		S.G.m_i대박타입 = 1;
		// The checks run from the highest threshold down. For example, a roll of 75 fails i > 90
		// but passes i > 60, so the type becomes 3.
		int i = S.U.GetRandom(1, 100);
		if( i > 90 ) {
			S.G.m_i대박타입 = 4;
		} else if( i > 60 ) {
			S.G.m_i대박타입 = 3;
		} else if( i > 30 ) {
			S.G.m_i대박타입 = 2;
		}
		
		// The type is always 1 to 4 at this point, so every path sets m_s선물.
		switch( S.G.m_i대박타입 )
		{
		case 1:
			m_s선물 = "다음판 3배 치기";
			break;
		case 2:
			m_s선물 = "다음판 4배 치기";
			break;
		case 3:
			m_s선물 = "다음판 5배 치기";
			break;
		case 4:
			m_s선물 = "다음판 9배 치기";
			break;
		}
	}
	
	public void fn_팝업시작액션() {		 
		 CCScaleTo scaleto = CCScaleTo.action( Manager_게임속도.PopupSpeed(), 1.0f );
     	 CCEaseBackOut bo = CCEaseBackOut.action( scaleto );
     	 // The scale is reset to 0 first so the ease-back-out grows the box from nothing to full
     	 // size with an overshoot.
     	 m_sprite팝업.setScale( 0 );
     	 m_sprite팝업.runAction( bo );
	}
	
	public void fn_팝업종료액션() {		 
		 CCScaleTo scaleto = CCScaleTo.action( Manager_게임속도.PopupSpeed(), 0 );
		 CCEaseBackIn bi = CCEaseBackIn.action( scaleto );
		 CCCallFunc func = CCCallFunc.action( this, "Close" );
		 // The sequence makes Close run only after the shrink finishes. The string "Close" must
		 // match the public method name, or the callback will not fire.
		 CCSequence seq = CCSequence.actions( bi, func );
        m_sprite팝업.runAction( seq );
	}
	
	public void Close() {
		onClose();
	}
	
	
}
