/*
 * Shows a level-up banner that rises from below the origin and ends itself. It is always built and
 * animated regardless of the image-effect flag, so onPause and onResume check only the inherited
 * m_bStart.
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

public class Effect_레벨업 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	public Effect_레벨업(Listener pListener)
	{
		super.m_Listener = pListener;
		
		m_spriteEffect = CCSprite.sprite("effect/levelup.png");
		
		Cocos2dManager.AddChild(this, m_spriteEffect, 120, -140);
		
		// Rises from (120, -140) to (120, 1040) in 0.2 s and holds 0.8 s, so onEnd fires one
		// second after start.
		m_action = CCSequence.actions(
				CCMoveTo.action(0.2f, CGPoint.ccp(120, 1440 - 400)),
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
