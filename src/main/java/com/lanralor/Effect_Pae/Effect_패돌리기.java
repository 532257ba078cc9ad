/*
 * Deals the opening round. onStart repositions the sort slot's cards at random three times and
 * stacks them into the closed pile. It then chains dealing steps: 4 cards to the floor, 5 to each
 * hand, 4 more to the floor, 5 more to each hand, and finally ReadyEnd calls onEnd. m_i현재게임선
 * decides whether the user or the computer is dealt first in each round. Each card moves in its
 * own child effect, and a slot receives its card only when that effect completes. Every step is
 * called back by method name, so those methods must stay public and keep their names.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.BadakClosedSlot;
import com.lanralor.Game.BadakOpenedSlot;
import com.lanralor.Game.BadakSortSlot;
import com.lanralor.Game.Card;
import com.lanralor.Game.UserClosedSlot;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_패돌리기 extends Effect_Base
{
	/**
	 * All slots are read from S.G.m_카드매니저 once, when the effect is constructed.
	 */
	BadakSortSlot	m_BadakSortSlot		= S.G.m_카드매니저.m_BadakSortSlot;
	BadakClosedSlot m_BadakClosedSlot	= S.G.m_카드매니저.m_BadakClosedSlot;
	BadakOpenedSlot m_BadakOpenedSlot	= S.G.m_카드매니저.m_BadakOpenedSlot;
	UserClosedSlot	m_UserClosedSlot	= S.G.m_카드매니저.m_UserClosedSlot;
	UserClosedSlot	m_ComClosedSlot		= S.G.m_카드매니저.m_ComClosedSlot;
	
	int				m_iBadakCard		= 0;
	int				m_iUserCard			= 0;
	int				m_iComCard			= 0;
	boolean			m_bItemBonusPee		= false;
	float			m_SendSpeed;
	
	
	public Effect_패돌리기( Listener l )
	{
        // The same send delay separates every dealt card.
        m_SendSpeed = Manager_게임속도.GameReadyCardSend();
		m_Listener = l;
		
	}
	
	public void onPause()
    {
		if(m_bStart)
		{
			pauseSchedulerAndActions();
		}
    }     
    
    public void onResume()
    {
		if(m_bStart)
		{
			resumeSchedulerAndActions();
		}
    }     
    
	@Override
	public void onStart()
	{
		super.onStart();

		BadakCardSort();
	}
	
	public void BadakCardSort()
	{
		CCDelayTime				Delay2	= CCDelayTime.action( Manager_게임속도.GameReadySortDelay() );
		CCCallFunc				Random	= CCCallFunc.action(this, "BadakRandomPosition" );
		
		// Three random repositions run with a delay after each, then the move to the closed pile,
		// then one more delay before the cards are handed to the closed pile.
		runAction( CCSequence.actions(Random, Delay2, Random, Delay2, Random, Delay2, CCCallFunc.action(this, "BadakCardMove" ) , Delay2, CCCallFunc.action(this, "BadakClosedCardGet" ) ) );
	}
	
	public void BadakRandomPosition()
	{
		SoundPlayManager.fn_패돌리기();
		m_BadakSortSlot.SetRandomPosition();
	}
	
	
	public void BadakCardMove()
	{
		SoundPlayManager.fn_패돌리기();
		
        int size = m_BadakSortSlot.m_CardList.size();
		
		for( int i = 0; i < size; ++i )
		{
			Card c = m_BadakSortSlot.m_CardList.get( i );
			m_x = BadakClosedSlot.CLOSED_CARD_X;
			// Card i's y is CLOSED_CARD_Y minus CLOSED_CARD_DEPTH * i before ConvertY; with a
			// depth of 2, card 3 is offset by 6 from card 0.
			m_y = Cocos2dManager.ConvertY( this, BadakClosedSlot.CLOSED_CARD_Y - BadakClosedSlot.CLOSED_CARD_DEPTH * i );

	    	float			t1			= Manager_게임속도.GameReadyBadakCardMove();

            c.runAction( CCSpawn.actions
            (
                    CCMoveTo		.action( t1, CGPoint.ccp(m_x, m_y) ),
                    CCRotateTo		.action( t1, 0 )
            )
            );
		}
	}
	
	
	public void BadakClosedCardGet()
	{
        // The size is read once, so the loop moves exactly as many cards as the sort slot held
        // when it began.
        int		size = m_BadakSortSlot.m_CardList.size();
		
		for( int i = 0; i < size; ++i )
		{
			Card c = m_BadakSortSlot.GetCard();
			m_BadakClosedSlot.AddCard( c );
		}
		
		BadakFirst();
	}
	
	
	public void BadakFirst()
	{
		
		// TestCardShuffle runs here, after the closed pile is filled and before the first card is
		// dealt.
		S.G.TestCardShuffle();
        String					s = "UserFirst";
		
        // When m_i현재게임선 is 0 the order is BadakFirst, UserFirst, ComFirst, BadakSecond,
        // UserSecond, ComSecond, ReadyEnd. For any other value the user and computer swap places
        // in both rounds.
        if( S.G.m_i현재게임선 != 0 )
        {
            s = "ComFirst";
        }

        runAction(
                CCSequence.actions
                        (
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, s )
                        )
        );
	}
	public void BadakSecond()
	{
        String					s = "UserSecond";

        if( S.G.m_i현재게임선 != 0 )
        {
            s = "ComSecond";
        }

        runAction(
                CCSequence.actions
                        (
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, "BadakCardGet" ), CCDelayTime.action(m_SendSpeed),
                                CCCallFunc .action(this, s )
                        )
        );
	}
	
	
	public void BadakCardGet()
	{
		Card c =  m_BadakClosedSlot.GetCard();
		// The post-increment gives the floor cards slot indexes 0 to 7 across the two floor
		// rounds.
		final int index = m_iBadakCard++;
		
		SoundPlayManager.fn_패이동();
		
		Effect.Start( new Effect_유저손패_바닥으로_이동( c, index, new Listener()
		{
            // The opened slot receives the card only when its move completes, at the same index
            // the effect aimed for.
            public void onComplete() { m_BadakOpenedSlot.AddCard( c , index ); }
		}));
	}
	
	
	public void ComFirst()
	{
		String s = "BadakSecond";
		
        if( S.G.m_i현재게임선 != 0 )
        {
            s = "UserFirst";
        }

        CCDelayTime Delay2 = CCDelayTime.action(m_SendSpeed);
        CCCallFunc Next1 = CCCallFunc.action(this, "ComCardGet" );
     	runAction( CCSequence.actions
     	(
     			Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, CCCallFunc.action(this, s )
     	) );
	}
	
	
	public void ComSecond()
	{
		String s = "ReadyEnd";
		
        if( S.G.m_i현재게임선 != 0 )
        {
            s = "UserSecond";
        }

        CCDelayTime Delay2 = CCDelayTime.action(m_SendSpeed);
        CCCallFunc Next1 = CCCallFunc.action(this, "ComCardGet" );
     	runAction( CCSequence.actions
     	(
                Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, CCCallFunc.action(this, s )
     	) );
	}
	
	
	public void ComCardGet()
	{
		final Card c =  m_BadakClosedSlot.GetCard();
		// The count advances immediately, so each call gets its own hand position even while
		// earlier moves are still running.
		final int addIndex	= m_iComCard++;
		CGPoint p0 = m_ComClosedSlot.GetAddCardPoint( addIndex );

		Effect.Start( new Effect_바닥기리패_유저손패로_이동( c , p0, new Listener()
		{
            public void onComplete() { m_ComClosedSlot.AddCard( c ); }
		}));

	}
	
	
	public void UserFirst()
	{
		String s = "ComFirst";
		
        if( S.G.m_i현재게임선 != 0 )
        {
            s = "BadakSecond";
        }

        CCDelayTime Delay2 = CCDelayTime.action(m_SendSpeed);
        CCCallFunc Next1 = CCCallFunc.action(this, "UserCardGet" );


     	runAction( CCSequence.actions
     	(
                Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, CCCallFunc.action(this, s )
     	) );
	}
	
	
	
	public void UserSecond()
	{
		String s = "ComSecond";
		
        if( S.G.m_i현재게임선 != 0 )
        {
            s = "ReadyEnd";
        }

		
		CCDelayTime Delay2 = CCDelayTime.action(m_SendSpeed);
		CCCallFunc Next1 = CCCallFunc.action(this, "UserCardGet" );

		runAction( CCSequence.actions
		(
                Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, Next1, Delay2, CCCallFunc.action(this, s )
		) );
	}
	
	
	public void UserCardGet()
	{
		// The check runs only for the ninth user card (index 8). If the item is held it is used
		// once, and m_bItemBonusPee stays true for index 9 as well.
		if( m_iUserCard == 8 )
		{
			m_bItemBonusPee = S.G.fn_보너스피템보유();
			if( m_bItemBonusPee ) 
			{
				S.G.fn_보너스피템사용();
			}
		}
		
		Card c = null;
		
		// With the item, index 8 adds entry 0 and index 9 adds entry 1 of m_CardItemList to the
		// closed pile before drawing; this branch only runs for those two indexes.
		if( m_bItemBonusPee )
		{
            Card item = null;
			if( m_iUserCard == 8 )
			{
				item = m_BadakClosedSlot.m_CardItemList.get(0);
				m_BadakClosedSlot.AddCard( item );
				c = m_BadakClosedSlot.GetCard();
			}
			else
			{
				item = m_BadakClosedSlot.m_CardItemList.get(1);
				m_BadakClosedSlot.AddCard( item );
				c =  m_BadakClosedSlot.GetCard();
			}
		}
		else
		{
			c =  m_BadakClosedSlot.GetCard();
		}
		
		final Card fc = c;
		final int addIndex	= m_iUserCard++;
		CGPoint p0 = m_UserClosedSlot.GetAddCardPoint( addIndex );

		Effect.Start( new Effect_바닥기리패_유저손패로_이동( c , p0, new Listener()
		{
            public void onComplete() { m_UserClosedSlot.AddCard( fc ); }
		}));
		
	}

    
    public void ReadyEnd()
     {
		// Waits GameReadyEnd seconds after the last dealing step before ending the effect.
		runAction( CCSequence.actions
		(
				CCDelayTime.action( Manager_게임속도.GameReadyEnd() ),
				CCCallFunc.action(this, "onEnd")
		));
    }
}
