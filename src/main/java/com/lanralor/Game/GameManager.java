/*
 * Runs one side's turn of the card game, for the user or the computer as set by m_iUserType, as a
 * chain of animated effects in which each step starts the next from an onComplete callback. A turn
 * starts with picking a hand card, by touch, popup or a ComAILevel method. It then places the card
 * on the floor, flips floor cards, collects matched slots and special events, takes owed pee from
 * the opponent, and runs the gwang, godori, dan, mission and bisang checks. It ends in
 * UserTurnEnd, which recomputes the scale and calls Scene_게임.GameTurnEnd. UserTurnStart resets the
 * per-turn state (m_iSlotID1, m_iSlotID2, m_iReceivePee, m_iGetCardNum), which is read along the
 * chain, while the counters and once-only flags last the whole game after Init. Init must run
 * before UserTurnStart, because the slot fields stay null until then.
 */
package com.lanralor.Game;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Res;
import com.vallenix.Framework.ToastMessage;
import com.lanralor.Assist.S;
import com.lanralor.Effect.Effect_고도리;
import com.lanralor.Effect.Effect_광;
import com.lanralor.Effect.Effect_따닥;
import com.lanralor.Effect.Effect_비상;
import com.lanralor.Effect.Effect_뻑;
import com.lanralor.Effect.EffectSsak;
import com.lanralor.Effect.EffectJaBbuk;
import com.lanralor.Effect.EffectJjok;
import com.lanralor.Effect.Effect_총통;
import com.lanralor.Effect.Effect_폭탄;
import com.lanralor.Effect.Effect_홍청초단;
import com.lanralor.Effect.Effect_흔듬;
import com.lanralor.Effect_Pae.Effect_바닥기리패_유저손패로_이동;
import com.lanralor.Effect_Pae.Effect_바닥기리패_패뒤집기;
import com.lanralor.Effect_Pae.Effect_바닥에_패추가;
import com.lanralor.Effect_Pae.Effect_빈바닥패;
import com.lanralor.Effect_Pae.Effect_유저손보너스패_바닥으로_이동;
import com.lanralor.Effect_Pae.Effect_유저손패_바닥으로_이동;
import com.lanralor.Effect_Pae.Effect_유저손패_선택;
import com.lanralor.Effect_Pae.Effect_유저손패_폭탄패_이동;
import com.lanralor.Effect_Pae.Effect_컴손패_선택;
import com.lanralor.Effect_Pae.Effect_패를_유저획득패로_이동;
import com.lanralor.Effect_Pae.Effect_피보호;
import com.lanralor.Manager.SoundPlayManager;
import com.lanralor.Popup_Game.Popup_구패선택;
import com.lanralor.Popup_Game.Popup_총통선택;
import com.lanralor.Popup_Game.Popup_패선택;
import com.lanralor.Popup_Game.Popup_획득머니;
import com.lanralor.Popup_Game.Popup_흔들기선택;
import com.lanralor.Scene.Scene_게임;

import java.math.BigInteger;

import kr.lanralor.gostop_p.R;

import org.cocos2d.types.CGPoint;

public class GameManager
{
	/**
	 * Turns this side has finished. UserTurnEnd increments it after CalcScale, and the value 0
	 * marks this side's first turn, which pays event money for a first bomb, jjok, ddadak or bbuk.
	 */
	public int 								m_iTurnCount;
	/**
	 * Floor slot the played hand card landed in, or -1 when it went to none. UserTurnStart resets
	 * it, and UserBadakTurnBonusCardPutDown and UserBadakCardGet compare it with m_iSlotID2 to
	 * tell a same-slot event from two separate captures.
	 */
	public int 								m_iSlotID1;
	/**
	 * Floor slot the flipped card landed in, set by UserBadakTurnCardPutDown and reset to -1 by
	 * UserTurnStart.
	 */
	public int 								m_iSlotID2;
	/**
	 * Pee owed by the opponent this turn, in pee-score units. Jjok, ddadak, ssak, jabbuk and bonus
	 * cards add to it, and CheckReceivePee pays it off by subtracting each taken card's
	 * m_iPeeScore.
	 */
	public int                              m_iReceivePee;
	/**
	 * Cards taken into this side's pile this turn; UserTurnEnd plays fn_못먹음 when it is still 0.
	 */
	public int								m_iGetCardNum;
	/**
	 * Bbuk count for the game. BadakSlotCardCheckGet increments it and uses it together with
	 * m_iTurnCount to pick the bbuk effect and payout.
	 */
	public int								m_iBBuk;
	/**
	 * Shake and bomb counts for the game; CalcScale doubles its factor once for each.
	 */
	public int								m_iShake;
	public int								m_iBomb;
	/**
	 * Go count, changed outside this class; CalcScale doubles once for each go from the third on.
	 */
	public int								m_iGo;
	/**
	 * Final scale from CalcScale, including m_i특수배율 and capped at 200000000000000000.
	 */
	public long								m_lScale;
	/**
	 * Same product as m_lScale before m_i특수배율 is applied, so it never includes the special
	 * multiplier.
	 */
	public long								m_l게임배율;
	/**
	 * Product of the three global multipliers, each counting as 1 when not positive.
	 */
	public int								m_i특수배율;
	public int								m_iScore;
	public int								m_iGoalScore;
	
	/**
	 * Once-per-game flags: each is set when its effect plays, so a combination is announced only
	 * the first time it is reached. The godori and dan flags also gate the item doubling in
	 * CalcScale.
	 */
	public boolean							m_b2Gwang;
	public boolean							m_b3Gwang;
	public boolean							m_b4Gwang;
	public boolean							m_b5Gwang;
	public boolean							m_bGodori;
	public boolean							m_bHongDan;
	public boolean							m_bChungDan;
	public boolean							m_bChoDan;
	/**
	 * Once-per-game flags for the bisang warnings raised by the CheckXxxBisang methods.
	 */
	public boolean							m_bGodoriBisang;
	public boolean							m_bHongDanBisang;
	public boolean							m_bChungDanBisang;
	public boolean							m_bChoDanBisang;
	public boolean							m_bSubMission;
	public boolean							m_bMainMission;
	/**
	 * CalcScale doubles a factor for each of these four flags that is set; in this class only Init
	 * writes them, to false.
	 */
	public boolean							m_bMguri;
	public boolean							m_bGoBak;
	public boolean							m_bGwangBak;
	public boolean							m_bPeeBak;
	
	/**
	 * Set when the user declines a chongtong win, so later bonus-card draws skip CheckChongTong
	 * for the rest of the game.
	 */
	public boolean							m_bChongTongPass;
	
	/**
	 * Factors rebuilt from 1 by every CalcScale. Each holds 1 or a power of 2, and m_iScaleMilgi
	 * and m_iScaleContinueWin are capped at 999.
	 */
	public int								m_iScaleNagari;
	public int								m_iScaleMilgi;
	public int								m_iScaleShake;
	public int								m_iScaleBomb;
	public int								m_iScaleMguri;
	public int								m_iScaleGo;
	public int								m_iScaleMainMission;
	public int								m_iScaleSubMission;
	public int								m_iScaleGwangBak;
	public int								m_iScalePeeBak;
	public int								m_iScaleGoBak;
	public int								m_iScaleHongDan;
	public int								m_iScaleChungDan;
	public int								m_iScaleChoDan;
	public int								m_iScaleGodori;
	/**
	 * m_iScaleContinueWin comes from the win-streak item, while m_iScaleConWin below comes from
	 * the global m_iGScaleConWin and feeds m_i특수배율.
	 */
	public int								m_iScaleContinueWin;
	public int 								m_iScaleConWin;
	public int 								m_iScaleMission;
	public int 								m_iScaleBigChance;
	
	public Scene_게임 							m_GameMain;
	public MissionManager							m_MissionManager;
	/**
	 * 1 makes this manager play for the touch user, with touch input and popups; any other value
	 * makes it choose cards and answers by itself.
	 */
	public int										m_iUserType;
	
	public BadakClosedSlot							m_BadakClosedSlot;
	public BadakOpenedSlot							m_BadakOpenedSlot;
	/**
	 * My slots belong to this side and Your slots to the opponent. Init binds them from the shared
	 * card manager, crossed over according to m_iUserType.
	 */
	public UserClosedSlot							m_MyClosedSlot;
	public UserOpenedSlot							m_MyOpenedSlot;
	public UserClosedSlot							m_YourClosedSlot;
	public UserOpenedSlot							m_YourOpenedSlot;
	
	/**
	 * Stores only the scene and the side; slots and counters stay unset until Init.
	 */
	public GameManager(Scene_게임 GameMain, int iUserType)
	{
		m_GameMain = GameMain;
		m_iUserType = iUserType;
	}
	
	/**
	 * Binds the floor slots and both sides' slots, resets every per-game counter and flag, and
	 * seeds m_i특수배율 from the three global multipliers. Each non-positive multiplier counts as 1.
	 * Example: big chance 2, con-win 0 and mission 3 give 2 × 1 × 3 = 6.
	 */
	public void Init()
	{
		m_MissionManager = S.G.m_미션매니저;
		m_BadakClosedSlot = S.G.m_카드매니저.m_BadakClosedSlot;
		m_BadakOpenedSlot = S.G.m_카드매니저.m_BadakOpenedSlot;
		if(m_iUserType == 1)
		{
			m_MyClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
			m_MyOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
			m_YourClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
			m_YourOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
		}
		else
		{
			m_MyClosedSlot = S.G.m_카드매니저.m_ComClosedSlot;
			m_MyOpenedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
			m_YourClosedSlot = S.G.m_카드매니저.m_UserClosedSlot;
			m_YourOpenedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
		}
		m_iTurnCount = 0;
		m_iBBuk = 0;
		m_iShake = 0;
		m_iBomb = 0;
		m_iGo = 0;
		m_lScale = 1;
		m_l게임배율 = 1;
		m_i특수배율 = 1;
		m_iScore = 0;
		m_iGoalScore = 7;
		
		m_iReceivePee = 0;
		m_iGetCardNum = 0;
		
		m_b2Gwang = false;
		m_b3Gwang = false;
		m_b4Gwang = false;
		m_b5Gwang = false;
		m_bGodori = false;
		m_bHongDan = false;
		m_bChungDan = false;
		m_bChoDan = false;
		m_bGodoriBisang = false;
		m_bHongDanBisang = false;
		m_bChungDanBisang = false;
		m_bChoDanBisang = false;
		m_bMainMission = false;
		m_bSubMission = false;
		m_bMguri = false;
		m_bGoBak = false;
		m_bGwangBak = false;
		m_bPeeBak = false;
		
		m_bChongTongPass = false;
		
		m_i특수배율 = 1;
		m_iScaleBigChance = 1;
		m_iScaleConWin = 1;
		m_iScaleMission = 1;
		if(S.G.m_iGScaleBigChance > 0)
			m_iScaleBigChance = S.G.m_iGScaleBigChance;
		if(S.G.m_iGScaleConWin > 0)
			m_iScaleConWin = S.G.m_iGScaleConWin;
		if(S.G.m_iGScaleMission > 0)
			m_iScaleMission = S.G.m_iGScaleMission;
		m_i특수배율 = m_iScaleBigChance * m_iScaleConWin * m_iScaleMission;
	}
	
	/**
	 * Starts a turn for this side: it clears the per-turn state, refreshes both score displays and
	 * enables the playable cards. It then either opens touch input or picks a card by AI and plays
	 * it at once. ReceivePee comes back here after a bonus card, so one turn can start several
	 * times in a row.
	 */
	public void UserTurnStart()
	{
		m_iSlotID1 = -1;
		m_iSlotID2 = -1;
		m_iReceivePee = 0;
		m_iGetCardNum = 0;
		m_MyOpenedSlot.SetScoreInfo();
		m_YourOpenedSlot.SetScoreInfo();
		if(m_iUserType == 1)
		{
			SoundPlayManager.fn_내턴();
			// SetEnableCard must run before any ComAILevel call, because the AI methods read each
			// card's m_bEnable.
			m_MyClosedSlot.SetEnableCard();
			S.G.m_b터치입력가능 = true;
			S.G.fn_유저패보기세팅(true);
			// With auto-play on, ComAILevel2 picks the user's card and it is played at once, even
			// though touch input was just enabled.
			if(S.G.m_b자동치기)
			{
				int iCardIndex = ComAILevel2();
				UserCardSelect(iCardIndex);
			}
		}
		else
		{
			m_MyClosedSlot.SetEnableCard();
			int iCardIndex = 0;
			// Difficulty 1 uses ComAILevel1, 2 uses ComAILevel2, and any other value uses the
			// random ComAILevel0.
			if(S.G.m_i컴AI난이도 == 1)
			{
				iCardIndex = ComAILevel1();
			}
			else if(S.G.m_i컴AI난이도 == 2)
			{
				iCardIndex = ComAILevel2();
			}
			else
			{
				iCardIndex = ComAILevel0();
			}
			UserCardSelect(iCardIndex);
		}
	}
	
	/**
	 * Returns an index from GetRandom(0, last index). With one card or none it returns 0 without
	 * calling GetRandom.
	 */
	public int ComAILevel0()
	{
		int iMaxIndex = m_MyClosedSlot.GetCardCount()-1;
		if(iMaxIndex < 1)
			return 0;
		
		return S.U.GetRandom(0, iMaxIndex);
	}
	
	/**
	 * Returns the index of the first enabled card in hand order, or 0 when no card is enabled or
	 * the hand is empty.
	 */
	public int ComAILevel1()
	{
		int iCardCount = m_MyClosedSlot.GetCardCount();
		int iFirst = 0;
		for(int i=0; i<iCardCount; i++)
		{
			Card cardTemp = m_MyClosedSlot.GetCardReference(i);
			if(cardTemp.m_bEnable)
				return i;
		}
		return iFirst;
	}
	
	/**
	 * Returns the index of the card to play by scanning the hand in fixed-priority passes and
	 * taking the first hit. A later pass runs only when the earlier ones find nothing, and 0 is
	 * the fallback.
	 */
	public int ComAILevel2()
	{
		int iCardCount = m_MyClosedSlot.GetCardCount();
		int iEnableCardCount = 0;
		for(int i=0; i<iCardCount; i++)
		{
			Card cardTemp = m_MyClosedSlot.GetCardReference(i);
			if(cardTemp.m_bEnable)
			{
				iEnableCardCount++;
			}
		}
		// When the opponent holds pee, plays that can steal pee come first. These are any bonus
		// card (enabled or not), then an enabled m_bThreePae card, then an enabled card whose ID
		// already has three cards on the floor.
		if(m_YourOpenedSlot.GetPeeCount() > 0)
		{
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bBonusPee)
					return i;
			}
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bThreePae && cardTemp.m_bEnable)
					return i;
			}
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
				{
					if(m_BadakOpenedSlot.GetCardIDCount(cardTemp.m_iCardID) == 3)
						return i;
				}
			}
		}
		// A positive count means at least one card can land on a floor slot, so the capture passes
		// run; otherwise the discard passes in the else branch run.
		if(iEnableCardCount > 0)
		{
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
				{
					// This pass returns the first enabled card at once, except for a bonus card
					// that is not pee or scores under 2. Such a card is returned only when its
					// floor slot holds a gwang or a ssang pee; otherwise the scan moves on to the
					// next card.
					if(cardTemp.m_bGwang)
						return i;
					if(cardTemp.m_bBonusPee && (!cardTemp.m_bPee || cardTemp.m_iPeeScore < 2))
					{
						int iSlotID = m_BadakOpenedSlot.FindSlotID(cardTemp.m_iCardID);
						
						if(iSlotID >= 0)
						{
							BadakOpenedSlot.Slot slotTemp = m_BadakOpenedSlot.GetSlot(iSlotID);
							if(slotTemp != null && slotTemp.FindGwang())
								return i;
							if(slotTemp != null && slotTemp.FindSSangPee())
								return i;
						}
					}
					else
					{
						return i;
					}
				}
			}
			
			// Next comes an enabled card of a godori or dan set, or one whose floor slot reports
			// FindJokBo.
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
				{
					if(cardTemp.m_bGodori || cardTemp.m_bHongdan || cardTemp.m_bChungdan || cardTemp.m_bChodan)
					{
						return i;
					}
					else
					{
						int iSlotID = m_BadakOpenedSlot.FindSlotID(cardTemp.m_iCardID);
						
						if(iSlotID >= 0)
						{
							BadakOpenedSlot.Slot slotTemp = m_BadakOpenedSlot.GetSlot(iSlotID);
							if(slotTemp != null && slotTemp.FindJokBo())
								return i;
						}
					}
				}
			}
			
			// Then a mission card in hand, or one whose floor slot holds a mission card.
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
				{
					if(cardTemp.m_bMainMission || cardTemp.m_bSubMission)
					{
						return i;
					}
					else
					{
						int iSlotID = m_BadakOpenedSlot.FindSlotID(cardTemp.m_iCardID);
						
						if(iSlotID >= 0)
						{
							BadakOpenedSlot.Slot slotTemp = m_BadakOpenedSlot.GetSlot(iSlotID);
							if(slotTemp != null && slotTemp.FindMission())
								return i;
						}
					}
				}
			}
			
			// Then the three-card and three-on-floor checks again, any bonus card, an enabled pee,
			// and finally any enabled card.
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bThreePae && cardTemp.m_bEnable)
					return i;
			}
			
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
				{
					if(m_BadakOpenedSlot.GetCardIDCount(cardTemp.m_iCardID) == 3)
						return i;
				}
			}
			
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bBonusPee)
					return i;
			}
			
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
				{
					if(cardTemp.m_bPee)
						return i;
				}
			}
			
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEnable)
					return i;
			}
		}
		else
		{
			//먹을 패가 없을 경우 버릴 우선순위
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bEndPae)
					return i;
			}
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bBombPee)
					return i;
			}
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bThreePae)
					return i;
			}
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				// Both discard tests share this loop, so the first card in hand order that is a
				// ten outside godori, or the five with card ID 12, is returned.
				if(cardTemp.m_bTen && !cardTemp.m_bGodori)
					return i;
				if(cardTemp.m_bFive && cardTemp.m_iCardID == 12)
					return i;
			}
			for(int i=0; i<iCardCount; i++)
			{
				Card cardTemp = m_MyClosedSlot.GetCardReference(i);
				if(cardTemp.m_bPee && cardTemp.m_iPeeScore == 1)
					return i;
			}
		}
		// Reached when no pass matches, including when the hand is empty.
		return 0;
	}
	
	/**
	 * Plays the hand card at iCardIndex. The selection effect runs first, then its callback routes
	 * the card by kind in a fixed order: bonus, bomb pee, three-card, special bomb, plain. A card
	 * with several flags takes the first matching path.
	 */
	public void UserCardSelect(final int iCardIndex)
	{
		if(m_iUserType == 1)
			S.G.m_b터치입력가능 = false;
		final Card card = m_MyClosedSlot.GetCard(iCardIndex);
		Listener o = new Listener(){
			@Override
			public void onComplete() 
			{
				if(card.m_bBonusPee)
				{
					UserSelectBonusCardPutDown(card);
				}
				else if(card.m_bBombPee)
				{
					// A bomb pee card is not placed on any slot. After Effect_빈바닥패 the turn goes
					// straight to the flip, leaving m_iSlotID1 at -1.
					Effect.Start(new Effect_빈바닥패(card, new Listener(){
						@Override
						public void onComplete() 
						{
							UserBadakCardTurn();
						}}));
				}
				else if(card.m_bThreePae)
				{
					UserSelectThreeCardPutDown(card);
				}
				else if(card.m_bSpecialBomb)
				{
					UserSelectSpecialBombCardPutDown(card);
				}
				else
				{
					UserSelectCardPutDown(card);
				}
				
				// This runs as soon as the chosen path has started its first effect, not after
				// that path finishes.
				if(m_iUserType == 1)
					S.G.fn_유저패보기세팅(false);
			}};
			
		// FindSlot only gives the animation target here; the slot actually used is the one AddCard
		// returns later.
		int iSlotID = m_BadakOpenedSlot.FindSlot(card);
		if(m_iUserType == 1)
			Effect.Start(new Effect_유저손패_선택(card, iSlotID, o));
		else
			Effect.Start(new Effect_컴손패_선택(card, iSlotID, o));
	}
	
	/**
	 * Moves one card to the floor, stores the slot AddCard returns in m_iSlotID1, and then flips a
	 * floor card.
	 */
	public void UserSelectCardPutDown(final Card card)
	{
		int iSlot = m_BadakOpenedSlot.FindSlot(card);
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, iSlot, new Listener(){
			@Override
			public void onComplete() 
			{
				m_iSlotID1 = m_BadakOpenedSlot.AddCard(card);
				Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener(){
					@Override
					public void onComplete() 
					{
						UserBadakCardTurn();
					}}));
			}
		}));
	}
	
	/**
	 * Handles a hand card with m_bThreePae. When it is enabled, it and two more cards of its ID
	 * are bombed onto one slot. Otherwise the side may shake them, and the one card is then played
	 * normally.
	 */
	public void UserSelectThreeCardPutDown(final Card card)
	{
		if(card.m_bEnable)
		{
			// Each bomb doubles the scale once in CalcScale.
			m_iBomb++;
			final Card card2 = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
			final Card card3 = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
			Effect.Start(new Effect_유저손패_폭탄패_이동(card, card2, card3, new Listener(){
				@Override
				public void onComplete() 
				{
					// Each card is added only after the previous add effect ends. card2 and card3
					// are put on m_iSlotID1, the slot card got, and their own AddCard results are
					// not stored.
					m_iSlotID1 = m_BadakOpenedSlot.AddCard(card);
					Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener(){
						@Override
						public void onComplete() 
						{
							m_BadakOpenedSlot.AddCard(card2);
							Effect.Start(new Effect_바닥에_패추가(m_iUserType, card2, m_iSlotID1, new Listener(){
								@Override
								public void onComplete() 
								{
									m_BadakOpenedSlot.AddCard(card3);
									Effect.Start(new Effect_바닥에_패추가(m_iUserType, card3, m_iSlotID1, new Listener(){
										@Override
										public void onComplete() 
										{
											Effect.Start(new Effect_폭탄(m_iUserType, new Listener(){
												@Override
												public void onComplete() 
												{
													// A bomb on this side's first turn pays
													// get_event_money(7, m_i특수배율) to this side. It is
													// shown as a popup or a toast depending on
													// m_b이펙트이미지, and either way the turn goes on to the
													// flip.
													if(m_iTurnCount == 0)
													{
														BigInteger biGetMoney;
														biGetMoney = S.G.get_event_money(7, m_i특수배율);
														if(m_iUserType == 1)
														{
															S.G.fn_Add유저승리머니(biGetMoney);
														}
														else
														{
															S.G.fn_Add컴승리머니(biGetMoney);
														}
														
														if(S.G.m_b이펙트이미지)
														{
															Popup.Show(new Popup_획득머니(m_iUserType, 5, new PopupListener(){
																@Override
																public void onComplete(Popup_Base Sender, int iRet)
																{
																	UserBadakCardTurn();
																}
															}));
														}
														else
														{
															if(m_iUserType == 0)
															{
																ToastMessage.ShowTop(Res.GetString(R.string.첫폭탄, S.G.fn_머니스트링(biGetMoney)));
															}
															else
															{
																ToastMessage.ShowTop(Res.GetString(R.string.첫폭탄, S.G.fn_머니스트링(biGetMoney)));
															}
															UserBadakCardTurn();
														}
													}
													else
													{
														UserBadakCardTurn();
													}
												}}));
											
											// Two Card(52) objects join the hand right after
											// Effect_폭탄 starts, one for each extra card the bomb
											// played.
											m_MyClosedSlot.AddCard(new Card(52));
											m_MyClosedSlot.AddCard(new Card(52));
										}}));
								}}));

						}
					}));
				}
			}));
		}
		else
		{
			// These card numbers are only passed to the shake effect and popup. The second lookup
			// also gets iCardNum2, and the card actually played is still card alone.
			final int iCardNum2 = m_MyClosedSlot.GetCardNumCompare(card.m_iCardID);
			final int iCardNum3 = m_MyClosedSlot.GetCardNumCompare(card.m_iCardID, iCardNum2);
			
			Listener o3 = new Listener(){
				@Override
				public void onComplete() 
				{
					// Each shake doubles the scale once in CalcScale. After the shake effect, card
					// is played alone through UserSelectCardPutDown.
					m_iShake++; 
					Effect.Start(new Effect_흔듬(m_iUserType, card.m_iCardNum, iCardNum2, iCardNum3, new Listener(){
						@Override
						public void onComplete() 
						{
							UserSelectCardPutDown(card);
						}}));
				}};
				
			// With 흔들기자동 set, both sides shake without being asked.
			if(S.G.m_b흔들기자동)
			{
				//자동
				o3.onComplete();
			}
			else
			{
				if(m_iUserType == 1)
				{
					PopupListener fnPopupListener = new PopupListener(){
						@Override
						public void onComplete(Popup_Base Sender, int iRet)
						{
							// The user's YES shakes; any other answer plays the card without
							// shaking.
							if(iRet == Popup.BUTTON_YES)
							{
								o3.onComplete();
							}
							else
							{
								UserSelectCardPutDown(card);
							}
						}};
					Popup.Show(new Popup_흔들기선택(card.m_iCardNum, iCardNum2, iCardNum3, fnPopupListener));
				}
				else
				{
					// The computer shakes when GetRandom(1, 2) gives 1 and otherwise plays without
					// shaking.
					int iRandom = S.U.GetRandom(1, 2);
					if(iRandom == 1)
					{
						o3.onComplete();
					}
					else
					{
						UserSelectCardPutDown(card);
					}
				}
			}
		}
	}
	
	
	/**
	 * A bomb made of two cards: card and one more card of its ID go to the same slot, null fills
	 * the middle card of the move effect, and m_iBomb rises. One Card(52) joins the hand
	 * afterwards, and the first-turn payout works as in the three-card bomb.
	 */
	public void UserSelectSpecialBombCardPutDown(final Card card)
	{
		m_iBomb++;
		final Card card2 = m_MyClosedSlot.GetCardByCardID(card.m_iCardID);
		Effect.Start(new Effect_유저손패_폭탄패_이동(card, null, card2, new Listener(){
			@Override
			public void onComplete() 
			{
				m_iSlotID1 = m_BadakOpenedSlot.AddCard(card);
				Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener(){
					@Override
					public void onComplete() 
					{
						m_BadakOpenedSlot.AddCard(card2);
						Effect.Start(new Effect_바닥에_패추가(m_iUserType, card2, m_iSlotID1, new Listener(){
							@Override
							public void onComplete() 
							{
								Effect.Start(new Effect_폭탄(m_iUserType, new Listener(){
									@Override
									public void onComplete() 
									{
										if(m_iTurnCount == 0)
										{
											BigInteger biGetMoney;
											biGetMoney = S.G.get_event_money(7, m_i특수배율);
											if(m_iUserType == 1)
											{
												S.G.fn_Add유저승리머니(biGetMoney);
											}
											else
											{
												S.G.fn_Add컴승리머니(biGetMoney);
											}
											
											if(S.G.m_b이펙트이미지)
											{
												Popup.Show(new Popup_획득머니(m_iUserType, 5, new PopupListener(){
													@Override
													public void onComplete(Popup_Base Sender, int iRet)
													{
														UserBadakCardTurn();
													}
												}));
											}
											else
											{
												if(m_iUserType == 0)
												{
													ToastMessage.ShowTop(Res.GetString(R.string.첫폭탄, S.G.fn_머니스트링(biGetMoney)));
												}
												else
												{
													ToastMessage.ShowTop(Res.GetString(R.string.첫폭탄, S.G.fn_머니스트링(biGetMoney)));
												}
												UserBadakCardTurn();
											}
										}
										else
										{
											UserBadakCardTurn();
										}
									}}));
								
								m_MyClosedSlot.AddCard(new Card(52));
							}}));
					}
				}));
			}
		}));
	}
	
	/**
	 * Handles a bonus card played from hand. The card goes straight to this side's pile and the
	 * top closed floor card is drawn into the hand in its place. The turn then restarts through
	 * ReceivePee instead of flipping.
	 */
	public void UserSelectBonusCardPutDown(final Card card)
	{
		CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
		Effect.Start(new Effect_유저손보너스패_바닥으로_이동(m_iUserType, card, point, new Listener(){
			@Override
			public void onComplete() 
			{
				m_MyOpenedSlot.AddCard(card);
				final Card BadakCard = m_BadakClosedSlot.GetCard();
				Listener o = new Listener(){
					@Override
					public void onComplete() 
					{
						// The user's hand is re-sorted and its playable cards re-marked; the
						// computer's hand keeps its order.
						m_MyClosedSlot.AddCard(BadakCard);
						if(m_iUserType == 1)
						{
							m_MyClosedSlot.SortCard();
							m_MyClosedSlot.SetEnableCard();
						}
						
						// The drawn card can complete a chongtong; this check runs only while
						// m_bChongTongPass is false.
						if(!m_bChongTongPass && m_MyClosedSlot.CheckChongTong())
						{
							if(m_iUserType == 1)
							{
								Effect.Start(new Effect_총통(m_iUserType, new Listener(){@Override public void onComplete() 
								{
									PopupListener o1 = new PopupListener(){@Override public void onComplete(Popup_Base Sender, int nRet) 
									{
										// YES keeps playing: the pass flag stops later checks and
										// the global 총통 state is cleared. Any other answer ends
										// the game with m_i현재승리자 set to 1 through CheckGameOver.
										if(nRet == Popup.BUTTON_YES)
										{
											m_bChongTongPass = true;
											S.G.m_b총통 = false;
											S.G.m_i총통카드번호 = 0;
											ReceivePee();
										}
										else
										{
											S.G.m_i현재승리자 = 1;
											m_GameMain.CheckGameOver();
										}
									}};
									Popup.Show(new Popup_총통선택(o1));
								}}));
							}
							else
							{
								//자동(총통승)
								S.G.m_i현재승리자 = 0;
								// The computer side takes the chongtong win without a choice and
								// shows the dialog.
								m_GameMain.ShowChongTongDlg(2);
							}
						}
						else
						{
							ReceivePee();
						}
					}};
					
				CGPoint point1 = m_MyClosedSlot.GetAddCardPoint();
				if(m_iUserType == 1)
					Effect.Start(new Effect_바닥기리패_유저손패로_이동(BadakCard, point1, o));
				else
					Effect.Start(new Effect_바닥기리패_유저손패로_이동(BadakCard, point1, o));
			}}));
	}
	
	/**
	 * When 보너스피받기 is on and the opponent holds pee, takes one pee from the opponent for a played
	 * bonus card and then calls UserTurnStart, so the same side plays again. With the rule off, or
	 * with no pee to take, it restarts the turn directly.
	 */
	public void ReceivePee()
	{
		if(!S.G.m_b보너스피받기)
		{
			UserTurnStart();
			return;
		}
		if(m_YourOpenedSlot.GetPeeCount() > 0)
		{
			// For the computer side with pee-protect uses left, one use is spent here. The card
			// taken by GetPeeCard goes back into the opponent's slot after the protect effect, so
			// nothing changes hands.
			if(m_iUserType == 0 && S.G.m_i피보호템사용횟수 > 0)
			{
				final Card card = m_YourOpenedSlot.GetPeeCard(1);
				S.G.m_i피보호템사용횟수--;
				if(card != null)
				{
					CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
					Effect.Start(new Effect_피보호(card, point, new Listener(){
						@Override
						public void onComplete() 
						{
							CGPoint point1 = m_YourOpenedSlot.GetAddCardPoint(card);
							Effect.Start(new Effect_패를_유저획득패로_이동(card, point1, new Listener(){
								@Override
								public void onComplete() 
								{
									m_YourOpenedSlot.AddCard(card);
									UserTurnStart();
								}}));
							
						}}));
				}
				else
				{
					UserTurnStart();
				}
				return;
			}
			
			final Card card = m_YourOpenedSlot.GetPeeCard(1);
			if(card != null)
			{
				Listener o = new Listener(){
					@Override
					public void onComplete()
					{
						m_MyOpenedSlot.AddCard(card);
						UserTurnStart();
					}};
				CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o));
				// The steal sound starts together with the move effect, before the card is added
				// to this side's pile.
				SoundPlayManager.fn_피뺏기(m_iUserType, card.m_iPeeScore);
			}
			else
			{
				UserTurnStart();
			}
		}
		else
		{
			UserTurnStart();
		}
	}
	/**
	 * Flips the top closed floor card. A bonus card goes to UserBadakTurnBonusCardPutDown and any
	 * other card to UserBadakTurnCardPutDown.
	 */
	public void UserBadakCardTurn()
	{
		Card curCard = m_BadakClosedSlot.GetCard();
		//컴퓨터: 뒤집은 패가 방금 혼자 낸 자리로 가면 다음 패와 바꾼다
		if(m_iUserType == 0 && !curCard.m_bBonusPee)
		{
			// Example: the computer put its card alone on slot 4 (one non-bonus card there) and
			// the flip also matches slot 4. The flip goes back into the closed pile through
			// AddCard and the next card is flipped instead; when GetCard returns null, the first
			// card stays.
			int iSlot = m_BadakOpenedSlot.FindSlot(curCard);
			if(iSlot == m_iSlotID1)
			{
				int iCardCount = m_BadakOpenedSlot.GetCardCount(m_iSlotID1)
						- m_BadakOpenedSlot.GetBonusCardCount(m_iSlotID1);
				if(iCardCount == 1)
				{
					Card nextCard = m_BadakClosedSlot.GetCard();
					if(nextCard != null)
					{
						m_BadakClosedSlot.AddCard(curCard);
						curCard = nextCard;
					}
					
				}
			}
		}
		// curCard may be reassigned above, so a final copy is needed for the anonymous listener to
		// capture it.
		final Card finalCard = curCard;
		Effect.Start(new Effect_바닥기리패_패뒤집기(curCard, new Listener(){
			@Override
			public void onComplete() 
			{
				if(finalCard.m_bBonusPee)
				{
					UserBadakTurnBonusCardPutDown(finalCard);
				}
				else
				{
					UserBadakTurnCardPutDown(finalCard);
				}
			}}));
	}
	
	/**
	 * Moves the flipped card onto its slot, records that slot in m_iSlotID2, and then collects
	 * captures through UserBadakCardGet.
	 */
	public void UserBadakTurnCardPutDown(Card card)
	{
		int iSlot = m_BadakOpenedSlot.FindSlot(card);
		
		Effect.Start(new Effect_유저손패_바닥으로_이동(card, iSlot, new Listener(){
			@Override
			public void onComplete() 
			{
				m_iSlotID2 = m_BadakOpenedSlot.AddCard(card);
				Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID2, new Listener(){
					@Override
					public void onComplete() 
					{
						UserBadakCardGet();
					}}));
			}
		}));
	}
	
	/**
	 * A flipped bonus card joins the hand card's slot, or this side's pile when m_iSlotID1 is -1,
	 * as after a bomb pee. Either way another floor card is flipped, so consecutive bonus cards
	 * each trigger a new flip.
	 */
	public void UserBadakTurnBonusCardPutDown(Card card)
	{
		SoundPlayManager.fn_바닥보너스패뒤집기(m_iUserType);
		if(m_iSlotID1 >= 0)
		{
			Effect.Start(new Effect_유저손패_바닥으로_이동(card, m_iSlotID1, new Listener(){
				@Override
				public void onComplete() 
				{
					m_BadakOpenedSlot.AddCard(card, m_iSlotID1);
					Effect.Start(new Effect_바닥에_패추가(m_iUserType, card, m_iSlotID1, new Listener(){
						@Override
						public void onComplete() 
						{
							UserBadakCardTurn();
						}}));
				}
			}));
			
		}
		else
		{
			Listener o = new Listener(){
				@Override
				public void onComplete()
				{
					m_MyOpenedSlot.AddCard(card);
					UserBadakCardTurn();
				}};
			CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
			Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o));
		}
	}
	
	/**
	 * When the hand card and the flip share one slot, BadakSlotCardCheckGet decides between jjok,
	 * bbuk and ddadak. Separate slots are collected one after the other, slot 1 before slot 2, and
	 * a -1 slot 1 is skipped. Every path here ends in CheckFinalTurnRemainCard.
	 */
	public void UserBadakCardGet()
	{
		if(m_iSlotID1 == m_iSlotID2)
		{
			BadakSlotCardCheckGet(m_iSlotID1, new Listener(){
				@Override
				public void onComplete() 
				{
					CheckFinalTurnRemainCard();
				}
			});
		}
		else
		{
			if(m_iSlotID1 >= 0)
			{
				BadakSlotCardGet(m_iSlotID1, new Listener(){
					@Override
					public void onComplete() 
					{
						BadakSlotCardGet(m_iSlotID2, new Listener(){
							@Override
							public void onComplete() 
							{
								CheckFinalTurnRemainCard();
							}});
					}});
			}
			else
			{
				BadakSlotCardGet(m_iSlotID2, new Listener(){
					@Override
					public void onComplete() 
					{
						CheckFinalTurnRemainCard();
					}});
			}
		}
	}
	
	/**
	 * Decides the event when the hand card and the flipped card met in one slot, by the number of
	 * non-bonus cards there: 2 is a jjok, 3 a bbuk, 4 a ddadak, under 2 nothing. Example: one
	 * floor card plus the hand card and the flip gives 3, a bbuk, and the slot stays on the floor.
	 */
	public void BadakSlotCardCheckGet(int iSlotID, final Listener o)
	{
		int iSlotCardCount = m_BadakOpenedSlot.GetCardCount(iSlotID);
		int iBonusCardCount = m_BadakOpenedSlot.GetBonusCardCount(iSlotID);
		iSlotCardCount -= iBonusCardCount;
		if(iSlotCardCount < 2)
		{
			if(o != null)
				o.onComplete();
		}
		else if(iSlotCardCount == 2)
		{
			// Bonus cards in the slot add that many pee, but only while cards remain in hand.
			if(S.G.m_b보너스피받기 && iBonusCardCount > 0)
			{
				if(m_MyClosedSlot.GetCardCount() > 0)
				{
					m_iReceivePee += iBonusCardCount;
				}
			}
			
			// On the last hand card the jjok effect and its pee are skipped, and the cards are
			// simply taken.
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				// A jjok adds a pee only when 쪽피뺏기 is on, unlike the ddadak below, which adds one
				// whenever cards remain in hand.
				if(S.G.m_b쪽피뺏기)
					m_iReceivePee += 1;
				Effect.Start(new EffectJjok(m_iUserType, iSlotID, new Listener(){
					@Override
					public void onComplete() 
					{
						// A jjok on this side's first turn also pays get_event_money(7, m_i특수배율)
						// before the cards are taken.
						if(m_iTurnCount == 0)
						{
							BigInteger biGetMoney;
							biGetMoney = S.G.get_event_money(7, m_i특수배율);
							if(m_iUserType == 1)
							{
								S.G.fn_Add유저승리머니(biGetMoney);
							}
							else
							{
								S.G.fn_Add컴승리머니(biGetMoney);
							}
							if(S.G.m_b이펙트이미지)
							{
								Popup.Show(new Popup_획득머니(m_iUserType, 3, new PopupListener(){
									@Override
									public void onComplete(Popup_Base Sender, int nRet)
									{
										BadakSlotCardAllGet(iSlotID, o);
									}
								}));
							}
							else
							{
								if(m_iUserType == 0)
								{
									ToastMessage.ShowTop(Res.GetString(R.string.첫쪽, S.G.fn_머니스트링(biGetMoney)));
								}
								else
								{
									ToastMessage.ShowTop(Res.GetString(R.string.첫쪽, S.G.fn_머니스트링(biGetMoney)));
								}
								BadakSlotCardAllGet(iSlotID, o);
							}
						}
						else
						{
							BadakSlotCardAllGet(iSlotID, o);
						}
					}}));
			}
			else
			{
				BadakSlotCardAllGet(iSlotID, o);
			}
			
		}
		else if(iSlotCardCount == 3)
		{
			// On the last hand card no bbuk is counted; LastTurnBBukCardGet collects from the slot
			// instead.
			if(m_MyClosedSlot.GetCardCount() == 0)
			{
				LastTurnBBukCardGet(iSlotID, o);
				return;
			}
			m_iBBuk++;
			// The slot records which side made the bbuk, so BadakSlotCardGet can add the jabbuk
			// pee when the same side later takes all four cards.
			m_BadakOpenedSlot.SetBBukUser(iSlotID, m_iUserType);
			// A third bbuk on turn index 2 (a bbuk on each of the first three turns) and any other
			// third bbuk both end the turn through UserTurnEnd without calling o. The rest of this
			// turn's chain (remaining captures, ssak, pee and combination checks) does not run.
			if(m_iBBuk == 3 && m_iTurnCount == 2)
			{
				Effect.Start(new Effect_뻑(m_iUserType, 6, iSlotID, false, new Listener(){
					@Override
					public void onComplete()
					{
						if(S.G.m_b이펙트이미지)
						{
							Popup.Show(new Popup_획득머니(m_iUserType, 6, new PopupListener(){
								@Override
								public void onComplete(Popup_Base Sender, int nRet)
								{
									UserTurnEnd();
								}
							}));
						}
						else
						{
							BigInteger biGetMoney;
							biGetMoney = S.G.get_event_money(21, m_i특수배율);
							
							if(m_iUserType == 0)
							{
								ToastMessage.ShowTop(Res.GetString(R.string.삼연뻑, S.G.fn_머니스트링(biGetMoney)));
							}
							else
							{
								ToastMessage.ShowTop(Res.GetString(R.string.삼연뻑, S.G.fn_머니스트링(biGetMoney)));
							}
							UserTurnEnd();
						}
					}}));
			}
			else
			{
				if(m_iBBuk == 3)
				{
					Effect.Start(new Effect_뻑(m_iUserType, 7, iSlotID, false, new Listener(){
						@Override
						public void onComplete()
						{
							if(S.G.m_b이펙트이미지)
							{
								Popup.Show(new Popup_획득머니(m_iUserType, 7, new PopupListener(){
									@Override
									public void onComplete(Popup_Base Sender, int nRet)
									{
										UserTurnEnd();
									}
								}));
							}
							else
							{
								BigInteger biGetMoney;
								biGetMoney = S.G.get_event_money(7, m_i특수배율);
								
								if(m_iUserType == 0)
								{
									ToastMessage.ShowTop(Res.GetString(R.string.쓰리뻑, S.G.fn_머니스트링(biGetMoney)));
								}
								else
								{
									ToastMessage.ShowTop(Res.GetString(R.string.쓰리뻑, S.G.fn_머니스트링(biGetMoney)));
								}
								UserTurnEnd();
							}
						}}));
				}
				else if(m_iBBuk == 2 && m_iTurnCount == 1)
				{
					// A second bbuk on turn index 1 pays get_event_money(14, ...) and a first bbuk
					// on turn 0 pays get_event_money(7, ...), both credited before the effect
					// starts. A first or second bbuk on any other turn only plays the plain
					// effect.
					BigInteger biGetMoney = S.G.get_event_money(14, m_i특수배율);
					if(m_iUserType == 1)
					{
						S.G.fn_Add유저승리머니(biGetMoney);
					}
					else
					{
						S.G.fn_Add컴승리머니(biGetMoney);
					}
					
					Effect.Start(new Effect_뻑(m_iUserType, 2, iSlotID, false, new Listener(){
						@Override
						public void onComplete()
						{
							if(S.G.m_b이펙트이미지)
							{
								Popup.Show(new Popup_획득머니(m_iUserType, 2, new PopupListener(){
									@Override
									public void onComplete(Popup_Base Sender, int nRet)
									{
										if(o != null)
											o.onComplete();
									}
								}));
							}
							else
							{
								if(m_iUserType == 0)
								{
									ToastMessage.ShowTop(Res.GetString(R.string.연뻑, S.G.fn_머니스트링(biGetMoney)));
								}
								else
								{
									ToastMessage.ShowTop(Res.GetString(R.string.연뻑, S.G.fn_머니스트링(biGetMoney)));
								}
								if(o != null)
									o.onComplete();
							}
						}}));
				}
				else if(m_iBBuk == 1 && m_iTurnCount == 0)
				{
					BigInteger biGetMoney = S.G.get_event_money(7, m_i특수배율);
					if(m_iUserType == 1)
					{
						S.G.fn_Add유저승리머니(biGetMoney);
					}
					else
					{
						S.G.fn_Add컴승리머니(biGetMoney);
					}
					
					Effect.Start(new Effect_뻑(m_iUserType, 1, iSlotID, false, new Listener(){
						@Override
						public void onComplete()
						{
							if(S.G.m_b이펙트이미지)
							{
								Popup.Show(new Popup_획득머니(m_iUserType, 1, new PopupListener(){
									@Override
									public void onComplete(Popup_Base Sender, int nRet)
									{
										if(o != null)
											o.onComplete();
									}
								}));
							}
							else
							{
								if(m_iUserType == 0)
								{
									ToastMessage.ShowTop(Res.GetString(R.string.첫뻑, S.G.fn_머니스트링(biGetMoney)));
								}
								else
								{
									ToastMessage.ShowTop(Res.GetString(R.string.첫뻑, S.G.fn_머니스트링(biGetMoney)));
								}
								if(o != null)
									o.onComplete();
							}
						}}));
				}
				else if(m_iBBuk == 1)
				{
					Effect.Start(new Effect_뻑(m_iUserType, 0, iSlotID, true, new Listener(){
						@Override
						public void onComplete()
						{
							if(o != null)
								o.onComplete();
						}}));
				}
				else if(m_iBBuk == 2)
				{
					Effect.Start(new Effect_뻑(m_iUserType, 0, iSlotID, true, new Listener(){
						@Override
						public void onComplete()
						{
							if(o != null)
								o.onComplete();
						}}));
				}
			}
		}
		else if(iSlotCardCount == 4)
		{
			if(S.G.m_b보너스피받기 && iBonusCardCount > 0)
			{
				if(m_MyClosedSlot.GetCardCount() > 0)
				{
					m_iReceivePee += iBonusCardCount;
				}
			}
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				// A ddadak owes one pee whenever cards remain in hand, with no setting to check.
				m_iReceivePee += 1;
				//따닥이펙트, 피받기
				Effect.Start(new Effect_따닥(m_iUserType, iSlotID, new Listener(){
					@Override
					public void onComplete() 
					{
						if(m_iTurnCount == 0)
						{
							BigInteger biGetMoney;
							biGetMoney = S.G.get_event_money(7, m_i특수배율);
							if(m_iUserType == 1)
							{
								S.G.fn_Add유저승리머니(biGetMoney);
							}
							else
							{
								S.G.fn_Add컴승리머니(biGetMoney);
							}
							
							if(S.G.m_b이펙트이미지)
							{
								Popup.Show(new Popup_획득머니(m_iUserType, 4, new PopupListener(){
									@Override
									public void onComplete(Popup_Base Sender, int nRet)
									{
										BadakSlotCardAllGet(iSlotID, o);
									}
								}));
							}
							else
							{
								if(m_iUserType == 0)
								{
									ToastMessage.ShowTop(Res.GetString(R.string.첫따닥, S.G.fn_머니스트링(biGetMoney)));
								}
								else
								{
									ToastMessage.ShowTop(Res.GetString(R.string.첫따닥, S.G.fn_머니스트링(biGetMoney)));
								}
								BadakSlotCardAllGet(iSlotID, o);
							}
						}
						else
						{
							BadakSlotCardAllGet(iSlotID, o);
						}
					}}));
			}
			else
			{
				BadakSlotCardAllGet(iSlotID, o);
			}
		}
	}
	
	public void BadakSlotCardGet(final int iSlotID, final Listener o)
	{
		//보너스피
		final Card card = m_BadakOpenedSlot.GetBonusCard(iSlotID);
		if(card != null)
		{
			if(S.G.m_b보너스피받기 && m_MyClosedSlot.GetCardCount() > 0)
				m_iReceivePee += 1;
			Listener o1 = new Listener(){
				@Override
				public void onComplete()
				{
					m_iGetCardNum ++;
					m_MyOpenedSlot.AddCard(card);
					BadakSlotCardGet(iSlotID, o);
				}};
				
			CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
			Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o1));
			return;
		}
		int iSlotCardCount = m_BadakOpenedSlot.GetCardCount(iSlotID);
		// With 2 cards the pair is taken, with 3 the side picks which of the two floor cards goes
		// with its own, and with 4 all are taken; any other count captures nothing and just calls
		// o.
		if(iSlotCardCount < 2)
		{
			if(o != null)
				o.onComplete();
		}
		else if(iSlotCardCount == 2)
		{
			BadakSlotCardAllGet(iSlotID, o);
		}
		else if(iSlotCardCount == 3)
		{
			BadakSlotCardSelect(iSlotID, o);
		}
		else if(iSlotCardCount == 4)
		{
			// Taking four cards owes one pee while cards remain in hand, and a second pee when
			// GetBBukUser returns this side. Example: that case raises m_iReceivePee by 2.
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				m_iReceivePee += 1;
				//따닥이펙트, 피1개
				final int iBBukUser = m_BadakOpenedSlot.GetBBukUser(iSlotID);
				
				if(iBBukUser == m_iUserType)
				{
					m_iReceivePee += 1;
					//자뻑 이펙트, 피2개
					Effect.Start(new EffectJaBbuk(m_iUserType, new Listener(){
						@Override
						public void onComplete()
						{
							BadakSlotCardAllGet(iSlotID, o);
						}}));
				}
				else
				{
					BadakSlotCardAllGet(iSlotID, o);
				}
			}
			else
			{
				BadakSlotCardAllGet(iSlotID, o);
			}
		}
		else
		{
			if(o != null)
				o.onComplete();
		}
	}
	
	/**
	 * Takes every card of a slot, one per recursion: each call moves the card at index 0 to this
	 * side's pile and calls itself again. It calls o once GetCard returns null.
	 */
	public void BadakSlotCardAllGet(final int iSlotID, final Listener o)
	{
		final Card card = S.G.m_카드매니저.m_BadakOpenedSlot.GetCard(iSlotID, 0);
		if(card != null)
		{
			// Card number 33 can count as a ten or a pee. The user chooses by popup (YES for pee)
			// and the computer takes it as pee; the choice is written into the card's m_bTen and
			// m_bPee.
			if(card.m_iCardNum == 33)
			{
				if(m_iUserType == 1)
				{
					PopupListener o1 = new PopupListener(){
						@Override
						public void onComplete(Popup_Base Sender, int nRet)
						{
							if(nRet == Popup.BUTTON_YES)
							{
								card.m_bTen = false;
								card.m_bPee = true;
							}
							else
							{
								card.m_bTen = true;
								card.m_bPee = false;
							}

							Listener o2 = new Listener(){
								@Override
								public void onComplete()
								{
									m_iGetCardNum ++;
									m_MyOpenedSlot.AddCard(card);
									BadakSlotCardAllGet(iSlotID, o);
								}};
				
							CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
							Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o2));
						}};
					
					Popup.Show(new Popup_구패선택(o1));
					return;
				}
				else
				{
					card.m_bTen = false;
					card.m_bPee = true;
				}
			}
			Listener o2 = new Listener(){
				@Override
				public void onComplete()
				{
					m_iGetCardNum ++;
					m_MyOpenedSlot.AddCard(card);
					BadakSlotCardAllGet(iSlotID, o);
				}};
				
			CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
			Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o2));
		}
		else
		{
			if(o != null)
				o.onComplete();
		}
	}
	
	/**
	 * Picks which of the two floor cards, index 0 or 1, goes with this side's card in a three-card
	 * slot. When both are pee, the higher m_iPeeScore wins and a tie takes index 1. Otherwise the
	 * user answers a popup (YES for index 0) and the computer follows a fixed priority.
	 */
	public void BadakSlotCardSelect(final int iSlotID, final Listener o)
	{
		final Card card1 = m_BadakOpenedSlot.GetCardReference(iSlotID, 0);
		final Card card2 = m_BadakOpenedSlot.GetCardReference(iSlotID, 1);
		
		if(card1.m_bPee && card2.m_bPee)
		{
			if(card1.m_iPeeScore == card2.m_iPeeScore)
				BadakSlotCardSelectCommon(iSlotID, 1, o);
			else if(card1.m_iPeeScore > card2.m_iPeeScore)
				BadakSlotCardSelectCommon(iSlotID, 0, o);
			else if(card1.m_iPeeScore < card2.m_iPeeScore)
				BadakSlotCardSelectCommon(iSlotID, 1, o);
		}
		else
		{
			if(m_iUserType == 1)
			{
				PopupListener o1 = new PopupListener(){
					@Override
					public void onComplete(Popup_Base Sender, int nRet)
					{
						if(nRet == Popup.BUTTON_YES)
						{
							BadakSlotCardSelectCommon(iSlotID, 0, o);
						}
						else
						{
							BadakSlotCardSelectCommon(iSlotID, 1, o);
						}
					}};
					
				Popup.Show(new Popup_패선택(card1.m_iCardNum, card2.m_iCardNum, o1));
			}
			else
			{
				// Computer priority: gwang, then a pee of score 2, godori, hongdan, chungdan,
				// chodan, main mission, sub mission, plain pee, else index 0. At each step card1
				// is checked before card2.
				int iIndex = -1;
				if(card1.m_bGwang)
				{
					iIndex = 0;
				}
				else if(card2.m_bGwang)
				{
					iIndex = 1;
				}
				
				if(iIndex == -1)
				{
					if(card1.m_bPee && card1.m_iPeeScore == 2)
					{
						iIndex = 0;
					}
					else if(card2.m_bPee && card2.m_iPeeScore == 2)
					{
						iIndex = 1;
					}
				}
				
				if(iIndex == -1)
				{
					if(card1.m_bGodori)
					{
						iIndex = 0;
					}
					else if(card2.m_bGodori)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					if(card1.m_bHongdan)
					{
						iIndex = 0;
					}
					else if(card2.m_bHongdan)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					if(card1.m_bChungdan)
					{
						iIndex = 0;
					}
					else if(card2.m_bChungdan)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					if(card1.m_bChodan)
					{
						iIndex = 0;
					}
					else if(card2.m_bChodan)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					if(card1.m_bMainMission)
					{
						iIndex = 0;
					}
					else if(card2.m_bMainMission)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					if(card1.m_bSubMission)
					{
						iIndex = 0;
					}
					else if(card2.m_bSubMission)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					if(card1.m_bPee)
					{
						iIndex = 0;
					}
					else if(card2.m_bPee)
					{
						iIndex = 1;
					}
				}
				if(iIndex == -1)
				{
					iIndex = 0;
				}
				BadakSlotCardSelectCommon(iSlotID, iIndex, o);
			}
		}
	}
	
	/**
	 * Takes the slot's last card first, then the chosen index through
	 * BadakSlotCardGetBySelectIndex. Card 33 gets the same ten-or-pee choice as in
	 * BadakSlotCardAllGet.
	 */
	public void BadakSlotCardSelectCommon(final int iSlotID, final int iIndex, final Listener o)
	{
		final Card card = m_BadakOpenedSlot.GetLastCard(iSlotID);
		if(card.m_iCardNum == 33)
		{
			if(m_iUserType == 1)
			{
				PopupListener o1 = new PopupListener(){
					@Override
					public void onComplete(Popup_Base Sender, int nRet)
					{
						if(nRet == Popup.BUTTON_YES)
						{
							card.m_bTen = false;
							card.m_bPee = true;
						}
						else
						{
							card.m_bTen = true;
							card.m_bPee = false;
						}

						Listener o2 = new Listener(){
							@Override
							public void onComplete()
							{
								m_MyOpenedSlot.AddCard(card);
								BadakSlotCardGetBySelectIndex(iSlotID, iIndex, o);
							}};
				
						CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
						Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o2));
					}};
					
				Popup.Show(new Popup_구패선택(o1));
				return;
			}
			else
			{
				card.m_bTen = false;
				card.m_bPee = true;
			}
		}
		Listener o2 = new Listener(){
			@Override
			public void onComplete()
			{
				m_iGetCardNum ++;
				m_MyOpenedSlot.AddCard(card);
				BadakSlotCardGetBySelectIndex(iSlotID, iIndex, o);
			}};
				
		CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
		Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o2));
	}
	
	public void BadakSlotCardGetBySelectIndex(final int iSlotID, final int iIndex, final Listener o)
	{
		// Takes the card at iIndex into this side's pile, with the same card-33 choice, and then
		// calls o.
		final Card card = m_BadakOpenedSlot.GetCard(iSlotID, iIndex);
		if(card.m_iCardNum == 33)
		{
			if(m_iUserType == 1)
			{
				PopupListener o1 = new PopupListener(){
					@Override
					public void onComplete(Popup_Base Sender, int nRet)
					{
						if(nRet == Popup.BUTTON_YES)
						{
							card.m_bTen = false;
							card.m_bPee = true;
						}
						else
						{
							card.m_bTen = true;
							card.m_bPee = false;
						}
						Listener o2 = new Listener(){
							@Override
							public void onComplete()
							{
								m_MyOpenedSlot.AddCard(card);
								if(o != null)
									o.onComplete();
							}};
				
						CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
						Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o2));
					}};
					
				Popup.Show(new Popup_구패선택(o1));
				return;
			}
			else
			{
				card.m_bTen = false;
				card.m_bPee = true;
			}
		}

		Listener o1 = new Listener(){
			@Override
			public void onComplete()
			{
				m_iGetCardNum ++;
				m_MyOpenedSlot.AddCard(card);
				if(o != null)
					o.onComplete();
			}};
				
		CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
		Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o1));
	}
	
	/**
	 * Handles a three-card slot made on the last hand card. Bonus cards there are taken first, one
	 * per recursion, then the card at index 0 is taken twice. No pee, bbuk count or effect is
	 * added.
	 */
	public void LastTurnBBukCardGet(final int iSlotID, final Listener o)
	{
		final Card card = m_BadakOpenedSlot.GetBonusCard(iSlotID);
		if(card != null)
		{
			Listener o1 = new Listener(){
				@Override
				public void onComplete()
				{
					m_iGetCardNum ++;
					m_MyOpenedSlot.AddCard(card);
					LastTurnBBukCardGet(iSlotID, o);
				}};
				
			CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
			Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o1));
			return;
		}
		
		BadakSlotCardGetBySelectIndex(iSlotID, 0, new Listener(){
			@Override
			public void onComplete() 
			{
				BadakSlotCardGetBySelectIndex(iSlotID, 0, new Listener(){
					@Override
					public void onComplete() 
					{
						if(o != null)
							o.onComplete();
					}});
			}});
	}
	
	
	/**
	 * Once the hand is empty, the side that is not 현재게임선 flips and takes every card left in the
	 * closed floor pile, one per recursive call, before the ssak check runs.
	 */
	public void CheckFinalTurnRemainCard()
	{
		if(m_MyClosedSlot.GetCardCount() == 0 && m_iUserType != S.G.m_i현재게임선)
		{
			final Card card = m_BadakClosedSlot.GetCard();
			if(card != null)
			{
				Effect.Start(new Effect_바닥기리패_패뒤집기(card, new Listener(){
					@Override
					public void onComplete() 
					{
						Listener o = new Listener(){
							@Override
							public void onComplete()
							{
								m_iGetCardNum ++; 
								m_MyOpenedSlot.AddCard(card);
								CheckFinalTurnRemainCard();
							}};
				
						CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
						Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o));
					}}));
				
				return;
			}
		}
		
		CheckSSakssl();
	}
	
	public void CheckSSakssl()
	{
		// Emptying the floor is a ssak, which owes one pee, but only while cards remain in hand.
		if(m_BadakOpenedSlot.GetCardCount() == 0)
		{
			if(m_MyClosedSlot.GetCardCount() > 0)
			{
				m_iReceivePee += 1;
				Effect.Start(new EffectSsak(m_iUserType, new Listener(){
					@Override
					public void onComplete() 
					{
						CheckReceivePee();
					}}));
				return;
			}
		}
		
		CheckReceivePee();
	}
	/**
	 * Pays the pee debt. GetPeeCard is asked for m_iReceivePee, the card's m_iPeeScore is
	 * subtracted, and the method repeats while the debt stays above 0. Example: a debt of 3 paid
	 * with a score-2 card leaves 1, so one more card is taken; a debt of 1 paid with a score-2
	 * card leaves -1 and stops. Every path continues to CheckGwang.
	 */
	public void CheckReceivePee()
	{
		if(m_iReceivePee > 0 && m_YourOpenedSlot.GetPeeCount() > 0)
		{
			// The computer's pee-protect item cancels the whole debt at once: one use is spent,
			// m_iReceivePee is zeroed, and the single card taken goes back to the opponent.
			if(m_iUserType == 0 && S.G.m_i피보호템사용횟수 > 0)
			{
				S.G.m_i피보호템사용횟수--;
				final Card card = m_YourOpenedSlot.GetPeeCard(m_iReceivePee);
				m_iReceivePee = 0;
				if(card != null)
				{
					CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
					Effect.Start(new Effect_피보호(card, point, new Listener(){
						@Override
						public void onComplete() 
						{
							CGPoint point1 = m_YourOpenedSlot.GetAddCardPoint(card);
							Effect.Start(new Effect_패를_유저획득패로_이동(card, point1, new Listener(){
								@Override
								public void onComplete() 
								{
									m_YourOpenedSlot.AddCard(card);
									CheckGwang();
								}}));
							
						}}));
				}
				else
				{
					CheckGwang();
				}
				return;
			}
			
			final Card card = m_YourOpenedSlot.GetPeeCard(m_iReceivePee);
			if(card != null)
			{
				Listener o = new Listener(){
					@Override
					public void onComplete()
					{
						m_iGetCardNum ++;
						m_MyOpenedSlot.AddCard(card);
						m_iReceivePee -= card.m_iPeeScore;
						if(m_iReceivePee > 0)
							CheckReceivePee();
						else
							CheckGwang();
					}};
				CGPoint point = m_MyOpenedSlot.GetAddCardPoint(card);
				Effect.Start(new Effect_패를_유저획득패로_이동(card, point, o));
				SoundPlayManager.fn_피뺏기(m_iUserType, card.m_iPeeScore);
			}
			else
			{
				CheckGwang();
			}
		}
		else
		{
			CheckGwang();
		}
	}
	
	/**
	 * Announces each gwang count once, checked from 5 down to 3. With 3 gwang, FindBiGwang picks
	 * the kind-2 effect over kind 3. Counts are compared exactly, so each new count gets its own
	 * effect, and every branch ends in CheckGodori.
	 */
	public void CheckGwang()
	{
		int iGwangCount = m_MyOpenedSlot.GetGwangCount();
		if(iGwangCount == 5 && !m_b5Gwang)
		{
			m_b5Gwang = true;
			Effect.Start(new Effect_광(5, m_iUserType, new Listener(){
				@Override
				public void onComplete()
				{
					CheckGodori();
				}}));
		}
		else if(iGwangCount == 4 && !m_b4Gwang)
		{
			m_b4Gwang = true;
			Effect.Start(new Effect_광(4, m_iUserType, new Listener(){
				@Override
				public void onComplete()
				{
					CheckGodori();
				}}));
		}
		else if(iGwangCount == 3)
		{
			if(m_MyOpenedSlot.FindBiGwang())
			{
				if(!m_b2Gwang)
				{
					m_b2Gwang = true;
					Effect.Start(new Effect_광(2, m_iUserType, new Listener(){
						@Override
						public void onComplete()
						{
							CheckGodori();
						}}));
				}
				else
				{
					CheckGodori();
				}
			}
			else
			{
				if(!m_b3Gwang)
				{
					m_b3Gwang = true;
					Effect.Start(new Effect_광(3, m_iUserType, new Listener(){
						@Override
						public void onComplete()
						{
							CheckGodori();
						}}));
				}
				else
				{
					CheckGodori();
				}
			}
		}
		else
		{
			CheckGodori();
		}
	}
	
	public void CheckGodori()
	{
		// Godori and each dan below are announced once, when this side first holds 3 or more of
		// that set's cards.
		if(m_MyOpenedSlot.GetGodoriCount() >= 3 && !m_bGodori)
		{
			m_bGodori = true;
			
			// The user making godori with the item held spends the item. The flag it sets later
			// doubles the user's scale in CalcScale.
			if(m_iUserType == 1 && S.G.fn_고도리템보유())
			{
				S.G.fn_고도리템사용();
				S.G.m_b고도리템사용 = true;
			}
			Effect.Start(new Effect_고도리(m_iUserType, new Listener(){
				@Override
				public void onComplete()
				{
					CheckHongDan();
				}}));
		}
		else
		{
			CheckHongDan();
		}
	}
	
	public void CheckHongDan()
	{
		if(m_MyOpenedSlot.GetHongDanCount() >= 3 && !m_bHongDan)
		{
			m_bHongDan = true;
			
			// Same item rule as godori: a held hongdan item is spent for the user, and the flag
			// set here later doubles m_iScaleHongDan in CalcScale.
			if(m_iUserType == 1 && S.G.fn_홍단템보유())
			{
				S.G.fn_홍단템사용();
				S.G.m_b홍단템사용 = true;
			}
			Effect.Start(new Effect_홍청초단(1, m_iUserType, new Listener(){
				@Override
				public void onComplete()
				{
					CheckChungDan();
				}}));
		}
		else
		{
			CheckChungDan();
		}
	}
	
	public void CheckChungDan()
	{
		if(m_MyOpenedSlot.GetChungDanCount() >= 3 && !m_bChungDan)
		{
			m_bChungDan = true;
			// The chungdan item works the same way and later doubles m_iScaleChungDan.
			if(m_iUserType == 1 && S.G.fn_청단템보유())
			{
				S.G.fn_청단템사용();
				S.G.m_b청단템사용 = true;
			}
			Effect.Start(new Effect_홍청초단(2, m_iUserType, new Listener(){
				@Override
				public void onComplete()
				{
					CheckChoDan();
				}}));
		}
		else
		{
			CheckChoDan();
		}
	}
	
	public void CheckChoDan()
	{
		if(m_MyOpenedSlot.GetChoDanCount() >= 3 && !m_bChoDan)
		{
			m_bChoDan = true;
			// The chodan item works the same way and later doubles m_iScaleChoDan.
			if(m_iUserType == 1 && S.G.fn_초단템보유())
			{
				S.G.fn_초단템사용();
				S.G.m_b초단템사용 = true;
			}
			Effect.Start(new Effect_홍청초단(3, m_iUserType, new Listener(){
				@Override
				public void onComplete()
				{
					CheckMainMission();
				}}));
		}
		else
		{
			CheckMainMission();
		}
	}
	
	public void CheckMainMission()
	{
		// The mission display is refreshed when checkMissionComplete reports completion; the chain
		// continues either way.
		if(S.G.m_미션매니저.checkMissionComplete())
		{
			S.G.m_게임백그라운드.fn_mission_status();
		}
		CheckGodoriBisang();
	}
	
	public void CheckGodoriBisang()
	{
		// A bisang warning fires once per set when this side holds exactly 2 of its cards and the
		// opponent holds none. The four checks run godori, hongdan, chungdan, chodan, and the last
		// one ends the turn.
		if((m_MyOpenedSlot.GetGodoriCount() == 2) && (!m_bGodoriBisang) && (m_YourOpenedSlot.GetGodoriCount() == 0))
		{
			m_bGodoriBisang = true;
			Effect.Start(new Effect_비상(m_iUserType, 4, new Listener(){
				@Override
				public void onComplete()
				{
					CheckHongDanBisang();
				}}));
		}
		else
		{
			CheckHongDanBisang();
		}
	}
	
	public void CheckHongDanBisang()
	{
		if((m_MyOpenedSlot.GetHongDanCount() == 2) && (!m_bHongDanBisang) && (m_YourOpenedSlot.GetHongDanCount() == 0))
		{
			m_bHongDanBisang = true;
			Effect.Start(new Effect_비상(m_iUserType, 1, new Listener(){
				@Override
				public void onComplete()
				{
					CheckChungDanBisang();
				}}));
		}
		else
		{
			CheckChungDanBisang();
		}
	}
	
	public void CheckChungDanBisang()
	{
		if((m_MyOpenedSlot.GetChungDanCount() == 2) && (!m_bChungDanBisang) && (m_YourOpenedSlot.GetChungDanCount() == 0))
		{
			m_bChungDanBisang = true;
			Effect.Start(new Effect_비상(m_iUserType, 2, new Listener(){
				@Override
				public void onComplete()
				{
					CheckChoDanBisang();
				}}));
		}
		else
		{
			CheckChoDanBisang();
		}
	}
	
	public void CheckChoDanBisang()
	{
		if((m_MyOpenedSlot.GetChoDanCount() == 2) && (!m_bChoDanBisang) && (m_YourOpenedSlot.GetChoDanCount() == 0))
		{
			m_bChoDanBisang = true;
			Effect.Start(new Effect_비상(m_iUserType, 3, new Listener(){
				@Override
				public void onComplete()
				{
					UserTurnEnd();
				}}));
		}
		else
		{
			UserTurnEnd();
		}
	}
	public void UserTurnEnd()
	{
		// Ends the turn. Score info and the scale are updated before m_iTurnCount rises and the
		// floor slots are rearranged, and GameTurnEnd is called last so the scene reads updated
		// values.
		if(m_iGetCardNum == 0)
		{
			SoundPlayManager.fn_못먹음(m_iUserType);
		}
		
		m_MyOpenedSlot.SetScoreInfo();
		m_YourOpenedSlot.SetScoreInfo();
		
		CalcScale();
		m_iTurnCount++;
		m_BadakOpenedSlot.ReArrangeSlot();
		
		m_GameMain.GameTurnEnd();
	}
	
	public void CalcScale()
	{
		// Recomputes the scale from scratch every turn. Each factor restarts at 1 and doubles once
		// per counted event, the user side adds item doublings, and the product is multiplied by
		// m_i특수배율 and capped.
		m_lScale = 1;
		m_l게임배율 = 1;
		m_i특수배율 = 1;
		m_iScaleNagari = 1;
		m_iScaleMilgi = 1;
		m_iScaleShake = 1;
		m_iScaleBomb = 1;
		m_iScaleMguri = 1;
		m_iScaleGo = 1;
		m_iScaleMainMission = 1;
		m_iScaleSubMission = 1;
		m_iScaleGwangBak = 1;
		m_iScalePeeBak = 1;
		m_iScaleGoBak = 1;
		m_iScaleHongDan = 1;
		m_iScaleChungDan = 1;
		m_iScaleChoDan = 1;
		m_iScaleGodori = 1;
		m_iScaleContinueWin = 1;
		
		int i = 0;
		// Example: two nagari give m_iScaleNagari 4, and one milgi gives m_iScaleMilgi 2.
		for(i=0; i<S.G.m_i나가리횟수; i++)
		{
			m_iScaleNagari *= 2;
		}
		for(i=0; i<S.G.m_i밀기횟수; i++)
		{
			m_iScaleMilgi *= 2;
		}
		for(i=0; i<m_iShake; i++)
		{
			m_iScaleShake *= 2;
		}
		for(i=0; i<m_iBomb; i++)
		{
			m_iScaleBomb *= 2;
		}
		if(m_bMguri)
		{
			m_iScaleMguri *= 2;
		}
		// Go doubling starts at the third go. m_iGo of 4 runs i = 3 and 4, giving 4, and fewer
		// than 3 gos leave 1.
		for(i=3; i<=m_iGo; i++)
		{
			m_iScaleGo *= 2;
		}
		
		if(m_bGwangBak)
		{
			m_iScaleGwangBak *= 2;
		}
		if(m_bPeeBak)
		{
			m_iScalePeeBak *= 2;
		}
		if(m_bGoBak)
		{
			m_iScaleGoBak *= 2;
		}
		
		
		if(m_iUserType == 1)
		{
			// Item doublings apply only on the user side and only when the combination was
			// actually made this game.
			if(S.G.m_b홍단템사용 && m_bHongDan)
			{
				m_iScaleHongDan= 2;
			}
			if(S.G.m_b청단템사용 && m_bChungDan)
			{
				m_iScaleChungDan = 2;
			}
			if(S.G.m_b초단템사용 && m_bChoDan)
			{
				m_iScaleChoDan = 2;
			}
			if(S.G.m_b고도리템사용 && m_bGodori)
			{
				m_iScaleGodori = 2;
			}
			if(S.G.m_b연승템사용)
			{
				// Streak doubling stops at 999. Ten wins reach 1024 on the tenth step, which is
				// capped to 999 before the loop breaks.
				for(i=0; i<S.G.m_i연승기록; i++)
				{
					m_iScaleContinueWin *= 2;
					if(m_iScaleContinueWin > 999)
					{
						m_iScaleContinueWin = 999;
						break;
					}
				}
			}
		}
		else
		{
			if(S.G.m_b컴아이템사용)
			{
				
			}
		}
		if(m_iScaleMilgi > 999)
		{
			m_iScaleMilgi = 999;
		}
		if(m_iScaleContinueWin > 999)
		{
			m_iScaleContinueWin = 999;
		}
		// The cast makes the whole product use long arithmetic, and m_l게임배율 keeps it without the
		// special multiplier. Example: shake 2 and go 4 with every other factor at 1 give 8.
		m_l게임배율 = m_lScale = (long)m_iScaleNagari * m_iScaleMilgi * m_iScaleShake * m_iScaleBomb * m_iScaleMguri * m_iScaleGo * m_iScaleMainMission * m_iScaleSubMission * m_iScaleGwangBak * m_iScalePeeBak * m_iScaleGoBak * m_iScaleHongDan * m_iScaleChungDan * m_iScaleChoDan * m_iScaleGodori * m_iScaleContinueWin;
		
		m_iScaleConWin = 1;
		m_iScaleMission = 1;
		m_iScaleBigChance = 1;
		// Same rule as Init: each non-positive global multiplier counts as 1.
		if(S.G.m_iGScaleBigChance > 0)
			m_iScaleBigChance = S.G.m_iGScaleBigChance;
		if(S.G.m_iGScaleConWin > 0)
			m_iScaleConWin = S.G.m_iGScaleConWin;
		if(S.G.m_iGScaleMission > 0)
			m_iScaleMission = S.G.m_iGScaleMission;
		m_i특수배율 = m_iScaleBigChance * m_iScaleConWin * m_iScaleMission;
		
		//배율 상한 (넘치거나 음수가 되면 상한으로)
		m_lScale *= m_i특수배율;
		// Example: a scale of 8 with m_i특수배율 6 becomes 48. A product that passes the long range
		// and wraps below zero is also set to the cap.
		if(m_lScale > 200000000000000000L)
		{
			m_lScale = 200000000000000000L;
		}
		else if(m_lScale < 0)
		{
			m_lScale = 200000000000000000L;
		}
	}
}
