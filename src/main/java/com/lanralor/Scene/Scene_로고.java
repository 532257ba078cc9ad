/*
 * Runs the opening scene. onInit lays out the background, age-rating notice, icon and a pulsing
 * start button, then at once marks loading done and re-enables touch. onEnter schedules a notice,
 * cross-promotion and save step, plus a one-time notification permission request. That step
 * reveals the share button, starts its looping heart burst and sets m_bSceneStart. After that, a
 * touch on the share button opens sharing, and any other touch moves on to scene 2, once only
 * because of m_bMoveNext.
 */
package com.lanralor.Scene;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.AppManager;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.AppSet;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.IMG;
import com.lanralor.Assist.S;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Scene_로고 extends Scene_Base
{
	CCNode m_nodeStart = CCNode.node();
	String sName;
	/**
	 * The background image path depends on S.G.m_i배경화면, formatted into the file name.
	 */
	CCSprite 배경  = CCSprite.sprite( sName = String.format("badak/game_bg%d_2.jpg", S.G.m_i배경화면));	
    CCSprite 아이콘 = CCSprite.sprite( "logo/icon.png");

	CCSprite m_spriteStart = CCSprite.sprite( "logo/start.png");
	CCSprite m_spriteGrade = CCSprite.sprite( "logo/mark_grade.png");

	CCLabel m_label설명 = Cocos2dManager.MakeLabel("이 게임은 청소년 이용불가 게임물로 \n18세 미만 청소년은 이용할 수 없습니다.", CGSize.make(540, 88), CCLabel.TextAlignment.LEFT, 32, ccColor3B.ccWHITE);	
	CCLabel m_label로딩 = Cocos2dManager.MakeLabel("LOADING.", CGSize.make(960, 88), CCLabel.TextAlignment.CENTER, 80, ccColor3B.ccWHITE);

	CCSprite m_spriteHeart = CCSprite.sprite(  "logo/heart.png");
	CCSprite m_spriteShare = CCSprite.sprite(  "logo/share.png");
	/**
	 * There are sixteen slots, but only the first 13 are created, and every loop here uses just
	 * those 13. A loop bound past 13 would reach null entries.
	 */
	CCSprite m_arrP[] = new CCSprite[16];
	
	String m_s로딩 = "LOADING.";
	int m_iDebug = 0;
	float m_fTime;	
	boolean m_bSceneStart = false;
	boolean m_bMoveNext = false;
	
	@Override
	public void onInit()
	{
		S.G.m_b터치입력가능 = false;
        Cocos2dManager.AddChild(this, 배경);
 
		// Ratio of the screen's aspect to the 960×1600 layout. For example, a 1080×1920 screen
		// gives 1080×1600/960/1920 = 0.9375, used as the Y scale of the next three sprites.
		float fAdjust = AppManager.LCD_WIDTH * 1600.0f / 960.0f / AppManager.LCD_HEIGHT;

		아이콘.setScaleY(fAdjust);
		m_spriteGrade.setScaleY(fAdjust);
		m_spriteStart.setScaleY(fAdjust);
		m_nodeStart.setContentSize(700, 256);
		
		Cocos2dManager.AddChildCenter(this, m_spriteGrade, 756, fAdjust * 108 + 16);
        // The rating mark and its notice text both fade out over one second after five seconds.
        m_spriteGrade.runAction( CCSequence.actions( CCDelayTime.action(5), CCFadeOut.action(1)));
		Cocos2dManager.AddChild(this, m_label설명, 28, 28);
        m_label설명.runAction( CCSequence.actions( CCDelayTime.action(5), CCFadeOut.action(1)));
		Cocos2dManager.AddChildCenter(this, 아이콘, 480, 612);
		Cocos2dManager.AddChildCenter(this, m_label로딩, 480, 1060);
		Cocos2dManager.AddChildCenter(this, m_nodeStart, 480, 988);
		Cocos2dManager.AddChildCenter(m_nodeStart, m_spriteStart, 700 * 0.5f, 256 * 0.5f);
		m_nodeStart.setVisible(false);

		Cocos2dManager.AddChildCenter(this, m_spriteShare, 480, 1280);
		Cocos2dManager.AddChildCenter(m_spriteShare, m_spriteHeart, 208, 50);
        m_spriteHeart.setColor(ccColor3B.ccc3(255, 48, 48));
		m_spriteShare.setVisible(false);

        // The heart inside the share button pulses between opacity 0x4c and full each second,
        // until its actions are stopped.
        m_spriteHeart.runAction( CCRepeatForever.action(CCSequence.actions(CCFadeTo.action(1, 0x4c), CCFadeTo.action(1, 0xff))));
		for(int i = 0; i<13; i++)
		{
			m_arrP[i] = CCSprite.sprite( "logo/heart.png");
			m_arrP[i].setVisible(false);
			AddChildCenter(m_spriteShare, m_arrP[i]);
		}
		
		// Loading completes right here, so the LOADING label is hidden before the scene is ever
		// shown.
		fn_로딩완료();
		
		S.G.checkLimitMoney(); //머니 체크
	}
	
	public void onEnter()
	{
		super.onEnter();
		runAction(CCSequence.actions( CCDelayTime.action(0.3f), CCCallFunc.action(this, "fn_proc_cross")));

		//퍼미션을 체크하지 않았다면
		if(!S.G.m_bPermissionChk){
			// The flag is set before the request is scheduled, so entering this scene again does
			// not ask again while the flag stays true.
			S.G.m_bPermissionChk = true; //한번 진행했다면
			runAction(CCSequence.actions( CCDelayTime.action(0.5f), CCCallFunc.action(this, "fn_proc_ask_permission")));
		}
	}	

	//광고를 보여주고 세이브한다.
	public void fn_proc_cross(){
		AppSet.GetInstance().fn_공지사항보기();
		AppSet.GetInstance().ShowCross(S.G.m_i유저레벨);
		S.G.fn_세이브파일저장(0);
		runAction(CCSequence.actions( CCDelayTime.action(0.5f), CCCallFunc.action(this, "fn_ShareStart")));
		// Touches are accepted only from here, about 0.3 seconds after onEnter.
		m_bSceneStart = true;
	}
	
	//사용자 승인요청
	public void fn_proc_ask_permission(){
		S.MainActivity.askNotificationPermission();
	}

	@Override
	public void onExit()
    {
		super.onExit();
	}

	@Override
	public void onKeyBack()
	{
		S.MainActivity.fn_앱종료팝업();
	}

	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		// Drops touches that arrive before fn_proc_cross runs or after the scene change has begun.
		if(!m_bSceneStart) return;
		if(m_bMoveNext) return;
		if(TouchDownCheck(m_spriteShare, x, y))
		{
			fn_share_action();
			return;
		}
		fn_다음씬시작();
	
	}	
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
	}	
	
	public void fn_share_action()
	{
		FB.GetInstance().ajEvent("49itax"); //이벤트 전송

		S.U.Share(S.MainActivity,"고스톱 PLUS", "고스톱 PLUS - 이 게임을 추천합니다\uD83D\uDC4D 함께 즐겨요!\uD83C\uDFB4\uD83D\uDE01"+"\n\n"+"https://game-share.example?adj_t=YOUR_TRACKER_TOKEN"); 
	}

	public void fn_로딩완료()
	{
		S.G.m_b터치입력가능 = true;
		m_label로딩.setVisible(false);
		m_nodeStart.setVisible(true);
        m_nodeStart.runAction(Cocos2dManager.MakeActionScaleUpDownForever(1, 0.2f));
		FB.GetInstance().ajEvent("r1cthz"); //이벤트 전송
	}
	
	public void fn_다음씬시작()
	{
		// Set first, so further touches are ignored during the transition.
		m_bMoveNext = true;
		m_spriteStart.stopAllActions();
		m_spriteGrade.stopAllActions();
		m_label설명.stopAllActions();
		// Stopping the share sprite's actions also cancels the pending 8-second timer that re-runs
		// fn_ShareEffect.
		m_spriteShare.stopAllActions();
		m_spriteHeart.stopAllActions();
		for(int i = 0; i<13; i++)
		{
			m_arrP[i].stopAllActions();
		}		
		FB.GetInstance().ajEvent("fyg495"); //이벤트 전송
		S.SceneManager.ChangeLoadingGameTip();
		S.SceneManager.CallScene(2);
	}

	public void fn_ShareStart()
	{
		m_spriteShare.setVisible(true);
		fn_ShareEffect();
	}

	public void fn_ShareEffect()
	{
		for(int i = 0; i<13; i++)
		{			
			// Each heart starts at sinfo[i][0] and sinfo[i][1] with its own color and scale from
			// the IMG tables, which need at least 13 entries.
			m_arrP[i].setPosition( CGPoint.ccp(IMG.sinfo[i][0], IMG.sinfo[i][1]));
			m_arrP[i].setColor(IMG.cinfo[i]);
			m_arrP[i].setScale(IMG.szinfo[i]);
			m_arrP[i].setOpacity(255);
			
	        CCDelayTime action0 = CCDelayTime.action(IMG.timeinfo[i]);
			CCShow action1 = CCShow.action();
			CCMoveTo action2 = CCMoveTo.action(2, CGPoint.ccp(IMG.sinfo[i][2], IMG.sinfo[i][3] + 50));
			CCFadeOut action3 = CCFadeOut.action(2);
			CCHide action4 = CCHide.action();
			// After its own delay, the heart appears and drifts to sinfo[i][2], sinfo[i][3] + 50
			// while fading out over 2 seconds, then hides.
			CCSpawn spw = CCSpawn.actions(action1, action2, action3);
			CCSequence sequ = CCSequence.actions(action0, spw, action4);	
			
			m_arrP[i].runAction(sequ);
			
		}
        // Re-runs this method on m_spriteShare every 8 seconds, so the burst repeats until those
        // actions are stopped.
        CCDelayTime action0 = CCDelayTime.action(8);
		CCCallFunc func = CCCallFunc.action(this, "fn_ShareEffect");
		CCSequence sequ2 = CCSequence.actions(action0, func);	
		m_spriteShare.runAction(sequ2);
		
	}
	
}
