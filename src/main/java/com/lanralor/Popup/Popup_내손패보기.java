/*
 * Setting popup that picks between large and small display of the player's hand. Tapping a row
 * writes Setup's m_b손패크게보기 at once and moves the check mark to that row. Pressing 확인 compares the
 * setting with the value saved when the popup opened. If they differ it shows the setup toast,
 * then runs the closing animation. The popup itself is a box scaled in and out like the other
 * popups.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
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
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_내손패보기 extends Popup_Base
{
	//==========================================================================
	// Construction
	//==========================================================================
	
	public Popup_내손패보기(PopupListener listener)
	{
		super(66, 222, listener);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		// The two nodes are invisible touch areas. They are given the full box width and a 78-high
		// row so that TouchDownCheck and TouchUpCheck have a size to test against.
		m_node크게.setContentSize(348, 78);
		m_node작게.setContentSize(348, 78);
		
		// The setting is saved when the popup opens so 확인 can tell whether anything changed.
		m_b이전값 = Setup.GetInstance().m_b손패크게보기;
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+174, DLG_Y+131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("크게보기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 86);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("작게보기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 164);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 89);
		// The row areas start at y 58 and 136, 78 apart, which matches the label rows at 86 and
		// 164.
		Cocos2dManager.AddChild(m_sprite팝업, m_node크게, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node작게, 0, 136);
		// The 확인 label spans the full 348 width and acts as the confirm button at the bottom of
		// the box.
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		fn_체크위치변경();
	}
	
	//==========================================================================
	// Override
	//==========================================================================
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// The checks are chained with else-if so one touch hits only one area. Touching a row only
		// plays a click on press; the change happens on release.
		if(TouchDownCheck(m_label확인, x, y) == true)
			ButtonDownEffect(m_label확인, true);
		else if(TouchDownCheck(m_node크게, x, y) == true)
			SoundPlayManager.fn_버튼클릭();
		else if(TouchDownCheck(m_node작게, x, y) == true)
			SoundPlayManager.fn_버튼클릭();
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_label확인, x, y) == true)
		{
			// A toast appears only when the final value differs from the value at opening.
			// Toggling to large and then back to small shows nothing.
			if(m_b이전값 != Setup.GetInstance().m_b손패크게보기)
				ToastMessage.Show(S.MainActivity.getString(R.string.setup));
			
			fn_팝업종료액션();
		}
		else if(TouchUpCheck(m_node크게, x, y) == true)
		{
			// The setting is written to Setup as soon as the row is released, not when 확인 is
			// pressed.
			Setup.GetInstance().m_b손패크게보기 = true;
			fn_체크위치변경();
		}
		else if(TouchUpCheck(m_node작게, x, y) == true)
		{
			Setup.GetInstance().m_b손패크게보기 = false;
			fn_체크위치변경();
		}
	}

	public void fn_체크위치변경()
	{
		// The check mark moves between y 89 and 167, 78 apart, the same spacing as the rows. The
		// constructor calls this method too, so the mark starts on the current setting.
		if(Setup.GetInstance().m_b손패크게보기)
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 89);
		else
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 167);
	}

	public void fn_팝업시작액션()
	{
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);
	}
	
	public void fn_팝업종료액션()
	{ 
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
	
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("내 손패 보기", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");
	CCNode m_node크게 = CCNode.node();
	CCNode m_node작게 = CCNode.node();
	/**
	 * Value of m_b손패크게보기 captured in the constructor.
	 */
	boolean m_b이전값;
};
