package com.lanralor.Manager;

import com.vallenix.Assist.AceHelper;

// =====================================================================================================================
// 속도관련 모음
// =====================================================================================================================
public final class Manager_게임속도 {
	/**
	 * These are multipliers on base durations. A smaller factor makes a step finish sooner, so
	 * SPEED_4 gives the quickest steps and SPEED_2 the slowest of the three.
	 */
	public static final float SPEED_2 = 0.70f;		// HIGH
	public static final float SPEED_3 = 0.40f;		// MAX
	public static final float SPEED_4 = 0.20f;		// FAST
	
	/**
	 * Game speed 1 returns the base value unchanged. Speed 2 scales it by 0.70 and speed 3 by
	 * 0.40. Any other value, including 0 or 4 and above, falls through to 0.20. Example: a base of
	 * 1.00 gives 1.00, 0.70, 0.40 or 0.20.
	 */
	public static float GetSpeed(final float fSpeed) {
		if (AceHelper.m_iGameSpeed == 1) {
			return fSpeed;
		} else {
			return fSpeed * ((AceHelper.m_iGameSpeed == 2) ? SPEED_2 :
							 (AceHelper.m_iGameSpeed == 3) ? SPEED_3 : SPEED_4);
		}
	}
	
	// [ Step 001 ] 메인 게임씬 >> 게임준비
	public static float GameReadyCardSend() 		{ return GetSpeed(0.10f); }
	public static float GameReadyEnd() 				{ return GetSpeed(0.30f); }
	
	// [ Step 002 ] 메인 게임씬 >> 바닥에서 카드 가져오기
	public static float BadakClosedCardTurn() 		{ return GetSpeed(0.15f); }
	public static float BadakClosedCardTurnDelay() 	{ return GetSpeed(0.20f); }
	
	// [ Step 003 ] 메인 게임씬 >> 바닥에서 유저로 카드 가져오기
	public static float BadakClosedToUserClosed() 	{ return GetSpeed(0.15f); }
	
	// [ Step 004 ] 메인 게임씬 >> 선택카드 내려놓기
	public static float SelectCardPutDown()			{ return GetSpeed(0.05f); }
	public static float SelectCardPutDownNone()		{ return GetSpeed(0.10f); }
	
	// [ Step 005 ] 메인 게임씬 >> 바닥카드 열렸을시 플레이어 액션
	public static float BadakOpenedAddAnimation() 	{ return GetSpeed(0.10f); }
	
	// [ Step 006 ] 메인 게임씬 >> 카드 뒤집기
	public static float CardToUserOpened()			{ return GetSpeed(0.15f); }
	
	// [ Step 007 ] 메인 게임씬 >> 카드 가져오기
	public static float ComClosedGet() 				{ return GetSpeed(0.15f); }
	public static float UserClosedGet() 			{ return GetSpeed(0.15f); }
	public static float UserClosedGetDelay() 		{ return GetSpeed(0.20f); }
	
	// [ Step 008 ] 메인 게임씬 >> 보너스 카드 내려놓기
	public static float SelectBonusCardPutDown() 	{ return GetSpeed(0.15f); }
	
	// [ Step 009 ] 메인 게임씬 >> 폭탄카드 움직임
	public static float BombCardMove()				{ return GetSpeed(0.15f); }
	public static float BombCardMoveDelay() 		{ return GetSpeed(0.20f); }
	
	// [ Step 010 ] 메인 게임씬 >> Shake
	public static float Shake()						{ return 0.1f; }
	/**
	 * Shake above returns a fixed 0.1 and ignores the game speed, so the shake lasts the same at
	 * every setting. Only the delay after it scales.
	 */
	public static float ShakeDelay() 				{ return GetSpeed(0.20f); }

	// [ Step 011 ] 메인 게임씬 >> 쪽
	public static float JJok() 						{ return GetSpeed(0.10f); }
	public static float JJokDelay() 				{ return GetSpeed(1.00f); }
	
	// [ Step 012 ] 메인 게임씬 >> 뻑
	public static float BBuk() 						{ return GetSpeed(0.10f); }
	public static float BBukDelay() 				{ return GetSpeed(1.00f); }
	
	// [ Step 013 ] 메인 게임씬 >> 자뻑
	public static float JaBBuk() 					{ return GetSpeed(0.10f); }
	/**
	 * Example: at speed 2, the two waits become 0.70 and 0.35.
	 */
	public static float JaBBukDelay1() 				{ return GetSpeed(1.00f); }
	public static float JaBBukDelay2() 				{ return GetSpeed(0.50f); }
	
	// [ Step 014 ] 메인 게임씬 >> 싹쓸
	public static float SSakssl() 					{ return GetSpeed(0.10f); }
	public static float SSaksslDelay1() 			{ return GetSpeed(1.00f); }
	public static float SSaksslDelay2() 			{ return GetSpeed(0.50f); }
	
	// [ Step 015 ] 메인 게임씬 >> 따닥
	public static float DDadak()					{ return GetSpeed(0.10f); }
	public static float DDadakDelay() 				{ return GetSpeed(1.00f); }
	
	// [ Step 016 ] 메인 게임씬 >> 비삼
	public static float Bisang()					{ return GetSpeed(0.10f); }
	public static float BisangDelay() 				{ return GetSpeed(1.00f); }
	
	// [ Step 017 ] 메인 게임씬 >> 총통
	public static float ChongTong()					{ return GetSpeed(0.10f); }
	/**
	 * This is one of the longest waits, so it shrinks the most in absolute terms. Example: 1.50
	 * becomes 1.05 at speed 2 and 0.30 at speed 4.
	 */
	public static float ChongTongDelay() 			{ return GetSpeed(1.50f); }
	
	// [ Step 018 ] 메인 게임씬 >> 나가리
	public static float Nagari()					{ return GetSpeed(0.10f); }
	public static float NagariDelay() 				{ return GetSpeed(1.50f); }
	
	// [ Step 019 ] 메인 게임씬 >> 피 카드 움직임
	public static float Pet()						{ return GetSpeed(0.50f); }
	
	// [ Step 020 ] 메인 게임씬 >> 단
	public static float Dan()						{ return GetSpeed(0.10f); }
	public static float DanDelay() 					{ return GetSpeed(1.00f); }
	/**
	 * The two item delays are scaled separately. Example: at speed 3, 0.25 and 0.90 become 0.10
	 * and 0.36.
	 */
	public static float DanItemStep1Delay() 		{ return GetSpeed(0.25f); }
	public static float DanItemStep2Delay() 		{ return GetSpeed(0.90f); }
	
	// [ Step 021 ] 메인 게임씬 >> 고도리
	public static float Godori()					{ return GetSpeed(0.10f); }
	public static float GodoriDelay() 				{ return GetSpeed(1.00f); }
	public static float GodoriItemStep1Delay() 		{ return GetSpeed(0.25f); }
	public static float GodoriItemStep2Delay() 		{ return GetSpeed(0.90f); }

	// [ Step 023 ] 메인 게임씬 >> 막기
	public static float Defense() 					{ return GetSpeed(0.30f); }
	public static float DefenseAnimation() 			{ return GetSpeed(1.00f); }		// Animation Delay
	public static float DefenseDelay() 				{ return GetSpeed(0.20f); }
	@SuppressWarnings("unused")
	public static float SmogAnimation() 			{ return GetSpeed(0.50f); }		// Animation Delay

	// [ Step 024 ] 메인 게임씬 >> 미션완료
	public static float MissionComplete() 			{ return GetSpeed(0.50f); }
	public static float MissionCompleteDelay() 		{ return GetSpeed(0.20f); }

	// [ Step 025 ] 메인 게임씬 >> View Mode Change
	public static float ViewModeChange() 			{ return GetSpeed(0.15f); }
	public static float PlusScore() 				{ return GetSpeed(0.50f); }
	public static float PlusScoreDelay() 			{ return GetSpeed(0.20f); }
	
	// [ Step 026 ] 메인 게임씬 >> 게임준비
	public static float GameReadyBadakCardMove()	{ return 0.30f; }
	/**
	 * This value and GameReadyBadakCardMove are fixed at 0.30 and never pass through GetSpeed, so
	 * the deal layout keeps its pace at every game speed.
	 */
	public static float GameReadySortDelay() 		{ return 0.30f; }
	
	// [ Step 027 ] 팝업 매니저
	public static float PopupSpeed()				{ return 0.40f; }

	// [ Step 028 ] 고
	public static float GoStep1() { return GetSpeed(0.10f); }
	/**
	 * Example: at speed 3, the three Go values become 0.04, 0.60 and 0.10.
	 */
	public static float GoStep2() { return GetSpeed(1.50f); }
	public static float GoStep3() { return GetSpeed(0.25f); }
	
	// [ Step 029 ] 스톱
	public static float StopStep1() { return GetSpeed(0.10f); }
	public static float StopStep2() { return GetSpeed(1.50f); }
	public static float StopStep3() { return GetSpeed(0.25f); }
	
	// [ Step 030 ] 광
	public static float GwangStep1() { return GetSpeed(0.10f); }
	public static float GwangStep2() { return GetSpeed(1.00f); }
	public static float GwangStep3() { return GetSpeed(0.10f); }
	
}
