/*
 * Handles a 따닥 with no animation: onStart updates user 1's record and mission 6, plays the sound,
 * shows a toast when image effects are off, and calls onEnd before returning, so pause and resume
 * have nothing to do.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.lanralor.Assist.S;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

public class Effect_따닥 extends Effect_Base
{
	int m_iUser;
	
	public Effect_따닥(int iUser, int iType, Listener pListener)
	{
		super.m_Listener = pListener;
		
		m_iUser = iUser;
	}
	
	@Override
	public void onPause()
	{
		
	}
	
	@Override
	public void onResume()
	{
		
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		
		if ( m_iUser == 1 )
		{
			S.G.m_i따닥기록++;
			S.G.m_미션매니저.setMissionCount(6);
		}
		
		SoundPlayManager.fn_따닥(m_iUser);
		
		if ( S.G.m_b이펙트이미지 == false )
		{
			if ( m_iUser == 0 )
			{
				// The computer's toast is skipped while m_iTurnCount is 0.
				if ( S.G.m_컴게임매니저.m_iTurnCount != 0 ) ToastMessage.ShowTop(Res.GetString(R.string.따닥));
			}
			else
			{
				ToastMessage.Show(Res.GetString(R.string.따닥));
			}
		}
		
		onEnd();
	}
}
