/*
 * Opens an option-list popup whose title, row count and row labels come from the POP tables,
 * indexed by m_iPopType. Types 0, 1 and 2 edit a setting. Releasing on a row writes the setting
 * through set_select_action. fn_체크위치변경 then reads it back through get_check_index to show a check
 * mark on exactly one row, so those two mappings must stay inverses. For type 1, confirm shows a
 * toast if the bonus count differs from its value at opening, and then the panel shrinks and
 * closes.
 */
package com.lanralor.Popup;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.POP;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Setup;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Set_Mid extends Popup_Base
{
	/**
	 * Any type other than 0, 1 or 2 still builds its list, but touching a row changes nothing and
	 * the check lands on row 0.
	 */
	int m_iPopType;
	/**
	 * Fixed in the constructor and used to size both sprite arrays and bound every loop.
	 */
	final int m_iPopCnt;
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_m.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);	
	CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn38.png");
	/**
	 * One check mark per row; fn_체크위치변경 makes at most one of them visible.
	 */
	CCSprite m_spriteCheck[];
	CCSprite m_spriteList[];
	

	// 팝업 종료시 보너스 피가 변경되었다는 메세지 표시용
	int m_i이전값 = 0;
	
	public Popup_Set_Mid(int iPopType, PopupListener listener) 
	{
		super(0, 0, listener);
		
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		{
			m_iPopType = iPopType;
			Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 62);
			m_label타이틀.setString(POP.mid_pop_name[m_iPopType]);
			m_iPopCnt = POP.mid_pop_cnt[m_iPopType];
			m_spriteCheck = new CCSprite[m_iPopCnt];
			m_spriteList = new CCSprite[m_iPopCnt];
			
			// The snapshot is taken only for type 1, the only type that compares it on confirm.
			if(m_iPopType == 1)
			{
				// 팝업 종료시 보너스 피 변경 여부 비교용
				m_i이전값 = Setup.GetInstance().m_i보너스피개수;
			}
			for(int i=0; i<m_iPopCnt; i++)
			{
				m_spriteList[i] = CCSprite.sprite("setup/listbox_2.png");
				Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, 148+(i*140));
				{
					Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(POP.mid_pop_list[m_iPopType][i], CGSize.make(600, 52), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccBLACK), 44, 44);
					m_spriteCheck[i] = CCSprite.sprite("setup/check.png");
					m_spriteCheck[i].setVisible(false);
					Cocos2dManager.AddChild(m_spriteList[i], m_spriteCheck[i], 746, 46);
				}	
			}
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 876);
			
			// Shows the check for the current setting before any touch happens.
			fn_체크위치변경();		
		}
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_spriteConfirm, x, y))
		{
			ButtonDownEffect(m_spriteConfirm, true);
			return;
		}		
		
		// A press on a row only plays the click sound; the selection changes on release.
		for(int i=0; i<m_iPopCnt; i++)
			if(TouchDownCheck(m_spriteList[i], x, y))
			{
				SoundPlayManager.fn_버튼클릭();
				return;
			}
	}

	@Override
	public void onTouchUp(float x, float y) {
		
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_spriteConfirm, x, y))
		{
			// 팝업 종료시 보너스 피가 변경되었다는 메세지 표시
			if((m_iPopType == 1) && (m_i이전값 != Setup.GetInstance().m_i보너스피개수))
			{
				// The comparison is against the opening snapshot, so changing the value and
				// changing it back shows no toast.
				ToastMessage.Show(S.MainActivity.getString(R.string.setup));
			}
			
			fn_팝업종료액션();
			return;	
		}		
		
		for(int i=0; i<m_iPopCnt; i++)
			if(TouchUpCheck(m_spriteList[i], x, y))
			{
				set_select_action(i);
				fn_체크위치변경();	
				return;
			}		
	}		

	public void set_select_action(int i)
	{
		if(m_iPopType == 0)
		{
			// Rows map to speed 4 - i: row 0 gives 4 and row 3 gives 1.
			AceHelper.m_iGameSpeed = 4 - i;
			return;
		}
		
		if(m_iPopType == 1)
		{
			// Rows map to a count of 3 - i: row 0 gives 3 and row 3 gives 0.
			Setup.GetInstance().m_i보너스피개수 = 3 - i;
			return;
		}		
		
		if(m_iPopType == 2)
		{
			// Row 3 turns sound off and leaves m_i효과음 unchanged. Other rows turn sound on and
			// store i + 1, so row 0 gives 1.
			if(i == 3)
				AceHelper.m_bSound = false;
			else
			{
				AceHelper.m_bSound = true;
				S.G.m_i효과음 = i+1;
			}
			return;
		}
	}
	
	/**
	 * Inverts set_select_action; for example, a speed of 2 gives row 4 - 2 = 2, and sound off
	 * gives row 3 whatever m_i효과음 holds.
	 */
	public int get_check_index()
	{		
		if(m_iPopType == 0)
			return 4 - AceHelper.m_iGameSpeed;
		
		if(m_iPopType == 1)
			return 3 - Setup.GetInstance().m_i보너스피개수;
		
		if(m_iPopType == 2)
		{
			if(AceHelper.m_bSound)
				return S.G.m_i효과음 - 1;
			else
				return 3;
		}
		
		return 0;
	}
	
	public void fn_체크위치변경()
	{
		int index = get_check_index();
		
		// An index outside 0 to m_iPopCnt - 1, such as an out-of-range stored setting, leaves
		// every check hidden.
		for(int i=0; i<m_iPopCnt; i++)
			if(i == index)
				m_spriteCheck[i].setVisible(true);
			else
				m_spriteCheck[i].setVisible(false);
	}
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Starting from scale 0 makes the panel grow in with an overshoot each time it opens.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);	
	}
	
	public void fn_팝업종료액션()
	{		
		// Close runs only after the shrink-to-0 finishes, and it must keep that exact name for
		// CCCallFunc.
		CCSequence action = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(action);
	}
	
	public void Close()
	{
		onClose();
	}	
}
