/*
 * Confirmation popup for saving game data to the server. The constructor builds a dimmed backdrop
 * and a box holding a title, two text lines and No/Yes buttons. Opening scales the box up from
 * zero, and closing scales it back to zero and then calls Close. Which button was pressed reaches
 * the caller through the PopupListener passed in.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임저장 extends Popup_Base
{
	//==========================================================================
	// Construction
	//==========================================================================
	
	public Popup_게임저장(PopupListener listener)
	{
		super(66, 222, listener);
		// The enter and exit actions are registered by method name, so these strings must match
		// the public method names below exactly.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		// Field initializers have already run by this point, after super returns, so the labels
		// and box sprite exist and can be filled.
		m_label내용1.setString("게임 데이터를 구글 서버에 저장합니다.");
		m_label내용2.setString("저장된 게임 데이터는 업데이트 및 \n백업 메뉴에서 다시 불러올 수 있습니다.");
		// m_spriteNo and m_spriteYes are set here rather than declared in this class, and are
		// placed inside the box below at x 206 and 278.
		m_spriteNo = MakeSprite("popup/pop_btn32.png");
		m_spriteYes = MakeSprite("popup/pop_btn33.png");
		
		// The backdrop layer is added before the box so it is drawn underneath and dims the scene
		// behind the popup.
		AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		AddChildCenter(this, m_sprite팝업, 240, 414);
		AddChild(m_sprite팝업, m_label타이틀, 26, 24);
		AddChild(m_sprite팝업, m_label내용1, 26, 72);
		AddChild(m_sprite팝업, m_label내용2, 26, 102);
		AddChild(m_sprite팝업, m_spriteNo, 206, 182);
		AddChild(m_sprite팝업, m_spriteYes, 278, 182);
		
	}
	
	//==========================================================================
	// Popup actions
	//==========================================================================
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// The scale is reset to zero before the ease runs, so every opening grows the box from
		// nothing, overshoots slightly past 1 and settles.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);
	}
	
	public void fn_팝업종료액션()
	{
		// Close is chained after the shrink so onClose only runs once the box has fully
		// disappeared; cocos2d finds it by the name "Close".
		CCSequence seq = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(seq);
	}
	
	public void Close()
	{
		onClose();
	}
	
	//==========================================================================
	// Variable
	//==========================================================================
	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");
	CCLabel m_label타이틀 = MakeLabel("데이터 저장", 310, 30, LEFT, 26, ccBLACK3);
	CCLabel m_label내용1 = MakeLabel("", 310, 22, LEFT, 18, ccc3(100, 100, 100));
	CCLabel m_label내용2 = MakeLabel("", 310, 48, LEFT, 18, ccc3(100, 100, 100));
};
