package com.lanralor;

import static com.lanralor.AppDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanralor.Assist.S;
import com.lanralor.Popup.Popup_Restore;
import com.lanralor.Popup.Popup_Restore_check;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup_Base;

import android.os.Process;

import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** Save file, daily backups and their restore. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	private AppDriver app;

	@After
	public void finish() {
		app.finish();
	}

	/** A fresh app process; the files dir of the test stays (Robolectric keeps it for the whole test). */
	private AppDriver start() {
		app = new AppDriver();
		app.idle(1);
		return app;
	}

	private static File filesDir() {
		return RuntimeEnvironment.getApplication().getFilesDir();
	}

	/** Title -> game; on a first game the guide's settings pointer opens the settings menu. */
	private void openSettingsFromGuide() throws Exception {
		app.tap(480, 800).idle(3);
		app.tap((CCNode) field(app.waitForPopup(Popup_Base.class, 10), "m_nodeSelect")).idle(1);
	}

	/** In the settings menu: speed row (0 = speed 4 ... 3 = speed 1), confirm, close the menu. */
	private void chooseSpeedAndClose(int row) throws Exception {
		app.tap(((CCNode[]) field(app.popup(), "m_spriteIcon"))[3]).idle(1);
		app.tap(((CCNode[]) field(app.popup(), "m_spriteList"))[row]).idle(0.5);
		app.tap((CCNode) field(app.popup(), "m_spriteConfirm")).idle(1);
		app.tap((CCNode) field(app.popup(), "m_spriteNo")).idle(3);
	}

	@Test
	public void dailyBackupIsRestoredFromSettingsMenu() throws Exception {
		start();
		openSettingsFromGuide();
		chooseSpeedAndClose(0); // speed 4
		app.back().idle(2);
		app.finish();
		start(); // this start copies the save (speed 4) to today's backup
		openSettingsFromGuide();
		chooseSpeedAndClose(3); // speed 1, saved at the title
		app.back().idle(2);
		app.tap(480, 800).idle(3); // a second game: no guide, the settings button
		app.tap((CCNode) field(S.SceneManager.GetScene(), "m_sprite설정")).idle(1);
		app.tap(((CCNode[]) field(app.popup(), "m_spriteIcon"))[9]).idle(1); // save/load page
		app.tap(((CCNode[]) field(app.popup(), "m_spriteList"))[0]).idle(1); // 자동 저장된 게임 불러오기
		assertTrue(app.popup() instanceof Popup_Restore);
		assertEquals(1, ((CCNode[]) field(app.popup(), "m_spriteList")).length);
		app.tap(((CCNode[]) field(app.popup(), "m_spriteList"))[0]).idle(1);
		assertTrue(app.popup() instanceof Popup_Restore_check);
		ShadowProcess.clearKilledProcesses();
		app.tap((CCNode) field(app.popup(), "m_spriteYes")).idle(2);
		assertTrue("the app quits", ShadowProcess.wasKilled(Process.myPid()));
		start();
		assertEquals(4, AceHelper.m_iGameSpeed);
	}

	/** fn_auto_save: one copy a day, older 19-character backups pruned to k_max_auto_save, other names kept. */
	@Test
	public void backupsAreDailyAndPrunedToFive() throws Exception {
		start(); // writes ._set.pref
		app.finish();
		for (int i = 1; i <= 7; i++) new File(filesDir(), "2020010100000" + i + ".prev").createNewFile();
		new File(filesDir(), "mine.prev").createNewFile();
		start(); // 8 backups: the 3 oldest go, today's is added
		app.finish();
		start(); // 6 backups: the oldest goes, no second copy today
		TreeSet<String> names = new TreeSet<>(Arrays.asList(filesDir().list((d, n) -> n.endsWith("prev"))));
		String today = names.lower("mine.prev");
		assertEquals(Arrays.asList("20200101000005.prev", "20200101000006.prev", "20200101000007.prev", today, "mine.prev"),
				new ArrayList<>(names));
		assertTrue(today.startsWith(S.U.GetCurrentDayTimeString().substring(0, 8)));
	}

	/**
	 * What fn_세이브파일저장 writes, fn_데이터로드 reads back under the same key: every value of a save
	 * file is changed, the app starts on it and saves it again at the title, and the file comes back
	 * the same (keys that load or start change on purpose are left out).
	 */
	@Test
	public void everySavedValueIsReadBackUnderItsKey() throws Exception {
		start();
		app.finish();
		File file = new File(filesDir(), "._set.pref");
		List<String> changed = new ArrayList<>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			String key = line.substring(0, line.indexOf('='));
			String value = line.substring(line.indexOf('=') + 1);
			if (value.equals("true") || value.equals("false")) value = value.equals("true") ? "false" : "true";
			else if (value.matches("-?\\d+")) value = new java.math.BigInteger(value).add(java.math.BigInteger.valueOf(3)).toString();
			else value = value + "x";
			if (!SKIP.contains(key)) changed.add(key + "=" + value);
		}
		Files.write(file.toPath(), changed, StandardCharsets.UTF_8);
		start(); // loads, then saves at the title
		List<String> saved = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		saved.removeIf(l -> SKIP.contains(l.substring(0, l.indexOf('='))));
		assertEquals(changed, saved);
	}

	/** Written as a constant, mirrored (m_sUID = m_sAdBrixUID), or changed on purpose by the load. */
	private static final List<String> SKIP = Arrays.asList("m_iSaveVer", "m_sUID", "m_iGuideCsr");
}
