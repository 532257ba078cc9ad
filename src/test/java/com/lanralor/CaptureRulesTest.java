package com.lanralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanralor.Assist.S;
import com.lanralor.Game.BadakOpenedSlot;
import com.lanralor.Game.Card;
import com.lanralor.Game.CardSlotManager;
import com.lanralor.Game.UserOpenedSlot;
import com.lanralor.Popup_Game.Popup_패선택;
import com.lanralor.Popup_Game.Popup_구패선택;

import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** Matching and capture rules of GameManager and the slots, one user play per case on an arranged deal. */
@RunWith(RobolectricTestRunner.class)
public class CaptureRulesTest {
	// A deal with no month-1 card on the floor and no three or four of a month in a hand. The user
	// holds card 1 (month 1) and 34; the computer's first card is 33, and nothing of month 9 is out.
	static final int[] FLOOR = {5, 9, 13, 17, 21, 25, 29, 37};
	static final int[] USER = {1, 41, 42, 45, 46, 6, 10, 14, 18, 34};
	static final int[] COM = {33, 22, 26, 30, 38, 44, 48, 11, 15, 19};

	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
	}

	@After
	public void finish() {
		app.finish();
	}

	/**
	 * Enters the game from the title and, while the deal animation is still sorting the deck the
	 * game has just shuffled (BadakSortSlot), puts that deck in the order the deal hands out:
	 * floor 4, computer 5, user 5, floor 4, computer 5, user 5, then the pile from its top. The
	 * cards not named follow in ascending order.
	 */
	static void arrangeDeal(AppDriver app, int[] floor, int[] user, int[] com, int... pile) {
		app.idle(1).tap(480, 800);
		List<Integer> order = new ArrayList<>();
		for (int[] part : new int[][] {Arrays.copyOfRange(floor, 0, 4), Arrays.copyOfRange(com, 0, 5), Arrays.copyOfRange(user, 0, 5),
				Arrays.copyOfRange(floor, 4, 8), Arrays.copyOfRange(com, 5, 10), Arrays.copyOfRange(user, 5, 10), pile})
			for (int n : part) order.add(n);
		ArrayList<Card> deck = S.G.m_카드매니저.m_BadakSortSlot.m_CardList;
		TreeSet<Integer> rest = new TreeSet<>();
		for (Card c : deck) if (!order.contains(c.m_iCardNum)) rest.add(c.m_iCardNum);
		order.addAll(rest);
		ArrayList<Card> sorted = new ArrayList<>();
		for (int i = order.size() - 1; i >= 0; i--) sorted.add(find(deck, order.get(i)));	// the deal takes the deck from its end
		deck.clear();
		deck.addAll(sorted);
	}

	/** Deals as arrangeDeal, then closes the first-game guide, so it is the user's turn. */
	static void enterWithDeal(AppDriver app, int[] floor, int[] user, int[] com, int... pile) {
		arrangeDeal(app, floor, user, com, pile);
		app.waitUntil(() -> app.popup() != null || S.G.m_b터치입력가능, 20);
		if (app.popup() != null && !S.G.m_b터치입력가능) app.tap(10, 10).idle(0.5);
	}

	static Card find(List<Card> cards, int num) {
		for (Card c : cards) if (c.m_iCardNum == num) return c;
		throw new AssertionError("card " + num + " not in " + cards.size() + " cards");
	}

	/** Taps the hand card with this number and runs the clock until the computer's turn starts or a popup asks. */
	static void play(AppDriver app, int num) {
		app.idle(1);	// the hand settles after the turn starts
		app.tap(find(S.G.m_카드매니저.m_UserClosedSlot.m_CardList, num));
		app.waitUntil(() -> S.G.m_i현재턴유저 == 0 || app.popup() != null, 20);
	}

	/** Lets the popup finish opening, then taps its button. */
	static void answer(AppDriver app, CCNode button) {
		app.idle(1).tap(button);
	}

	static List<Integer> nums(UserOpenedSlot s) {
		TreeSet<Integer> all = new TreeSet<>();
		for (List<Card> l : Arrays.asList(s.m_GwangCardList, s.m_TenCardList, s.m_FiveCardList, s.m_PeeCardList))
			for (Card c : l) all.add(c.m_iCardNum);
		return new ArrayList<>(all);
	}

	/** Takes the card with this number out of the pile. */
	static Card fromPile(int num) {
		CardSlotManager m = S.G.m_카드매니저;
		Card c = find(m.m_BadakClosedSlot.m_CardList, num);
		m.m_BadakClosedSlot.m_CardList.remove(c);
		m.m_BadakClosedSlot.removeChild(c, false);
		return c;
	}

	/** Moves these cards from the pile to the computer's captured cards, so a steal has pee to take. */
	static void comHasPee(int... nums) {
		for (int n : nums)
			S.G.m_카드매니저.m_ComOpenedSlot.AddCard(fromPile(n));
	}

	static CardSlotManager cards() {
		return S.G.m_카드매니저;
	}

	@Test
	public void matchTakesThePairAndBonusFlipRidesAlong() {
		// Floor 2 pairs with the played 1; the flip is bonus card 49, which joins that slot, and
		// then 39 (no match) is flipped.
		int[] floor = FLOOR.clone();
		floor[7] = 2;
		enterWithDeal(app, floor, USER, COM, 49, 39);
		comHasPee(23, 24);	// one pee is owed for the bonus card
		play(app, 1);
		assertEquals(Arrays.asList(1, 2, 23, 49), nums(cards().m_UserOpenedSlot));
		assertEquals(Arrays.asList(24), nums(cards().m_ComOpenedSlot));
		assertEquals(1, cards().m_BadakOpenedSlot.GetCardIDCount(10));
	}

	@Test
	public void jjokTakesBothAndStealsOnePee() {
		// Floor holds nothing of month 1; the flip is 3, landing on the played 1.
		enterWithDeal(app, FLOOR, USER, COM, 3);
		comHasPee(23, 24);
		play(app, 1);
		assertTrue("first-turn 쪽 money popup", app.popup() != null);
		answer(app, app.popup().m_spriteNo);
		app.waitUntil(() -> S.G.m_i현재턴유저 == 0, 10);
		assertEquals(Arrays.asList(1, 3, 23), nums(cards().m_UserOpenedSlot));
		assertEquals(0, S.G.m_유저게임매니저.m_iBBuk);
	}

	@Test
	public void bbukLeavesThreeMarkedAsTheUsers() {
		// 뻑: floor 2, the played 1 and the flipped 3 stay on the floor, marked as the user's 뻑.
		int[] floor = FLOOR.clone();
		floor[7] = 2;
		enterWithDeal(app, floor, USER, COM, 3);
		play(app, 1);
		answer(app, app.popup().m_spriteNo);	// first-turn 뻑 money popup
		app.waitUntil(() -> S.G.m_i현재턴유저 == 0, 10);
		BadakOpenedSlot floorSlots = cards().m_BadakOpenedSlot;
		int slot = floorSlots.FindSlotID(1);
		assertEquals(3, floorSlots.GetCardCount(slot));
		assertEquals(1, floorSlots.GetBBukUser(slot));
		assertEquals(1, S.G.m_유저게임매니저.m_iBBuk);
		assertEquals(Arrays.asList(), nums(cards().m_UserOpenedSlot));
	}

	@Test
	public void bbukMovedFromTheMiddleKeepsItsMaker() {
		// The user's 뻑 (37, 39, 40) lies in middle slot 8. The played 1 takes floor 2 and the
		// flipped 7 takes 5, and the turn end moves the 뻑 into a freed grid slot.
		int[] floor = FLOOR.clone();
		floor[7] = 2;
		enterWithDeal(app, floor, USER, COM, 7);
		BadakOpenedSlot floorSlots = cards().m_BadakOpenedSlot;
		for (int n : new int[] {37, 39, 40})
			floorSlots.AddCard(fromPile(n), 8);
		floorSlots.SetBBukUser(8, 1);
		play(app, 1);
		int slot = floorSlots.FindSlotID(10);
		assertTrue(slot < 8);
		assertEquals(1, floorSlots.GetBBukUser(slot));
	}

	@Test
	public void ttadakTakesFourAndStealsOnePee() {
		// Floor 2 and 3 share a slot; the played 1 and the flipped 4 complete the month.
		int[] floor = FLOOR.clone();
		floor[6] = 2;
		floor[7] = 3;
		enterWithDeal(app, floor, USER, COM, 4);
		comHasPee(23, 24);
		play(app, 1);
		answer(app, app.popup().m_spriteNo);	// first-turn 따닥 money popup
		app.waitUntil(() -> S.G.m_i현재턴유저 == 0, 10);
		assertEquals(Arrays.asList(1, 2, 3, 4, 23), nums(cards().m_UserOpenedSlot));
	}

	@Test
	public void jabbukTakesOwnBbukAndStealsTwoPee() {
		// The user's own 뻑 (2, 3, 4) lies on the floor; playing 1 takes all four (자뻑).
		int[] floor = {5, 9, 13, 17, 21, 2, 3, 4};
		enterWithDeal(app, floor, USER, COM, 39);
		BadakOpenedSlot floorSlots = cards().m_BadakOpenedSlot;
		floorSlots.SetBBukUser(floorSlots.FindSlotID(1), 1);
		comHasPee(23, 24, 27);
		play(app, 1);
		assertEquals(Arrays.asList(1, 2, 3, 4, 23, 24), nums(cards().m_UserOpenedSlot));
	}

	@Test
	public void ssakClearingTheFloorStealsOnePee() {
		// Only 2 and 5 are left on the floor (the rest go to the computer's captured cards); the
		// played 1 takes 2 and the flipped 8 takes 5.
		int[] floor = FLOOR.clone();
		floor[7] = 2;
		enterWithDeal(app, floor, USER, COM, 8);
		BadakOpenedSlot floorSlots = cards().m_BadakOpenedSlot;
		for (int month : new int[] {3, 4, 5, 6, 7, 8})
			cards().m_ComOpenedSlot.AddCard(floorSlots.GetCard(floorSlots.FindSlotID(month), 0));
		comHasPee(23);
		play(app, 1);
		assertEquals(0, floorSlots.GetCardCount());
		assertEquals(Arrays.asList(1, 2, 5, 8, 23), nums(cards().m_UserOpenedSlot));
	}

	@Test
	public void twoOnTheFloorAskWhichOneAndSeptemberTenCanBePee() {
		// Floor 2 (five) and 3 (pee) share a slot: playing 1 asks which to take. The user takes
		// the first, 2.
		int[] floor = FLOOR.clone();
		floor[6] = 2;
		floor[7] = 3;
		enterWithDeal(app, floor, USER, COM, 39);
		AppDriver.fixDraws(false); // the computer, at level 0, plays its first card
		play(app, 1);
		assertTrue(app.popup() instanceof Popup_패선택);
		answer(app, app.popup().m_spriteYes);
		app.waitUntil(() -> S.G.m_i현재턴유저 == 0, 10);
		assertEquals(Arrays.asList(1, 2), nums(cards().m_UserOpenedSlot));
		assertEquals(1, cards().m_BadakOpenedSlot.GetCardIDCount(1));
		// The computer then plays 33 (September ten) on nothing; on its next turn it is the user's
		// 34 that takes it: the user is asked whether 33 counts as pee.
		app.waitUntil(() -> S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능, 20);
		play(app, 34);
		assertTrue(app.popup() instanceof Popup_구패선택);
		answer(app, app.popup().m_spriteYes);
		app.waitUntil(() -> S.G.m_i현재턴유저 == 0, 10);
		Card ten = find(cards().m_UserOpenedSlot.m_PeeCardList, 33);
		assertTrue(ten.m_bPee && !ten.m_bTen);
	}
}
