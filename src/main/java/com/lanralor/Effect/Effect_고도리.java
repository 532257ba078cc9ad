/*
 * Announces a 고도리 for user 0 or 1, records it for user 1, and hides that side's 고비상 marker, which
 * Effect_비상 type 4 turns on. With image effects on, a sprite slides across and its action ends the
 * effect; with them off, a toast is shown and onEnd is called at once.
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
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_고도리 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	int m_iUser;
	
	public Effect_고도리(int iUser, Listener pListener)
	{
		super.m_Listener = pListener;
		
		m_iUser = iUser;
		
		// The sprite is created before the flag check, but it is only added to the scene and given
		// an action when the flag is on.
		m_spriteEffect = CCSprite.sprite("effect/godori.png");
		
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		Cocos2dManager.AddChild(this, m_spriteEffect, -512, 864 - 426);
		
		// Moves from (-512, 438) to (960, 1162) in one second, then calls onEnd.
		m_action = CCSequence.actions(CCMoveTo.action(1f, CGPoint.ccp(960, 1440 - 278)), CCCallFunc.action(this, "onEnd"));
	}
	
	@Override
	public void onPause()
	{
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( m_bStart == true )
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	@Override
	public void onResume()
	{
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		if ( m_bStart == true )
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		if ( m_iUser == 1 )
		{
			S.G.m_i고도리기록++;
			S.G.m_미션매니저.setMissionCount(18);
		}
		
		SoundPlayManager.fn_고도리(m_iUser);
		
		if ( m_iUser == 0 )
		{
			S.G.m_카드매니저.m_sprite컴_고비상.setVisible(false);
		}
		else
		{
			S.G.m_카드매니저.m_sprite유저_고비상.setVisible(false);
		}
		
		if ( S.G.m_b이펙트이미지 == true )
		{
			m_spriteEffect.runAction(m_action);
		}
		else
		{
			if ( m_iUser == 0 ) ToastMessage.ShowTop(Res.GetString(R.string.고도리));
			else ToastMessage.Show(Res.GetString(R.string.고도리));
			
			onEnd();
		}
	}
}
