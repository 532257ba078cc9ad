/*
 * Lines up the cards of a bomb beside the first card. The second card slides to 100 right of the
 * first, then the third slides to 200 right, followed by a delay and onEnd. With no second card,
 * the third card takes the 100 position. The first card only has its back hidden and never moves.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_유저손패_폭탄패_이동 extends Effect_Base
{
		
	Card						m_Card1;
	Card						m_Card2;
	Card						m_Card3;

	float						m_Speed;		// 모든 패 이동에 같은 시간을 쓰기 위함
	float						m_DelaySpeed;
	
	CCSequence					m_action;
	
	public Effect_유저손패_폭탄패_이동( Card pCard1, Card pCard2, Card pCard3, Listener pListerner )
	{
		m_Listener	=	pListerner;
		
		m_Card1		=	pCard1;
		m_Card2		=	pCard2;
		m_Card3		=	pCard3;

		// Every target is measured from the first card's position, captured here.
		m_x			=	m_Card1.getPosition().x;
		m_y			=	m_Card1.getPosition().y;
		
		addChild( m_Card1 );	
		
		if( m_Card2 != null )
			addChild( m_Card2 );        
		
		addChild( m_Card3 );        	
		
		m_Speed		=	Manager_게임속도.BombCardMove();
		m_DelaySpeed=	Manager_게임속도.BombCardMoveDelay();
			
		// When the second card's move finishes, Card3Move is called by name, so it must stay
		// public and keep that name.
		m_action	=	CCSequence.actions( CCSpawn.actions(   CCMoveTo.action( m_Speed, CGPoint.ccp( m_x + 100, m_y ) )
															,  CCScaleTo.action( m_Speed, 1.0f )
							), CCCallFunc.action( this, "Card3Move" ) );		
	}
	
	public void Card3Move()
	{		
		CCSequence action	=	CCSequence.actions( CCSpawn.actions(  CCMoveTo.action( m_Speed, CGPoint.ccp( m_x + 200, m_y ) )
						 							,  CCScaleTo.action( m_Speed, 1.0f )
												), CCDelayTime.action( m_DelaySpeed )
																,  CCCallFunc.action( this, "onEnd" ) );
		
		SoundPlayManager.fn_패이동();
		
		m_Card3.runAction( action );	
	}
	/**
	 * Used only when there is no second card; it places the third card at 100 right of the first.
	 */
	public void Card3Move2()
	{		
		CCSequence action	=	CCSequence.actions( CCSpawn.actions(  CCMoveTo.action( m_Speed, CGPoint.ccp( m_x + 100, m_y ) )
						 							,  CCScaleTo.action( m_Speed, 1.0f )
												), CCDelayTime.action( m_DelaySpeed )
																,  CCCallFunc.action( this, "onEnd" ) );
		
		SoundPlayManager.fn_패이동();
		
		m_Card3.runAction( action );	
	}

	
	public void onPause()
	{
		// The first card runs no action, so only the second and third cards are paused and
		// resumed.
		if( m_bStart )
		{	
			if( m_Card2 != null )
				m_Card2.pauseSchedulerAndActions();	
			m_Card3.pauseSchedulerAndActions();	
		}
	}
	
	public void onResume()
	{
		if( m_bStart )
		{
			if( m_Card2 != null )
				m_Card2.resumeSchedulerAndActions();
			m_Card3.resumeSchedulerAndActions();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		
		m_Card1.HideCardBack();
		
		if( m_Card2 != null )
			m_Card2.HideCardBack();
		
		m_Card3.HideCardBack();
		
		// m_action is attached only to the second card, so without one the chain starts directly
		// with the third card.
		if( m_Card2 != null )
		{
			SoundPlayManager.fn_패이동();
			m_Card2.runAction( m_action );	
		}
		else
			Card3Move2();
	}
}
