/*
 * Slides a card, which this node takes as a child, to a point in the user's hand area while
 * scaling it. It plays the move sound at start and calls onEnd when the spawn finishes.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * 바닥 패를 유저 손패로 이동
 * 
 *
 */
public class Effect_바닥기리패_유저손패로_이동 extends Effect_Base {
	CCSequence m_action;
	Card m_Card;
	
	public Effect_바닥기리패_유저손패로_이동(Card Card, CGPoint pt, final Listener Listener){
		m_Listener = Listener;
		m_Card = Card;
		m_x = pt.x;
		// Only y passes through Cocos2dManager.ConvertY; x is used as given.
		m_y = Cocos2dManager.ConvertY(this, pt.y);
		addChild(m_Card);
		float fScale = 0.665f;
		// Move and scale share fTime inside CCSpawn, so the card reaches its spot and its final
		// size together. Mini view mode picks the smaller scale.
		if(S.G.m_b유저패미니뷰모드) fScale = 0.47f;
		float fTime = Manager_게임속도.BadakClosedToUserClosed();
		m_action = CCSequence.actions(CCSpawn.actions(CCMoveTo.action(fTime, CGPoint.ccp(m_x, m_y)), CCScaleTo.action(fTime, fScale)), CCCallFunc.action(this, "onEnd"));
	}
	
	public void onPause(){
		if(m_bStart){
			m_Card.pauseSchedulerAndActions();
		}
	}
	
	public void onResume(){
		if(m_bStart){
			m_Card.resumeSchedulerAndActions();
		}
	}
	
	public void onStart(){
		super.onStart();
		SoundPlayManager.fn_패이동();
		m_Card.runAction(m_action);
	}
}
