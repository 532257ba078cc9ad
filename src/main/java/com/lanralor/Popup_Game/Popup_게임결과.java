/*
 * Builds and runs the end-of-game result popup from values read through S.G: result mark, stake,
 * score, money change and a title line. The constructor lays out the dialog with fn_화면구성 and then
 * calls GooglePlayGameServiceLog, which pushes leaderboard values and runs achievement checks. So
 * every instance created has those side effects. onEnter plays the win or lose sound, animates the
 * mark, shows streak toasts, starts the win, record and bankruptcy effects, and refreshes the
 * background. Touches open detail popups or share a new record, and the back key is ignored.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.IMG;
import com.lanralor.Assist.S;
import com.lanralor.Game.GameManager;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_게임결과 extends Popup_Base
{
	CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box4.png");
	/**
	 * m_sprite자랑하기 stays null unless make_Share_btn ran, which is why both touch handlers test it
	 * for null first.
	 */
	CCSprite m_sprite결과마크, m_sprite자랑하기;
	CCSprite m_sprite배수버튼 = CCSprite.sprite("popup/btn_multiple.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("", CGSize.make(828, 68), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
	CCLabel m_label판돈 = Cocos2dManager.MakeLabel("", CGSize.make(424, 44), CCLabel.TextAlignment.RIGHT, 40, ccColor3B.ccBLACK);
	CCLabel m_label점수 = Cocos2dManager.MakeLabel("", CGSize.make(424, 44), CCLabel.TextAlignment.RIGHT, 40, ccColor3B.ccBLACK);
	CCLabel m_label금액 = Cocos2dManager.MakeLabel("", CGSize.make(624, 60), CCLabel.TextAlignment.RIGHT, 56, ccColor3B.ccBLACK);
	CCNode m_node컴영역 = CCNode.node();
	CCNode m_node유저영역 = CCNode.node();
	//결과보여주기 변수들
	CCSprite[] m_arrP = new CCSprite[16];
	/**
	 * Four flame sprites, one per fn_CreateF index 0 to 3. Each is created on first use and reused
	 * on every later cycle.
	 */
	CCSprite[] m_arrF = new CCSprite[4];
	/**
	 * fn_ShareEffect reads slots 0 to 12 and needs them to hold sprites before it runs.
	 */
	CCSprite[] m_arrShareP = new CCSprite[16];

	public Popup_게임결과(PopupListener popupListener)
	{
		super(66, 412, popupListener);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		// Hit areas of 960 by 210 for the opponent's and the player's captured cards. They are
		// added to the popup itself at y 74 and 1186, not to the dialog sprite.
		m_node컴영역.setContentSize(960, 210);
		m_node유저영역.setContentSize(960, 210);
		
		FB.GetInstance().ajEvent("cephfk");
		// Layout runs in the constructor, so m_sprite결과마크 already exists when onEnter animates it.
		fn_화면구성();
		
		GooglePlayGameServiceLog();
	}




	@Override
	public void onEnter()
	{
		super.onEnter();
		
		//승패여부에 따른 사운드 출력
		if(S.G.m_b유저승리)
			SoundPlayManager.fn_승();
		else if(S.G.m_b컴승리)
			SoundPlayManager.fn_패();

		//마크가 등장하는 액션
		CCMoveTo move = CCMoveTo.action(0.3f, CGPoint.ccp(188, 340));
		CCScaleTo scale = CCScaleTo.action(0.3f, 1.1f);
		CCFadeIn in = CCFadeIn.action(0.3f);
		CCSpawn spawn = CCSpawn.actions(move, scale, in);
		// The mark waits PopupSpeed so the dialog's own scale-in finishes first. Then, over 0.3 s,
		// it moves to (188, 340), shrinks from 2 to 1.1 and fades in from opacity 0.
		m_sprite결과마크.setScale(2);
		m_sprite결과마크.setOpacity(0);
		m_sprite결과마크.runAction(CCSequence.actions(CCDelayTime.action(Manager_게임속도.PopupSpeed()), spawn));
		
		//신기록 달성 여부에 따른 분석
		if(S.G.m_b최고획득금액)
			FB.GetInstance().ajEvent("18hbjp");
		else if(S.G.m_b최고획득점수)
			FB.GetInstance().ajEvent("sw857s");
		
		//연승 연패 토스트
		if(S.G.m_iConWinApp > 1)
		{
			// A streak of 2 or more is toasted, and at 2, 4, 7 and 10 wins the mission sound also
			// plays. Otherwise, when m_iConWinApp is below 1 and the previous streak was above 1,
			// the failure toast shows m_iConWinPrev + 1; a previous 3 is shown as 4.
			ToastMessage.Show(String.format("[ %d ] 연승 성공!", S.G.m_iConWinApp));
			if(S.G.m_iConWinApp == 2 || S.G.m_iConWinApp == 4 || S.G.m_iConWinApp == 7 || S.G.m_iConWinApp == 10)
				SoundPlayManager.fn_complete_mission();
		}else if(S.G.m_iConWinApp < 1 && S.G.m_iConWinPrev > 1)
			ToastMessage.Show(String.format("[ %d ] 연승 실패!", S.G.m_iConWinPrev+1));
		
		//이펙트 출력
		if(S.G.m_b유저승리) fn_승리이펙트();
		//최고대박or점수 갱신
		if(S.G.m_b최고획득금액 || S.G.m_b최고획득점수) fn_신기록이펙트();
		//컴퓨터 파산 이펙트
		if(S.G.m_b컴파산) fn_파산이펙트();
		
		//배경화면 이미지 변경
		S.G.m_게임백그라운드.fn_SpMulUpdate();
	}




	public void fn_화면구성()
	{
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+414, DLG_Y+300);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		// m_spriteNo is assigned here because make_Share_btn later moves it, so this line must
		// stay ahead of that call.
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn3.png", 275, 466);
		
		// Checked in priority order: player bankruptcy, opponent bankruptcy, then a win. Anything
		// else gets the lose mark, so a win that bankrupts the opponent shows the bankruptcy mark.
		if(S.G.m_b유저파산)
			m_sprite결과마크 = (CCSprite)Cocos2dManager.AddChildCenter(m_sprite팝업, "popup/mark_bankruptcy_me.png", 134, 220);
		else if(S.G.m_b컴파산)
			m_sprite결과마크 = (CCSprite)Cocos2dManager.AddChildCenter(m_sprite팝업, "popup/mark_bankruptcy.png", 134, 220);
		else if(S.G.m_b유저승리)
			m_sprite결과마크 = (CCSprite)Cocos2dManager.AddChildCenter(m_sprite팝업, "popup/mark_win.png", 134, 220);
		else
			m_sprite결과마크 = (CCSprite)Cocos2dManager.AddChildCenter(m_sprite팝업, "popup/mark_lose.png", 134, 220);
		
		m_label판돈.setString("점 " + S.G.fn_판돈스트링());
		Cocos2dManager.AddChild(m_sprite팝업, m_label판돈, 344, 226);
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite배수버튼, 668, 176);
		
		m_label점수.setString(S.G.fn_숫자스트링(S.G.m_bi게임결과점수) + "점");
		Cocos2dManager.AddChild(m_sprite팝업, m_label점수, 344, 280);
		
		// The sign comes from the win flag alone and the amount is formatted as given. So the
		// label reads + on a win and - on any other result.
		if(S.G.m_b유저승리)
			m_label금액.setString("+"+S.G.fn_머니스트링(S.G.m_bi게임결과획득머니));
		else
			m_label금액.setString("-"+S.G.fn_머니스트링(S.G.m_bi게임결과획득머니));
		Cocos2dManager.AddChild(m_sprite팝업, m_label금액, 144, 344);
		
		Cocos2dManager.AddChild(this, m_node컴영역, 0, 74);
		Cocos2dManager.AddChild(this, m_node유저영역, 0, 1186);
		
		// With both records set, only the money turns red. Either record alone brings up the share
		// button.
		if(S.G.m_b최고획득금액)
			m_label금액.setColor(ccColor3B.ccRED);
		else if(S.G.m_b최고획득점수)
			m_label점수.setColor(ccColor3B.ccRED);
		// A record skips the random titles; make_Share_btn sets a fixed record title instead.
		if(S.G.m_b최고획득금액 || S.G.m_b최고획득점수)
			make_Share_btn();
		else
		{
			if(S.G.m_b유저승리)
			{
				// On a win, m_iSeason picks the title pool: 0 uses the bankruptcy or normal lines,
				// 1 and 2 use seasonal lines, and any other value leaves the title empty.
				if(S.G.m_iSeason == 0)
				{
					if(S.G.m_b컴파산)
					{
						// Each switch covers cases 1 up to the upper argument given to GetRandom.
						// Any value outside those cases leaves the title as it was created, empty.
						int random = S.U.GetRandom(1, 5);
						switch(random)
						{
						case 1:
							m_label타이틀.setString("완벽한 승리!");
							break;
						case 2:
							m_label타이틀.setString("파산시켰습니다!");
							break;
						case 3:
							m_label타이틀.setString("상대 파산!!!");
							break;
						case 4:
							m_label타이틀.setString("최고의 기분!");
							break;
						case 5:
							m_label타이틀.setString("당신은 최고!");
							break;
						}
					}
					else
					{
						int random = S.U.GetRandom(1, 16);
						switch(random)
						{
						case 1:
							m_label타이틀.setString("대단해요!");
							break;
						case 2:
							m_label타이틀.setString("굉장한 실력이군요!");
							break;
						case 3:
							m_label타이틀.setString("당신은 숨은 고수!");
							break;
						case 4:
							m_label타이틀.setString("어떻게 이렇게 잘 치죠?");
							break;
						case 5:
							m_label타이틀.setString("좀 하시는군요?");
							break;
						case 6:
							m_label타이틀.setString("굉장합니다!");
							break;
						case 7:
							m_label타이틀.setString("축하합니다!");
							break;
						case 8:
							m_label타이틀.setString("승리했습니다!");
							break;
						case 9:
							m_label타이틀.setString("대단한 승리!");
							break;
						case 10:
							m_label타이틀.setString("오늘은 운수 좋은 날!");
							break;
						case 11:
							m_label타이틀.setString("정말 잘 치시는군요!");
							break;
						case 12:
							m_label타이틀.setString("대박입니다!");
							break;
						case 13:
							m_label타이틀.setString("당신은 타짜!");
							break;
						case 14:
							m_label타이틀.setString("하하하하하");
							break;
						case 15:
							m_label타이틀.setString("이겼습니다!");
							break;
						case 16:
							m_label타이틀.setString("완벽한 한판!");
							break;
						}
					}
				}
				else if(S.G.m_iSeason == 1)
				{
					int random = S.U.GetRandom(1, 10);
					switch(random)
					{
					case 1:
						m_label타이틀.setString("따뜻한 연말 보내세요!");
						break;
					case 2:
						m_label타이틀.setString("즐거운 연말 보내세요!");
						break;
					case 3:
						m_label타이틀.setString("풍요로운 연말연시 되세요!");
						break;
					case 4:
						m_label타이틀.setString("사랑과 기쁨이 가득한 연말 되세요!");
						break;
					case 5:
						m_label타이틀.setString("웃음이 가득한 연말 되세요!");
						break;
					case 6:
						m_label타이틀.setString("올 한 해도 수고하셨어요!");
						break;
					case 7:
						m_label타이틀.setString("올해를 멋지게 마무리 하세요!");
						break;
					case 8:
						m_label타이틀.setString("새해 복 많이 받으세요!");
						break;
					case 9:
						m_label타이틀.setString("새해에는 더욱 건강하세요!");
						break;
					case 10:
						m_label타이틀.setString("새해에는 더욱 행복하세요!");
						break;
					}				
				}
				else if(S.G.m_iSeason == 2)
				{
					int random = S.U.GetRandom(1, 10);
					switch(random)
					{
					case 1:
						m_label타이틀.setString("새해 복 많이 받으세요!");
						break;
					case 2:
						m_label타이틀.setString("희망찬 새해가 밝았습니다!");
						break;
					case 3:
						m_label타이틀.setString("새해에는 행복한 일만 가득하길!");
						break;
					case 4:
						m_label타이틀.setString("새해에는 웃을 일만 가득하길!");
						break;
					case 5:
						m_label타이틀.setString("새해에도 늘 건강하세요!");
						break;
					case 6:
						m_label타이틀.setString("올해의 주인공은 바로 당신!");
						break;
					case 7:
						m_label타이틀.setString("새해는 당신의 해입니다!");
						break;
					case 8:
						m_label타이틀.setString("새해! 꿈은 이루어진다!");
						break;
					case 9:
						m_label타이틀.setString("올해는 모든 일이 만사형통!");
						break;
					case 10:
						m_label타이틀.setString("반짝반짝 빛나는 한 해가 되기를!");
						break;
					}				
				}
			}
			else
			{
				// Any result without m_b유저승리 draws from these ten lines.
				int random = S.U.GetRandom(1, 10);
				switch(random)
				{
				case 1:
					m_label타이틀.setString("안타깝습니다!");
					break;
				case 2:
					m_label타이틀.setString("패배했습니다.");
					break;
				case 3:
					m_label타이틀.setString("아깝습니다!");
					break;
				case 4:
					m_label타이틀.setString("다시 도전하세요!");
					break;
				case 5:
					m_label타이틀.setString("다음 판은 이겨보세요!");
					break;
				case 6:
					m_label타이틀.setString("운이 따르지 않았을 뿐.");
					break;
				case 7:
					m_label타이틀.setString("다시 도전해보세요!");
					break;
				case 8:
					m_label타이틀.setString("패가 좋지 않았네요.");
					break;
				case 9:
					m_label타이틀.setString("실망하지 마세요!");
					break;
				case 10:
					m_label타이틀.setString("다음 판은 꼭 이길 거에요!");
					break;
				}
			}
		}
	}




	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		// The area branches are empty but still end the else-if chain, so a touch in a
		// captured-card area never reaches the share button check.
		if(TouchDownCheck(m_sprite배수버튼, x, y))
		{
			ButtonDownEffect(m_sprite배수버튼, true);
		}
		else if(TouchDownCheck(m_node컴영역, x, y))
		{
			
		}
		else if(TouchDownCheck(m_node유저영역, x, y))
		{
			
		}
		else if(m_sprite자랑하기 != null && TouchDownCheck(m_sprite자랑하기, x, y))
			ButtonDownEffect(m_sprite자랑하기, true);
	}




	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);
		
		// Popup_먹은패보기 receives 0 for the opponent's area and 1 for the player's.
		if(TouchUpCheck(m_sprite배수버튼, x, y))
			Popup.Show(new Popup_자세히(null));
		else if(TouchUpCheck(m_node컴영역, x, y))
			Popup.Show(new Popup_먹은패보기(0, null));
		else if(TouchUpCheck(m_node유저영역, x, y))
			Popup.Show(new Popup_먹은패보기(1, null));
		else if(m_sprite자랑하기 != null && TouchUpCheck(m_sprite자랑하기, x, y))
		{
			// The money record takes precedence when both are set. Its share text carries
			// m_l최고대박기록 formatted by GetNumString; otherwise the text carries m_l최고점수 with
			// thousands separators.
			if(S.G.m_b최고획득금액)
			{
				FB.GetInstance().ajEvent("nmz04r");
				String temp1 = String.format("고스톱 PLUS - 방금 %s원을 땄어요!\uD83D\uDCB8\uD83D\uDE01 내 기록에 도전해보세요!\uD83C\uDFB4", S.U.GetNumString(S.G.m_l최고대박기록, 2));
				S.U.Share(S.MainActivity, "고스톱 PLUS", temp1+"\n\nhttps://share-link.example?adj_t=1b3rauyq");
			}
			else
			{
				FB.GetInstance().ajEvent("ek9b6y");
				String temp2 = String.format("고스톱 PLUS - 방금 %,d점을 기록했어요!✨\uD83D\uDE01 내 기록을 깨보세요!\uD83C\uDFB4", S.G.m_l최고점수);
				S.U.Share(S.MainActivity, "고스톱 PLUS", temp2+"\n\nhttps://share-link.example?adj_t=1bkx8k20");
			}
		}
	}

	public void fn_팝업시작액션()
	{
		CCEaseBackOut out = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1f));
		m_sprite팝업.setScale(0);
		// Scale starts at 0 so the ease-back grows the dialog in from nothing.
		m_sprite팝업.runAction(out);
	}
	
	public void fn_팝업종료액션()
	{
		// Close is called by name only after the shrink to 0 completes.
		CCSequence seq = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(seq);
	}
	
	public void Close()
	{
		// Must stay public and named Close, because the exit sequence calls it by that string.
		onClose();
	}
	
	public void GooglePlayGameServiceLog()
	{
		GameManager gm유저 = S.G.m_유저게임매니저;
		// The score achievements receive m_iScore times m_lScale; a score of 7 at scale 3 passes
		// 21.
		long 승패보너스 = gm유저.m_iScore * gm유저.m_lScale;
		
		// Boards 1 to 4 receive all-time level, wins, best money and best score after every game.
		S.MainActivity.RegisterLeaderBoard(1, S.G.m_i유저레벨);//레벨
		S.MainActivity.RegisterLeaderBoard(2, S.G.m_i승리기록);//승리
		S.MainActivity.RegisterLeaderBoard(3, S.G.m_l최고대박기록);//대박
		S.MainActivity.RegisterLeaderBoard(4, S.G.m_l최고점수);//점수
		
		//연도별 리더보드
		int 월 = S.U.GetCurrentYear();
		// Each recognised year gets its own block of four consecutive board ids: level first, then
		// that year's wins, money and score. The ids run from 5 to 36, four per year, and a year
		// outside this chain registers nothing extra.
		if(월 == 2022)
		{
			S.MainActivity.RegisterLeaderBoard(25, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(26, S.G.m_i2022승리);//승리
			S.MainActivity.RegisterLeaderBoard(27, S.G.m_l2022금액);//대박
			S.MainActivity.RegisterLeaderBoard(28, S.G.m_l2022점수);
		}
		else if(월 == 2021)
		{
			S.MainActivity.RegisterLeaderBoard(21, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(22, S.G.m_i2021승리);//승리
			S.MainActivity.RegisterLeaderBoard(23, S.G.m_l2021금액);//대박
			S.MainActivity.RegisterLeaderBoard(24, S.G.m_l2021점수);
		}
		else if(월 == 2020)
		{
			S.MainActivity.RegisterLeaderBoard(17, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(18, S.G.m_i2020승리);//승리
			S.MainActivity.RegisterLeaderBoard(19, S.G.m_l2020금액);//대박
			S.MainActivity.RegisterLeaderBoard(20, S.G.m_l2020점수);
		}
		else if(월 == 2019)
		{
			S.MainActivity.RegisterLeaderBoard(13, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(14, S.G.m_i2019승리);//승리
			S.MainActivity.RegisterLeaderBoard(15, S.G.m_l2019금액);//대박
			S.MainActivity.RegisterLeaderBoard(16, S.G.m_l2019점수);
		}
		else if(월 == 2018)
		{
			S.MainActivity.RegisterLeaderBoard(9, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(10, S.G.m_i2018승리);//승리
			S.MainActivity.RegisterLeaderBoard(11, S.G.m_l2018금액);//대박
			S.MainActivity.RegisterLeaderBoard(12, S.G.m_l2018점수);
		}
		else if(월 == 2017)
		{
			S.MainActivity.RegisterLeaderBoard(5, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(6, S.G.m_i2017승리);//승리
			S.MainActivity.RegisterLeaderBoard(7, S.G.m_l2017금액);//대박
			S.MainActivity.RegisterLeaderBoard(8, S.G.m_l2017점수);
		}
		else if(월 == 2023)
		{
			S.MainActivity.RegisterLeaderBoard(29, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(30, S.G.m_i2023승리);//승리
			S.MainActivity.RegisterLeaderBoard(31, S.G.m_l2023금액);//대박
			S.MainActivity.RegisterLeaderBoard(32, S.G.m_l2023점수);
		}
		else if(월 == 2024)
		{
			S.MainActivity.RegisterLeaderBoard(33, S.G.m_i유저레벨);//레벨
			S.MainActivity.RegisterLeaderBoard(34, S.G.m_i2024승리);//승리
			S.MainActivity.RegisterLeaderBoard(35, S.G.m_l2024금액);//대박
			S.MainActivity.RegisterLeaderBoard(36, S.G.m_l2024점수);
		}
		
		
		//업적 확인
		S.Achievement_2.fn_업적01_첫승리(S.G.m_b유저승리);
		// Every achievement check runs after each game. Those that depend on the result get the
		// win flag, go count, score bonus or gm유저's hand flags; the rest take no arguments.
		S.Achievement_2.fn_업적02_3고승리(S.G.m_b유저승리, gm유저.m_iGo);
		S.Achievement_2.fn_업적04_3연승();
		S.Achievement_2.fn_업적05_3연패();
		S.Achievement_2.fn_업적07_재산100만();
		S.Achievement_2.fn_업적08_10연승();
		S.Achievement_2.fn_업적09_게임100판();
		S.Achievement_2.fn_업적10_쓰리뻑승리(S.G.m_b유저승리, S.G.m_b쓰리뻑);
		S.Achievement_2.fn_업적11_재산1000만();
		S.Achievement_2.fn_업적12_6고승리(S.G.m_b유저승리, gm유저.m_iGo);
		S.Achievement_2.fn_업적13_100승(S.G.m_b유저승리);
		S.Achievement_2.fn_업적16_점수100점(S.G.m_b유저승리, 승패보너스);
		S.Achievement_2.fn_업적17_게임1000판();
		S.Achievement_2.fn_업적18_쪽3번();
		S.Achievement_2.fn_업적19_점수1000점(S.G.m_b유저승리, 승패보너스);
		S.Achievement_2.fn_업적21_재산1억();
		S.Achievement_2.fn_업적25_재산10억();
		S.Achievement_2.fn_업적26_피5장뺏기();
		S.Achievement_2.fn_업적27_1000승(S.G.m_b유저승리);
		S.Achievement_2.fn_업적28_3판연속고도리(gm유저.m_bGodori);
		S.Achievement_2.fn_업적31_재산100억();
		S.Achievement_2.fn_업적34_9고승리(S.G.m_b유저승리, gm유저.m_iGo);
		S.Achievement_2.fn_업적36_50연승();
		S.Achievement_2.fn_업적39_홍청초단(gm유저.m_bHongDan , gm유저.m_bChungDan , gm유저.m_bChoDan);
		S.Achievement_2.fn_업적40_재산1000억();
		S.Achievement_2.fn_업적41_100연승();
		S.Achievement_2.fn_업적42_게임10000판();
		S.Achievement_2.fn_업적44_재산1조();
		S.Achievement_2.fn_업적45_10000승(S.G.m_b유저승리);
		S.Achievement_2.fn_업적46_재산10조();
		S.Achievement_2.fn_업적47_점수10000점(S.G.m_b유저승리, 승패보너스);
		S.Achievement_2.fn_업적49_게임20000판();
		S.Achievement_2.fn_업적50_재산100조();
		
		if(S.G.m_b유저승리)
		{
			FB.GetInstance().fbEvent("game_win");
		}
	}


	/**
	 * Empty override, so the back key does nothing while the result popup is open, whatever
	 * Popup_Base would otherwise do.
	 */
	@Override
	public void onKeyBack()
	{
		
	}
	
	public void fn_신기록이펙트()
	{
		// Sixteen particles fill m_arrP slots 0 to 15, four of each image type 1 to 4. For
		// example, slot 9 is type 3 at scale 2, rising from (540, -300) to (540, 500) over 5
		// seconds.
		fn_CreateP(0, 1, CGPoint.ccp(148, -126), CGPoint.ccp(148, 470), 1, 4);
		fn_CreateP(1, 1, CGPoint.ccp(596, -170), CGPoint.ccp(596, 370), 0.5f, 4);
		fn_CreateP(2, 1, CGPoint.ccp(340, -300), CGPoint.ccp(340, 762), 0.6f, 4);
		fn_CreateP(3, 1, CGPoint.ccp(446, -132), CGPoint.ccp(446, 500), 1.5f, 4.5f);
		
		fn_CreateP(4, 2, CGPoint.ccp(278, -90), CGPoint.ccp(278, 684), 0.6f, 4);
		fn_CreateP(5, 2, CGPoint.ccp(446, -162), CGPoint.ccp(446, 402), 1, 4f);
		fn_CreateP(6, 2, CGPoint.ccp(-6f, -400), CGPoint.ccp(-6, 600), 1.4f, 4f);
		fn_CreateP(7, 2, CGPoint.ccp(702, -300), CGPoint.ccp(702, 536), 0.9f, 4);
		
		fn_CreateP(8, 3, CGPoint.ccp(212, -400), CGPoint.ccp(212, 420), 0.8f, 4);
		fn_CreateP(9, 3, CGPoint.ccp(540, -300), CGPoint.ccp(540, 500), 2, 5);
		fn_CreateP(10, 3, CGPoint.ccp(656, -112), CGPoint.ccp(656, 400), 0.7f, 4);
		fn_CreateP(11, 3, CGPoint.ccp(778, -94), CGPoint.ccp(778, 600), 1, 4);
		
		fn_CreateP(12, 4, CGPoint.ccp(246, -360), CGPoint.ccp(246, 396), 1.9f, 4);
		fn_CreateP(13, 4, CGPoint.ccp(524, -146), CGPoint.ccp(524, 728), 0.6f, 4);
		fn_CreateP(14, 4, CGPoint.ccp(860, -600), CGPoint.ccp(860, 310), 1.1f, 4);
		fn_CreateP(15, 4, CGPoint.ccp(30, -112), CGPoint.ccp(30, 640), 0.7f, 4);
	}
	
	public void fn_CreateP(int i번호, int i종류, CGPoint start, CGPoint dest, float fsize, float ftime)
	{
		// The sprite and its endless 0.4 s frame loop are created once per slot. Later calls only
		// reset position and opacity and start a new move, so the loop keeps running.
		if(m_arrP[i번호] == null)
		{
			CCSprite temp = m_arrP[i번호] = MakeSprite(String.format("effect/p%d_1.png", i종류));
			AddChild(this, temp, start);
			temp.setScale(fsize);
			CCAnimation anim = CCAnimation.animation(String.format("effect/p%d_1.png", i종류));
			for(int L1=0; L1<5-1; L1++)
				anim.addFrame(String.format("effect/p%d_%d.png", i종류, L1+1));
			CCAnimate seqAnimEffect = CCAnimate.action(0.4f, anim, false);
			CCRepeatForever repeat = CCRepeatForever.action(seqAnimEffect);
			temp.runAction(repeat);
		}
		
		// Move and fade share ftime, so the particle becomes fully transparent just as it reaches
		// dest.
		CCSpawn s = CCSpawn.actions(CCMoveTo.action(ftime, dest), CCFadeOut.action(ftime));
		SetPosition(m_arrP[i번호], start.x, start.y);
		m_arrP[i번호].setOpacity(255);
		m_arrP[i번호].runAction(s);
	}
	
	public void fn_파산이펙트()
	{
		fn_CreateF(0, -112, -48, 1.0f);
		fn_CreateF(1, 584, 132, 0.8f);
		fn_CreateF(2, 392, 880, 1.0f);
		fn_CreateF(3, 256, 1052, 0.5f);
		
		// Reschedules itself on the popup every 2 seconds, so the flames repeat for as long as the
		// popup runs its actions.
		runAction(CCSequence.actions(CCDelayTime.action(2), CCCallFunc.action(this, "fn_파산이펙트")));
	}
	
	public void fn_CreateF(int i차례, float x, float y, float fsize)
	{
		if(m_arrF[i차례] == null)
		{
			// Flame sprites start hidden; the sequence below shows them only while their frames
			// play.
			CCSprite temp = m_arrF[i차례] = MakeSprite("effect/f1_1.png");
			AddChild(this, temp, x, y);
			temp.setScale(fsize);
			temp.setVisible(false);
		}
		CCAnimation anim = CCAnimation.animation("effect/f1_1.png");
		// The animation is rebuilt on every call, starting with the first image followed by frames
		// 1 to 9.
		for(int L1=0; L1<10-1; L1++)
			anim.addFrame(String.format("effect/f1_%d.png", L1+1));
		CCAnimate seqAnimEffect = CCAnimate.action(1.0f*0.9f, anim, false);
		// Flame i waits i * 0.5 s, shows, plays 0.9 s of frames and hides again. Flame 0 burns
		// from 0 to 0.9 s and flame 3 from 1.5 to 2.4 s.
		CCSequence seq = CCSequence.actions(CCDelayTime.action(i차례*0.5f),CCShow.action(),seqAnimEffect,CCHide.action());
		m_arrF[i차례].runAction(seq);
	}
	
	public void fn_승리이펙트()
	{
		// A new coin sprite is made on each call. It stays hidden through a 0.4 s delay, then
		// plays one 1-second pass at (132, 92) at scale 2 and hides again.
		CCAnimation anim = CCAnimation.animation("effect/eff_coin1.png");
		for(int L1=0; L1<20-1; L1++)
			anim.addFrame(String.format("effect/eff_coin%d.png", L1+1));
		CCAnimate seqAnimEffect = CCAnimate.action(1.0f, anim, false);
		CCSequence seq = CCSequence.actions(CCDelayTime.action(0.4f),CCShow.action(),seqAnimEffect,CCHide.action());
		CCSprite p = MakeSprite("effect/eff_coin1.png");
		p.setVisible(false);
		AddChild(this, p, 132, 92);
		p.runAction(seq);
		p.setScale(2);
	}




	public void make_Share_btn()
	{
		// Sets the record title and puts the share button at x 435, moving the existing button
		// from 275 to 115 so both fit on the row at y 466.
		m_label타이틀.setString("올해의 신기록 달성!");
		m_sprite자랑하기 = MakeSprite("popup/pop_btn28.png");
		AddChild(m_sprite팝업, m_sprite자랑하기, 435, 466);
		SetPosition(m_spriteNo, 115, 466);
	}
	
	public void fn_ShareEffect()
	{
		for(int i=0; i<13; i++)
		{
			// Each of the 13 entries takes its start from sinfoResult columns 0 and 1 and its end
			// from columns 2 and 3, plus its colour, scale and delay from the parallel IMG tables.
			// It then shows, moves and fades for 2 seconds, and hides.
			m_arrShareP[i].setPosition(CGPoint.ccp(IMG.sinfoResult[i][0], IMG.sinfoResult[i][1]));
			m_arrShareP[i].setColor(IMG.cinfo[i]);
			m_arrShareP[i].setScale(IMG.szinfo[i]);
			m_arrShareP[i].setOpacity(255);
			CCSequence seq = CCSequence.actions(CCDelayTime.action(IMG.timeinfo[i]), CCSpawn.actions(CCShow.action(), CCMoveTo.action(2, CGPoint.ccp(IMG.sinfoResult[i][2], IMG.sinfoResult[i][3])), CCFadeOut.action(2)), CCHide.action());
			m_arrShareP[i].runAction(seq);
		}
		// Reschedules itself on the share button every 8 seconds, so it needs m_sprite자랑하기 to have
		// been set by make_Share_btn.
		CCSequence seq = CCSequence.actions(CCDelayTime.action(8), CCCallFunc.action(this, "fn_ShareEffect"));
		m_sprite자랑하기.runAction(seq);
	}
}
