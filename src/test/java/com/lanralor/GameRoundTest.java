/*
 * Drives the game scene through AppDriver as a player would, tapping the title to enter, then
 * checking the deal, turns, round end, leaving and resuming against the shared global state in S.G
 * and the card slots of its card manager. Deals are either left random or fixed with
 * CaptureRulesTest's arrangeDeal and enterWithDeal, which must run right after entering, while the
 * deal is still sorting the deck. Settings such as S.G.m_i나가리횟수 or the Setup difficulty are
 * written before entering, since the round reads them when it starts.
 */
package com.lanralor;

import static com.lanralor.CaptureRulesTest.COM;
import static com.lanralor.CaptureRulesTest.FLOOR;
import static com.lanralor.CaptureRulesTest.USER;
import static com.lanralor.CaptureRulesTest.answer;
import static com.lanralor.CaptureRulesTest.arrangeDeal;
import static com.lanralor.CaptureRulesTest.enterWithDeal;
import static com.lanralor.CaptureRulesTest.nums;
import static com.lanralor.CaptureRulesTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanralor.Assist.S;
import com.lanralor.Assist.Save;
import com.lanralor.Assist.Setup;
import com.lanralor.Game.Card;
import com.lanralor.Game.CardSlotManager;
import com.lanralor.Popup_Game.Popup_Guide;
import com.lanralor.Popup_Game.Popup_게임결과;
import com.lanralor.Popup_Game.Popup_총통선택;

import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A round of the game scene as the player goes through it: enter, deal, turns, end, leave and resume. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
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

	/**
	 * Card numbers in hand order, from the user's or the computer's closed slot.
	 */
	private static List<Integer> hand(boolean user) {
		List<Integer> out = new ArrayList<>();
		for (Card c : (user ? cards().m_UserClosedSlot : cards().m_ComClosedSlot).m_CardList) out.add(c.m_iCardNum);
		return out;
	}

	/**
	 * Fetches a named field of the current scene through AppDriver.field, so a test can tap a
	 * button node.
	 */
	private CCNode sceneNode(String name) throws Exception {
		return (CCNode) AppDriver.field(S.SceneManager.GetScene(), name);
	}

	@Test
	public void newRoundDealsThenFirstGameGuide() {
		S.G.m_i나가리횟수 = 1;	// a nagari before: this round's stake doubles
		app.idle(1).tap(480, 800).idle(6);
		assertEquals("Scene_게임", app.scene());
		assertTrue(app.popup() instanceof Popup_Guide);
		assertEquals(101, S.G.m_iGuideCsr);
		assertTrue(S.G.m_b게임진행중);
		assertEquals(2, S.G.m_유저게임매니저.m_lScale);
		assertEquals(10, cards().m_UserClosedSlot.GetCardCount());
		assertEquals(10, cards().m_ComClosedSlot.GetCardCount());
		int captured = nums(cards().m_UserOpenedSlot).size() + nums(cards().m_ComOpenedSlot).size();
		// No card is lost or counted twice by the deal: 10 + 10 in hands plus the floor, the pile
		// and both captured piles must total 51.
		assertEquals(51, 20 + cards().m_BadakOpenedSlot.GetCardCount() + cards().m_BadakClosedSlot.m_CardList.size() + captured);
		// Tapping anywhere closes the first-game guide, which hands the first turn to the user.
		app.tap(10, 10).idle(1);
		assertEquals(null, app.popup());
		assertTrue(S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1);
	}

	@Test
	public void floorBonusGoesToTheLeaderThenChongtongOffered() {
		// Bonus card 49 is dealt to the floor; the user's hand holds all four of month 1.
		int[] floor = FLOOR.clone();
		floor[0] = 49;
		int[] user = {1, 2, 3, 4, 45, 46, 6, 10, 14, 18};
		arrangeDeal(app, floor, user, COM);
		app.waitUntil(() -> app.popup() != null, 20);
		assertTrue(app.popup() instanceof Popup_총통선택);
		assertEquals(Arrays.asList(49), nums(cards().m_UserOpenedSlot));
		// The floor is back to eight cards after 49 left it, so another card has taken its place.
		assertEquals(8, cards().m_BadakOpenedSlot.GetCardCount());
		answer(app, app.popup().m_spriteYes);	// play on instead of taking the win
		app.idle(2);
		assertTrue(app.popup() instanceof Popup_Guide);
		assertFalse(S.G.m_b총통);
	}

	@Test
	public void userPlaysThenComputerLevel2PlaysBonusFirst() {
		// The user's 3 takes floor 4 (two pee). The computer (level 2) holds bonus card 49 behind
		// an enabled 26: with pee to steal it plays the bonus card first, then plays again.
		Setup.GetInstance().m_iGameDiff = 2;	// as the difficulty setting leaves it
		int[] floor = FLOOR.clone();
		floor[7] = 4;
		int[] user = USER.clone();
		user[0] = 3;
		// The bonus card 49 sits at index 5, behind the enabled 26 at index 0, so playing it first
		// is the level's choice and not hand order.
		int[] com = {26, 22, 33, 30, 38, 49, 48, 11, 15, 19};
		enterWithDeal(app, floor, user, com, 39, 40, 43);
		play(app, 3);
		assertEquals(Arrays.asList(3, 4), nums(cards().m_UserOpenedSlot));
		app.waitUntil(() -> S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능, 30);
		assertFalse(hand(false).contains(49));
		assertTrue(nums(cards().m_ComOpenedSlot).contains(49));
		// Of the user's captured 3 and 4, only one remains after the computer's steal.
		assertEquals(1, nums(cards().m_UserOpenedSlot).size());	// one pee stolen
		assertEquals(9, cards().m_UserClosedSlot.GetCardCount());
		assertEquals(9, cards().m_ComClosedSlot.GetCardCount());
		// While a round is in play the round is kept for resuming.
		assertTrue(Save.GetInstance().m_bDataSave);
	}

	@Test
	public void autoPlayPlaysForTheUserUntilBack() throws Exception {
		app.idle(1).tap(480, 800).idle(6).tap(10, 10).idle(1);
		app.tap(sceneNode("m_sprite자동치기"));
		// The user's hand drops from 10 to 9 only when auto play has played a card for them.
		app.waitUntil(() -> cards().m_UserClosedSlot.GetCardCount() == 9, 10);
		assertTrue(S.G.m_b자동치기);
		assertEquals(9, cards().m_UserClosedSlot.GetCardCount());
		// Back turns auto play off but stays in the game scene.
		app.back();
		assertFalse(S.G.m_b자동치기);
		assertEquals("Scene_게임", app.scene());
	}

	@Test
	public void lastCardsWithoutPointsEndInNagariAndResult() {
		// Near the end of a round: each hand keeps one card (user 10, computer 33) and the pile
		// two (39, 40), none of which matches the floor.
		enterWithDeal(app, FLOOR, USER, COM, 39, 40);
		// hand(true) is read again on each pass, so indexOf gives the position in the list as it
		// stands after earlier removals.
		for (int n : hand(true)) if (n != 10) cards().m_UserClosedSlot.GetCard(hand(true).indexOf(n));
		for (int n : hand(false)) if (n != 33) cards().m_ComClosedSlot.GetCard(hand(false).indexOf(n));
		List<Card> pile = cards().m_BadakClosedSlot.m_CardList;
		while (pile.size() > 2) cards().m_BadakClosedSlot.removeChild(pile.remove(0), false);
		play(app, 10);
		app.waitUntil(() -> app.popup() instanceof Popup_게임결과, 30);
		assertTrue(app.popup() instanceof Popup_게임결과);
		// The winner value 9 is checked together with the nagari count now being 1.
		assertEquals(9, S.G.m_i현재승리자);
		assertEquals(1, S.G.m_i나가리횟수);
		// Once the round has ended, nothing is kept for resuming.
		assertFalse(Save.GetInstance().m_bDataSave);
	}

	@Test
	public void backToTitleKeepsTheRoundAndTapResumesIt() {
		app.idle(1).tap(480, 800).idle(6).tap(10, 10).idle(1);
		List<Integer> before = hand(true);
		int pile = cards().m_BadakClosedSlot.m_CardList.size();
		// Back leaves for the title scene; the next tap there must restore the same hand, pile
		// size and user turn.
		app.back().idle(2);
		assertEquals("Scene_로고", app.scene());
		app.tap(480, 800).idle(3);
		assertEquals("Scene_게임", app.scene());
		assertEquals(before, hand(true));
		assertEquals(pile, cards().m_BadakClosedSlot.m_CardList.size());
		assertTrue(S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능);
	}
}
