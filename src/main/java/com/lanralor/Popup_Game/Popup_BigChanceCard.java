/*
 * Runs a bonus popup in which four shuffled numbered cards are shown and the player picks one; the
 * multiplier depends on how many of the other three cards beat the pick under a randomly chosen
 * higher-wins or lower-wins rule. make_card_display deals the cards, a tap calls fn_select_button
 * to score the pick and play a flip effect, and onCardFlipEnd shows the result and then starts the
 * rewarded video. The video callback either stores m_iResMul in S.G and closes, or calls
 * fn_resume_button to deal a fresh hand. m_bTouchAble blocks taps and the back key from the pick
 * until a retry.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;
import com.dalrilio.ads.VideoAds;
import com.dalrilio.ads.VideoAdsListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_BigChanceCard extends Popup_Base {
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
    CCSprite m_spriteEffect;
	CCNode m_CardNode = CCNode.node();
	CCSprite []m_spriteCard = new CCSprite[4];
	CCSprite []m_spriteCardBack = new CCSprite[4];
	boolean m_bTouchAble = false;
	int m_iCsr= 0;
	/**
	 * The multiplier that is shown and granted; its initial 2 is always overwritten by
	 * fn_select_button before it is read.
	 */
	int m_iResMul = 2;
	/**
	 * Card numbers 1–48 for the four slots, filled by ShuffleCard and used both for the image
	 * names and for scoring.
	 */
	int []m_iCard = {0,0,0,0};
	/**
	 * Decides whether higher or lower cards win; it is set once in the constructor, so a retry
	 * deals new cards but keeps the same rule.
	 */
	boolean m_bHigh;

	public Popup_BigChanceCard(PopupListener listener) {
		super(66, 412, listener);

		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_spriteNo = MakeSprite("popup/btn_close.png");

		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		AddChild(m_sprite팝업, "popup/title_1.png", 316, 30);

		// 카드 그리기
		m_CardNode.setContentSize(826, 600);
		AddChild(m_sprite팝업, m_CardNode);
		
		// The parity of the current millisecond time serves as a coin flip.
		m_bHigh = System.currentTimeMillis() % 2 == 0;
		
		make_card_display();

		// 취소 버튼
		AddChild(m_sprite팝업, m_spriteNo, 718, 24);

		FB.GetInstance().ajEvent("keye89");
        FB.GetInstance().ajEvent("6wfgvx");
        FB.GetInstance().fbEvent("game_big");

		S.G.sendAudienceEvent(0);
	}
	
	/**
	 * Adds the banner that matches m_bHigh, shuffles, and builds four pulsing fronts, each with an
	 * ad mark, at x 142, 322, 502 and 682, plus a hidden back sprite at the same spot.
	 * fn_resume_button calls this again after clearing m_CardNode, so both sprite arrays are
	 * replaced each time.
	 */
	public void make_card_display(){
		String 큰거 = m_bHigh ? "popup/text_day.png" : "popup/text_night.png";
		AddChild(m_CardNode, 큰거, 30, 166);
		ShuffleCard();
		for (int i = 0; i < 4; ++i){
			m_spriteCard[i] = MakeSprite(String.format("card2/%02d.png", m_iCard[i]));
			m_spriteCard[i].setScale(0.8f);
			AddChildCenter(m_CardNode, m_spriteCard[i], 142 + i * 180, 400);
			AddChild(m_spriteCard[i], "popup/mark_ad.png", 126, -50);
			m_spriteCard[i].runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(1.5f, 0.78f), CCScaleTo.action(1.5f, 0.8f))));

			m_spriteCardBack[i] = MakeSprite("card2/back1.png");
			m_spriteCardBack[i].setScale(0.8f);
			m_spriteCardBack[i].setVisible(false);
			AddChildCenter(m_CardNode, m_spriteCardBack[i], 142 + i * 180, 400);
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		SoundPlayManager.fn_레벨업();
	}

	@Override
	public void onKeyBack() {
		if (m_bTouchAble == false)
			return;

		super.onKeyBack();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if (m_bTouchAble == false)
			return;

		// The first card hit wins; its index goes into m_iCsr before fn_select_button reads it.
		for (int i = 0; i < 4; i++) {
			if (TouchDownCheck(m_spriteCard[i], x, y)) {
				ButtonDownEffect(m_spriteCard[i], true);

				if (NetworkStatus.isConnected(S.MainActivity) == false) {
					ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
					return;
				}
                FB.GetInstance().ajEvent("xb43ah");
                FB.GetInstance().ajEvent("b002ui");

				m_iCsr = i;
				fn_select_button();
				return;
			}
		}
	}

	public void fn_showVideo(){
		VideoAds.GetInstance().Play(new VideoAdsListener() {
			@Override
			public void onVideoView(int iStatus) {
				if (iStatus == 1) {
					S.G.m_iGScaleBigChance = m_iResMul;
					m_iButton = Popup.BUTTON_YES;
                    FB.GetInstance().ajEvent("w1yzyn");
                    FB.GetInstance().ajEvent("x6u5cz");
					fn_팝업종료액션();
				} else if (iStatus == 2) {
					ToastMessage.Show("영상 시청 취소. 대박 배수 적용이 취소됐습니다.");
					fn_resume_button();
				} else if (iStatus == 0) {
					S.G.m_iGScaleBigChance = m_iResMul;
					m_iButton = Popup.BUTTON_YES;
					fn_팝업종료액션();
				} else if (iStatus == -1) {
					ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
					fn_resume_button();
				}
			}

			@Override
			public void onVideoShow() {
                FB.GetInstance().ajEvent("slz6mf");
                FB.GetInstance().ajEvent("aynl3n");
			}
		});
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if (m_bTouchAble == false)
			return;
	}

	/**
	 * Scores the pick, then switches the view to the reveal. The cards are always distinct, so
	 * there are no ties.
	 */
	private void fn_select_button() {
		m_bTouchAble = false;
		
		int iMyCard = m_iCard[m_iCsr];
		int iHighCnt = 0;
		
		for (int i = 0; i < 4; ++i){
			if (i == m_iCsr)
				continue;
			if (m_bHigh ? iMyCard < m_iCard[i] : iMyCard > m_iCard[i]) 
				iHighCnt++;
		}
		
		// 0 better cards gives 100, 1 gives 70, 2 gives 40 and 3 gives 20. Example with m_bHigh
		// true and cards 10, 30, 7, 45: picking 30 leaves only 45 higher, so iHighCnt is 1 and the
		// result is 70.
		if (iHighCnt == 0)
			m_iResMul = 100;
		else if (iHighCnt == 1)
			m_iResMul = 70;
		else if (iHighCnt == 2)
			m_iResMul = 40;
		else
			m_iResMul = 20;
		
		// Hides the picked front, strips the ad marks from all four cards, and covers the other
		// three with a blind overlay while pausing their pulse.
		m_spriteCard[m_iCsr].setVisible(false);
		for (int i = 0; i < 4; ++i){
			m_spriteCard[i].removeAllChildren(true);
			m_spriteCard[i].setScale(0.8f);
			if (m_iCsr != i){
				CCSprite label = MakeSprite("card2/blind.png");
				AddChild(m_spriteCard[i], label, 0, -62);

				m_spriteCard[i].pauseSchedulerAndActions();
			}
		}
		
		// The flip effect sits over the picked slot at x 94 + 180 × index, for example 454 for
		// slot 2.
		m_spriteEffect = CCSprite.sprite("popup/flip_1.png");
		int 추가xPos = m_iCsr*180;
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteEffect, 94+추가xPos, 242);
        CCAnimation anim = CCAnimation.animation("Effect_CardFlip");
        anim.addFrame("popup/flip_1.png");
        anim.addFrame("popup/flip_2.png");

        // Plays two frames over 0.1 s, then onCardFlipEnd continues the reveal.
        CCAnimate action = CCAnimate.action(0.1f, anim, false);
        CCCallFunc callback = CCCallFunc.action(this, "onCardFlipEnd");
        CCSequence seq = CCSequence.actions(action, callback);
        m_spriteEffect.runAction(seq);
        
        SoundPlayManager.fn_change_card_flip();

		m_spriteNo.setVisible(false);
	}
	/**
	 * Removes the effect, shows the picked slot's back sprite nudged up 10 px, and labels it with
	 * the multiplier, for example "70배". After a 2 s delay the video starts.
	 */
	public void onCardFlipEnd() {
        if (m_spriteEffect != null) {
        	m_spriteEffect.removeFromParentAndCleanup(true);
        }
        
        m_spriteCardBack[m_iCsr].setVisible(true);
        m_spriteCardBack[m_iCsr].runAction(CCMoveBy.action(0.2f, CGPoint.ccp(0, 10)));

		Cocos2dManager.AddChild(m_spriteCardBack[m_iCsr], Cocos2dManager.MakeLabel(String.format("%d배", m_iResMul), CGSize.make(204, 84), CCLabel.TextAlignment.CENTER, 70, ccColor3B.ccWHITE), 0, 62);

        ToastMessage.Show("영상 시청 완료 시, 대박 배수가 적용됩니다!");

		m_sprite팝업.runAction(CCSequence.actions(CCDelayTime.action(2), CCCallFunc.action(this, "fn_showVideo")));
    }


	/**
	 * The retry path stops the card pulses, deletes every child of m_CardNode (banner, fronts and
	 * backs), and deals a new hand; m_iResMul is recomputed on the next pick.
	 */
	private void fn_resume_button() {
		m_bTouchAble = true;

		for (int i =0; i < 4; ++i){
			m_spriteCard[i].stopAllActions();
		}
		m_CardNode.removeAllChildren(true);
		make_card_display();
		m_spriteNo.setVisible(true);

	}
	
	/**
	 * Shuffles 0–11 as card ranks and a list holding each of 0–3 four times as suits, then makes
	 * card = rank × 4 + suit + 1. Rank 5 with suit 2 gives 23, shown as "card2/23.png". Because
	 * the four ranks are distinct and suits stay within 0–3, the four cards never repeat and stay
	 * within 1–48.
	 */
	private void ShuffleCard(){
		Integer[] a = new Integer[12];
		for (int i =0; i < 12; ++i){
			a[i] = i;
		}
		List<Integer> list = Arrays.asList(a);
		Collections.shuffle(list);
		list.toArray(a);
		

		Integer[] b = new Integer[16];
		for (int i = 0; i < 16; ++i)
			b[i] = i % 4;

		list = Arrays.asList(b);
		Collections.shuffle(list);
		list.toArray(b);

		for (int i = 0; i < 4; ++i)
		{
			m_iCard[i] = a[i] * 4 + b[i] + 1;
		}
	}

	public void fn_팝업시작액션() {
		CCEaseBackOut popupAction = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		// The popup grows from scale 0; touch is enabled immediately, not after the animation
		// ends.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(popupAction);

		m_bTouchAble = true;
	}

	public void fn_팝업종료액션() { // 화면 사이즈 작아지면서 없어진다.
		// m_spriteEffect is null if the popup closes before any card is picked.
		if (m_spriteEffect != null) {
			m_spriteEffect.stopAllActions();
		}
		CCEaseBackIn popupAction = CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f));
		CCSequence sequence = CCSequence.actions(popupAction, CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(sequence);
	}
	
	public void Close() {
		// Runs as the last step of the shrink sequence, so the base popup closes only after the
		// animation ends.
		onClose();
	}
}
