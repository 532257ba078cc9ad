/*
 * Shows the current mission text and its progress in a popup that scales in. When getMissionStatus
 * returns 0, it also offers a change button that plays a video ad and replaces the mission. The
 * constructor builds the layout, fills the labels through displayMissionInfo, and passes the enter
 * and exit animations by name. The exit animation ends by calling Close, which calls onClose.
 * m_iPopType is read only once, at construction, so the button's presence and its touch handling
 * stay fixed while the popup is open, even after the mission is replaced.
 */
package com.lanralor.Popup_Game;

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

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_Mission extends Popup_Base {	
	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box4.png");
	CCSprite m_spriteChart = MakeSprite("popup/chart_2.png");
	CCSprite m_spriteChange = MakeSprite("popup/pop_btn52.png");
	
	CCLabel m_label설명 = MakeLabel("", 828, 56, CENTER, 48, ccBLACK3);
	CCLabel m_labelMission = MakeLabel("", 720, 60, CENTER, 44, ccBLACK3);
	CCLabel m_labelProc = MakeLabel("", 828, 48, CENTER, 44, ccRED3);

	/**
	 * Holds the status read from getMissionStatus; only the value 0 enables the change button and
	 * its touch handling.
	 */
	int m_iPopType = 0;
	
	public Popup_Mission(PopupListener listener) {
		super(66, 412, listener);
		
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		
		m_iPopType = S.G.m_미션매니저.getMissionStatus();
		
		AddChild(m_sprite팝업, "popup/title_2.png", 316, 30);
		
		m_label설명.setString("미션을 달성하여, 배수를 획득하세요!");
		
		AddChild(m_sprite팝업, m_label설명, 0, 168);
		AddChild(m_sprite팝업, m_spriteChart, 54, 240);
		// m_labelMission is a child of the chart sprite, so its offsets are relative to the chart
		// rather than the box.
		AddChild(m_spriteChart, m_labelMission, 0, 70);
		AddChild(m_sprite팝업, m_labelProc, 0, 486);
		
		// The same method is called again after a successful mission change, to refresh these
		// already attached labels.
		displayMissionInfo();
		
		m_spriteNo = MakeSprite("popup/btn_close.png");
		AddChild(m_sprite팝업, m_spriteNo, 718, 24);
		
		// the change button is offered only for mission status 0
		if( m_iPopType==0)
		{
			AddChild(m_sprite팝업, m_spriteChange, 275, 466);
			AddChild(m_spriteChange, "popup/mark_ad.png", 230, -14);
		}
		
		FB.GetInstance().ajEvent( "u48paj" );
	}
	
	/**
	 * Sets the mission text and then the progress line. When the mission is complete,
	 * m_iGScaleMission above 1 (for example 3) puts that number into the multiplier text;
	 * otherwise the plain success text is shown. An incomplete mission hides the progress line.
	 */
	public void displayMissionInfo(){
		m_labelMission.setString(S.G.m_미션매니저.getMissionString());
		
		if( S.G.m_미션매니저.isMissionComplete() ){
			if( S.G.m_iGScaleMission>1 )
				m_labelProc.setString(String.format("현재 [ %d배 ] 적용 중!", S.G.m_iGScaleMission));
			else
				m_labelProc.setString("미션 성공!");
		}
		else{
			m_labelProc.setVisible(false);
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		if( m_iPopType==0)
		{
			// Press feedback is drawn only when the touch starts on the change button.
			if( TouchDownCheck(m_spriteChange, x, y) ) ButtonDownEffect(m_spriteChange, true);
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		if( m_iPopType==0)
		{
			if( TouchUpCheck(m_spriteChange, x, y) ){
				FB.GetInstance().ajEvent( "ai97fv" );

				// The mission is replaced only for result 1; results 2 and -1 just show a toast.
				VideoAds.GetInstance().Play(new VideoAdsListener() {
						
						// 1: watched, 2: cancelled by user, -1: failed to load
						@Override
						public void onVideoView(int resultSetting)
						{
							if( resultSetting == 1 )
							{
								FB.GetInstance().ajEvent( "xn98dc" );
								
								SoundPlayManager.fn_change_mission();
								// initMission runs before SetMission, and the labels are refreshed
								// only after both calls, so they show the new mission.
								S.G.m_미션매니저.initMission();
								S.G.m_미션매니저.SetMission();
								displayMissionInfo();
								
								S.G.m_미션매니저.m_bNewMission = false;
								
								// getMissionString is read again after the change, so the toast
								// names the new mission.
								ToastMessage.Show( "미션 시작! \n" + S.G.m_미션매니저.getMissionString());
								
								FB.GetInstance().ajEvent( "b2ptnh" );
							}
							else if( resultSetting == 2 )
								ToastMessage.Show("미션 교체 취소.");
							else if( resultSetting == 0 )
								;
							else if( resultSetting == -1 )
								ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
						}
						
						@Override
						public void onVideoShow() {
							FB.GetInstance().ajEvent( "91q6ko" );
						}
					});
			}
		}
	}
	
	public void fn_팝업시작액션(){
		CCScaleTo scale = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1);
		CCEaseBackOut ease = CCEaseBackOut.action(scale);
		// Scale is reset to 0 before the ease, so the box grows from nothing on each entry.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(ease);
	}
	
	public void fn_팝업종료액션(){
		CCScaleTo scale = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0);
		CCEaseBackIn ease = CCEaseBackIn.action(scale);
		// Close is called only after the shrink finishes, so onClose does not cut the animation
		// short.
		CCCallFunc call = CCCallFunc.action(this, "Close");
		CCSequence act = CCSequence.actions(ease, call);
		m_sprite팝업.runAction(act);
	}
	
	public void Close(){
		onClose();
	}
}
