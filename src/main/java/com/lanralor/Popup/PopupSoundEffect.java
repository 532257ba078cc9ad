/*
 * Shows a four-row dialog for choosing a sound effect style or turning effects off. Three rows
 * turn sound on, store style index 1, 2 or 3 in S.G and call SoundPlayManager.SetPopupResID. The
 * fourth row only clears AceHelper.m_bSound. Every row applies on touch up and moves the check
 * sprite to the row that the shared state now selects. Confirm closes the dialog through the
 * shrink animation and does not compare or restore anything.
 */
package com.lanralor.Popup;

import com.vallenix.Assist.AceHelper;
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
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class PopupSoundEffect extends Popup_Base
{
	CCSprite		m_sprite팝업	= CCSprite.sprite("setup/pop_box3.png");
	CCLabel			m_label타이틀	= Cocos2dManager.MakeLabel("효과음", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54,	255,		0));
	CCLabel			m_label확인	= Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	CCSprite		m_sprite체크	= CCSprite.sprite("setup/check.png");
	/**
	 * Empty nodes used only as touch areas over the four rows.
	 */
	CCNode			m_node팡파레	= CCNode.node();
	CCNode			m_node하프	= CCNode.node();
	CCNode			m_node단순	= CCNode.node();
	CCNode			m_node끄기	= CCNode.node();

	public PopupSoundEffect(PopupListener tListener)
	{
		super(66, 222, tListener);
		// enter/exit actions are looked up by method name
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		// Each row is 39 high; with tops at 58, 97, 136 and 175 they tile 58 to 214 and end where
		// the confirm label starts.
		m_node팡파레.setContentSize(348.0F, 39.0F);
		m_node하프.setContentSize(348.0F, 39.0F);
		m_node단순.setContentSize(348.0F, 39.0F);
		m_node끄기.setContentSize(348.0F, 39.0F);
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56.0F, 14.0F);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_4line.png", 0.0F, 58.0F);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("팡파레", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20.0F, 66.0F);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("하프", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20.0F, 104.0F);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("단순", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20.0F, 144.0F);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("끄기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20.0F, 182.0F);
		// The first row is only the starting spot; the call below moves the check to the stored
		// choice.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297.0F, 68.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_node팡파레, 0.0F, 58.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_node하프, 0.0F, 97.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_node단순, 0.0F, 136.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_node끄기, 0.0F, 175.0F);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0.0F, 214.0F);
		
		// If sound is on but the index is not 1 to 3, no branch matches and the check stays at 68.
		fn_체크위치변경();
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		if( TouchDownCheck(m_label확인, x, y) )				{ ButtonDownEffect(m_label확인, true);		return; }
		// Each row plays a click on touch down; the choice is applied on touch up.
		if( TouchDownCheck(m_node팡파레, x, y) )				{ SoundPlayManager.fn_버튼클릭();	return; }
		if( TouchDownCheck(m_node하프, x, y) )				{ SoundPlayManager.fn_버튼클릭();	return; }
		if( TouchDownCheck(m_node단순, x, y) )				{ SoundPlayManager.fn_버튼클릭();	return; }
		if( TouchDownCheck(m_node끄기, x, y) )				{ SoundPlayManager.fn_버튼클릭();	return; }
	}

	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		if( TouchUpCheck(m_label확인, x, y) )
		{
			// No change is undone here, because every row tap has already written its value.
			fn_팝업종료액션();
			return;
		}
		if( TouchUpCheck(m_node팡파레, x, y) )
		{
			// Turning sound on here means picking a style while effects are off turns them back
			// on.
			AceHelper.m_bSound = true;
			S.G.m_i효과음 = 1;
			// Called after the index is written, so SetPopupResID runs with the new style in
			// place.
			SoundPlayManager.SetPopupResID();
			fn_체크위치변경();
			return;
		}
		if( TouchUpCheck(m_node하프, x, y) )
		{
			AceHelper.m_bSound = true;
			S.G.m_i효과음 = 2;
			SoundPlayManager.SetPopupResID();
			fn_체크위치변경();
			return;
		}
		if( TouchUpCheck(m_node단순, x, y) )
		{
			AceHelper.m_bSound = true;
			S.G.m_i효과음 = 3;
			SoundPlayManager.SetPopupResID();
			fn_체크위치변경();
			return;
		}
		if( TouchUpCheck(m_node끄기, x, y) )
		{
			// The style index is kept, so a later style tap replaces it, and while sound is off
			// the check ignores it.
			AceHelper.m_bSound = false;
			fn_체크위치변경();
			return;
		}
	}
	
	public void fn_체크위치변경()
	{
		// Off takes priority over the index; for example, index 2 with sound off puts the check at
		// 187, not 107.
		if( AceHelper.m_bSound )
		{
			// Rows map to check y values: style 1 to 68, 2 to 107, 3 to 147, always at x 297.
			if( S.G.m_i효과음 == 1 )	Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297.0F, 68.0F);
			else if( S.G.m_i효과음 == 2 )	Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297.0F, 107.0F);
			else if( S.G.m_i효과음 == 3 )	Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297.0F, 147.0F);
		}
		else
		{
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297.0F, 187.0F);
		}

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
		// Close is called by name once the shrink ends, so its name must stay the same.
		CCSequence m_act = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0F)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(m_act);
	}
	
	public void Close()
	{
		this.onClose();
	}
}
