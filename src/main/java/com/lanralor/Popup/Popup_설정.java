/*
 * Builds the scrollable settings menu. A fixed black title bar with a back button sits over a
 * vertical list of rows spaced 74 apart. Each row is either a section heading or a list_box
 * sprite; tapping a list_box row opens a sub-popup, an outside page, or a save or sign-in action.
 * The constructor runs the version check before building the list, because the update row's
 * subtitle depends on m_b업데이트. A touch-down only flashes m_sprite선택효과 over the row. A touch-up
 * flashes it, plays the click sound and runs the row's action, but only inside m_DragLayer and
 * while m_bScrollDone is false. The list is hidden until the grow animation ends and is hidden
 * again before the shrink.
 */
package com.lanralor.Popup;

import com.vallenix.Assist.U;
import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Popup_BaseScrollV;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.AppSet;
import com.lanralor.Assist.S;
import com.lanralor.Manager.SoundPlayManager;

import java.util.Calendar;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_설정 extends Popup_BaseScrollV {
	/**
	 * Set by fn_버전체크: true only when the version read from AppSet is greater than the built-in
	 * one.
	 */
	boolean m_b업데이트;
	/**
	 * Both version fields are plain ints compared with >, so the AppSet string must parse as an
	 * integer to count.
	 */
	int m_i최신버전;
	int m_i현재버전;
	/**
	 * Unlike the other rows, this sprite is created inside fn_리스트레이어구성, because its image depends
	 * on S.G.m_iCross after that method advances it.
	 */
	CCSprite m_spriteCross; // 크로스 스킨
	CCSprite m_sprite리더보드 = CCSprite.sprite("setup/list_box.png"); // 리더보드
	CCSprite m_sprite업적 = CCSprite.sprite("setup/list_box.png"); // 업적
	CCSprite m_sprite통계 = CCSprite.sprite("setup/list_box.png"); // 통계
	CCSprite m_sprite게임난이도 = CCSprite.sprite("setup/list_box.png"); // 난이도
	CCSprite m_sprite대박판 = CCSprite.sprite("setup/list_box.png"); // 대박판
	CCSprite m_sprite게임속도 = CCSprite.sprite("setup/list_box.png"); // 게임속도
	CCSprite m_sprite음성 = CCSprite.sprite("setup/list_box.png"); // 음성
	CCSprite m_sprite효과음 = CCSprite.sprite("setup/list_box.png"); // 효과음
	CCSprite m_sprite이펙트 = CCSprite.sprite("setup/list_box.png"); // 이펙트
	CCSprite m_sprite업데이트 = CCSprite.sprite("setup/list_box.png"); // 업데이트
	CCSprite m_sprite구글저장 = CCSprite.sprite("setup/list_box.png"); // 게임저장
	/**
	 * Empty until fn_백업시간체크 finds a recorded save time. It sits right-aligned at the same spot as
	 * the backup row's left-aligned subtitle, so both can show on one line.
	 */
	CCLabel m_label구글저장 = MakeLabel("", 426, 20, RIGHT, 16, ccc3(192, 192, 192));
	CCSprite m_sprite배경화면 = CCSprite.sprite("setup/list_box.png"); // 배경화면
	CCSprite m_sprite내손패보기 = CCSprite.sprite("setup/list_box.png"); // 내 손패 보기
	CCSprite m_sprite컴손패보기 = CCSprite.sprite("setup/list_box.png"); // 상대 손패 보기
	CCSprite m_sprite시간표시 = CCSprite.sprite("setup/list_box.png"); // 시간 표시
	CCSprite m_sprite승패표시 = CCSprite.sprite("setup/list_box.png"); // 전적 표시
	CCSprite m_sprite재산표시 = CCSprite.sprite("setup/list_box.png"); // 재산 표시
	CCSprite m_sprite별명설정 = CCSprite.sprite("setup/list_box.png"); // 별명 설정
	CCSprite m_sprite설정버튼 = CCSprite.sprite("setup/list_box.png"); // 메뉴 버튼
	CCSprite m_sprite자동치기버튼 = CCSprite.sprite("setup/list_box.png"); // 자동치기 버튼
	CCSprite m_sprite보너스피 = CCSprite.sprite("setup/list_box.png"); // 보너스피 개수
	CCSprite m_sprite보너스피규칙 = CCSprite.sprite("setup/list_box.png"); // 보너스피 규칙
	CCSprite m_sprite쪽 = CCSprite.sprite("setup/list_box.png"); // 쪽 규칙
	CCSprite m_sprite흔들기 = CCSprite.sprite("setup/list_box.png"); // 흔들기
	CCSprite m_sprite총통배수 = CCSprite.sprite("setup/list_box.png"); // 총통배수
	CCSprite m_sprite친구추천 = CCSprite.sprite("setup/list_box.png"); // 친구 추천
	CCSprite m_sprite다른게임 = CCSprite.sprite("setup/list_box.png"); // 다른 게임
	CCSprite m_sprite고스톱룰 = CCSprite.sprite("setup/list_box.png"); // 고스톱 룰
	CCSprite m_sprite등급분류 = CCSprite.sprite("setup/list_box.png"); // 등급분류 정보
	CCSprite m_sprite개인정보 = CCSprite.sprite("setup/list_box.png"); // 개인정보처리
	CCSprite m_sprite버전 = CCSprite.sprite("setup/list_box.png"); // 버전
	/**
	 * One highlight shared by every row. It is added to m_ListLayer like the rows, so it can copy
	 * a row's getPosition directly.
	 */
	CCSprite m_sprite선택효과 = CCSprite.sprite("setup/select.png"); // 선택
	
	public Popup_설정(PopupListener delegate)
	{
		super(0, 0, delegate);

		// Named by string; both methods must keep these exact names and stay public.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		// 스크롤 사이즈 지정
		SetListLayerSize(0, 64, 480, 2746);
		// The list is 2746 high, but only a 736-high drag area starting under the 64-high title
		// bar is shown; the difference is how far the list can scroll.
		SetDragLayerSize(0, 64, 480, 736);

		// 검은색 투명
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));

		// Added hidden. fn_팝업시작액션 shows it once the grow has run, and fn_팝업종료액션 hides it before
		// shrinking.
		Cocos2dManager.AddChild(this, m_ListLayer, LIST_X, LIST_Y)
				.setVisible(false);
		// The drag layer is the touchable window over the list; both touch handlers reject points
		// outside it.
		Cocos2dManager.AddChild(this, m_DragLayer, LIST_X, LIST_Y);

		// 타이틀
		Cocos2dManager.AddChild(this, CCColorLayer.node(ccColor4B.ccBLACK,
				480, 64));
		// The title bar and its label are added after the list layers, so they draw on top of rows
		// scrolled up beneath them.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeLabel("메뉴",
				CGSize.make(480, 64), TextAlignment.CENTER, 35, ccColor3B.ccWHITE));

		// 닫기버튼
		m_spriteNo = (CCSprite) Cocos2dManager.AddChild(this,
				"popup/btn_back.png", 21, 8);

		// 버전체크
		fn_버전체크();

		// 리스트레이어 구성
		fn_리스트레이어구성();
	}

	/**
	 * Starts both numbers at 200, so with the notice setting off the flag ends false. With the
	 * setting on, the latest number is parsed from AppSet's 버전 string; for example "201" gives 201
	 * > 200, so m_b업데이트 is true. A null or non-integer string throws, the catch puts both numbers
	 * back to 200, and the flag is false.
	 */
	public void fn_버전체크()
	{
		try
		{
			m_i현재버전 = m_i최신버전 = Integer.parseInt("200");
			if( AppSet.GetInstance().m_b공지설정)
				m_i최신버전 = Integer.parseInt(AppSet.GetInstance().버전);
		} catch (Exception e)
		{
			m_i현재버전 = m_i최신버전 = Integer
					.parseInt("200");
			e.printStackTrace();
		}
		if (m_i최신버전 > m_i현재버전)
			m_b업데이트 = true;
		else
			m_b업데이트 = false;
	}

	// 리스트레이어 구성
	public void fn_리스트레이어구성()
	{
		// Rows start 15 in and 8 down inside the list, and each later row or heading is placed 74
		// lower. Inserting a row means adding one more step of 74, and every row below it moves
		// down.
		float pos_x = 15;
		float pos_y = 8;

		// 리더보드
		Cocos2dManager.AddChild(m_ListLayer, m_sprite리더보드, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite리더보드, "setup/icon1.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite리더보드,
				Cocos2dManager.MakeLabel("랭킹", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite리더보드,
				Cocos2dManager.MakeLabel("전세계 유저들과 당신의 기록을 비교합니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);

		// 업적
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite업적, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite업적, "setup/icon11.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite업적,
				Cocos2dManager.MakeLabel("업적", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite업적,
				Cocos2dManager.MakeLabel("다양한 업적을 달성해보세요",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);

		// 성적
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite통계, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite통계, "setup/icon2.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite통계,
				Cocos2dManager.MakeLabel("통계", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite통계,
				Cocos2dManager.MakeLabel("당신의 고스톱 PLUS 성적의 통계를 봅니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);

		// 난이도
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite게임난이도, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite게임난이도, "setup/icon14.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite게임난이도,
				Cocos2dManager.MakeLabel("난이도", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite게임난이도,
				Cocos2dManager.MakeLabel("게임난이도 기본/프로/챌린지",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);
		
		// 대박판 설정
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite대박판, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite대박판, "setup/icon15.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite대박판,
				Cocos2dManager.MakeLabel("대박판", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite대박판,
				Cocos2dManager.MakeLabel("대박판 켜기/끄기",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);

		
		// 게임속도
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite게임속도, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite게임속도, "setup/icon3.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite게임속도,
				Cocos2dManager.MakeLabel("게임속도", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite게임속도,
				Cocos2dManager.MakeLabel("게임속도 초고속/상/중/하",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);
		
		// 크로스 체크 버튼 (1, 2, 4 순환, 3은 건너뜀)
		S.G.m_iCross++;
		// Each time the menu is built, the shared counter advances and skips 3, so it cycles 1, 2,
		// 4. From 2 it becomes 3 and then 4; from 4 it becomes 5 and wraps to 1. The same value
		// picks cross_N.png here and the page opened on release.
		if( S.G.m_iCross == 3) S.G.m_iCross++;
		if( S.G.m_iCross > 4) S.G.m_iCross = 1;
		m_spriteCross = MakeSprite(String.format("setup/cross_%d.png", S.G.m_iCross));
		// pos_y is advanced inside the call, so this row sits 74 below the speed row. The 음성 row
		// on the next line advances it again the same way.
		Cocos2dManager.AddChild(m_ListLayer, m_spriteCross, pos_x, pos_y+=74);
		
		// 음성
		Cocos2dManager.AddChild(m_ListLayer, m_sprite음성, pos_x, pos_y+=74);
		Cocos2dManager.AddChild(m_sprite음성, "setup/icon10.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite음성,
				Cocos2dManager.MakeLabel("음성", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite음성,
				Cocos2dManager.MakeLabel("음성 남/녀/끄기",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);
		
		// 효과음
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite효과음, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite효과음, "setup/icon4.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite효과음,
				Cocos2dManager.MakeLabel("효과음", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite효과음,
				Cocos2dManager.MakeLabel("팡파레/하프/단순/끄기",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);

		
		
		// 이펙트
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite이펙트, pos_x, pos_y);
		Cocos2dManager.AddChild(m_sprite이펙트, "setup/icon12.png", 6, 0);
		Cocos2dManager.AddChild(
				m_sprite이펙트,
				Cocos2dManager.MakeLabel("이펙트", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 82, 6);
		Cocos2dManager.AddChild(
				m_sprite이펙트,
				Cocos2dManager.MakeLabel("켜기/끄기",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 82, 38);
		
		
		// 업데이트-백업
		pos_y += 74;
		// Section headings are plain 450-by-66 CCNodes holding an icon and a title. Neither touch
		// handler tests them, so tapping one does nothing.
		CCNode badge1 = CCNode.node();
		badge1.setContentSize(450, 66);
		Cocos2dManager.AddChild(m_ListLayer, badge1, pos_x, pos_y);
		
		Cocos2dManager.AddChild(badge1, "setup/icon13.png", 12, 24);
		Cocos2dManager.AddChild(
				badge1,
				Cocos2dManager.MakeLabel("업데이트 및 백업", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 52, 30);

		// Advances pos_y inside the call, placing the update row one step below its heading.
		Cocos2dManager.AddChild(m_ListLayer, m_sprite업데이트, pos_x, pos_y+=74);
		Cocos2dManager.AddChild(
				m_sprite업데이트,
				Cocos2dManager.MakeLabel("업데이트", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		// The subtitle is fixed when the list is built. For m_i최신버전 201 it reads (v201) at the
		// end.
		if (m_b업데이트)
			Cocos2dManager.AddChild(
					m_sprite업데이트,
					Cocos2dManager.MakeLabel(String.format("최신버전을 이용할 수 있습니다(v%d)", m_i최신버전),
							CGSize.make(356, 20), TextAlignment.LEFT, 16,
							ccc3(192, 192, 192)), 18, 38);
		else
			Cocos2dManager.AddChild(
					m_sprite업데이트,
					Cocos2dManager.MakeLabel("현재 게임이 최신버전입니다",
							CGSize.make(356, 20), TextAlignment.LEFT, 16,
							ccc3(192, 192, 192)), 18, 38);
		
		// 게임저장
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite구글저장, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite구글저장,
				Cocos2dManager.MakeLabel("게임 데이터 백업", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite구글저장,
				Cocos2dManager.MakeLabel("게임데이터 백업 및 불러오기",
						CGSize.make(426, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);
		Cocos2dManager.AddChild(m_sprite구글저장, m_label구글저장, 18, 38);
		// Fills m_label구글저장 only when a save time is recorded; otherwise the static subtitle shows
		// alone.
		fn_백업시간체크();

		// 테마
		pos_y += 74;
		CCNode badge2 = CCNode.node();
		badge2.setContentSize(450, 66);
		Cocos2dManager.AddChild(m_ListLayer, badge2, pos_x, pos_y);
		Cocos2dManager.AddChild(badge2, "setup/icon5.png", 12, 24);
		Cocos2dManager.AddChild(
				badge2,
				Cocos2dManager.MakeLabel("테마", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 52, 30);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite배경화면, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite배경화면,
				Cocos2dManager.MakeLabel("배경화면", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite배경화면,
				Cocos2dManager.MakeLabel("배경화면 바꾸기", CGSize.make(356, 20),
						TextAlignment.LEFT, 16, ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite내손패보기, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite내손패보기,
				Cocos2dManager.MakeLabel("내 손패 보기", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite내손패보기,
				Cocos2dManager.MakeLabel("크게보기/작게보기", CGSize.make(356, 20),
						TextAlignment.LEFT, 16, ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite컴손패보기, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite컴손패보기,
				Cocos2dManager.MakeLabel("상대 손패 보기", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite컴손패보기,
				Cocos2dManager.MakeLabel("상대 손패 표시/숨기기",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite시간표시, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite시간표시,
				Cocos2dManager.MakeLabel("시간 표시", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite시간표시,
				Cocos2dManager.MakeLabel("화면에 표시할 시간의 종류를 선택합니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite승패표시, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite승패표시,
				Cocos2dManager.MakeLabel("전적 표시", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite승패표시,
				Cocos2dManager.MakeLabel("화면에 표시할 전적의 종류를 선택합니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite재산표시, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite재산표시,
				Cocos2dManager.MakeLabel("재산 표시", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite재산표시,
				Cocos2dManager.MakeLabel("문자로 표시/숫자로 표시",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite별명설정, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite별명설정,
				Cocos2dManager.MakeLabel("별명 설정", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite별명설정,
				Cocos2dManager.MakeLabel("화면에 표시할 별명을 설정합니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite설정버튼, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite설정버튼,
				Cocos2dManager.MakeLabel("메뉴 버튼", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite설정버튼,
				Cocos2dManager.MakeLabel("표시/숨기기", CGSize.make(356, 20),
						TextAlignment.LEFT, 16, ccc3(192, 192, 192)), 18, 38);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite자동치기버튼, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite자동치기버튼,
				Cocos2dManager.MakeLabel("자동치기 버튼", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite자동치기버튼,
				Cocos2dManager.MakeLabel("표시/숨기기", CGSize.make(356, 20),
						TextAlignment.LEFT, 16, ccc3(192, 192, 192)), 18, 38);

		// 규칙
		pos_y += 74;
		CCNode badge3 = CCNode.node();
		badge3.setContentSize(450, 66);
		Cocos2dManager.AddChild(m_ListLayer, badge3, pos_x, pos_y);
		Cocos2dManager.AddChild(badge3, "setup/icon9.png", 12, 24);
		Cocos2dManager.AddChild(
				badge3,
				Cocos2dManager.MakeLabel("규칙", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 52, 30);

		// 규칙-보너스피 개수
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite보너스피, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite보너스피,
				Cocos2dManager.MakeLabel("보너스피 개수", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite보너스피,
				Cocos2dManager.MakeLabel("보너스피의 개수를 설정합니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		// 규칙-보너스피 규칙
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite보너스피규칙, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite보너스피규칙,
				Cocos2dManager.MakeLabel("보너스피 규칙", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite보너스피규칙,
				Cocos2dManager.MakeLabel("피1장 받기/없음", CGSize.make(356, 20),
						TextAlignment.LEFT, 16, ccc3(192, 192, 192)), 18, 38);
		
		// 규칙-쪽 규칙
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite쪽, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite쪽,
				Cocos2dManager.MakeLabel("쪽 규칙", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite쪽,
				Cocos2dManager.MakeLabel("쪽 규칙을 설정합니다",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);
		
		// 규칙-흔들기 규칙
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite흔들기, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite흔들기,
				Cocos2dManager.MakeLabel("흔들기 규칙", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite흔들기,
				Cocos2dManager.MakeLabel("흔들기 여부 선택/무조건 흔들기",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);
		
		// 규칙-총통배수
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite총통배수, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite총통배수,
				Cocos2dManager.MakeLabel("총통 규칙", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite총통배수,
				Cocos2dManager.MakeLabel("총통 시 따따블/따블",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);
		

		
		// 소셜
		pos_y += 74;
		CCNode badge4 = CCNode.node();
		badge4.setContentSize(450, 66);
		Cocos2dManager.AddChild(m_ListLayer, badge4, pos_x, pos_y);

		Cocos2dManager.AddChild(badge4, "setup/icon6.png", 12, 24);
		Cocos2dManager.AddChild(
				badge4,
				Cocos2dManager.MakeLabel("소셜", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 52, 30);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite친구추천, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite친구추천,
				Cocos2dManager.MakeLabel("친구들에게 고스톱 PLUS를 알려보세요!",
						CGSize.make(418, 26), TextAlignment.LEFT, 24,
						ccColor3B.ccWHITE), 18, 20);

		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite다른게임, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite다른게임,
				Cocos2dManager.MakeLabel("저희 다른 게임도 구경해보세요!",
						CGSize.make(418, 26), TextAlignment.LEFT, 24,
						ccColor3B.ccWHITE), 18, 20);

		// 정보
		pos_y += 74;
		CCNode badge5 = CCNode.node();
		badge5.setContentSize(450, 66);
		Cocos2dManager.AddChild(m_ListLayer, badge5, pos_x, pos_y);

		Cocos2dManager.AddChild(badge5, "setup/icon8.png", 12, 24);
		Cocos2dManager.AddChild(
				badge5,
				Cocos2dManager.MakeLabel("정보", CGSize.make(356, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 52, 30);

		// 정보 - 고스톱룰
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite고스톱룰, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite고스톱룰,
				Cocos2dManager.MakeLabel("고스톱 PLUS 룰", CGSize.make(418, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 20);
		
		// 정보-게임등급
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite등급분류, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite등급분류,
				Cocos2dManager.MakeLabel("등급분류 정보", CGSize.make(418, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 20);

		// 정보-개인정보처리방침
		pos_y += 74;
		Cocos2dManager.AddChild(m_ListLayer, m_sprite개인정보, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite개인정보,
				Cocos2dManager.MakeLabel("개인정보처리방침", CGSize.make(418, 26),
						TextAlignment.LEFT, 24, ccColor3B.ccWHITE), 18, 20);

		
		// 버전
		pos_y += 74;
		// Neither touch handler tests the version row, so it is display only.
		Cocos2dManager.AddChild(m_ListLayer, m_sprite버전, pos_x, pos_y);
		Cocos2dManager.AddChild(
				m_sprite버전,
				Cocos2dManager.MakeLabel("Copyright 2018 SAMPLE STUDIO INC.", CGSize.make(356, 26),
						TextAlignment.LEFT, 20, ccColor3B.ccWHITE), 18, 6);
		Cocos2dManager.AddChild(
				m_sprite버전,
				Cocos2dManager.MakeLabel("고스톱 PLUS 버전 2.0.0",
						CGSize.make(356, 20), TextAlignment.LEFT, 16,
						ccc3(192, 192, 192)), 18, 38);

		// 선택 효과
		pos_y += 74;
		// Added last, so it draws above every row. It stays hidden until a touch runs its show,
		// wait, hide sequence.
		Cocos2dManager.AddChild(m_ListLayer, m_sprite선택효과, pos_x, pos_y)
				.setVisible(false);

	}
	
	@Override
	public void onEnter() {
		// When not signed in, offers sign-in once. S.G.m_b로그인팝업 is set before the popup shows, so
		// later openings skip it while the flag stays true. Only a BUTTON_YES result starts
		// sign-in.
		super.onEnter();

		// 구글 로그인 안해져 있으면
		if (!S.MainActivity.isGoogleLogin()
				&& !S.G.m_b로그인팝업) {
			S.G.m_b로그인팝업 = true;
			Popup.Show(new Popup_구글로그인(
					new PopupListener() {
						@Override
						public void onComplete(Popup_Base popupBase, int param) {
							if (param == Popup.BUTTON_YES)
								S.MainActivity.GoogleLogin();
						}
					}));
		}
	}

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		// Points outside the visible drag window are dropped, so rows scrolled out of view cannot
		// be pressed.
		if (!Cocos2dManager.TouchCheck(m_DragLayer, x, y))
			return;

		// An else-if chain: the first row whose area contains the point gets the highlight, and
		// nothing else happens until release.
		if (TouchDownCheck(m_sprite리더보드, x, y)) {
			fn_버튼다운효과(m_sprite리더보드);
		} else if (TouchDownCheck(m_sprite업적, x, y)) {
			fn_버튼다운효과(m_sprite업적);
		} else if (TouchDownCheck(m_sprite통계, x, y)) {
			fn_버튼다운효과(m_sprite통계);
		} else if (TouchDownCheck(m_sprite게임난이도, x, y)) {
			fn_버튼다운효과(m_sprite게임난이도);
		} else if (TouchDownCheck(m_sprite대박판, x, y)) {
			fn_버튼다운효과(m_sprite대박판);
		} else if (TouchDownCheck(m_sprite게임속도, x, y)) {
			fn_버튼다운효과(m_sprite게임속도);
		} else if (TouchDownCheck(m_spriteCross, x, y)) {
			fn_버튼다운효과(m_spriteCross);
		} else if (TouchDownCheck(m_sprite음성, x, y)) {
			fn_버튼다운효과(m_sprite음성);
		} else if (TouchDownCheck(m_sprite효과음, x, y)) {
			fn_버튼다운효과(m_sprite효과음);
		} else if (TouchDownCheck(m_sprite이펙트, x, y)) {
			fn_버튼다운효과(m_sprite이펙트);
		} else if (TouchDownCheck(m_sprite업데이트, x, y)) {
				fn_버튼다운효과(m_sprite업데이트);
		} else if (TouchDownCheck(m_sprite구글저장, x, y)) {
			fn_버튼다운효과(m_sprite구글저장);
		} else if (TouchDownCheck(m_sprite배경화면, x, y)) {
			fn_버튼다운효과(m_sprite배경화면);
		} else if (TouchDownCheck(m_sprite내손패보기, x, y)) {
			fn_버튼다운효과(m_sprite내손패보기);
		} else if (TouchDownCheck(m_sprite컴손패보기, x, y)) {
			fn_버튼다운효과(m_sprite컴손패보기);
		} else if (TouchDownCheck(m_sprite시간표시, x, y)) {
			fn_버튼다운효과(m_sprite시간표시);
		} else if (TouchDownCheck(m_sprite승패표시, x, y)) {
			fn_버튼다운효과(m_sprite승패표시);
		} else if (TouchDownCheck(m_sprite재산표시, x, y)) {
			fn_버튼다운효과(m_sprite재산표시);
		} else if (TouchDownCheck(m_sprite별명설정, x, y)) {
			fn_버튼다운효과(m_sprite별명설정);
		} else if (TouchDownCheck(m_sprite설정버튼, x, y)) {
			fn_버튼다운효과(m_sprite설정버튼);
		} else if (TouchDownCheck(m_sprite자동치기버튼, x, y)) {
			fn_버튼다운효과(m_sprite자동치기버튼);
		} else if (TouchDownCheck(m_sprite보너스피, x, y)) {
			fn_버튼다운효과(m_sprite보너스피);
		} else if (TouchDownCheck(m_sprite보너스피규칙, x, y)) {
			fn_버튼다운효과(m_sprite보너스피규칙);
		} else if (TouchDownCheck(m_sprite쪽, x, y)) {
			fn_버튼다운효과(m_sprite쪽);
		} else if (TouchDownCheck(m_sprite흔들기, x, y)) {
			fn_버튼다운효과(m_sprite흔들기);
		} else if (TouchDownCheck(m_sprite총통배수, x, y)) {
			fn_버튼다운효과(m_sprite총통배수);
		} else if (TouchDownCheck(m_sprite친구추천, x, y)) {
			fn_버튼다운효과(m_sprite친구추천);
		} else if (TouchDownCheck(m_sprite다른게임, x, y)) {
			fn_버튼다운효과(m_sprite다른게임);
		} else if (TouchDownCheck(m_sprite고스톱룰, x, y)) {
			fn_버튼다운효과(m_sprite고스톱룰);
		} else if (TouchDownCheck(m_sprite등급분류, x, y)) {
			fn_버튼다운효과(m_sprite등급분류);
		} else if (TouchDownCheck(m_sprite개인정보, x, y)) {
			fn_버튼다운효과(m_sprite개인정보);
		}
	}

	@Override
	public void onTouchMove(float x, float y) {
		super.onTouchMove(x, y);
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

		// When the inherited m_bScrollDone flag is set, the release is dropped before any row is
		// tested.
		if( m_bScrollDone) return;
		if (!Cocos2dManager.TouchCheck(m_DragLayer, x, y))
			return;

		if (TouchUpCheck(m_sprite리더보드, x, y)) {
			// 리더보드
			fn_버튼업효과(m_sprite리더보드);
			// The ranking menu opens over this one, and this menu stays open beneath it.
			Popup.ShowCenter(new Popup_랭킹(null));
		} else if (TouchUpCheck(m_sprite업적, x, y)) {
			// 업적
			fn_버튼업효과(m_sprite업적);
			S.MainActivity.ShowAchievement();
		} else if (TouchUpCheck(m_sprite통계, x, y)) {
			// 통계
			fn_버튼업효과(m_sprite통계);
			Popup.ShowCenter(new Popup_통계(null));
		} else if (TouchUpCheck(m_sprite게임난이도, x, y)) {
			// 난이도 선택
			fn_버튼업효과(m_sprite게임난이도);
			Popup.ShowCenter(new Popup_게임난이도(null));
		} else if (TouchUpCheck(m_sprite대박판, x, y)) {
			// 대박판 선택
			fn_버튼업효과(m_sprite대박판);
			// The listener runs when Popup_대박판 completes, whatever param it reports. It calls
			// fn_대박판업데이트 on the game background, after that popup has written S.G.m_b대박판.
			Popup.ShowCenter(new Popup_대박판(new PopupListener() {
				@Override
				public void onComplete(Popup_Base popupBase, int param) {
					S.G.m_게임백그라운드.fn_대박판업데이트();
				}
			}));
		}  else if (TouchUpCheck(m_sprite게임속도, x, y)) {
			// 게임속도
			fn_버튼업효과(m_sprite게임속도);
			Popup.ShowCenter(new Popup_게임속도(null));
		}else if (TouchUpCheck(m_spriteCross, x, y)) {
			// 크로스 버튼
			fn_버튼업효과(m_spriteCross);
			// Reads the value S.G.m_iCross had when this list was built, so the page opened
			// matches the cross image on screen.
			switch (S.G.m_iCross) {
			case 1:
				S.U.CallWebBrowser("market://details?id=com.example.gostop_basic");
				break;
			case 2:
				S.U.CallWebBrowser("market://details?id=com.example.gostop_2018");
				break;
			case 3:
				S.U.CallWebBrowser("market://details?id=com.example.quiz_stickman");
				break;
			case 4:
				S.U.CallWebBrowser("market://details?id=com.example.gostop3_plus");
				break;
			}
		} else if (TouchUpCheck(m_sprite음성, x, y)) {
			// 음성
			fn_버튼업효과(m_sprite음성);
			// Like most rows here, this opens a centred sub-popup with a null listener, so this
			// menu does not react when it closes.
			Popup.ShowCenter(new Popup_음성(null));
		} else if (TouchUpCheck(m_sprite효과음, x, y)) {
			// 효과음
			fn_버튼업효과(m_sprite효과음);
			Popup.ShowCenter(new Popup_효과음(null));
		} else if (TouchUpCheck(m_sprite이펙트, x, y)) {
			// 이펙트
			fn_버튼업효과(m_sprite이펙트);
			Popup.ShowCenter(new Popup_이펙트(null));
		} else if (TouchUpCheck(m_sprite업데이트, x, y)) {
			// 업데이트
			fn_버튼업효과(m_sprite업데이트);
			// Opens the store page whether or not m_b업데이트 is true; the flag only changes the
			// subtitle text.
			S.U.CallWebBrowser("market://details?id=com.example.gostop_p");
		} else if (TouchUpCheck(m_sprite구글저장, x, y)) {
			// 구글클라우드 저장
			fn_버튼업효과(m_sprite구글저장);

			// 네트웍 연결 확인
			if (!NetworkStatus.isConnected(S.MainActivity)) {
				// With no network connection, only this toast appears; neither the save popup nor
				// sign-in starts.
				ToastMessage.Show("네트워크 연결이 필요합니다.");
			}
			// 구글클라우드 저장
			else if (S.MainActivity.isGoogleLogin()) {
				// 알림 팝업
				Popup.Show(new Popup_구글저장(new PopupListener() {
					@Override
					public void onComplete(Popup_Base popupBase, int param) {
						// 확인-저장버튼
						if (param == Popup.BUTTON_YES) {
							// YES saves through fn_세이브파일저장 with argument 1. SPECIAL loads saved
							// games instead. Any other result does nothing.
							S.G.fn_세이브파일저장(1);
						}
						// 가져오기버튼
						else if (param == Popup.BUTTON_SPECIAL) {
							S.MainActivity.SavedGamesLoad();
						}
					}
				}));
			} else {
				// When not signed in, this starts sign-in instead of showing the save popup.
				S.MainActivity.GoogleLogin();
			}
		} else if (TouchUpCheck(m_sprite배경화면, x, y)) {
			// 배경화면
			fn_버튼업효과(m_sprite배경화면);
			Popup.ShowCenter(new Popup_배경화면(null));
		} else if (TouchUpCheck(m_sprite내손패보기, x, y)) {
			// 손패 보기
			fn_버튼업효과(m_sprite내손패보기);
			Popup.ShowCenter(new Popup_내손패보기(null));
		} else if (TouchUpCheck(m_sprite컴손패보기, x, y)) {
			// 상대 손패 보기
			fn_버튼업효과(m_sprite컴손패보기);
			Popup.ShowCenter(new Popup_상대손패보기(null));
		} else if (TouchUpCheck(m_sprite시간표시, x, y)) {
			// 시간표시
			fn_버튼업효과(m_sprite시간표시);
			Popup.ShowCenter(new Popup_시간표시(null));
		} else if (TouchUpCheck(m_sprite승패표시, x, y)) {
			// 전적표시
			fn_버튼업효과(m_sprite승패표시);
			Popup.ShowCenter(new Popup_전적표시(null));
		} else if (TouchUpCheck(m_sprite재산표시, x, y)) {
			// 재산표시
			fn_버튼업효과(m_sprite재산표시);
			Popup.ShowCenter(new Popup_재산표시(null));
		} else if (TouchUpCheck(m_sprite별명설정, x, y)) {
			// 별명설정
			fn_버튼업효과(m_sprite별명설정);
			Popup.ShowCenter(new Popup_별명설정(null));
		} else if (TouchUpCheck(m_sprite설정버튼, x, y)) {
			// 메뉴버튼
			fn_버튼업효과(m_sprite설정버튼);
			Popup.ShowCenter(new Popup_설정버튼(null));
		} else if (TouchUpCheck(m_sprite자동치기버튼, x, y)) {
			// 자동치기버튼
			fn_버튼업효과(m_sprite자동치기버튼);
			Popup.ShowCenter(new Popup_자동치기버튼(null));
		} else if (TouchUpCheck(m_sprite보너스피, x, y)) {
			// 규칙-보너스피 개수
			fn_버튼업효과(m_sprite보너스피);
			Popup.ShowCenter(new Popup_보너스피개수(null));
		} else if (TouchUpCheck(m_sprite보너스피규칙, x, y)) {
			// 규칙-보너스피 규칙
			fn_버튼업효과(m_sprite보너스피규칙);
			Popup.ShowCenter(new Popup_보너스피규칙(null));
		} else if (TouchUpCheck(m_sprite쪽, x, y)) {
			// 규칙-쪽 규칙
			fn_버튼업효과(m_sprite쪽);
			Popup.ShowCenter(new Popup_쪽설정(null));
		} else if (TouchUpCheck(m_sprite흔들기, x, y)) {
			// 규칙-흔들기
			fn_버튼업효과(m_sprite흔들기);
			Popup.ShowCenter(new Popup_흔들기설정(null));
		} else if (TouchUpCheck(m_sprite총통배수, x, y)) {
			// 규칙-총통배수
			fn_버튼업효과(m_sprite총통배수);
			Popup.ShowCenter(new Popup_총통배수(null));
		} else if (TouchUpCheck(m_sprite친구추천, x, y)) {
			// 추천 메시지
			fn_버튼업효과(m_sprite친구추천);

			// The message carries S.G.m_i유저레벨. text2 is the same message with the store page
			// address appended, and both go to S.U.Share.
			String text = String
					.format("저의 고스톱 Plus 레벨은 %d입니다.\n제 기록을 깨보세요~",
							S.G.m_i유저레벨);
			String text2 = text
					+ "\n\nhttps://play.google.com/store/apps/details?id=com.example.gostop_p";
			S.U.Share(S.MainActivity, text, text2);
		} else if (TouchUpCheck(m_sprite다른게임, x, y)) {
			// 다른 게임들 구경하기
			fn_버튼업효과(m_sprite다른게임);
			U.GetInstance().CallWebBrowser(
					"https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
		} else if (TouchUpCheck(m_sprite고스톱룰, x, y)) {
			// 고스톱 PLUS 규칙
			fn_버튼업효과(m_sprite고스톱룰);
			Popup.ShowCenter(new Popup_고스톱룰(null));
		} else if (TouchUpCheck(m_sprite등급분류, x, y)) {
			// 등급분류보기
			fn_버튼업효과(m_sprite등급분류);
			Popup.ShowCenter(new Popup_등급분류정보(null));
		} else if (TouchUpCheck(m_sprite개인정보, x, y)) {
			// 개인정보처리방침
			fn_버튼업효과(m_sprite개인정보);
			S.U.CallWebBrowser("https://privacy.example/");
		}
		
	}

	/**
	 * Leaves the label empty when the stored time is 0 or less, which means no save has been
	 * recorded.
	 */
	public void fn_백업시간체크() {
		// 구글 백업 날짜
		if (S.G.m_l구글저장시간 > 0) {
			m_label구글저장.setString(GetTimeString(S.G.m_l구글저장시간));
		}
	}

	/**
	 * Turns milliseconds since the epoch into the device's local date and time fields.
	 * Calendar.MONTH counts from 0, hence the + 1, so 0 prints as 01. Each field is zero-padded;
	 * for example, hour 9 and minute 5 print as 09:05.
	 */
	public String GetTimeString(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		String temp = String.format(
				"저장 : %04d.%02d.%02d %02d:%02d:%02d",
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
		return temp;
	}
	
	/**
	 * Moves the shared highlight onto the row and shows it for 0.2 s. It plays no sound, so a
	 * press that is never released on a row stays silent.
	 */
	public void fn_버튼다운효과(CCSprite sprite) {
		m_sprite선택효과.setPosition(sprite.getPosition());
		m_sprite선택효과.runAction(CCSequence.actions(CCShow.action(),
				CCDelayTime.action(0.2f), CCHide.action()));
	}

	public void fn_버튼업효과(CCSprite sprite) {

		// The click sound is played only on release, just before the highlight flashes.
		SoundPlayManager.fn_버튼클릭();

		m_sprite선택효과.setPosition(sprite.getPosition());
		m_sprite선택효과.runAction(CCSequence.actions(CCShow.action(),
				CCDelayTime.action(0.2f), CCHide.action()));
	}

	/**
	 * Unlike the other popups, this one scales the whole popup over a fixed 0.2 s with no easing.
	 * The list layer is shown only after the same 0.2 s, once the growth is done.
	 */
	public void fn_팝업시작액션() {
		setScale(0f);
		runAction(CCScaleTo.action(0.2f, 1.0f));
		m_ListLayer.runAction(CCSequence.actions(CCDelayTime.action(0.2f),
				CCShow.action()));
	}

	public void fn_팝업종료액션() {
		CCSequence action = CCSequence.actions(CCScaleTo.action(0.2f, 0.0f),
				CCCallFunc.action(this, "Close"));
		// The list is hidden at once, before the shrink starts, so only the title bar and back
		// button visibly shrink.
		m_ListLayer.setVisible(false);
		runAction(action);
	}

	/**
	 * Called by name through CCCallFunc when the 0.2 s shrink ends.
	 */
	public void Close() {
		onClose();
	}
}
