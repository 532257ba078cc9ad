/*
 * Runs one round after another of the card game between the user and the computer. State is shared
 * through the global S.G, and onInit publishes the scene's managers into it. fn_게임시작 either
 * resumes a saved round or starts a fresh one: reset, shuffle, optional big-chance popup,
 * multipliers, dealing effect, bonus-card loop, 총통 checks, then the guide step. After that,
 * GameTurnStart and GameTurnSwitch alternate the sides, and each finished move passes through
 * GameTurnEnd to CheckGameOver. Control moves through Effect and Popup completion listeners rather
 * than direct returns. The next step always runs from the previous animation's callback. Every
 * ending goes through fn_게임종료 and the result popup back to fn_게임시작.
 */
package com.lanralor.Scene;

import android.os.SystemClock;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.B;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Save;
import com.lanralor.Assist.Setup;
import com.lanralor.Effect.Effect_고;
import com.lanralor.Effect.Effect_나가리;
import com.lanralor.Effect.Effect_대박;
import com.lanralor.Effect.Effect_레벨업;
import com.lanralor.Effect.EffectStop;
import com.lanralor.Effect.Effect_총통;
import com.lanralor.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.lanralor.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.lanralor.Effect_Pae.Effect_패돌리기;
import com.lanralor.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.lanralor.Game.Card;
import com.lanralor.Game.CardSlotManager;
import com.lanralor.Game.GameBackground;
import com.lanralor.Game.GameManager;
import com.lanralor.Game.GameStatusBar;
import com.lanralor.Game.MissionManager;
import com.lanralor.Manager.Manager_프리로드;
import com.lanralor.Manager.SoundPlayManager;
import com.lanralor.Popup.Popup_Review;
import com.lanralor.Popup.Popup_Review_Bad;
import com.lanralor.Popup.Popup_Review_Good;
import com.lanralor.Popup.Popup_Setup_Main;
import com.lanralor.Popup_Game.Popup_BigChanceArrow;
import com.lanralor.Popup_Game.Popup_BigChanceCard;
import com.lanralor.Popup_Game.Popup_BigChanceLadder;
import com.lanralor.Popup_Game.Popup_BigChanceRoulette;
import com.lanralor.Popup_Game.Popup_ConWin;
import com.lanralor.Popup_Game.Popup_Guide;
import com.lanralor.Popup_Game.Popup_Mission;
import com.lanralor.Popup_Game.Popup_게임결과;
import com.lanralor.Popup_Game.Popup_고스톱선택;
import com.lanralor.Popup_Game.Popup_먹은패보기;
import com.lanralor.Popup_Game.Popup_유저파산;
import com.lanralor.Popup_Game.Popup_총통;
import com.lanralor.Popup_Game.Popup_총통선택;
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.AdsListener;
import com.dalrilio.ads.VideoAds;
import com.dalrilio.ads.VideoAdsListener;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Scene_게임 extends Scene_Base {
	/**
	 * Only onUpdate reads this flag. onPause and onResume just flip it, and fn_게임새로하기 clears it
	 * for each fresh round.
	 */
	boolean m_bPause;

	/**
	 * These three sprites are created in fn_make_btn during onInit. Anything that touches them,
	 * such as init_game_btn or the touch handlers, needs onInit to have run first.
	 */
	CCSprite m_sprite설정;
	CCSprite m_sprite자동치기;
	CCSprite m_sprite자동치기액션;

	
	GameStatusBar m_StatusBar;
	GameBackground m_Background;
	
	/**
	 * Created here but published to S.G only in onInit. Code that goes through S.G, such as
	 * S.G.m_카드매니저, reaches these same objects.
	 */
	MissionManager m_MissionManager;
	CardSlotManager m_CardManager;
	GameManager m_UserGameManager;
	GameManager m_ComGameManager;	
	
	
	/**
	 * Invisible touch areas. onInit gives them sizes, and the touch handlers only hit-test them.
	 */
	CCNode m_node컴영역;
	CCNode m_node유저영역;
	CCNode m_node설정영역;
	
	/**
	 * Hit areas that open Popup_Mission (m_nodeMs) and Popup_ConWin (m_nodeCon), each only while
	 * its option flag is on. fn_make_sp_node positions them.
	 */
	CCNode m_nodeMs;
	CCNode m_nodeCon;
	
	public Scene_게임()
	{
		m_StatusBar = new GameStatusBar();
		m_Background = new GameBackground(m_StatusBar);
		m_MissionManager = new MissionManager();
		m_CardManager = new CardSlotManager();
		// Built with 1 and 0, the same values the scene uses for the user and the computer in
		// m_i현재턴유저 and m_i현재게임선.
		m_UserGameManager = new GameManager(this, 1);
		m_ComGameManager = new GameManager(this, 0);
		
		
		m_node컴영역 = CCNode.node();
		m_node유저영역 = CCNode.node();
		m_node설정영역 = CCNode.node();		
		
		m_nodeMs = CCNode.node();
		m_nodeCon = CCNode.node();
	}
	
	

	
	/////////////////////////////////////////////////////////////////////////////////////
	public void fn_게임시작()
	{	
		// 인게임 변수들
		S.G.m_iGScaleConWin = 1;
		// Per-round multipliers return to 1 first. fn_set_game_multi and fn_Big_Chance_Complete
		// raise them later for the new round.
		S.G.m_iGScaleMission = 1;
		S.G.m_iGScaleBigChance = 1;
		
		// A computer bankruptcy or a user level of 0 raises the user level. Clearing m_b게임진행중 then
		// forces a fresh round instead of resuming the save.
		if (S.G.fn_컴파산체크() || S.G.m_i유저레벨 == 0)  // 유저가 이길시 당연 유저레벨업
		{
			S.G.fn_유저레벨업();
			S.G.m_b게임진행중 = false;
		}
		// A bankrupt user gets reset money, and the round is likewise forced to start fresh.
		if (S.G.fn_유저파산체크())
		{
			S.G.fn_유저머니초기화();
			S.G.m_b게임진행중 = false;
		}
		
		// The match start time is taken once and kept for as long as it is nonzero.
		if(S.G.m_l대전시간 == 0)
			S.G.m_l대전시간 = System.currentTimeMillis();
		
		S.G.fn_오늘의게임수_체크();

		
		// All three managers are reset before either branch runs, so a resumed game loads into
		// clean state.
		m_CardManager.Init();
		m_UserGameManager.Init();
		m_ComGameManager.Init();
		
		fn_make_sp_node();
		
		// Resume only when this is not a 호구게임, a round was in progress and Save reports saved
		// data. Every other case starts fresh.
		if (S.G.m_b호구게임 == false && S.G.m_b게임진행중 && Save.GetInstance().m_bDataSave)
		{
			fn_게임이어하기();
		}
		else
		{
			fn_게임새로하기();
		}
	}

	public void fn_make_sp_node() {
		// Both nodes sit at y 578. The mission node shifts right by 100 when m_bSetConWin is on,
		// so it stands beside m_nodeCon instead of on it.
		m_nodeCon.setPosition(0, 578f);
		
		int x = S.G.m_bSetConWin ? 100 : 0;
		
		m_nodeMs.setPosition(x, 578f);
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	public void fn_게임이어하기()
	{	
		// m_b점수플러스이펙트보기 is false only while DataLoad restores the saved state.
		S.G.m_b점수플러스이펙트보기 = false;
		Save.GetInstance().DataLoad();
		S.G.m_b점수플러스이펙트보기 = true;
		init_game_btn();
		m_Background.Init(false);
		m_Background.TurnStart(S.G.m_i현재턴유저);
		
		// m_bTurnSwitch comes from the save. It matches DataSave(true) in GameTurnSwitch and
		// DataSave(false) in GameTurnStart, so the resumed game repeats the step that was saved.
		if(Save.GetInstance().m_bTurnSwitch )
		{
			GameTurnSwitch();
		}
		else
		{
			GameTurnStart();
		}
	}
	

	public void fn_게임새로하기()
	{	
		// A 호구게임 leaves the save alone everywhere: Save.Init is skipped here and in fn_게임종료, and
		// DataSave is skipped in both turn methods.
		if (S.G.m_b호구게임 == false){
			Save.Init();
		}
		Setup.GetInstance().fn_설정저장();
		SoundPlayManager.fn_게임시작();

		m_bPause = false;
		
		if (S.G.m_b호구게임 == false){
			S.G.m_b게임진행중 = true;
		}
		S.G.m_b터치입력가능 = false;
		S.G.m_b패리스트보기 = true;
		// The mini view is the inverse of the big-hand setting.
		S.G.m_b유저패미니뷰모드 = !S.G.m_b손패크게보기;
		
		S.G.m_b컴패숨기기 = false;
		S.G.m_b총통 = false;
		S.G.m_b쓰리뻑 = false;
		
		S.G.m_b홍단템사용 = false;
		S.G.m_b청단템사용 = false;
		S.G.m_b초단템사용 = false;
		S.G.m_b고도리템사용 = false;
		S.G.m_b연승템사용 = false;
		
		S.G.m_b자동치기 = false;
		
		// 9 is the value CheckGameOver uses for a nagari, so the round starts with neither side
		// recorded as winner.
		S.G.m_i현재승리자 = 9;
		S.G.m_i피뺏기카운트 = 0;
		S.G.m_i쪽카운트 = 0;
		
		m_Background.Init(true);

		// Buttons stay hidden while dealing. init_game_btn shows them again from the settings when
		// StartMissionEffect or a resumed game runs.
		m_sprite설정.setVisible(false);
		m_sprite자동치기.setVisible(false);
		m_sprite자동치기액션.setVisible(false);


		m_CardManager.m_sprite컴_홍비상.setVisible(false);
		m_CardManager.m_sprite컴_청비상.setVisible(false);
		m_CardManager.m_sprite컴_초비상.setVisible(false);
		m_CardManager.m_sprite컴_고비상.setVisible(false);
		m_CardManager.m_sprite유저_홍비상.setVisible(false);
		m_CardManager.m_sprite유저_청비상.setVisible(false);
		m_CardManager.m_sprite유저_초비상.setVisible(false);
		m_CardManager.m_sprite유저_고비상.setVisible(false);
		
		//////////
		S.G.m_i기술아이템사용횟수 = 0;
		// fn_복구머니기록 runs on every fresh round. fn_재산복구 later pays back through fn_복구머니지급.
		S.G.m_i피보호템사용횟수 = 0;
		S.G.fn_복구머니기록();
		
		S.G.fn_컴AI난이도세팅();
		
		m_CardManager.CardShuffle();
		FB.GetInstance().ajEvent("326bau");
		
		
		// The change flags are cleared before the per-option branches below.
		S.G.m_bSetChangeConWin = false;
		S.G.m_bSetChangeMission = false;
		S.G.m_bSetChangeBigChance = false;
		
		
		
		// With m_bSetConWin off, m_iConWinApp and m_iConWinPrev are zeroed on every fresh round.
		if(!S.G.m_bSetConWin){
			S.G.m_iConWinApp = 0;
			S.G.m_iConWinPrev = 0;	
		}else{
			FB.GetInstance().ajEvent("cof8c2");
		}
		
		if(!S.G.m_bSetMission){
			S.G.m_미션매니저.initMission();
		}else{
			FB.GetInstance().ajEvent("kd16dv");
		}
		
		// Outside 대박판 the count is held at 5. Inside it, a count of 0 diverts to the big-chance
		// popup, whose completion calls fn_set_game_multi, so this method returns early to avoid
		// running it twice.
		if(!S.G.m_b대박판){
			S.G.m_i대박카운트 = 5;
		}else{
			FB.GetInstance().ajEvent("s2flbb");
			if(S.G.m_i대박카운트 == 0){
				fn_대박찬스팝업();
				return;
			}				
		}
		
		fn_set_game_multi();
		
	}
	
	public void fn_set_game_multi(){
		// Each multiplier is recomputed only while its option is on. Otherwise it keeps the 1 set
		// in fn_게임시작.
		if(S.G.m_bSetConWin)
			S.G.m_iGScaleConWin = S.G.get_conwin_multi();			
		
		
		if(S.G.m_bSetMission){
			// A completed mission pays its reward once. m_bMissionPlay is set after
			// getMissionReward, so the next round takes the else branch and starts a new mission.
			// Index 0 also starts a new one. An unfinished mission leaves the mission state
			// unchanged.
			if(!S.G.m_미션매니저.m_bMissionPlay && S.G.m_미션매니저.m_iMissionIndex != 0){
				if(S.G.m_미션매니저.isMissionComplete()){
					S.G.m_iGScaleMission = S.G.m_미션매니저.getMissionReward();
					S.G.m_미션매니저.m_bMissionPlay = true;
				}					
			}else{
				m_MissionManager.initMission();
				m_MissionManager.SetMission();
			}
		}
		
		// Both scales are recomputed only after every multiplier above is final.
		m_UserGameManager.CalcScale();
		m_ComGameManager.CalcScale();
		
		// The toast shows 2 to the power of the nagari count: a count of 1 shows 2, and a count of
		// 3 shows 8.
		if(S.G.m_i나가리횟수 > 0){
			int sc = 1;
			for(int i=0; i<S.G.m_i나가리횟수; i++){
				sc *= 2;
			}
			ToastMessage.Show(String.format("나가리 [ %d배 ] 적용!", sc));
		}
		
		if(S.G.m_b대박판){
			if(S.G.m_iGScaleBigChance > 1){
				ToastMessage.Show(String.format("대박 배수 [ %d배 ] 적용!", 
						S.G.m_iGScaleBigChance));
			}
		}
		
		if(S.G.m_bSetMission){
			// At most one mission toast appears, in this priority: a new mission, then a reward
			// above 1, then status 0 as still in progress.
			if(S.G.m_미션매니저.isNewMission()){
				SoundPlayManager.fn_change_mission();
				ToastMessage.Show("미션 시작! \n" + S.G.m_미션매니저.getMissionString());
				FB.GetInstance().ajEvent("b2ptnh");
			}else if(S.G.m_iGScaleMission > 1){
				ToastMessage.Show(String.format("미션 보상 [ %d배 ] 적용!", 
						S.G.m_iGScaleMission));
			}else if(S.G.m_미션매니저.getMissionStatus() == 0){
				ToastMessage.Show("미션 진행 중! \n" + S.G.m_미션매니저.getMissionString());
			}
		}
		
		if(S.G.m_bSetConWin){
			if(S.G.m_iGScaleConWin > 1){
				ToastMessage.Show(String.format("연승 보상 [ %d배 ] 적용!", 
						S.G.m_iGScaleConWin));
			}			
		}
		
		
		
		// The multiplier display and the dealing effect run last, once every value is set.
		m_Background.fn_SpMultiSet();
		StartGameReadyEffect();	
	}
	
	public void fn_대박찬스팝업(){
		// The popup kind rotates with m_iBigCsr modulo 4, and the cursor advances on each call: 0
		// arrow, 1 roulette, 2 ladder, 3 card. A cursor of 6 gives the ladder and becomes 7.
		int level = S.G.m_iBigCsr % 4;			
		S.G.m_iBigCsr = S.G.m_iBigCsr + 1;
		
		if(level == 0){
			Popup.Show(new Popup_BigChanceArrow(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int button) {
					// BUTTON_NO sends one shared event and one per popup kind. Every kind then
					// goes through fn_Big_Chance_Complete.
					if(button == Popup.BUTTON_NO){
						FB.GetInstance().ajEvent("nb0ymz");
						FB.GetInstance().ajEvent("z7xfwp");
					}					
					fn_Big_Chance_Complete(button);
				}				
			}));
		}else if(level == 1){
			Popup.Show(new Popup_BigChanceRoulette(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int button) {
					if(button == Popup.BUTTON_NO){
						FB.GetInstance().ajEvent("nb0ymz");						
						FB.GetInstance().ajEvent("lmicai");						
					}					
					fn_Big_Chance_Complete(button);
				}				
			}));
		}else if(level == 2){
			Popup.Show(new Popup_BigChanceLadder(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int button) {
					if(button == Popup.BUTTON_NO){
						FB.GetInstance().ajEvent("nb0ymz");						
						FB.GetInstance().ajEvent("ty3k93");						
					}					
					fn_Big_Chance_Complete(button);
				}				
			}));
		}else{
			Popup.Show(new Popup_BigChanceCard(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int button) {
					if(button == Popup.BUTTON_NO){
						FB.GetInstance().ajEvent("nb0ymz");
						FB.GetInstance().ajEvent("2a4901");
					}					
					fn_Big_Chance_Complete(button);
				}				
			}));
		}				
	}
	
	public void fn_Big_Chance_Complete(int button){
		// Only BUTTON_NO doubles the big-chance multiplier. Either way, the 대박 effect plays before
		// fn_set_game_multi continues the round setup.
		if(button == Popup.BUTTON_NO){
			S.G.m_iGScaleBigChance = 2;
		}									
		Effect.Start(new Effect_대박(new Listener() {
			@Override
			public void onComplete() {
				fn_set_game_multi();
			}							
		}));		
	}
	
	/**
	 * Every end of a round comes here (총통, 쓰리뻑, stop, nagari) with m_i현재승리자 already set: 1 the
	 * user, 0 the computer, 9 nagari. It settles the round, then shows the result popup, whose close
	 * leads to the next round through fn_결과화면보기.
	 */
	public void fn_게임종료()
	{
		S.G.m_b터치입력가능 = false;
		
		// fn_게임결과계산 clears the nagari count, so a nagari adds one to the count it had before.
		int i나가리횟수 = S.G.m_i나가리횟수;
		
		// 머니 정산, 기록 (fn_게임결과기록 runs inside)
		S.G.fn_게임결과계산();
		
		// For example, a count of 2 before settlement becomes 3 after a nagari. A win by either
		// side keeps whatever fn_게임결과계산 left.
		if (S.G.m_i현재승리자 != 0 && S.G.m_i현재승리자 != 1)
			S.G.m_i나가리횟수 = i나가리횟수 + 1;
		
		// The 박 wins just counted by fn_게임결과기록 may complete the mission.
		if (S.G.m_미션매니저.checkMissionComplete())
			m_Background.fn_mission_status();
		
		// 점수 표시 고정, 대박판 카운트
		m_Background.GameEnd();
		
		// The finished round is not resumed.
		if (S.G.m_b호구게임 == false)
			Save.Init();
		
		// 결과 화면 : leaderboards and achievements, then bankruptcy, level-up, review or ad, next round
		fn_결과화면보기();
		
		// The save file is written as soon as the result popup is shown, not when it closes.
		S.G.fn_세이브파일저장(0);
	}
	
	public void fn_결과화면보기()
	{
		// When the result closes, one of three paths follows: user bankruptcy, computer
		// bankruptcy, or the ordinary ad path. Each of them ends in fn_게임시작.
		Popup.Show(new Popup_게임결과(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int button) {
				FB.GetInstance().ajEvent("j6m6bl");
				
				if (S.G.m_b유저파산)
				{
					Popup.ShowCenter(new Popup_유저파산(new PopupListener() {
						@Override
						public void onComplete(Popup_Base popup, int button) {
							// YES plays a video. A result of 1 restores the recorded money, and
							// any other result falls back to the handout. Any other button gives
							// the handout at once.
							if (button == Popup.BUTTON_YES)
							{
								FB.GetInstance().ajEvent("atw82a");
								VideoAds.GetInstance().Play(new VideoAdsListener() {
									@Override
									public void onVideoView(int _result) {
										if (_result == 1)
										{
											FB.GetInstance().ajEvent("7f6nvp");
											fn_재산복구();
										}
										else
										{
											fn_개평지급();
										}
									}										
									@Override
									public void onVideoShow() {
										FB.GetInstance().ajEvent("qaaq6s");										
									}
								});
								
								
								// This return keeps the handout below from running while the video
								// is still pending.
								return;
							}
							
							FB.GetInstance().ajEvent("igq6lo");
							fn_개평지급();
						}				
					}));
					
					return;
				}
				
				if (S.G.m_b컴파산)
				{
					// The level-up happens in the effect's completion. The review check then
					// decides whether the review popups or the ad path lead back to fn_게임시작.
					Effect.Start(new Effect_레벨업(new Listener() {
						@Override
						public void onComplete() {
							S.G.fn_유저레벨업();												
							if (isReviewCheck() == true){
								fn_리뷰팝업();
							}else{
								fn_전면광고보기(new AdsListener() {
									@Override
									public void onClosed() {
										fn_게임시작();
									}
									
									@Override
									public void onShowAds() {
										FB.GetInstance().ajEvent("3zr3xc");
									}
								});
							}
						}				
					}));
					
					return;
				}
				
				// 광고 show
				fn_전면광고보기(new AdsListener() {
					// When no ad is due, fn_전면광고보기 calls onClosed directly, so the next round
					// starts without waiting.
					@Override
					public void onClosed() {
						fn_게임시작();	
					}
					@Override
					public void onShowAds() {
						FB.GetInstance().ajEvent("3zr3xc");
					}
				});									
			}				
		}));							
	}
	
	/**
	 * No prompt once AceHelper.m_bReview is set. Otherwise levels 2, 4, 6, 8, 11 and 16 qualify,
	 * and so does any level above 20 ending in 1, such as 21, 31 or 41.
	 */
	private boolean isReviewCheck(){
		if(AceHelper.m_bReview){
			return false;
		}
		
		final int level = S.G.m_i유저레벨;
		
		if(level == 2){
			return true;
		}
		if(level == 4){
			return true;
		}
		if(level == 6){
			return true;
		}
		if(level == 8){
			return true;
		}
		
		if(level == 11){
			return true;
		}	
		
		if(level == 16){
			return true;
		}
		if(level > 20 && level % 10 == 1){
			return true;
		}					
		return false;
	}
	
	public void fn_재산복구()
	{
		S.G.fn_복구머니지급();
		ToastMessage.Show("재산이 복구되었습니다.");
		fn_게임시작();
	}
	
	public void fn_개평지급()
	{
		// Both sides' money is reset before the toast reports the handout amount.
		S.G.fn_유저머니초기화();
		S.G.fn_컴머니초기화();
		ToastMessage.Show(String.format("개평 %s을 받았습니다.", S.G.fn_개평머니()));
		fn_게임시작();
	}
	
	
	public void fn_리뷰팝업()
	{
		// Every path through these popups ends in fn_게임시작. YES on the good popup also sets
		// m_bReview, which stops isReviewCheck from asking again.
		Popup.Show(new Popup_Review(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int button) {
				if (button == Popup.BUTTON_YES)
				{
					Popup.Show(new Popup_Review_Good(new PopupListener() {
						@Override
						public void onComplete(Popup_Base popup, int button) {	
							if (button == Popup.BUTTON_YES)
							{
								FB.GetInstance().ajEvent("rhi288");
								AceHelper.m_bReview = true;
								S.U.CallWebBrowser(B.구글_마켓주소);
							}else{
								FB.GetInstance().ajEvent("ujx8kt");
							}
							
							fn_게임시작();							
						}				
					}));
					return;
				}
				Popup.Show(new Popup_Review_Bad(new PopupListener() {
					@Override
					public void onComplete(Popup_Base popup, int button) {						
						fn_게임시작();
					}				
				}));
			}				
		}));
	}
	
	
	public void StartGameReadyEffect() {
		
		
		// The dealing effect's completion starts the setup chain: turn start, slot arrangement,
		// then the bonus-card loop, which leads on to the 총통 checks and the first turn.
		final Effect_패돌리기 profect = new Effect_패돌리기(new Listener() {
			@Override
			public void onComplete(){
				// 전장선, 선 턴초기화 및 카드 배치 수행
				m_Background.TurnStart(S.G.m_i현재게임선);						
				
				// 바닥패 초기화 및 유저 손패 정렬
				m_CardManager.m_BadakClosedSlot.ResetAttr();
				m_CardManager.m_BadakOpenedSlot.InitSlotCardArrange();
				m_CardManager.m_UserClosedSlot.SortCard();
				S.G.fn_컴패보기세팅(S.G.m_b상대손패보기);				
				
				// 바닥패 상태에서 보너스 카드 있는지 확인
				CheckBadakOpenedBonusCard();
			}
		});
		
		
		Effect.Start(profect);
	}
       	
	
	public void CheckItemUse ()
	{
		if (S.G.fn_홍단템보유()){
			S.G.fn_홍단템사용();
			S.G.m_b홍단템사용 = true;
		}
		if (S.G.fn_청단템보유()){
			S.G.fn_청단템사용();
			S.G.m_b청단템사용 = true;
		}
		if (S.G.fn_초단템보유()){
			S.G.fn_초단템사용();
			S.G.m_b초단템사용 = true;
		}
		if (S.G.fn_고도리템보유()){
			S.G.fn_고도리템사용();
			S.G.m_b고도리템사용 = true;
		}
		if (S.G.fn_연승템보유()){
			S.G.fn_연승템사용();
			S.G.m_b연승템사용 = true;
		}
	}
	
	
	
	public void CheckBadakOpenedBonusCard()
	{
		
		// Each pass moves one bonus card from the open floor to the 선 side's captured area and
		// flips one card from the closed pile onto the floor. It then calls itself again, so a
		// flipped bonus card is handled the same way. With no bonus card left, it goes on to the
		// 총통 check.
		final Card card = m_CardManager.m_BadakOpenedSlot.SearchBonusCard();
		if (card != null)
		{
			// The captured card goes to the side holding 선: 1 means the user, and anything else
			// means the computer.
			if (S.G.m_i현재게임선 == 1)
			{
				CGPoint point = S.G.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint(card);					
				Effect.Start(new Effect_패를_유저획득패로_이동(card, point, new Listener() {
					@Override
					public void onComplete(){
						m_CardManager.m_UserOpenedSlot.AddCard(card);				// 바닥패 지워지고, 내 패에 해당 카드 등록됨
						// This new final local shadows the outer card, so the nested listeners act
						// on the flipped card rather than the captured one.
						final Card card = m_CardManager.m_BadakClosedSlot.GetCard();		// 바닥 더미에서 1장 떼어냄
						
						Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener() {
							@Override
							public void onComplete(){
								int index = m_CardManager.m_BadakOpenedSlot.FindSlot(card);
								Effect.Start(new Effect_유저손패_바닥으로_이동(card, index, new Listener() {
									@Override
									public void onComplete(){
										m_CardManager.m_BadakOpenedSlot.AddCard(card);				// 떼어낸 카드를 바닥에 추가
										CheckBadakOpenedBonusCard();		// 다시 보너스 카드 체크 (재귀 호출)
									}				
								}));									
							}				
						}));
					}				
				}));

			}
			else
			{
				CGPoint point = S.G.m_카드매니저.m_ComOpenedSlot.GetAddCardPoint(card);	
				Effect.Start(new Effect_패를_유저획득패로_이동(card, point, new Listener() {
					@Override
					public void onComplete(){
						m_CardManager.m_ComOpenedSlot.AddCard(card);				// 바닥패 지워지고, 컴 패에 해당 카드 등록됨
						final Card card = m_CardManager.m_BadakClosedSlot.GetCard();		// 바닥 더미에서 1장 떼어냄
						
						Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener() {
							@Override
							public void onComplete(){
								int index = m_CardManager.m_BadakOpenedSlot.FindSlot(card);
								Effect.Start(new Effect_유저손패_바닥으로_이동(card, index, new Listener() {
									@Override
									public void onComplete(){
										m_CardManager.m_BadakOpenedSlot.AddCard(card);				// 떼어낸 카드를 바닥에 추가
										CheckBadakOpenedBonusCard();		// 다시 보너스 카드 체크 (재귀 호출)
									}				
								}));
							}				
						}));
					}				
				}));
			}			
			
			
			
			
			return;
		}
		
		CheckGameStartChongTong();		// 총통 체크로 고고!
	}
	
	public void CheckGameStartChongTong()		// 총통 체크 고고!
	{
		// 바닥가면 총통 있지 않나 이걸 체크해야한다
		if (CheckBadakOpenedChongTong())		// 근데 지금 한곳에 4장 동시에 있는 경우를 위해서 이렇게!
		{
			// A floor 총통 wins for the 선 side. nPass 0 makes ShowChongTongDlg take the player from
			// m_i현재게임선.
			S.G.m_i현재승리자 = S.G.m_i현재게임선;
			
			ShowChongTongDlg(0);		// 승리와 함께 총통 dlg 보여주기
			return;
		}
		
		CheckChongTong1();	// 그 다음은, 선 플레이어의 닫힌패에서 총통이 있는지 확인
	}
	
	/**
	 * Checks the 선 side's hand first, then CheckChongTong2 checks the other side. The user is
	 * asked whether to pass, while a computer 총통 always wins at once.
	 */
	public void CheckChongTong1()
	{
		
		// 그 다음은, 선턴에서 총통이 있는지 확인
		if (S.G.m_i현재게임선 == 1)
		{
			if (CheckUserClosedChongTong())
			{
				Effect.Start(new Effect_총통(S.G.m_i현재게임선, new Listener() {
					@Override
					public void onComplete() {
						Popup.Show(new Popup_총통선택(new PopupListener() {
							@Override
							public void onComplete(Popup_Base popup, int button) {
								// YES passes: m_bChongTongPass is set, S.G.m_b총통 and the card
								// number are cleared, and checking moves on to the other side. Any
								// other button makes the user the winner and lets CheckGameOver
								// settle the round.
								if (button == Popup.BUTTON_YES)
								{
									m_UserGameManager.m_bChongTongPass = true;
									
									S.G.m_b총통 = false;
									S.G.m_i총통카드번호 = 0;
									
									CheckChongTong2();
									return;
								}
								
								S.G.m_i현재승리자 = 1;
								CheckGameOver();
								return;
							}
						}));
					}				
				}));
				return;
			}
		}
		else
		{
			if (CheckComClosedChongTong())
			{
				S.G.m_i현재승리자 = 0;
				
				ShowChongTongDlg(2);		// 승리와 함께 총통 dlg 보여주기
				return;
			}
		}
		
		
		CheckChongTong2();		
	}
	
	public void CheckChongTong2()
	{
		// 그 다음은, 후턴에서 총통이 있는지 확인
		if (S.G.m_i현재게임선 == 0)
		{
			if (CheckUserClosedChongTong())
			{
				// The effect gets 1 directly, because in this branch the user plays second and
				// m_i현재게임선 is 0.
				Effect.Start(new Effect_총통(1, new Listener() {
					@Override
					public void onComplete() {
						Popup.Show(new Popup_총통선택(new PopupListener() {
							@Override
							public void onComplete(Popup_Base popup, int button) {
								if (button == Popup.BUTTON_YES)
								{
									m_UserGameManager.m_bChongTongPass = true;
									
									S.G.m_b총통 = false;
									S.G.m_i총통카드번호 = 0;
									
									// A pass here means both sides have been checked, so play goes
									// on to the guide step and the first turn.
									StartMissionEffect();
									return;
								}
								
								S.G.m_i현재승리자 = 1;
								CheckGameOver();
								return;
							}
						}));
					}				
				}));
				return;
			}
		}
		else
		{
			if (CheckComClosedChongTong())
			{
				S.G.m_i현재승리자 = 0;
				
				ShowChongTongDlg(2);		// 승리와 함께 총통 dlg 보여주기
				return;
			}
		}
		
		// 만약까지 다 양쪽 다 체크해서, 총통이 없다면 그제서야 미션 체크
		
		StartMissionEffect();		// 미션 체크부터 고고!
	}
	    
	public boolean CheckBadakOpenedChongTong()
	{
		// The floor slot reports its result through S.G.m_b총통 rather than a return value.
		S.G.m_카드매니저.m_BadakOpenedSlot.CheckChongTong();
		if (S.G.m_b총통)
			return true;
		
		return false;
	}
	
	public boolean CheckUserClosedChongTong()
	{
		return S.G.m_카드매니저.m_UserClosedSlot.CheckChongTong();
	}
	
	public boolean CheckComClosedChongTong()
	{
		return S.G.m_카드매니저.m_ComClosedSlot.CheckChongTong();
	}
	
	/**
	 * nPass picks the player shown by the effect: 1 forces the user, 2 the computer, and any other
	 * value keeps m_i현재게임선. The same value goes to Popup_총통, whose close leads to CheckGameOver.
	 */
	public void ShowChongTongDlg(final int nPass)
	{
		int nPlayerIndex = S.G.m_i현재게임선;		// 0 : 컴우승 / 1 : 유저우승
		if (nPass == 1)
			nPlayerIndex = 1;
		else if (nPass == 2)
			nPlayerIndex = 0;
		
		Effect.Start(new Effect_총통(nPlayerIndex, new Listener() {
			@Override
			public void onComplete() {
				Popup.Show(new Popup_총통(nPass, new PopupListener() {
					@Override
					public void onComplete(Popup_Base popup, int button) {
						
						CheckGameOver();
					}				
				}));
			}			
		}));
	}
	
	public void StartMissionEffect()
	{
		init_game_btn();
		
		// Guide steps run only while m_iGuideCsr is between 100 and 105. At 102 the step waits
		// until the auto button is on and the user holds 선. Otherwise the cursor advances by one
		// and skips 104 without 대박판, 105 without missions and 106 without m_bSetConWin. Any skip
		// starts the turn with no popup: 103 with none of the three options ends at 107.
		if(S.G.m_iGuideCsr >= 100 && S.G.m_iGuideCsr < 106){
			if(S.G.m_iGuideCsr == 102 && 
					(S.G.m_b자동치기버튼 == false || S.G.m_i현재게임선 != 1)){
				GameTurnStart();				
			}else{
				S.G.m_iGuideCsr = S.G.m_iGuideCsr + 1;
				boolean bug = false;
				
				if(S.G.m_iGuideCsr == 104 && S.G.m_b대박판 == false){
					S.G.m_iGuideCsr = S.G.m_iGuideCsr + 1;
					bug = true;
				}
				if(S.G.m_iGuideCsr == 105 && S.G.m_bSetMission == false){
					S.G.m_iGuideCsr = S.G.m_iGuideCsr + 1;
					bug = true;
				}
				if(S.G.m_iGuideCsr == 106 && S.G.m_bSetConWin == false){
					S.G.m_iGuideCsr = S.G.m_iGuideCsr + 1;
					bug = true;
				}
					
				if(bug){
					GameTurnStart();
				}else{
					Popup.Show(new Popup_Guide(new PopupListener(){
						@Override
						public void onComplete(Popup_Base popup, int button) {
							// The button meaning depends on the new cursor. At 101, button 1 opens
							// the menu. At 102, buttons 1 and 2 show the user's or the computer's
							// captured cards. At 103, button 1 starts auto play if the user holds
							// 선. At 105 and 106, button 1 opens the mission or ConWin popup. Every
							// path starts the turn.
							if(S.G.m_iGuideCsr == 101){
								GameTurnStart();
								if(button == 1){
									fn_btn_menu();
								}										
							}else if(S.G.m_iGuideCsr == 102){						
								if(button == 1){
									Popup.Show(new Popup_먹은패보기(1, new PopupListener(){
										@Override
										public void onComplete(Popup_Base popup, int button) {
											GameTurnStart();
										}											
									}));
								}else if(button == 2){
									Popup.Show(new Popup_먹은패보기(0, new PopupListener(){
										@Override
										public void onComplete(Popup_Base popup, int button) {
											GameTurnStart();
										}											
									}));
								}else{
									GameTurnStart();
								}		
							}else if(S.G.m_iGuideCsr == 103){	
								if(button == 1 && S.G.m_i현재게임선 == 1){
									GameTurnStart();
									fn_btn_auto();
								}else{
									GameTurnStart();
								}
							}else if(S.G.m_iGuideCsr == 106){
								if(button == 1){
									Popup.Show(new Popup_ConWin(new PopupListener(){
										@Override
										public void onComplete(Popup_Base popup, int button) {
											GameTurnStart();
										}											
									}));
								}else{
									GameTurnStart();
								}
							}else if(S.G.m_iGuideCsr == 105){
								if(button == 1){
									Popup.Show(new Popup_Mission(new PopupListener(){
										@Override
										public void onComplete(Popup_Base popup, int button) {
											GameTurnStart();
										}											
									}));
								}else{
									GameTurnStart();
								}
							}else{
								GameTurnStart();								
							}						
						}
					}));						
				}					
			}	
			
		}else{
			GameTurnStart();
		}
	}
	
	
	
	
	public void init_game_btn(){
		if(S.G.m_b설정버튼){
			m_sprite설정.setVisible(true);
		}else{
			m_sprite설정.setVisible(false);
		}
		// Opacity is restored because auto play dims the menu sprite to 70.
		m_sprite설정.setOpacity(255);
	
		if(S.G.m_b자동치기버튼){
			m_sprite자동치기.setVisible(true);
		}else{
			m_sprite자동치기.setVisible(false);
		}
		
		fn_auto_stop_display();
	}
	
	public void GameTurnStart()
	{		
		// Saved with false, so a resume restarts this side's turn instead of switching.
		if (S.G.m_b호구게임 == false)
			Save.GetInstance().DataSave(false);
		
		if (S.G.m_i현재게임선 == 1)
		{
			S.G.m_i현재턴유저 = 1;
			m_UserGameManager.UserTurnStart();
		}
		else
		{
			S.G.m_i현재턴유저 = 0;
			m_ComGameManager.UserTurnStart();
		}
		
		// Every turn start counts down toward the next interstitial.
		fn_전면광고로드체크();
	}
	
	
	public void GameTurnEnd()
	{
		// Bak flags are evaluated only for a side with at least 7 points or at least one go.
		if (m_UserGameManager.m_iScore >= 7 || m_UserGameManager.m_iGo > 0)
		{
			CheckUserBak();
		}
		
		if (m_ComGameManager.m_iScore >= 7 || m_ComGameManager.m_iGo > 0)
		{
			CheckComBak();
		}
		
		CheckGameOver();
		
	}
	
	/**
	 * The checks run in a fixed order: 총통, then three 뻑 for the side whose turn just ended, then
	 * empty hands, then the goal score. The first match ends the round or hands over the turn, and
	 * then returns.
	 */
	public void CheckGameOver()
	{
		// 게임 종료 조건
		// 1. 총통			// 즉시 종료
		if (S.G.m_b총통)
		{										// 즉시종료
			fn_게임종료();
			return;
		}
		
		// 2. 쓰리뻑		// 양쪽 다 할 수 있고, 즉시 종료 시키고, 승자는 뻑 낸 사람
		if (S.G.m_i현재턴유저 == 1 && m_UserGameManager.m_iBBuk >= 3)
		{
			S.G.m_b쓰리뻑 = true;
			StartGameStopEffect(1);									// 유저가 승리함
			return;
		}
		
		if (S.G.m_i현재턴유저 == 0 && m_ComGameManager.m_iBBuk >= 3)
		{
			S.G.m_b쓰리뻑 = true;
			StartGameStopEffect(0);									// 컴퓨터가 승리함
			return;
		}
		
		
		// 3. 고 OR 스톱 선택으로 스톱이 되면 게임 종료
		
		// 4. 닫힌패 모두 0장일때, 아래 
		
		int nUserCount = m_CardManager.m_UserClosedSlot.GetCardCount();		// 닫힌패 있는지 체크를 해서 카드가 0 장인지 체크
		int nComCount = m_CardManager.m_ComClosedSlot.GetCardCount();		// 닫힌패 있는지 체크를 해서 카드가 0 장인지 체크

		// If the side whose turn just ended is empty and holds 선, it stops at its goal or passes
		// the turn so the second player can take its last turn. A second player with an empty hand
		// falls through to the both-empty check.
		if (S.G.m_i현재턴유저 == 1 && nUserCount == 0)
		{
			if (S.G.m_i현재게임선 == 1)
			{
				if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
				{
					StartGameStopEffect(1); //고 없이 스톱함
					return;
				}
				else
				{
					GameTurnSwitch();
					return;
				}
			}
			
		}
		
		if (S.G.m_i현재턴유저 == 0 && nComCount == 0)
		{
			if (S.G.m_i현재게임선 == 0)
			{
				if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
				{
					StartGameStopEffect(0); //고 없이 스톱함
					return;
				}
				else
				{
					GameTurnSwitch();
					return;
				}
			}
			
		}
		
		// With both hands empty, 선 has first claim: its goal is checked before the other side's.
		// If neither side reaches its goal, the round is nagari.
		if (nUserCount == 0 && nComCount == 0)
		{
			if (S.G.m_i현재게임선 == 1)
			{
				if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
				{
					StartGameStopEffect(1); //고 없이 스톱함
					return;
				}
			}
			else
			{
				if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
				{
					StartGameStopEffect(0); //고 없이 스톱함
					return;
				}
			}
				
			
			
			if (S.G.m_i현재게임선 == 1)
			{
				if (m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
				{
					StartGameStopEffect(0); //고 없이 스톱함
					return;
				}
			}
			else
			{
				if (m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
				{
					StartGameStopEffect(1); //고 없이 스톱함
					return;
				}
			}
			
			// 나가리
			Effect.Start(new Effect_나가리(new Listener() {
				@Override
				public void onComplete() {
					// 나가리 페널티
					S.G.m_i현재승리자 = 9;
					
					fn_게임종료();
				}				
			}));
			
			return;
		}
		else if (S.G.m_i현재턴유저 == 1 && m_UserGameManager.m_iScore >= m_UserGameManager.m_iGoalScore)
		{
			// 올인 모드가 아닌경우 고스톱 런칭!
			if (S.G.m_b올인모드)
			{
				StartGameStopEffect(1);
				return;
			}
			
			ShowGoAndStopDlg();
		}
		else if (S.G.m_i현재턴유저 == 0 && m_ComGameManager.m_iScore >= m_ComGameManager.m_iGoalScore)
		{
			if (S.G.m_b올인모드)
			{
				StartGameStopEffect(0);
				return;
			}
			
			// 컴퓨터의 고/스톱 판단
			boolean bGo = false;
			
			// The computer goes when the user has 3 points or fewer, or exactly 4 when
			// GetRandom(0, 1) returns 1. With 5 or more it always stops.
			if (m_UserGameManager.m_iScore <= 3 || (m_UserGameManager.m_iScore == 4 && S.U.GetRandom(0, 1) == 1)) 
				bGo = true;
			
			if (bGo)
			{
				m_ComGameManager.m_iGo++;
				// Each go sets the goal two above the current score: at 8 points, the next stop
				// needs 10.
				m_ComGameManager.m_iGoalScore = m_ComGameManager.m_iScore + 2;
				
				Effect.Start(new Effect_고(0, m_ComGameManager.m_iGo, new Listener() {
					@Override
					public void onComplete() {
						GameTurnSwitch();
					}				
				}));
			}
			else
			{
				StartGameStopEffect(0);
			}
		}
		else
		{
			GameTurnSwitch();
		}
	}
	
	
	/**
	 * Each flag is recomputed on every call, so a bak that no longer holds is cleared. 광박 needs 3
	 * or more 광 against none, and 피박 needs 10 or more 피 against 1 to 7. An opponent with 0 피 gives
	 * no 피박.
	 */
	public void CheckUserBak()
	{
		// 광박, 피박, 고박
		if (m_CardManager.m_UserOpenedSlot.GetGwangCount() >= 3 &&					// 광박조건, 유저 광 3장 이상 && 컴퓨터 광 0장
				m_CardManager.m_ComOpenedSlot.GetGwangCount() == 0)
		{
			m_UserGameManager.m_bGwangBak = true;
		}
		else
		{
			m_UserGameManager.m_bGwangBak = false;
		}
		
		if (m_CardManager.m_UserOpenedSlot.GetPeeCount() >= 10 &&					// 피박조건, 유저 피 10장 이상 && 컴퓨터 피 1~7장
				m_CardManager.m_ComOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_ComOpenedSlot.GetPeeCount() > 0)
		{
			m_UserGameManager.m_bPeeBak = true;
		}
		else
		{
			m_UserGameManager.m_bPeeBak = false;
		}
		
		// 고박 here only means the opponent has called go at least once.
		if (m_ComGameManager.m_iGo > 0)
		{
			m_UserGameManager.m_bGoBak = true;
		}
		else
		{
			m_UserGameManager.m_bGoBak = false;
		}
		
		m_UserGameManager.CalcScale();	// 곱수 이런거 모두 계산
	}
	
	public void CheckComBak()
	{
		// 광박, 피박, 고박
		if (m_CardManager.m_ComOpenedSlot.GetGwangCount() >= 3 &&					// 광박조건, 컴퓨터 광 3장 이상 && 유저 광 0장
				m_CardManager.m_UserOpenedSlot.GetGwangCount() == 0)
		{
			m_ComGameManager.m_bGwangBak = true;
		}
		else
		{
			m_ComGameManager.m_bGwangBak = false;
		}
		
		if (m_CardManager.m_ComOpenedSlot.GetPeeCount() >= 10 &&					// 피박조건, 컴퓨터 피 10장 이상 && 유저 피 1~7장
				m_CardManager.m_UserOpenedSlot.GetPeeCount() < 8 && m_CardManager.m_UserOpenedSlot.GetPeeCount() > 0)
		{
			m_ComGameManager.m_bPeeBak = true;
		}
		else
		{
			m_ComGameManager.m_bPeeBak = false;
		}
		
		if (m_UserGameManager.m_iGo > 0)
		{
			m_ComGameManager.m_bGoBak = true;
		}
		else
		{
			m_ComGameManager.m_bGoBak = false;
		}
		
		m_ComGameManager.CalcScale();	// 곱수 이런거 모두 계산
	}
	
	public void ShowGoAndStopDlg()
	{
		// YES is a go. Any other button stops with the user as winner.
		Popup.ShowNoSound(new Popup_고스톱선택(new PopupListener() {
			@Override
			public void onComplete(Popup_Base popup, int button) {
				if (button == Popup.BUTTON_YES)			// 고~~~
				{
					m_UserGameManager.m_iGo++;
					m_UserGameManager.m_iGoalScore = m_UserGameManager.m_iScore + 2;
					
					Effect.Start(new Effect_고(1, m_UserGameManager.m_iGo, new Listener() {
						@Override
						public void onComplete() {
							GameTurnSwitch();
						}				
					}));
				}
				else
				{
					StartGameStopEffect(1);
				}
			}				
		}));
	}
	
	public void StartGameStopEffect(final int nWinnerIndex)		// 호출별로 승자가 정해짐
	{
		// The winner is set before the effect, so fn_게임종료 reads it when the effect completes.
		S.G.m_i현재승리자 = nWinnerIndex;
		
		Effect.Start(new EffectStop(nWinnerIndex, new Listener() {
			@Override
			public void onComplete() {
				fn_게임종료();
			}				
		}));
	}
	
	public void GameTurnSwitch()
	{
		
		if (S.G.m_b호구게임 == false)
			Save.GetInstance().DataSave(true);
		
		// Mission completion is checked on every switch, after the save.
		if(S.G.m_미션매니저.checkMissionComplete()){
			S.G.m_게임백그라운드.fn_mission_status();
		} 
		
		if (S.G.m_i현재턴유저 == 1)
		{
			S.G.m_i현재턴유저 = 0;
			m_Background.TurnSwitch(S.G.m_i현재턴유저);
			m_ComGameManager.UserTurnStart();
		}
		else
		{
			S.G.m_i현재턴유저 = 1;
			m_Background.TurnSwitch(S.G.m_i현재턴유저);
			m_UserGameManager.UserTurnStart();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////
	// 뺏기 아이템
	public void UseItemGwangSteal()
	{
		// The item is used up only in the listener, after the card has moved. If the computer has
		// no 광, StealEffect calls nothing and no item is used.
		GwangSteal(new Listener() {
			@Override
			public void onComplete() {
				S.G.fn_광뺏기템사용();				
			}
		});			
	}
	
	public void UseItemTenFiveSteal()
	{
		// The counts are taken before any card moves. The item is used once if anything can be
		// taken. A 열끗 card moves first and a 띠 card starts from its completion.
		final int nTenCount = S.G.m_카드매니저.m_ComOpenedSlot.GetTenCount();
		final int nFiveCount = S.G.m_카드매니저.m_ComOpenedSlot.GetFiveCount();
		
		if (nTenCount > 0 ||  nFiveCount > 0)
			S.G.fn_열띠뺏기템사용();
		
		
		if (nTenCount > 0)
		{
			TenSteal(new Listener() {
				@Override
				public void onComplete() {
					if (nFiveCount > 0)
					{
						FiveSteal(null);
					}			
				}		
			});
		}
		else if (nFiveCount > 0)
		{
			FiveSteal(null);
		}
	}
	
	public void UseItemPeeSteal()
	{
		PeeSteal(new Listener() {
			@Override
			public void onComplete() {
				S.G.fn_피뺏기템사용();
			}		
		});
	}
	
	public void UseItemAllSteal()
	{
		// All four counts are read up front. One card of each kind present then moves in the order
		// 광, 열끗, 띠, 피, each started from the previous move's completion, skipping any kind with
		// count 0. The item is used once if any count is above 0.
		final int nGwangCount = S.G.m_카드매니저.m_ComOpenedSlot.GetGwangCount();
		final int nTenCount = S.G.m_카드매니저.m_ComOpenedSlot.GetTenCount();
		final int nFiveCount = S.G.m_카드매니저.m_ComOpenedSlot.GetFiveCount();
		final int nPeeCount = S.G.m_카드매니저.m_ComOpenedSlot.GetPeeCount();
		
		if (nGwangCount > 0 || nTenCount > 0 || nFiveCount > 0 || nPeeCount > 0)
			S.G.fn_몽땅뺏기템사용();
		
		if (nGwangCount > 0)
		{
			GwangSteal(new Listener() {
				@Override
				public void onComplete() {
					if (nTenCount > 0)
					{
						TenSteal(new Listener() {
							@Override
							public void onComplete() {
								if (nFiveCount > 0)
								{
									FiveSteal(new Listener() {
										@Override
										public void onComplete() {
											if (nPeeCount > 0)
											{
												PeeSteal(null);
											}
										}		
									});
								}
								else if (nPeeCount > 0)
								{
									PeeSteal(null);
								}
							}		
						});
					}
					else if (nFiveCount > 0)
					{
						FiveSteal(new Listener() {
							@Override
							public void onComplete() {
								if (nPeeCount > 0)
								{
									PeeSteal(null);
								}
							}		
						});
					}
					else if (nPeeCount > 0)
					{
						PeeSteal(null);
					}
				}		
			});
		}
		else if (nTenCount > 0)
		{
			TenSteal(new Listener() {
				@Override
				public void onComplete() {
					if (nFiveCount > 0)
					{
						FiveSteal(new Listener() {
							@Override
							public void onComplete() {
								if (nPeeCount > 0)
								{
									PeeSteal(null);
								}
							}		
						});
					}
					else if (nPeeCount > 0)
					{
						PeeSteal(null);
					}
				}		
			});
		}
		else if (nFiveCount > 0)
		{
			FiveSteal(new Listener() {
				@Override
				public void onComplete() {
					if (nPeeCount > 0)
					{
						PeeSteal(null);
					}
				}		
			});
		}
		else if (nPeeCount > 0)
		{
			PeeSteal(null);
		}
	}
	
	public void GwangSteal(Listener listener)
	{
		Card card = S.G.m_카드매니저.m_ComOpenedSlot.GetLastGwangCard();	// 광의 끝카드 1장
		StealEffect(card, 27, listener);
	}
	
	public void TenSteal(Listener listener)
	{
		Card card = S.G.m_카드매니저.m_ComOpenedSlot.GetLastTenCard();	// 열끗의 끝카드 1장
		StealEffect(card, 115, listener);
	}
	
	public void FiveSteal(Listener listener)
	{
		Card card = S.G.m_카드매니저.m_ComOpenedSlot.GetLastFiveCard();	// 띠의 끝카드 1장
		StealEffect(card, 231, listener);
	}
	
	public void PeeSteal(Listener listener)
	{
		Card card = S.G.m_카드매니저.m_ComOpenedSlot.GetLastPeeCard();	// 피의 끝카드 1장
		StealEffect(card, 347, listener);
	}
	
	
	public void StealEffect(final Card card, int y, final Listener listener)		
	{
		// A null card does nothing at all, listener included, so any chain built on it stops here.
		if (card != null)
		{
			// 해당 카드를 어느 위치로 이동시킬 것인지 판단
			CGPoint point = S.G.m_카드매니저.m_UserOpenedSlot.GetAddCardPoint(card);	
			Effect.Start(new Effect_패를_유저획득패로_이동(card, point, new Listener() {
				@Override
				public void onComplete(){
					S.G.m_카드매니저.m_UserOpenedSlot.AddCard(card);				// 내 패에 해당 카드 등록됨
					if (listener != null)
						listener.onComplete();
				}				
			}));
		}
	}
	
	////////////////////////////////////////////////////////////////////////////
	public void fn_btn_menu(){
		// On close, the menu re-applies button visibility, the auto state, the node positions and
		// the multiplier display from the possibly changed settings.
		Popup.ShowCenter(new Popup_Setup_Main(new PopupListener(){
			@Override
			public void onComplete(Popup_Base popup, int button) {
				if(S.G.m_b설정버튼){
					m_sprite설정.setVisible(true);
				}else{
					m_sprite설정.setVisible(false);
				}
				
				
				if(S.G.m_b자동치기버튼){
					m_sprite자동치기.setVisible(true);
					if(S.G.m_b자동치기){
						m_sprite설정.setOpacity(70);
						fn_auto_action_on();
					}else{
						m_sprite설정.setOpacity(255);
						fn_auto_stop_display();
					}
				}else{
					fn_auto_stop_display();
				}
				
				fn_make_sp_node();
				
				m_Background.fn_SpMultiSet();
				
				
				// The flag is cleared so the new-mission toast appears only once.
				if(S.G.m_미션매니저.m_bNewMission){
					S.G.m_미션매니저.m_bNewMission = false;
					SoundPlayManager.fn_change_mission();
					ToastMessage.Show("미션 시작! \n" + S.G.m_미션매니저.getMissionString());
					FB.GetInstance().ajEvent("b2ptnh");
				}				 
			}				
		}));		
	}
	
	
	/**
	 * Starts the blink, dims the menu button and sets auto mode, then plays the card that
	 * ComAILevel2 picks for the user.
	 */
	public void fn_btn_auto(){
		fn_auto_action_on();
		m_sprite설정.setOpacity(70);
		S.G.m_b자동치기 = true;
		m_UserGameManager.UserCardSelect(m_UserGameManager.ComAILevel2());	
		FB.GetInstance().ajEvent("75bvxr");				
	}
	
	public void fn_auto_action_on(){
		// Each cycle fades to 50 in 0.5s, back to 255 in 0.5s, then pauses 0.25s, giving 1.25s per
		// cycle. It repeats until fn_auto_stop_display stops it.
		CCRepeatForever action = CCRepeatForever.action(CCSequence.actions(
				CCFadeTo.action(0.5f, 50),				
				CCFadeTo.action(0.5f, 255),
				CCDelayTime.action(0.25f))				
				);
		m_sprite자동치기액션.runAction(action);		
	}
	
	
	public void fn_auto_stop_display(){
		// The blink is stopped only while auto mode is on. Visibility follows the auto-button
		// setting.
		if(S.G.m_b자동치기){
			m_sprite자동치기액션.stopAllActions();
			m_sprite자동치기액션.setOpacity(255);			
		}
		if(S.G.m_b자동치기버튼 == false){
			m_sprite자동치기.setVisible(false);
			m_sprite자동치기액션.setVisible(false);
		}else{
			m_sprite자동치기.setVisible(true);
			m_sprite자동치기액션.setVisible(true);
		}
	}	
	
	
	public void fn_전면광고로드체크(){		
		// The counter drops by one per turn start. Once it is below 1, an ad is loaded. fn_전면광고보기
		// resets it to m_i광고노출빈도 when it shows that ad.
		S.G.m_i광고카운트--;
		
		if(S.G.m_i광고카운트 < 1){
			Ads.GetInstance().LoadAD();
		}	
	}
	
	public void fn_전면광고보기(AdsListener _listener){
		if(S.G.m_i광고카운트 < 1){
			S.G.m_i광고카운트 = S.G.m_i광고노출빈도;
			Ads.GetInstance().ShowAD(_listener);
		}else{
			// When no ad is due, the listener runs at once so the caller's flow continues.
			_listener.onClosed();
		}
	}
	
	
	////////////////////////////
	@Override
	public void onInit()
	{	
		S.G.m_b터치입력가능 = false; 
		m_node컴영역.setContentSize(960f, 210f);
		m_node유저영역.setContentSize(960f, 210f);
		m_node설정영역.setContentSize(960f, 736f);
		
		Manager_프리로드.LoadGameSprite();
		SystemClock.sleep(1000);
		
		S.SceneManager.showOffTip();

		m_nodeCon.setContentSize(100f, 160f);
		m_nodeMs.setContentSize(100f, 160f);
		//////////////
		
		/*** 전역변수에 부분동기화 1  ***/		
		S.G.m_카드매니저 = m_CardManager;
		// These must be in S.G before fn_게임시작 runs, because the game logic and popups read them
		// from there. For example, Popup_총통 reads S.G.m_컴게임매니저.
		S.G.m_유저게임매니저 = m_UserGameManager;
		S.G.m_컴게임매니저 = m_ComGameManager;
		S.G.m_미션매니저 = m_MissionManager;
		S.G.m_게임백그라운드 = m_Background;
		
		m_Background.Attach();
		///////////////////////////////////////////////////////////////////
 		Cocos2dManager.AddChild(this, m_Background, 0f, 0f);		// 0 : 게임판 화투 배경 깔림	
 		// No z order is given, so later children draw above earlier ones and the buttons lie below
 		// the card layer.
 		fn_make_btn(); // 기본 버튼 생성
		Cocos2dManager.AddChild(this, m_CardManager, 0f, 0f);	
 		Cocos2dManager.AddChild(this, m_StatusBar, 0f, 0f);
 		
 		Cocos2dManager.AddChild(this, m_node컴영역, 0f, 74f);
		Cocos2dManager.AddChild(this, m_node유저영역, 0f, 1186f);
		Cocos2dManager.AddChild(this, m_node설정영역, 0f, 320f);
		Cocos2dManager.AddChild(this, m_nodeCon);
		Cocos2dManager.AddChild(this, m_nodeMs);
		
		FB.GetInstance().ajEvent("1xmwpo");
		
		////////////////////////////////////////////////////////////////////	
		fn_게임시작();
	}
	
	public void fn_make_btn(){
		m_sprite설정 = CCSprite.sprite("badak/btn_menu_2.png");
		Cocos2dManager.AddChild(this, m_sprite설정, 402f, 830f);
		
		if(S.G.m_b설정버튼){
			m_sprite설정.setVisible(true);
		}else{
			m_sprite설정.setVisible(false);
		}
					
		m_sprite자동치기 = CCSprite.sprite("badak/btn_auto_2.png");
		Cocos2dManager.AddChild(this, m_sprite자동치기, 402f, 918f);
				
		m_sprite자동치기액션 = CCSprite.sprite("badak/auto_effect_2.png");
		Cocos2dManager.AddChild(this, m_sprite자동치기액션, 402f, 918f);
	}	

	public void StartItemSelectPopup()
	{	
	}
	
	
	@Override
	public void onDestroy()
	{
		Manager_프리로드.UnloadGameSprite();
		S.G.m_카드매니저 = null;
		S.G.m_유저게임매니저 = null;
		S.G.m_컴게임매니저 = null;
		S.G.m_미션매니저 = null;
	}
	
	@Override
	public void onPausePopup(){}
	
	@Override
	public void onResumePopup(){}
	
	@Override
	public void onPause() 
	{
		// Repeated calls are ignored, and onResume mirrors this.
		if (m_bPause == true)
			return;
		
		m_bPause = true;
	}
	
	@Override
	public void onResume() 
	{		
		if (m_bPause == false)
			return;
		
		m_bPause = false;
	}   
		
	@Override
    public void onUpdate(float dt)
	{
		super.onUpdate(dt);
		
		// Nothing updates while paused, beyond what the base class does.
		if (m_bPause == true) return;
		
		m_Background.Update();
		
		// Sprite Effect Update
		if (S.G.m_b유저패미니뷰모드 == false)			
		{
			// With the mini view off, the user's hand shows only while m_b패리스트보기 is set. In mini
			// view it is left as it is.
			if (S.G.m_b패리스트보기)
				m_CardManager.m_UserClosedSlot.setVisible(true);
			else
				m_CardManager.m_UserClosedSlot.setVisible(false);
		}  
    }        				

	@Override
	public void onKeyBack() 
	{		
		// Back first cancels auto play. Otherwise it is ignored while touch is disabled, and only
		// then does it leave for scene 1.
		if(S.G.m_b자동치기){
			fn_auto_stop_display();
			S.G.m_b자동치기 = false;
			m_sprite설정.setOpacity(255);
			ToastMessage.Show("자동치기가 취소되었습니다.");
			FB.GetInstance().ajEvent("ths2fj");
			return;
		}
		
		if(S.G.m_b터치입력가능 == false){
			return;
		}
		
		ToastMessage.Show("게임을 잠시 중단합니다.");
		S.SceneManager.CallScene(1);
	}
	
	@Override
	public void onTouchDown(float x, float y) 
	{			
		super.onTouchDown(x, y);		
			
		// 내 카드 선택중인 경우, 이거 예외처리
		if (S.G.m_i현재턴유저 == 1)	// 내 턴이고 손패 있네.
		{
			// On the user's turn, a card in hand takes the touch before any button or area.
			int nIndex = m_CardManager.m_UserClosedSlot.TouchCheck(x, y);
			if (nIndex > -1)
			{
				ButtonDownEffect(m_CardManager.m_UserClosedSlot.GetCardReference(nIndex), false);
				return;
			}
			
		}
		
		// 각 네모박스 작업에 대해서 터치 체크
		
			// 1. 메뉴버튼
		if (S.G.m_b설정버튼 && TouchDownCheck(m_sprite설정, x, y))
		{
			ButtonDownEffect(m_sprite설정, true);
			return;
		}
		else
		{
			if (m_sprite자동치기.getVisible() && TouchDownCheck(m_sprite자동치기, x, y))
			{
				ButtonDownEffect(m_sprite자동치기, true);
				return;
			}
		}
		
		// With the menu button turned off, the whole m_node설정영역 acts as the menu button.
		if (!S.G.m_b설정버튼 && TouchDownCheck(m_node설정영역, x, y))
		{
			return;
		}
		
		// 2. 컴퓨터 손패 (패리스트 팝업)
		if (TouchDownCheck(m_node컴영역, x, y))				
			return;
		
		// 4. 유저 획득패 (패리스트 팝업)		
		if (TouchDownCheck(m_node유저영역, x, y))
			return;
		
		if(TouchDownCheck(m_nodeCon, x, y) && S.G.m_bSetConWin){			
			return;
		}
		
		if(TouchDownCheck(m_nodeMs, x, y) && S.G.m_bSetMission){	
			return;
		}
		
		// A press outside every area calls this with false, and a matching release calls it with
		// true.
		S.G.fn_유저패보기세팅(false);		
		return;
	}
	
	@Override
	public void onTouchUp(float x, float y) 
	{
		super.onTouchUp(x, y);
		
		// 내 카드 선택중인 경우, 이거 예외처리
		if (S.G.m_i현재턴유저 == 1)	// 내 턴이고 손패 있네.
		{
			int nIndex = m_CardManager.m_UserClosedSlot.TouchCheck(x, y);
			// A card is played only if the release lands on the same node as m_pressNode, so
			// pressing one card and releasing on another plays nothing.
			if (nIndex > -1 && m_CardManager.m_UserClosedSlot.GetCardReference(nIndex).equals(m_pressNode))
			{
				m_UserGameManager.UserCardSelect(nIndex);
				return;
			}
		}
		
		if (S.G.m_b설정버튼 && TouchUpCheck(m_sprite설정, x, y))
		{
			fn_btn_menu();
			return;
		}else{
			if (m_sprite자동치기.getVisible() && TouchUpCheck(m_sprite자동치기, x, y))
			{
				fn_btn_auto();
				return;
			}
		}
		
		if (!S.G.m_b설정버튼 && TouchUpCheck(m_node설정영역, x, y))
		{
			fn_btn_menu();
			return;
		}
		
		// 2. 컴퓨터 손패 (패리스트 팝업)
		if (TouchUpCheck(m_node컴영역, x, y))				
		{
			Popup.Show(new Popup_먹은패보기(0, null));
			return;
		}
		
		if(TouchUpCheck(m_nodeCon, x, y) && S.G.m_bSetConWin){			
			Popup.Show(new Popup_ConWin(null));
			return;
		}
		if(TouchUpCheck(m_nodeMs, x, y) && S.G.m_bSetMission){	
			Popup.Show(new Popup_Mission(null));
			return;
		}
		
		// 4. 유저 획득패 (패리스트 팝업)		
		if (TouchUpCheck(m_node유저영역, x, y))
		{
			Popup.Show(new Popup_먹은패보기(1, null));
			return;
		}
			
		S.G.fn_유저패보기세팅(true);
	}	

	
	
	
}
