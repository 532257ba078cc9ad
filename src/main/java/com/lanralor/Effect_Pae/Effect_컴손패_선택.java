/*
 * Moves a card from the computer's hand to a target, then flips it face up with two quarter-turn
 * camera rotations and calls onEnd after a delay. The action calls AnchorPointChange and
 * SpriteChange by name between steps. onEnd undoes the anchor change before the base class ends
 * the effect.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_컴손패_선택 extends Effect_Base
{
	Card m_Card;
	CCSequence					m_action;
	
	public Effect_컴손패_선택( Card pCard, int askslot, Listener pListerner )
	{			
		m_Listener	=	pListerner;
		m_Card		=	pCard;
			
		addChild( m_Card );        	
	
		if( m_Card.m_bBonusPee || m_Card.m_bBombPee )
		{
			// Bonus and bomb cards go to a fixed spot: x 378, and y 100 through ConvertY.
			m_x			=	378.0f;
			m_y			=	Cocos2dManager.ConvertY( this, 100 );
		}
		else
		{
			// Slots 0–3, 8 and 10 aim 100 right of the slot, and slots 4–7, 9 and 11 aim 100 left.
			// y is the slot's y minus 200 before ConvertY, and any other slot leaves m_x and m_y
			// unchanged.
			switch( askslot )
			{
				case 0:
				case 1:		
				case 2:      
				case 3:      
				case 8:      
				case 10:		
					m_x			=	S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( askslot ) + 100;
					m_y			=	Cocos2dManager.ConvertY( this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( askslot ) - 200 );
				break;	              
				
				case 4:
				case 5:
				case 6:
				case 7:
				case 9:		
		        case 11:
					m_x			=	S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX( askslot ) - 100;
					m_y			=	Cocos2dManager.ConvertY( this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY( askslot ) - 200 );
				break;
			}
			
		}
		
		float speed1	=	Manager_게임속도.ComClosedGet();
		float speed2	=	Manager_게임속도.BadakClosedCardTurn();
		float speed3	=	Manager_게임속도.BadakClosedCardTurnDelay();
		
		// The first orbit turns the card from 0 to 90 degrees, so it is edge-on when SpriteChange
		// reveals its face. The second orbit starts at 270 and adds another 90 to complete the
		// turn.
		m_action = CCSequence.actions(  CCSpawn.actions(   CCMoveTo.action( speed1, CGPoint.ccp( m_x, m_y ) )
															,  CCScaleTo.action( speed1, 1.0f )
															)
									, CCCallFunc.action( this, "AnchorPointChange" )
									, CCOrbitCamera.action( speed2, 1.0f, 0, 0, 90, 0, 0 )	// 카메라 회전
									, CCCallFunc.action( this, "SpriteChange" )				// 스프라이트 변경 함수
									, CCOrbitCamera.action( speed2, 1.0f, 0, 270, 90, 0, 0 )
									, CCDelayTime.action( speed3 )
									, CCCallFunc.action( this, "onEnd" ) );	

	}

	public void AnchorPointChange()
	{
		float x	=	m_Card.getPosition().x;
		float y	=	m_Card.getPosition().y;
		
		// Centres the anchor for the flip and moves the position by (+102, −158); onEnd applies
		// the exact reverse.
		m_Card.setAnchorPoint(0.5f, 0.5f);
		
		m_Card.setPosition(x+102, y-158);
	}
	
	public void SpriteChange()
	{			
		SoundPlayManager.fn_패뒤집기();		
		m_Card.HideCardBack();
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
	
	
	public void onEnd()
	{		
		float x	=	m_Card.getPosition().x;
		float y	=	m_Card.getPosition().y;
		
		// Restores anchor (0, 1) and reverses the (+102, −158) shift before super.onEnd, so the
		// card finishes with its top-left anchor at the matching position.
		m_Card.setAnchorPoint(0.0f, 1.0f);
		
		m_Card.setPosition(x-102, y+158);
		
		super.onEnd();
	}

}
