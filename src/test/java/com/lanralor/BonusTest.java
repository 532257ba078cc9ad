package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Save;
import com.lanralor.Effect.EffectJjok;
import com.lanralor.Effect.Effect_뻑;
import com.lanralor.Game.Card;
import com.lanralor.Game.MissionManager;
import com.lanralor.Popup_Game.Popup_BigChanceArrow;
import com.lanralor.Popup_Game.Popup_BigChanceCard;
import com.lanralor.Popup_Game.Popup_BigChanceLadder;
import com.lanralor.Popup_Game.Popup_BigChanceRoulette;
import com.lanralor.Popup_Game.Popup_ConWin;
import com.lanralor.Popup_Game.Popup_Mission;
import com.lanralor.Popup_Game.Popup_먹은패보기;
import com.lanralor.Popup_Game.Popup_자세히;
import com.lanralor.Scene.Scene_게임;
import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Captured cards, big chance, win streak, mission. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {
	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
		app.idle(1);
		// A returning player: the first-play guide (G.m_iGuideCsr 100..105) is done, so its popups
		// do not come between the deal and the first turn.
		S.G.m_iGuideCsr = 106;
	}

	@After
	public void finish() {
		app.finish();
	}

	@Test
	public void capturedCardsPopupShowsTheUsersCardsAndScore() throws Exception {
		enterGame();
		// The deal is random: the user's captured pile is given three 광 (1월, 3월, 8월) the way a
		// capture adds them, and the turn start's score count is run on it.
		for (int num : new int[] {1, 9, 29})
			S.G.m_카드매니저.m_UserOpenedSlot.AddCard(new Card(num));
		S.G.m_카드매니저.m_UserOpenedSlot.SetScoreInfo();

		app.tap((CCNode) field(scene(), "m_node유저영역")).idle(0.5);
		Popup_Base popup = app.popup();
		assertTrue(app.describe(), popup instanceof Popup_먹은패보기);
		assertEquals("나", label(popup, "m_label유저"));
		assertEquals(S.G.fn_유저머니스트링(), label(popup, "m_label금액"));
		assertEquals("광 - 3점  삼광", label(popup, "m_label광"));

		app.tap(popup.m_spriteYes).idle(1);
		assertNull(app.describe(), app.popup());
	}

	@Test
	public void bigChanceArrowPaysTheStoppedPrizeAfterTheRewardedVideo() throws Exception {
		// GameBackground.GameEnd counts G.m_i대박카운트 down once per finished round: five rounds
		// are over, so the next deal opens the big chance (arrow game for G.m_iBigCsr 0).
		S.G.m_i대박카운트 = 0;
		int events = trackedEvents().size();
		app.tap(480, 800).idle(2);
		Popup_Base popup = app.popup();
		assertTrue(app.describe(), popup instanceof Popup_BigChanceArrow);

		app.tap((CCNode) field(popup, "m_nodeBtn"));
		int row = (Integer) field(popup, "m_iCsr");
		waitForUserTurn();

		int prize = Popup_BigChanceArrow.sBigInfo[row][1];
		assertEquals(prize, S.G.m_iGScaleBigChance);
		assertEquals(prize, S.G.m_유저게임매니저.m_iScaleBigChance);
		assertEquals(1, S.G.m_iBigCsr);
		List<String> tracked = trackedEvents().subList(events, trackedEvents().size());
		assertTrue("video shown", tracked.contains("slz6mf"));
		assertTrue("reward earned", tracked.contains("w1yzyn"));
	}

	@Test
	public void winStreakMultipliesTheRoundAndShowsInItsPopup() throws Exception {
		// G.fn_게임결과기록 counts the wins of earlier rounds: the user has won four in a row.
		S.G.m_iConWinApp = 4;
		enterGame();
		assertEquals(4, S.G.m_유저게임매니저.m_iScaleConWin);
		assertEquals(4, S.G.m_컴게임매니저.m_i특수배율);

		app.tap((CCNode) field(scene(), "m_nodeCon")).idle(0.5);
		Popup_Base popup = app.popup();
		assertTrue(app.describe(), popup instanceof Popup_ConWin);
		assertEquals("현재 [ 4연승 ] 중!", label(popup, "m_labelConwin"));
		// 4x is the chart's second column (x 162 + 168).
		assertEquals(330, ((CCSprite) field(popup, "m_spriteArrow")).getPosition().x, 0.5);
	}

	@Test
	public void roundDetailListsTheStreakMultiplierAndTheWinExtendsTheStreak() throws Exception {
		S.G.m_iConWinApp = 4;
		enterGame();
		// The user has just said stop: CheckGameOver names the winner and ends the round.
		S.G.m_i현재승리자 = 1;
		scene().fn_게임종료();
		app.idle(1);
		Popup_Base result = app.popup();
		assertEquals(5, S.G.m_iConWinApp);

		app.tap((CCNode) field(result, "m_sprite배수버튼")).idle(1);
		Popup_Base detail = app.popup();
		assertTrue(app.describe(), detail instanceof Popup_자세히);
		assertTrue(label(detail, "m_label배수"), label(detail, "m_label배수").contains("연승x4배"));
		long points = S.G.m_유저게임매니저.m_iScore * S.G.m_유저게임매니저.m_lScale;
		assertEquals("총 " + points + "점", label(detail, "m_label총점수"));
	}

	@Test
	public void missionChangeAfterTheRewardedVideoGivesANewMission() throws Exception {
		enterGame();
		MissionManager mission = S.G.m_미션매니저;
		int before = mission.m_iMissionIndex;
		assertNotEquals(0, before);

		app.tap((CCNode) field(scene(), "m_nodeMs")).idle(0.5);
		Popup_Base popup = app.popup();
		assertTrue(app.describe(), popup instanceof Popup_Mission);
		assertEquals(mission.getMissionString(), label(popup, "m_labelMission"));

		int events = trackedEvents().size();
		app.tap((CCNode) field(popup, "m_spriteChange")).idle(1);
		assertNotEquals(before, mission.m_iMissionIndex);
		assertNotEquals(0, mission.m_iMissionIndex);
		assertEquals(0, mission.getMissionStatus());
		assertEquals(mission.getMissionString(), label(popup, "m_labelMission"));
		assertTrue("reward earned", trackedEvents().subList(events, trackedEvents().size()).contains("xn98dc"));
	}

	/** Mission rules: what counts, completion once, the reward the next round, a new mission after. */
	@Test
	public void missionCountsTheUsersEventsAndPaysItsRewardOnce() throws Exception {
		enterGame();
		MissionManager mission = S.G.m_미션매니저;
		// The mission is drawn at random: it is set to "뻑 2번 하기" (event 5, goal 2, reward 2x).
		mission.m_iMissionIndex = 5;
		mission.m_iMissionCnt = 0;
		int cleared = S.G.m_iMissionClearCnt;

		// The effects count as GameManager starts them: the computer's 뻑 and the user's 쪽 do not.
		runEffect(new Effect_뻑(0, 2, 0, false, null));
		runEffect(new EffectJjok(1, 0, null));
		assertEquals(0, mission.getMissionNow());
		runEffect(new Effect_뻑(1, 2, 0, false, null));
		assertFalse(mission.checkMissionComplete());
		assertEquals("뻑 2번 하기 (1/2)", mission.getMissionString());
		runEffect(new Effect_뻑(1, 2, 0, false, null));
		assertTrue(mission.checkMissionComplete());
		assertFalse("completes once", mission.checkMissionComplete());
		assertEquals(cleared + 1, S.G.m_iMissionClearCnt);
		assertEquals(1, mission.getMissionStatus());

		nextRound();
		assertEquals(2, S.G.m_iGScaleMission);
		assertEquals(2, S.G.m_유저게임매니저.m_iScaleMission);
		assertEquals(2, mission.getMissionStatus());
		runEffect(new Effect_뻑(1, 2, 0, false, null));
		assertEquals("no counting while the reward plays", 2, mission.m_iMissionCnt);

		nextRound();
		assertEquals(1, S.G.m_iGScaleMission);
		assertEquals(0, mission.getMissionStatus());
		assertNotEquals("not the same mission again", 5, mission.m_iMissionIndex);
		assertEquals(5, mission.m_iPrevMission);
	}

	/** Big-chance prizes: the roulette, ladder and card games pay what they stopped on; closing pays 2x. */
	@Test
	public void bigChanceGamesPayWhatTheyStoppedOnAndClosingPaysDouble() throws Exception {
		// As in the arrow test, the countdown of finished rounds is at 0; the cursor picks the game.
		S.G.m_iBigCsr = 1;
		S.G.m_i대박카운트 = 0;
		app.tap(480, 800).idle(2);
		Popup_Base roulette = app.popup();
		assertTrue(app.describe(), roulette instanceof Popup_BigChanceRoulette);
		app.tap((CCNode) field(roulette, "m_spriteStop"));
		// Sectors: 0..119 pays 20, 120..219 40, 220..299 70, 300..359 100.
		int angle = (int) ((CCSprite) field(roulette, "m_spriteRoullet")).getRotation() % 360;
		int expected = angle < 120 ? 20 : angle < 220 ? 40 : angle < 300 ? 70 : 100;
		waitForUserTurn();
		assertEquals("angle " + angle, expected, S.G.m_iGScaleBigChance);
		assertEquals(expected, S.G.m_유저게임매니저.m_iScaleBigChance);

		S.G.m_i대박카운트 = 0;
		Popup_Base ladder = nextRoundPopup();
		assertTrue(app.describe(), ladder instanceof Popup_BigChanceLadder);
		app.tap(((CCSprite[]) field(ladder, "m_spriteBtn"))[2]).idle(1.5);
		// The stamp the path lit up is the one paid: stamp types 0..3 pay 20, 40, 70, 100.
		CCSprite[] done = (CCSprite[]) field(ladder, "m_spriteMulDone");
		int lit = -1;
		for (int i = 0; i < 4; i++)
			if (done[i].getVisible()) lit = i;
		expected = new int[] {20, 40, 70, 100}[((int[]) field(ladder, "m_iMul"))[lit]];
		waitForUserTurn();
		assertEquals(expected, S.G.m_iGScaleBigChance);

		S.G.m_i대박카운트 = 0;
		Popup_Base card = nextRoundPopup();
		assertTrue(app.describe(), card instanceof Popup_BigChanceCard);
		int[] cards = (int[]) field(card, "m_iCard");
		boolean high = (Boolean) field(card, "m_bHigh");
		app.tap(((CCSprite[]) field(card, "m_spriteCard"))[1]);
		// Each other card that beats the pick (higher when "high", else lower) lowers the prize.
		int beaten = 0;
		for (int i : new int[] {0, 2, 3})
			if (high ? cards[i] > cards[1] : cards[i] < cards[1]) beaten++;
		waitForUserTurn();
		assertEquals(new int[] {100, 70, 40, 20}[beaten], S.G.m_iGScaleBigChance);

		S.G.m_i대박카운트 = 0;
		Popup_Base arrow = nextRoundPopup();
		assertTrue(app.describe(), arrow instanceof Popup_BigChanceArrow);
		app.tap(arrow.m_spriteNo);
		waitForUserTurn();
		assertEquals(2, S.G.m_iGScaleBigChance);
		assertEquals(2, S.G.m_유저게임매니저.m_i특수배율);
	}

	// ---------------------------------------------------------------------------------------

	private void enterGame() {
		app.tap(480, 800);
		waitForUserTurn();
	}

	private void waitForUserTurn() {
		app.idle(0.5);
		if (!app.waitUntil(() -> app.popup() == null && S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1, 29.5, 0.5, null))
			throw new AssertionError("no user turn: " + app.describe());
	}

	/**
	 * The round is over: fn_게임종료 drops the kept round (Save.Init) and the result popup's close
	 * starts the next one with fn_게임시작.
	 */
	private void nextRound() {
		Save.Init();
		scene().fn_게임시작();
		waitForUserTurn();
	}

	private Popup_Base nextRoundPopup() {
		Save.Init();
		scene().fn_게임시작();
		app.idle(2);
		return app.popup();
	}

	private void runEffect(Effect_Base effect) {
		Effect.Start(effect);
		app.idle(2);
	}

	private Scene_게임 scene() {
		return (Scene_게임) S.SceneManager.GetScene();
	}

	private static String label(Object owner, String name) throws Exception {
		return ((CCLabel) field(owner, name)).getString();
	}

	/** Adjust's record of the analytics events the app sent (the stand-in keeps them in memory). */
	@SuppressWarnings("unchecked")
	private static List<String> trackedEvents() throws Exception {
		return new ArrayList<>((List<String>) field(Adjust.class, "sTrackedEvents"));
	}
}
