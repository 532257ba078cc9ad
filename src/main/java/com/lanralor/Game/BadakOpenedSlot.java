/*
 * Holds the face-up cards on the table in 12 Slot children, each a stack of cards grouped under
 * the card ID of its first card. Cards enter through AddCard, which puts them on a stack with the
 * same ID or else in the first empty slot. Removal goes through GetCard, GetLastCard or the
 * bonus-card methods. Each Slot keeps its card count, ID and draw depth in step with its card list
 * through UpdateSlotInfo and UpdatePosition. ReArrangeSlot moves the contents of slots 8 to 11
 * into empty slots with lower numbers.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

public class BadakOpenedSlot extends CCNode
{
	/**
	 * Slots 0–3 and 4–7 form two 2×2 blocks, at x 28/234 and 582/788 and y 354/842. Slots 8 and 9
	 * sit between the rows of each block at y 596, and slots 10 and 11 sit at y 530. Each Slot
	 * reads its own pair through GetSlotX and GetSlotY when it is built.
	 */
	public static final int SLOT0_X = 28;
	public static final int SLOT0_Y = 354;
	public static final int SLOT1_X = 234;
	public static final int SLOT1_Y = 354;
	public static final int SLOT2_X = 28;
	public static final int SLOT2_Y = 842;
	public static final int SLOT3_X = 234;
	public static final int SLOT3_Y = 842;

	public static final int SLOT4_X = 582;
	public static final int SLOT4_Y = 354;
	public static final int SLOT5_X = 788;
	public static final int SLOT5_Y = 354;
	public static final int SLOT6_X = 582;
	public static final int SLOT6_Y = 842;
	public static final int SLOT7_X = 788;
	public static final int SLOT7_Y = 842;

	public static final int SLOT8_X = 132;
	public static final int SLOT8_Y = 596;
	public static final int SLOT9_X = 684;
	public static final int SLOT9_Y = 596;

	public static final int SLOT10_X = 218;
	public static final int SLOT10_Y = 530;
	public static final int SLOT11_X = 770;
	public static final int SLOT11_Y = 530;

	//----------------------------------------------------------------------------------------------------------------------------------------------------------
	public ArrayList<Slot> m_SlotList = new ArrayList<Slot>();

	//----------------------------------------------------------------------------------------------------------------------------------------------------------
	public BadakOpenedSlot()
	{
		this.setContentSize(960, 1600);
		Slot pSlot;

		// Exactly 12 slots are built, and the loop index becomes the slot ID, so a slot's ID
		// always equals its list position. Every get(iSlot) lookup below relies on that.
		for (int i = 0; i < 12; ++i)
		{
			pSlot = new Slot(i);
			m_SlotList.add(pSlot);
			
			Cocos2dManager.AddChild(this, pSlot, 0, 0);
			
		}
	}

	//-- Initialize
	public void Init()
	{
		for (Slot pSlot : m_SlotList)
			pSlot.Init();
	}

	/**
	 * The top card of each of slots 0–7 is collected before any card is re-added, so every slot
	 * these cards leave empty is open again. AddCard then sends each card to the first slot
	 * holding its ID, or to the first empty slot.
	 */
	public void InitSlotCardArrange()
	{
		int		y;
		ArrayList<Card> cardList = new ArrayList<Card>();
		
		for (y = 0; y < 8; ++y)
			cardList.add(GetLastCard(y));

		for (Card card : cardList)
			AddCard(card);	
	}

	//-- Add a card to slot
	public int AddCard(Card pCard)
	{
		// The count check matters because an empty slot's ID is reset to 0. Without it, a card
		// whose ID is 0 would match an empty slot in this first pass.
		for (Slot pSlot : m_SlotList)
		{
			if (pSlot.GetCount() > 0 && pSlot.GetCardID() == pCard.m_iCardID)
			{
				//-- Add card to slot
				pSlot.AddCard(pCard);
				return pSlot.GetSlotID();
			}
		}

		//-- Find slot and add card
		for (Slot pSlot : m_SlotList)
		{
			if (pSlot.GetCount() == 0)
			{
				pSlot.AddCard(pCard);
				return pSlot.GetSlotID();
			}
		}

		// If all 12 slots hold other IDs, the card is placed nowhere and 0 is returned, which
		// callers cannot tell apart from a card placed in slot 0.
		return 0;
	}
	
	/**
	 * This skips ID matching and stacks the card on the given slot as is. An index outside 0–11
	 * throws from ArrayList.get.
	 */
	public void AddCard(Card pCard, int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);
		pSlot.AddCard(pCard);
	}

	//-- to which slot, this card belongs
	public int FindSlot(Card pCard)
	{
		//-- 1. Same Type of card
		for (Slot pSlot : m_SlotList)
		{
			// Same two-pass search as AddCard(Card), but nothing is added. A card with no fitting
			// slot also gets 0 here, whereas FindSlotID gives -1.
			if (pSlot.GetCount() > 0)
			{
				if (pSlot.GetCardID() == pCard.m_iCardID)
				{
					return pSlot.GetSlotID();
				}
			}
		}

		//-- 2. Empty slot
		for (Slot pSlot : m_SlotList)
		{
			if (pSlot.GetCount() == 0)
				return pSlot.GetSlotID();
		}

		//-- If there is no slot for this card
		return 0;
	}

	//-- Get Card(delete from this slot after got)
	public Card GetCard(int iSlot, int iIdx)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetCard(iIdx);
	}
	
  /**
   * Removes and returns the top card. For an empty slot the count is 0, and Slot.GetCard returns
   * null before index -1 is used.
   */
  public Card GetLastCard(int iSlot)
	{
		int f = GetCardCount(iSlot);
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetCard(f - 1);
	}

	//-- Get card reference(card can be moved, deleted by caller)
	public Card GetCardReference(int iSlot, int iIdx)
	{
		// Unlike GetCard, the card stays in the slot, and the slot's count and positions are left
		// unchanged.
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetCardReference(iIdx);
	}

	//-- Get GetCardID
	public int GetCardID(int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);

			return pSlot.GetCardID();
	}

	//-- GetCardNum
	public int GetCardNum(int iSlot, int iIdx)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetCardNum(iIdx);
	}

	//-- Get Card count in slot
	public int GetCardCount(int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetCount();
	}
	
	//-- Get Total Card count
	public int GetCardCount()
	{
		int iCount = 0;

		// Reads each Slot's private m_iCount directly, which Java allows because Slot is an inner
		// class.
		for (Slot pSlot : m_SlotList)
			iCount += pSlot.m_iCount;

		return iCount;
	}

	//-- Get bonus card count
	public int GetBonusCardCount(int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetBonusCardCount();
	}

	//-- Get bonus card
	public Card GetBonusCard(int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetBonusCard();
	}

	//-- Search bonus card
	public Card SearchBonusCard()
	{
		Card pCard = null;

		// Slots are scanned from 0 to 11. The first bonus card found is removed from its slot and
		// returned, and null is returned if no slot has one.
		for (Slot pSlot : m_SlotList)
		{
			pCard = pSlot.GetBonusCard();
			if (pCard != null)
				break;
		}

		return pCard;
	}

	//-- 총통 찾기
	public void CheckChongTong()
	{
		for (Slot pSlot : m_SlotList)
		{
			pSlot.CheckChongTong();
		}
	}

	//-- Get Slot ID
	public int FindSlotID(int iCardID)
	{
		for (Slot pSlot : m_SlotList)
		{
			if (pSlot.GetCount() > 0)
			{
				if (pSlot.GetCardID() == iCardID)
				{
					return pSlot.GetSlotID();
				}
			}
		}

		return -1;
	}

	//-- Get Slot
	public Slot GetSlot(int idx)
	{
		if (idx < 0 || idx >= m_SlotList.size())
			return null;
		return m_SlotList.get(idx);
	}

	public int GetCardIDCount(int iCardID)
	{
		int iSlotIdx = FindSlotID(iCardID);
		// Gives the slot's cards minus its bonus cards. For example, a slot with 3 cards, one of
		// them a bonus card, gives 2.
		if (iSlotIdx > -1)
			return GetCardCount(iSlotIdx) - GetBonusCardCount(iSlotIdx);
		else
			return 0;
	}

	//-- Re Arrange
	public void ReArrangeSlot()
	{			

			//-- 8번째 슬롯을 먼저 정렬한다.

		if (m_SlotList.get(8).GetCount() > 0)
		{
			// The source slot's whole stack moves into the first empty slot found, scanning from 0
			// upward.
			for (int i = 0; i < 8; ++i)
			{
				Slot pSlot = m_SlotList.get(i);
				if (pSlot.GetCount() == 0)
				{
					//-- Slot is empty! move 8번째 slot to this slot
					//-- rearrange cards
					pSlot.SetBBukUser(m_SlotList.get(8).GetBBukUser());
					// The bbuk user is copied before the move, because taking the source's last
					// card resets its value to 9. Taking card 0 each time keeps the stack in
					// bottom-to-top order.
					while (m_SlotList.get(8).GetCount() > 0)
					{
						pSlot.AddCard(m_SlotList.get(8).GetCard(0));
					}
					break;
				}
			}
		}

			//-- 9번째 슬롯 정렬한다.

		if (m_SlotList.get(9).m_iCount > 0)
		{
			// This scans from 7 down, so slot 9's stack goes to the highest-numbered empty slot
			// among 0–7.
			for (int i=7; i>=0;--i)
			{
				Slot pSlot = m_SlotList.get(i);
				if (pSlot.GetCount() == 0)
				{
					//-- Slot is empty! move 9번째 slot to this slot
					//-- rearrange cards
					pSlot.SetBBukUser(m_SlotList.get(9).GetBBukUser());
					while (m_SlotList.get(9).GetCount() > 0)
						pSlot.AddCard(m_SlotList.get(9).GetCard(0));
					break;
				}
			}
		}
		
			/////////////////////////////////////////////////////////////////////////

			//-- 10번째 슬롯 정렬한다.

		if (m_SlotList.get(10).GetCount() > 0)
		{
			// Slots 10 and 11 may also land in slot 8 or 9, which the two earlier steps may have
			// just emptied. Reordering the four steps would change where stacks end up.
			for (int i = 0; i < 10; ++i)
			{
				Slot pSlot = m_SlotList.get(i);
				if (pSlot.GetCount() == 0)
				{
					//-- Slot is empty! move 10번째 slot to this slot
					//-- rearrange cards
					pSlot.SetBBukUser(m_SlotList.get(10).GetBBukUser());
					while (m_SlotList.get(10).GetCount() > 0)
					{
						pSlot.AddCard(m_SlotList.get(10).GetCard(0));
					}
					break;
				}
			}
		}

			//-- 11번째 슬롯 정렬한다.

		if (m_SlotList.get(11).m_iCount > 0)
		{
			for (int i = 9; i >= 0; --i)
			{
				Slot pSlot = m_SlotList.get(i);
				if (pSlot.GetCount() == 0)
				{
					//-- Slot is empty! move 11번째 slot to this slot
					//-- rearrange cards
					pSlot.SetBBukUser(m_SlotList.get(11).GetBBukUser());
					while (m_SlotList.get(11).GetCount() > 0)
						pSlot.AddCard(m_SlotList.get(11).GetCard(0));
					break;
				}
			}
		}
	}

	//-- Get User
	public int GetBBukUser(int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetBBukUser();
	}

	//-- Set BBukUser
	public void SetBBukUser(int iSlot, int iBBUser)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		pSlot.SetBBukUser(iBBUser);
	}

	//-- Get Draw depth
	public int GetDrawDepth(int iSlot)
	{
		Slot pSlot = m_SlotList.get(iSlot);

		return pSlot.GetDrawDepth();
	}

	//-- Get slot XY
	public int GetSlotX(int iIdx)
	{
		// Any index outside 0–11 falls through to 0, and so does the Y lookup below.
		switch (iIdx)
		{
		case 0: return SLOT0_X;	
		case 1: return SLOT1_X;
		case 2: return SLOT2_X;
		case 3: return SLOT3_X;
		case 4: return SLOT4_X;
		case 5: return SLOT5_X;
		case 6: return SLOT6_X;
		case 7: return SLOT7_X;
		case 8: return SLOT8_X;
		case 9: return SLOT9_X;
		case 10: return SLOT10_X;
		case 11: return SLOT11_X;
		}
		return 0;
	}
	public int GetSlotY(int iIdx)
	{
		switch (iIdx)
		{
		case 0: return SLOT0_Y;
		case 1: return SLOT1_Y;
		case 2: return SLOT2_Y;
		case 3: return SLOT3_Y;
		case 4: return SLOT4_Y;
		case 5: return SLOT5_Y;
		case 6: return SLOT6_Y;
		case 7: return SLOT7_Y;
		case 8: return SLOT8_Y;
		case 9: return SLOT9_Y;
		case 10: return SLOT10_Y;
		case 11: return SLOT11_Y;
		}
		return 0;
	}
	
	// Slot 
	//----------------------------------------------------------------------------------------------------------------------------------------------------------
	public class Slot extends CCNode
	{
		/**
		 * Kept in bottom-to-top order, and the list index sets each card's screen offset.
		 */
		public ArrayList<Card> m_CardList = new ArrayList<Card>();
		private int    m_iCount;
		private int    m_iCardID;
		private int    m_iSlotID;
		/**
		 * 9 is the value that Init and an emptied slot fall back to.
		 */
		private int    m_iBBukUser = 9;
		private int    m_depth = 22;
		private int    m_x, m_y;

		// Constructor
		public Slot(int iSlotID)
		{
			this.setContentSize(960, 1600);
			m_iSlotID = iSlotID;
			Init();
			SetXY();
		}

		// 슬롯 위치 설정
		public void SetXY()
		{
			m_x = GetSlotX(m_iSlotID);
			m_y = GetSlotY(m_iSlotID);
		}
		
		// 초기화
		public void Init()
		{
			m_CardList.clear();
			removeAllChildren(true);
			m_iCardID = 0;
			m_iCount = 0;
			m_iBBukUser = 9;
		}

		//-- Set Draw depth
		public void SetDrawDepth()
		{
			// Gives 22 for 0, 1 or 3 cards, 34 for 2 cards and 18 for 4 or more. GetDrawDepth
			// multiplies by count − 1, so 2 cards give 34, 3 cards give 44 and 4 cards give 54. An
			// empty slot gives −22.
			m_depth = 22;
			if (m_iCount == 2)
			{
				m_depth = 34;
			}
			else if (m_iCount > 3)
			{
				m_depth = 18;
			}
		}

		//-- Get Draw depth
		public int GetDrawDepth() { return m_depth * (m_iCount - 1); }

		// 슬롯이 바뀌면 카드의 위치도 업데이트 시킨다
		public void UpdatePosition()
		{
			Card pCard;

			//-- Place each card offset diagonally by the draw depth
			for (int i = 0; i < m_CardList.size(); ++i)
			{
				pCard = m_CardList.get(i);
				// Card i is drawn at (m_x + depth·i, m_y + depth·i). For example, in slot 0 with 2
				// cards, the second card sits at (62, 388).
				Cocos2dManager.SetPosition(this, pCard, m_x + m_depth * i, m_y + m_depth * i);
			}
		}
		 
		//-- Add Card
		public void AddCard(Card pCard)
		{
			pCard.setRotation(0);
			pCard.ShowCardMiddle();
			pCard.HideCardShadow();
			pCard.HideCardBack();

			// The card first goes in at (−400, −400), and UpdatePosition below then moves it to
			// its stack position.
			Cocos2dManager.AddChild(this, pCard, -400, -400);		//카드를 그려내는 Target위에 카드를 복귀시킨다.
			// m_iCount still holds the old count until UpdateSlotInfo runs. So only a card added
			// to an empty slot sets the slot's ID, and later cards with other IDs leave it
			// unchanged.
			m_CardList.add(pCard);

			//-- set cardid if only 1 card
			if (m_iCount == 0)
				m_iCardID = pCard.m_iCardID;

			//-- Update slot information
			UpdateSlotInfo();
			UpdatePosition();
		}

		//-- Get Card
		public Card GetCard(int iIdx)
		{
			// Only emptiness is checked. iIdx is not checked against the list size.
			if (m_iCount == 0)
				return null;

			Card pCard = m_CardList.get(iIdx);
			pCard.ShowCardShadow();
			m_CardList.remove(iIdx);
 
			// With cleanup false, cocos2d does not stop the card's actions or scheduled selectors,
			// so the card can be re-added elsewhere still running.
			removeChild(pCard, false);

			//-- Update slot information
			UpdateSlotInfo();

			//-- Update position
			UpdatePosition();

			return pCard;
		}

		//-- Get bonus card(남의칸에 있는 보너스피를 중앙으로 나오도록 한다.)
		public Card GetBonusCard()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bBonusPee)
				{
					pCard.ShowCardShadow();
					// The card is removed inside the for-each loop, but the loop returns at once,
					// so iteration never continues over the changed list. The slot's ID changes
					// only if the slot becomes empty.
					m_CardList.remove(pCard);

					removeChild(pCard, false);

					//-- Update slot information
					UpdateSlotInfo();

					UpdatePosition();

					return pCard;
				}
			}

			return null;
		}

		//-- Get Card(Reference)
		public Card GetCardReference(int iIdx)
		{
			if (m_iCount == 0)
				return null;

			// Reads without removing and returns null for an index at or past the count.
			if (iIdx >= m_iCount)
				return null;

			return m_CardList.get(iIdx);
		}

		//-- Update Slot Information
		public void UpdateSlotInfo()
		{
			// Count, draw depth and the empty-slot reset all come from the list size here, so
			// every change to m_CardList has to go through this method.
			m_iCount = m_CardList.size();

			//-- Set draw depth
			SetDrawDepth();

			if (m_iCount == 0)
			{
				m_iCardID = 0;
				m_iBBukUser = 9;
			}
		}

		//-- 총통찾기
		public void CheckChongTong()
		{
			// Counts the cards whose ID equals the slot's ID. A stack of 4 or more with exactly 4
			// matches stores true and this ID in the S.G fields, and nothing here clears them.
			if (m_iCount < 4)
				return;//4장이 아니면 체크하지 않음.

			int n=0;

			for(Card card : m_CardList){
				if(m_iCardID==card.m_iCardID)
					n++;
			}
			//-- 총통이면 총통처리를 한다.
			if (n == 4)
			{
				//-- 총통이다
				S.G.m_b총통 = true;
				S.G.m_i총통카드번호 = m_iCardID;
			}
		}//void CheckChongTong()

		//-- Getters
		public int GetCardID() { return m_iCardID; }
		/**
		 * Indexes m_CardList directly, so an empty slot or a bad index throws.
		 */
		public int GetCardNum(int idx) { return m_CardList.get(idx).m_iCardNum; }
		public int GetCount() { return m_iCount; }
		public int GetSlotID() { return m_iSlotID; }
		/**
		 * Counts cards with m_bBonusPee, which GetCardIDCount subtracts from the stack size.
		 */
		public int GetBonusCardCount()
		{
			int count = 0;
			for (Card card : m_CardList)
				if (card.m_bBonusPee) count++;
			return count;
		}
		public int GetBBukUser() { return m_iBBukUser; }
		public void  SetBBukUser(int iBBukUser) { m_iBBukUser = iBBukUser; }
		public boolean FindGodori()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bGodori)
					return true;
			}
			return false;
		}
		public boolean FindHongDan()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bHongdan)
					return true;
			}
			return false;
		}
		public boolean FindChungDan()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bChungdan)
					return true;
			}
			return false;
		}
		public boolean FindChoDan()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bChodan)
					return true;
			}
			return false;
		}
		/**
		 * True if any card has any one of the four flags checked separately by the methods above.
		 */
		public boolean FindJokBo()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bGodori) return true;
				if (pCard.m_bHongdan) return true;
				if (pCard.m_bChungdan) return true;
				if (pCard.m_bChodan)  return true;
			}
			return false;
		}
		public boolean FindGwang()
		{
			for (Card pCard : m_CardList)
			{
				if (pCard.m_bGwang)
					return true;
			}
			return false;
		}

		public boolean FindSSangPee()     //-- pee worth 2 or more
		{
			for (Card pCard : m_CardList)
			{
				// Needs both m_bPee and a pee score of at least 2, so a pee card scoring 1 does
				// not count.
				if (pCard.m_bPee && pCard.m_iPeeScore >= 2)
					return true;
			}
			return false;
		}

		public boolean FindMission()
		{
			for (Card pCard : m_CardList)
			{
				// Needs both mission flags on the same card.
				if (pCard.m_bMainMission && pCard.m_bSubMission)
					return true;
			}
			return false;
		}

	};//class Slot
	//----------------------------------------------------------------------------------------------------------------------------------------------------------
};//class BadakOpenedSlot
