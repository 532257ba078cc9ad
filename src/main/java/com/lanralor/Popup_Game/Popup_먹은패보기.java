/*
 * Fills the screen with one side's captured cards. isUser 1 picks the user's slot and game
 * manager, and any other value picks the computer's. The cards are laid out as 0.46-scale sprites
 * in four rows for 광, 끗, 띠 and 피, and each row's label gets its points and named sets appended
 * when its score is positive. A red line near the bottom collects multipliers and counts such as
 * 연승, 미션, 대박, 고, 흔듬, 폭탄, 나가리 and 뻑. No enter or exit actions are set, so the view appears and
 * leaves without animation.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Game.GameManager;
import com.lanralor.Game.UserOpenedSlot;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_먹은패보기 extends Popup_Base
{
	/**
	 * These are the y positions of the row labels. Each row's cards are drawn 50 below its label,
	 * so 280 pairs with 330 and 1000 with 1050.
	 */
	final int 위치_광=280;
	final int 위치_끗=520;
	final int 위치_띠=760;
	final int 위치_피=1000;
	final int 위치_기타=1540;
	
	/**
	 * Card n in a row sits at x 11 + n·93. 너비_Y is the vertical step between wrapped rows of 피
	 * cards.
	 */
	final int 시작위치_X=11;
	final int 너비_X=93;
	final int 너비_Y=150;
	final float 축소비율=0.46f;
	
	/**
	 * The labels start with these bare names, and the text is extended below. A row with zero
	 * points therefore shows only its name, and the bonus line stays blank when nothing applies.
	 */
	String m_s광="광",m_s끗="끗",m_s띠="띠",m_s피="피",m_s기타="";
	
	CCLabel m_label유저=Cocos2dManager.MakeLabel("",CGSize.make(960, 98),CCLabel.TextAlignment.CENTER,80,ccColor3B.ccBLACK); 
	CCLabel m_label금액=Cocos2dManager.MakeLabel("",CGSize.make(960, 40),CCLabel.TextAlignment.CENTER,40,ccColor3B.ccc3(255,40,0)); 
	CCLabel m_label광=Cocos2dManager.MakeLabel(m_s광,CGSize.make(944, 40),CCLabel.TextAlignment.LEFT,40,ccColor3B.ccBLACK); 
	CCLabel m_label끗=Cocos2dManager.MakeLabel(m_s끗,CGSize.make(944, 40),CCLabel.TextAlignment.LEFT,40,ccColor3B.ccBLACK); 
	CCLabel m_label띠=Cocos2dManager.MakeLabel(m_s띠,CGSize.make(944, 40),CCLabel.TextAlignment.LEFT,40,ccColor3B.ccBLACK); 
	CCLabel m_label피=Cocos2dManager.MakeLabel(m_s피,CGSize.make(944, 40),CCLabel.TextAlignment.LEFT,40,ccColor3B.ccBLACK); 
	CCLabel m_label기타=Cocos2dManager.MakeLabel(m_s기타,CGSize.make(944, 40),CCLabel.TextAlignment.LEFT,40,ccColor3B.ccc3(255,40,0)); 
	
	UserOpenedSlot m_패슬롯;
	GameManager m_게임매니저;
	
	public Popup_먹은패보기(int isUser,PopupListener listener)
	{
		super(0, 0, listener);

		// Only the value 1 selects the user. Both 0 and any other number show the computer's side.
		if(isUser==1)
		{
			m_패슬롯=S.G.m_카드매니저.m_UserOpenedSlot;
			m_게임매니저=S.G.m_유저게임매니저;
			m_label유저.setString("나");
			m_label금액.setString(S.G.fn_유저머니스트링());
		}
		else
		{
			m_패슬롯=S.G.m_카드매니저.m_ComOpenedSlot;
			m_게임매니저=S.G.m_컴게임매니저;
			// The computer's side is titled with the user's level, not with a name.
			m_label유저.setString("레벨 "+S.G.m_i유저레벨);
			m_label금액.setString(S.G.fn_컴머니스트링());
		}

		// A nearly opaque white layer (alpha 240, 960×1600 from y 72) hides the game table behind
		// the card lists.
		Cocos2dManager.AddChild(this, CCColorLayer.node(ccColor4B.ccc4(255, 255, 255,240), 960, 1600),0,72);
		// The back arrow is kept in m_spriteYes and tinted black.
		m_spriteYes=(CCSprite) Cocos2dManager.AddChild(this, "popup/btn_back.png",42,88);
		m_spriteYes.setColor(ccColor3B.ccBLACK);
		
		Cocos2dManager.AddChild(this, m_label유저,0,88);
		Cocos2dManager.AddChild(this, m_label금액,0,210);
		
		Cocos2dManager.AddChild(this, m_label광,20,위치_광);
		Cocos2dManager.AddChild(this, m_label끗,20,위치_끗);
		Cocos2dManager.AddChild(this, m_label띠,20,위치_띠);
		Cocos2dManager.AddChild(this, m_label피,20,위치_피);
		Cocos2dManager.AddChild(this, m_label기타,20,위치_기타);
		
		// 광, 끗 and 띠 cards are drawn in a single row each, with no wrapping.
		for(int i=0;i<m_패슬롯.m_GwangCardList.size();i++)
		{
			CCSprite sprite=CCSprite.sprite(m_패슬롯.m_GwangCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			Cocos2dManager.AddChild(this,sprite,시작위치_X+(i*너비_X),330);
		}
		for(int i=0;i<m_패슬롯.m_TenCardList.size();i++)
		{
			CCSprite sprite=CCSprite.sprite(m_패슬롯.m_TenCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			Cocos2dManager.AddChild(this,sprite,시작위치_X+(i*너비_X),570);
		}
		for(int i=0;i<m_패슬롯.m_FiveCardList.size();i++)
		{
			CCSprite sprite=CCSprite.sprite(m_패슬롯.m_FiveCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			Cocos2dManager.AddChild(this,sprite,시작위치_X+(i*너비_X),810);
		}
		for(int i=0;i<m_패슬롯.m_PeeCardList.size();i++)
		{
			CCSprite sprite=CCSprite.sprite(m_패슬롯.m_PeeCardList.get(i).GetCurrentFileName());
			sprite.setScale(축소비율);
			// 피 cards wrap every 10. For example, card index 12 lands in column 2 of the second
			// row: x 11+2·93=197 and y 1050+150=1200.
			Cocos2dManager.AddChild(this,sprite,시작위치_X+(i%10)*너비_X,1050+(i/10)*너비_Y);
		}

		if(m_패슬롯.m_iGwangScore>0)
		{
			
			m_s광+=" - "+m_패슬롯.m_iGwangScore+"점";
			// Only the scores 2, 3, 4 and 15 get a set name (15 is labelled 오광). Any other
			// positive score shows just its points.
			if(m_패슬롯.m_iGwangScore==2)m_s광+="  비삼광";
			else if(m_패슬롯.m_iGwangScore==3)m_s광+="  삼광";
			else if(m_패슬롯.m_iGwangScore==4)m_s광+="  사광";
			else if(m_패슬롯.m_iGwangScore==15)m_s광+="  오광";
			
			
			
			m_label광.setString(m_s광);
		}
		
		
		
		if(m_패슬롯.m_iTenScore>0)
		{
			m_s끗+=" - "+m_패슬롯.m_iTenScore+"점";
			// Both flags are checked on their own, so 고도리 and 멍텅구리 can appear together.
			if(m_게임매니저.m_bGodori)m_s끗+="  고도리";
			if(m_게임매니저.m_bMguri)m_s끗+="  멍텅구리";
			
			m_label끗.setString(m_s끗);
		}
		
		
		if(m_패슬롯.m_iFiveScore>0)
		{
			m_s띠+=" - "+m_패슬롯.m_iFiveScore+"점";
			if(m_게임매니저.m_bHongDan)m_s띠+="  홍단";
			if(m_게임매니저.m_bChungDan)m_s띠+="  청단";
			if(m_게임매니저.m_bChoDan)m_s띠+="  초단";
			
			m_label띠.setString(m_s띠);
		}
		
		
		
		if(m_패슬롯.m_iPeeScore>0)
		{
			m_s피+=" - "+m_패슬롯.m_iPeeScore+"점";
			m_label피.setString(m_s피);
		}
		
	
		//연승,미션
		if(m_게임매니저.m_iScaleConWin>1)m_s기타+=String.format("연승(%d배) ",m_게임매니저.m_iScaleConWin);
		if(m_게임매니저.m_iScaleMission>1)m_s기타+=String.format("미션(%d배) ",m_게임매니저.m_iScaleMission);
		if(m_게임매니저.m_iScaleBigChance>1)m_s기타+=String.format("대박(%d배) ",m_게임매니저.m_iScaleBigChance);
		
		//고
		if(m_게임매니저.m_iGo>=3)m_s기타+=String.format("%d고(%d점, %d배)  ",m_게임매니저.m_iGo,m_게임매니저.m_iGo,(m_게임매니저.m_iGo-2)*2);
		else if(m_게임매니저.m_iGo>0)m_s기타+=String.format("%d고(%d점)  ",m_게임매니저.m_iGo,m_게임매니저.m_iGo);

		//흔들고
		if(m_게임매니저.m_iShake>0)m_s기타+=String.format("%d흔듬(%d배)  ",m_게임매니저.m_iShake,m_게임매니저.m_iShake*2);
		
		//폭탄,나가리
		if(m_게임매니저.m_iBomb>0)m_s기타+=String.format("%d폭탄(%d배)  ",m_게임매니저.m_iBomb,m_게임매니저.m_iBomb*2);
		
		// The 나가리 count is read from S.G rather than from the selected manager, so both sides show
		// the same value.
		if(S.G.m_i나가리횟수>0)m_s기타+=String.format("%d나가리(%d배)  ",S.G.m_i나가리횟수,S.G.m_i나가리횟수*2);

		//뻑
		if(m_게임매니저.m_iBBuk>0)m_s기타+=String.format("%d뻑  ",m_게임매니저.m_iBBuk);
		
		// The label is set even when the string is empty, which leaves the line blank.
		m_label기타.setString(m_s기타);
		
		
		
		
	}
	
}
