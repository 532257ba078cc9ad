/*
 * Shows the stop effect unless either closed slot is empty. The constructor sets m_b마지막턴 in that
 * case, and it builds the sprite and action only when that flag is clear and S.G.m_b이펙트이미지 is set.
 * onStart then does one of three things: it ends at once when m_b마지막턴 is set, runs the one-second
 * scale-and-hold action, or shows a toast and ends.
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

public class EffectStop extends Effect_Base
{
    int m_iUser;
    boolean m_b마지막턴;

    CCSprite m_spriteEffect;
    CCSequence m_action;

    public EffectStop(int iUser, Listener listener)
    {
        m_Listener = listener;
        m_iUser = iUser;

        int iSlotCountUser = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
        int iSlotCountCom = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
        // If either side holds 0 closed cards, the flag is set; otherwise it keeps its default of
        // false.
        if (iSlotCountUser == 0 || iSlotCountCom == 0)
            m_b마지막턴 = true;

        if (!m_b마지막턴 && S.G.m_b이펙트이미지)
        {
            m_spriteEffect = CCSprite.sprite("effect/stop.png");
            // The sprite is scaled to 0 before being added at the fixed centre (480, 648); the
            // sequence grows it in 0.2s and holds it 0.8s before onEnd.
            m_spriteEffect.setScale(0.0f);
            Cocos2dManager.AddChildCenter(this, m_spriteEffect, 480.0f, 648.0f);
            m_action = CCSequence.actions(
                    CCScaleTo.action(0.2f, 1.0f),
            CCDelayTime.action(0.8f),
            CCCallFunc.action(this, "onEnd"));
        }
    }

    @Override
    public void onPause()
    {
        // This repeats the constructor's condition, so m_spriteEffect is touched only when it was
        // created.
        if (!m_b마지막턴 && S.G.m_b이펙트이미지)
            if (m_bStart == true)
                m_spriteEffect.pauseSchedulerAndActions();
    }

    @Override
    public void onResume()
    {
        if (!m_b마지막턴 && S.G.m_b이펙트이미지)
            if (m_bStart == true)
                m_spriteEffect.resumeSchedulerAndActions();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The record is counted before the early return, so it increases even when m_b마지막턴 is set.
        if (m_iUser == 1)
            S.G.m_i스톱기록++;

        if (m_b마지막턴)
        {
            onEnd();
            return;
        }

        if (S.G.m_b이펙트이미지)
        {
            SoundPlayManager.fn_스톱(m_iUser);
            m_spriteEffect.runAction(m_action);
        }
        else
        {
            if (m_iUser == 0)
                ToastMessage.ShowTop(Res.GetString(R.string.스톱));
            else
                ToastMessage.Show(Res.GetString(R.string.스톱));

            onEnd();
        }
    }
}
