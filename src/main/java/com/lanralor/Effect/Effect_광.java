/*
 * Announces a 광 hand of type iType for user 0 or 1. Type 2 uses one sprite that scales in; any
 * other type uses a background sprite plus m_sprite달, which rises while it grows. The background
 * or single sprite carries the sequence that ends in onEnd, and m_sprite달, when present, is
 * started, paused and resumed alongside it. With image effects off, a toast replaces the sprites
 * and onEnd is called directly.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_광 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSprite m_sprite달;
	
	CCSequence m_action;
	CCSpawn m_action달;
	
	int m_iUser;
	int m_iType;
	
	public Effect_광(int iType, int iUser, Listener pListener)
	{
		super.m_Listener = pListener;
		
		m_iUser = iUser;
		m_iType = iType;
		
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( iType == 2 )
		{
			m_spriteEffect = CCSprite.sprite("effect/gwangbe.png");
			m_spriteEffect.setScale(0);
			Cocos2dManager.AddChildCenter(this, m_spriteEffect, 480, -360 + 1008);
			
			m_action = CCSequence.actions(CCScaleTo.action(0.2f, 1f),CCDelayTime.action(0.8f),CCCallFunc.action(this, "onEnd"));
		}
		else
		{
			m_spriteEffect = CCSprite.sprite("effect/gwang_bg.png");
			
			// iType 3 loads effect/gwang3.png, which starts at scale 0, centered at (480, 756).
			m_sprite달 = CCSprite.sprite(String.format("effect/gwang%d.png", iType));
			m_sprite달.setScale(0);
			Cocos2dManager.AddChildCenter(this, m_sprite달, 480, -360 + 1116);
			
			Cocos2dManager.AddChild(this, m_spriteEffect, 224, 864 - 206);
			
			// The background only waits one second before onEnd; the effect's length comes from
			// this delay, not from the 0.5 s move of m_sprite달.
			m_action = CCSequence.actions(CCDelayTime.action(1f),CCCallFunc.action(this, "onEnd"));
			// Moves to (480, 1028) and scales to full size together in 0.5 s, with no callback of
			// its own.
			m_action달 = CCSpawn.actions(CCMoveTo.action(0.5f, CGPoint.ccp(480, -360 + 1388)), CCScaleTo.action(0.5f, 1f));
		}
	}
	
	@Override
	public void onPause()
	{
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( m_bStart == true )
		{
			m_spriteEffect.pauseSchedulerAndActions();
			
			// m_sprite달 is null for type 2, hence the check here and in onResume and onStart.
			if ( m_sprite달 != null ) m_sprite달.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume()
	{
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( m_bStart == true )
		{
			m_spriteEffect.resumeSchedulerAndActions();
			
			if ( m_sprite달 != null ) m_sprite달.resumeSchedulerAndActions();
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		// Missions stack with the type: 2 or 3 sets 15, 4 adds 16, 5 adds 17 as well; lower types
		// and user 0 set none.
		if ( m_iUser == 1 && m_iType >= 2 )
		{
			S.G.m_미션매니저.setMissionCount(15);
			if ( m_iType >= 4 ) S.G.m_미션매니저.setMissionCount(16);
			if ( m_iType >= 5 ) S.G.m_미션매니저.setMissionCount(17);
		}
		
		SoundPlayManager.fn_광(m_iUser, m_iType);
		
		if ( S.G.m_b이펙트이미지 == true )
		{
			m_spriteEffect.runAction(m_action);
			
			if ( m_sprite달 != null ) m_sprite달.runAction(m_action달);
		}
		else
		{
			if ( m_iUser == 0 )
			{
				// Only types 2 to 5 have a toast string; another type shows nothing but still
				// reaches onEnd.
				if ( m_iType == 2 ) ToastMessage.ShowTop(Res.GetString(R.string.비삼광));
				else if ( m_iType == 3 ) ToastMessage.ShowTop(Res.GetString(R.string.삼광));
				else if ( m_iType == 4 ) ToastMessage.ShowTop(Res.GetString(R.string.사광));
				else if ( m_iType == 5 ) ToastMessage.ShowTop(Res.GetString(R.string.오광));
			}
			else
			{
				if ( m_iType == 2 ) ToastMessage.Show(Res.GetString(R.string.비삼광));
				else if ( m_iType == 3 ) ToastMessage.Show(Res.GetString(R.string.삼광));
				else if ( m_iType == 4 ) ToastMessage.Show(Res.GetString(R.string.사광));
				else if ( m_iType == 5 ) ToastMessage.Show(Res.GetString(R.string.오광));
			}
			
			onEnd();
		}
	}
}
