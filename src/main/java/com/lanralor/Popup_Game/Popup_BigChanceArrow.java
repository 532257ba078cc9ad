/*
 * Runs a bonus popup in which an arrow sweeps back and forth over a row of multipliers until the
 * player taps the ad button to stop it, and grants that multiplier only after a rewarded video.
 * The constructor builds the layout and starts the arrow loop, fn_arrow_action keeps rescheduling
 * itself, and fn_select_button pauses everything before fn_showVideo plays the ad. The video
 * callback then either stores the multiplier in S.G and closes, or calls fn_resume_button to
 * restart the sweep. m_bTouchAble is shared by every input handler and decides when taps and the
 * back key count.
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

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_BigChanceArrow extends Popup_Base {
    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
    CCSprite m_spriteArrow = MakeSprite("popup/arrow.png");
    CCSprite m_spriteMultiple = MakeSprite("popup/multiple.png");
	CCNode m_nodeBtn = CCNode.node();
	CCLabel m_label설명 = MakeLabel("화살표를 멈춰서 최대 100배를 획득하세요!", 828, 56, CENTER, 40, ccBLACK3);
	/**
	 * Index into sBigInfo of the row the arrow is currently moving toward, always 0–9; the
	 * multiplier is read from this row after the arrow stops.
	 */
	int m_iCsr = 0;

	public static final int k_arrow_dy = 280;
	/**
	 * Each row is {arrow x, multiplier}. The x values mirror around 414 (224/604, 356/472,
	 * 24/804), so walking the rows in order swings the arrow right to 804 and back to 24.
	 */
	public static final int[][] sBigInfo = new int[][] {
		{224, 20},
		{356, 40},
		{472, 100},
		{604, 70},
		{804, 20},
		{604, 20},
		{472, 70},
		{356, 100},
		{224, 40},
		{24, 20},
	};

	/**
	 * Gates taps and the back key: false until the opening animation starts and again while a
	 * video is pending, so the popup can't be closed or re-triggered mid-flow.
	 */
	boolean m_bTouchAble = false;

	public Popup_BigChanceArrow(PopupListener listener) {
		super(66, 412, listener);

		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_spriteNo = MakeSprite("popup/btn_close.png");

		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		AddChild(m_sprite팝업, "popup/title_1.png", 316, 30);
		AddChild(m_sprite팝업, m_label설명, 0, 166);
		AddChild(m_sprite팝업, m_spriteMultiple, 24, 308);
		AddChildCenter(m_sprite팝업, m_spriteArrow, 24, k_arrow_dy);
		AddChild(m_sprite팝업, m_spriteNo, 718, 24);

		// 시청하기 버튼
		AddChildCenter(m_sprite팝업, m_nodeBtn, 414, 509);
		m_nodeBtn.setContentSize(278, 86);
		m_nodeBtn.runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(1.5f, 1.1f), CCScaleTo.action(1.5f, 1.0f))));

		AddChild(m_nodeBtn, "popup/pop_btn44.png");
		AddChild(m_nodeBtn, "popup/mark_ad.png", 236, -16);

		FB.GetInstance().ajEvent("keye89");

		FB.GetInstance().ajEvent("7ate0b");
		FB.GetInstance().fbEvent("game_big");

		S.G.sendAudienceEvent(0);

		// Starts the arrow loop after 0.5 s; running it on the popup sprite keeps the delay tied
		// to this popup's node.
		CCSequence aaa = CCSequence.actions(CCDelayTime.action(0.5f), CCCallFunc.action(this, "fn_arrow_action"));
		m_sprite팝업.runAction(aaa);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		SoundPlayManager.fn_레벨업();
	}

	@Override
	public void onKeyBack() {
		// The back key is ignored while touch is locked, which keeps the popup open while the ad
		// is pending.
		if (m_bTouchAble == false)
			return;

		super.onKeyBack();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		if (m_bTouchAble == false)
			return;

		if (TouchDownCheck(m_nodeBtn, x, y)) {
			ButtonDownEffect(m_nodeBtn, true);
			// The network check comes before anything is paused, so with no connection the arrow
			// keeps moving and the player can tap again.
			if (NetworkStatus.isConnected(S.MainActivity) == false) {
				ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
				return;
			}
            FB.GetInstance().ajEvent("xb43ah");
            FB.GetInstance().ajEvent("pqyiaq");
			fn_select_button();
			return;
		}
	}

	/**
	 * Reached only through the 1 s delayed call in fn_select_button, after the arrow is paused.
	 * Statuses 1 and 0 both store the multiplier and close with BUTTON_YES; statuses 2 and -1 show
	 * a toast and restore the button so the sweep continues.
	 */
	public void fn_showVideo() {
		VideoAds.GetInstance().Play(new VideoAdsListener() {
			@Override
			public void onVideoView(int iStatus) {
				if (iStatus == 1) {
					// m_iCsr is the row the arrow was heading to when it was paused, not
					// necessarily the one nearest to it on screen.
					S.G.m_iGScaleBigChance = sBigInfo[m_iCsr][1];
					m_iButton = Popup.BUTTON_YES;
                    FB.GetInstance().ajEvent("w1yzyn");
                    FB.GetInstance().ajEvent("zcez5q");
					fn_팝업종료액션();
				} else if (iStatus == 2) {
					ToastMessage.Show("영상 시청 취소. 대박 배수 적용이 취소됐습니다.");
					fn_resume_button();
				} else if (iStatus == 0) {
					S.G.m_iGScaleBigChance = sBigInfo[m_iCsr][1];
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
                FB.GetInstance().ajEvent("mpo268");
			}
		});
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if (m_bTouchAble == false)
			return;

		if (TouchUpCheck(m_nodeBtn, x, y)) {
			return;
		}
	}

	/**
	 * Advances m_iCsr cyclically, so 9 wraps to 0, and tweens the arrow to that row's x at y 320,
	 * then calls itself on arrival; the loop runs until it is paused or stopped. The duration is
	 * distance × 0.0024 s: from 224 to 356 is 132 px, and 132 × 0.0016 × 1.5 ≈ 0.32 s, so the
	 * speed stays constant whatever the hop length.
	 */
	public void fn_arrow_action() {
		if (m_iCsr >= 9)
			m_iCsr = 0;
		else
			++m_iCsr;

		SoundPlayManager.fn_big_change();
		int iTo = sBigInfo[m_iCsr][0];
		int iCur = (int)m_spriteArrow.getPosition().x;

		int iDist = iCur > iTo ? (iCur - iTo) : (iTo - iCur);
		float fDt = iDist * 0.0016f * 1.5f;
		CCSequence aaa = CCSequence.actions(CCMoveTo.action(fDt, CGPoint.ccp(iTo, 320)), CCCallFunc.action(this, "fn_arrow_action"));
		m_spriteArrow.runAction(aaa);
	}

	private void fn_select_button() {
		// Touch is locked first so a second tap can't start another video.
		m_bTouchAble = false;

		m_nodeBtn.removeAllChildren(true);
		AddChild(m_nodeBtn, "popup/pop_btn45.png");
		m_nodeBtn.setScale(1.0f);
		// Resetting the scale before pausing stops the button from freezing mid-pulse.
		m_nodeBtn.pauseSchedulerAndActions();

		m_spriteNo.setVisible(false);

		SoundPlayManager.fn_change_arrow_stop();
		// Pausing rather than stopping keeps the pending move, so fn_resume_button continues the
		// sweep from the same spot.
		m_spriteArrow.pauseSchedulerAndActions();

		ToastMessage.Show("영상 시청 완료 시, 대박 배수가 적용됩니다!");

		m_sprite팝업.runAction(CCSequence.actions(CCDelayTime.action(1), CCCallFunc.action(this, "fn_showVideo")));
	}

	private void fn_resume_button() {
		// Reverses every step of fn_select_button: unlocks touch, restores the ad button art and
		// its pulse, shows the close button, and resumes the arrow.
		m_bTouchAble = true;

		m_nodeBtn.removeAllChildren(true);
		AddChild(m_nodeBtn, "popup/pop_btn44.png");
		AddChild(m_nodeBtn, "popup/mark_ad.png", 236, -16);
		m_nodeBtn.resumeSchedulerAndActions();

		m_spriteNo.setVisible(true);

		m_spriteArrow.resumeSchedulerAndActions();
	}

	public void fn_팝업시작액션() {
		CCEaseBackOut popupAction = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		// The popup grows from scale 0; touch is enabled right away rather than after the
		// animation finishes.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(popupAction);

		m_bTouchAble = true;
	}

	public void fn_팝업종료액션() { // 화면 사이즈 작아지면서 없어진다.
		if (m_spriteArrow != null) {
			// Stops the self-repeating arrow move so its callback doesn't fire during or after
			// closing.
			m_spriteArrow.stopAllActions();
		}

		CCEaseBackIn popupAction = CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f));
		CCSequence sequence = CCSequence.actions(popupAction, CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(sequence);
	}

	public void Close() {
		onClose();
	}
}
