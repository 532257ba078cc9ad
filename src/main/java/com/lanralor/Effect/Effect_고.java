/*
 * Announces a 고 call for user 0 or 1 with count iGo, then finishes through onEnd. With the global
 * S.G.m_b이펙트이미지 flag on, a sprite scales in and its action sequence calls onEnd; with it off,
 * onStart shows a toast and calls onEnd itself. Sound, user 1's record and mission progress happen
 * in either mode.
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
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Effect_고 extends Effect_Base
{
	CCSprite m_spriteEffect;
	CCSequence m_action;
	
	int m_iUser;
	int m_iGo;
	
	public Effect_고(int iUser, int iGo, Listener pListener)
	{
		super.m_Listener = pListener;
		
		m_iUser = iUser;
		m_iGo = iGo;
		
		// Returning here leaves m_spriteEffect and m_action null, so onPause, onResume and onStart
		// test the same flag before using them.
		if ( S.G.m_b이펙트이미지 == false ) return;
		
		// The count is part of the image name: iGo 3 loads effect/3go.png.
		m_spriteEffect = CCSprite.sprite(String.format("effect/%dgo.png", iGo));
		m_spriteEffect.setScale(0);
		Cocos2dManager.AddChildCenter(this, m_spriteEffect, 480, -360 + 1008);
		
		// A 0.2 s scale-in plus a 0.8 s hold, so onEnd fires one second after start.
		m_action = CCSequence.actions(CCScaleTo.action(0.2f, 1f),CCDelayTime.action(0.8f),CCCallFunc.action(this, "onEnd"));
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
			S.G.m_i고기록++;
			
			// Only counts 1 to 3 set a mission count, equal to iGo; a higher count sets none.
			if ( m_iGo == 1 ) S.G.m_미션매니저.setMissionCount(1);
			else if ( m_iGo == 2 ) S.G.m_미션매니저.setMissionCount(2);
			else if ( m_iGo == 3 ) S.G.m_미션매니저.setMissionCount(3);
		}
		
		SoundPlayManager.fn_고(m_iUser, m_iGo);
		
		if ( S.G.m_b이펙트이미지 == true )
		{
			m_spriteEffect.runAction(m_action);
		}
		else
		{
			if ( m_iUser == 0 )
			{
				// Counts below 3 use string 고1 and the rest 고3, each formatted with iGo; user 0's
				// toast goes to the top.
				if ( m_iGo < 3 ) ToastMessage.ShowTop(Res.GetString(R.string.고1, m_iGo));
				else ToastMessage.ShowTop(Res.GetString(R.string.고3, m_iGo));
			}
			else
			{
				if ( m_iGo < 3 ) ToastMessage.Show(Res.GetString(R.string.고1, m_iGo));
				else ToastMessage.Show(Res.GetString(R.string.고3, m_iGo));
			}
			
			onEnd();
		}
	}
}
