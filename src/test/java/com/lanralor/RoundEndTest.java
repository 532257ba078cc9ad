package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Game.GameManager;
import com.lanralor.Game.UserOpenedSlot;
import com.lanralor.Popup_Game.Popup_게임결과;
import com.lanralor.Popup_Game.Popup_고스톱선택;
import com.lanralor.Popup_Game.Popup_유저파산;
import com.lanralor.Popup_Game.Popup_총통;
import com.lanralor.Popup.Popup_Review;
import com.lanralor.Popup.Popup_Review_Bad;
import com.lanralor.Scene.Scene_게임;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.TextPref_UTF8;

import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.util.function.BooleanSupplier;

/** End of a round as the player meets it: go/stop, settlement, records, result popup and what follows. */
@RunWith(RobolectricTestRunner.class)
public class RoundEndTest {
	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
	}

	@After
	public void finish() {
		app.finish();
	}

	@Test
	public void stopSettlesMoneyWritesRecordsAndNextRoundStarts() {
		reachUserTurn();
		// A large computer purse keeps this round off the bankruptcy branches.
		S.G.fn_Set컴머니(BigInteger.valueOf(1000000));
		arrangeCaptured(S.G.m_카드매니저.m_UserOpenedSlot);
		tapAuto();
		Popup_Base goStop = waitForPopup(Popup_고스톱선택.class);
		BigInteger user = S.G.fn_Get유저머니(), com = S.G.fn_Get컴머니();

		GameManager me = S.G.m_유저게임매니저;
		long expected = (long) S.G.m_i점당판돈 * me.m_iScore * me.m_lScale;
		app.tap(goStop.m_spriteNo);									// 스톱
		Popup_Base result = waitForPopup(Popup_게임결과.class);

		assertEquals(user.add(BigInteger.valueOf(expected)), S.G.fn_Get유저머니());
		assertEquals(com.subtract(BigInteger.valueOf(expected)), S.G.fn_Get컴머니());
		assertEquals(1, S.G.m_i승리기록);
		assertEquals(1, S.G.m_i게임수기록);
		assertEquals(1, S.G.m_i현재게임선);							// the winner deals next
		TextPref_UTF8 saved = new TextPref_UTF8("set.pref");
		saved.Ready();
		assertEquals(S.G.fn_Get유저머니().toString(), saved.ReadString("m_bi유저머니", ""));

		app.tap(result.m_spriteNo);
		waitUntil(() -> S.G.m_b게임진행중 && S.G.m_유저게임매니저.m_iScore < 7, 20);
		assertEquals(0, S.G.m_유저게임매니저.m_iGo);
	}

	@Test
	public void goRaisesTheGoalAndPlayGoesOn() {
		reachUserTurn();
		arrangeCaptured(S.G.m_카드매니저.m_UserOpenedSlot);
		tapAuto();
		Popup_Base goStop = waitForPopup(Popup_고스톱선택.class);
		GameManager me = S.G.m_유저게임매니저;
		int score = me.m_iScore;
		app.tap(goStop.m_spriteYes);									// 고
		waitUntil(() -> S.G.m_i현재턴유저 == 0, 20);
		assertEquals(1, me.m_iGo);
		assertEquals(score + 2, me.m_iGoalScore);
		assertTrue(S.G.m_b게임진행중);
		assertEquals(0, S.G.m_i게임수기록);
	}

	@Test
	public void nagariDoublesTheNextRound() {
		reachUserTurn();
		// Goals nobody can reach: the round plays out to two empty hands.
		S.G.m_유저게임매니저.m_iGoalScore = 1000;
		S.G.m_컴게임매니저.m_iGoalScore = 1000;
		tapAuto();
		Popup_Base result = waitForPopup(Popup_게임결과.class);
		assertEquals(9, S.G.m_i현재승리자);
		assertEquals(1, S.G.m_i나가리횟수);
		assertEquals(1, S.G.m_i게임수기록);
		assertEquals(0, S.G.m_i승리기록);
		assertEquals(BigInteger.ZERO, S.G.m_bi게임결과획득머니);			// nobody is paid

		app.tap(result.m_spriteNo);
		waitUntil(() -> S.G.m_b게임진행중 && S.G.m_b터치입력가능, 40);
		assertEquals(2, S.G.m_유저게임매니저.m_iScaleNagari);
		assertEquals(2, S.G.m_컴게임매니저.m_iScaleNagari);
	}

	@Test
	public void computerBankruptLevelsUpAndAsksForReview() {
		reachUserTurn();
		int level = S.G.m_i유저레벨;
		// The computer is down to its last coin, so the user's stop breaks it.
		S.G.fn_Set컴머니(BigInteger.ONE);
		arrangeCaptured(S.G.m_카드매니저.m_UserOpenedSlot);
		tapAuto();
		app.tap(waitForPopup(Popup_고스톱선택.class).m_spriteNo);
		Popup_Base result = waitForPopup(Popup_게임결과.class);
		assertTrue(S.G.m_b컴파산);
		assertEquals(1, S.G.m_i컴파산기록);

		app.tap(result.m_spriteNo);
		Popup_Base review = waitForPopup(Popup_Review.class);			// level 2 asks for a review
		assertEquals(level + 1, S.G.m_i유저레벨);
		assertTrue(S.G.fn_Get컴머니().signum() > 0);
		app.tap(review.m_spriteNo);
		app.tap(waitForPopup(Popup_Review_Bad.class).m_spriteNo);
		waitUntil(() -> S.G.m_b게임진행중 && S.G.m_b터치입력가능, 40);
		assertEquals(level + 1, S.G.m_i유저레벨);

		S.G.m_i유저레벨 = 9;											// arranged: a level whose purse is 60 to 90 points
		AppDriver.fixDraws(false);
		S.G.fn_컴머니초기화();
		assertEquals(BigInteger.valueOf(60L * S.G.m_i점당판돈), S.G.fn_Get컴머니());	// the draw picks the purse
	}

	@Test
	public void userBankruptGetsTheRestoreOffer() {
		reachUserTurn();
		// The user is down to one coin and holds 6 points (3 gwang, 홍단) but may not stop;
		// the computer holds 13, so after its turn it stops (the user has more than 4) and wins.
		S.G.fn_Del유저머니(S.G.fn_Get유저머니().subtract(BigInteger.ONE));
		S.G.m_유저게임매니저.m_iGoalScore = 1000;
		for (int num : new int[] { 1, 9, 29, 2, 6, 10 })
			S.G.m_카드매니저.m_UserOpenedSlot.AddCard(new Card(num));
		for (int num : new int[] { 22, 34, 38, 14, 18, 26, 5, 13, 30 })
			S.G.m_카드매니저.m_ComOpenedSlot.AddCard(new Card(num));
		tapAuto();
		Popup_Base result = waitForPopup(Popup_게임결과.class);
		assertEquals(0, S.G.m_i현재승리자);
		assertTrue(S.G.m_b유저파산);
		assertEquals(BigInteger.ZERO, S.G.fn_Get유저머니());

		app.tap(result.m_spriteNo);
		Popup_Base offer = waitForPopup(Popup_유저파산.class);
		Object roundStart = field(S.G, "m_bi유저복구머니");
		app.tap(offer.m_spriteYes);										// watch the video
		waitUntil(() -> S.G.fn_Get유저머니().signum() > 0, 40);			// before the next round's own money events
		assertEquals(roundStart, S.G.fn_Get유저머니());
	}

	@Test
	public void chongtongOnTheFloorEndsTheRoundForTheDealer() {
		// All four of month 1 are dealt to the floor: the dealer (the user, 선 in the first round)
		// wins at once through the 총통 popup.
		int[] floor = { 1, 2, 3, 4, 21, 25, 29, 37 };
		int[] user = { 5, 41, 42, 45, 46, 6, 10, 14, 18, 34 };
		CaptureRulesTest.arrangeDeal(app, floor, user, CaptureRulesTest.COM);
		Popup_Base chongtong = waitForPopup(Popup_총통.class);
		S.G.fn_Set컴머니(BigInteger.valueOf(1000000));
		BigInteger money = S.G.fn_Get유저머니();
		app.tap(chongtong.m_spriteNo);
		waitForPopup(Popup_게임결과.class);
		assertEquals(1, S.G.m_i현재승리자);
		long expected = (long) S.G.m_i점당판돈 * 7 * S.G.m_유저게임매니저.m_lScale;
		assertEquals(money.add(BigInteger.valueOf(expected)), S.G.fn_Get유저머니());
		assertEquals(BigInteger.valueOf(1000000 - expected), S.G.fn_Get컴머니());
		assertEquals(1, S.G.m_i총통기록);
		assertEquals(1, S.G.m_i승리기록);
		assertEquals(1, S.G.m_i게임수기록);
	}

	@Test
	public void thirdBbukEndsTheRoundForItsMaker() {
		// As CaptureRulesTest's 뻑: floor 2, the played 1 and the flipped 3 make a 뻑. The user is
		// given two 뻑 already this round, so this one is the third.
		int[] floor = CaptureRulesTest.FLOOR.clone();
		floor[7] = 2;
		CaptureRulesTest.enterWithDeal(app, floor, CaptureRulesTest.USER, CaptureRulesTest.COM, 3);
		S.G.m_유저게임매니저.m_iBBuk = 2;
		S.G.fn_Set컴머니(BigInteger.valueOf(1000000));
		BigInteger money = S.G.fn_Get유저머니();
		CaptureRulesTest.play(app, 1);
		waitForPopup(Popup_게임결과.class);					// the 쓰리뻑 money popup is closed on the way
		assertTrue(S.G.m_b쓰리뻑);
		assertEquals(1, S.G.m_i현재승리자);
		long expected = (long) S.G.m_i점당판돈 * 7 * S.G.m_유저게임매니저.m_lScale;
		assertEquals(money.add(BigInteger.valueOf(expected)), S.G.fn_Get유저머니());
		assertEquals(BigInteger.valueOf(1000000 - expected), S.G.fn_Get컴머니());
		assertEquals(1, S.G.m_i승리기록);
	}

	// ---- helpers

	private Scene_게임 game() {
		return (Scene_게임) S.SceneManager.GetScene();
	}

	/** Title tap, the first-play guide tapped through, then the deal until the user may play. */
	private void reachUserTurn() {
		app.idle(1).tap(480, 800).idle(3);
		waitUntil(() -> S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1, 30);
	}

	/** Captured cards worth 9 points: four gwang without 비광 (4) and 고도리 (5). */
	private static void arrangeCaptured(UserOpenedSlot slot) {
		for (int num : new int[] { 1, 9, 29, 41, 5, 13, 30 })
			slot.AddCard(new Card(num));
	}

	private void tapAuto() {
		app.tap((CCNode) field(game(), "m_sprite자동치기"));
	}

	private Popup_Base waitForPopup(Class<?> type) {
		waitUntil(() -> type.isInstance(app.popup()), 60);
		app.idle(1);										// its opening animation
		return app.popup();
	}

	/** Runs the clock until the condition holds; choices the deal may bring up mid-turn get their first button. */
	private void waitUntil(BooleanSupplier done, double seconds) {
		boolean held = app.waitUntil(done, seconds, 0.25, app::answerDealChoice);
		assertTrue("timed out: " + app.describe(), held);
	}
}
