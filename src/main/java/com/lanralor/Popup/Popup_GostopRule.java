/*
 * Shows a full-screen rules page: a background image picked by S.G.m_i배경화면 carries a black header
 * with a title and back button, then a list of scoring labels at fixed positions. On entry the
 * page slides in from the left while a black backdrop fades up to alpha 200. Exit slides it back
 * out and fades the backdrop in parallel, then calls onClose through Close once the slide ends.
 * The back button sprite is stored in the inherited m_spriteNo field, and no touch handling is
 * overridden here.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_GostopRule extends Popup_Base {
	CCSprite m_spritePop;
	CCColorLayer m_nodeBack;

	public Popup_GostopRule(PopupListener listener) {
		super(0, 0, listener);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		// The background index goes into the file name, for example 3 gives
		// "badak/game_bg3_2.jpg".
		m_spritePop = CCSprite.sprite(String.format("badak/game_bg%d_2.jpg", S.G.m_i배경화면));

		// The backdrop starts fully transparent and covers the 960 by 1600 screen; fn_팝업시작액션 fades
		// it to 200.
		m_nodeBack = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), 960, 1600);
		Cocos2dManager.AddChild(this, m_nodeBack);
		// The page starts at x = -960, one full screen width off to the left, so it stays hidden
		// until the enter move.
		Cocos2dManager.AddChild(this, m_spritePop, -960, 0);
		// A 960 by 128 black strip behind the header title and back button.
		Cocos2dManager.AddChild(m_spritePop, CCColorLayer.node(ccColor4B.ccBLACK, 960, 128));
		Cocos2dManager.AddChild(m_spritePop, Cocos2dManager.MakeLabel("고스톱 PLUS 룰", CGSize.make(400, 80), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccWHITE), 280, 24);
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(m_spritePop, "popup/btn_back.png", 40, 16);

		Cocos2dManager.AddChild(m_spritePop, Cocos2dManager.MakeLabel("고스톱 PLUS", CGSize.make(888, 48), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccWHITE), 36, 164);
		Cocos2dManager.AddChild(m_spritePop, Cocos2dManager.MakeLabel("고스톱 PLUS는 언제어디서나 간편하게 플레이 할 수 있는 맞고(두 명이 치는 고스톱) 게임입니다. 본 게임은 일반적인 맞고 규칙이 적용된 게임으로 고스톱 마니아는 물론 초보 유저도 재미있게 즐기실 수 있습니다.", CGSize.make(888, 184), CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccWHITE), 36, 232);

		Cocos2dManager.AddChild(m_spritePop, Cocos2dManager.MakeLabel("점수규칙", CGSize.make(888, 48), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccWHITE), 36, 452);
		// The rule rows are spaced 48 apart, which fits the 40-high labels from fn_라벨 with an
		// 8-pixel gap.
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("비삼광 2점"), 36, 520);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("삼광 3점"), 36, 568);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("사광 4점"), 36, 616);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("오광 15점"), 36, 664);
		
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("고도리 5점"), 36, 712);
		
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("홍단 3점"), 36, 760);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("청단 3점"), 36, 808);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("초단 3점"), 36, 856);
		
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("끗 5장 이상 1점씩 추가"), 36, 904);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("띠 5장 이상 1점씩 추가"), 36, 952);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("피 10장 이상 1점씩 추가"), 36, 1000);
		
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("고 1점 추가"), 36, 1048);
		
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("3고 이상 2배씩 추가"), 36, 1144);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("흔듬 횟수 2배씩 추가"), 36, 1192);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("폭탄 횟수 2배씩 추가"), 36, 1240);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("나가리 횟수 2배씩 추가"), 36, 1288);
		
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("광박 2배"), 36, 1336);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("멍박 2배"), 36, 1384);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("고박 2배"), 36, 1432);
		Cocos2dManager.AddChild(m_spritePop, fn_라벨("피박 2배"), 36, 1480);
	}

	/**
	 * Gives every rule row the same style: 888 wide, 40 high, left-aligned, size 36, white.
	 */
	public CCLabel fn_라벨(String mText) {
		return Cocos2dManager.MakeLabel(mText, CGSize.make(888, 40), CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccWHITE);
	}

	public void fn_팝업시작액션() {
		// Uses a fixed 0.1 seconds rather than PopupSpeed, and the slide and the fade run
		// together.
		m_spritePop.runAction(CCMoveTo.action(0.1f, 0, 1600));
		m_nodeBack.runAction(CCFadeTo.action(0.1f, 200));
	}

	public void fn_팝업종료액션() {
		// Close is queued after the slide so the page is off screen before onClose. The fade runs
		// on a separate node with the same 0.1-second length.
		CCSequence action = CCSequence.actions(CCMoveTo.action(0.1f, -960, 1600), (CCCallFunc.action(this, "Close")));
		m_spritePop.runAction(action);
		m_nodeBack.runAction(CCFadeTo.action(0.1f, 0));
	}

	/**
	 * CCCallFunc calls this by name; keep it public and without parameters.
	 */
	public void Close() {
		onClose();
	}
}
