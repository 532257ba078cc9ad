/*
 * Shows the mission held by S.G.m_미션매니저: its text, a progress gauge with a count, and the reward
 * multiplier. The status read once into m_iPopType decides the title, the reward wording and
 * whether the change button exists. Touching that button plays a video ad. On result 1 the mission
 * is reset and set again, displayMissionInfo refreshes the same labels and gauge in place, and
 * m_bNewMission is cleared.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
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
import org.cocos2d.types.CGRect;

public class Popup_Mission extends Popup_Base {
	
	public Popup_Mission(PopupListener popupListener) {
		super(66, 412, popupListener);
	
		SetEnterAction(this,"fn_팝업시작액션");
		SetExitAction(this,"fn_팝업종료액션");
				
		Cocos2dManager.AddChildCenter(this,m_sprite팝업,DLG_X + 414,DLG_Y + 300);
		m_iPopType = S.G.m_미션매니저.getMissionStatus();
		
		// mission status 0 gets its own title and the ad-funded mission change button
		String title;
		if(m_iPopType == 0){
			title = "popup/title_2.png";
		}
		else{
			title = "popup/title_3.png";
		}
			
		AddChild(m_sprite팝업,title,316,30);
		AddChild(m_sprite팝업 , m_label설명 , 0 , 180);
		
		AddChild(m_sprite팝업 , m_spriteGageBack  , 194, 254);
		AddChild(m_spriteGageBack , m_spriteGage  , 000, 000);
		AddChild(m_spriteGageBack , m_labelProc   , 000, 14);
		
		AddChild(m_sprite팝업 , m_labelReward , 0 , 360);
		
		displayMissionInfo();
		
		m_spriteNo = MakeSprite("popup/btn_close.png");
        AddChild(m_sprite팝업 , m_spriteNo           , 718 , 24);
        
        if(m_iPopType == 0){
        	AddChild(m_sprite팝업 , m_spriteChange , 275 , 466);
        	AddChild(m_spriteChange, "popup/mark_ad.png", 230 , -14);
        }
	}

	/**
	 * Reads every value fresh from the mission manager, so the constructor and the refresh after a
	 * mission change both use it.
	 */
	public void displayMissionInfo(){
		
		m_label설명.setString(S.G.m_미션매니저.getMissionString() + "!");
		        
        int missionGoal = S.G.m_미션매니저.getMissionGoal();
        int missionNow = S.G.m_미션매니저.getMissionNow();

        // Clamping keeps the gauge and the count from going past the goal.
        if(missionNow > missionGoal)
        	missionNow = missionGoal;
        
        // 초기 게이지를 달성률에 맞춰 교체한다.
    	int gageW = 440 * missionNow / missionGoal;
    	// Crops the gauge texture to that width and a height of 80, so the bar shows the completed
    	// share.
    	m_spriteGage.setTextureRect(CGRect.make(0  , 0 , gageW , 80));
    	
    	m_labelProc.setString(String.format("%d / %d" , missionNow , missionGoal));
    	
    	int multiple = S.G.m_미션매니저.getMissionReward();
    	// Status 2 uses the second wording, and every other status uses the first.
    	if(m_iPopType != 2){
    		m_labelReward.setString(String.format("보상 : 다음판 %d배" , multiple));	
    	}
    	else{
    		m_labelReward.setString(String.format("보상 : %d배 적용 중" , multiple));
    	}
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
	}

	@Override
	public  void onTouchDown(float x,float y)
	{
		super.onTouchDown(x, y);
		
		// The change button is only added for status 0, so touches are only checked then. Touch
		// down gives just the press effect, and the ad starts on touch up.
		if(m_iPopType == 0){
			if(TouchDownCheck(m_spriteChange,x,y)){
				ButtonDownEffect(m_spriteChange, true);
			}
		}
	}
	@Override
	public  void onTouchUp(float x,float y)
	{
		super.onTouchUp(x, y);
		
		if(m_iPopType == 0){
			if(TouchUpCheck(m_spriteChange,x,y)){
				VideoAds.GetInstance().Play(new VideoAdsListener() {
					
					@Override
					public void onVideoView(int result) {
						// Only result 1 changes the mission. Result 0 does nothing here, unlike
						// the big-chance popup, where it counts as success.
						if (result == 1) {
							SoundPlayManager.fn_change_mission();
							// initMission runs before SetMission, and the toast below reads the
							// mission string after both have run.
							S.G.m_미션매니저.initMission();
							S.G.m_미션매니저.SetMission();
							
							displayMissionInfo();

							S.G.m_미션매니저.m_bNewMission = false;
							ToastMessage.Show("새 미션 시작! [ " + S.G.m_미션매니저.getMissionString() + " ]");
						}else if (result == 2) {
							ToastMessage.Show("미션 교체 취소.");
						}else if (result == 0) {
							
						}else if (result == -1) {
							ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
						}
					}

					@Override
					public void onVideoShow() {
						
					}
				});
			}
		}
	}

	public void fn_팝업시작액션(){

		float dura = Manager_게임속도.PopupSpeed();
		CCEaseBackOut m_actionEnter = CCEaseBackOut.action(CCScaleTo.action(dura,1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(m_actionEnter);
	}

	public void fn_팝업종료액션(){

		float dura = Manager_게임속도.PopupSpeed();
		CCSequence sequence = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(dura,0)),
				CCCallFunc.action(this,"Close"));

		m_sprite팝업.runAction(sequence);
	}

	public void Close(){
		onClose();
	}        

	CCSprite m_sprite팝업                = MakeSprite("popup/pop_box4.png");
	    
	CCSprite m_spriteGageBack            = MakeSprite("popup/gage_back.png");

	CCSprite m_spriteGage     	         = MakeSprite("popup/gage.png");
	
	CCSprite m_spriteChange  	         = MakeSprite("popup/pop_btn52.png");
	
	CCLabel m_label설명        		     = MakeLabel("", 828,56,CENTER,56,ccBLACK3);
	CCLabel m_labelReward         		 = MakeLabel("",828,48,CENTER,40,ccRED3);
	CCLabel m_labelProc        		     = MakeLabel("",440,48,CENTER,44,ccWHITE3);
	
	/**
	 * This initializer runs before the constructor body, which then overwrites it with the mission
	 * status.
	 */
	int m_iPopType = 0;
	
	
}
