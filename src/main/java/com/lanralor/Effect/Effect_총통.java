/*
 * Announces a 총통 for user 0 or 1, adds to user 1's 총통 record and plays the sound; unlike most
 * effects here it sets no mission count. With image effects on, a sprite scales up at (480, 648)
 * and its sequence calls onEnd after 0.2 s of growth and a 0.8 s hold; with them off, a toast
 * appears, at the top for user 0, and onEnd is called directly.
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

public class Effect_총통 extends Effect_Base
{
    int m_iUser;

    CCSprite m_spriteEffect;
    CCSequence m_action;

    public Effect_총통(int iUser, Listener listener)
    {
        m_Listener = listener;
        m_iUser = iUser;

        // With the flag off the sprite and action stay null, which is why onPause, onResume and
        // onStart check the same flag before touching them.
        if (!S.G.m_b이펙트이미지)
            return;

        m_spriteEffect = CCSprite.sprite("effect/chongtong.png");
        m_spriteEffect.setScale(0.0f);
        Cocos2dManager.AddChildCenter(this, m_spriteEffect, 480.0f, 648.0f);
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
            S.G.m_i총통기록++;

        SoundPlayManager.fn_총통(m_iUser);

        if (S.G.m_b이펙트이미지)
            m_spriteEffect.runAction(m_action);
        else
        {
            if (m_iUser == 0)
                ToastMessage.ShowTop(Res.GetString(R.string.총통));
            else
                ToastMessage.Show(Res.GetString(R.string.총통));

            onEnd();
        }
    }
}
