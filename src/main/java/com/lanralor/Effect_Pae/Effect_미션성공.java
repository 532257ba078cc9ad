/*
 * Plays a three-frame mission result animation at (0, 538), holds it for a game-speed delay, then
 * calls onEnd. The sprite is created during field initialization showing the first frame, so it is
 * visible from construction. Only onStart runs the sequence.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class Effect_미션성공 extends Effect_Base {

	CCSequence m_action;
	CCSprite m_spriteEffect = CCSprite.sprite("effect/mission_0.png");
	
	public Effect_미션성공(int iType, Listener Listener){
		m_Listener = Listener;
		m_x = 0;
		m_y = 538;
		Cocos2dManager.AddChild(this, m_spriteEffect, m_x, m_y);
		
		CCAnimate animate = null;
		CCAnimation Mission = CCAnimation.animation("Effect_MissionComplete");
		
		Mission.addFrame("effect/mission_0.png");
		Mission.addFrame("effect/mission_1.png");
		
		// iType 1 ends on mission_3 and any other value ends on mission_2. Restore is false below,
		// so this last frame stays until onEnd.
		if(iType == 1) Mission.addFrame("effect/mission_3.png");
		else Mission.addFrame("effect/mission_2.png");
		
		animate = CCAnimate.action(Manager_게임속도.MissionComplete(), Mission, false);
		
		m_action = CCSequence.actions(animate, CCDelayTime.action(Manager_게임속도.MissionCompleteDelay()), CCCallFunc.action(this, "onEnd"));
	}
	
	/**
	 * Pause and resume act only after onStart has set m_bStart, since no action runs before that.
	 */
	public void onPause(){
		if(m_bStart){
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	public void onResume(){
		if(m_bStart){
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	public void onStart(){
		super.onStart();
		
		m_spriteEffect.runAction(m_action);
	}
}
