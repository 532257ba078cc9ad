/*
 * Holds one side's hand of Card nodes and lays them out from fixed coordinate tables indexed by
 * each card's list position. Type 1 cards are face up, either large or mini depending on
 * S.G.m_b유저패미니뷰모드. Other types are face down, in mini view, at a y chosen by S.G.m_b컴패숨기기.
 * Removing a card calls UpdatePosition, which animates the remaining cards into their new indices.
 * SetEnableCard and CheckChongTong derive playability flags from counts of each m_iCardID in the
 * hand and in S.G.m_카드매니저's opened slots.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserClosedSlot extends CCNode
{
	private int m_iType;
	/**
	 * There are ten slots. The large view uses two rows 136 apart: indices 0-6 at y 1390 and 7-9
	 * at y 1180. MX/MY form a single row at y 1450 with 96 spacing. An eleventh card would index
	 * past these arrays and throw.
	 */
	public final int X[] = {  6,  142, 278, 414, 550, 686, 822,		6,		142, 278 };
	public final int Y[] = { 1390, 1390, 1390, 1390, 1390, 1390, 1390,		1180, 1180, 1180 };
	public final int MX[]= {  0,  96,  192, 288, 384, 480, 576,		672,	768, 864 };
	public final int MY[]= { 1450, 1450, 1450, 1450, 1450, 1450, 1450,	1450, 1450, 1450 };
	
	public ArrayList<Card> m_CardList = new ArrayList<Card>();
	
	// iType: 1 = 유저, 0 = 컴퓨터
	public UserClosedSlot(int iType)
	{
		// AddCard and the GetAddCardPoint overloads treat every type other than 1 as the computer.
		// ViewChange treats every type other than 0 as the user.
		setContentSize(960, 1600);
		m_iType = iType;
	}
	
	public void Init()
	{
		m_CardList.clear();
		removeAllChildren(true);
	}
	
	public void AddCard(Card tCard)
	{
		m_CardList.add(tCard);
		// iSize is the new card's index. The 8th card gets index 7, which in large view is (6,
		// 1180), the start of the second row.
		int iSize = m_CardList.size()-1;
		tCard.setRotation(0);
		tCard.HideCardShadow();
		
		if(m_iType == 1)
		{
			tCard.HideCardBack();
			
			if(S.G.m_b유저패미니뷰모드)
			{
				tCard.ShowCardMiniview();
				Cocos2dManager.AddChild(this, tCard, MX[iSize], MY[iSize]);
			}
			else
			{
				tCard.ShowCardLarge();
				Cocos2dManager.AddChild(this, tCard, X[iSize], Y[iSize]);
			}
		}
		else
		{
			tCard.ShowCardBack();
			tCard.ShowCardMiniview();
			
			if(S.G.m_b컴패숨기기)
			{
				// Subtracting the 1600 content height places the card at y 1450 - 1600 = -150.
				Cocos2dManager.AddChild(this, tCard, MX[iSize], MY[iSize]-1600.0f);
			}
			else
			{
				Cocos2dManager.AddChild(this, tCard, MX[iSize], -62.0f);
			}
		}
	}
	
	public CGPoint GetAddCardPoint()
	{
		// Uses the current size, which is the index the next AddCard will take, so it returns the
		// point AddCard would use for that card.
		int iSize = m_CardList.size();
		
		if(m_iType == 1)
		{
			if(S.G.m_b유저패미니뷰모드)
			{
				return CGPoint.ccp(MX[iSize], MY[iSize]);
			}
			else
			{
				return CGPoint.ccp(X[iSize], Y[iSize]);
			}
		}
		else
		{
			if(S.G.m_b컴패숨기기)
			{
				return CGPoint.ccp(MX[iSize], MY[iSize]-1600);
			}
			else
			{
				return CGPoint.ccp(MX[iSize], -62);
			}
		}
	}
	
	public CGPoint GetAddCardPoint(int iIndex)
	{
		if(m_iType == 1)
		{
			if(S.G.m_b유저패미니뷰모드)
			{
				return CGPoint.ccp(MX[iIndex], MY[iIndex]);
			}
			else
			{
				return CGPoint.ccp(X[iIndex], Y[iIndex]);
			}
		}
		else
		{
			if(S.G.m_b컴패숨기기)
			{
				return CGPoint.ccp(MX[iIndex], MY[iIndex]-1600);
			}
			else
			{
				return CGPoint.ccp(MX[iIndex], -62);
			}
		}
	}
	
	public Card GetCard(int iIndex)
	{
		// removeChild with false detaches the card without cleanup so it can be added elsewhere.
		// UpdatePosition then slides the later cards down one slot.
		Card tCard = m_CardList.get(iIndex);
		tCard.ShowCardShadow();
		
		m_CardList.remove(iIndex);
		removeChild(tCard, false);
		tCard.HideCardAttr();
		
		
		UpdatePosition();
		return tCard;
	}
	
	public Card GetCardReference(int iIndex)
	{
		Card tCard = m_CardList.get(iIndex);
		return tCard;
	}
	
	public Card GetCardByCardID(int iCardID)
	{
		// Only the first card with the ID is removed. Returning right after the removal keeps the
		// for-each iterator from advancing over a modified list, which would throw
		// ConcurrentModificationException.
		for(Card tCard : m_CardList)
		{
			if(tCard.m_iCardID == iCardID)
			{
				tCard.ShowCardShadow();
				m_CardList.remove(tCard);
				removeChild(tCard, false);
				tCard.HideCardAttr();
				
				UpdatePosition();
				return tCard;
			}
		}
		
		return null;
	}
	
	public void UpdatePosition()
	{
		ViewChange();
	}
	
	public void ViewChange()
	{
		// Each move and scale runs over this duration.
		float fViewChange = Manager_게임속도.ViewModeChange();
		
		if(m_iType != 0)
		{
			for(int i = 0; i < m_CardList.size(); i++)
			{
				Card tCard = m_CardList.get(i);
				
				if(S.G.m_b유저패미니뷰모드)
				{
					// Mini view scales cards to 0.47 and large view to 0.665. Computer cards are
					// only moved, never rescaled.
					tCard.runAction(CCSpawn.actions(CCMoveTo.action(fViewChange, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this,MY[i]))), CCScaleTo.action(fViewChange, 0.47f)));
					tCard.CardMiniAttr();
				}
				else
				{
					tCard.runAction(CCSpawn.actions(CCMoveTo.action(fViewChange, CGPoint.ccp(X[i], Cocos2dManager.ConvertY(this,Y[i]))), CCScaleTo.action(fViewChange, 0.665f)));
					tCard.CardLargeAttr();
				}
			}
		}
		else
		{
			for(int i = 0; i < m_CardList.size(); i++)
			{
				Card tCard = m_CardList.get(i);
				
				if(S.G.m_b컴패숨기기)
				{
					tCard.runAction(CCMoveTo.action(fViewChange, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this,MY[i]-1600.0f))));
				}
				else
				{
					tCard.runAction(CCMoveTo.action(fViewChange, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this,-62.0f))));
				}
				
			}
		}
	}
	
	public void SortCard()
	{
		// Sorts by m_iCardNum in ascending order. Collections.sort is stable, so cards with equal
		// numbers keep their order.
		Collections.sort(m_CardList, new SortComp());
		
		int iCardListSize = m_CardList.size();
		// The size is captured first because each GetCard(0) removes the head and AddCard appends
		// it to the tail. After n rounds the list is back in sorted order, and every node has been
		// re-added in that order. Each re-added card first lands in the last slot, and the final
		// UpdatePosition moves all of them to their own indices.
		for(int i = 0; i < iCardListSize; i++)
		{
			AddCard(GetCard(0));
		}
		
		UpdatePosition();
	}
	
	// 카드리스트에 있는 갯수 리턴
	public int GetCardCount()
	{
		return m_CardList.size();
	}
	
	// 카드리스트에서 인자값 카드와 같은것이 몇개나 있는지 리턴
	public int GetCountCompare(int iCardID)
	{
		int iCount = 0;
		for(Card tCard : m_CardList)
		{
			if(tCard.m_iCardID == iCardID)
			{
				iCount++;
			}
		}
		return iCount;
	}
	
	public int GetCardNumCompare(int iCardID)
	{
		for(Card tCard : m_CardList)
		{
			if(tCard.m_iCardID == iCardID)
			{
				return tCard.m_iCardNum;
			}
		}
		// 52 is returned when no card in the hand has this ID.
		return 52;
	}
	
	public int GetCardNumCompare(int iCardID, int iExceptNum)
	{
		for(Card tCard : m_CardList)
		{
			// Skipping iExceptNum finds a second card of the same ID, for example the pair's other
			// card.
			if(tCard.m_iCardID == iCardID && tCard.m_iCardNum != iExceptNum)
			{
				return tCard.m_iCardNum;
			}
		}
		return 52;
	}
	
	// 손패에 총통이 있는지 체크
	public boolean CheckChongTong()
	{
		// The computer's hand is never checked.
		if(m_iType == 0)
		{
			return false;
		}
		
		for(Card tCard : m_CardList)
		{
			if(!tCard.m_bBonusPee && !tCard.m_bBombPee)
			{
				// The first non-bonus, non-bomb ID held four times sets S.G.m_b총통 and
				// S.G.m_i총통카드번호.
				if(GetCountCompare(tCard.m_iCardID) == 4)
				{
					S.G.m_b총통 = true;
					S.G.m_i총통카드번호 = tCard.m_iCardID;
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void SetEnableCard()
	{
		for(Card tCard : m_CardList)
		{	
			// Bonus and bomb cards are always enabled with all three 패 flags cleared. They skip
			// the remaining checks, so m_bSpecialBomb stays as it was.
			if(tCard.m_bBonusPee == true || tCard.m_bBombPee == true)
			{
				tCard.m_bEnable = true;
				tCard.m_bBeginPae = false;
				tCard.m_bEndPae = false;
				tCard.m_bThreePae = false;
				continue;
			}
			
			int iCount = GetCountCompare(tCard.m_iCardID);
			
			// A card is enabled only when its ID is found in the opened 바닥 slot.
			if(S.G.m_카드매니저.m_BadakOpenedSlot.FindSlotID(tCard.m_iCardID) > -1)
			{
				tCard.m_bEnable = true;
			}
			else
			{
				tCard.m_bEnable = false;
			}
			
			if(iCount == 3)
			{
				tCard.m_bThreePae = true;
			}
			else if(iCount == 4)
			{
				if(S.G.m_b총통배수2배)
				{
					tCard.m_bThreePae = false;
				}
				else
				{
					tCard.m_bThreePae = true;
				}
			}
			else
			{
				tCard.m_bThreePae = false;
			}
			
			if(iCount == 2)
			{
				// The flag is set only when the hand holds two of the ID and the opened 바닥 slot
				// also holds two.
				if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(tCard.m_iCardID) == 2)
				{
					tCard.m_bSpecialBomb = true;
				}
				else
				{
					tCard.m_bSpecialBomb = false;
				}
			}
			else
			{
				tCard.m_bSpecialBomb = false;
			}
			
			// An enabled card becomes m_bEndPae if its ID is already in either opened slot or
			// appears at least three times on the 바닥. Otherwise it becomes m_bBeginPae.
			if(tCard.m_bEnable)
			{
				// 카드를 한번 깐 상태면 폭탄
				if(FindCardOpenedSlot(tCard.m_iCardID))
				{
					tCard.m_bBeginPae = false;
					tCard.m_bEndPae = true;
				}
				else
				{
					// 카드가 바닥에 뒤집혀져 있는 카드의 개수가 3개 이상이면 폭탄
					if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(tCard.m_iCardID) >= 3)
					{
						tCard.m_bBeginPae = false;
						tCard.m_bEndPae = true;
					}
					else
					{
						// 시작패
						tCard.m_bBeginPae = true;
						tCard.m_bEndPae = false;
					}
				}
			}
			else
			{
				// 손패에서 2장이라서 첫패일때, 이미 한번 뒤집혀있으면 바닥패
				if(iCount == 2 && FindCardOpenedSlot(tCard.m_iCardID))
				{
					tCard.m_bBeginPae = false;
					tCard.m_bEndPae = true;
				}
				else
				{
					tCard.m_bBeginPae = false;
					tCard.m_bEndPae = false;
				}
			}
			
			tCard.ShowCardAttr();
		}
	}
	
	/**
	 * Only m_bEnable is cleared. ShowCardAttr is not called, so the displayed attributes stay
	 * unchanged until the next SetEnableCard.
	 */
	public void SetAllCardDisable()
	{
		for(Card tCard : m_CardList)
		{
			tCard.m_bEnable = false;
		}
	}
	
	public boolean FindCardOpenedSlot(int iCardID)
	{
		if(S.G.m_카드매니저.m_UserOpenedSlot.FindCard(iCardID))
		{
			return true;
		}
		
		if(S.G.m_카드매니저.m_ComOpenedSlot.FindCard(iCardID))
		{
			return true;
		}
		
		return false;
	}
	
	public int TouchCheck(float x, float y)
	{
		// Returns the lowest index whose card reports a hit, so where cards overlap the earlier
		// one wins. Returns -1 on a miss.
		for(int i = 0; i < m_CardList.size(); i++)
		{
			if(m_CardList.get(i).TouchCheck(x, y))
			{
				return i;
			}
		}
		
		return -1;
	}
	
	private class SortComp implements Comparator<Card>
	{
		@Override
		public int compare(Card lhs, Card rhs)
		{
			if(lhs.m_iCardNum < rhs.m_iCardNum)
			{
				return -1;
			}
			else if(lhs.m_iCardNum > rhs.m_iCardNum)
			{
				return 1;
			}
			
			return 0;
		}
	}
}
