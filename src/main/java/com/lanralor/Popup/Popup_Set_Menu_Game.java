/*
 * Builds a modal game-settings popup with the same structure as the display menu: a dimmed
 * backdrop and a panel with a title, four two-line rows from sGameListName, a shared cursor and a
 * confirm button. Touches hit-test the confirm button first and then the rows. Releasing over a
 * row either opens a Popup_Set_Small variant from kMenuGameNext or opens a dedicated system or
 * rule menu. Opening and closing are animated scales on the panel, and the popup closes only when
 * the shrink sequence reaches Close.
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

public class Popup_Set_Menu_Game extends Popup_Base
{
	// 설정 메뉴 - 게임 설정
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_m.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("게임 설정", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");
	CCSprite m_spriteCheck = CCSprite.sprite("setup/cursor.png");

	/**
	 * Its length must equal k_pop_game_list_cnt, which bounds the constructor loop and both touch
	 * loops.
	 */
	CCSprite m_spriteList[] = new CCSprite[4];
	
	//-------------------------------------------------------------------------------------------------------
	public final static int DF_POP_GAME_LIST_DIFF = 0;
	public final static int DF_POP_GAME_LIST_EFF = 1;
	public final static int DF_POP_GAME_LIST_SYSTEM = 2;
	public final static int DF_POP_GAME_LIST_RULE = 3;
	
	public final static int k_pop_game_list_cnt = 4; // 총 모드의 갯수 지정
	/**
	 * Row i shows [i][0] as the large black title and [i][1] as the smaller grey subtitle.
	 */
	public static final String[][] sGameListName = {
		{"게임 난이도", "기본 / 프로 / 챌린지"},
		{"게임 이펙트", "이펙트 켜기 / 끄기"},
		{"게임 시스템", "연승 보상 / 미션 보상 / 대박판 설정"},
		{"게임 룰", "게임 진행 규칙 설정"}
	};
	//-------------------------------------------------------------------------------------------------------
	// 항목별로 열 Popup_Set_Small 종류 (-1: 별도 팝업)
	public static final int[] kMenuGameNext = {7, 8, -1, -1};
	//-------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------
	public Popup_Set_Menu_Game(PopupListener aPopup_listener)
	{
		super(0, 0, aPopup_listener);
		//-----------------------------------------------------//
		SetEnterAction(this, "fn_팝업시작액션");
		// The enter and exit hooks name methods by string, so fn_팝업시작액션 and fn_팝업종료액션 must keep
		// these exact names.
		SetExitAction(this, "fn_팝업종료액션");
		//-----------------------------------------------------//
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 40);
		for(int i=0;i< k_pop_game_list_cnt;++i)	{
			m_spriteList[i] = CCSprite.sprite("setup/listbox_1.png");

			// Rows land at 148, 288, 428 and 568 (148 + 140*i), and the confirm button at 876 sits
			// below the last one.
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (140*i)+ 148);
			{
				Cocos2dManager.AddChild(m_spriteList[i], 
					Cocos2dManager.MakeLabel(sGameListName[i][0], CGSize.make(600,52), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccBLACK), 
					44, 26);
	
				Cocos2dManager.AddChild(m_spriteList[i], 
					Cocos2dManager.MakeLabel(sGameListName[i][1], CGSize.make(600,36), CCLabel.TextAlignment.LEFT, 30, ccColor3B.ccc3(150,150,150)), 
					44, 78);
			}
		} 

		// The cursor stays hidden until a row touch positions it and runs the show-delay-hide
		// flash.
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteCheck);
		m_spriteCheck.setVisible(false);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 876);
	}

	//-------------------------------------------------------------------------------------------------------
	@Override
	public void onTouchDown(float x, float y) 
	{
		super.onTouchDown(x,y);
		//-------------------------------------------------------------------------//
		if (TouchDownCheck(m_spriteConfirm, x, y))
		{
			ButtonDownEffect(m_spriteConfirm, true);
			// The early return stops a confirm-button touch from being tested against the rows.
			return;
		}
		//-------------------------------------------------------------------------//
		for(int i=0;i< k_pop_game_list_cnt;++i)	{
			if (TouchDownCheck(m_spriteList[i], x, y))
			{
				fn_버튼다운효과(m_spriteList[i]);
				return;
			}
		}
	}
	//-------------------------------------------------------------------------------------------------------
	@Override
	public void onTouchUp(float x, float y) 
	{
		super.onTouchUp(x,y);
		//-------------------------------------------------------------------------//
		if (TouchUpCheck(m_spriteConfirm, x, y))
		{
			// Closing is deferred to the end of the shrink sequence started here.
			fn_팝업종료액션(); // 종료액션
			return;
		}

		//-------------------------------------------------------------------------//
		for(int i=0;i< k_pop_game_list_cnt;++i)	{
			if (TouchUpCheck(m_spriteList[i], x, y))
			{
				fn_버튼업효과(m_spriteList[i]);

				// Rows 2 and 3 hold -1 in kMenuGameNext and are caught by their own cases before
				// the default. Only rows 0 and 1 reach Popup_Set_Small, passing 7 and 8. A new row
				// needs a table entry and, if it holds -1, its own case.
				switch (i) {
					case DF_POP_GAME_LIST_SYSTEM:
						Popup.ShowCenter(new Popup_Set_Menu_System(null));
						break;
					case DF_POP_GAME_LIST_RULE:
						Popup.ShowCenter(new Popup_Set_Menu_Rule(null));
						break;

					default:
						Popup.ShowCenter(new Popup_Set_Small(kMenuGameNext[i], null));
				}
				return;
			}
		} 
	}

	/**
	 * Moves the shared cursor onto the pressed row and shows it for 0.2 seconds, without sound.
	 */
	public void fn_버튼다운효과(CCSprite aSprite)
	{
		m_spriteCheck.setPosition(aSprite.getPosition());
		CCShow show = CCShow.action(); 
		CCDelayTime delay = CCDelayTime.action(0.2f);
		CCHide hide = CCHide.action();
		CCSequence action = CCSequence.actions(show, delay, hide);
		m_spriteCheck.runAction(action);
	}

	/**
	 * Does the same flash as on touch-down and also plays the click sound, so each completed row
	 * tap sounds once.
	 */
	public void fn_버튼업효과(CCSprite aSprite)
	{
		SoundPlayManager.fn_버튼클릭(); // 버튼클릭사운드
		m_spriteCheck.setPosition(aSprite.getPosition());
		CCShow show = CCShow.action(); 
		CCDelayTime delay = CCDelayTime.action(0.2f);
		CCHide hide = CCHide.action();
		CCSequence action = CCSequence.actions(show, delay, hide);
		m_spriteCheck.runAction(action);			
	}
	//-------------------------------------------------------------------------------------------------------
	public void fn_팝업시작액션()
	{
		//------------------------------------------------------------//
		float popup_speed = Manager_게임속도.PopupSpeed();
		CCScaleTo show = CCScaleTo.action(popup_speed, 1.0f);
		CCEaseBackOut show_back = CCEaseBackOut.action(show);
		//---------------------------------------------------------//
		m_sprite팝업.setScale(0.0f);
		// The panel was set to scale 0 just before this, so the eased scale to 1.0 over PopupSpeed
		// seconds makes it pop open with a slight overshoot.
		m_sprite팝업.runAction(show_back);
		//---------------------------------------------------------//		
	}
	//-------------------------------------------------------------------------------------------------------
	public void fn_팝업종료액션()
	{
		//------------------------------------------------------------//
		float mScaleSpeed = Manager_게임속도.PopupSpeed();
		CCScaleTo mSscaleTo = CCScaleTo.action(mScaleSpeed, 0.0f);
		CCEaseBackIn mScaleBackEase = CCEaseBackIn.action(mSscaleTo);		
		//---------------------------------------------------------//
		CCCallFunc mCallFunc = CCCallFunc.action(this, "Close");
		// The eased shrink to 0 runs first; only then does the callback invoke Close by name.
		CCSequence mSequence = CCSequence.actions(mScaleBackEase, mCallFunc);
		//---------------------------------------------------------//
		m_sprite팝업.runAction(mSequence);		
	}	
	//-------------------------------------------------------------------------------------------------------
	public void Close()
	{
		// Reached only through the exit sequence's callback, after the panel has shrunk away.
		onClose();
	}
}
