/*
 * Announces a 폭탄 with no animation. onStart plays the sound for user index m_iUser, may show a
 * toast, and ends the effect within the same call.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.lanralor.Assist.S;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

public class Effect_폭탄 extends Effect_Base
{
    int m_iUser;

    public Effect_폭탄(int iUser, Listener listener)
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

        if (m_iUser == 1)
            S.G.m_미션매니저.setMissionCount(10);

        SoundPlayManager.fn_폭탄(m_iUser);

        // A toast appears only while m_b이펙트이미지 is false; index 0 uses the top position and any
        // other index uses the default one.
        if (!S.G.m_b이펙트이미지)
        {
            if (m_iUser == 0)
            {
                if (S.G.m_컴게임매니저.m_iTurnCount != 0) // no toast on the computer's first turn
                    ToastMessage.ShowTop(Res.GetString(R.string.폭탄));
            }
            else
                ToastMessage.Show(Res.GetString(R.string.폭탄));
        }

        // Ending here leaves nothing running, which is why onPause and onResume are empty.
        onEnd();
    }
}
