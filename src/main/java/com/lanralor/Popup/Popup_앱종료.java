/*
 * Exit-confirmation popup: it stacks a translucent full-screen layer, a box sprite holding a
 * title, a message and two button sprites. The base class runs the enter and exit actions bound in
 * the constructor. Entering scales the box up and then requests an ad. Exiting scales it down and
 * then reaches onClose through Close.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.dalrilio.ads.Ads;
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

public class Popup_앱종료 extends Popup_Base {

	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box1.png");
	 
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel( "정말 종료할까요?", CGSize.make( 298, 32 ), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK );
	CCLabel m_label내용 = Cocos2dManager.MakeLabel( "진행하던 게임 데이터는 \n안전하게 저장됩니다.", CGSize.make( 298, 23*2 ), CCLabel.TextAlignment.CENTER, 18, ccColor3B.ccBLACK );
	
	public Popup_앱종료( PopupListener pcl )	{
		super( 34, 214, pcl );
		 
		// Actions are bound by method name, so renaming these methods breaks them without a
		// compile error.
		SetEnterAction( this, "fn_팝업시작액션" );
		SetExitAction( this, "fn_팝업종료액션" );
		
		// The translucent layer is added before the box so that it is drawn beneath it.
		Cocos2dManager.AddChild( this, Cocos2dManager.MakeTransColorLayer( 210 ));
		Cocos2dManager.AddChildCenter( this, m_sprite팝업, DLG_X+207, DLG_Y+119 );
		// Labels and buttons are children of the box in its local coordinates, so they scale along
		// with it during both animations.
		Cocos2dManager.AddChild( m_sprite팝업, m_label타이틀, 52, 38 );
		Cocos2dManager.AddChild( m_sprite팝업, m_label내용, 52, 94 );
		
		// This assigns the base-class button fields used for the two choices.
		m_spriteYes = (CCSprite)Cocos2dManager.AddChild( m_sprite팝업, "popup/pop_btn8.png", 218, 176 );
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild( m_sprite팝업, "popup/pop_btn4.png", 58, 176 );
	}

	/**
	 * The popup grows from scale 0 with an overshoot. The full-screen ad is requested only after
	 * that animation ends.
	 */
	public void fn_팝업시작액션() {		 
		 CCScaleTo scaleto = CCScaleTo.action( Manager_게임속도.PopupSpeed(), 1.0f );
     	 CCEaseBackOut bo = CCEaseBackOut.action( scaleto );
     	 CCCallFunc func = CCCallFunc.action( this, "fn_광고보기" );
     	 CCSequence seq = CCSequence.actions( bo, func );
     	 // Resetting the scale to 0 before running makes every entry start hidden, even after an
     	 // earlier exit left the scale at 0.
     	 m_sprite팝업.setScale( 0 );
     	 m_sprite팝업.runAction( seq );
	}
	public void fn_팝업종료액션() {		 
		 CCScaleTo scaleto = CCScaleTo.action( Manager_게임속도.PopupSpeed(), 0 );
		 CCEaseBackIn bi = CCEaseBackIn.action( scaleto );
		 // Close runs only after the shrink finishes, so the popup is not removed mid-animation.
		 CCCallFunc func = CCCallFunc.action( this, "Close" );
		 CCSequence seq = CCSequence.actions( bi, func );
        m_sprite팝업.runAction( seq );
	}
	
	/**
	 * CCCallFunc needs a named method on this object, so this wrapper forwards the sequence's end
	 * to onClose.
	 */
	public void Close() {
		onClose();
	}
	
	public void fn_광고보기() {
		Ads.GetInstance().ShowAD(null);
	}
}
