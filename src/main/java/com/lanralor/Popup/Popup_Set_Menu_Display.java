/*
 * Builds a modal display-settings popup: a dimmed backdrop and a panel holding a title, eight
 * two-line rows from sDisplayListName, a hidden cursor sprite and a confirm button. Each touch is
 * tested against the confirm button first, then against the rows in index order. Releasing over a
 * row flashes the shared cursor on it and opens the sub-popup picked by the row index. The panel
 * grows in through fn_팝업시작액션 and shrinks out through fn_팝업종료액션, whose sequence calls Close only
 * after the shrink ends.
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

public class Popup_Set_Menu_Display extends Popup_Base
{
	// 설정 메뉴 - 화면 표시 설정
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_b.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("화면 설정", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");
	CCSprite m_spriteCheck = CCSprite.sprite("setup/cursor.png");
	/**
	 * One sprite per row, filled in the constructor; its length must match k_pop_display_list_cnt,
	 * which every loop here uses as its bound.
	 */
	CCSprite m_spriteList[] = new CCSprite[8];
	
	
	//-------------------------------------------------------------------------------------------------------
	public final static int DF_POP_DSP_LIST_HAND_OWN = 0;
	public final static int DF_POP_DSP_LIST_HAND_CPU = 1;
	public final static int DF_POP_DSP_LIST_TIME = 2;
	public final static int DF_POP_DSP_LIST_WINLOSE = 3;
	public final static int DF_POP_DSP_LIST_MONEY = 4;
	public final static int DF_POP_DSP_LIST_NAME = 5;
	public final static int DF_POP_DSP_LIST_MENU = 6;
	public final static int DF_POP_DSP_LIST_AUTO = 7;
	
	public final static int k_pop_display_list_cnt = 8; 
	/**
	 * Each entry is {title, subtitle}: the constructor puts [i][0] in the 44-point black label and
	 * [i][1] in the 30-point grey label below it.
	 */
	public static final String[][] sDisplayListName = {
		{"내 손패 보기", "크게 보기 / 작게 보기"},
		{"상대 손패 보기", "상대 손패 표시 / 숨기기"},
		{"시간 표시", "화면에 표시할 시간의 종류 선택"},
		{"전적 표시", "화면에 표시할 전적의 종류 선택"},
		{"재산 표시", "문자 단위 / 숫자"},
		{"별명 설정", "화면에 표시할 별명 설정"},
		{"메뉴 버튼", "표시 / 숨기기"},
		{"자동치기 버튼", "표시 / 숨기기"}
	};
	//-------------------------------------------------------------------------------------------------------
	// 항목별로 열 Popup_Set_Small 종류 (-1: 별도 팝업)
	public static final int[] kMenuDisplyNext = {0, 1, 2, 3, 4, -1, 5, 6};
	//-------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------
	public Popup_Set_Menu_Display(PopupListener aPopup_listener)
	{
		super(0, 0, aPopup_listener);
		//-----------------------------------------------------//
		SetEnterAction(this, "fn_팝업시작액션");
		// Both actions are bound by method-name strings, so renaming either animation method
		// breaks the binding without any compile error.
		SetExitAction(this, "fn_팝업종료액션");
		//-----------------------------------------------------//
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 52);
		for(int i=0;i< k_pop_display_list_cnt;++i)	{
			m_spriteList[i] = CCSprite.sprite("setup/listbox_1.png");
			// Rows are spaced 140 apart from 138, so row 0 sits at 138 and row 7 at 138 + 140*7 =
			// 1118, clear of the confirm button at 1286.
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (140*i)+ 138);
			{
				Cocos2dManager.AddChild(m_spriteList[i], 
					Cocos2dManager.MakeLabel(sDisplayListName[i][0], CGSize.make(600,52), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccBLACK), 
					44, 26);
	
				Cocos2dManager.AddChild(m_spriteList[i], 
					Cocos2dManager.MakeLabel(sDisplayListName[i][1], CGSize.make(600,36), CCLabel.TextAlignment.LEFT, 30, ccColor3B.ccc3(150,150,150)), 
					44, 78);
			}
		} 

		// The cursor gets no offset here because both touch effects move it onto the touched row
		// before showing it.
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteCheck);
		m_spriteCheck.setVisible(false);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 1286);
		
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
			// Returning here keeps a touch on the confirm button from also being tested against
			// the rows.
			return;
		}
		//-------------------------------------------------------------------------//
		for(int i=0;i< k_pop_display_list_cnt;++i)	{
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
			// Confirm starts the shrink animation rather than closing at once; Close runs when
			// that sequence completes.
			fn_팝업종료액션(); // 종료액션
			return;
		}

		//-------------------------------------------------------------------------//
		for(int i=0;i< k_pop_display_list_cnt;++i)	{
			if (TouchUpCheck(m_spriteList[i], x, y))
			{
				fn_버튼업효과(m_spriteList[i]);

				switch (i) {
					// The name row's kMenuDisplyNext entry is -1, and this case keeps it from
					// reaching Popup_Set_Small. Every other row passes its table value; for
					// example, row 6 passes 5. The table and this switch must therefore change
					// together.
					case DF_POP_DSP_LIST_NAME:
						Popup.ShowCenter(new Popup_Rename(null));
						break;
					default:
						Popup.ShowCenter(new Popup_Set_Small(kMenuDisplyNext[i], null));
				}
				return;
			}
		}

	}

	/**
	 * Flashes the shared cursor over the touched row: show, wait 0.2 seconds, hide. No sound plays
	 * on touch-down.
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
	 * Uses the same 0.2-second flash as fn_버튼다운효과 but adds the click sound, so the sound plays on
	 * release over a row.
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
		// Scale is forced to 0 first so the ease-back-out grows the panel from nothing to full
		// size over PopupSpeed seconds. Without it, the scale would start at 1 and nothing would
		// visibly animate.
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
		// The shrink must finish before the callback fires, and the callback finds Close by name,
		// so that public method must keep its exact name.
		CCSequence mSequence = CCSequence.actions(mScaleBackEase, mCallFunc);
		//---------------------------------------------------------//
		m_sprite팝업.runAction(mSequence);		
	}	
	//-------------------------------------------------------------------------------------------------------
	public void Close()
	{
		onClose();
	}
}
