/*
 * Lifts a card from the player's hand toward a target, enlarges it to full scale, waits a short
 * delay and calls onEnd. The target comes either from the card being a bonus or bomb card or from
 * the floor slot it was chosen for.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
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

public class Effect_유저손패_선택 extends Effect_Base
{
	/**
	 * Offset added to or subtracted from the target coordinates.
	 */
	public final int k_effcet_hand_user_add = 100;

	Card m_Card;
	CCSequence					m_action;
	
	public Effect_유저손패_선택( Card pCard, int askslot, Listener pListerner )
	{
		m_Listener	=	pListerner;
		m_Card		=	pCard;
		
		addChild( m_Card );	
		
		if( m_Card.m_bBonusPee || m_Card.m_bBombPee )
		{
			// Bonus and bomb cards move 100 toward x 480 and 400 up. A card at x 300 goes to 400,
			// and one at x 600 goes to 500; y is not passed through ConvertY here.
			if ( m_Card.getPosition().x < 480.0f )
				m_x = m_Card.getPosition().x + k_effcet_hand_user_add;
			else
				m_x = m_Card.getPosition().x - k_effcet_hand_user_add;
			
			m_y = m_Card.getPosition().y + 400;
		}
		else
		{
			// Slots 0–3, 8 and 10 shift the target 100 right, and slots 4–7, 9 and 11 shift it 100
			// left. Both groups add 100 to y before ConvertY, and any other slot leaves m_x and
			// m_y unchanged.
			switch( askslot )
			{
			case 0:
			case 1:		
			case 2:      
			case 3:      
			case 8:      
			case 10:		
				m_x			=	S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( askslot ) + k_effcet_hand_user_add;
				m_y			=	Cocos2dManager.ConvertY( this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( askslot ) + k_effcet_hand_user_add );
				
				break;
		
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
		    case 11:
				m_x			=	S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( askslot ) - k_effcet_hand_user_add;
				m_y			=	Cocos2dManager.ConvertY( this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( askslot ) + k_effcet_hand_user_add );
				
				break;
			}
		}
		
		float speed = Manager_게임속도.UserClosedGet();
		m_action	=	CCSequence.actions( CCSpawn.actions(   CCMoveTo.action( speed, CGPoint.ccp( m_x, m_y ) )
															,  CCScaleTo.action( speed, 1.0f )
							), CCDelayTime.action( Manager_게임속도.UserClosedGetDelay() )
							,  CCCallFunc.action( this, "onEnd" ) );
		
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
		
		SoundPlayManager.fn_패이동();	
		m_Card.runAction( m_action );
	}
}
