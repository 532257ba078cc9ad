/*
 * Shows a three-frame smog animation at a card's position and calls onEnd once the last frame has
 * played; the constructor builds the action and onStart runs it.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_빈바닥패  extends Effect_Base
{
	CCSprite				m_spriteEffect;
	
	CCSequence				m_action;
	
	public Effect_빈바닥패( Card pCard, Listener pListerner )
	{
		
		m_spriteEffect	=	CCSprite.sprite( "effect/smog_1.png" );
		
		m_Listener	=	pListerner;
		
		m_x	=	pCard.getPosition().x;
		m_y	=	pCard.getPosition().y;
		
		
		m_spriteEffect.setRelativeAnchorPoint( true );
		// Anchor (0, 1) puts the sprite's top-left corner on the card's position.
		m_spriteEffect.setAnchorPoint( 0.0f, 1.0f );
		m_spriteEffect.setPosition( m_x, m_y );
		
		addChild( m_spriteEffect );
		
		 CCAnimation animation = CCAnimation.animation( "Effect_Smog" );
		 
		 for( int i = 0; i < 3; i++ )
	        {
	        	// i + 1 maps the loop's 0 to 2 onto smog_1 to smog_3.
	        	animation.addFrame( String.format( "effect/smog_%d.png", i + 1 ) );
	        }
		
		m_action	=	CCSequence.actions(	 CCAnimate.action( Manager_게임속도.SmogAnimation(), animation, false )
				,	CCCallFunc.action( this, "onEnd" ) );
		
	}
	
	public void onPause()
	{
		// Pause and resume act only after the effect has started, because no action runs on the
		// sprite before that.
		if( m_bStart )
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	public void onResume()
	{
		if( m_bStart )
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		
		m_spriteEffect.runAction( m_action );
	}

}
