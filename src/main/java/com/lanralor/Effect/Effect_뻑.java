/*
 * Announces a 뻑 over the floor slot at iSlotIndex for user 0 or 1, playing a sound chosen by iType
 * and updating user 1's record and mission 5. With image effects on, a sprite pops up beside that
 * slot and its action ends the effect after one second. With them off, a toast appears only when
 * bToast is set, and onEnd is called directly either way.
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

public class Effect_뻑 extends Effect_Base
{
    int m_iUser;
    int m_iType;
    boolean m_bToast;

    CCSprite m_spriteEffect;
    CCSequence m_action;

    public Effect_뻑(int iUser, int iType, int iSlotIndex, boolean bToast, Listener listener)
    {
        m_Listener = listener;
        m_iUser = iUser;
        m_iType = iType;
        m_bToast = bToast;

        if (!S.G.m_b이펙트이미지)
            return;

        // The slot's position goes into the inherited m_x and m_y and is offset by (112, 132) to
        // center the sprite: a slot at (300, 500) puts it at (412, 632).
        m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotIndex);
        m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotIndex);

        m_spriteEffect = CCSprite.sprite("effect/bbuk.png");
        Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x + 112.0f, m_y + 132.0f);

        // Starting at scale 0 lets the 0.2 s scale-to-1 grow it into view before the 0.8 s hold.
        m_spriteEffect.setScale(0.0f);

        m_action = CCSequence.actions(
                CCScaleTo.action(0.2f, 1.0f),
        CCDelayTime.action(0.8f),
        CCCallFunc.action(this, "onEnd"));
    }

    @Override
    public void onPause()
    {
        if (!S.G.m_b이펙트이미지)
            return;

        if (m_bStart == true)
            m_spriteEffect.pauseSchedulerAndActions();
    }

    @Override
    public void onResume()
    {
        if (!S.G.m_b이펙트이미지)
            return;

        if (m_bStart == true)
            m_spriteEffect.resumeSchedulerAndActions();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (m_iUser == 1)
        {
            S.G.m_i뻑기록++;
            S.G.m_미션매니저.setMissionCount(5);
        }

        SoundPlayManager.fn_뻑(m_iUser, m_iType);

        if (S.G.m_b이펙트이미지)
            m_spriteEffect.runAction(m_action);
        else
        {
            if (m_iUser == 0)
            {
                // m_bToast silences only the toast; the sound, record and mission still happen.
                if (m_bToast)
                    ToastMessage.ShowTop(Res.GetString(R.string.뻑));
            }
            else
            {
                if (m_bToast)
                    ToastMessage.Show(Res.GetString(R.string.뻑));
            }

            onEnd();
        }
    }
}
