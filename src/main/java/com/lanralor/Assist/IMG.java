/*
 * Holds fixed layout numbers for popups and text, plus tables for an effect sequence. sinfo,
 * sinfoResult, cinfo, szinfo and timeinfo each have 13 entries, so any index from 0 to 12 is in
 * range in all five. The timeinfo values rise step by step, and several entries share the same
 * value.
 */
package com.lanralor.Assist;

import org.cocos2d.types.ccColor3B;

public final class IMG {
	/**
	 * The left, centre and right button x offsets 115, 275 and 435 are 160 apart and share this y
	 * value.
	 */
	public static final int k_img_pop_4_btn_dy = 466;		// 팝업 2
	public static final int k_img_pop_4_btn_L_dx = 115;		// 팝업 2
	public static final int k_img_pop_4_btn_C_dx = 275;		// 팝업 2
	public static final int k_img_pop_4_btn_R_dx = 435;		// 팝업 2
	public static final int k_img_pop_4_title_dy = 36;		// 팝업 타이틀 Y축
	public static final int k_img_pop_back_tran = 128;		// 팝업 backcolor tran

	public static final int k_img_game_pop_text_w = 828;
	public static final int k_img_game_pop_text_h = 68;
	public static final int k_img_game_pop_text_h_40 = 40;
	public static final int k_img_game_pop_text_sz = 60;
	public static final int k_img_game_pop_text_sz_B = 56;
	public static final int k_img_game_pop_text_sz_B_h = 60;
	public static final int k_img_game_pop_text_sz_S = 40;
	public static final int k_img_game_pop_text_sz_S_h = 44;
	public static final int k_img_game_pop_sz_36 = 36;
	
	public static final int k_img_game_pop2_dx = 414;	// Image 위치
	public static final int k_img_game_pop2_dy = 288;	// Image 위치
	public static final int k_img_game_pop2_sx = 66;	// 텍스트 Source 위치
	public static final int k_img_game_pop2_sy = 424;	// 텍스트 Source 위치

	public static final int k_img_game_pop4_dx = 414;	// Image 위치
	public static final int k_img_game_pop4_dy = 300;	// Image 위치
	public static final int k_img_game_pop4_sx = 66;	// 텍스트 Source 위치
	public static final int k_img_game_pop4_sy = 412;	// 텍스트 Source 위치

	public static final int k_img_eff_text_dx = 480;	// Image 위치
	public static final int k_img_eff_text_dy = 648;	// Image 위치
	
	/**
	 * Every row has four ints: the first and third are equal, and the second is 50 in all rows.
	 */
	public static final int[][] sinfo = {
		// 비학부
		{208,	50,		208,	262},	//나
		{188,	50,		188,	210},	//상대
		{216,	50,		216,	152},	//보너스피
		  		  
		// 보드피
		{208,	50,		208,	326},	//기본
		{208,	50,		208,	230},	//보너스1
		{188,	50,		188,	208},	//보너스2
		{208,	50,		208,	278},	//기본
		{216,	50,		216,	152},	//보너스1
		{208,	50,		208,	232},	//보너스2
		{208,	50,		208,	330},	//나
		{196,	50,		196,	208},	//상대
		{216,	50,		216,	152},	//보너스피
		{208,	50,		208,	232},	//폭탄
	};
	/**
	 * Same shape as sinfo: each row's first and third values are 24 larger (208 becomes 232), the
	 * second is 42, and the fourth is 8 larger (262 becomes 270).
	 */
	public static final int[][] sinfoResult = {
		// 비학부
		{232,	42,		232,	270},	//나
		{212,	42,		212,	218},	//상대
		{240,	42,		240,	160},	//보너스피
		  		  
		// 보드피
		{232,	42,		232,	334},	//기본
		{232,	42,		232,	238},	//보너스1
		{212,	42,		212,	216},	//보너스2
		{232,	42,		232,	286},	//기본
		{240,	42,		240,	160},	//보너스1
		{232,	42,		232,	240},	//보너스2
		{232,	42,		232,	338},	//나
		{220,	42,		220,	216},	//상대
		{240,	42,		240,	160},	//보너스1
		{232,	42,		232,	240},	//보너스2
	};
	/**
	 * One RGB color for each of the 13 entries.
	 */
	public static final ccColor3B[] cinfo = {
		ccColor3B.ccc3(255, 48, 48),
		ccColor3B.ccc3(255, 228, 0),
		ccColor3B.ccc3(162, 42, 255),
		ccColor3B.ccc3(114, 255, 0),
		ccColor3B.ccc3(255, 0, 156),
		ccColor3B.ccc3(14, 252, 255),
		ccColor3B.ccc3(5, 216, 0),
		ccColor3B.ccc3(255, 140, 0),
		ccColor3B.ccc3(185, 86, 255),
		ccColor3B.ccc3(255, 14, 252),
		ccColor3B.ccc3(255, 132, 0),
		ccColor3B.ccc3(255, 120, 120),
		ccColor3B.ccc3(0, 255, 246),
	};
	/**
	 * Scale factors: the largest, 1.0, appears at index 0 and index 6, and the smallest, 0.4, at
	 * indices 1, 5 and 10.
	 */
	public static final float[] szinfo = {
		1.0f,
		0.4f,
		0.5f,
		0.8f,
		0.6f,
		0.4f,
		
		1.0f,
		0.5f,
		0.6f,
		
		0.8f,
		0.4f,
		0.5f,
		0.6f,
	};
	/**
	 * Each value is written as a running sum of steps. For example, index 5 is 0.4+0.6+0.5 = 1.5
	 * and the last is 0.4+0.6+0.5×6 = 4.0. Pairs that share a value (3 and 4 at 1.0, 6 and 7 at
	 * 2.0, 9 and 10 at 3.0) coincide.
	 */
	public static final float[] timeinfo = {
		0.0f,
		0.0f,
		0.5f,
		0.4f + 0.6f,
		
		0.4f + 0.6f,
		0.4f + 0.6f + 0.5f,
		
		0.4f + 0.6f + 0.5f + 0.5f,
		0.4f + 0.6f + 0.5f + 0.5f,
		0.4f + 0.6f + 0.5f + 0.5f + 0.5f,
		
		0.4f + 0.6f + 0.5f + 0.5f + 0.5f + 0.5f,
		0.4f + 0.6f + 0.5f + 0.5f + 0.5f + 0.5f,
		0.4f + 0.6f + 0.5f + 0.5f + 0.5f + 0.5f + 0.5f,
		
		0.4f + 0.6f + 0.5f + 0.5f + 0.5f + 0.5f + 0.5f + 0.5f,
	};
}
