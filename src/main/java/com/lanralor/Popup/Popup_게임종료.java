/*
 * Exit-confirmation popup with No, Save and Yes buttons, laid out in a dimmed box like the other
 * popups. Touches on No and Yes go to the base class. This class checks only the extra Save
 * button, which opens Popup_게임저장 on top. When that popup answers Yes, the save runs only after a
 * network check and a Google login check.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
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

public class Popup_게임종료 extends Popup_Base
{
	//==========================================================================
	// Construction
	//==========================================================================
	
	public Popup_게임종료(PopupListener listener)
	{
		super(66, 222, listener);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		m_spriteNo = MakeSprite("popup/pop_btn29.png");
		m_spriteYes = MakeSprite("popup/pop_btn31.png");

		AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		AddChildCenter(this, m_sprite팝업, 240, 414);
		AddChild(m_sprite팝업, m_label제목, 26, 24);
		AddChild(m_sprite팝업, m_label내용, 26, 72);
		AddChild(m_sprite팝업, m_spriteNo, 94, 182);
		// The save button sits between No (x 94) and Yes (x 278), so all three fit in the 310-wide
		// box.
		AddChild(m_sprite팝업, m_sprite저장, 166, 182);
		AddChild(m_sprite팝업, m_spriteYes, 278, 182);
	}

	//==========================================================================
	// Override
	//==========================================================================
	
	@Override
	public void onTouchDown(float x, float y)
	{
		// The base handler runs first; only the extra save button is checked here.
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_sprite저장, x , y ) == true)
			ButtonDownEffect(m_sprite저장, true);
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_sprite저장, x, y) == true)
		{
			// The save popup is stacked over this one; this exit popup stays open behind it.
			Popup.Show(new Popup_게임저장(new PopupListener() {

				@Override
				public void onComplete(Popup_Base popup, int button)
				{
					// Any answer other than Yes closes the save popup without doing anything.
					if(button == Popup.BUTTON_YES)
					{
						// The checks run in order. With no network only a toast appears. Without a
						// login, the login starts instead of the save, so the user must press Save
						// again afterward. Only when both checks pass is fn_세이브파일저장 called with 1.
						if(NetworkStatus.isConnected(S.MainActivity) == false)
							ToastMessage.Show("네트워크 연결이 필요합니다.");
						else if(S.MainActivity.isGoogleLogin() == false)
							S.MainActivity.GoogleLogin();
						else
							S.G.fn_세이브파일저장(1);
					}
				}
			}));
		}
	}

	public void fn_팝업시작액션()
	{
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);
	}
	
	public void fn_팝업종료액션()
	{ 
		// The exit animation ends by calling Close through cocos2d's by-name lookup, so onClose
		// fires only after the box has shrunk to zero.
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
	CCLabel m_label제목 = MakeLabel("게임을 종료", 310, 30, LEFT, 26, ccBLACK3);
	CCLabel m_label내용 = MakeLabel("고스톱 PLUS를 종료하시겠습니까?", 310, 22, LEFT, 18, ccc3(100, 100, 100));
	CCSprite m_sprite저장 = MakeSprite("popup/pop_btn30.png");
};
