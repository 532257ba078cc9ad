package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.adjust.sdk.Adjust;
import com.dalrilio.ads.Ads;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Setup;
import com.lanralor.Game.Card;
import com.lanralor.Popup_Game.Popup_게임결과;
import com.lanralor.Popup_Game.Popup_고스톱선택;
import com.lanralor.Popup.Popup_GoogleSave;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Cloud save, achievements, leaderboards, interstitial ads, analytics and remote config. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private AppDriver app;

	@After
	public void finish() {
		app.finish();
	}

	/** Title -> first game -> the guide's settings pointer opens the settings menu. */
	private void startToSettings() throws Exception {
		app = new AppDriver();
		app.idle(1).tap(480, 800).idle(3);
		app.tap((CCNode) field(app.waitForPopup(Popup_Base.class, 10), "m_nodeSelect")).idle(1);
	}

	/** Settings menu -> save/load page -> 서버에 저장 / 불러오기 -> save (0) or load (1). */
	private void cloud(int row) throws Exception {
		app.tap(((CCNode[]) field(app.popup(), "m_spriteIcon"))[9]).idle(1);
		app.tap(((CCNode[]) field(app.popup(), "m_spriteList"))[1]).idle(1);
		assertTrue(app.popup() instanceof Popup_GoogleSave);
		app.tap(((CCNode[]) field(app.popup(), "m_spriteList"))[row]).idle(1);
		for (int i = 0; i < 100 && !doneLoading(row); i++) { Thread.sleep(100); app.idle(0.2); } // the save runs on an AsyncTask
	}

	private boolean doneLoading(int row) {
		return row == 0 ? S.G.m_l구글저장시간 > 0 : ShadowAlertDialog.getLatestAlertDialog() != null;
	}

	@Test
	public void cloudSaveIsLoadedBackAtNextStart() throws Exception {
		startToSettings();
		cloud(0); // saves speed 3 to "Snapshot-1"
		assertTrue(S.G.m_l구글저장시간 > 0);
		File snapshot = new File(RuntimeEnvironment.getApplication().getFilesDir(), "snapshots/Snapshot-1");
		assertTrue(snapshot.length() > 0);
		app.tap((CCNode) field(app.popup(), "m_spriteConfirm")).idle(1); // save/load page closed
		app.tap(((CCNode[]) field(app.popup(), "m_spriteIcon"))[3]).idle(1);
		app.tap(((CCNode[]) field(app.popup(), "m_spriteList"))[0]).idle(0.5); // speed 4
		app.tap((CCNode) field(app.popup(), "m_spriteConfirm")).idle(1);
		assertEquals(4, AceHelper.m_iGameSpeed);
		Setup.GetInstance().m_iGameDiff = 2; // the difficulty row's edit, made after the save
		cloud(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 덮어쓰기: the app quits
		app.idle(1);
		app = new AppDriver();
		app.idle(1);
		assertEquals(3, AceHelper.m_iGameSpeed);
		assertEquals(0, S.G.m_i게임난이도);
	}

	/**
	 * A computer gone bankrupt levels the player up at the next game: from level 2 on the level
	 * achievements reach Play Games (3 unlocked, 6 "10 levels" stepped to 2) and the level_up event
	 * reaches Firebase Analytics.
	 */
	@Test
	public void levelUpReachesAchievementsAndAnalytics() throws Exception {
		Map<String, Integer> steps = (Map<String, Integer>) field(Games.Achievements, "mSteps");
		steps.remove("CgkIk4OH6sQBEAIQDw");
		app = new AppDriver();
		app.idle(1).tap(480, 800).idle(3); // the first game: level 0 -> 1
		app.tap((CCNode) field(app.waitForPopup(Popup_Base.class, 10), "m_nodeClose")).idle(3);
		app.back().idle(2);
		S.G.fn_Set컴머니(BigInteger.ZERO); // arranged: the computer lost all its money
		app.tap(480, 800).idle(3);
		assertEquals(2, S.G.m_i유저레벨);
		assertEquals(Integer.valueOf(2), steps.get("CgkIk4OH6sQBEAIQDw"));
		assertTrue(((Set<String>) field(Games.Achievements, "mUnlocked")).contains("CgkIk4OH6sQBEAIQDA"));
		app.idle(0.5);
		assertTrue(((List<?>) field(FirebaseAnalytics.getInstance(null), "mEventNames")).contains("level_up"));
	}

	/** A round played out on auto play ends in the result popup, which submits level, wins, best money and score. */
	@Test
	public void roundEndSubmitsLeaderboardScores() throws Exception {
		Map<String, Long> scores = (Map<String, Long>) field(Games.Leaderboards, "mBestScores");
		scores.clear();
		app = new AppDriver();
		app.idle(1).tap(480, 800).idle(3);
		app.tap((CCNode) field(app.waitForPopup(Popup_Base.class, 10), "m_nodeClose")).idle(3);
		app.tap((CCNode) field(S.SceneManager.GetScene(), "m_sprite자동치기")).idle(1);
		for (int i = 0; i < 60 && scores.isEmpty(); i++) {
			app.idle(2);
			if (app.popup() != null && !app.popup().getClass().getSimpleName().equals("Popup_게임결과")) {
				// a choice auto play leaves to the player (국패, 흔들기 ...): take the first answer
				CCNode yes = (CCNode) field(app.popup(), "m_spriteYes");
				app.tap(yes != null ? yes : (CCNode) field(app.popup(), "m_spriteNo"));
			}
		}
		assertEquals("Popup_게임결과", app.popup().getClass().getSimpleName());
		assertEquals(Long.valueOf(1), scores.get(S.MainActivity.GetLeaderBoardID(1))); // level
		assertEquals(Long.valueOf(S.G.m_i승리기록), scores.get(S.MainActivity.GetLeaderBoardID(2)));
		assertEquals(Long.valueOf(S.G.m_l최고점수), scores.get(S.MainActivity.GetLeaderBoardID(4)));
	}

	/**
	 * The first turn start counts the ad counter down and loads an interstitial; a round ends by a
	 * stop, and once the result popup is closed the interstitial is shown (the AdMob stand-in shows
	 * it and the game hears it shown), the counter starts again and the next round starts, whose turn
	 * start loads a fresh ad.
	 */
	@Test
	public void interstitialLoadsAtTurnStartAndShowsAfterResult() throws Exception {
		List<String> events = (List<String>) field(Adjust.class, "sTrackedEvents");
		events.clear();
		app = new AppDriver();
		app.idle(1).tap(480, 800).idle(3);
		until(() -> S.G.m_b터치입력가능 && S.G.m_i현재턴유저 == 1);
		assertEquals(0, S.G.m_i광고카운트);
		Object ad = field(Ads.GetInstance(), "m_InterstitialAd");
		assertNotNull(ad);
		// Arranged: a large computer purse (no bankruptcy branch) and 9 captured points (four gwang, 고도리).
		S.G.fn_Set컴머니(BigInteger.valueOf(1000000));
		for (int num : new int[] { 1, 9, 29, 41, 5, 13, 30 })
			S.G.m_카드매니저.m_UserOpenedSlot.AddCard(new Card(num));
		app.tap((CCNode) field(S.SceneManager.GetScene(), "m_sprite자동치기"));
		until(() -> app.popup() instanceof Popup_고스톱선택);
		app.idle(1).tap(app.popup().m_spriteNo);						// 스톱
		until(() -> app.popup() instanceof Popup_게임결과);
		assertFalse((Boolean) field(ad, "mShown"));						// not before the result is closed
		app.idle(1).tap(app.popup().m_spriteNo);
		until(() -> S.G.m_b게임진행중 && S.G.m_b터치입력가능 && app.popup() == null);
		assertTrue((Boolean) field(ad, "mShown"));
		assertTrue(events.contains("3zr3xc"));							// the game heard it shown
		assertEquals(S.G.m_i광고노출빈도 - 1, S.G.m_i광고카운트);			// reset, then the new turn start
		assertNotNull(field(Ads.GetInstance(), "m_InterstitialAd"));
		assertNotSame(ad, field(Ads.GetInstance(), "m_InterstitialAd"));
	}

	/** Runs the clock until done; the guide is closed, choices the deal brings up get their first answer. */
	private void until(BooleanSupplier done) throws Exception {
		boolean held = app.waitUntil(done, 60, 0.25, app::answerDealChoice);
		assertTrue("timed out: " + app.describe(), held);
	}

	/** At start the app's event reaches Adjust and the FCM token is handed to Adjust; remote config reads its XML defaults. */
	@Test
	public void startEventsReachAdjustAndRemoteConfigReadsDefaults() throws Exception {
		List<String> events = (List<String>) field(Adjust.class, "sTrackedEvents");
		events.clear();
		app = new AppDriver();
		app.idle(1);
		assertTrue(events.contains("6aymtw"));
		assertEquals(FB.GetInstance().getTocken(), field(Adjust.class, "sPushToken"));
		assertFalse(FB.GetInstance().getTocken().isEmpty());
		FB.GetInstance().remote_config();
		app.idle(0.5);
		assertEquals("0", FirebaseRemoteConfig.getInstance().getString("Sys_Multi3_AllUser"));
	}
}
