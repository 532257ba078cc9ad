/*
 * Plays the hit animation when a card lands on an opened floor slot and picks the landing sound.
 * The constructor places two preloaded three-frame animations around the slot, using the slot's
 * draw depth for the first. onStart plays a sound chosen by slot count and the player's Go count,
 * tilts the card slightly when it joins others, and runs both animations. Only the first sequence
 * calls onEnd; both use the same duration, so they finish together.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.Manager_프리로드;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/**
 * 바닥에 패 추가
 * 
 *
 */
public class Effect_바닥에_패추가 extends Effect_Base {
	
	int m_iUser;
	Card m_Card;
	
	CCSequence m_action;
	CCSequence m_action2;
	
	CCSprite m_spriteEffect1 = CCSprite.sprite(Manager_프리로드.m_spriteEffectHit1.get(0));
	CCSprite m_spriteEffect2 = CCSprite.sprite(Manager_프리로드.m_spriteEffectHit2.get(0));
	int m_iSlotID;
	
	public Effect_바닥에_패추가(int iUser, Card Card, int iSlotID, final Listener Listener){
		m_Listener = Listener;
		m_iUser = iUser;
		m_Card = Card;
		m_iSlotID = iSlotID;
		int sd = S.G.m_카드매니저.m_BadakOpenedSlot.GetDrawDepth(iSlotID);
		
		// Adding sd to both coordinates moves the first effect with the slot's draw depth. m_x and
		// m_y are reused below for the second effect.
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID)-44+sd;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID)-64+sd;
		Cocos2dManager.AddChild(this, m_spriteEffect1, m_x, m_y);
		float fPlayTime = Manager_게임속도.BadakOpenedAddAnimation();
		
		CCAnimate animate = null;
		CCAnimation effect1 = CCAnimation.animation("Effect_BadakOpenedAdd");
		for(int a=0; a<3; a++){
			effect1.addFrame(Manager_프리로드.m_spriteEffectHit1.get(a));
		}
		animate = CCAnimate.action(fPlayTime, effect1, false);
		m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID)-798;
		m_y = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID)-766;
		Cocos2dManager.AddChild(this, m_spriteEffect2, m_x, m_y);
		CCAnimate animate2 = null;
		CCAnimation effect2 = CCAnimation.animation("Effect_BadakOpenedAdd2");
		for(int a=0; a<3; a++){
			effect2.addFrame(Manager_프리로드.m_spriteEffectHit2.get(a));
		}
		animate2 = CCAnimate.action(fPlayTime, effect2, false);
		
		m_action = CCSequence.actions(animate, CCCallFunc.action(this, "onEnd"));
		m_action2 = CCSequence.actions(animate2);
		
		
		// The second effect stays hidden while the slot holds fewer than two cards, though its
		// action still runs.
		if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(m_iSlotID) < 2)
			m_spriteEffect2.setVisible(false);
	}
	
	public void onPause(){
		if(m_bStart){
			m_spriteEffect1.pauseSchedulerAndActions();
			m_spriteEffect2.pauseSchedulerAndActions();
		}
	}
	
	public void onResume(){
		if(m_bStart){
			m_spriteEffect1.resumeSchedulerAndActions();
			m_spriteEffect2.resumeSchedulerAndActions();
		}
	}
	
	public void onStart(){
		super.onStart();
		// A count of 1 means the card landed alone. Otherwise the landing side decides which Go
		// counter is checked, and a value of 3 or more selects the stronger sound.
		if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardCount(m_iSlotID) == 1){
			SoundPlayManager.fn_패_빈곳();
		}
		else{
			if(m_iUser == 1){
				if(S.G.m_유저게임매니저.m_iGo >= 3){
					SoundPlayManager.fn_패_강함();
				}
				else{
					SoundPlayManager.fn_패_기본();
				}
			}
			else{
				if(S.G.m_컴게임매니저.m_iGo >= 3){
					SoundPlayManager.fn_패_강함();
				}
				else{
					SoundPlayManager.fn_패_기본();
				}
			}
			// Only when the card shares the slot, it is tilted by a GetRandom(1, 5) value, negated
			// on a coin flip from GetRandom(0, 1).
			if(S.U.GetRandom(0, 1)==1){
				m_Card.setRotation(S.U.GetRandom(1, 5));
			}
			else{
				m_Card.setRotation(-S.U.GetRandom(1, 5));
			}
		}
		m_spriteEffect1.runAction(m_action);
		m_spriteEffect2.runAction(m_action2);
	}
}
