/*
 * Drives the game scene's settings menu in a Robolectric-run app through AppDriver, with a fresh
 * driver for each test, by tapping cocos2d nodes read out of popup fields by name. Each test first
 * reaches the user's turn with no popup open, then walks menu icon, sub-popup, row and confirm. It
 * then checks the shared state in S.G and AceHelper, the menu's status labels, and any intents or
 * toasts left behind. Tests about what is kept go back to the title and build a new driver, so
 * their last asserts run on the state the new driver starts with.
 */
package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.lanralor.Assist.S;
import com.lanralor.Popup.*;
import com.lanralor.Popup_Game.Popup_Guide;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings menu of the game scene (Popup_Setup_Main) and what its rows leave behind. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Replaced by restart(), so finish() always closes whichever driver is current.
	 */
	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
	}

	@After
	public void finish() {
		app.finish();
	}

	// ---- the player's steps

	/** Title -> game; the first-play guide is closed; waits for the user's turn. */
	private void enterGame() throws Exception {
		// Taps the title at design coordinates 480,800, then gives the deal three seconds; the
		// loop allows up to 30 one-second steps, answering whatever popup is up at each step.
		app.idle(1).tap(480, 800).idle(3);
		for (int i = 0; i < 30 && !(S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능 && app.popup() == null); i++) {
			answer(app.popup());
			app.idle(1);
		}
		// The describe() message shows the scene and popup if the turn was never reached.
		assertTrue(app.describe(), S.G.m_i현재턴유저 == 1 && S.G.m_b터치입력가능 && app.popup() == null);
	}

	/** What the player answers to the round's popups: closes the guide, stops at go/stop, closes the result, else yes. */
	private void answer(Popup_Base p) throws Exception {
		// A null popup gets no tap, so the loop only idles. Go/stop and the result popup get "no"
		// even though they have a yes sprite; the guide is tested first because it is closed
		// through its own close node.
		if (p instanceof Popup_Guide)
			app.tap(node(p, "m_nodeClose"));
		else if (p != null && (field(p, "m_spriteYes") == null || p.getClass().getSimpleName().matches("Popup_고스톱선택|Popup_게임결과")))
			app.tap(node(p, "m_spriteNo"));
		else if (p != null)
			app.tap(node(p, "m_spriteYes"));
	}

	/** Taps the game scene's menu button. */
	private Popup_Setup_Main openMenu() throws Exception {
		// The half-second idle lets the opened popup settle before top() asserts it is the menu.
		app.tap(node(S.SceneManager.GetScene(), "m_sprite설정")).idle(0.5);
		return top(Popup_Setup_Main.class);
	}

	/**
	 * A null class is for icons that open no popup (they start an activity instead), so nothing is
	 * checked.
	 */
	private <T> T icon(Popup_Setup_Main menu, int slot, Class<T> opens) throws Exception {
		app.tap(((CCSprite[]) field(menu, "m_spriteIcon"))[slot]).idle(0.5);
		return opens == null ? null : top(opens);
	}

	/**
	 * Same as icon() for any popup's list rows; the array is read as CCNode[] so both sprites and
	 * plain nodes fit.
	 */
	private <T> T row(Object popup, int i, Class<T> opens) throws Exception {
		app.tap(((CCNode[]) field(popup, "m_spriteList"))[i]).idle(0.5);
		return opens == null ? null : top(opens);
	}

	private void confirm(Object popup) throws Exception {
		app.tap(node(popup, "m_spriteConfirm")).idle(0.5);
	}

	private void closeMenu(Popup_Setup_Main menu) throws Exception {
		app.tap(node(menu, "m_spriteNo")).idle(0.5);
		// Closing must leave no popup at all, not the menu hidden under another one.
		assertNull(app.describe(), app.popup());
	}

	/** Back from the game to the title (which saves), then a new process. */
	private void restart() {
		// The two seconds let the title scene save before the process is replaced; the new driver
		// then starts from that save.
		app.back().idle(2);
		assertEquals("Scene_로고", app.scene());
		app.finish();
		app = new AppDriver();
		app.idle(1);
	}

	private <T> T top(Class<T> type) {
		Popup_Base top = app.popup();
		// Fails with the describe() text when the top popup is missing or of another type.
		assertTrue(app.describe(), type.isInstance(top));
		return type.cast(top);
	}

	private static String status(Popup_Setup_Main menu, int i) throws Exception {
		// The index is one of the menu's DF_POP_STATUS_ constants, not an icon slot.
		return ((CCLabel[]) field(menu, "m_labelStatus"))[i].getString();
	}

	private static CCNode node(Object o, String name) throws Exception {
		// Throws ClassCastException if the named field holds something other than a CCNode.
		return (CCNode) field(o, name);
	}


	@Test
	public void menuButtonOpensMenuAndBackButtonClosesIt() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		assertEquals("빠름", status(menu, Popup_Setup_Main.DF_POP_STATUS_SPEED));
		assertEquals("v235", status(menu, Popup_Setup_Main.DF_POP_STATUS_VER));
		closeMenu(menu);
		assertEquals("Scene_게임", app.scene());
	}

	@Test
	public void gameSpeedPickedInMenuIsKeptAfterRestart() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Mid speed = icon(menu, Popup_Setup_Main.DF_POP_LIST_SPEED, Popup_Set_Mid.class);
		// Row 3 of the speed list is the slowest speed; after confirm AceHelper.m_iGameSpeed reads
		// 1.
		row(speed, 3, null);
		confirm(speed);
		// Confirming writes the speed at once and refreshes the menu's status label beneath it.
		assertEquals(1, AceHelper.m_iGameSpeed);
		assertEquals("느림", status(menu, Popup_Setup_Main.DF_POP_STATUS_SPEED));
		closeMenu(menu);
		restart();
		assertEquals(1, AceHelper.m_iGameSpeed);
	}

	@Test
	public void rankingRowShowsThatYearsLeaderboardAndAchieveIconShowsAchievements() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_Rank rank = icon(menu, Popup_Setup_Main.DF_POP_LIST_RANKING, Popup_Set_Menu_Rank.class);
		Popup_Rank_Detail detail = row(rank, 1, Popup_Rank_Detail.class);
		row(detail, 1, null);
		// The leaderboard is started for a result, so it is read from the for-result queue, not
		// the plain one.
		Intent board = shadowOf(app.activity).getNextStartedActivityForResult().intent;
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", board.getAction());
		// 2024, second row (승리)
		assertEquals(app.activity.GetLeaderBoardID(34), board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
		confirm(detail);
		confirm(rank);
		// After both confirms the menu is on top again; the achievements icon opens no popup.
		icon(top(Popup_Setup_Main.class), Popup_Setup_Main.DF_POP_LIST_ACHIEVE, null);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
				shadowOf(app.activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void recordIconShowsStatisticsAndItsBackReturnsToMenu() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Record record = icon(menu, Popup_Setup_Main.DF_POP_LIST_RECORD, Popup_Record.class);
		app.tap(node(record, "m_spriteNo")).idle(0.5);
		// Identity check: back must return to the same menu instance, not open a new one.
		assertTrue(app.describe(), app.popup() == menu);
	}

	@Test
	public void backgroundPickedInMenuChangesGameBackground() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_BG bg = icon(menu, Popup_Setup_Main.DF_POP_LIST_BG, Popup_Set_BG.class);
		CCNode[] thumbs = (CCNode[]) field(bg, "m_spriteBg");
		// Tapping the locked last thumbnail leaves the background at its starting value 1.
		app.tap(thumbs[thumbs.length - 1]).idle(0.5); // locked: "곧 업데이트 예정입니다."
		assertEquals(1, S.G.m_i배경화면);
		// Thumbnail index 2 becomes background 3 once confirmed, and the game background sprite's
		// texture changes with it.
		app.tap(thumbs[2]).idle(0.5);
		confirm(bg);
		assertEquals(3, S.G.m_i배경화면);
		assertEquals("레드", status(menu, Popup_Setup_Main.DF_POP_STATUS_BG));
		CCSprite back = (CCSprite) field(S.G.m_게임백그라운드, "m_sprite배경");
		assertEquals("badak/game_bg3_2.jpg", back.getTexture().toString());
	}

	@Test
	public void hiddenMenuButtonLeavesTheAreaOpeningTheMenu() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_Display display = icon(menu, Popup_Setup_Main.DF_POP_LIST_DISPLAY, Popup_Set_Menu_Display.class);
		// Row 6 of the display page opens the on/off chooser; its row 1 turns the menu button off.
		Popup_Set_Small small = row(display, 6, Popup_Set_Small.class);
		row(small, 1, null);
		confirm(small);
		confirm(display);
		closeMenu(menu);
		CCNode button = node(S.SceneManager.GetScene(), "m_sprite설정");
		assertFalse(S.G.m_b설정버튼);
		assertFalse(button.getVisible());
		// The button is hidden, but tapping the area node still opens the menu.
		app.tap(node(S.SceneManager.GetScene(), "m_node설정영역")).idle(0.5);
		top(Popup_Setup_Main.class);
	}

	@Test
	public void renameTakesOneToFiveLetters() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_Display display = icon(menu, Popup_Setup_Main.DF_POP_LIST_DISPLAY, Popup_Set_Menu_Display.class);
		Popup_Rename rename = row(display, 5, Popup_Rename.class);
		// The first two entries are outside one to five letters; only the end state is asserted,
		// with the last name kept.
		for (String typed : new String[] { "여섯글자이름", "", "고수" }) {
			app.tap(node(rename, "m_label별명")).idle(0.5);
			// Each tap on the name label opens a new dialog, so the latest one is fetched every
			// time.
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			((EditText) shadowOf(dialog).getView()).setText(typed);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The idle lets the game take the typed value after the positive button is pressed.
			app.idle(0.5);
		}
		assertEquals("고수", S.G.m_s별명);
		assertEquals("고수", ((CCLabel) field(rename, "m_label별명")).getString());
		confirm(rename);
		top(Popup_Set_Menu_Display.class);
	}

	@Test
	public void soundOffAndVoiceAreKeptAfterRestart() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Mid effect = icon(menu, Popup_Setup_Main.DF_POP_LIST_EFF, Popup_Set_Mid.class);
		// Effect row 3 turns sound off; voice row 1 is stored as m_i게임음성 2 and shows its own
		// status label.
		row(effect, 3, null);
		confirm(effect);
		Popup_Set_Small voice = icon(menu, Popup_Setup_Main.DF_POP_LIST_VOICE, Popup_Set_Small.class);
		row(voice, 1, null);
		confirm(voice);
		assertFalse(AceHelper.m_bSound);
		assertEquals("끄기", status(menu, Popup_Setup_Main.DF_POP_STATUS_EFF));
		assertEquals("여성", status(menu, Popup_Setup_Main.DF_POP_STATUS_VOICE));
		closeMenu(menu);
		restart();
		assertFalse(AceHelper.m_bSound);
		assertEquals(2, S.G.m_i게임음성);
	}

	@Test
	public void saveRowOpensRestoreAndUpdateIconOpensMarket() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_SaveLoad save = icon(menu, Popup_Setup_Main.DF_POP_LIST_SAVE, Popup_Set_Menu_SaveLoad.class);
		// Save row 0 opens the restore list; the update icon starts a view intent on a market URI
		// instead of a popup.
		Popup_Restore restore = row(save, 0, Popup_Restore.class);
		confirm(restore);
		confirm(save);
		icon(top(Popup_Setup_Main.class), Popup_Setup_Main.DF_POP_LIST_UPDATE, null);
		Intent market = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=kr.lanralor.gostop_p", market.getDataString());
	}

	@Test
	public void noticeSwitchIsKeptAfterRestartAndPermissionRowOpensSettings() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_Notify notify = icon(menu, Popup_Setup_Main.DF_POP_LIST_NOTIFY, Popup_Set_Menu_Notify.class);
		// Row 0 opens the switch and its row 1 clears m_bNotice; row 1 of the notify page then
		// opens the system notification settings for the app.
		Popup_Set_Small small = row(notify, 0, Popup_Set_Small.class);
		row(small, 1, null);
		confirm(small);
		assertFalse(S.G.m_bNotice);
		row(top(Popup_Set_Menu_Notify.class), 1, null);
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app.activity).getNextStartedActivity().getAction());
		confirm(notify);
		closeMenu(menu);
		restart();
		assertFalse(S.G.m_bNotice);
	}

	@Test
	public void infoButtonOpensLicenseAndRules() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		// The info button is its own field, not one of the icon slots.
		app.tap(node(menu, "m_SpriteInfo")).idle(0.5);
		Popup_Set_Menu_Info info = top(Popup_Set_Menu_Info.class);
		Popup_License license = row(info, 1, Popup_License.class);
		confirm(license);
		row(top(Popup_Set_Menu_Info.class), 0, Popup_GostopRule.class);
	}

	@Test
	public void ruleAndDifficultyEditsApplyFromTheNextRound() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_Game game = icon(menu, Popup_Setup_Main.DF_POP_LIST_GAME, Popup_Set_Menu_Game.class);
		// The difficulty change is stored but the toast says it waits for the next round, which
		// the asserts after the menu check.
		Popup_Set_Small diff = row(game, 0, Popup_Set_Small.class);
		row(diff, 0, null);
		confirm(diff);
		assertEquals("변경된 설정은 다음 판부터 적용됩니다.", ShadowToast.getTextOfLatestToast());
		Popup_Set_Menu_Rule rule = row(top(Popup_Set_Menu_Game.class), 3, Popup_Set_Menu_Rule.class);
		Popup_Set_Small jjok = row(rule, 2, Popup_Set_Small.class);
		row(jjok, 1, null);
		confirm(jjok);
		confirm(rule);
		confirm(top(Popup_Set_Menu_Game.class));
		closeMenu(menu);
		// this round keeps the rules it started with
		assertEquals(0, S.G.m_i게임난이도);
		assertTrue(S.G.m_b쪽피뺏기);
		// the round is played out by auto-play, stopping at the first go/stop choice; the result popup is closed
		app.tap(node(S.SceneManager.GetScene(), "m_sprite자동치기"));
		// The loop waits, up to 300 one-second steps, until the round count has grown, a new round
		// is in progress and no popup is open.
		int rounds = S.G.m_i게임수기록;
		for (int i = 0; i < 300 && !(S.G.m_i게임수기록 > rounds && S.G.m_b게임진행중 && app.popup() == null); i++) {
			answer(app.popup());
			app.idle(1);
		}
		// In the new round both the difficulty and the computer AI level read 2, and the 쪽피뺏기
		// switch is off.
		assertEquals(2, S.G.m_i게임난이도);
		assertEquals(2, S.G.m_i컴AI난이도);
		assertFalse(S.G.m_b쪽피뺏기);
	}

	@Test
	public void streakSwitchChangesOncePerRound() throws Exception {
		enterGame();
		Popup_Setup_Main menu = openMenu();
		Popup_Set_Menu_Game game = icon(menu, Popup_Setup_Main.DF_POP_LIST_GAME, Popup_Set_Menu_Game.class);
		// Game row 2 opens the system page; its row 0 opens the streak switch, where row 1 turns
		// it off and sets m_iGScaleConWin to 1.
		Popup_Set_Menu_System system = row(game, 2, Popup_Set_Menu_System.class);
		Popup_Set_Small streak = row(system, 0, Popup_Set_Small.class);
		row(streak, 1, null);
		confirm(streak);
		assertFalse(S.G.m_bSetConWin);
		assertEquals(1, S.G.m_iGScaleConWin);
		streak = row(top(Popup_Set_Menu_System.class), 0, Popup_Set_Small.class);
		row(streak, 0, null);
		// A second change in the same round is refused with this toast and the switch stays off.
		assertEquals("이번 판에는 설정을 다시 변경할 수 없습니다.", ShadowToast.getTextOfLatestToast());
		assertFalse(S.G.m_bSetConWin);
	}
}
