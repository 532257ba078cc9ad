/*
 * Flips a face-down card in place. It lifts the card 100 units while scaling it to 1, turns it
 * edge-on, swaps in the face, completes the turn, waits, and calls onEnd. AnchorPointChange in the
 * constructor moves the card's anchor to its center for the turn, and onEnd sets it back to
 * top-left; each change comes with a position shift.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.lanralor.Game.Card;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.camera.CCOrbitCamera;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * 패 뒤집기(닫혀있는 패 뒤집기)
 * 
 *
 */
public class Effect_바닥기리패_패뒤집기 extends Effect_Base {
	Card m_Card;
	
	CCSequence m_action;
	
	public Effect_바닥기리패_패뒤집기(Card Card, final Listener Listener){
		m_Listener = Listener;
		m_Card = Card;
		
		m_x = 0;
		m_y = 100;
		
		AnchorPointChange();
		
		addChild(m_Card);
		
		float fTime = Manager_게임속도.BadakClosedCardTurn();
		float fTime2 = Manager_게임속도.BadakClosedCardTurnDelay(); 
		// Here m_x and m_y serve as a relative offset, so this is a CCMoveBy of (0, 100).
		CCMoveBy MoveBy = CCMoveBy.action(fTime, CGPoint.ccp(m_x, m_y));
		CCScaleTo ScaleTo = CCScaleTo.action(fTime, 1);
		
		float fRotateX = 90;
		CCSpawn SpawnAction = CCSpawn.actions(MoveBy, ScaleTo);
		// The first orbit turns from 0 to 90 degrees and leaves the card edge-on. SpriteChange
		// then removes the back, and the second orbit runs from 270 to 360, so the face turns in
		// from the far side.
		CCOrbitCamera RotateHalf = CCOrbitCamera.action(fTime, 1, 0, 0, fRotateX, 0, 0);
		CCOrbitCamera RotateRemain = CCOrbitCamera.action(fTime, 1, 0, 270, fRotateX, 0, 0);
		CCCallFunc SpriteChange = CCCallFunc.action(this, "SpriteChange");
		CCDelayTime delay = CCDelayTime.action(fTime2);
		CCCallFunc EndCallback = CCCallFunc.action(this, "onEnd");
		m_action = CCSequence.actions(SpawnAction, RotateHalf, SpriteChange, RotateRemain, delay, EndCallback);
	}
	
	public void AnchorPointChange(){
		float x = m_Card.getPosition().x;
		float y = m_Card.getPosition().y;
		
		// A centered anchor also makes the scale step grow the card about its middle.
		m_Card.setAnchorPoint(0.5f, 0.5f);
		
		m_Card.setPosition(x+58.752f, y-91.007996f);
	}
	
	public void SpriteChange(){
		m_Card.HideCardBack();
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
		SoundPlayManager.fn_패뒤집기();
		m_Card.runAction(m_action);
	}
	
	public void onEnd(){
		float x = m_Card.getPosition().x;
		float y = m_Card.getPosition().y;
		
		m_Card.setAnchorPoint(0.0f, 1.0f);
		
		m_Card.setPosition(x - 102, y + 158);
		
		super.onEnd();
	}
}
