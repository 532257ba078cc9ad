/*
 * Tracks progress on 50 numbered achievements in one lazily created instance, stores it in a
 * preference file, and reports it to an online service using the strings from GetAchievementID.
 * Two arrays indexed by number minus one are shared by every method: m_업적 holds a local unlock
 * flag or a step count, and m_등록 records registered unlocks. One-shot fn_업적 methods stop once
 * registered, set the flag when their condition holds, and retry RegisterUnlock until it returns
 * true. Step-based ones go through 스텝추가. Load must run before Save writes anything, and
 * SyncAchievementSteps replaces local values with the service's.
 */
package com.lanralor.Assist;

import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.googleplayservice.CompleteListener;
import com.vallenix.googleplayservice.GooglePlayGameService;

import java.math.BigInteger;

public class Achievement
{
	public static final String SAVE_FILENAME		= "achievement.pref";

	/**
	 * Both arrays are sized from this value when the object is built, so changing it later does
	 * not resize them; GetAchievementID also covers only numbers 1 to 50.
	 */
	public int 업적수 = 50;
	/**
	 * For one-shot achievements this is 0 or 1, set by 언락기록; for step-based ones it is the count
	 * that RegisterStep has already accepted.
	 */
	public int[] m_업적 = new int[업적수];
	/**
	 * Becomes 1 once RegisterUnlock returns true or the sync reports an unlock, which makes the
	 * matching fn_업적 method return at once.
	 */
	public int[] m_등록 = new int[업적수];

	/**
	 * Persisted streak used only by fn_업적28; a false argument there resets it to 0.
	 */
	public int m_i연속고도리;

	private static Achievement m_instance = null;
	
	/**
	 * The null check is not synchronized, so the single instance relies on calls from one thread.
	 */
	public static Achievement GetInstance()
	{
		if(m_instance == null)
			m_instance = new Achievement();
		
		return m_instance;
	}

	public boolean m_bLoadSaveFile;
	
	public void Load()
	{
		// Keys missing from the file read as 0, so a first run starts with every counter and flag
		// at zero.
		m_bLoadSaveFile = true;
		TextPref_UTF8 textPref = new TextPref_UTF8(SAVE_FILENAME);

		textPref.Ready();
		for(int i = 0; i <m_업적.length; i++)
			m_업적[i] = textPref.ReadInt("am_업적"+i, 0);
		
		for(int i = 0; i <m_등록.length; i++)
			m_등록[i] = textPref.ReadInt("am_등록"+i, 0);
		
		m_i삼광 = textPref.ReadInt("am_i삼광", 0);
		m_i피뺏기 = textPref.ReadInt("am_i피뺏기", 0);
		m_i연속고도리 = textPref.ReadInt("am_i연속고도리", 0);
		m_i오광 = textPref.ReadInt("am_i오광", 0);
		textPref.EndReady();
	}
	
	public void Save()
	{
		// Saving before anything was loaded would overwrite the file, so load instead
		if(!m_bLoadSaveFile)
		{
			Load();
			return;
		}
		
		// Keys must match the ones Load reads exactly, including the zero-based index suffix.
		TextPref_UTF8 textPref = new TextPref_UTF8(SAVE_FILENAME);
		
		textPref.ReadyWrite();
		for(int i = 0; i <m_업적.length; i++)
			textPref.WriteInt("am_업적"+i, m_업적[i]);
		
		for(int i = 0; i <m_등록.length; i++)
			textPref.WriteInt("am_등록"+i, m_등록[i]);
		
		textPref.WriteInt("am_i삼광", m_i삼광);
		textPref.WriteInt("am_i피뺏기", m_i피뺏기);
		textPref.WriteInt("am_i연속고도리", m_i연속고도리);
		textPref.WriteInt("am_i오광", m_i오광);
		textPref.CommitWrite();
	}
	
	public void SyncAchievementSteps()
	{
		GooglePlayGameService.LoadAchievements(new CompleteListener() 
		{
			@Override
			public void onComplete() 
			{									
				for(int i = 0; i < 업적수; ++i)
				{
					// Arrays are zero-based while achievement numbers start at 1, hence i+1. Every
					// number updated through 스텝추가 is listed here, and only those.
					switch(i+1)
					{
					// Incremental achievements: sync step counts
					case 6: case 9:
					case 13: case 14: case 15:
					case 17: case 20:
					case 22: case 23: case 24:
					case 27: case 35: case 45: case 29: case 30:
					case 32: case 33: case 37: case 38:
					case 42: case 43: case 48: case 49:
						// The returned value replaces the local step count, while m_등록 is left
						// alone for these achievements.
						m_업적[i] = GooglePlayGameService.GetCurrentSteps(GetAchievementID(i+1), m_업적[i]);
						break;
							
					default:
						// The stored int is turned into a boolean for the call and the result back
						// into 1 or 0. m_업적 is not touched, so a local unlock that is not yet
						// registered is still retried.
						m_등록[i] = GooglePlayGameService.GetCurrentUnlockState(GetAchievementID(i+1), (m_등록[i] > 0?true:false)) ? 1 : 0;
						break;
					}
				}
			}
		});
	}
	
	/**
	 * Numbers outside 1 to 50 fall through every case and return null.
	 */
	public String GetAchievementID(int a_업적번호)
	{
		switch(a_업적번호)
		{
		case 1: return "CgkIk4OH6sQBEAIQCg";
		case 2: return "CgkIk4OH6sQBEAIQCw";
		case 3: return "CgkIk4OH6sQBEAIQDA";
		case 4: return "CgkIk4OH6sQBEAIQDQ";
		case 5: return "CgkIk4OH6sQBEAIQDg";
		case 6: return "CgkIk4OH6sQBEAIQDw";
		case 7: return "CgkIk4OH6sQBEAIQEA";
		case 8: return "CgkIk4OH6sQBEAIQEQ";
		case 9: return "CgkIk4OH6sQBEAIQEg";
		case 10: return "CgkIk4OH6sQBEAIQEw";
		case 11: return "CgkIk4OH6sQBEAIQFA";
		case 12: return "CgkIk4OH6sQBEAIQFQ";
		case 13: return "CgkIk4OH6sQBEAIQFg";
		case 14: return "CgkIk4OH6sQBEAIQFw";
		case 15: return "CgkIk4OH6sQBEAIQGA";
		case 16: return "CgkIk4OH6sQBEAIQGQ";
		case 17: return "CgkIk4OH6sQBEAIQGg";
		case 18: return "CgkIk4OH6sQBEAIQGw";
		case 19: return "CgkIk4OH6sQBEAIQHA";
		case 20: return "CgkIk4OH6sQBEAIQHQ";
		case 21: return "CgkIk4OH6sQBEAIQHg";
		case 22: return "CgkIk4OH6sQBEAIQHw";
		case 23: return "CgkIk4OH6sQBEAIQIA";
		case 24: return "CgkIk4OH6sQBEAIQIQ";
		case 25: return "CgkIk4OH6sQBEAIQIg";
		case 26: return "CgkIk4OH6sQBEAIQIw";
		case 27: return "CgkIk4OH6sQBEAIQJA";
		case 28: return "CgkIk4OH6sQBEAIQJQ";
		case 29: return "CgkIk4OH6sQBEAIQJg";
		case 30: return "CgkIk4OH6sQBEAIQJw";
		case 31: return "CgkIk4OH6sQBEAIQKA";
		case 32: return "CgkIk4OH6sQBEAIQKQ";
		case 33: return "CgkIk4OH6sQBEAIQKg";
		case 34: return "CgkIk4OH6sQBEAIQKw";
		case 35: return "CgkIk4OH6sQBEAIQLA";
		case 36: return "CgkIk4OH6sQBEAIQLQ";
		case 37: return "CgkIk4OH6sQBEAIQLg";
		case 38: return "CgkIk4OH6sQBEAIQLw";
		case 39: return "CgkIk4OH6sQBEAIQMA";
		case 40: return "CgkIk4OH6sQBEAIQMQ";
		case 41: return "CgkIk4OH6sQBEAIQMg";
		case 42: return "CgkIk4OH6sQBEAIQMw";
		case 43: return "CgkIk4OH6sQBEAIQNA";
		case 44: return "CgkIk4OH6sQBEAIQNQ";
		case 45: return "CgkIk4OH6sQBEAIQNg";
		case 46: return "CgkIk4OH6sQBEAIQNw";
		case 47: return "CgkIk4OH6sQBEAIQOA";
		case 48: return "CgkIk4OH6sQBEAIQOQ";
		case 49: return "CgkIk4OH6sQBEAIQOg";
		case 50: return "CgkIk4OH6sQBEAIQOw";
		}
		
		return null;
	}
	
	/**
	 * Only a true result leads callers to call 등록기록, so a false result means the next check tries
	 * again.
	 */
	public boolean RegisterUnlock(int a_업적번호)
	{
		return S.MainActivity.RegisterUnlock(GetAchievementID(a_업적번호));
	}
	
	/**
	 * A true result is what lets 스텝추가 advance the local count.
	 */
	public boolean RegisterStep(int a_업적번호, int a_스텝)
	{
		return S.MainActivity.RegisterStep(GetAchievementID(a_업적번호), a_스텝);
	}
	
	/**
	 * These helpers index with number minus one, so 0 or anything above the array length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean 언락(int a_업적번호)		{return (m_업적[a_업적번호 - 1] > 0);}
	public void 언락기록(int a_업적번호)		{m_업적[a_업적번호 - 1] = 1;}
	
	public boolean 등록(int a_업적번호)		{return (m_등록[a_업적번호 - 1] > 0);}
	public void 등록기록(int a_업적번호)		{m_등록[a_업적번호 - 1] = 1;}
	
	public int 스텝(int a_업적번호)			{return (m_업적[a_업적번호 - 1]);}
	public void 스텝추가(int a_업적번호, int a_목표, int a_스텝)
	{
		// The target is capped at the goal. For example, stored 40 with goal 100 and value 130
		// gives target 100, so 60 steps are sent; if accepted, the stored value becomes 100 and
		// later calls return early. A smaller value never lowers the count.
		int targetStep = (a_스텝<a_목표)?a_스텝:a_목표;
		int currentStep = 스텝(a_업적번호);
		if(targetStep <= currentStep)
			return;
		
		int stepToAdd = targetStep-currentStep;
		if(RegisterStep(a_업적번호, stepToAdd))
			m_업적[a_업적번호 - 1] += stepToAdd;
	}

	/**
	 * Once set, the local flag stays even if later calls pass false, so registration is retried
	 * until it succeeds.
	 */
	public void fn_업적01_첫승리(boolean a_is승리)
	{
		if(등록(1))
			return;

		if(a_is승리)
			언락기록(1);

		// Short-circuit evaluation means RegisterUnlock runs only when the flag is already set.
		if(언락(1) && RegisterUnlock(1))
			등록기록(1);
	}
	
	public void fn_업적02_3고승리(boolean a_is승리, int a_고횟수)
	{
		if(등록(2))
			return;
		
		if(a_is승리 && a_고횟수 >= 3)
			언락기록(2);
		
		if(언락(2) && RegisterUnlock(2))
			등록기록(2);
	}
	
	public void fn_업적03_레벨업()
	{
		if(등록(3))
			return;
		
		// Any level above 1 qualifies.
		if(S.G.m_i유저레벨 > 1)
			언락기록(3);
		
		if(언락(3) && RegisterUnlock(3))
			등록기록(3);
	}
	
	public void fn_업적04_3연승()
	{
		if(등록(4))
			return;
		
		if(S.G.m_i연승기록 >= 3)
			언락기록(4);
		
		if(언락(4) && RegisterUnlock(4))
			등록기록(4);
	}
	
	public void fn_업적05_3연패()
	{
		if(등록(5))
			return;
		
		if(S.G.m_i연패기록 >= 3)
			언락기록(5);
		
		if(언락(5) && RegisterUnlock(5))
			등록기록(5);
	}
	
	public void fn_업적06_10레벨()
	{
		// Reports the level, capped at 10; for example, level 7 against a stored 4 sends 3 steps.
		스텝추가(6, 10, S.G.m_i유저레벨);
	}
	
	public void fn_업적07_재산100만()
	{
		if(등록(7))
			return;
		
		// compareTo(...) >= 0 means the money is at least 1,000,000.
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("1000000")) >= 0)
			언락기록(7);
		
		if(언락(7) && RegisterUnlock(7))
			등록기록(7);
	}
	
	public void fn_업적08_10연승()
	{
		if(등록(8))
			return;
		
		if(S.G.m_i연승기록 >= 10)
			언락기록(8);
		
		if(언락(8) && RegisterUnlock(8))
			등록기록(8);
	}
	
	public void fn_업적09_게임100판()
	{
		스텝추가(9, 100, S.G.m_i게임수기록);
	}
	
	public void fn_업적10_쓰리뻑승리(boolean a_is승리, boolean a_is쓰리뻑)
	{
		if(등록(10))
			return;
		
		if(a_is승리 && a_is쓰리뻑)
			언락기록(10);
		
		if(언락(10) && RegisterUnlock(10))
			등록기록(10);
	}
	
	public void fn_업적11_재산1000만()
	{
		if(등록(11))
			return;
		
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("10000000")) >= 0)
			언락기록(11);
		
		if(언락(11) && RegisterUnlock(11))
			등록기록(11);
	}
	
	public void fn_업적12_6고승리(boolean a_is승리, int a_고횟수)
	{
		if(등록(12))
			return;
		
		if(a_is승리 && a_고횟수 >= 6)
			언락기록(12);
		
		if(언락(12) && RegisterUnlock(12))
			등록기록(12);
	}
	
	public void fn_업적13_100승(boolean a_is승리)
	{
		// Losses do not report progress, even if the win record changed.
		if(!a_is승리)
			return;
		
		스텝추가(13, 100, S.G.m_i승리기록);
	}
	
	public void fn_업적14_50레벨()
	{
		스텝추가(14, 50, S.G.m_i유저레벨);
	}
	
	public void fn_업적15_고도리30회()
	{
		스텝추가(15, 30, S.G.m_i고도리기록);
	}
	
	public void fn_업적16_점수100점(boolean a_is승리, long a_점수)
	{
		if(등록(16))
			return;
		
		if(a_is승리 && a_점수 >= 100)
			언락기록(16);
		
		if(언락(16) && RegisterUnlock(16))
			등록기록(16);
	}
	
	public void fn_업적17_게임1000판()
	{
		스텝추가(17, 1000, S.G.m_i게임수기록);
	}
	
	public void fn_업적18_쪽3번()
	{
		if(등록(18))
			return;
		
		if(S.G.m_i쪽카운트 >= 3)
			언락기록(18);
		
		if(언락(18) && RegisterUnlock(18))
			등록기록(18);
	}
	
	public void fn_업적19_점수1000점(boolean a_is승리, long a_점수)
	{
		if(등록(19))
			return;
		
		if(a_is승리 && a_점수 >= 1000)
			언락기록(19);
		
		if(언락(19) && RegisterUnlock(19))
			등록기록(19);
	}
	
	/**
	 * Kept here rather than read from elsewhere, persisted by Load and Save, and increased once
	 * per call.
	 */
	public int m_i삼광;
	public void fn_업적20_삼광100회()
	{
		m_i삼광++;
		스텝추가(20, 100, m_i삼광);
	}
	
	public void fn_업적21_재산1억()
	{
		if(등록(21))
			return;
		
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("100000000")) >= 0)
			언락기록(21);
		
		if(언락(21) && RegisterUnlock(21))
			등록기록(21);
	}
	
	public int m_i피뺏기;
	public void fn_업적22_피100장뺏기(int a_피뺏기수)
	{
		// Accumulates the argument; since 스텝추가 never subtracts, a smaller total reports nothing.
		m_i피뺏기 += a_피뺏기수;
		스텝추가(22, 100, m_i피뺏기);
	}
	
	public void fn_업적23_쪽200회()
	{
		스텝추가(23, 200, S.G.m_i쪽기록);
	}
	
	public void fn_업적24_자뻑50회()
	{
		스텝추가(24, 50, S.G.m_i자뻑기록);
	}
	
	public void fn_업적25_재산10억()
	{
		if(등록(25))
			return;
		
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("1000000000")) >= 0)
			언락기록(25);
		
		if(언락(25) && RegisterUnlock(25))
			등록기록(25);
	}

	public void fn_업적26_피5장뺏기()
	{
		if(등록(26))
			return;
		
		if(S.G.m_i피뺏기카운트 >= 5)
			언락기록(26);

		if(언락(26) && RegisterUnlock(26))
			등록기록(26);
	}
	
	public void fn_업적27_1000승(boolean a_is승리)
	{
		if(!a_is승리)
			return;
		
		스텝추가(27, 1000, S.G.m_i승리기록);		
	}
	
	public void fn_업적28_3판연속고도리(boolean a_is고도리)
	{
		if(등록(28))
			return;
		
		// Once 28 is registered the early return freezes this counter.
		if(a_is고도리)
			m_i연속고도리++;
		else
			m_i연속고도리 = 0;
	
		// Three calls in a row with true give 1, 2, 3 and set the flag; a false in between starts
		// again from 0.
		if(m_i연속고도리 >= 3)
			언락기록(28);
			
		if(언락(28) && RegisterUnlock(28))
			등록기록(28);
	}
	
	public void fn_업적29_초단100회()
	{
		스텝추가(29, 100, S.G.m_i초단기록);
	}
	
	public void fn_업적30_따닥100회()
	{
		스텝추가(30, 100, S.G.m_i따닥기록);
	}
	
	public void fn_업적31_재산100억()
	{
		if(등록(31))
			return;
		
		// 10,000,000,000 is beyond int range; the BigInteger string keeps the threshold exact.
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("10000000000")) >= 0)
			언락기록(31);
		
		if(언락(31) && RegisterUnlock(31))
			등록기록(31);
	}
	
	public void fn_업적32_홍단100회()
	{
		스텝추가(32, 100, S.G.m_i홍단기록);
	}
	
	public void fn_업적33_100레벨()
	{
		스텝추가(33, 100, S.G.m_i유저레벨);
	}
	
	public void fn_업적34_9고승리(boolean a_is승리, int a_고횟수)
	{
		if(등록(34))
			return;
		
		if(a_is승리 && a_고횟수 >= 9)
			언락기록(34);
		
		if(언락(34) && RegisterUnlock(34))
			등록기록(34);
	}
	
	public int m_i오광;
	public void fn_업적35_오광50회()
	{
		m_i오광++;
		
		스텝추가(35, 50, m_i오광);
	}
	
	public void fn_업적36_50연승()
	{
		if(등록(36))
			return;
		
		if(S.G.m_i연승기록 >= 50)
			언락기록(36);
		
		if(언락(36) && RegisterUnlock(36))
			등록기록(36);
	}
	
	public void fn_업적37_200레벨()
	{
		스텝추가(37, 200, S.G.m_i유저레벨);
	}
	
	public void fn_업적38_청단100회()
	{
		스텝추가(38, 100, S.G.m_i청단기록);
	}
	
	public void fn_업적39_홍청초단(boolean a_is홍단, boolean a_is청단, boolean a_is초단)
	{
		if(등록(39))
			return;
		
		// All three must be true in the same call.
		if(a_is홍단 && a_is청단 && a_is초단)
			언락기록(39);
		
		if(언락(39) && RegisterUnlock(39))
			등록기록(39);
	}
	
	public void fn_업적40_재산1000억()
	{
		if(등록(40))
			return;
		
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("100000000000")) >= 0)
			언락기록(40);
		
		if(언락(40) && RegisterUnlock(40))
			등록기록(40);
	}
	
	public void fn_업적41_100연승()
	{
		if(등록(41))
			return;
		
		if(S.G.m_i연승기록 >= 100)
			언락기록(41);
		
		if(언락(41) && RegisterUnlock(41))
			등록기록(41);
	}
	
	public void fn_업적42_게임10000판()
	{
		스텝추가(42, 10000, S.G.m_i게임수기록);
	}
	
	public void fn_업적43_300레벨()
	{
		스텝추가(43, 300, S.G.m_i유저레벨);
	}
	
	public void fn_업적44_재산1조()
	{
		if(등록(44))
			return;
		
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("1000000000000")) >= 0)
			언락기록(44);
		
		if(언락(44) && RegisterUnlock(44))
			등록기록(44);
	}
	
	public void fn_업적45_10000승(boolean a_is승리)
	{
		if(!a_is승리)
			return;
		
		스텝추가(45, 10000, S.G.m_i승리기록);
	}
	
	public void fn_업적46_재산10조()
	{
		if(등록(46))
			return;
		
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("10000000000000")) >= 0)
			언락기록(46);
		
		if(언락(46) && RegisterUnlock(46))
			등록기록(46);
	}
	
	public void fn_업적47_점수10000점(boolean a_is승리, long a_점수)
	{
		if(등록(47))
			return;
		
		if(a_is승리 && a_점수 >= 10000)
			언락기록(47);
		
		if(언락(47) && RegisterUnlock(47))
			등록기록(47);
	}
	
	public void fn_업적48_500레벨()
	{
		스텝추가(48, 500, S.G.m_i유저레벨);
	}
	
	public void fn_업적49_게임20000판()
	{
		if(S.G.m_i게임수기록 == 0)
			return;
		
		// The game count is halved and capped at 10000. For example, 20000 games give 10000 steps
		// and 7 games give 3 through integer division.
		스텝추가(49, 10000, S.G.m_i게임수기록/2);
	}
	
	public void fn_업적50_재산100조()
	{
		if(등록(50))
			return;
		
		// The largest threshold, 100,000,000,000,000, is compared the same way as the smaller
		// ones.
		if(S.G.fn_Get유저머니().compareTo(new BigInteger("100000000000000")) >= 0)
			언락기록(50);
		
		if(언락(50) && RegisterUnlock(50))
			등록기록(50);
	}
}
