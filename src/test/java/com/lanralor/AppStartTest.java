package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.lanralor.Assist.AppSet;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Save;
import com.lanralor.Scene.Scene_로고;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.googleplayservice.GooglePlayGameService;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kr.lanralor.gostop_p.R;

/** App start and lifecycle: launch, pause/resume, audio focus, keys, back, exit, title, reminders, permission, notice, share. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
	}

	@After
	public void finish() {
		app.finish();
	}

	private CCLabel loadingTip() throws Exception {
		return (CCLabel) field(field(S.SceneManager, "m_SceneLoading"), "m_label팁");
	}

	/** Title -> game, on to the player's turn. */
	private void enterGame() throws Exception {
		app.idle(1).tap(480, 800).idle(3);
		assertEquals("Scene_게임", app.scene());
		untilPlayerTurn();
	}

	/**
	 * Plays on to the player's turn (touch let through, no popup): the first round's guide is closed
	 * with back, any other popup (a dealt 총통) with its No button.
	 */
	private void untilPlayerTurn() throws Exception {
		for (int i = 0; i < 60 && !(S.G.m_b터치입력가능 && app.popup() == null); i++) {
			Popup_Base p = app.popup();
			if (p != null) {
				Object no = field(p, "m_spriteNo");
				if (p.getClass().getSimpleName().equals("Popup_Guide") || no == null) app.back(); else app.tap((CCNode) no);
			}
			app.idle(0.5);
		}
		assertTrue(S.G.m_b터치입력가능);
	}

	/** The next activity the app started with this action (the permission prompt also comes as one). */
	private Intent started(String action) {
		Intent i;
		while ((i = shadowOf(app.activity).getNextStartedActivity()) != null && !action.equals(i.getAction())) { }
		assertNotNull(i);
		return i;
	}

	private AlarmManager alarms() {
		return (AlarmManager) app.activity.getSystemService(Context.ALARM_SERVICE);
	}

	@Test
	public void launchShowsTitleOverLoadingScene() throws Exception {
		assertEquals("Scene_로고", app.idle(1).scene());
		Scene_로고 title = (Scene_로고) S.SceneManager.GetScene();
		assertTrue(((CCNode) field(title, "m_nodeStart")).getVisible());
		assertFalse(((CCNode) field(title, "m_label로딩")).getVisible());
		assertSame(title, CCDirector.sharedDirector().getRunningScene().getChildren().get(0));
		assertFalse(loadingTip().getVisible());
		assertTrue(GooglePlayGameService.isLogin()); // signed in on start
	}

	// The title calls the game and the loading scene's tip moves on; the game hides it.
	@Test
	public void tapOnTitleOpensGameSceneAndTurnsTheTip() throws Exception {
		app.idle(1).tap(480, 800).idle(3);
		assertEquals("Scene_게임", app.scene());
		assertEquals("TIP. 피는 10장부터 1점, 한 장 더할 때마다 1점씩 올라갑니다.", loadingTip().getString());
		assertFalse(loadingTip().getVisible());
		untilPlayerTurn();
		app.back().idle(1).tap(480, 800).idle(3);
		assertEquals("TIP. 고를 하고 지면 고박으로 두 배를 물어야 합니다.", loadingTip().getString());
		assertEquals(2, S.G.m_iTipCsr);
	}

	// The engine's clock stops while paused; the share button (due 0.8 s after the title opens) waits.
	@Test
	public void pauseHoldsTheTitleUntilResume() throws Exception {
		CCNode share = (CCNode) field(S.SceneManager.GetScene(), "m_spriteShare");
		app.idle(0.1);
		app.controller.pause();
		app.idle(3);
		assertFalse(share.getVisible());
		app.controller.resume();
		app.idle(1.5);
		assertTrue(share.getVisible());
	}

	// While focus is lost no effect sounds (the guide popup opens silently); gain brings them back (the menu popup's sound).
	@Test
	public void audioFocusLossSilencesEffectsUntilGain() throws Exception {
		app.idle(1);
		AudioManager.OnAudioFocusChangeListener listener = shadowOf((AudioManager) app.activity.getSystemService(Context.AUDIO_SERVICE))
				.getLastAudioFocusRequest().listener;
		listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		app.tap(480, 800);
		assertEquals("Popup_Guide", app.waitForPopup(Popup_Base.class, 10).getClass().getSimpleName());
		assertFalse(played(AceHelper.m_iPopupSoundResID));
		listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		untilPlayerTurn();
		app.tap((CCNode) field(S.SceneManager.GetScene(), "m_sprite설정")).idle(1);
		assertEquals("Popup_Setup_Main", app.popup().getClass().getSimpleName());
		assertTrue(played(AceHelper.m_iPopupSoundResID));
	}

	private static boolean played(int resId) throws Exception {
		SoundPool pool = (SoundPool) field(SoundEngine.sharedEngine(), "pool");
		return pool != null && shadowOf(pool).wasResourcePlayed(resId);
	}

	@Test
	public void volumeKeysMoveMusicVolumeAndOrientationStaysPortrait() {
		AudioManager audio = (AudioManager) app.activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(app.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		app.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		app.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		app.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		Configuration landscape = new Configuration(app.activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		app.controller.configurationChange(landscape);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.getRequestedOrientation());
	}

	// Popup open -> the popup's back; game -> title keeping the round; title -> exit dialog.
	@Test
	public void backKeyGoesToPopupThenSceneThenExitDialog() throws Exception {
		app.idle(1).tap(480, 800);
		Popup_Base guide = app.waitForPopup(Popup_Base.class, 10);
		assertEquals("Popup_Guide", guide.getClass().getSimpleName());
		app.back().idle(0.1);
		assertNotSame(guide, app.popup());
		assertEquals("Scene_게임", app.scene());
		untilPlayerTurn();
		app.back().idle(1);
		assertEquals("Scene_로고", app.scene());
		assertEquals("게임을 잠시 중단합니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(S.G.m_b게임진행중);
		assertTrue(Save.GetInstance().m_bDataSave);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		app.back().idle(0.5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("고스톱 PLUS를 종료하시겠습니까?", shadowOf(dialog).getMessage().toString());
	}

	private AlertDialog exitDialog() {
		app.idle(1).back().idle(0.5);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// Cancel closes the dialog and the title plays on.
	@Test
	public void exitDialogCancelKeepsPlaying() {
		AlertDialog dialog = exitDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.idle(0.5);
		assertFalse(dialog.isShowing());
		app.tap(480, 800).idle(3);
		assertEquals("Scene_게임", app.scene());
	}

	// Quit saves and ends the process; the next start goes on from the saved game.
	@Test
	public void exitDialogQuitSavesAndEnds() throws Exception {
		enterGame();
		app.back();
		int level = S.G.m_i유저레벨;
		String money = S.G.fn_유저머니스트링();
		AlertDialog dialog = exitDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.idle(0.5);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertNull(CCDirector.sharedDirector().getRunningScene());
		ShadowProcess.clearKilledProcesses();
		app = new AppDriver();
		assertEquals("Scene_로고", app.idle(1).scene());
		assertEquals(1, level);
		assertEquals(level, S.G.m_i유저레벨);
		assertEquals(money, S.G.fn_유저머니스트링());
	}

	// Save data asks again, then stores the game on the cloud.
	@Test
	public void exitDialogSaveStoresOnCloud() throws InterruptedException {
		AlertDialog dialog = exitDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		app.idle(0.5);
		AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, save);
		assertEquals("데이터 저장", shadowOf(save).getTitle().toString());
		save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.idle(0.1);
		for (int i = 0; i < 200 && S.G.m_l구글저장시간 == 0; i++) { Thread.sleep(50); app.idle(0.1); } // saved on an AsyncTask
		assertEquals("게임 데이터를 서버에 저장했습니다.", ShadowToast.getTextOfLatestToast());
	}

	// Pausing sets the two reminders, resuming clears them; each posts its notification (one at a time) when it fires.
	@Test
	public void remindersSetOnPauseClearedOnResumeAndNotify() throws Exception {
		enterGame();
		app.back().idle(1);
		String[] texts = { String.format("레벨%d. %s 남았습니다.", S.G.m_i유저레벨, S.G.fn_컴머니스트링()),
				String.format("현재 재산은 %s입니다.", S.G.fn_유저머니스트링()) };
		app.controller.pause();
		List<ShadowAlarmManager.ScheduledAlarm> set = shadowOf(alarms()).getScheduledAlarms();
		assertEquals(2, set.size());
		app.controller.resume();
		assertEquals(0, shadowOf(alarms()).getScheduledAlarms().size());

		NotificationManager nm = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : set) {
			alarm.operation.send();
			app.idle(0.1);
			String text = shadowOf(nm).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
			assertEquals(texts[shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().endsWith("1") ? 0 : 1], text);
		}
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
	}

	// A new player (level 0, no money yet) gets no reminder; with message alarms off none is set.
	@Test
	public void remindersFollowLevelMoneyAndTheSwitch() throws Exception {
		app.idle(1);
		app.controller.pause();
		assertEquals(0, shadowOf(alarms()).getScheduledAlarms().size());
		app.controller.resume();
		enterGame();
		AceHelper.m_bMessageAlarm = false; // as the notification setting leaves it
		app.controller.pause();
		assertEquals(0, shadowOf(alarms()).getScheduledAlarms().size());
		app.controller.resume();
	}

	// Asked once per process; the answer reaches the app.
	@Test
	public void notificationPermissionAskedOncePerProcess() throws Exception {
		app.idle(1);
		ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
		assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
		app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		enterGame();
		app.back().idle(1);
		assertEquals("Scene_로고", app.scene());
		assertSame(asked, shadowOf(app.activity).getLastRequestedPermission());
	}

	// Nothing is asked when the permission is already granted.
	@Test
	public void grantedNotificationPermissionIsNotAsked() {
		shadowOf(app.activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
		app.idle(1);
		assertNull(shadowOf(app.activity).getLastRequestedPermission());
	}

	// No network answer: the fetch fails, no notice and no cross banner are shown.
	@Test
	public void failedNoticeFetchShowsNothing() throws Exception {
		AppDriver.join("WebTask");
		app.idle(1);
		assertNull(AppSet.GetInstance().노출);
		assertFalse(AppSet.GetInstance().m_b공지설정);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(field(AppSet.GetInstance(), "m_popupWindow"));
	}

	/**
	 * The notice fetched from the notice host's stand-in is shown once, and its link button
	 * opens its link; from level 2 the cross banner it names shows, and a tap opens its app's link.
	 */
	@Test
	public void fetchedNoticeShownOnceWithLinkAndCrossBanner() throws Exception {
		app.finish();
		app = new AppDriver(true, true);
		S.G.m_i유저레벨 = 2; // arranged: ShowCross skips the first levels
		AppDriver.join("WebTask");
		app.idle(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("새 버전이 나왔습니다.\n업데이트 후 이용해 주세요.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.idle(0.1);
		assertEquals("market://details?id=kr.lanralor.gostop_p", started(Intent.ACTION_VIEW).getDataString());
		AppDriver.join("glide-load");
		app.idle(0.1);
		PopupWindow banner = (PopupWindow) field(AppSet.GetInstance(), "m_popupWindow");
		assertTrue(banner.isShowing());
		banner.getContentView().findViewById(R.id.image).performClick();
		assertFalse(banner.isShowing());
		assertEquals("market://details?id=com.example.cross_app", started(Intent.ACTION_VIEW).getDataString());
		enterGame();
		app.back().idle(1);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	// The heart shares the game.
	@Test
	public void heartSharesTheGame() throws Exception {
		app.idle(1.5);
		app.tap((CCNode) field(S.SceneManager.GetScene(), "m_spriteShare"));
		Intent chooser = started(Intent.ACTION_CHOOSER);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("고스톱 PLUS - 이 게임을 추천합니다"));
		app.idle(1);
		assertEquals("Scene_로고", app.scene());
	}
}
