/*
 * Announces a 나가리 round: every one is counted in m_i나가리기록, since the effect has no user side, and
 * the sound is chosen from S.G.m_i현재게임선. With image effects on, a scale-in sprite ends itself
 * after one second; with them off, a Popup_나가리 is shown instead of a toast.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.SoundPlayManager;
import com.lanralor.Popup_Game.Popup_나가리;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_나가리 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	public Effect_나가리(Listener pListener)
	{
		super.m_Listener = pListener;
		
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		m_spriteEffect = CCSprite.sprite("effect/nagari.png");
		m_spriteEffect.setScale(0);
		Cocos2dManager.AddChildCenter(this, m_spriteEffect, 480, -360 + 1008);
		
		m_action = CCSequence.actions(CCScaleTo.action(0.2f, 1f),CCDelayTime.action(0.8f),CCCallFunc.action(this, "onEnd"));
	}
	
	@Override
	public void onPause()
	{
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( m_bStart == true )
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume()
	{
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( m_bStart == true )
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		S.G.m_i나가리기록++;
		
		SoundPlayManager.fn_나가리(S.G.m_i현재게임선);
		
		if ( S.G.m_b이펙트이미지 == true )
		{
			m_spriteEffect.runAction(m_action);
		}
		else
		{
			// onEnd waits for the popup's onComplete, whatever its result, so the effect lasts as
			// long as the popup stays open.
			Popup.Show(new Popup_나가리(new PopupListener()
			{
				@Override
				public void onComplete(Popup_Base pPopup, int iResult)
				{
					// The outer-instance qualifier reaches the effect's onEnd from inside the
					// anonymous listener.
					Effect_나가리.this.onEnd();
				}
			}));
		}
	}
}
