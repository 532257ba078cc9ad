/*
 * Holds a face-down draw pile drawn as a stack of card nodes. The constructor builds cards 1–51,
 * and cards 53 and 54 in a separate list. ShuffleCard resets the cards and drops bonus cards
 * beyond the count in S.G.m_i보너스피개수. It then shuffles the rest and passes each card to the given
 * BadakSortSlot. AddCard pushes a card onto the pile and GetCard pops the last one added.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import java.util.ArrayList;
import java.util.Collections;

import org.cocos2d.nodes.CCNode;

public class BadakClosedSlot extends CCNode
{
    public final static int CLOSED_CARD_X		= 422;
    public final static int CLOSED_CARD_Y		= 624;
    public final static int CLOSED_CARD_DEPTH	= 6;
	
	public ArrayList<Card> 	m_CardLoadList	= new ArrayList<>();
	public ArrayList<Card> 	m_CardItemList 	= new ArrayList<>();
	public ArrayList<Card> 	m_CardList 		= new ArrayList<>();
	
	public BadakClosedSlot()
	{
		setContentSize( 960.0f, 1600.0f );
		
		for( int i = 1; 
			i < 49; i++ )
        {
			m_CardLoadList.add( new Card(i) );
        }
		
		m_CardLoadList.add( new Card(49) );
		m_CardLoadList.add( new Card(50) );
		m_CardLoadList.add( new Card(51) );

		m_CardItemList.add( new Card(53) );
		m_CardItemList.add( new Card(54) );
	}
	
	public void Init()
	{
		m_CardList.clear();
		removeAllChildren(true);
	}
	
	public void ShuffleCard( BadakSortSlot s )
	{
		ArrayList<Card> CardLoadList = new ArrayList<>();
        for( Card c : m_CardItemList )
        {
            c.Init();
        }

		for( Card c: m_CardLoadList )
        {
			c.Init();
			
			// 보너스피 카드는 보유 개수만큼만 넣는다
			if( c.m_iCardNum > 48 )
			{
				boolean bSkip = false;
				// The count admits bonus cards from 49 upward; for example, a count of 2 keeps 49
				// and 50 and skips 51.
				if	   ( c.m_iCardNum == 51	) { bSkip = S.G.m_i보너스피개수 < 3;	}
				else if( c.m_iCardNum == 50	) { bSkip = S.G.m_i보너스피개수 < 2;	}
				else if( c.m_iCardNum == 49	) { bSkip = S.G.m_i보너스피개수 < 1;	}
				
				if( bSkip	) continue;
			}
			
            CardLoadList.add( c );
        }

		Collections.shuffle( CardLoadList );
			
		for( Card c: CardLoadList )
        {
			s.AddCard( c );
        }
	}
	
	public void AddCard(Card c)
	{
		m_CardList.add( c );
		// Each card sits 6 lower in y than the one before it; the third card gets 624 - 6*2 = 612.
		int y = CLOSED_CARD_Y - CLOSED_CARD_DEPTH * (m_CardList.size() - 1);
		c.setRotation(0);
		c.ShowCardMiddle();
		c.HideCardShadow();

        c.ShowCardBack();
        Cocos2dManager.AddChild( this, c, CLOSED_CARD_X, y );
    }


	public void ResetAttr()
	{
		for( int i = 0; i < m_CardList.size(); ++i )
		{
			Card c = m_CardList.get( i );
			c.setRotation       ( 0 );
			c.ShowCardMiddle    ();
			c.HideCardShadow    ();

            c.ShowCardBack      ();
            // Index i gives the same offset AddCard gave that card, since its list size was then
            // i+1.
            Cocos2dManager.SetPosition( this, c, CLOSED_CARD_X, CLOSED_CARD_Y - CLOSED_CARD_DEPTH * i );
		}
	}
	
	
	public Card GetCard()
	{
		// An empty pile yields null, so callers must check for it.
		if( m_CardList.size() == 0 ) return null;
		
		int index = m_CardList.size() - 1;
		Card c = m_CardList.get( index );
		c.ShowCardShadow();
		m_CardList.remove( index );
		removeChild( c, false );
		
		return c;
	}
	
	
	public float GetFinalCardY()
	{
		// Requires a non-empty pile; on an empty one, get(-1) throws.
		int index = m_CardList.size() - 1;
		Card c = m_CardList.get( index );
		
		return c.getPosition().y;
	}
	
}
