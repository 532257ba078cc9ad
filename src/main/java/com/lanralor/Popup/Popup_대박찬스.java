/*
 * Popup shown for a 대박 round. It reads the round multiplier from S.G.m_i대박타입 into its text and
 * picks a matching No button for values 2 to 5. It also offers a 100x button that plays a video
 * ad. Only a completed view changes the multiplier to 100 and closes the popup with Yes. Other ad
 * results show a toast and leave the popup open. The back key does nothing, so the player must
 * pick a button.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.ads.VideoAds;
import com.vallenix.ads.VideoAdsListener;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_대박찬스 extends Popup_Base {
	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box2.png");
	CCSprite m_sprite100배 = MakeSprite("popup/pop_btn27.png");
	CCSprite m_spriteShine = MakeSprite("popup/btn_shine1.png");
	
	CCLabel m_label타이틀 = MakeLabel("대박판", 414, 64, CENTER, 60, ccBLACK3);
	CCLabel m_label설명1 = MakeLabel("", 414, 26, CENTER, 22, ccBLACK3);
	/**
	 * Starts empty and gets no text in this class.
	 */
	CCLabel m_label설명2 = MakeLabel("", 414, 20, CENTER, 16, ccc3(200, 20, 200));
	
	public Popup_대박찬스(PopupListener pListener) {
		super(34, 176, pListener);
		
		// 팝업 시작/종료 액션 설정
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		// 설명1 설정
		m_label설명1.setString(String.format("이번판은 %d배 판입니다!", S.G.m_i대박타입));
		
		// 배수별 버튼 설정
		switch(S.G.m_i대박타입) {
		case 2: m_spriteNo = MakeSprite("popup/pop_btn34.png"); break;
		case 3: m_spriteNo = MakeSprite("popup/pop_btn35.png"); break;
		case 4: m_spriteNo = MakeSprite("popup/pop_btn36.png"); break;
		case 5: m_spriteNo = MakeSprite("popup/pop_btn37.png"); break;
		}
		
		// 팝업 설정
		AddChildCenter(this, m_sprite팝업, DLG_X + 207, DLG_Y + 119);
		AddChild(m_sprite팝업, m_label타이틀, 0, 24);
		AddChild(m_sprite팝업, m_label설명1, 0, 124);
		AddChild(m_sprite팝업, m_label설명2, 0, 156);
		AddChild(m_sprite팝업, m_sprite100배, 218, 226);
		// The shine is a child of the 100x button, so it moves and scales with the button,
		// including during the press effect.
		AddChild(m_sprite100배, m_spriteShine);
		AddChild(m_sprite100배, "popup/mark_ad.png", 118, -8);
		
		// 버튼 설정
		if( m_spriteNo != null ) {
			AddChild(m_sprite팝업, m_spriteNo, 56, 226);
		}
		
		// The shine starts hidden; the animation's CCShow makes it visible only while its frames
		// play.
		m_spriteShine.setVisible(false);
		
		S.MainActivity.fn_이벤트전송("game_big");
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// The shine loop starts in onEnter, once the popup is on screen, rather than in the
		// constructor.
		fn_ShineButtonEffect();
	}
	
	@Override
	public void onTouchDown(float pX, float pY) {
		super.onTouchDown(pX, pY);
		
		if( TouchDownCheck(m_sprite100배, pX, pY) ) {
			ButtonDownEffect(m_sprite100배, true);
			return; 
		}
	}
	
	@Override
	public void onTouchUp(float pX, float pY) {
		super.onTouchUp(pX, pY);
		
		if( TouchUpCheck(m_sprite100배, pX, pY) ) {
			// The ad result arrives through this callback, and only a result of 1 closes the
			// popup.
			VideoAds.GetInstance().Play(new VideoAdsListener() {
				@Override
				public void onVideoView(int nResult) {
					// 1: 시청 완료, 2: 시청 취소, 0: 불러오기 실패, -1: 네트워크 오류
					if( nResult == 1 ) {
						// The multiplier is set to 100 before the popup closes, so whatever
						// handles the Yes result already sees the new value.
						S.G.m_i대박타입 = 100;
						// The Yes button is recorded by hand because the ad replaced a normal
						// button press.
						m_iButton = Popup.BUTTON_YES;
						ToastMessage.Show("영상 시청 완료. 대박판이 시작됩니다.");
						fn_팝업종료액션();
					}
					else if( nResult == 2 ) {
						ToastMessage.Show("영상 시청 취소. 100배 지급이 취소되었습니다.");
					}
					else if( nResult == 0 ) {
						ToastMessage.Show("영상을 불러오지 못했습니다. 잠시 후 다시 시도해 주세요.");
					}
					else if( nResult == -1 ) {
						ToastMessage.Show("영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
					}
				}
			});
		}
	}
	
	public void fn_ShineButtonEffect() {
		CCAnimation ccAni = CCAnimation.animation("btn_shine1");
		
        // Frames 1 to 5 are added, so the loop bound of 6 is exclusive.
        for(int i=1;i<6;i++)
     	   ccAni.addFrame(String.format("popup/btn_shine%d.png", i));
 
	    // Each cycle shows the shine, plays 5 frames over 0.5 s (0.1 s each), hides it and waits 3
	    // s. One pass takes 3.5 s and repeats forever.
	    CCSequence ccMove = CCSequence.actions(CCShow.action(), CCAnimate.action(0.5f, ccAni, false), CCHide.action(), CCDelayTime.action(3));
	    m_spriteShine.runAction(CCRepeatForever.action(ccMove));
	}
	
	/******************************************************
	 * 함수명 : fn_팝업시작액션										*  
	 * 설명 : 팝업창 시작 액션										*
	 ******************************************************/
	public void fn_팝업시작액션() {
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
		CCEaseBackOut ccEase = CCEaseBackOut.action(ccScaleTo);
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(ccEase);
	}
	
	/******************************************************
	 * 함수명 : fn_팝업종료액션										*  
	 * 설명 : 팝업창 종료 액션										* 
	 ******************************************************/
	public void fn_팝업종료액션() {
		// The closing animation shrinks the box to zero, then Close is called by name through
		// CCCallFunc, so onClose runs only after the box has vanished.
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f);
		CCEaseBackIn ccEase = CCEaseBackIn.action(ccScaleTo);
		CCCallFunc ccCall = CCCallFunc.action(this, "Close");
		CCSequence ccSequence = CCSequence.actions(ccEase, ccCall);
		m_sprite팝업.runAction(ccSequence);
	}
	
	public void Close() {
		onClose();
	}

	@Override
	public void onKeyBack() {
		// 뒤로가기 키는 무시
	}
}
