/*
 * Holds one side's captured cards as child nodes, split into four lists by the card's m_bGwang,
 * m_bTen, m_bFive or m_bPee flag (checked in that order), lays them out in rows, and scores them.
 * AddCard and each GetLast/GetPee removal change a list, re-run the matching UpdatePosition
 * method, then call SetScoreInfo. SetScoreInfo rebuilds every score from the lists and writes the
 * total, plus the m_bMguri flag, into the shared manager that m_iType selects (S.G.m_유저게임매니저 or
 * S.G.m_컴게임매니저). The same m_iType also picks which row heights are used and which side's 비상
 * sprites the fn_ checks hide.
 */
package com.lanralor.Game;

import com.vallenix.Framework.Effect;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Effect_Pae.Effect_점수플러스;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserOpenedSlot extends CCNode {
	/**
	 * Left x of each group's column; cards in a group step right by DEPTH from here.
	 */
	public final int GWANG_X = 14;
	public final int TEN_X = 190;
	public final int FIVE_X = 422;
	public final int PEE_X = 654;
	
	/**
	 * Row heights for m_iType 1; COM_Y1..3 are used for any other type.
	 */
	public final int USER_Y1 = 1186;
	public final int USER_Y2 = 1216;
	public final int USER_Y3 = 1246;
	
	public final int COM_Y1 = 74;
	public final int COM_Y2 = 104;
	public final int COM_Y3 = 134;
	
	/**
	 * Horizontal step between neighbouring cards in one row, so cards overlap.
	 */
	public final int DEPTH = 28;
	
	public ArrayList<Card> m_GwangCardList = new ArrayList<Card>();
	public ArrayList<Card> m_TenCardList = new ArrayList<Card>();
	public ArrayList<Card> m_FiveCardList = new ArrayList<Card>();
	public ArrayList<Card> m_PeeCardList = new ArrayList<Card>();
	
	private int m_iType = 0;
	/**
	 * Type 1 selects the USER rows and, elsewhere, the user manager; every other value selects the
	 * COM rows and the computer manager.
	 */
	public UserOpenedSlot(int iType){
		super();
		setContentSize(960, 1600);
		this.m_iType = iType;
		if(iType == 1){
			this.m_y1 = USER_Y1;
			this.m_y2 = USER_Y2;
			this.m_y3 = USER_Y3;
		}
		else{
			this.m_y1 = COM_Y1;
			this.m_y2 = COM_Y2;
			this.m_y3 = COM_Y3;
		}
	}
	
	/**
	 * Declared below the constructor, but field initializers run before the constructor body, so
	 * the values set there are kept.
	 */
	private int m_y1 = 0;
	private int m_y2 = 0;
	private int m_y3 = 0;
	
	
	/**
	 * Scores per group, rebuilt from scratch by each SetScoreInfo call.
	 */
	public int m_iGwangScore;
	public int m_iTenScore;
	public int m_iFiveScore;
	public int m_iPeeScore;
	
	private String m_sTenCount;
	private String m_sFiveCount;
	private String m_sPeeCount;
	
	/**
	 * m_iPeeCount is the sum of m_iPeeScore over the pee cards, not the number of pee cards.
	 */
	public int m_iTenCount;
	public int m_iFiveCount;
	public int m_iPeeCount;
	
	

	/**
	 * Empties the lists and detaches all children; the score fields keep their last values until
	 * the next SetScoreInfo.
	 */
	public void Init(){
		m_GwangCardList.clear();
		m_TenCardList.clear();
		m_FiveCardList.clear();
		m_PeeCardList.clear();
		this.removeAllChildren(true);
		
		m_iTenCount = 0;
		m_iFiveCount = 0;
		m_iPeeCount = 0;
		
	}
	
	/**
	 * Returns where a card will go, using the list size before the card is added, so it must be
	 * called before AddCard appends it. Gwang rows hold 3, ten and five rows hold 5, pee rows hold
	 * 8. Example: with 10 pee cards held, x = (10 % 8) * 28 + 654 = 710 on row m_y2. A card with
	 * none of the four flags gets null.
	 */
	public CGPoint GetAddCardPoint(Card card){
		CGPoint point = null;
		
		if(card.m_bGwang){
			int count = m_GwangCardList.size();
			if(count < 3){
				point = CGPoint.ccp((count * DEPTH) + GWANG_X, m_y1);
			}
			else{
				point = CGPoint.ccp(((count % 3) * DEPTH) + GWANG_X, m_y2);
			}
		}
		else if(card.m_bTen){
			int count = m_TenCardList.size();
			if(count < 5){
				point = CGPoint.ccp((count * DEPTH) + TEN_X, m_y1);
			}
			else{
				point = CGPoint.ccp(((count % 5) * DEPTH) + TEN_X, m_y2);
			}
		}
		else if(card.m_bFive){
			int count = m_FiveCardList.size();
			if(count < 5){
				point = CGPoint.ccp((count * DEPTH) + FIVE_X, m_y1);
			}
			else{
				point = CGPoint.ccp(((count % 5) * DEPTH) + FIVE_X, m_y2);
			}
		}
		else if(card.m_bPee){
			int count = m_PeeCardList.size();
			if(count < 8){
				point = CGPoint.ccp((count * DEPTH) + PEE_X, m_y1);
			}
			else if(count < 16){
				point = CGPoint.ccp(((count % 8) * DEPTH) + PEE_X, m_y2);
			}
			else{
				point = CGPoint.ccp(((count % 8) * DEPTH) + PEE_X, m_y3);
			}
		}
		
		
		return point;
	}
	
	
	/**
	 * Re-lays every gwang card by its list index, using the same row split as GetAddCardPoint;
	 * called after any add or removal so the remaining cards close up.
	 */
	public void UpdatePositionGwang(){
		for(int i = 0; i < m_GwangCardList.size(); i++ ){
			Card card = m_GwangCardList.get(i);
			if(i < 3){
				Cocos2dManager.SetPosition(this, card, (i * DEPTH) + GWANG_X, m_y1 );
				
			}
			else{
				Cocos2dManager.SetPosition(this, card, ((i % 3) * DEPTH) + GWANG_X, m_y2);
			}
		}
	}
	
	public void UpdatePositionTen(){
		for(int i = 0; i < m_TenCardList.size(); i++ ){
			Card card = m_TenCardList.get(i);
			if(i < 5){
				Cocos2dManager.SetPosition(this, card, (i * DEPTH) + TEN_X, m_y1 );
				
			}
			else{
				Cocos2dManager.SetPosition(this, card, ((i % 5) * DEPTH) + TEN_X, m_y2);
			}
			
		}
	}
	
	public void UpdatePositionFive(){
		for(int i = 0; i < m_FiveCardList.size(); i++ ){
			Card card = m_FiveCardList.get(i);
			if(i < 5){
				Cocos2dManager.SetPosition(this, card, (i * DEPTH) + FIVE_X, m_y1 );
				
			}
			else{
				Cocos2dManager.SetPosition(this, card, ((i % 5) * DEPTH) + FIVE_X, m_y2 );
			}
			
		}
	}
	
	/**
	 * Pee uses three rows: indexes 0-7, 8-15, and 16 onward on m_y3.
	 */
	public void UpdatePositionPee(){
		for(int i = 0; i < m_PeeCardList.size(); i++ ){
			Card card = m_PeeCardList.get(i);
			if(i < 8){
				Cocos2dManager.SetPosition(this, card, (i * DEPTH) + PEE_X, m_y1 );
				
			}
			else if(i < 16){
				Cocos2dManager.SetPosition(this, card, ((i % 8) * DEPTH) + PEE_X, m_y2 );
			}
			else{
				Cocos2dManager.SetPosition(this, card, ((i % 8) * DEPTH) + PEE_X, m_y3 );
			}
			
		}
	}	
	
	
	
	/**
	 * srcPoint is taken first, while the list still lacks the card, so it marks the card's final
	 * slot and is where the score effect starts.
	 */
	public void AddCard(Card card){
		CGPoint srcPoint = GetAddCardPoint(card);
		
		card.setRotation(0);
		card.ShowCardSmall();
		card.HideCardShadow();
		card.HideCardBack();
		// Added at an off-screen point; the UpdatePosition call below moves it into its slot.
		Cocos2dManager.AddChild(this, card, -400, -400);
		// score2 keeps the group's score from before the add, so that iGap is the increase this
		// card caused.
		int score2 = 0;
		int iGap = 0;
		if(card.m_bGwang){
			score2 = m_iGwangScore;
			m_GwangCardList.add(card);
			UpdatePositionGwang();
		}
		else if(card.m_bTen){
			score2 = m_iTenScore;
			m_TenCardList.add(card);
			UpdatePositionTen();
			// Only the ten and five groups run the fn_ checks, and each check returns at once
			// unless the card has the matching flag.
			fn_고도리비상해제체크(card);
		}
		else if(card.m_bFive){
			score2 = m_iFiveScore;
			m_FiveCardList.add(card);
			UpdatePositionFive();
			fn_홍단비상해제체크(card);
			fn_청단비상해제체크(card);
			fn_초단비상해제체크(card);
		}
		else if(card.m_bPee){
			score2 = m_iPeeScore;
			m_PeeCardList.add(card);
			UpdatePositionPee();
		}
		
    	SetScoreInfo();
    	
    	int score3 = 0;
    	if(card.m_bGwang){
    		score3 = m_iGwangScore;
    		iGap = score3 - score2;
    	}
    	else if(card.m_bTen){
    		score3 = m_iTenScore;
    		iGap = score3 - score2;
    	}
    	else if(card.m_bFive){
    		score3 = m_iFiveScore;
    		iGap = score3 - score2;
    	}
    	else if(card.m_bPee){
    		score3 = m_iPeeScore;
    		iGap = score3 - score2;
    	}
    	
    	// The effect plays only when this card raised its own group's score and S.G.m_b점수플러스이펙트보기
    	// is set. A rise in a different group, or in the added go value, is not shown.
    	if(iGap > 0){
    		if(S.G.m_b점수플러스이펙트보기){
    			Effect.Start(new Effect_점수플러스(m_iType, iGap, srcPoint, null));
    		}
    	}
    	
	}
	
	/**
	 * Searches all four lists by m_iCardID; FindCardByCardNum below does the same by m_iCardNum.
	 */
	public boolean FindCard(int m_iCardID) {
		
		for(Card card : m_PeeCardList){
			if(card.m_iCardID == m_iCardID){
				return true;
			}
		}
		for(Card card : m_FiveCardList){
			if(card.m_iCardID == m_iCardID){
				return true;
			}
		}
		for(Card card : m_TenCardList){
			if(card.m_iCardID == m_iCardID){
				return true;
			}
		}
		for(Card card : m_GwangCardList){
			if(card.m_iCardID == m_iCardID){
				return true;
			}
		}
		
		return false;
	}
	
	public boolean FindCardByCardNum(int m_iCardNum) {
		
		for(Card card : m_PeeCardList){
			if(card.m_iCardNum == m_iCardNum){
				return true;
			}
		}
		for(Card card : m_FiveCardList){
			if(card.m_iCardNum == m_iCardNum){
				return true;
			}
		}
		for(Card card : m_TenCardList){
			if(card.m_iCardNum == m_iCardNum){
				return true;
			}
		}
		for(Card card : m_GwangCardList){
			if(card.m_iCardNum == m_iCardNum){
				return true;
			}
		}
		
		return false;
	}
	
	public int GetGwangCount(){
		return m_GwangCardList.size();
	}
	
	public int GetTenCount(){
		return m_TenCardList.size();
	}
	
	public int GetFiveCount(){
		return m_FiveCardList.size();
	}
	
	/**
	 * True when any held gwang card has m_iCardNum 45; SetScoreInfo uses it to lower a three-gwang
	 * score from 3 to 2.
	 */
	public boolean FindBiGwang(){
		for(Card card : m_GwangCardList){
			if(card.m_iCardNum == 45){
				return true;
			}
		}
		
		return false;
	}
	
	public int GetGodoriCount(){
		int iCount = 0;
		for(Card card : m_TenCardList){
			if(card.m_bGodori){
				iCount++;
			}
		}
		
		return iCount;
	}
	
	public int GetHongDanCount(){
		int iCount = 0;
		for(Card card : m_FiveCardList){
			if(card.m_bHongdan){
				iCount++;
			}
		}
		
		return iCount;
	}
	
	public int GetChungDanCount(){
		int iCount = 0;
		for(Card card : m_FiveCardList){
			if(card.m_bChungdan){
				iCount++;
			}
		}
		
		return iCount;
	}
	
	public int GetChoDanCount(){
		int iCount = 0;
		for(Card card : m_FiveCardList){
			if(card.m_bChodan){
				iCount++;
			}
		}
		
		return iCount;
	}
	
	/**
	 * Counts flagged cards across all four lists; a card with both mission flags counts once in
	 * each method.
	 */
	public int GetMainMissionCount(){
		int iCount = 0;
		for(Card card : m_PeeCardList){
			if(card.m_bMainMission){
				iCount++;
			}
		}
		
		for(Card card : m_FiveCardList){
			if(card.m_bMainMission){
				iCount++;
			}
		}
		
		for(Card card : m_TenCardList){
			if(card.m_bMainMission){
				iCount++;
			}
		}
		
		for(Card card : m_GwangCardList){
			if(card.m_bMainMission){
				iCount++;
			}
		}
		
		return iCount;
	}
	
	
	public int GetSubMissionCount(){
		int iCount = 0;
		for(Card card : m_PeeCardList){
			if(card.m_bSubMission){
				iCount++;
			}
		}
		
		for(Card card : m_FiveCardList){
			if(card.m_bSubMission){
				iCount++;
			}
		}
		
		for(Card card : m_TenCardList){
			if(card.m_bSubMission){
				iCount++;
			}
		}
		
		for(Card card : m_GwangCardList){
			if(card.m_bSubMission){
				iCount++;
			}
		}
		
		return iCount;
	}
	
	
	/**
	 * Rebuilds all counts and scores from the lists, so it can be called after any change without
	 * tracking deltas.
	 */
	public void SetScoreInfo(){
		m_iTenCount = m_TenCardList.size();
		m_iFiveCount = m_FiveCardList.size();
		m_iPeeCount = 0;
		for(Card card : m_PeeCardList){
			m_iPeeCount += card.m_iPeeScore;
		}
		
		m_sTenCount = Integer.toString(m_iTenCount);
		m_sFiveCount = Integer.toString(m_iFiveCount);
		m_sPeeCount = Integer.toString(m_iPeeCount);
		
		// m_bMguri is only ever set to true here, never cleared; seven or more ten cards sets it
		// on this side's manager.
		if(m_iTenCount >= 7){
			if(this.m_iType == 1){
				S.G.m_유저게임매니저.m_bMguri = true;
			}
			else{
				S.G.m_컴게임매니저.m_bMguri = true;
			}
		}
		
		//===========================광 점수 계산
		int iScore = 0;
		// Counts of 0-2 gwang give 0. Three give 3, or 2 if FindBiGwang; four give 4, five give
		// 15.
		int iGwangCount = GetGwangCount();
		//3광
		if(iGwangCount == 3){
			if(FindBiGwang()){
				iScore = 2;
			}
			else{
				iScore = 3;
			}
		}
		else if(iGwangCount == 4){
			iScore = 4;
		}
		else if(iGwangCount == 5){
			iScore = 15;
		}
		m_iGwangScore = iScore;
		//===========================
		
		//===========================열 점수 계산
		
		//고도리
		int iGodoriCount = GetGodoriCount();
		
		// Example: 3 godori cards and 6 ten cards give 5 + (6 - 4) = 7.
		iScore = (iGodoriCount >= 3 ? 5 : 0);		
		//5개 이상부터 카운트 해서 점수 가함
		iScore += (m_iTenCount >= 5 ? (m_iTenCount) - 4 : 0);
		m_iTenScore = iScore;
		//===========================
		
		
		//===========================따 점수 계산
		
		//홍단 청단 초단 각 3개만 있어도 각각 3점수
		iScore = (GetHongDanCount() >= 3 ? 3 : 0);		
		iScore += (GetChungDanCount() >= 3 ? 3 : 0);		
		iScore += (GetChoDanCount() >= 3 ? 3 : 0);		
		
		
		//5개 이상부터 카운트 해서 점수 가함
		iScore += (m_iFiveCount >= 5 ? (m_iFiveCount) - 4 : 0);
		m_iFiveScore = iScore;
		//===========================
		
		
		//===========================피 점수 계산
		//10개 이상부터 카운트 해서 점수 가함
		iScore = (m_iPeeCount >= 10 ? (m_iPeeCount) - 9 : 0);
		m_iPeeScore = iScore;
		//===========================
		
		int iGo = 0;
		if(this.m_iType == 1){
			iGo = S.G.m_유저게임매니저.m_iGo;
		}
		else{
			iGo = S.G.m_컴게임매니저.m_iGo;
		}
		
		// The total adds the manager's m_iGo to the four group scores and overwrites that
		// manager's m_iScore.
		iScore = m_iGwangScore + m_iTenScore + m_iFiveScore + m_iPeeScore + iGo;
		
		
		//광, 열, 따, 피 + 고(가산점)
		if(this.m_iType == 1){
			S.G.m_유저게임매니저.m_iScore = iScore;
		}
		else{
			S.G.m_컴게임매니저.m_iScore = iScore;
		}
		
		int iCount = 0;
		
		// Clears the label on every card in the group, then labels only the last one: its bonus
		// points if above zero, otherwise the group's count. Gwang cards get no label.
		int iPeeCount = m_PeeCardList.size();
		for(int i = 0; i < iPeeCount; i++){
			Card card = m_PeeCardList.get(i);
			card.HideCardInfo();
			if(i == iPeeCount-1){
				iCount = 0;
				iCount = (m_iPeeCount >= 10 ? (m_iPeeCount) - 9 : 0);
				if(iCount > 0){
					card.ShowCardScoreInfo(Integer.toString(iCount));
				}
				else{
					card.ShowCardCountInfo(m_sPeeCount);
				}
			}
		}
		
		
		int iFiveCount = m_FiveCardList.size();
		for(int i = 0; i < iFiveCount; i++){
			Card card = m_FiveCardList.get(i);
			card.HideCardInfo();
			if(i == iFiveCount-1){
				iCount = 0;
				iCount = (m_iFiveCount >= 5 ? (m_iFiveCount) - 4 : 0);
				if(iCount > 0){
					card.ShowCardScoreInfo(Integer.toString(iCount));
				}
				else{
					card.ShowCardCountInfo(m_sFiveCount);
				}
			}
			
		}
		
		int iTenCount = m_TenCardList.size();
		for(int i = 0; i < iTenCount; i++){
			Card card = m_TenCardList.get(i);
			card.HideCardInfo();
			if(i == iTenCount-1){
				iCount = 0;
				iCount = (m_iTenCount >= 5 ? (m_iTenCount) - 4 : 0);
				if(iCount > 0){
					card.ShowCardScoreInfo(Integer.toString(iCount));
				}
				else{
					card.ShowCardCountInfo(m_sTenCount);
				}
			}
			
		}
		
	}
	
	
	public int GetPeeCount(){
		return m_iPeeCount;
	}
	
	
	/**
	 * Removes one pee card whose m_iPeeScore is chosen by the requested iPeeCount. For 3 or more
	 * it tries 3, 2, then 1; for 2 it tries 2, 1, then 3; for 1 it tries 1, 2, then 3. It returns
	 * null and changes nothing if the list is empty, if iPeeCount is below 1, or if no card has a
	 * score of 1 to 3.
	 */
	public Card GetPeeCard(int iPeeCount){
		int iCount = m_PeeCardList.size();
		if(iCount == 0){
			return null;
		}
		
		Card card = null;
		if(iPeeCount >= 3){
			for(Card theCard : m_PeeCardList){
				if(theCard.m_iPeeScore == 3){
					card = theCard;
					break;
				}
			}
			
			if(card == null){
				for(Card theCard : m_PeeCardList){
					if(theCard.m_iPeeScore == 2){
						card = theCard;
						break;
					}
				}
			}
			
			if(card == null){	
				for(Card theCard : m_PeeCardList){
					if(theCard.m_iPeeScore == 1){
						card = theCard;
						break;
					}
				}
			}
			
			// The card is detached without cleanup and gets its shadow back; the layout and scores
			// are then rebuilt for this side.
			if(card != null){
				m_PeeCardList.remove(card);
				card.HideCardInfo();
				card.ShowCardShadow();
				this.removeChild(card, false);
				UpdatePositionPee();
				SetScoreInfo();
			}
			
			return card;
		}
		else if(iPeeCount == 2){
			for(Card theCard : m_PeeCardList){
				if(theCard.m_iPeeScore == 2){
					card = theCard;
					break;
				}
			}
			
			if(card == null){
				for(Card theCard : m_PeeCardList){
					if(theCard.m_iPeeScore == 1){
						card = theCard;
						break;
					}
				}
			}
			
			if(card == null){
				for(Card theCard : m_PeeCardList){
					if(theCard.m_iPeeScore == 3){
						card = theCard;
						break;
					}
				}
			}
			
			if(card != null){
				m_PeeCardList.remove(card);
				card.HideCardInfo();
				card.ShowCardShadow();
				this.removeChild(card, false);
				UpdatePositionPee();
				SetScoreInfo();
			}
			
			return card;
		}
		else if(iPeeCount == 1){
			for(Card theCard : m_PeeCardList){
				if(theCard.m_iPeeScore == 1){
					card = theCard;
					break;
				}
			}
			
			if(card == null){
				for(Card theCard : m_PeeCardList){
					if(theCard.m_iPeeScore == 2){
						card = theCard;
						break;
					}
				}
			}
			
			if(card == null){
				for(Card theCard : m_PeeCardList){
					if(theCard.m_iPeeScore == 3){
						card = theCard;
						break;
					}
				}
			}
			
			if(card != null){
				m_PeeCardList.remove(card);
				card.HideCardInfo();
				card.ShowCardShadow();
				this.removeChild(card, false);
				UpdatePositionPee();
				SetScoreInfo();
			}
			
			return card;
		}
		
		return card;
	}
	
	/**
	 * Takes the most recently added pee card, whatever its m_iPeeScore, and rescans the remaining
	 * cards.
	 */
	public Card GetLastPeeCard(){
		int iCount = m_PeeCardList.size();
		if(iCount == 0){
			return null;
		}
		Card card = m_PeeCardList.remove(iCount-1);
		card.HideCardInfo();
		card.ShowCardShadow();
		this.removeChild(card, false);
		UpdatePositionPee();
		SetScoreInfo();
		return card;
	}
	
	/**
	 * Unlike the other GetLast methods, the shadow is not turned back on here.
	 */
	public Card GetLastGwangCard(){
		int iCount = m_GwangCardList.size();
		if(iCount == 0){
			return null;
		}
		Card card = m_GwangCardList.remove(iCount-1);
		card.HideCardInfo();
		this.removeChild(card, false);
		UpdatePositionGwang();
		SetScoreInfo();
		return card;
	}
	
	public Card GetLastTenCard(){
		int iCount = m_TenCardList.size();
		if(iCount == 0){
			return null;
		}
		Card card = m_TenCardList.remove(iCount-1);
		card.HideCardInfo();
		card.ShowCardShadow();
		this.removeChild(card, false);
		UpdatePositionTen();
		SetScoreInfo();
		return card;
	}
	
	public Card GetLastFiveCard(){
		int iCount = m_FiveCardList.size();
		if(iCount == 0){
			return null;
		}
		Card card = m_FiveCardList.remove(iCount-1);
		card.HideCardInfo();
		card.ShowCardShadow();
		this.removeChild(card, false);
		UpdatePositionFive();
		SetScoreInfo();
		return card;
	}
	
	
	/**
	 * When a godori card is captured, hides the other side's 고비상 sprite: a type 1 slot hides the 컴
	 * sprite, and any other type hides the 유저 sprite. The three checks below follow the same rule.
	 */
	public void fn_고도리비상해제체크(Card card){
		if(!card.m_bGodori){
			return;
		}
		
		if(this.m_iType == 1){
			S.G.m_카드매니저.m_sprite컴_고비상.setVisible(false);
		}
		else{
			S.G.m_카드매니저.m_sprite유저_고비상.setVisible(false);
		}
		
	}
	
	public void fn_홍단비상해제체크(Card card){
		if(!card.m_bHongdan){
			return;
		}
		
		if(this.m_iType == 1){
			S.G.m_카드매니저.m_sprite컴_홍비상.setVisible(false);
		}
		else{
			S.G.m_카드매니저.m_sprite유저_홍비상.setVisible(false);
		}
		
		
	}
	
	
	public void fn_청단비상해제체크(Card card){
		if(!card.m_bChungdan){
			return;
		}
		
		if(this.m_iType == 1){
			S.G.m_카드매니저.m_sprite컴_청비상.setVisible(false);
		}
		else{
			S.G.m_카드매니저.m_sprite유저_청비상.setVisible(false);
		}
		
		
	}
	
	public void fn_초단비상해제체크(Card card){
		if(!card.m_bChodan){
			return;
		}
		
		if(this.m_iType == 1){
			S.G.m_카드매니저.m_sprite컴_초비상.setVisible(false);
		}
		else{
			S.G.m_카드매니저.m_sprite유저_초비상.setVisible(false);
		}
		
		
	}
}
