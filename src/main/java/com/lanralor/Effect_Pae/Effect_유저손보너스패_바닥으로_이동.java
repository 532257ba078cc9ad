/*
 * Moves a bonus card from a hand to a point on the floor while shrinking it to 0.442 scale; both
 * changes share one duration, and onEnd is called afterwards.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_유저손보너스패_바닥으로_이동 extends Effect_Base
{
	int							m_iUser;
	
	Card						m_Card;

	CCSequence					m_action;
	
	public Effect_유저손보너스패_바닥으로_이동( int iUser, Card pCard, CGPoint m_pt, Listener pListerner )
	{
		m_Listener	=	pListerner;
		
		m_iUser		=	iUser;
		m_Card		=	pCard;
		m_x			=	m_pt.x;
		// Only y goes through Cocos2dManager.ConvertY; x is taken from the point as given.
		m_y			=	Cocos2dManager.ConvertY( this, m_pt.y );
		
		// The card is added as a child of this effect, and the action, pause and resume all act on
		// it.
		addChild( m_Card );
		
		float speed = Manager_게임속도.SelectBonusCardPutDown();
		m_action	=	CCSequence.actions( CCSpawn.actions(   CCMoveTo.action( speed, CGPoint.ccp( m_x, m_y ) )
															,  CCScaleTo.action( speed, 0.442f )
				), CCCallFunc.action( this, "onEnd" ) );
	}
	
	public void onPause()
	{
		if( m_bStart )
		{
			m_Card.pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if( m_bStart )
		{
			m_Card.resumeSchedulerAndActions();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		
		// The sound is chosen by the user index passed to the constructor.
		SoundPlayManager.fn_손패보너스패내기(m_iUser);
		m_Card.runAction( m_action );
	}
}
