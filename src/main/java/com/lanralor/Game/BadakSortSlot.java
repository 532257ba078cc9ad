/*
 * Scatters cards face down at random spots and angles inside a fixed box, and hands them back in
 * the order they were added. AddCard and SetRandomPosition both draw their coordinates through
 * RandomPosition.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import java.util.ArrayList;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

// 마루를 정리할 슬롯 
public class BadakSortSlot extends CCNode
{
	public ArrayList<Card> m_CardList = new ArrayList<Card>();
	/**
	 * Scratch coordinates that RandomPosition overwrites and that the caller reads right after, so
	 * no card's position is kept here.
	 */
	int		m_x;
	int		m_y;

	//-- Constructor
	public BadakSortSlot()
	{
		this.setContentSize(960, 1600);
	}

	//-- Initialize
	public void Init()
	{
		m_CardList.clear();
		removeAllChildren(true);
	}

	//-- Add card to slot
	public void AddCard(Card pCard)
	{
		m_CardList.add(pCard);

		//-- 카드의 위치를 랜덤으로 설정한다(340 ~ 656, 554 ~ 842)
		RandomPosition();

		//-- card 미들버전세팅
		pCard.setRotation(S.U.GetRandom(0, 360));
		pCard.ShowCardMiddle();
		pCard.HideCardShadow();
		pCard.ShowCardBack();

		//-- Add to view
		Cocos2dManager.AddChild(this, pCard, m_x, m_y);
	}

	//-- Get card from the slot
	public Card GetCard()
	{
		if (m_CardList.size() == 0)
			return null;
		Card pCard = m_CardList.get(0);
		
		pCard.ShowCardShadow();
		m_CardList.remove(0);
		removeChild(pCard, false);

		return pCard;
	}

	//-- set card position
	public void SetRandomPosition()
	{
		for (Card pCard : m_CardList)
		{
			//-- 카드의 위치를 다시 설정한다
			RandomPosition();

			int angle = S.U.GetRandom(0, 360);
			
			// Each card animates for 0.2 s, both moving and rotating, to a fresh random spot. Only
			// the y value passes through Cocos2dManager.ConvertY before it goes to CCMoveTo.
			pCard.runAction(CCSpawn.actions(CCMoveTo.action(0.2f, CGPoint.ccp(m_x,Cocos2dManager.ConvertY(this,m_y))), CCRotateTo.action(0.2f, angle)));
		}
	}

	private void RandomPosition()
	{
		m_x = S.U.GetRandom(340, 656);
		m_y = S.U.GetRandom(554, 842);
	}
};
