/*
 * Moves a card to a point on the player's captured pile, shrinking it to 0.442 scale over the same
 * time, and calls onEnd when it arrives.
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

public class Effect_패를_유저획득패로_이동 extends Effect_Base
{
	Card			m_Card;
	CCSequence		m_action;
	
	public Effect_패를_유저획득패로_이동( Card c, CGPoint p0, Listener l )
	{
		m_Listener	= l;
		m_Card		= c;
		
		m_x = p0.x;
		// Only y goes through ConvertY; x is used as given.
		m_y = Cocos2dManager.ConvertY( this, p0.y );

		// The card is added as a child of this effect, and the action, pause and resume all act on
		// it.
		addChild(m_Card);
		
		float	t1	= Manager_게임속도.CardToUserOpened();
		m_action = CCSequence.actions
		(
			CCSpawn.actions
			(
				CCMoveTo . action	( t1,	CGPoint.ccp( m_x, m_y ) ),
				CCScaleTo. action	( t1,	0.442f )
			),
			CCCallFunc	. action	( this, "onEnd" )
		);
	}
	
	
	public void onPause()
    {	
		if(m_bStart)
		{
			m_Card.pauseSchedulerAndActions();
		}
    }     
    
    public void onResume()
    {	
		if(m_bStart)
		{
			m_Card.resumeSchedulerAndActions();
		}
    }     
    
	@Override
	public void onStart()
	{
		super.onStart();
		
		// The move sound starts together with the card's movement.
		SoundPlayManager.fn_패이동();
		m_Card.runAction( m_action );
	}
}
