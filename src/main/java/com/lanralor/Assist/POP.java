package com.lanralor.Assist;

public final class POP {
	/**
	 * Values 0 to 17 index small_pop_cnt, small_pop_name and small_pop_list, which each hold 18
	 * entries in that order.
	 */
	public static final int K_POP_SMALL_HAND_OWN = 0;
	public static final int K_POP_SMALL_HAND_CPU = 1;
	public static final int K_POP_SMALL_DSP_TIME = 2;
	public static final int K_POP_SMALL_DSP_WIN = 3;
	public static final int K_POP_SMALL_DSP_MONEY = 4;
	public static final int K_POP_SMALL_DSP_MENU = 5;
	public static final int K_POP_SMALL_DSP_AUTO = 6;
	public static final int K_POP_SMALL_DIFF = 7;
	public static final int K_POP_SMALL_EFF = 8;
	/**
	 * Declared out of numeric order. 9 to 12 follow the array order bonus, kiss, shake, president.
	 */
	public static final int K_POP_SMALL_RULE_SHAKE = 11;
	public static final int K_POP_SMALL_RULE_BONUS = 9;
	public static final int K_POP_SMALL_RULE_KISS = 10;
	public static final int K_POP_SMALL_RULE_PRESIDENT = 12;
	public static final int K_POP_SMALL_VOICE = 13;
	public static final int K_POP_SMALL_NOTIFY = 14;
	public static final int K_POP_SMALL_CONWIN = 15;
	public static final int K_POP_SMALL_MISSION = 16;
	public static final int K_POP_SMALL_BIG = 17;

	/**
	 * Index mid_pop_name, mid_pop_cnt and mid_pop_list. Each has four options.
	 */
	public static final int K_POP_MID_SPEED = 0;
	public static final int K_POP_MID_BONUS_CNT = 1;
	public static final int K_POP_MID_EFFECT_SND = 2;
	
	/**
	 * Large, medium and small popups share the centre (480, 800) and the 840x64 title. They differ
	 * in button y (1286, 876, 594) and title y (52, 62, 60).
	 */
	public static final int k_img_pop_b_dx = 480;		// 팝업 대
	public static final int k_img_pop_b_dy = 800;		// 팝업 대 
	public static final int k_img_pop_b_btn_dx = 321;	// 팝업 확인 버튼
	public static final int k_img_pop_b_btn_dy = 1286;	// 팝업 확인 버튼
	public static final int k_img_pop_b_title_dx = 40;	// 팝업 타이틀
	public static final int k_img_pop_b_title_dy = 52;	// 팝업 타이틀
	public static final int k_img_pop_b_title_w = 840;	// 팝업 타이틀
	public static final int k_img_pop_b_title_h = 64;	// 팝업 타이틀
	public static final int k_img_pop_b_title_sz = 60;	// 팝업 타이틀

	public static final int k_img_pop_m_dx = 480;		// 팝업 중
	public static final int k_img_pop_m_dy = 800;		// 팝업 중
	public static final int k_img_pop_m_btn_dx = 321;	// 팝업 확인 버튼
	public static final int k_img_pop_m_btn_dy = 876;	// 팝업 확인 버튼
	public static final int k_img_pop_m_title_dx = 40;	// 팝업 타이틀
	public static final int k_img_pop_m_title_dy = 62;	// 팝업 타이틀
	public static final int k_img_pop_m_title_w = 840;	// 팝업 타이틀
	public static final int k_img_pop_m_title_h = 64;	// 팝업 타이틀
	public static final int k_img_pop_m_title_sz = 60;	// 팝업 타이틀

	public static final int k_img_pop_s_dx = 480;		// 팝업 소
	public static final int k_img_pop_s_dy = 800;		// 팝업 소 
	public static final int k_img_pop_s_btn_dx = 321;	// 팝업 확인 버튼
	public static final int k_img_pop_s_btn_dy = 594;	// 팝업 확인 버튼
	public static final int k_img_pop_s_title_dx = 40;	// 팝업 타이틀
	public static final int k_img_pop_s_title_dy = 60;	// 팝업 타이틀
	public static final int k_img_pop_s_title_w = 840;	// 팝업 타이틀
	public static final int k_img_pop_s_title_h = 64;	// 팝업 타이틀
	public static final int k_img_pop_s_title_sz = 60;	// 팝업 타이틀
	
	/**
	 * Only the first small_pop_cnt[i] entries of small_pop_list[i] are real options. Row 12 has
	 * just two elements, so reading index 2 there is out of range.
	 */
	public static final int[] small_pop_cnt = {2, 2, 3, 3, 2, 2, 2, 3, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2};
	public static final String[] small_pop_name = {"내 손패 보기", "상대 손패 보기", "시간 표시", "전적 표시", "재산 표시", "메뉴 버튼", "자동치기 버튼", "게임 난이도", "게임 이펙트", 
				"보너스피 규칙", "쪽 규칙", "흔들기 규칙", "총통 규칙", 
				"음성", "공지 팝업", "연승 보상",
				"미션", "대박판"};
	public static final String[][] small_pop_list = {
		{"크게 보기", "작게 보기", ""},							// 내 손패 보기
		{"표시", "숨기기", ""},									// 상대 손패 보기
		{"현재 시각", "레벨 진행 시간", "숨기기"},					// 시간 표시
		{"누적 전적", "현재 레벨 전적", "숨기기"},					// 전적 표시
		{"문자 단위", "숫자", ""},								// 재산 표시
		{"표시", "숨기기", ""},									// 메뉴 버튼
		{"표시", "숨기기", ""},									// 자동치기 버튼				
		{"챌린지", "프로", "기본"},						// 게임 난이도
		{"켜기", "끄기", ""},									// 게임 이펙트
		{"피 1장 받기", "없음", ""},								// 보너스피 규칙
		{"피 1장 받기", "없음", ""},								// 쪽 규칙
		{"흔들기 여부 묻기", "무조건 흔들기", ""},					// 흔들기 규칙
		{"4배 진행", "2배 진행"},								// 총통 규칙
		{"남성", "여성", "끄기"},									// 음성
		{"켜기", "끄기", ""},									// 공지 팝업
		{"켜기", "끄기", ""},									// 연승 보상
		{"켜기", "끄기", ""},									// 미션
		{"켜기", "끄기", ""},									// 대박판
		};
	
	public static final String[] mid_pop_name = {"게임 속도", "보너스피 개수", "효과음"};
	public static final int[] mid_pop_cnt = {4, 4, 4};
	/**
	 * The second row's order matches the values noted on Setup.m_i보너스피개수 for 0 to 2, with "없음" as
	 * index 3.
	 */
	public static final String[][] mid_pop_list = {
		{"초고속", "빠름", "중간", "느림"},
		{"쌍피 2장, 쓰리피 1장", "쌍피 2장", "쌍피 1장", "없음"},
		{"팡파레", "하프", "단순", "끄기"}
	};
	
	public static final int k_img_pop_list_2_label_dx = 44;		// Item 텍스트 위치
	public static final int k_img_pop_list_2_label_dy = 44;		// Item 텍스트 위치
	public static final int k_img_pop_list_2_label_w = 600;		// Item 텍스트 width
	public static final int k_img_pop_list_2_label_h = 52;		// Item 텍스트 height
	public static final int k_img_pop_list_2_label_sz = 44;		// Item 텍스트 폰트 사이즈
	/**
	 * The check mark at x 746 sits past the label's end at 44 + 600 = 644.
	 */
	public static final int k_img_pop_list_2_check_dx = 746;	// Item 옵션 체크 X축
	public static final int k_img_pop_list_2_check_dy = 46;		// Item 옵션 체크 Y축

	/**
	 * Three-option items indent the label to 120 instead of 44.
	 */
	public static final int k_img_pop_list_3_label_dx = 120;		// Item 텍스트 위치
	public static final int k_img_pop_list_3_label_dy = 44;		// Item 텍스트 위치
	public static final int k_img_pop_list_3_label_w = 600;		// Item 텍스트 width
	public static final int k_img_pop_list_3_label_h = 52;		// Item 텍스트 height
	public static final int k_img_pop_list_3_label_sz = 44;		// Item 텍스트 폰트 사이즈

}
