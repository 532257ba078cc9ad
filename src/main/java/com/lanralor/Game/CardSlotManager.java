/*
 * Builds the game board as one node: the table slots, opened and closed slots for the computer
 * side and the user side, and eight hidden effect sprites placed in two rows. The constructor
 * creates and positions everything. Init resets the slots for a new round, and CardShuffle hands
 * the shuffle to the closed table slot together with the sort slot.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CardSlotManager extends CCNode
{
	public BadakClosedSlot		m_BadakClosedSlot;		// 바닥에 깔린 카드들
	public BadakOpenedSlot		m_BadakOpenedSlot;		// 뒤집혀진 카드 슬롯
	public BadakSortSlot		m_BadakSortSlot;
	public UserOpenedSlot		m_ComOpenedSlot;		// 컴퓨터 오픈된 카드
	public UserClosedSlot		m_ComClosedSlot;		// 컴퓨터 비활성 카드(고스트카드)
	public UserOpenedSlot		m_UserOpenedSlot;		// 사용자 오픈된 카드
	public UserClosedSlot		m_UserClosedSlot;		// 사용자 비활성 카드(고스트카드)

    /**
     * Four effect images per side, loaded from the effect folder, scaled to 0.7 and kept hidden
     * until other code shows them.
     */
    public CCSprite    m_sprite컴_홍비상;
    public CCSprite    m_sprite컴_청비상;
    public CCSprite    m_sprite컴_초비상;
    public CCSprite    m_sprite컴_고비상;

    public CCSprite    m_sprite유저_홍비상;
    public CCSprite    m_sprite유저_청비상;
    public CCSprite    m_sprite유저_초비상;
    public CCSprite    m_sprite유저_고비상;

	public CardSlotManager()
	{
		m_BadakSortSlot = new BadakSortSlot();
		m_BadakClosedSlot = new BadakClosedSlot();
		m_BadakOpenedSlot = new BadakOpenedSlot();
		// Index 0 builds the computer's slots and index 1 the user's; each opened/closed pair
		// shares its index.
		m_ComOpenedSlot = new UserOpenedSlot(0);
		m_ComClosedSlot = new UserClosedSlot(0);
		m_UserOpenedSlot = new UserOpenedSlot(1);
		m_UserClosedSlot = new UserClosedSlot(1);

        m_sprite컴_홍비상 = CCSprite.sprite("effect/bisang_hong_m.png");
        m_sprite컴_청비상 = CCSprite.sprite("effect/bisang_chung_m.png");
        m_sprite컴_초비상 = CCSprite.sprite("effect/bisang_cho_m.png");
        m_sprite컴_고비상 = CCSprite.sprite("effect/bisang_godol_m.png");

        m_sprite유저_홍비상 = CCSprite.sprite("effect/bisang_hong_m.png");
        m_sprite유저_청비상 = CCSprite.sprite("effect/bisang_chung_m.png");
        m_sprite유저_초비상 = CCSprite.sprite("effect/bisang_cho_m.png");
        m_sprite유저_고비상 = CCSprite.sprite("effect/bisang_godol_m.png");
		
		// Board coordinates span 960 by 1600. The sprite positions below are written as 1600 minus
		// a value measured from the top.
		this.setContentSize(960, 1600);
		
		Cocos2dManager.AddChild(this, m_BadakClosedSlot, 0, 0);
        Cocos2dManager.AddChild(this, m_BadakSortSlot, 0, 0);
        Cocos2dManager.AddChild(this, m_BadakOpenedSlot, 0, 0);

		Cocos2dManager.AddChild(this, m_ComOpenedSlot, 0, 0);

        // Computer row at y = 1600 - 1430 = 170. The sprite named 고비상 sits at x 272, left of the
        // other three at 442, 498 and 554. The row is added between the computer's opened and
        // closed slots.
        Cocos2dManager.AddChild(this, m_sprite컴_홍비상, 442, 1600-1430);
        Cocos2dManager.AddChild(this, m_sprite컴_청비상, 498, 1600-1430);
        Cocos2dManager.AddChild(this, m_sprite컴_초비상, 554, 1600-1430);
        Cocos2dManager.AddChild(this, m_sprite컴_고비상, 272, 1600-1430);
		
		Cocos2dManager.AddChild(this, m_ComClosedSlot, 0, 0);

		Cocos2dManager.AddChild(this, m_UserOpenedSlot, 0, 0);

        // User row at y = 1600 - 444 = 1156, with the same x positions as the computer row.
        Cocos2dManager.AddChild(this, m_sprite유저_홍비상, 442, 1600-444);
        Cocos2dManager.AddChild(this, m_sprite유저_청비상, 498, 1600-444);
        Cocos2dManager.AddChild(this, m_sprite유저_초비상, 554, 1600-444);
        Cocos2dManager.AddChild(this, m_sprite유저_고비상, 272, 1600-444);
		
		Cocos2dManager.AddChild(this, m_UserClosedSlot, 0, 0);

        m_sprite컴_홍비상.setScale(0.7f);
        m_sprite컴_청비상.setScale(0.7f);
        m_sprite컴_초비상.setScale(0.7f);
        m_sprite컴_고비상.setScale(0.7f);

        m_sprite유저_홍비상.setScale(0.7f);
        m_sprite유저_청비상.setScale(0.7f);
        m_sprite유저_초비상.setScale(0.7f);
        m_sprite유저_고비상.setScale(0.7f);

        m_sprite컴_홍비상.setVisible(false);
        m_sprite컴_청비상.setVisible(false);
        m_sprite컴_초비상.setVisible(false);
        m_sprite컴_고비상.setVisible(false);

        m_sprite유저_홍비상.setVisible(false);
        m_sprite유저_청비상.setVisible(false);
        m_sprite유저_초비상.setVisible(false);
        m_sprite유저_고비상.setVisible(false);
	}
	
	/**
	 * Resets six of the seven slots; m_BadakSortSlot is not reset here.
	 */
	public void Init()
	{
		m_BadakClosedSlot.Init();
		m_BadakOpenedSlot.Init();
		m_ComOpenedSlot.Init();
		m_ComClosedSlot.Init();
		m_UserOpenedSlot.Init();
		m_UserClosedSlot.Init();
	}
	
	
	// 카드 섞기
	public void CardShuffle()
	{
		// Passes the sort slot to the closed table slot, which does the shuffle itself.
		m_BadakClosedSlot.ShuffleCard(m_BadakSortSlot);
	}


}
