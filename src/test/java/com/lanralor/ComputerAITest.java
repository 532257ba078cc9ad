package com.lanralor;

import static com.lanralor.CaptureRulesTest.answer;
import static com.lanralor.CaptureRulesTest.enterWithDeal;
import static com.lanralor.CaptureRulesTest.fromPile;
import static com.lanralor.CaptureRulesTest.nums;
import static com.lanralor.CaptureRulesTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanralor.Assist.S;
import com.lanralor.Assist.Setup;
import com.lanralor.Game.Card;
import com.lanralor.Game.CardSlotManager;
import com.lanralor.Popup_Game.Popup_획득머니;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The computer's card choice per difficulty, seen through the card it plays in its turn on an arranged deal. */
@RunWith(RobolectricTestRunner.class)
public class ComputerAITest {
	// Floor months 2 3 4 5 6 8 8 8. The computer holds 33 (no match), 22 (enabled), 30 (its month lies
	// three times on the floor) and, last, 18 19 20 (an enabled three-of-a-kind on floor 17).
	static final int[] FLOOR = {5, 9, 13, 17, 21, 29, 31, 32};
	static final int[] USER = {1, 41, 42, 45, 46, 6, 10, 14, 47, 34};
	static final int[] COM = {33, 22, 26, 30, 38, 44, 48, 18, 19, 20};

	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
	}

	@After
	public void finish() {
		app.finish();
	}

	private static CardSlotManager cards() {
		return S.G.m_카드매니저;
	}

	private static List<Integer> comHand() {
		List<Integer> out = new ArrayList<>();
		for (Card c : cards().m_ComClosedSlot.m_CardList) out.add(c.m_iCardNum);
		return out;
	}

	/** Enters a round at this difficulty (the round copies Setup into S.G) with the deal arranged. */
	private void enter(int level, int[] floor, int[] user, int[] com, int... pile) {
		Setup.GetInstance().m_iGameDiff = level;
		enterWithDeal(app, floor, user, com, pile);
		assertEquals(level, S.G.m_i컴AI난이도);
	}

	/** Moves these cards from the pile to the user's captured pee, so the user has pee to lose. */
	private static void userHasPee(int... nums) {
		for (int n : nums)
			cards().m_UserOpenedSlot.AddCard(fromPile(n));
	}

	/**
	 * The user plays this card; then the computer's turn runs until it is the user's turn again.
	 * A money popup (the computer's first-turn bomb) is closed as the player does.
	 */
	private void userThenComputer(int num) {
		play(app, num);
		app.waitUntil(() -> S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능 || app.popup() != null, 30);
		if (app.popup() instanceof Popup_획득머니) {
			answer(app, app.popup().m_spriteNo);
			app.waitUntil(() -> S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능, 30);
		}
		assertEquals(null, app.popup());
		assertTrue(S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능);
	}

	@Test
	public void level0PlaysTheCardItsRandomPickNames() {
		// U's generator answers each draw with its highest value, so ComAILevel0 picks the last
		// hand index: the computer plays 26 (last, matching nothing), not 33 at index 0.
		int[] com = {33, 22, 30, 38, 44, 48, 18, 19, 20, 26};
		enter(0, FLOOR, USER, com, 43, 3);
		AppDriver.fixDraws(true);
		userThenComputer(1);
		assertEquals(Arrays.asList(33, 22, 30, 38, 44, 48, 18, 19, 20), comHand());
	}

	@Test
	public void level1PlaysTheFirstEnabledCard() {
		// The user has pee and the computer an enabled three-of-a-kind later in its hand: level 1
		// still plays the first enabled card, 22 (33 before it matches nothing), and takes 21.
		enter(1, FLOOR, USER, COM, 43, 3);
		userHasPee(23, 24, 27);
		userThenComputer(1);
		assertEquals(Arrays.asList(33, 26, 30, 38, 44, 48, 18, 19, 20), comHand());
		assertEquals(Arrays.asList(1, 3, 21, 22), nums(cards().m_ComOpenedSlot));
	}

	@Test
	public void level2WhileUserHasPeeBombsThreeThenTakesFloorThree() {
		// Turn 1: the three-of-a-kind (18 19 20) goes before 30, whose month lies three times on
		// the floor, and before the enabled 22. Turn 2: 30 goes before 22.
		enter(2, FLOOR, USER, COM, 43, 3, 4, 35);
		userHasPee(23, 24, 27);
		userThenComputer(1);
		List<Integer> hand = comHand();
		assertFalse(hand.contains(18) || hand.contains(19) || hand.contains(20));
		assertTrue(hand.contains(22) && hand.contains(30));
		assertTrue(nums(cards().m_ComOpenedSlot).containsAll(Arrays.asList(17, 18, 19, 20)));
		userThenComputer(10);
		assertFalse(comHand().contains(30));
		assertTrue(comHand().contains(22));
		assertTrue(nums(cards().m_ComOpenedSlot).containsAll(Arrays.asList(29, 30, 31, 32)));
	}

	@Test
	public void level2WithNothingToTakeDiscardsTenThenOnePointPee() {
		// Nothing in the computer's hand matches the floor (months 2 3 4 5 6 7 10) and it holds no
		// bonus card. Turn 1 discards the ten 46, passing gwang 41 and godori ten 30; the user takes
		// it with 47. Turn 2 discards the one-point pee 3, passing 41, 30 and the two-point pee 42.
		int[] floor = {5, 9, 13, 17, 21, 25, 37, 38};
		int[] user = {6, 10, 14, 18, 22, 26, 39, 47, 48, 43};
		int[] com = {41, 30, 42, 46, 3, 31, 4, 34, 35, 45};
		enter(2, floor, user, com, 11, 15, 19, 23);
		userThenComputer(6);
		assertEquals(Arrays.asList(41, 30, 42, 3, 31, 4, 34, 35, 45), comHand());
		assertEquals(1, cards().m_BadakOpenedSlot.GetCardIDCount(12));
		userThenComputer(47);
		assertEquals(Arrays.asList(41, 30, 42, 31, 4, 34, 35, 45), comHand());
		assertEquals(1, cards().m_BadakOpenedSlot.GetCardIDCount(1));
	}
}
