/*
 * Shows a two-row settings dialog that switches the shared shake flag in the Setup singleton and
 * moves a check mark onto the matching row. The constructor builds the dimmed background, the
 * dialog sprite, its labels and two empty nodes that serve as row hit areas. Each row takes effect
 * on touch up by writing the flag at once and moving the check. Confirm compares the flag with the
 * value saved at construction, shows a toast if it differs, then plays the shrink animation, which
 * calls Close when it ends.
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

public class PopupShakeRule extends Popup_Base
{
	CCSprite		m_sprite팝업		= CCSprite.sprite("setup/pop_box3.png");
	CCLabel			m_label타이틀	= Cocos2dManager.MakeLabel("흔들기 규칙", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54,	255,		0));
	CCLabel			m_label확인		= Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	CCSprite		m_sprite체크	= CCSprite.sprite("setup/check.png");
	CCNode			m_node자동		= CCNode.node();
	CCNode			m_node수동		= CCNode.node();
	/**
	 * Flag value when the popup opened; it is used only on confirm to decide on the toast, and
	 * nothing is reverted.
	 */
	boolean			m_b이전값;

	public PopupShakeRule(PopupListener tListener)
	{
		super(66, 222, tListener);
		// enter/exit actions are looked up by method name
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		// Empty nodes have no size of their own, so these sizes set the area each row covers, 348
		// by 78.
		m_node자동.setContentSize(348.0F, 78.0F);
		m_node수동.setContentSize(348.0F, 78.0F);
		m_b이전값 = Setup.GetInstance().m_b흔들기자동;
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56.0F, 14.0F);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0.0F, 58.0F);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("흔들기여부 선택", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20.0F, 86.0F);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("무조건 흔들기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20.0F, 164.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297.0F, 89.0F);
		// The upper row spans 58 to 136 and the lower row 136 to 214, where the confirm label
		// begins, so the hit areas touch without overlapping.
		Cocos2dManager.AddChild(m_sprite팝업, m_node수동, 0.0F, 58.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_node자동, 0.0F, 136.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0.0F, 214.0F);
		
		// Moves the check to the stored setting; without it the check stays at 89 even when the
		// flag is true.
		fn_체크위치변경();
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		// Touch down only gives feedback; the setting changes on touch up.
		if( TouchDownCheck(m_label확인, x, y) )				{ ButtonDownEffect(m_label확인, true);		return; }
		if( TouchDownCheck(m_node자동, x, y) )				{ SoundPlayManager.fn_버튼클릭();	return; }
		if( TouchDownCheck(m_node수동, x, y) )				{ SoundPlayManager.fn_버튼클릭();	return; }
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		if( TouchUpCheck(m_label확인, x, y) )
		{
			// If the player changes the flag and then changes it back, the value matches m_b이전값
			// and no toast is shown.
			if( m_b이전값 != Setup.GetInstance().m_b흔들기자동 ) ToastMessage.Show(S.MainActivity.getString(R.string.setup));
			
			fn_팝업종료액션();		return;
		}
		if( TouchUpCheck(m_node자동, x, y) )
		{
			Setup.GetInstance().m_b흔들기자동 = true;
			fn_체크위치변경();	return;
		}
		if( TouchUpCheck(m_node수동, x, y) )
		{
			Setup.GetInstance().m_b흔들기자동 = false;
			fn_체크위치변경();	return;
		}
	}
	
	/**
	 * The check keeps x 297; y is 167 for the lower row when the flag is true, otherwise 89 for
	 * the upper row.
	 */
	public void fn_체크위치변경()
	{
		if( Setup.GetInstance().m_b흔들기자동 )	Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297.0F, 167.0F);
		else									Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297.0F, 89.0F);
	}
	public void fn_팝업시작액션()
	{
		CCEaseBackOut m_act = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0F));
		// Starting from scale 0 makes the dialog grow in; the back ease overshoots slightly before
		// it settles at 1.
		m_sprite팝업.setScale(0.0F);
		m_sprite팝업.runAction(m_act);
	}
	
	public void fn_팝업종료액션()
	{
		// Close runs only after the shrink finishes and is looked up by name, so renaming Close
		// breaks closing.
		CCSequence m_act = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0F)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(m_act);
	}
	
	public void Close()
	{
		this.onClose();
	}
}
