package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanralor.Assist.S;
import com.lanralor.Game.Card;
import com.lanralor.Game.GameManager;
import com.lanralor.Game.UserClosedSlot;
import com.lanralor.Game.UserOpenedSlot;
import com.lanralor.Popup_Game.Popup_흔들기선택;
import com.lanralor.Scene.Scene_게임;
import com.vallenix.Framework.Popup_Base;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.util.function.BooleanSupplier;

/** Scoring, multipliers, the 박 rules and the money settlement, on a round in progress. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {
	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
		app.idle(1).tap(480, 800).idle(3);
		waitUntil(() -> S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1, 30);
	}

	@After
	public void finish() {
		app.finish();
	}

	@Test
	public void shakeThenBombDoubleTheHand() {
		UserClosedSlot hand = S.G.m_카드매니저.m_UserClosedSlot;
		// The user's hand is replaced by three cards of a month the floor does not show: a shake.
		int month = monthNotOnFloor();
		arrangeHand(month);
		app.tap(hand.GetCardReference(0));
		Popup_Base shake = waitForPopup(Popup_흔들기선택.class);
		app.tap(shake.m_spriteYes);
		waitUntil(() -> S.G.m_유저게임매니저.m_iShake == 1 && S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1, 40);
		// Next turn: three of a month in hand and the fourth on the floor: a bomb.
		int month2 = monthNotOnFloor();
		arrangeHand(month2);
		S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(new Card(month2 * 4));
		hand.SetEnableCard();
		app.tap(hand.GetCardReference(0));
		GameManager me = S.G.m_유저게임매니저;
		waitUntil(() -> me.m_iBomb == 1 && S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1, 40);
		assertEquals(1, me.m_iBomb);
		int bombPee = 0;
		for (Card c : hand.m_CardList)
			if (c.m_bBombPee)
				bombPee++;
		assertEquals(2, bombPee);									// the two cards put down beyond the first
		assertTrue(S.G.m_카드매니저.m_UserOpenedSlot.FindCard(month2));
		me.CalcScale();
		assertEquals(2, me.m_iScaleShake);
		assertEquals(2, me.m_iScaleBomb);
		assertEquals(4 * me.m_i특수배율, me.m_lScale);
	}

	@Test
	public void capturedCardsScoreByTheRules() {
		assertEquals(3, score(1, 9, 29));							// 3광
		assertEquals(2, score(1, 9, 45));							// 비광 among three
		assertEquals(4, score(1, 9, 29, 45));						// 4광, 비광 or not
		assertEquals(15, score(1, 9, 29, 41, 45));					// 5광
		assertEquals(5, score(5, 13, 30));							// 고도리
		assertEquals(1, score(17, 21, 25, 33, 37));					// five 열끗
		assertEquals(3, score(2, 6, 10));							// 홍단
		assertEquals(3, score(22, 34, 38));							// 청단
		assertEquals(3, score(14, 18, 26));							// 초단
		assertEquals(1 + 3, score(2, 6, 10, 14, 47));				// five 띠 with 홍단
		assertEquals(0, score(3, 4, 7, 8, 11, 12, 15, 16, 19));		// nine 피
		assertEquals(1, score(3, 4, 7, 8, 11, 12, 15, 16, 19, 20));	// ten 피
		assertEquals(2, score(3, 4, 7, 8, 11, 12, 15, 42, 48));	// 쌍피 count two: 11
		assertEquals(1, score(3, 4, 7, 8, 11, 12, 15, 51));			// a bonus 피 worth three: 10
		S.G.m_유저게임매니저.m_iGo = 2;
		assertEquals(3 + 2, score(1, 9, 29));						// each go adds a point
		S.G.m_유저게임매니저.m_iGo = 0;
		assertFalse(S.G.m_유저게임매니저.m_bMguri);
		assertEquals(3, score(5, 13, 17, 21, 25, 37, 46));			// 7 열끗: 멍따 ...
		assertTrue(S.G.m_유저게임매니저.m_bMguri);						// ... doubles
	}

	@Test
	public void scaleDoublesPerShakeBombThirdGoAndBak() {
		Scene_게임 game = (Scene_게임) S.SceneManager.GetScene();
		GameManager me = S.G.m_유저게임매니저;
		S.G.m_iGScaleConWin = 1;
		S.G.m_iGScaleMission = 1;
		S.G.m_iGScaleBigChance = 1;
		S.G.m_i나가리횟수 = 0;
		me.m_iShake = 1;
		me.m_iBomb = 2;
		me.m_iGo = 2;
		me.CalcScale();
		assertEquals(8, me.m_lScale);								// 2 * 2 * 2, two goes add nothing
		me.m_iGo = 4;
		me.CalcScale();
		assertEquals(32, me.m_lScale);								// 3고 and 4고 double twice
		me.m_iShake = me.m_iBomb = me.m_iGo = 0;
		S.G.m_i나가리횟수 = 2;
		S.G.m_iGScaleConWin = 3;
		me.CalcScale();
		assertEquals(4, me.m_l게임배율);								// two nagari
		assertEquals(12, me.m_lScale);								// times the streak bonus
		S.G.m_i나가리횟수 = 0;
		S.G.m_iGScaleConWin = 1;

		// 박: the user holds 3 gwang and 10 피; what the computer holds decides.
		score(1, 9, 29, 3, 4, 7, 8, 11, 12, 15, 16, 19, 20);
		UserOpenedSlot com = S.G.m_카드매니저.m_ComOpenedSlot;
		com.Init();
		com.AddCard(new Card(23));									// one 피, no gwang
		S.G.m_컴게임매니저.m_iGo = 1;
		game.CheckUserBak();
		assertTrue(me.m_bGwangBak && me.m_bPeeBak && me.m_bGoBak);
		assertEquals(8, me.m_lScale);
		com.AddCard(new Card(41));									// a gwang saves 광박
		for (int num : new int[] { 24, 27, 28, 31, 32, 35, 36 })
			com.AddCard(new Card(num));								// 8 피 save 피박
		S.G.m_컴게임매니저.m_iGo = 0;
		game.CheckUserBak();
		assertFalse(me.m_bGwangBak || me.m_bPeeBak || me.m_bGoBak);
		com.Init();
		com.SetScoreInfo();											// no 피 at all: no 피박 either
		game.CheckUserBak();
		assertFalse(me.m_bPeeBak);
	}

	@Test
	public void setItemIsSpentOnlyOnTheUsersOwnSet() {
		GameManager me = S.G.m_유저게임매니저;
		S.G.fn_고도리템추가(1);
		UserOpenedSlot com = S.G.m_카드매니저.m_ComOpenedSlot;
		com.Init();
		for (int num : new int[] { 5, 13, 30 })
			com.AddCard(new Card(num));
		S.G.m_컴게임매니저.CheckGodori();
		assertTrue(S.G.fn_고도리템보유());								// the computer's 고도리 leaves the item
		score(5, 13, 30);
		me.CheckGodori();
		assertFalse(S.G.fn_고도리템보유());
		me.CalcScale();
		assertEquals(2, me.m_iScaleGodori);
	}

	@Test
	public void settlementPaysStakeTimesScoreCappedByTheLoser() {
		GameManager me = S.G.m_유저게임매니저, com = S.G.m_컴게임매니저;
		S.G.m_i점당판돈 = 10;
		S.G.fn_Set컴머니(BigInteger.valueOf(100000));
		BigInteger user = S.G.fn_Get유저머니();
		S.G.m_i현재승리자 = 1;
		me.m_iScore = 7;
		me.m_lScale = 4;
		S.G.fn_게임결과계산();
		assertEquals(BigInteger.valueOf(280), S.G.m_bi게임결과획득머니);	// 10 * 7 * 4
		assertEquals(user.add(BigInteger.valueOf(280)), S.G.fn_Get유저머니());
		assertEquals(BigInteger.valueOf(100000 - 280), S.G.fn_Get컴머니());
		assertFalse(S.G.m_b컴파산);

		S.G.m_b쓰리뻑 = true;										// three 뻑 in the first three turns: 21 points
		me.m_iTurnCount = 3;
		me.m_lScale = 1;
		S.G.fn_Set컴머니(BigInteger.valueOf(150));
		S.G.fn_게임결과계산();
		assertEquals(BigInteger.valueOf(150), S.G.m_bi게임결과획득머니);	// 210 capped by the purse
		assertTrue(S.G.m_b컴파산);
		S.G.m_b쓰리뻑 = false;

		user = S.G.fn_Get유저머니();
		S.G.m_i현재승리자 = 0;
		com.m_iScore = 9;
		com.m_lScale = 2;
		com.m_bPeeBak = true;
		S.G.fn_게임결과계산();
		assertEquals(user.subtract(BigInteger.valueOf(180)), S.G.fn_Get유저머니());
		assertEquals(1, S.G.m_i피박기록);

		user = S.G.fn_Get유저머니();
		S.G.m_i현재승리자 = 9;										// nagari: nothing moves
		S.G.fn_게임결과계산();
		assertEquals(user, S.G.fn_Get유저머니());
		assertEquals(0, S.G.m_i현재게임선);							// 선 stays with the last winner
	}

	// ---- helpers

	/** The user's captured cards replaced by these; returns the user's score. */
	private static int score(int... cards) {
		UserOpenedSlot slot = S.G.m_카드매니저.m_UserOpenedSlot;
		slot.Init();
		for (int num : cards)
			slot.AddCard(new Card(num));
		return S.G.m_유저게임매니저.m_iScore;
	}

	/** A month on neither the floor nor the top of the pile, so the arranged cards are its only ones in play this turn. */
	private static int monthNotOnFloor() {
		java.util.ArrayList<Card> pile = S.G.m_카드매니저.m_BadakClosedSlot.m_CardList;
		int top = pile.get(pile.size() - 1).m_iCardID;
		for (int m = 1; m <= 12; m++)
			if (m != top && S.G.m_카드매니저.m_BadakOpenedSlot.FindSlotID(m) == -1 && !S.G.m_카드매니저.m_UserOpenedSlot.FindCard(m))
				return m;
		throw new AssertionError("every month on the floor");
	}

	private static void arrangeHand(int month) {
		UserClosedSlot hand = S.G.m_카드매니저.m_UserClosedSlot;
		hand.Init();
		for (int i = 3; i >= 1; i--)
			hand.AddCard(new Card(month * 4 - i));
		hand.SetEnableCard();
	}

	private Popup_Base waitForPopup(Class<?> type) {
		waitUntil(() -> type.isInstance(app.popup()), 30);
		app.idle(1);
		return app.popup();
	}

	private void waitUntil(BooleanSupplier done, double seconds) {
		boolean held = app.waitUntil(done, seconds, 0.25, this::answerFirst);
		assertTrue("timed out: " + app.describe() + " turn=" + S.G.m_i현재턴유저 + " touch=" + S.G.m_b터치입력가능 + " hand=" + S.G.m_카드매니저.m_UserClosedSlot.GetCardCount()
				+ " com=" + S.G.m_카드매니저.m_ComClosedSlot.GetCardCount() + " shake=" + S.G.m_유저게임매니저.m_iShake, held);
	}

	/** The first-play guide, a card choice: its first button. */
	private void answerFirst() {
		Popup_Base top = app.popup();
		if (top != null)
			app.idle(1).tap(top.m_spriteYes != null ? top.m_spriteYes : top.m_spriteNo != null ? top.m_spriteNo : (org.cocos2d.nodes.CCNode) field(top, "m_nodeClose"));
	}
}
