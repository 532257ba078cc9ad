/*
 * Snapshots one in-progress game so it can be resumed. DataSave copies the global game object S.G,
 * its two GameManager objects, the card manager's slots and the mission manager into this object's
 * public fields. FileSave serializes the single shared instance to the app-private file
 * turnsave.dat, and FileLoad replaces that instance with the one read back. DataLoad then copies
 * the fields back onto S.G. Cards are stored only as their m_iCardNum values and are turned back
 * into Card objects by GetCard when loading. Saving runs DataSave then FileSave, and resuming runs
 * FileLoad then DataLoad, because DataLoad reads whichever instance is current.
 */
package com.lanralor.Assist;

import android.content.Context;

import com.lanralor.Game.Card;
import com.lanralor.Game.GameManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Default Java serialization writes every field of the whole object graph, including both GameData
 * holders and all card-number lists. No serialVersionUID is declared, so the stream version is
 * computed from the class shape. Adding, removing or retyping a field here can therefore make an
 * existing turnsave.dat unreadable, and that failure ends up in FileLoad's catch block.
 */
public final class Save implements Serializable
{
	/**
	 * Plain holder mirroring one GameManager's fields, filled by GameManagerData_Save and copied
	 * back by GameManagerData_Load. It is a non-static inner class, so each instance keeps a link
	 * to its enclosing Save and can only be created through one, as the constructor does.
	 */
	public class GameData implements Serializable
	{
		// GameManager 데이터
		public int m_iUserType;
		public int m_iSlotID1;
		public int m_iSlotID2;
		public int m_iTurnCount;

		public int m_iBBuk;
		public int m_iShake;
		public int m_iBomb;
		public int m_iGo;

		public int m_iScore;
		public int m_iGoalScore;
		public int m_iReceivePee;
		public int m_iGetCardNum;

		public boolean m_b2Gwang;
		public boolean m_b3Gwang;
		public boolean m_b4Gwang;
		public boolean m_b5Gwang;

		public boolean m_bGodori;
		public boolean m_bHongDan;
		public boolean m_bChungDan;
		public boolean m_bChoDan;

		public boolean m_bMainMission;
		public boolean m_bSubMission;

		public boolean m_bGodoriBisang;
		public boolean m_bHongDanBisang;
		public boolean m_bChungDanBisang;
		public boolean m_bChoDanBisang;

		public boolean m_bMguri;
		public boolean m_bGoBak;
		public boolean m_bGwangBak;
		public boolean m_bPeeBak;
		public boolean m_bChongTongPass;

		// 배율
		public long m_lScale;
		public int m_iScaleNagari;
		public int m_iScaleMilgi;
		public int m_iScaleShake;
		public int m_iScaleBomb;
		public int m_iScaleMguri;
		public int m_iScaleGo;
		public int m_iScaleMainMission;
		public int m_iScaleSubMission;
		public int m_iScaleGwangBak;
		public int m_iScalePeeBak;
		public int m_iScaleGoBak;
		public int m_iScaleHongDan;
		public int m_iScaleChungDan;
		public int m_iScaleChoDan;
		public int m_iScaleGodori;
		public int m_iScaleContinueWin;
		public long m_l게임배율;
		public int m_i특수배율;

		//BigChance, ConWin, Mission
		public int m_iScaleBigChance;
		public int m_iScaleConWin;
		public int m_iScaleMission;
	}

	/**
	 * Created lazily by GetInstance or Init and replaced as a whole by FileLoad, so callers should
	 * not keep an old reference across a load.
	 */
	private static Save m_instance;

	/**
	 * Creates an empty instance only the first time; after FileLoad it returns the deserialized
	 * object instead.
	 */
	public static Save GetInstance()
	{
		if (m_instance == null)
			m_instance = new Save();

		return m_instance;
	}

	/**
	 * Unlike GetInstance, an existing instance is kept and only its two flags are cleared. The
	 * card lists and copied values stay until the next DataSave overwrites them.
	 */
	public static void Init()
	{
		if (m_instance == null)
			m_instance = new Save();
		else
		{
			m_instance.m_bDataSave = false;
			m_instance.m_bTurnSwitch = false;
		}
	}

	/**
	 * Set to true by DataSave and back to false by Init, so it shows whether a snapshot was taken
	 * since the last Init.
	 */
	public boolean m_bDataSave;
	/**
	 * Holds the argument of the last DataSave call; Init resets it to false.
	 */
	public boolean m_bTurnSwitch;

	// G_MANAGER
	public boolean m_bTouchEnable;
	public boolean m_bVisibleUserCard;
	public boolean m_bMiniViewMode;
	public boolean m_bComViewHide;
	public boolean m_bComItemUse;
	public int m_iUserLevel;
	public int m_iComSkill;
	public int m_iStarter;
	public int m_iTurn;

	public int m_iWinUser;
	public int m_iPrevWinUser;
	public boolean m_bHoguGame;
	public boolean m_bChongTong;
	public boolean m_bThreeBBuk;
	public boolean m_bMilgi;
	public int m_iMilgi;
	public int m_iNagari;
	public int m_iChongTongCardID;
	public int m_iPanMoney;

	public boolean m_bItemHongDan;
	public boolean m_bItemChungDan;
	public boolean m_bItemChoDan;
	public boolean m_bItemGodori;
	public boolean m_bItemContinueWin;
	public int m_iContinueWin;

	public int m_iSkillUse;
	public int m_iItemSelect;
	public int m_iPeeProtect;

	// Progress Scale(BigChance, ConWin, Mission)
	public int m_iGScaleConWin;
	public int m_iGScaleMission;
	public int m_iGScaleBigChance;
	public boolean m_bSetChangeConWin;
	public boolean m_bSetChangeMission;
	public boolean m_bSetChangeBigChance;

	// GameManager
	public GameData m_ComGameManager;
	public GameData m_UserGameManager;

	// CardManager
	public ArrayList<Integer> m_BadakOpenedSlot01;
	public ArrayList<Integer> m_BadakOpenedSlot02;
	public ArrayList<Integer> m_BadakOpenedSlot03;
	public ArrayList<Integer> m_BadakOpenedSlot04;
	public ArrayList<Integer> m_BadakOpenedSlot05;
	public ArrayList<Integer> m_BadakOpenedSlot06;
	public ArrayList<Integer> m_BadakOpenedSlot07;
	public ArrayList<Integer> m_BadakOpenedSlot08;
	public ArrayList<Integer> m_BadakOpenedSlot09;
	public ArrayList<Integer> m_BadakOpenedSlot10;
	public ArrayList<Integer> m_BadakOpenedSlot11;
	public ArrayList<Integer> m_BadakOpenedSlot12;

	/**
	 * Each card-number list keeps the order in which its source list was iterated, and SlotInit
	 * empties it before each save.
	 */
	public ArrayList<Integer> m_BadakClosedSlot;

	/**
	 * Each side's opened list holds that side's four category lists flattened into one list; see
	 * ComOpenedSlot_Save.
	 */
	public ArrayList<Integer> m_ComOpenedSlot;
	public ArrayList<Integer> m_ComClosedSlot;

	public ArrayList<Integer> m_UserOpenedSlot;
	public ArrayList<Integer> m_UserClosedSlot;

	/**
	 * Allocates both GameData holders and every card list up front, so the Save methods can append
	 * to them and SlotInit can clear them without null checks.
	 */
	public Save()
	{
		m_ComGameManager = new GameData();
		m_UserGameManager = new GameData();

		m_BadakOpenedSlot01 = new ArrayList<Integer>();
		m_BadakOpenedSlot02 = new ArrayList<Integer>();
		m_BadakOpenedSlot03 = new ArrayList<Integer>();
		m_BadakOpenedSlot04 = new ArrayList<Integer>();
		m_BadakOpenedSlot05 = new ArrayList<Integer>();
		m_BadakOpenedSlot06 = new ArrayList<Integer>();
		m_BadakOpenedSlot07 = new ArrayList<Integer>();
		m_BadakOpenedSlot08 = new ArrayList<Integer>();
		m_BadakOpenedSlot09 = new ArrayList<Integer>();
		m_BadakOpenedSlot10 = new ArrayList<Integer>();
		m_BadakOpenedSlot11 = new ArrayList<Integer>();
		m_BadakOpenedSlot12 = new ArrayList<Integer>();

		m_BadakClosedSlot = new ArrayList<Integer>();

		m_ComOpenedSlot = new ArrayList<Integer>();
		m_ComClosedSlot = new ArrayList<Integer>();

		m_UserOpenedSlot = new ArrayList<Integer>();
		m_UserClosedSlot = new ArrayList<Integer>();
	}

	/**
	 * Does nothing when no instance exists yet. Otherwise it writes the instance through a
	 * buffered object stream with MODE_PRIVATE, which replaces any previous file. Failures are
	 * printed and swallowed, so the caller gets no signal that a save failed.
	 */
	public static void FileSave()
	{
		if (m_instance == null)
			return;

		// 데이터 저장하기
		FileOutputStream fos = null;
		try
		{
			fos = S.MainActivity.openFileOutput("turnsave.dat", Context.MODE_PRIVATE);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			ObjectOutputStream os = new ObjectOutputStream(bos);
			os.writeObject(m_instance);

			// Flushing pushes the buffered bytes out first. Closing the object stream also closes
			// the buffered and file streams beneath it.
			os.flush();
			os.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Covers paths where an exception was thrown before os.close ran, such as a failure
			// while building the object stream. Closing an already closed stream again has no
			// effect.
			closeQuietly(fos);
		}
	}

	/**
	 * Ignores null and any exception, so cleanup in a finally block cannot throw over the original
	 * outcome.
	 */
	private static void closeQuietly(java.io.Closeable c)
	{
		if (c == null)
			return;
		try
		{
			c.close();
		}
		catch (Exception ignored)
		{
		}
	}

	/**
	 * Only replaces the shared instance with the object read from turnsave.dat and leaves game
	 * state untouched; DataLoad must be called afterwards to apply it.
	 */
	public static void FileLoad()
	{
		FileInputStream fis = null;
		try
		{
			fis = S.MainActivity.openFileInput("turnsave.dat");
			BufferedInputStream bis = new BufferedInputStream(fis);
			ObjectInputStream os = new ObjectInputStream(bis);

			// If the file holds another type, the cast throws ClassCastException, which lands in
			// the catch below before m_instance is assigned.
			m_instance = (Save) os.readObject();

			os.close();
		}
		catch (Exception e)
		{
			// Any failure, such as a missing file, a stream written by an older shape of this
			// class or a bad cast, keeps the previous instance and sets S.G.m_b게임진행중 to false.
			e.printStackTrace();

			S.G.m_b게임진행중 = false;
		}
		finally
		{
			closeQuietly(fis);
		}
	}

	/**
	 * The Save methods only append. Emptying every card list first keeps a second DataSave from
	 * stacking on the first; for example, two saves of three closed cards would otherwise leave
	 * six numbers.
	 */
	private void SlotInit()
	{
		m_BadakOpenedSlot01.clear();
		m_BadakOpenedSlot02.clear();
		m_BadakOpenedSlot03.clear();
		m_BadakOpenedSlot04.clear();
		m_BadakOpenedSlot05.clear();
		m_BadakOpenedSlot06.clear();
		m_BadakOpenedSlot07.clear();
		m_BadakOpenedSlot08.clear();
		m_BadakOpenedSlot09.clear();
		m_BadakOpenedSlot10.clear();
		m_BadakOpenedSlot11.clear();
		m_BadakOpenedSlot12.clear();

		m_BadakClosedSlot.clear();

		m_ComOpenedSlot.clear();
		m_ComClosedSlot.clear();

		m_UserOpenedSlot.clear();
		m_UserClosedSlot.clear();
	}

	/**
	 * Sets the two flags, clears the card lists, then copies each area in turn. It works in memory
	 * only; FileSave must follow to persist the snapshot.
	 */
	public void DataSave(boolean bTurnSwitch)
	{
		m_bDataSave = true;
		m_bTurnSwitch = bTurnSwitch;

		SlotInit();

		G_Save();
		ComGameManager_Save();
		UserGameManager_Save();
		BacakOpenedSlot_Save();
		BacakClosedSlot_Save();
		ComOpenedSlot_Save();
		ComClosedSlot_Save();
		UserOpenedSlot_Save();
		UserClosedSlot_Save();
		MissionManager_Save();
	}

	/**
	 * Restores the areas in the same order DataSave captured them. Cards are added to whatever the
	 * slots already hold and nothing is removed first. GetCard reads the card manager's load and
	 * item lists, so those lists need to be filled before this runs.
	 */
	public void DataLoad()
	{
		G_Load();
		ComGameManager_Load();
		UserGameManager_Load();
		BacakOpenedSlot_Load();
		BacakClosedSlot_Load();
		ComOpenedSlot_Load();
		ComClosedSlot_Load();
		UserOpenedSlot_Load();
		UserClosedSlot_Load();
		MissionManager_Load();
	}

	/**
	 * Each assignment here has a reverse pair in G_Load, so a field added to one method must be
	 * added to the other.
	 */
	private void G_Save()
	{
		this.m_bTouchEnable = S.G.m_b터치입력가능;
		this.m_bVisibleUserCard = S.G.m_b패리스트보기;
		this.m_bMiniViewMode = S.G.m_b유저패미니뷰모드;
		this.m_bComViewHide = S.G.m_b컴패숨기기;
		this.m_bComItemUse = S.G.m_b컴아이템사용;
		this.m_iUserLevel = S.G.m_i유저레벨;
		this.m_iComSkill = S.G.m_i컴AI난이도;
		this.m_iStarter = S.G.m_i현재게임선;
		this.m_iTurn = S.G.m_i현재턴유저;

		this.m_iWinUser = S.G.m_i현재승리자;
		this.m_iPrevWinUser = S.G.m_i이전승리자;
		this.m_bHoguGame = S.G.m_b호구게임;
		this.m_bChongTong = S.G.m_b총통;
		this.m_bThreeBBuk = S.G.m_b쓰리뻑;
		this.m_bMilgi = S.G.m_b밀기;
		this.m_iMilgi = S.G.m_i밀기횟수;
		this.m_iNagari = S.G.m_i나가리횟수;
		this.m_iChongTongCardID = S.G.m_i총통카드번호;
		this.m_iPanMoney = S.G.m_i점당판돈;

		this.m_bItemHongDan = S.G.m_b홍단템사용;
		this.m_bItemChungDan = S.G.m_b청단템사용;
		this.m_bItemChoDan = S.G.m_b초단템사용;
		this.m_bItemGodori = S.G.m_b고도리템사용;
		this.m_bItemContinueWin = S.G.m_b연승템사용;
		this.m_iContinueWin = S.G.m_i연승기록;

		this.m_iSkillUse = S.G.m_i기술아이템사용횟수;
		this.m_iItemSelect = S.G.m_i기술아이템선택번호;
		this.m_iPeeProtect = S.G.m_i피보호템사용횟수;

		// BigChance, ConWin, Mission
		this.m_iGScaleConWin = S.G.m_iGScaleConWin;
		this.m_iGScaleMission = S.G.m_iGScaleMission;
		this.m_iGScaleBigChance = S.G.m_iGScaleBigChance;
		this.m_bSetChangeConWin = S.G.m_bSetChangeConWin;
		this.m_bSetChangeMission = S.G.m_bSetChangeMission;
		this.m_bSetChangeBigChance = S.G.m_bSetChangeBigChance;
	}

	/**
	 * Any value never captured, as on a fresh instance after Init, comes back as the Java default
	 * 0 or false and overwrites S.G.
	 */
	private void G_Load()
	{
		S.G.m_b터치입력가능 = m_bTouchEnable;
		S.G.m_b패리스트보기 = m_bVisibleUserCard;
		S.G.m_b유저패미니뷰모드 = m_bMiniViewMode;
		S.G.m_b컴패숨기기 = m_bComViewHide;
		S.G.m_b컴아이템사용 = m_bComItemUse;
		S.G.m_i유저레벨 = m_iUserLevel;
		S.G.m_i컴AI난이도 = m_iComSkill;
		S.G.m_i현재게임선 = m_iStarter;
		S.G.m_i현재턴유저 = m_iTurn;

		S.G.m_i현재승리자 = m_iWinUser;
		S.G.m_i이전승리자 = m_iPrevWinUser;
		S.G.m_b호구게임 = m_bHoguGame;
		S.G.m_b총통 = m_bChongTong;
		S.G.m_b쓰리뻑 = m_bThreeBBuk;
		S.G.m_b밀기 = m_bMilgi;
		S.G.m_i밀기횟수 = m_iMilgi;
		S.G.m_i나가리횟수 = m_iNagari;
		S.G.m_i총통카드번호 = m_iChongTongCardID;
		S.G.m_i점당판돈 = m_iPanMoney;

		S.G.m_b홍단템사용 = m_bItemHongDan;
		S.G.m_b청단템사용 = m_bItemChungDan;
		S.G.m_b초단템사용 = m_bItemChoDan;
		S.G.m_b고도리템사용 = m_bItemGodori;
		S.G.m_b연승템사용 = m_bItemContinueWin;
		S.G.m_i연승기록 = m_iContinueWin;

		S.G.m_i기술아이템사용횟수 = m_iSkillUse;
		S.G.m_i기술아이템선택번호 = m_iItemSelect;
		S.G.m_i피보호템사용횟수 = m_iPeeProtect;

		// BigChance, ConWin, Mission
		S.G.m_iGScaleConWin = m_iGScaleConWin;
		S.G.m_iGScaleMission = m_iGScaleMission;
		S.G.m_iGScaleBigChance = m_iGScaleBigChance;
		S.G.m_bSetChangeConWin = m_bSetChangeConWin;
		S.G.m_bSetChangeMission = m_bSetChangeMission;
		S.G.m_bSetChangeBigChance = m_bSetChangeBigChance;
	}

	/**
	 * Copies every tracked field of one GameManager into a holder. m_lScale and m_l게임배율 are long
	 * on both sides, so their full 64-bit range survives the round trip.
	 */
	private void GameManagerData_Save(GameManager origin, GameData save)
	{
		save.m_iUserType = origin.m_iUserType;
		save.m_iSlotID1 = origin.m_iSlotID1;
		save.m_iSlotID2 = origin.m_iSlotID2;
		save.m_iTurnCount = origin.m_iTurnCount;
		save.m_iBBuk = origin.m_iBBuk;
		save.m_iShake = origin.m_iShake;
		save.m_iBomb = origin.m_iBomb;
		save.m_iGo = origin.m_iGo;

		save.m_iScore = origin.m_iScore;
		save.m_iGoalScore = origin.m_iGoalScore;
		save.m_iReceivePee = origin.m_iReceivePee;
		save.m_iGetCardNum = origin.m_iGetCardNum;

		save.m_b2Gwang = origin.m_b2Gwang;
		save.m_b3Gwang = origin.m_b3Gwang;
		save.m_b4Gwang = origin.m_b4Gwang;
		save.m_b5Gwang = origin.m_b5Gwang;

		save.m_bGodori = origin.m_bGodori;
		save.m_bHongDan = origin.m_bHongDan;
		save.m_bChungDan = origin.m_bChungDan;
		save.m_bChoDan = origin.m_bChoDan;

		save.m_bMainMission = origin.m_bMainMission;
		save.m_bSubMission = origin.m_bSubMission;

		save.m_bGodoriBisang = origin.m_bGodoriBisang;
		save.m_bHongDanBisang = origin.m_bHongDanBisang;
		save.m_bChungDanBisang = origin.m_bChungDanBisang;
		save.m_bChoDanBisang = origin.m_bChoDanBisang;

		save.m_bMguri = origin.m_bMguri;
		save.m_bGoBak = origin.m_bGoBak;
		save.m_bGwangBak = origin.m_bGwangBak;
		save.m_bPeeBak = origin.m_bPeeBak;
		save.m_bChongTongPass = origin.m_bChongTongPass;

		save.m_lScale = origin.m_lScale;
		save.m_iScaleNagari = origin.m_iScaleNagari;
		save.m_iScaleMilgi = origin.m_iScaleMilgi;
		save.m_iScaleShake = origin.m_iScaleShake;
		save.m_iScaleBomb = origin.m_iScaleBomb;
		save.m_iScaleMguri = origin.m_iScaleMguri;
		save.m_iScaleGo = origin.m_iScaleGo;
		save.m_iScaleMainMission = origin.m_iScaleMainMission;
		save.m_iScaleSubMission = origin.m_iScaleSubMission;
		save.m_iScaleGwangBak = origin.m_iScaleGwangBak;
		save.m_iScalePeeBak = origin.m_iScalePeeBak;
		save.m_iScaleGoBak = origin.m_iScaleGoBak;
		save.m_iScaleHongDan = origin.m_iScaleHongDan;
		save.m_iScaleChungDan = origin.m_iScaleChungDan;
		save.m_iScaleChoDan = origin.m_iScaleChoDan;
		save.m_iScaleGodori = origin.m_iScaleGodori;
		save.m_iScaleContinueWin = origin.m_iScaleContinueWin;

		save.m_l게임배율 = origin.m_l게임배율;
		save.m_i특수배율 = origin.m_i특수배율;

		save.m_iScaleBigChance = origin.m_iScaleBigChance;
		save.m_iScaleConWin = origin.m_iScaleConWin;
		save.m_iScaleMission = origin.m_iScaleMission;
	}

	/**
	 * Exact reverse of GameManagerData_Save. It overwrites the existing manager's fields in place
	 * rather than replacing the GameManager object.
	 */
	private void GameManagerData_Load(GameManager origin, GameData save)
	{
		origin.m_iUserType = save.m_iUserType;
		origin.m_iSlotID1 = save.m_iSlotID1;
		origin.m_iSlotID2 = save.m_iSlotID2;
		origin.m_iTurnCount = save.m_iTurnCount;
		origin.m_iBBuk = save.m_iBBuk;
		origin.m_iShake = save.m_iShake;
		origin.m_iBomb = save.m_iBomb;
		origin.m_iGo = save.m_iGo;

		origin.m_iScore = save.m_iScore;
		origin.m_iGoalScore = save.m_iGoalScore;
		origin.m_iReceivePee = save.m_iReceivePee;
		origin.m_iGetCardNum = save.m_iGetCardNum;

		origin.m_b2Gwang = save.m_b2Gwang;
		origin.m_b3Gwang = save.m_b3Gwang;
		origin.m_b4Gwang = save.m_b4Gwang;
		origin.m_b5Gwang = save.m_b5Gwang;

		origin.m_bGodori = save.m_bGodori;
		origin.m_bHongDan = save.m_bHongDan;
		origin.m_bChungDan = save.m_bChungDan;
		origin.m_bChoDan = save.m_bChoDan;

		origin.m_bMainMission = save.m_bMainMission;
		origin.m_bSubMission = save.m_bSubMission;

		origin.m_bGodoriBisang = save.m_bGodoriBisang;
		origin.m_bHongDanBisang = save.m_bHongDanBisang;
		origin.m_bChungDanBisang = save.m_bChungDanBisang;
		origin.m_bChoDanBisang = save.m_bChoDanBisang;

		origin.m_bMguri = save.m_bMguri;
		origin.m_bGoBak = save.m_bGoBak;
		origin.m_bGwangBak = save.m_bGwangBak;
		origin.m_bPeeBak = save.m_bPeeBak;
		origin.m_bChongTongPass = save.m_bChongTongPass;

		origin.m_lScale = save.m_lScale;
		origin.m_iScaleNagari = save.m_iScaleNagari;
		origin.m_iScaleMilgi = save.m_iScaleMilgi;
		origin.m_iScaleShake = save.m_iScaleShake;
		origin.m_iScaleBomb = save.m_iScaleBomb;
		origin.m_iScaleMguri = save.m_iScaleMguri;
		origin.m_iScaleGo = save.m_iScaleGo;
		origin.m_iScaleMainMission = save.m_iScaleMainMission;
		origin.m_iScaleSubMission = save.m_iScaleSubMission;
		origin.m_iScaleGwangBak = save.m_iScaleGwangBak;
		origin.m_iScalePeeBak = save.m_iScalePeeBak;
		origin.m_iScaleGoBak = save.m_iScaleGoBak;
		origin.m_iScaleHongDan = save.m_iScaleHongDan;
		origin.m_iScaleChungDan = save.m_iScaleChungDan;
		origin.m_iScaleChoDan = save.m_iScaleChoDan;
		origin.m_iScaleGodori = save.m_iScaleGodori;
		origin.m_iScaleContinueWin = save.m_iScaleContinueWin;

		origin.m_l게임배율 = save.m_l게임배율;
		origin.m_i특수배율 = save.m_i특수배율;

		origin.m_iScaleBigChance = save.m_iScaleBigChance;
		origin.m_iScaleConWin = save.m_iScaleConWin;
		origin.m_iScaleMission = save.m_iScaleMission;
	}

	/**
	 * Pairs S.G.m_컴게임매니저 with m_ComGameManager, and the user methods below pair S.G.m_유저게임매니저 with
	 * m_UserGameManager. Each Save and Load must use the same pair, or the two sides' values get
	 * swapped.
	 */
	private void ComGameManager_Save()
	{
		GameManagerData_Save(S.G.m_컴게임매니저, m_ComGameManager);
	}

	private void ComGameManager_Load()
	{
		GameManagerData_Load(S.G.m_컴게임매니저, m_ComGameManager);
	}

	private void UserGameManager_Save()
	{
		GameManagerData_Save(S.G.m_유저게임매니저, m_UserGameManager);
	}

	private void UserGameManager_Load()
	{
		GameManagerData_Load(S.G.m_유저게임매니저, m_UserGameManager);
	}

	/**
	 * For example, num 52 gives a newly built Card(52) instead of a shared one, 53 gives item
	 * entry 0 and 54 gives item entry 1. num 1 gives load entry 0 and num 10 gives entry 9.
	 * Numbers of 0 or below, or past the load list's size, make get throw
	 * IndexOutOfBoundsException.
	 */
	private Card GetCard(int num)
	{
		// 52는 새 카드, 53/54는 아이템 카드, 그 외는 로드 목록에서 번호 순으로 가져옴
		if (num == 52)
			return new Card(52);
		else if (num == 53)
		{
			return S.G.m_카드매니저.m_BadakClosedSlot.m_CardItemList.get(0);
		}
		else if (num == 54)
		{
			return S.G.m_카드매니저.m_BadakClosedSlot.m_CardItemList.get(1);
		}
		else
		{
			return S.G.m_카드매니저.m_BadakClosedSlot.m_CardLoadList.get(num - 1);
		}
	}

	/**
	 * Records board slots 0 to 11, each into its own list and in that slot's card order.
	 * m_SlotList needs at least 12 entries, or get throws.
	 */
	private void BacakOpenedSlot_Save()
	{
		// 1번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(0).m_CardList)
		{
			m_BadakOpenedSlot01.add(ent.m_iCardNum);
		}

		// 2번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(1).m_CardList)
		{
			m_BadakOpenedSlot02.add(ent.m_iCardNum);
		}

		// 3번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(2).m_CardList)
		{
			m_BadakOpenedSlot03.add(ent.m_iCardNum);
		}

		// 4번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(3).m_CardList)
		{
			m_BadakOpenedSlot04.add(ent.m_iCardNum);
		}

		// 5번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(4).m_CardList)
		{
			m_BadakOpenedSlot05.add(ent.m_iCardNum);
		}

		// 6번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(5).m_CardList)
		{
			m_BadakOpenedSlot06.add(ent.m_iCardNum);
		}

		// 7번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(6).m_CardList)
		{
			m_BadakOpenedSlot07.add(ent.m_iCardNum);
		}

		// 8번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(7).m_CardList)
		{
			m_BadakOpenedSlot08.add(ent.m_iCardNum);
		}

		// 9번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(8).m_CardList)
		{
			m_BadakOpenedSlot09.add(ent.m_iCardNum);
		}

		// 10번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(9).m_CardList)
		{
			m_BadakOpenedSlot10.add(ent.m_iCardNum);
		}

		// 11번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(10).m_CardList)
		{
			m_BadakOpenedSlot11.add(ent.m_iCardNum);
		}

		// 12번 슬롯
		for (Card ent : S.G.m_카드매니저.m_BadakOpenedSlot.m_SlotList.get(11).m_CardList)
		{
			m_BadakOpenedSlot12.add(ent.m_iCardNum);
		}
	}

	/**
	 * Re-adds each saved number to the slot index it came from, in saved order: list 01 goes to
	 * index 0 and list 12 to index 11.
	 */
	private void BacakOpenedSlot_Load()
	{
		for (Integer ent : m_BadakOpenedSlot01)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 0);
		}

		for (Integer ent : m_BadakOpenedSlot02)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 1);
		}

		for (Integer ent : m_BadakOpenedSlot03)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 2);
		}

		for (Integer ent : m_BadakOpenedSlot04)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 3);
		}

		for (Integer ent : m_BadakOpenedSlot05)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 4);
		}

		for (Integer ent : m_BadakOpenedSlot06)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 5);
		}

		for (Integer ent : m_BadakOpenedSlot07)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 6);
		}

		for (Integer ent : m_BadakOpenedSlot08)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 7);
		}

		for (Integer ent : m_BadakOpenedSlot09)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 8);
		}

		for (Integer ent : m_BadakOpenedSlot10)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 9);
		}

		for (Integer ent : m_BadakOpenedSlot11)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 10);
		}

		for (Integer ent : m_BadakOpenedSlot12)
		{
			S.G.m_카드매니저.m_BadakOpenedSlot.AddCard(GetCard(ent), 11);
		}
	}

	/**
	 * Saves m_BadakClosedSlot's cards in list order, which BacakClosedSlot_Load replays through
	 * AddCard.
	 */
	private void BacakClosedSlot_Save()
	{
		for (Card ent : S.G.m_카드매니저.m_BadakClosedSlot.m_CardList)
		{
			m_BadakClosedSlot.add(ent.m_iCardNum);
		}
	}

	private void BacakClosedSlot_Load()
	{
		for (Integer ent : m_BadakClosedSlot)
		{
			S.G.m_카드매니저.m_BadakClosedSlot.AddCard(GetCard(ent));
		}
	}

	/**
	 * Flattens the computer's four opened lists into one, in the order m_GwangCardList,
	 * m_TenCardList, m_FiveCardList, m_PeeCardList. Where one category ends and the next begins is
	 * not stored.
	 */
	private void ComOpenedSlot_Save()
	{
		for (Card ent : S.G.m_카드매니저.m_ComOpenedSlot.m_GwangCardList)
		{
			m_ComOpenedSlot.add(ent.m_iCardNum);
		}

		for (Card ent : S.G.m_카드매니저.m_ComOpenedSlot.m_TenCardList)
		{
			m_ComOpenedSlot.add(ent.m_iCardNum);
		}

		for (Card ent : S.G.m_카드매니저.m_ComOpenedSlot.m_FiveCardList)
		{
			m_ComOpenedSlot.add(ent.m_iCardNum);
		}

		for (Card ent : S.G.m_카드매니저.m_ComOpenedSlot.m_PeeCardList)
		{
			m_ComOpenedSlot.add(ent.m_iCardNum);
		}
	}

	/**
	 * Every number goes through the single AddCard of the opened slot, so returning each card to
	 * its category is left to that method.
	 */
	private void ComOpenedSlot_Load()
	{
		for (Integer ent : m_ComOpenedSlot)
		{
			S.G.m_카드매니저.m_ComOpenedSlot.AddCard(GetCard(ent));
		}
	}

	/**
	 * Keeps the computer's closed cards in list order for ComClosedSlot_Load to replay.
	 */
	private void ComClosedSlot_Save()
	{
		for (Card ent : S.G.m_카드매니저.m_ComClosedSlot.m_CardList)
		{
			m_ComClosedSlot.add(ent.m_iCardNum);
		}
	}

	private void ComClosedSlot_Load()
	{
		for (Integer ent : m_ComClosedSlot)
		{
			S.G.m_카드매니저.m_ComClosedSlot.AddCard(GetCard(ent));
		}
	}

	/**
	 * Same flattening as ComOpenedSlot_Save, applied to the user's opened slot.
	 */
	private void UserOpenedSlot_Save()
	{
		for (Card ent : S.G.m_카드매니저.m_UserOpenedSlot.m_GwangCardList)
		{
			m_UserOpenedSlot.add(ent.m_iCardNum);
		}

		for (Card ent : S.G.m_카드매니저.m_UserOpenedSlot.m_TenCardList)
		{
			m_UserOpenedSlot.add(ent.m_iCardNum);
		}

		for (Card ent : S.G.m_카드매니저.m_UserOpenedSlot.m_FiveCardList)
		{
			m_UserOpenedSlot.add(ent.m_iCardNum);
		}

		for (Card ent : S.G.m_카드매니저.m_UserOpenedSlot.m_PeeCardList)
		{
			m_UserOpenedSlot.add(ent.m_iCardNum);
		}
	}

	/**
	 * As with the computer side, AddCard alone decides each card's category.
	 */
	private void UserOpenedSlot_Load()
	{
		for (Integer ent : m_UserOpenedSlot)
		{
			S.G.m_카드매니저.m_UserOpenedSlot.AddCard(GetCard(ent));
		}
	}

	/**
	 * Keeps the user's closed cards in list order for UserClosedSlot_Load to replay.
	 */
	private void UserClosedSlot_Save()
	{
		for (Card ent : S.G.m_카드매니저.m_UserClosedSlot.m_CardList)
		{
			m_UserClosedSlot.add(ent.m_iCardNum);
		}
	}

	private void UserClosedSlot_Load()
	{
		for (Integer ent : m_UserClosedSlot)
		{
			S.G.m_카드매니저.m_UserClosedSlot.AddCard(GetCard(ent));
		}
	}

	/**
	 * Copies six mission-manager fields into the fields declared at the end of the class;
	 * MissionManager_Load writes back the same pairs.
	 */
	private void MissionManager_Save()
	{
		this.m_bNewMission = S.G.m_미션매니저.m_bNewMission;
		this.m_bMissionComplete = S.G.m_미션매니저.m_bMissionComplete;
		this.m_bMissionPlay = S.G.m_미션매니저.m_bMissionPlay;
		this.m_iMissionIndex = S.G.m_미션매니저.m_iMissionIndex;
		this.m_iMissionCnt = S.G.m_미션매니저.m_iMissionCnt;
		this.m_iPrevMission = S.G.m_미션매니저.m_iPrevMission;
	}

	private void MissionManager_Load()
	{
		S.G.m_미션매니저.m_bNewMission = this.m_bNewMission;
		S.G.m_미션매니저.m_bMissionComplete = this.m_bMissionComplete;
		S.G.m_미션매니저.m_bMissionPlay = this.m_bMissionPlay;
		S.G.m_미션매니저.m_iMissionIndex = this.m_iMissionIndex;
		S.G.m_미션매니저.m_iMissionCnt = this.m_iMissionCnt;
		S.G.m_미션매니저.m_iPrevMission = this.m_iPrevMission;
	}

	/**
	 * Filled only by MissionManager_Save. Although they are declared last, they are serialized
	 * with the rest of the object.
	 */
	public boolean m_bNewMission;
	public boolean m_bMissionComplete;
	public boolean m_bMissionPlay;
	public int m_iMissionIndex;
	public int m_iMissionCnt;
	public int m_iPrevMission;
}
