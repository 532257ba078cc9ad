/*
 * Shows a plus-score image beside a point, slides it 38 up or down, waits, and calls onEnd.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_점수플러스 extends Effect_Base
{
	CCSequence					m_action;
	CCSprite					m_spriteEffect;
	
	public Effect_점수플러스( int who, int score, CGPoint pt, Listener pListerner )
	{
		m_Listener	=	pListerner;
		
		// The sprite is centred 46 right of and 70 above the given point, and the point's y is
		// used without ConvertY.
		m_x			=	pt.x + 46;
		m_y			=	pt.y + 70;
		
		// The score picks the image file; for example, score 3 loads effect/plus3.png.
		m_spriteEffect	=	CCSprite.sprite( String.format( "effect/plus%d.png", score ) );
				
		Cocos2dManager.AddChildCenter( this, m_spriteEffect, m_x, m_y );
		
		// When who is 0 the image moves down by 38; any other value moves it up by 38, since
		// positive y points up in cocos2d.
		m_action	=	CCSequence.actions(  CCMoveBy.action( Manager_게임속도.PlusScore(), CGPoint.ccp( 0, who == 0 ? -38.0f : 38.0f ) ), CCDelayTime.action( Manager_게임속도.PlusScoreDelay() )
							 , CCCallFunc.action( this, "onEnd" ) );
	}		
	
	public void onPause()
	{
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
		
		SoundPlayManager.fn_점수플러스();
		m_spriteEffect.runAction( m_action );
	}
}
