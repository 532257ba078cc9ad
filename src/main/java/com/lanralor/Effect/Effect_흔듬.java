/*
 * Shows a popup with the three cards of a shake and jiggles it sideways, then reports completion
 * through onEnd. The constructor builds the popup, label, cards and move sequence. onStart updates
 * the mission count for the user and plays the shake sound. It then either runs the sequence or,
 * for the computer with effect images off, shows a top toast and ends. The user's popup is built
 * even with effect images off, so pause and resume skip their work only for the computer in that
 * mode.
 */
package com.lanralor.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * 흔들기 이펙트
 * 
 *
 */
public class Effect_흔듬 extends Effect_Base {

	
	public static final int k_img_eff_shake_dy = 186;
	
	CCSequence m_action;
	CCSprite m_spriteEffect;
	int m_iUser;
	
	public Effect_흔듬(int iUser, int iCard1, int iCard2, int iCard3, Listener Listener){
		m_Listener = Listener;
		m_iUser = iUser;
		// Base corner of the popup. Its center goes to (66+414, 412+300) = (480, 712), and 414 is
		// half of the 828-wide label.
		m_x = 66;
		m_y = 412;
		
		if(S.G.m_b이펙트이미지 == false && m_iUser == 0){
			return;
		}
		
		CCSprite sprite_Card1 = CCSprite.sprite(Card.GetFileName(iCard1));
		sprite_Card1.setScale(1);
		
		CCSprite sprite_Card2 = CCSprite.sprite(Card.GetFileName(iCard2));
		sprite_Card2.setScale(1);
		
		CCSprite sprite_Card3 = CCSprite.sprite(Card.GetFileName(iCard3));
		sprite_Card3.setScale(1);
		
		m_spriteEffect = CCSprite.sprite("popup/pop_box4.png");
		Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x + 414, m_y + 300);
		
		CCLabel Label = Cocos2dManager.MakeLabel("흔들었습니다.", CGSize.make(828, 68), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
		Cocos2dManager.AddChild(m_spriteEffect, Label, 0, 36);
		
		// Cards sit 220 apart, at x 90, 310 and 530, all at the same height.
		Cocos2dManager.AddChild(m_spriteEffect, sprite_Card1, 90, k_img_eff_shake_dy);
		Cocos2dManager.AddChild(m_spriteEffect, sprite_Card2, 310, k_img_eff_shake_dy);
		Cocos2dManager.AddChild(m_spriteEffect, sprite_Card3, 530, k_img_eff_shake_dy);
		
		float fTime =Manager_게임속도.Shake();
		CCMoveBy MoveLeft = CCMoveBy.action(fTime, CGPoint.ccp(-20, 0));
		CCMoveBy MoveRight = CCMoveBy.action(fTime, CGPoint.ccp(40, 0));
		
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.ShakeDelay());
		CCCallFunc EndCallback = CCCallFunc.action(this, "onEnd");
		
		// The offsets -20, +40, -40, +40, -40, +40, -20 sum to zero, so the popup ends where it
		// began before the delay and onEnd.
		m_action = CCSequence.actions(MoveLeft, MoveRight, MoveRight.reverse(), MoveRight, MoveRight.reverse(), MoveRight, MoveLeft, delay, EndCallback);
	}
	
	public void onPause(){
		if(S.G.m_b이펙트이미지 == false && m_iUser == 0){
			return;
		}
		
		if(m_bStart){
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}
	
	public void onResume(){
		if(S.G.m_b이펙트이미지==false && m_iUser==0){
			return;
		}
		
		if(m_bStart){
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}
	
	public void onStart(){
		super.onStart();
		
		if(m_iUser == 1){
			S.G.m_미션매니저.setMissionCount(9);
		}
		SoundPlayManager.fn_흔들기(m_iUser);
		
		if(S.G.m_b이펙트이미지){
			m_spriteEffect.runAction(m_action);
		}
		else if(m_iUser == 0){
			ToastMessage.ShowTop(Res.GetString(R.string.흔듬));
			onEnd();
		}
		else{
			m_spriteEffect.runAction(m_action);
		}
	}
}
