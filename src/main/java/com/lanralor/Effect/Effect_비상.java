/*
 * Announces a 비상 of type iType (1 to 4) for user 0 or 1 and turns on that side's matching marker
 * sprite in S.G.m_카드매니저, which stays visible after the effect ends; Effect_고도리 hides the type 4
 * markers. When either closed slot is empty at construction, it is treated as the last turn:
 * nothing is built and onStart ends at once with no sound or marker. Otherwise a sprite slides in
 * fading in, holds, slides on fading out and calls onEnd, or with image effects off a toast
 * replaces it.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_비상 extends Effect_Base
{
    int m_iUser;
    int m_iType;
    boolean m_b마지막턴;

    CCSprite m_spriteEffect;
    CCSequence m_action;

    public Effect_비상(int iUser, int iType, Listener listener)
    {
        m_Listener = listener;
        m_iUser = iUser;
        m_iType = iType;

        // The slot counts are read once, here; later changes to the slots do not alter m_b마지막턴.
        int iSlotCountUser = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
        int iSlotCountCom = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
        if (iSlotCountUser == 0 || iSlotCountCom == 0)
            m_b마지막턴 = true;

        if (!m_b마지막턴 && S.G.m_b이펙트이미지)
        {
            if (iType == 1)
                m_spriteEffect = CCSprite.sprite("effect/bisang_hong.png");
            else if (iType == 2)
                m_spriteEffect = CCSprite.sprite("effect/bisang_chung.png");
            else if (iType == 3)
                m_spriteEffect = CCSprite.sprite("effect/bisang_cho.png");
            else if (iType == 4)
                m_spriteEffect = CCSprite.sprite("effect/bisang_godol.png");

            // Starts at x -352; user 1 rides at y 1200 and user 0 at y 100.
            m_x = -352.0f;
            m_y = 1200.0f;
            if (iUser == 0)
                m_y = 100.0f;

            Cocos2dManager.AddChild(this, m_spriteEffect, m_x, m_y);

            m_spriteEffect.setOpacity(0);

            // Both durations are read from Manager_게임속도 here, so a speed change after construction
            // does not affect this effect.
            float fMoveTime = Manager_게임속도.Bisang();
            float fDelayTime = Manager_게임속도.BisangDelay();

            // Type 4 stops at x 120 instead of 380 before moving on.
            int iFinalX = 380;
            if (iType == 4)
                iFinalX = 120;

            // Both moves keep the height at Cocos2dManager.ConvertY of m_y, and the exit goes to x
            // 960. Length is two move times plus the delay: a move time of 0.3 and a delay of 1.0
            // fire onEnd 1.6 s after start.
            m_action = CCSequence.actions(
                    CCSpawn.actions(
                    CCFadeIn.action(fMoveTime),
                    CCMoveTo.action(fMoveTime, CGPoint.ccp(iFinalX, Cocos2dManager.ConvertY(this, m_y)))),
                    CCDelayTime.action(fDelayTime),
                    CCSpawn.actions(
                    CCFadeOut.action(fMoveTime),
                    CCMoveTo.action(fMoveTime, CGPoint.ccp(480.0f + 480.0f, Cocos2dManager.ConvertY(this, m_y)))),
                    CCCallFunc.action(this, "onEnd"));
        }
    }

    @Override
    public void onPause()
    {
        // Same two conditions as the constructor's gate, since the sprite and action only exist
        // when both held.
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
        // The last turn ends before the sound and markers, so no marker in the card manager
        // changes.
        if (m_b마지막턴)
        {
            onEnd();
            return;
        }

        SoundPlayManager.fn_비상(m_iUser);

        // Types outside 1 to 4 turn on no marker.
        if (m_iUser == 0)
        {
            if (m_iType == 1)
                S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(true);
            else if (m_iType == 2)
                S.G.m_카드매니저.m_sprite컴_청비상.setVisible(true);
            else if (m_iType == 3)
                S.G.m_카드매니저.m_sprite컴_초비상.setVisible(true);
            else if (m_iType == 4)
                S.G.m_카드매니저.m_sprite컴_고비상.setVisible(true);
        }
        else
        {
            if (m_iType == 1)
                S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(true);
            else if (m_iType == 2)
                S.G.m_카드매니저.m_sprite유저_청비상.setVisible(true);
            else if (m_iType == 3)
                S.G.m_카드매니저.m_sprite유저_초비상.setVisible(true);
            else if (m_iType == 4)
                S.G.m_카드매니저.m_sprite유저_고비상.setVisible(true);
        }

        if (S.G.m_b이펙트이미지)
            m_spriteEffect.runAction(m_action);
        else
        {
            // User 0's toast goes to the top; a type outside 1 to 4 shows nothing but still
            // reaches onEnd.
            if (m_iUser == 0)
            {
                if (m_iType == 1)
                    ToastMessage.ShowTop(Res.GetString(R.string.홍단비상));
                else if (m_iType == 2)
                    ToastMessage.ShowTop(Res.GetString(R.string.청단비상));
                else if (m_iType == 3)
                    ToastMessage.ShowTop(Res.GetString(R.string.초단비상));
                else if (m_iType == 4)
                    ToastMessage.ShowTop(Res.GetString(R.string.고도리비상));
            }
            else
            {
                if (m_iType == 1)
                    ToastMessage.Show(Res.GetString(R.string.홍단비상));
                else if (m_iType == 2)
                    ToastMessage.Show(Res.GetString(R.string.청단비상));
                else if (m_iType == 3)
                    ToastMessage.Show(Res.GetString(R.string.초단비상));
                else if (m_iType == 4)
                    ToastMessage.Show(Res.GetString(R.string.고도리비상));
            }

            onEnd();
        }
    }
}
