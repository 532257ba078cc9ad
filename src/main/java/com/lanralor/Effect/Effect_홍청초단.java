/*
 * Plays the announcement for one of three 단 sets (iType 1, 2 or 3) won by either side. The
 * constructor builds a sprite and a timed action sequence. onStart hides the matching 비상 sprite on
 * 카드매니저, plays the sound and records progress, then either runs the sequence or shows a toast and
 * ends at once. The constructor, onPause and onResume all check S.G.m_b이펙트이미지, because the sprite
 * exists only when that flag was true at construction.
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
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/**
 * 단 이펙트
 * 
 *
 */
public class Effect_홍청초단 extends Effect_Base {

	
	/**
	 * Fixed point at which the effect sprite is attached to this node.
	 */
	public static final int k_img_eff_class_dx = 320;
	public static final int k_img_eff_class_dy = 420;
	
	CCSequence m_action;
	int m_iUser;
	int m_iType;
	CCSprite m_spriteEffect;
	
	
	public Effect_홍청초단(int iType, int iUser, Listener Listener){
		m_Listener = Listener;
		m_iUser = iUser;
		m_iType = iType;
		
		// With effect images off, no sprite or action is built, and onStart takes the toast path
		// instead.
		if(S.G.m_b이펙트이미지 == false){
			return;
		}
		
		CCAnimate animate = null;
		CCAnimation hong = CCAnimation.animation("Effect_dan");

		if(iType == 1){
			m_spriteEffect = CCSprite.sprite("effect/dan_hong1.png");
			hong.addFrame("effect/dan_hong2.png");
			hong.addFrame("effect/dan_hong3.png");
		}
		else if(iType == 2){
			m_spriteEffect = CCSprite.sprite("effect/dan_chung1.png");
			hong.addFrame("effect/dan_chung2.png");
			hong.addFrame("effect/dan_chung3.png");
		}
		else if(iType == 3){
			m_spriteEffect = CCSprite.sprite("effect/dan_cho1.png");
			hong.addFrame("effect/dan_cho2.png");
			hong.addFrame("effect/dan_cho3.png");
		}

		// Frames 2 and 3 follow the base image set on the sprite; restore is false, so the last
		// frame stays on screen until onEnd.
		animate = CCAnimate.action(0.1f, hong, false);
		
		Cocos2dManager.AddChild(this, m_spriteEffect, k_img_eff_class_dx, k_img_eff_class_dy);
		// The sprite starts hidden, so nothing shows until the CCShow step after the first 0.2
		// seconds.
		m_spriteEffect.setVisible(false);
		
		// Timeline: wait 0.2 s, show frame 1, wait 0.3 s, play the two-frame animation, hold 0.6
		// s, then call onEnd by name.
		m_action = CCSequence.actions(CCDelayTime.action(0.2f),
									  CCShow.action(),
									  CCDelayTime.action(0.3f),
									  animate,
									  CCDelayTime.action(0.6f),
									  CCCallFunc.action(this, "onEnd"));
	}
	
	public void onPause(){
		if(S.G.m_b이펙트이미지 == false){
			return;
		}
		
		if(m_bStart){
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	public void onResume(){
		if(S.G.m_b이펙트이미지==false){
			return;
		}
		if(m_bStart){
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	public void onStart(){
		super.onStart();
		
		SoundPlayDan();
		
		// m_iUser 0 selects the 컴 sprites; any other value selects the 유저 sprites.
		if(m_iUser == 0){
			if(m_iType == 1) S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(false);
			else if(m_iType == 2) S.G.m_카드매니저.m_sprite컴_청비상.setVisible(false);
			else if(m_iType == 3) S.G.m_카드매니저.m_sprite컴_초비상.setVisible(false);
		}
		else{
			if(m_iType == 1) S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(false);
			else if(m_iType == 2) S.G.m_카드매니저.m_sprite유저_청비상.setVisible(false);
			else if(m_iType == 3) S.G.m_카드매니저.m_sprite유저_초비상.setVisible(false);
		}
		
		if(S.G.m_b이펙트이미지){
			m_spriteEffect.runAction(m_action);
		}
		else{
			// User 0 toasts at the top and other values use the plain toast. onEnd runs right away
			// because there is no animation to wait for.
			if(m_iUser == 0){
				if(m_iType == 1) ToastMessage.ShowTop(Res.GetString(R.string.홍단));
				else if(m_iType == 2) ToastMessage.ShowTop(Res.GetString(R.string.청단));
				else if(m_iType == 3) ToastMessage.ShowTop(Res.GetString(R.string.초단));
			}
			else{
				if(m_iType == 1) ToastMessage.Show(Res.GetString(R.string.홍단));
				else if(m_iType == 2) ToastMessage.Show(Res.GetString(R.string.청단));
				else if(m_iType == 3) ToastMessage.Show(Res.GetString(R.string.초단));
			}
			
			onEnd();
		}
	}
	
	// -------------------------------- 단 3개 구별.
	
	public void SoundPlayDan(){
		// Only m_iUser 1 raises the per-type counter and the mission count; the sound plays for
		// both sides.
		if(m_iType == 1){
			if(m_iUser == 1){
				S.G.m_i홍단기록 = S.G.m_i홍단기록+1;
				S.G.m_미션매니저.setMissionCount(19);
			}
			SoundPlayManager.fn_홍단(m_iUser);
		}
		else if(m_iType == 2){
			if(m_iUser == 1){
				S.G.m_i청단기록 = S.G.m_i청단기록+1;
				S.G.m_미션매니저.setMissionCount(20);
			}
			SoundPlayManager.fn_청단(m_iUser);
		}
		else if(m_iType == 3){
			if(m_iUser == 1){
				S.G.m_i초단기록 = S.G.m_i초단기록+1;
				S.G.m_미션매니저.setMissionCount(21);
			}
			SoundPlayManager.fn_초단(m_iUser);
		}
	}
}
