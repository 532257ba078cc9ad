/*
 * Moves a card onto a floor slot, scaling it to 0.576 as it travels, then calls onEnd. The opened
 * floor slot supplies the target and the speed when the effect is constructed.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_유저손패_바닥으로_이동 extends Effect_Base
{
	Card						m_Card;
	CCSequence					m_action;
	
	public Effect_유저손패_바닥으로_이동( Card pCard, int askslot, Listener pListerner )
	{
		m_Listener	=	pListerner;
		m_Card		=	pCard;
		
		int iSize	=	S.G.m_카드매니저.m_BadakOpenedSlot.GetDrawDepth( askslot );
		// The draw depth offsets both axes, so stacked cards step away from the slot origin; a
		// depth of 4 with the slot at (200, 300) gives (204, 304), with y then passed through
		// ConvertY.
		m_x			=	S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( askslot ) + iSize;
		m_y			=	Cocos2dManager.ConvertY( this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( askslot ) + iSize );
		
		addChild( m_Card );	
	
		// The two branches differ only in speed: an empty slot uses SelectCardPutDownNone and an
		// occupied one uses SelectCardPutDown. The count is read once, when the effect is built.
		if( S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount( askslot ) == 0 )
		{
			float speed = Manager_게임속도.SelectCardPutDownNone();
			m_action	=	CCSequence.actions( CCSpawn.actions(   CCMoveTo.action( speed, CGPoint.ccp( m_x, m_y ) )
					,  CCScaleTo.action( speed, 0.576f )
			), CCCallFunc.action( this, "onEnd" ) );
		}
		else
		{ 
			float speed = Manager_게임속도.SelectCardPutDown();
			
			m_action	=	CCSequence.actions( CCSpawn.actions(   CCMoveTo.action( speed, CGPoint.ccp( m_x, m_y ) )
					,  CCScaleTo.action( speed, 0.576f )
			), CCCallFunc.action( this, "onEnd" ) );
			
		}
		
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
		
		m_Card.runAction( m_action );
	}
}
