/*
 * Builds a modal ranking popup: a dimmed backdrop, a scaled popup sprite with a title, four
 * tappable rows and a confirm button. Touch-down on a row only plays a click sound. Touch-up on a
 * row opens a leaderboard whose index depends on both the row and m_iYear. The confirm button runs
 * the shrink animation, and only when that animation finishes does Close hand control back through
 * onClose. The year passed to the constructor is fixed for the popup's life and drives both the
 * title and the leaderboard choice.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Rank_Detail extends Popup_Base
{
	/**
	 * Number of rows; it sizes m_spriteList and bounds both touch loops, so sListName must hold at
	 * least this many captions.
	 */
	public static final int k_pop_list_cnt = 4;
	public static final String[] sListName = {"레벨", "승리", "최고 금액", "최고 점수"};
	
	/**
	 * Caller-supplied year: above zero it retitles the popup, and 2017 through 2024 pick
	 * year-specific leaderboards on touch-up; any other value, including 0, falls back to the
	 * default leaderboards.
	 */
	int m_iYear;
	
	CCSprite m_sprite팝업;
	CCLabel m_label타이틀;
	CCSprite m_spriteConfirm;
	CCSprite[] m_spriteList;

	
	public Popup_Rank_Detail(int _iYear, PopupListener callback)
	{
		super(0, 0, callback);
		
		m_sprite팝업 = CCSprite.sprite("setup/pop_m.png");
		m_label타이틀 = Cocos2dManager.MakeLabel("통합 랭킹", CGSize.make(840,64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
		m_spriteConfirm = CCSprite.sprite("popup/pop_btn38.png");
		m_spriteList = new CCSprite[k_pop_list_cnt];
		
		
		// The enter and exit methods are named here as strings, so renaming either method means
		// updating these strings too.
		SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        m_iYear = _iYear;

        // Zero or a negative year keeps the default title set just above.
        if(m_iYear > 0)
        {
        	m_label타이틀.setString(String.format("%d년 랭킹", m_iYear));
        }
        
        
		// The half-transparent layer is added before the popup sprite so it sits beneath it and
		// dims the scene behind.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
				
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 62);
		
		// Rows are stacked 140 apart inside the popup, at y 148, 288, 428 and 568, and each
		// caption is added to its own row sprite so it follows that row.
		for(int i=0 ; i<k_pop_list_cnt ; i++)
		{
			m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i] , 40, 148+140*i);
			Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sListName[i], CGSize.make(600,52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 120, 44);
		}
				
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 876);
	}
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);

		// The confirm button is tested first, so a touch over both the button and a row counts
		// only as the button; rows give sound feedback here and act only on touch-up.
		if(TouchDownCheck(m_spriteConfirm, x, y))
		{
			ButtonDownEffect(m_spriteConfirm, true);
		}
		else
		{
			for(int i=0 ; i<k_pop_list_cnt ; i++)
			{
				if(TouchDownCheck(m_spriteList[i], x, y))
				{
					SoundPlayManager.fn_버튼클릭();
					break;
				}
			}
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if(TouchUpCheck(m_spriteConfirm, x, y))
		{
			// Confirm starts the exit animation directly; the popup is closed only when that
			// animation calls Close.
			fn_팝업종료액션();
		}
		else
		{
			for(int i=0 ; i<k_pop_list_cnt ; i++)
			{
				if(TouchUpCheck(m_spriteList[i], x, y))
				{
					// Index rule: for 2017 to 2024 the leaderboard is 4*(year-2016)+1+row,
					// otherwise 1+row. For example, year 2019 on row 2 gives 4*3+1+2 = 15, and an
					// unset year on row 2 gives 3.
					if(i==0)
					{
						if(m_iYear == 2017)
						{
							S.MainActivity.ShowLeaderBoard(5);
						}
						else if(m_iYear == 2018)
						{
							S.MainActivity.ShowLeaderBoard(9);
						}
						else if(m_iYear == 2019)
						{
							S.MainActivity.ShowLeaderBoard(13);
						}
						else if(m_iYear == 2020)
						{
							S.MainActivity.ShowLeaderBoard(17);
						}
						else if(m_iYear == 2021)
						{
							S.MainActivity.ShowLeaderBoard(21);
						}
						else if(m_iYear == 2022)
						{
							S.MainActivity.ShowLeaderBoard(25);
						}
						else if(m_iYear == 2023)
						{
							S.MainActivity.ShowLeaderBoard(29);
						}
						else if(m_iYear == 2024)
						{
							S.MainActivity.ShowLeaderBoard(33);
						}
						
						else
						{
							S.MainActivity.ShowLeaderBoard(1);
						}
					}
					else if(i==1)
					{
						if(m_iYear == 2017)
						{
							S.MainActivity.ShowLeaderBoard(6);
						}
						else if(m_iYear == 2018)
						{
							S.MainActivity.ShowLeaderBoard(10);
						}
						else if(m_iYear == 2019)
						{
							S.MainActivity.ShowLeaderBoard(14);
						}
						else if(m_iYear == 2020)
						{
							S.MainActivity.ShowLeaderBoard(18);
						}
						else if(m_iYear == 2021)
						{
							S.MainActivity.ShowLeaderBoard(22);
						}
						else if(m_iYear == 2022)
						{
							S.MainActivity.ShowLeaderBoard(26);
						}
						else if(m_iYear == 2023)
						{
							S.MainActivity.ShowLeaderBoard(30);
						}
						else if(m_iYear == 2024)
						{
							S.MainActivity.ShowLeaderBoard(34);
						}
						
						
						else
						{
							S.MainActivity.ShowLeaderBoard(2);
						}
					}
					else if(i==2)
					{
						if(m_iYear == 2017)
						{
							S.MainActivity.ShowLeaderBoard(7);
						}
						else if(m_iYear == 2018)
						{
							S.MainActivity.ShowLeaderBoard(11);
						}
						else if(m_iYear == 2019)
						{
							S.MainActivity.ShowLeaderBoard(15);
						}
						else if(m_iYear == 2020)
						{
							S.MainActivity.ShowLeaderBoard(19);
						}
						else if(m_iYear == 2021)
						{
							S.MainActivity.ShowLeaderBoard(23);
						}
						else if(m_iYear == 2022)
						{
							S.MainActivity.ShowLeaderBoard(27);
						}
						else if(m_iYear == 2023)
						{
							S.MainActivity.ShowLeaderBoard(31);
						}
						else if(m_iYear == 2024)
						{
							S.MainActivity.ShowLeaderBoard(35);
						}
						
						
						else
						{
							S.MainActivity.ShowLeaderBoard(3);
						}
					}
					else if(i==3)
					{
						if(m_iYear == 2017)
						{
							S.MainActivity.ShowLeaderBoard(8);
						}
						else if(m_iYear == 2018)
						{
							S.MainActivity.ShowLeaderBoard(12);
						}
						else if(m_iYear == 2019)
						{
							S.MainActivity.ShowLeaderBoard(16);
						}
						else if(m_iYear == 2020)
						{
							S.MainActivity.ShowLeaderBoard(20);
						}
						else if(m_iYear == 2021)
						{
							S.MainActivity.ShowLeaderBoard(24);
						}
						else if(m_iYear == 2022)
						{
							S.MainActivity.ShowLeaderBoard(28);
						}
						else if(m_iYear == 2023)
						{
							S.MainActivity.ShowLeaderBoard(32);
						}
						else if(m_iYear == 2024)
						{
							S.MainActivity.ShowLeaderBoard(36);
						}
						
						
						else
						{
							S.MainActivity.ShowLeaderBoard(4);
						}
					}
					
					// Stops at the first matching row so one touch opens at most one leaderboard.
					break;
				}
			}
		}
	}
	
	
	public void fn_팝업시작액션()
	{
		// Grows the popup to full size over the shared popup duration, with back-out easing that
		// overshoots slightly before settling.
		CCEaseBackOut actionGrow = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		
		// Resetting the scale to 0 first makes the entry always start from nothing, whatever scale
		// the sprite had before.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(actionGrow);
	}
	
	public void fn_팝업종료액션()
	{
		// Shrinks to zero with back-in easing, then CCCallFunc invokes Close by name, so Close
		// must keep that exact name and stay public.
		CCSequence actionGrow = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(actionGrow);
	}	

	public void Close()
	{
		// Close exists only as the named target of the exit sequence and forwards to the base
		// class's onClose.
		onClose();
	}
}
