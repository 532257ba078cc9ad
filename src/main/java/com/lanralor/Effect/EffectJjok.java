/*
 * Shows the 쪽 effect over one opened badak slot. The constructor builds a sprite and a pop-in
 * sequence only when S.G.m_b이펙트이미지 is set. onStart then either runs that sequence, whose
 * CCCallFunc calls onEnd after one second, or falls back to a toast and calls onEnd directly.
 * onPause and onResume touch the sprite only after onStart has set m_bStart.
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

public class EffectJjok extends Effect_Base
{
    int m_iUser;

    CCSprite m_spriteEffect;
    CCSequence m_action;

    public EffectJjok(int iUser, int iSlotIndex, Listener listener)
    {
        m_Listener = listener;
        m_iUser = iUser;

        if (!S.G.m_b이펙트이미지)
            return;

        // The sprite centre sits +112 in x and +132 in y from the slot position; for example, a
        // slot at (100, 200) centres it at (212, 332).
        m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotIndex);
        m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotIndex);

        m_spriteEffect = CCSprite.sprite("effect/jjok.png");
        Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x + 112.0f, m_y + 132.0f);

        // It starts at scale 0 so the sequence can grow it to full size in 0.2s and hold it 0.8s
        // before ending.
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
            S.G.m_i쪽기록++;
            S.G.m_미션매니저.setMissionCount(4);
        }

        SoundPlayManager.fn_쪽(m_iUser);

        if (S.G.m_b이펙트이미지)
            m_spriteEffect.runAction(m_action);
        else
        {
            if (m_iUser == 0)
            {
                // User 0 gets no toast while m_iTurnCount is still 0.
                if (S.G.m_컴게임매니저.m_iTurnCount != 0)
                    ToastMessage.ShowTop(Res.GetString(R.string.쪽));
            }
            else
                ToastMessage.Show(Res.GetString(R.string.쪽));

            onEnd();
        }
    }
}
