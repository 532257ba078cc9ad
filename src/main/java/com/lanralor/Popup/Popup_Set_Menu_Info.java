/*
 * Builds a modal info popup with three single-line rows and a confirm button on a dimmed panel.
 * The rows use a different list-box image and have no cursor flash. Touch-down on a row only plays
 * the click sound. Release opens the rules popup, the license popup, or hands a fixed address to
 * S.U.CallWebBrowser, depending on the row index. The same scale-in and scale-out animations as
 * the other setting menus wrap the popup, and Close runs at the end of the shrink.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.Popup;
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

public class Popup_Set_Menu_Info extends Popup_Base
{
	// 설정 메뉴 - 기타 정보
	CCSprite m_spriteList[];
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
	CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

	//-------------------------------------------------------------------------------------------------------
	public final static int k_total_info_list = 3; // 고스톱 PLUS 룰, 등급 분류 정보, 개인정보처리방침
	/**
	 * Row labels by index; this order has to match the branches in onTouchUp, which treat 0 and 1
	 * specially and send any other index to the last branch.
	 */
	public static final String sListName[]				= { "고스톱 PLUS 룰",    "등급 분류 정보",  "개인정보처리방침" };
	//-------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------
	public Popup_Set_Menu_Info(PopupListener aPopup_listener)
	{
		super(0, 0, aPopup_listener);
		// The array is sized here from k_total_info_list, so that constant and sListName must
		// agree on the row count.
		m_spriteList = new CCSprite[k_total_info_list];
		//-----------------------------------------------------//
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		//-----------------------------------------------------//
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		for(int i=0;i<k_total_info_list;++i)	{
			m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
			// Rows sit at 46, 186 and 326 (46 + 140*i), above the confirm button at 594.
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (140*i)+ 46);
			{
				// Each row has one centered label, unlike the title-and-subtitle rows of the other
				// setting menus.
				Cocos2dManager.AddChild(m_spriteList[i], 
					Cocos2dManager.MakeLabel(sListName[i], CGSize.make(600,52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 
					120, 44);
			}
		}
 
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
		
	}
	//-------------------------------------------------------------------------------------------------------
	
	
	//-------------------------------------------------------------------------------------------------------
	@Override
	public void onTouchDown(float x, float y) 
	{
		super.onTouchDown(x,y);
		//-------------------------------------------------------------------------//
		if (TouchDownCheck(m_spriteConfirm, x, y))
		{
			ButtonDownEffect(m_spriteConfirm, true);
			// Returning here keeps a confirm-button touch from also matching a row.
			return;
		}
		//-------------------------------------------------------------------------//
		for(int i=0;i<k_total_info_list;++i) {
			if (TouchDownCheck(m_spriteList[i], x, y))
			{
				// The sound plays on touch-down here, and release plays none, unlike the other
				// menus, which sound on release.
				SoundPlayManager.fn_버튼클릭();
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
			// Starts the shrink animation; the popup closes when that sequence reaches Close.
			fn_팝업종료액션(); // 종료액션
			return;
		}
		//-------------------------------------------------------------------------//
		for(int i=0;i<k_total_info_list;++i) {
			if (TouchUpCheck(m_spriteList[i], x, y))
			{
				// The first matching row wins, and the index alone picks the target.
				if (i == 0) { // 도움말 - 룰
					Popup.ShowCenter(new Popup_GostopRule(null));
				} 
				else if (i == 1) { // 라이센스
					Popup.ShowCenter(new Popup_License(null));
				}
				else { // 개인정보처리방침
					// Any index above 1 ends here, so a fourth row would also take this branch
					// unless a new branch is added.
					S.U.CallWebBrowser("https://provider.example/public/page/provision.html");
				} 
				return;
			}
		} 
		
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
		// The panel is set to scale 0 just before this, so the eased grow to 1.0 is visible.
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
		// Close is called by name only after the eased shrink to 0 completes, so it must remain a
		// public method with that exact name.
		CCSequence mSequence = CCSequence.actions(mScaleBackEase, mCallFunc);
		//---------------------------------------------------------//
		m_sprite팝업.runAction(mSequence);		
	}	
	//-------------------------------------------------------------------------------------------------------
	public void Close()
	{
		// Hands closing to the base class once the exit animation has finished.
		onClose();
	}	
	//-------------------------------------------------------------------------------------------------------
}
