/*
 * Maps game events and UI actions to sound resource IDs and plays them through Sound. Most event
 * methods work in two stages. First an effect clip is chosen by S.G.m_i효과음: values 1 and 2 pick
 * two clip sets, and other values fall back to popup clips that differ for who == 1. Then a voice
 * clip is chosen by S.G.m_i게임음성: 1 picks the m_ clips, 2 picks the w_ clips, and any other value
 * plays no voice. Several methods also update counters in S.G or call S.Achievement_2 when who ==
 * 1, so calling them does more than play sound. S.G.isPlaySpSound() switches many UI sounds to
 * _bonus clips, and the Set…ResID methods only store IDs into AceHelper, so they must run again
 * after these settings change.
 */
package com.lanralor.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;
import com.lanralor.Assist.S;

import kr.lanralor.gostop_p.R;

public final class SoundPlayManager 
{
	public static int VIBRATE_TIME = 100;
		
	/**
	 * Stores the ID instead of playing it. isPlaySpSound() takes priority over m_i효과음. Only value
	 * 2 picks e_popup2; value 1 and any other value, for example 0 or 3, pick e_popup.
	 */
	public static void SetPopupResID()
	{
		if ( S.G.isPlaySpSound() )
		{
			AceHelper.m_iPopupSoundResID	= R.raw.e_popup_bonus;
		}
		else
		{
			if ( S.G.m_i효과음 == 1 )
				AceHelper.m_iPopupSoundResID	= R.raw.e_popup;
			else if ( S.G.m_i효과음 == 2 )
				AceHelper.m_iPopupSoundResID	= R.raw.e_popup2;
			else
				AceHelper.m_iPopupSoundResID	= R.raw.e_popup;
		}
	}
	
	/**
	 * Unlike the popup ID, the button ID depends only on isPlaySpSound() and ignores m_i효과음.
	 */
	public static void SetButtonResID()
	{
		if ( S.G.isPlaySpSound() )
		{
			AceHelper.m_iButtonSoundResID	= R.raw.e_button_bonus;
		}
		else
		{
			AceHelper.m_iButtonSoundResID	= R.raw.e_button;
		}
	}
	
	public static void PlayBGM()
	{

	}
	
	/**
	 * Reports Sound's own BGM state; this class keeps no playing flag of its own.
	 */
	public static boolean isPlayBgm()
	{
		return Sound.isPlayBgm();
	}
	
	public static void StopBGM()
	{
		Sound.StopBgm();
	}
	
	// 기술 Sound
	public static void fn_고(int who, int iNum)
	{
		// 음향효과
		if ( who == 1 )	
		{
			// For who == 1, modes 1 and 2 have separate clips, and any other mode falls back to
			// e_popup_user.
			if ( S.G.m_i효과음 == 1 )
				Sound.PlayEffect(R.raw.e_go);
			else if ( S.G.m_i효과음 == 2 )
				Sound.PlayEffect(R.raw.e_go2);
			else
			{
				Sound.PlayEffect(R.raw.e_popup_user);
			}
		}
		else	
		{
			// For any who other than 1, modes 1 and 2 both play e_othergo, so only the fallback
			// mode differs from the user branch.
			if ( S.G.m_i효과음 == 1 )		
				Sound.PlayEffect(R.raw.e_othergo);
			else if ( S.G.m_i효과음 == 2 )		
				Sound.PlayEffect(R.raw.e_othergo);
			else
			{
				Sound.PlayEffect(R.raw.e_popup_cpu);
			}
		}
		
		// 남,여 음성
		if ( iNum == 1 )
		{
			// iNum selects clip number 1 to 9. For example, iNum 3 with voice 2 plays w_go3. An
			// iNum outside 1..9 plays no voice, and so does any voice setting other than 1 or 2.
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go1);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go1);
		}
		else if ( iNum == 2 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go2);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go2);
		}
		else if ( iNum == 3 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go3);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go3);
		}
		else if ( iNum == 4 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go4);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go4);
		}
		else if ( iNum == 5 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go5);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go5);
		}
		else if ( iNum == 6 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go6);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go6);
		}
		else if ( iNum == 7 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go7);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go7);
		}
		else if ( iNum == 8 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go8);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go8);
		}
		else if ( iNum == 9 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_go9);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_go9);
		}
	}
	
	/**
	 * Modes 1 and 2 share e_godori. The fallback uses e_popup_notice for who == 1, not
	 * e_popup_user as fn_고 does.
	 */
	public static void fn_고도리(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
		{
			Sound.PlayEffect( R.raw.e_godori);
		}
		else
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_notice);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_godori);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_godori);
		
		// 업적
		if ( who == 1 )
		{	
			// The achievement call runs after both sounds and only for who == 1.
			S.Achievement_2.fn_업적15_고도리30회();
		}
	}
	
	
	/**
	 * count is read only when m_i효과음 is neither 1 nor 2 and who == 1. Count 1 or 2 plays
	 * e_popup_notice; any other count, such as 0 or 3, plays e_popup_user.
	 */
	public static void fn_뻑(int who, int count)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 )		
			Sound.PlayEffect( R.raw.e_bbuk);
		else if ( S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_bbuk2);
		else
		{
			if ( who == 1 )
			{	
				if ( count == 1 || count == 2 )
					Sound.PlayEffect(R.raw.e_popup_notice);
				else
					Sound.PlayEffect(R.raw.e_popup_user);
			}
			else
			{
				Sound.PlayEffect(R.raw.e_popup_cpu);
			}
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )
		{
			// Result 1 maps to clip 1 and 2 to clip 2. Every other value goes to clip 3, so a
			// result outside 1..3 still plays a clip.
			int iNum = S.U.GetRandom(1, 3);
			if ( iNum == 1 )
				Sound.PlayEffectForce( R.raw.m_bbuk1);
			else if ( iNum == 2 )
				Sound.PlayEffectForce( R.raw.m_bbuk2);
			else
				Sound.PlayEffectForce( R.raw.m_bbuk3);
		}
		else if ( S.G.m_i게임음성 == 2 )
		{
			int iNum = S.U.GetRandom(1, 3);
			if ( iNum == 1 )
				Sound.PlayEffectForce( R.raw.w_bbuk1);
			else if ( iNum == 2 )
				Sound.PlayEffectForce( R.raw.w_bbuk2);
			else
				Sound.PlayEffectForce( R.raw.w_bbuk3);
		}
	}
	
	/**
	 * An effect clip plays only in mode 3. In modes 1 and 2 only the voice line is heard.
	 */
	public static void fn_폭탄(int who)
	{
		// 음향효과
		// 폭탄
		if ( S.G.m_i효과음 == 3 )		
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_user);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_bomb);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_bomb);
	}
	/**
	 * Modes 1 and 2 play the fanfare clips, which fn_자뻑 also uses; the voice clip and the
	 * achievement call tell the two events apart.
	 */
	public static void fn_따닥(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 )		
			Sound.PlayEffect( R.raw.e_fanfare);
		else if ( S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_fanfare2);
		else
		{
			if ( who == 1 )		
				Sound.PlayEffect(R.raw.e_popup_user);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_ddadak);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_ddadak);
			
		// 업적
		if ( who == 1 )
		{	
			S.Achievement_2.fn_업적30_따닥100회();
		}
		
	}
	
	/**
	 * Shares its effect clips with fn_따닥 but has its own voice clip and achievement call.
	 */
	public static void fn_자뻑(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 )		
			Sound.PlayEffect( R.raw.e_fanfare);
		else if ( S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_fanfare2);
		else
		{
			if ( who == 1 )	
				Sound.PlayEffect(R.raw.e_popup_user);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_jabbuk);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_jabbuk);
			
		// 업적
		if ( who == 1 )
		{	
			S.Achievement_2.fn_업적24_자뻑50회();
		}
	}

	/**
	 * Plays only a voice clip, picking m_/w_bonus1 or bonus2 at random. m_i효과음 has no effect here.
	 */
	public static void fn_바닥보너스패뒤집기(int who)
	{
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )
		{
			if ( S.U.GetRandom(1, 2 ) == 1  )
				Sound.PlayEffectForce( R.raw.m_bonus1);
			else
				Sound.PlayEffectForce( R.raw.m_bonus2);
		}
		else if ( S.G.m_i게임음성 == 2 )
		{
			if ( S.U.GetRandom(1, 2 ) == 1  )
				Sound.PlayEffectForce( R.raw.w_bonus1);
			else
				Sound.PlayEffectForce( R.raw.w_bonus2);
		}
	}
	
	/**
	 * Voice only. It picks bonus2 or bonus3, so bonus2 is shared with fn_바닥보너스패뒤집기.
	 */
	public static void fn_손패보너스패내기(int who)
	{
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )
		{
			if ( S.U.GetRandom(1, 2 ) == 1 )
				Sound.PlayEffectForce( R.raw.m_bonus2);
			else
				Sound.PlayEffectForce( R.raw.m_bonus3);
		}
		else if ( S.G.m_i게임음성 == 2 )
		{
			if ( S.U.GetRandom(1, 2 ) == 1 )
				Sound.PlayEffectForce( R.raw.w_bonus2);
			else
				Sound.PlayEffectForce( R.raw.w_bonus3);
		}
	}
	
	/**
	 * Uses the same e_win/e_win2 clips as fn_승. In any mode other than 1 or 2 no effect plays,
	 * only the voice.
	 */
	public static void fn_총통(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 )
			Sound.PlayEffect(R.raw.e_win);
		else if ( S.G.m_i효과음 == 2 )
			Sound.PlayEffect(R.raw.e_win2);
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_chongtong);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_chongtong);
	}

	/**
	 * Same effect and fallback layout as fn_따닥, with jjok clips.
	 */
	public static void fn_쪽(int who)
	{
		if ( S.G.m_i효과음 == 1 )		
			Sound.PlayEffect(R.raw.e_jjok);
		else if ( S.G.m_i효과음 == 2 )		
			Sound.PlayEffect(R.raw.e_jjok2);
		else
		{
			if ( who == 1 )	
				Sound.PlayEffect(R.raw.e_popup_user);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}

		// 남,여
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_jjok);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_jjok);
				
		// 업적
		if ( who == 1 )
		{	
			// Only user events raise m_i쪽카운트. The increment happens before the achievement call,
			// which takes no argument, unlike the one in fn_피뺏기.
			S.G.m_i쪽카운트++;
			S.Achievement_2.fn_업적23_쪽200회();
		}
	}
	
	/**
	 * type 2 selects the b variants for both the effect (e_bgwang) and the voice (gwangb). Every
	 * other type plays e_gwang. For voice, 3 and 4 pick gwang3 and gwang4, and any other type,
	 * including 5 or 1, picks gwang5.
	 */
	public static void fn_광(int who, int type)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
		{
			if ( type == 2 )		
				Sound.PlayEffect( R.raw.e_bgwang);
			else
				Sound.PlayEffect( R.raw.e_gwang);
		}
		else
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_notice);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( type == 2 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_gwangb);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_gwangb);
		}
		else if ( type == 3 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_gwang3);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_gwang3);
		}
		else if ( type == 4 )
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_gwang4);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_gwang4);
		}
		else
		{
			if ( S.G.m_i게임음성 == 1 )		
				Sound.PlayEffectForce( R.raw.m_gwang5);
			else if ( S.G.m_i게임음성 == 2 )		
				Sound.PlayEffectForce( R.raw.w_gwang5);
		}
		
		// 업적
		if ( who == 1 )
		{	
			// Only types 3 and 5 reach an achievement call, so a type 2 or 4 event by the user
			// counts toward none.
			if ( type == 3 )		
				S.Achievement_2.fn_업적20_삼광100회();
			else if ( type == 5 )	
				S.Achievement_2.fn_업적35_오광50회();
		}
	}
	
	/**
	 * fn_홍단, fn_청단 and fn_초단 share e_dan and the notice/cpu fallback; they differ only in voice
	 * clip and achievement call.
	 */
	public static void fn_홍단(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_dan);
		else
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_notice);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_hong);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_hong);
			
		// 업적
		if ( who == 1 )
		{	
			S.Achievement_2.fn_업적32_홍단100회();
		}
	}
	/**
	 * Same flow as fn_홍단, with chung voice clips and its own achievement call.
	 */
	public static void fn_청단(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_dan);
		else
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_notice);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_chung);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_chung);
			
		// 업적
		if ( who == 1 )
		{	
			S.Achievement_2.fn_업적38_청단100회();
		}
	}
	/**
	 * Same flow as fn_홍단, with cho voice clips and its own achievement call.
	 */
	public static void fn_초단(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_dan);
		else
		{
			if ( who == 1 )		
				Sound.PlayEffect(R.raw.e_popup_notice);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_cho);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_cho);
		
		// 업적
		if ( who == 1 )
		{	
			S.Achievement_2.fn_업적29_초단100회();
		}
	}
	/**
	 * Every mode plays an effect here. The fallback e_result_nagari does not depend on who, and
	 * there is no achievement call.
	 */
	public static void fn_나가리(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 )		
			Sound.PlayEffect( R.raw.e_nagari);
		else if ( S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_nagari2);
		else
			Sound.PlayEffect( R.raw.e_result_nagari);
	
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_nagari);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_nagari);
	}
	
	/**
	 * Notice/cpu fallback like fn_홍단, but with no achievement call.
	 */
	public static void fn_흔들기(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_shake);
		else
		{
			if ( who == 1 )		
				Sound.PlayEffect(R.raw.e_popup_notice);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_shake);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_shake);
	}
	
	/**
	 * The fallback uses e_popup_user rather than e_popup_notice for who == 1.
	 */
	public static void fn_싹슬(int who )
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_ssakssl);
		else
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_user);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_ssakssl);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_ssakssl);
	}
	
	/**
	 * Voice only. It picks one of three empty clips with the same 1/2/else mapping as fn_뻑.
	 */
	public static void fn_못먹음(int who)
	{
		
		// 남,여 음성
		if ( S.G.m_i게임음성 == 1 )
		{
			int iNum = S.U.GetRandom(1, 3 );
			if ( iNum == 1 )
				Sound.PlayEffectForce( R.raw.m_empty1);
			else if ( iNum == 2 )
				Sound.PlayEffectForce( R.raw.m_empty2);
			else
				Sound.PlayEffectForce( R.raw.m_empty3);
		}
		else if ( S.G.m_i게임음성 == 2 )
		{
			int iNum = S.U.GetRandom(1, 3 );
			if ( iNum == 1 )
				Sound.PlayEffectForce( R.raw.w_empty1);
			else if ( iNum == 2 )
				Sound.PlayEffectForce( R.raw.w_empty2);
			else
				Sound.PlayEffectForce( R.raw.w_empty3);
		}
	}
	
	/**
	 * An effect clip plays only in modes 1 and 2; other modes have no popup fallback, only the
	 * voice.
	 */
	public static void fn_스톱(int who)
	{
		// 음향효과
		if ( S.G.m_i효과음 == 1 )
			Sound.PlayEffect( R.raw.e_stop);
		else if ( S.G.m_i효과음 == 2 )
			Sound.PlayEffect( R.raw.e_stop2);
		
		if ( S.G.m_i게임음성 == 1 )		
			Sound.PlayEffectForce( R.raw.m_stop);
		else if ( S.G.m_i게임음성 == 2 )		
			Sound.PlayEffectForce( R.raw.w_stop);
	}
	
	/**
	 * Plays no sound. For who == 1 it adds count to m_i피뺏기카운트 and passes the same count on. For
	 * example, count 2 adds 2; zero or negative values are passed through unchanged.
	 */
	public static void fn_피뺏기(int who, int count)
	{
		// 업적
		if ( who == 1 )
		{	
			S.G.m_i피뺏기카운트 += count;
			S.Achievement_2.fn_업적22_피100장뺏기(count);
		}
	}
	
	// 승리, 패배, 플레이음
	public static void fn_승()
	{
		// isPlaySpSound() overrides the effect setting entirely, so m_i효과음 and m_b컴파산 are not read
		// in that case.
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_win_bonus);
		}
		else
		{
			if ( S.G.m_i효과음 == 1 )
				Sound.PlayEffect(R.raw.e_win);
			else if ( S.G.m_i효과음 == 2 )
				Sound.PlayEffect(R.raw.e_win2);
			else
			{
				// m_b컴파산 is consulted only in the fallback mode; in modes 1 and 2 it makes no
				// difference.
				if ( S.G.m_b컴파산 )
					Sound.PlayEffect(R.raw.e_result_bank);
				else
					Sound.PlayEffect(R.raw.e_result_win);		
			}
		}
	}

	public static void fn_패()
	{
		// Same priority as fn_승: the bonus clip wins over any m_i효과음 value.
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_lose_bonus);
		}
		else
		{
			if ( S.G.m_i효과음 == 1 )		
				Sound.PlayEffect(R.raw.e_lose);
			else if ( S.G.m_i효과음 == 2 )		
				Sound.PlayEffect(R.raw.e_lose2);
			else
				Sound.PlayEffect(R.raw.e_result_lose);
		}
	}

	/**
	 * Plays e_myturn whatever the settings; neither isPlaySpSound() nor m_i효과음 changes it.
	 */
	public static void fn_내턴()
	{
		// 내턴이 되었을때
		Sound.PlayEffect( R.raw.e_myturn);
	}
	
	/**
	 * Effect only, with no voice line, unlike most event methods.
	 */
	public static void fn_비상(int who)
	{
		// 비상 시작
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )		
			Sound.PlayEffect( R.raw.e_bisang);
		else
		{
			if ( who == 1 )
				Sound.PlayEffect(R.raw.e_popup_user);
			else
				Sound.PlayEffect(R.raw.e_popup_cpu);
		}
	}
	
	// 패모션 사운드
	public static void fn_패뒤집기()
	{}
	
	/**
	 * fn_패_기본, fn_패_강함 and fn_패_빈곳 each pick between a plain clip and its _bonus variant by
	 * isPlaySpSound() alone.
	 */
	public static void fn_패_기본()
	{
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_basic_bonus);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_basic);
		}
	}
	
	public static void fn_패_강함()
	{
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_strong_bonus);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_strong);
		}
	}
	
	public static void fn_패_빈곳()
	{
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_empty_bonus);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_empty);
		}
	}
	
	/**
	 * Unconditional; no bonus variant exists for this popup.
	 */
	public static void fn_고스톱팝업()
	{
		Sound.PlayEffect( R.raw.e_popup_gostop);
	}

	/**
	 * Plays the same clips as fn_패이동, so the two are interchangeable for sound.
	 */
	public static void fn_패돌리기()
	{
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_move_bonus);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_move);
		}
	}

	public static void fn_게임시작()
	{
	}
	
	public static void fn_패이동()	
	{
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_move_bonus);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_move);
		}
	}
	
	/**
	 * The fallback reuses e_result_win, the clip fn_승 plays when m_b컴파산 is false.
	 */
	public static void fn_레벨업()
	{ 
		if ( S.G.m_i효과음 == 1 || S.G.m_i효과음 == 2 )
		{
			Sound.PlayEffect(R.raw.e_levelup);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_result_win );
		}
	}
	
	public static void fn_점수플러스()
	{
		if ( S.G.isPlaySpSound() )
		{
			Sound.PlayEffect( R.raw.e_plus_bonus);
		}
		else
		{
			Sound.PlayEffect( R.raw.e_plus);
		}
	}
	
	/**
	 * Plays e_button directly, ignoring both isPlaySpSound() and the ID stored by SetButtonResID.
	 */
	public static void fn_버튼클릭()		
	{                                         
		Sound.PlayEffect( R.raw.e_button);
	}
	
	/**
	 * Reuses e_bisang, the clip fn_비상 plays in modes 1 and 2, but here regardless of any setting.
	 */
	public static void fn_메시지()
	{
		Sound.PlayEffect( R.raw.e_bisang);
	}
	
	public static void fn_big_change()
	{
		Sound.PlayEffect( R.raw.button_big );
	}
	
	
	/**
	 * fn_change_mission, fn_complete_mission and fn_new_con_win all play e_levelup and, unlike
	 * fn_레벨업, ignore m_i효과음.
	 */
	public static void fn_change_mission()
	{
		Sound.PlayEffect( R.raw.e_levelup);
	}
	
	public static void fn_complete_mission()
	{
		Sound.PlayEffect( R.raw.e_levelup);
	}
	
	public static void fn_new_con_win()
	{
		Sound.PlayEffect( R.raw.e_levelup);	
	}
	
	/**
	 * Issues two PlayEffect calls in order: first the event clip, then the shared e_big_result.
	 * The roulette and card-flip methods use the same pair.
	 */
	public static void fn_change_arrow_stop()
	{
		Sound.PlayEffect( R.raw.e_big1 );
		Sound.PlayEffect( R.raw.e_big_result );
	}
	
	public static void fn_change_roulette_stop()
	{
		Sound.PlayEffect( R.raw.e_big2 );
		Sound.PlayEffect( R.raw.e_big_result );
	}
	
	/**
	 * The ladder splits the pair: start plays e_big3 only, and fn_change_ladder_done later plays
	 * e_big_result.
	 */
	public static void fn_change_ladder_start()
	{
		Sound.PlayEffect( R.raw.e_big3 );
	}
	
	public static void fn_change_ladder_done()
	{
		Sound.PlayEffect( R.raw.e_big_result );
	}
	
	public static void fn_change_card_flip()
	{
		Sound.PlayEffect( R.raw.e_big4 );
		Sound.PlayEffect( R.raw.e_big_result );
	}
}
