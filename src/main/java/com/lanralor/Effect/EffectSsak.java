/*
 * Plays the 싹쓸 effect. When S.G.m_b이펙트이미지 is set, a frame-animated sprite moves across the screen
 * and ends the effect when its move finishes; otherwise onStart shows a toast and ends at once.
 * Both paths first update the user-1 record and play the sound. The sprite is built in the
 * constructor but runs only from onStart, which also sets the m_bStart flag that gates pause and
 * resume.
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
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class EffectSsak extends Effect_Base
{
    int m_iUser;

    CCSprite m_spriteEffect;
    CCSpawn m_action;

    public EffectSsak(int iUser, Listener listener)
    {
        m_Listener = listener;
        m_iUser = iUser;

        if (!S.G.m_b이펙트이미지)
            return;

        m_spriteEffect = CCSprite.sprite("effect/ssakss1.png");
        // Uses AddChild rather than AddChildCenter and starts at x = -376, to the left of x = 0.
        Cocos2dManager.AddChild(this, m_spriteEffect, -376.0f, 456.0f);

        CCAnimation animation = CCAnimation.animation("Effect_SSakssl");
        // These four frames repeat three times, 12 in all; over the 1.0s CCAnimate, each frame
        // shows for about 0.083s.
        animation.addFrame("effect/ssakss1.png");
        animation.addFrame("effect/ssakss2.png");
        animation.addFrame("effect/ssakss3.png");
        animation.addFrame("effect/ssakss4.png");
        animation.addFrame("effect/ssakss1.png");
        animation.addFrame("effect/ssakss2.png");
        animation.addFrame("effect/ssakss3.png");
        animation.addFrame("effect/ssakss4.png");
        animation.addFrame("effect/ssakss1.png");
        animation.addFrame("effect/ssakss2.png");
        animation.addFrame("effect/ssakss3.png");
        animation.addFrame("effect/ssakss4.png");
        // CCSpawn runs the animation and the move together. Both last 1.0s, so onEnd, chained
        // after the move, fires as the last frame finishes. Passing false keeps the last frame
        // rather than restoring the first. The move ends at (960, 1144), a travel of 1336 in x and
        // 688 in y from the start.
        m_action = CCSpawn.actions(
                CCAnimate.action(1.0f, animation, false),
                CCSequence.actions(
                    CCMoveTo.action(1.0f, CGPoint.ccp(480.0f + 480.0f, 1144.0f)),
                    CCCallFunc.action(this, "onEnd")
                ));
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
            S.G.m_i싹쓸기록++;
            S.G.m_미션매니저.setMissionCount(8);
        }

        SoundPlayManager.fn_싹슬(m_iUser);

        if (S.G.m_b이펙트이미지)
            m_spriteEffect.runAction(m_action);
        else
        {
            if (m_iUser == 0)
                ToastMessage.ShowTop(Res.GetString(R.string.싹쓸));
            else
                ToastMessage.Show(Res.GetString(R.string.싹쓸));

            onEnd();
        }
    }
}
