/*
 * Plays the sound for m_iUser and, when S.G.m_b이펙트이미지 is off, shows a text toast, then calls onEnd
 * straight from onStart, so it never has a running animation for onPause or onResume to handle.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.lanralor.Assist.S;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

public class EffectJaBbuk extends Effect_Base
{
    int m_iUser;

    public EffectJaBbuk(int iUser, Listener listener)
    {
        m_Listener = listener;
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

        // Only user 1 increments m_i자뻑기록 and passes 7 to setMissionCount.
        if (m_iUser == 1)
        {
            S.G.m_i자뻑기록++;
            S.G.m_미션매니저.setMissionCount(7);
        }

        SoundPlayManager.fn_자뻑(m_iUser);

        if (!S.G.m_b이펙트이미지)
        {
            if (m_iUser == 0)
                ToastMessage.ShowTop(Res.GetString(R.string.자뻑));
            else
                ToastMessage.Show(Res.GetString(R.string.자뻑));
        }

        onEnd();
    }
}
