/*
 * Shows a full-height statistics panel that slides in from the left over a backdrop that fades to
 * dark. All values are read from the shared S.G game state once, in the constructor, so the panel
 * does not refresh while it is open. It shows one line for today's win rate, then one row per
 * entry of sRankListName, each with a left-aligned title and a right-aligned value built by
 * fn_값_라벨. The exit slides the panel back out while the backdrop fades, then calls Close.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import java.math.BigInteger;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_Record extends Popup_Base
{
	/**
	 * Row titles in display order; fn_값_라벨 maps each index to its value, so inserting or
	 * reordering a title requires the same change there, and this array's length sets how many
	 * rows are drawn.
	 */
	public static final String[] sRankListName = {"LEVEL", "통산 승패", "통산 승률", "딴 돈 누계", "잃은 돈 누계", "최고 대박", "최다 연승", "상대파산", "유저파산", "고도리", "홍단", "청단", "초단", "쪽", "따닥", "자뻑", "싹쓸", "뻑", "고", "스톱", "광박", "고박", "멍박", "피박", "총통", "나가리"};	
	
	CCColorLayer m_nodeBack;
	CCSprite m_spritePop;
	
	public Popup_Record(PopupListener callback)
	{
		super(0, 0, callback);

		SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");
        
        // Running y position of the next row, advanced after each row is added.
        int y = 254;

        // The background image file is picked by putting the S.G.m_i배경화면 number into the file
        // name.
        m_spritePop = CCSprite.sprite(String.format("badak/game_bg%d_2.jpg", S.G.m_i배경화면));
        
        String s승률;
        
        // Today's rate is guarded against zero games; otherwise integer division truncates, so 2
        // wins and 1 loss give 200/3 = 66%.
        if(S.G.m_i오늘승리기록 + S.G.m_i오늘패배기록 == 0)
        {
        	s승률 = "0%";
        }
        else
        {
        	s승률 = (S.G.m_i오늘승리기록 * 100) / (S.G.m_i오늘승리기록 + S.G.m_i오늘패배기록) + "%";
        }
        
        
        // The backdrop starts fully transparent and is faded to alpha 200 by the entry action.
        m_nodeBack = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), 960, 1600);
        Cocos2dManager.AddChild(this, m_nodeBack);
        
        // The panel starts at x -960, one backdrop width to the left, and is moved into place by
        // the entry action.
        Cocos2dManager.AddChild(this, m_spritePop, -960, 0);
        Cocos2dManager.AddChild(m_spritePop, CCColorLayer.node(ccColor4B.ccBLACK, 960, 128));
        Cocos2dManager.AddChild(m_spritePop, Cocos2dManager.MakeLabel("통계", CGSize.make(400,80), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccWHITE), 280, 24);
        // The back button sprite is kept in m_spriteNo, a field not declared in this class.
        m_spriteNo = (CCSprite) Cocos2dManager.AddChild(m_spritePop, "popup/btn_back.png", 40, 16);
        
        Cocos2dManager.AddChild(m_spritePop, Cocos2dManager.MakeLabel("오늘의 승률 " + s승률, CGSize.make(960,52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccWHITE), 0, 160);

        // The title and value labels of a row share the same y; the title is left-aligned from x
        // 120 and the value is right-aligned in an 822-wide box from x 0.
        for(int i=0 ; i<sRankListName.length ; i++)
        {
        	Cocos2dManager.AddChild(m_spritePop, fn_제목_라벨(sRankListName[i]), 120, y);
	        Cocos2dManager.AddChild(m_spritePop, fn_값_라벨(i), 0, y);
	        
	        // Rows 0, 2, 4 and 6 get 16 extra pixels below them, so y runs 254, 318, 366, 430,
	        // 478, 542, 590, and so on.
	        if(i == 0 || i == 2  || i == 4 || i == 6)
	        {
	        	y += 64;
	        }
	        else
	        {
	        	y += 48;
	        }
        }
	}

	
	public CCLabel fn_제목_라벨(String _sName)
	{
		return Cocos2dManager.MakeLabel(_sName, CGSize.make(896,36), CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccWHITE);
	}
	
	public CCLabel fn_값_라벨(int _i)
	{
		// Chained conditionals choose the value for row _i, and any index outside 0 to 25 yields
		// an empty label. Row 2 repeats the zero-games guard for the all-time rate. Row 5 turns
		// the long record into a BigInteger through its decimal string so the same money formatter
		// as rows 3 and 4 can be used.
		return Cocos2dManager.MakeLabel
		(
				(_i == 0) ? Integer.toString(S.G.m_i유저레벨) : 
					(_i == 1) ? String.format("%d승/%d패", S.G.m_i승리기록, S.G.m_i패배기록) : 
						(_i == 2) ? (S.G.m_i승리기록 + S.G.m_i패배기록 == 0) ? "0%" : S.G.m_i승리기록 * 100 / (S.G.m_i승리기록 + S.G.m_i패배기록) + "%" : 
							(_i == 3) ? S.G.fn_머니스트링(S.G.m_bi딴돈누적기록) : 
								(_i == 4) ? S.G.fn_머니스트링(S.G.m_bi잃은돈누적기록) : 
									(_i == 5) ? S.G.fn_머니스트링(new BigInteger(Long.toString(S.G.m_l최고대박기록))) : 
									 (_i == 6) ? S.G.m_i최다연승기록 + "승" :
										 (_i == 7) ? S.G.m_i컴파산기록 + "회" : 
										 (_i == 8) ? S.G.m_i유저파산기록 + "회" : 
											 (_i == 9) ? S.G.m_i고도리기록+ "회" : 
												 (_i == 10) ? S.G.m_i홍단기록 + "회" : 
													 (_i == 11) ? S.G.m_i청단기록 + "회" :  
														 (_i == 12) ? S.G.m_i초단기록 + "회" : 
															 (_i == 13) ? S.G.m_i쪽기록 + "회" : 
																 (_i == 14) ? S.G.m_i따닥기록 + "회" :
																	 (_i == 15) ? S.G.m_i자뻑기록 + "회" :
																		 (_i == 16) ? S.G.m_i싹쓸기록 + "회" :
																			 (_i == 17) ? S.G.m_i뻑기록 + "회" :
																				 (_i == 18) ? S.G.m_i고기록 + "회" :
																					 (_i == 19) ? S.G.m_i스톱기록 + "회" :
																						 (_i == 20) ? S.G.m_i광박기록 + "회" :
																							 (_i == 21) ? S.G.m_i고박기록 + "회" :
																								 (_i == 22) ? S.G.m_i멍박기록 + "회" :
																										 (_i == 23) ? S.G.m_i피박기록 + "회" :
					(_i == 24) ? S.G.m_i총통기록 + "회" :
						(_i == 25) ? S.G.m_i나가리기록 + "회" :
																											
																											"",
														
		 CGSize.make(822,36), CCLabel.TextAlignment.RIGHT, 36, ccColor3B.ccWHITE);
	}

	
	public void fn_팝업시작액션()
	{
		// Uses a fixed 0.1-second duration rather than the shared popup speed; the slide and the
		// fade run in parallel.
		m_spritePop.runAction(CCMoveTo.action(0.1f, 0, 1600));
		m_nodeBack.runAction(CCFadeTo.action(0.1f, 200));
	}
	
	public void fn_팝업종료액션()
	{
		// Slides back to x -960 and then calls Close by name, while the backdrop fades out at the
		// same time.
		CCSequence actionGo = CCSequence.actions(CCMoveTo.action(0.1f, -960, 1600), CCCallFunc.action(this, "Close"));
		m_spritePop.runAction(actionGo);
		m_nodeBack.runAction(CCFadeTo.action(0.1f, 0));
	}	

	public void Close()
	{
		onClose();
	}
}
