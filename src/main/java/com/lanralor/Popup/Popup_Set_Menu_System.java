/*
 * Builds a modal settings menu: a dimmed layer, a panel that scales in, a title, three two-line
 * rows, a hidden cursor sprite and a confirm button. A touch down on a row flashes the cursor over
 * it. A touch up on a row plays the click sound, flashes the cursor and opens a Popup_Set_Small
 * for that row, with the popup type taken from kMenuSystemNext. Confirm shrinks the panel, and the
 * shrink sequence ends by calling Close, which closes the popup.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Set_Menu_System extends Popup_Base
{	
	/**
	 * Each row holds two strings: index 0 is drawn as the large black first line and index 1 as
	 * the smaller grey second line.
	 */
	static public final String[][] sSystemListName = {{"연승 보상", "켜기 / 끄기"}, {"미션", "켜기 / 끄기"}, {"대박판", "켜기 / 끄기"}};
	/**
	 * Bounds every loop over sSystemListName, kMenuSystemNext and m_spriteList, so it must not
	 * exceed the length of any of them.
	 */
	static public final int k_pop_system_list_cnt = 3;
	
	/**
	 * Popup type handed to Popup_Set_Small for row i; for example, releasing on row 1 opens
	 * Popup_Set_Small(16, null).
	 */
	static public final int[] kMenuSystemNext = {15, 16, 17};
	
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("게임 시스템", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);	
	CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");
	/**
	 * One cursor is shared by all rows and is moved to whichever row was touched.
	 */
	CCSprite m_spriteCheck = CCSprite.sprite("setup/cursor.png");
	CCSprite m_spriteList[] = new CCSprite[k_pop_system_list_cnt];
	
	public Popup_Set_Menu_System(PopupListener listener) 
	{
		super(0, 0, listener);
		
		// The enter and exit actions are passed as method-name strings, so these strings must
		// match the methods below.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		{
			Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);
			
			for(int i=0; i<k_pop_system_list_cnt; i++)
			{
				m_spriteList[i] = CCSprite.sprite("setup/listbox_1.png");
				// Rows start at y 146 and are 140 apart, so row 2 sits at 146 + 280 = 426.
				Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, 146+(i*140));
				{
					Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sSystemListName[i][0], CGSize.make(600, 52), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccBLACK), 44, 26);
					Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sSystemListName[i][1], CGSize.make(600, 36), CCLabel.TextAlignment.LEFT, 30, ccColor3B.ccc3(150, 150, 150)), 44, 78);
				}	
			}
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteCheck);
			m_spriteCheck.setVisible(false);
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
		}		
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		
		super.onTouchDown(x, y);
		
		// Confirm is tested before the rows, and the early return keeps one touch from triggering
		// two elements.
		if(TouchDownCheck(m_spriteConfirm, x, y))
		{
			ButtonDownEffect(m_spriteConfirm, true);
			return;
		}
		
		for(int i=0; i<k_pop_system_list_cnt; i++)
			if(TouchDownCheck(m_spriteList[i], x, y))
			{
				fn_버튼다운효과(m_spriteList[i]);
				return;
			}
	}

	@Override
	public void onTouchUp(float x, float y) {
		
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_spriteConfirm, x, y))
		{
			fn_팝업종료액션();
			return;
		}		
		
		for(int i=0; i<k_pop_system_list_cnt; i++)
			if(TouchUpCheck(m_spriteList[i], x, y))
			{
				fn_버튼업효과(m_spriteList[i]);				
				// A new popup opens on top with no listener, and this menu stays open beneath it.
				Popup.ShowCenter(new Popup_Set_Small(kMenuSystemNext[i], null));				
				return;
			}		
	}
	
	public void fn_버튼다운효과(CCSprite sprite)
	{
		// The cursor and the rows are both children of m_sprite팝업, so copying the row's position
		// places the cursor directly on it.
		m_spriteCheck.setPosition(sprite.getPosition());	
		// Shows the cursor, waits 0.2 seconds, then hides it again.
		m_spriteCheck.runAction(CCSequence.actions(CCShow.action(), CCDelayTime.action(0.2f), CCHide.action()));
	}
	
	public void fn_버튼업효과(CCSprite sprite)
	{
		// Only the release plays the click sound; the press is silent.
		SoundPlayManager.fn_버튼클릭();
		m_spriteCheck.setPosition(sprite.getPosition());	
		m_spriteCheck.runAction(CCSequence.actions(CCShow.action(), CCDelayTime.action(0.2f), CCHide.action()));
	}
	

	public void fn_팝업시작액션()
	{
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Scale is reset to 0 so the panel always grows from nothing to full size with a back-out
		// overshoot.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);	
	}
	
	public void fn_팝업종료액션()
	{		
		// Close runs through CCCallFunc only after the shrink finishes, so the popup disappears
		// after the animation rather than during it.
		CCSequence action = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(action);
	}
	
	public void Close()
	{
		onClose();
	}	
}
