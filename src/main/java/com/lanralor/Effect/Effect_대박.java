/*
 * Plays a 대박 banner that rises into view and ends itself; unlike most effects here it ignores the
 * image-effect flag, so the sprite is always built and animated. It shares the fn_레벨업 sound with
 * Effect_레벨업.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_대박 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	public Effect_대박(Listener pListener)
	{
		super.m_Listener = pListener;
		
		m_spriteEffect = CCSprite.sprite("effect/jackpot.png");
		
		Cocos2dManager.AddChild(this, m_spriteEffect, 156, -124 - 132);
		
		// Waits 0.5 s, rises from (156, -256) to (156, 1080) in 0.2 s, holds 0.8 s, then calls
		// onEnd: 1.5 s in all.
		m_action = CCSequence.actions(
				CCDelayTime.action(0.5f),
				CCMoveTo.action(0.2f, CGPoint.ccp(156, 1440 - 360)),
				CCDelayTime.action(0.8f),
				CCCallFunc.action(this, "onEnd"));
	}
	
	@Override
	public void onPause()
	{
		if ( m_bStart == true )
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume()
	{
		if ( m_bStart == true )
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_레벨업();
		
		m_spriteEffect.runAction(m_action);
	}
}
