/*
 * Draws a black 960-by-72 strip holding three labels: 판돈 text at the left, a time readout in the
 * centre and a win/loss record at the right. Each Update call rewrites all three label strings
 * from S.G fields. fn_배경화면변경 switches the bar and the text between black-on-white and
 * white-on-black.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameStatusBar extends CCNode
{
	public static final int 상태바크기 = 72;
	
	/**
	 * The label is 944 wide and is added at x 16, so its right edge sits at 16 + 944 = 960, the
	 * bar's full width.
	 */
	CCLabel			m_label판돈			= Cocos2dManager.MakeLabel("", CGSize.make(944,상태바크기), CCLabel.TextAlignment.LEFT, 36, ccColor3B.ccWHITE);
	CCLabel			m_label시간			= Cocos2dManager.MakeLabel("", CGSize.make(960,상태바크기), CCLabel.TextAlignment.CENTER, 36, ccColor3B.ccWHITE);
	/**
	 * The label is also 944 wide but is added at x 0, so right-aligned text stops 16 short of the
	 * 960 edge, matching the left label's inset.
	 */
	CCLabel			m_label승패			= Cocos2dManager.MakeLabel("", CGSize.make(944,상태바크기), CCLabel.TextAlignment.RIGHT, 36, ccColor3B.ccWHITE);
	
	CCColorLayer	m_layer상태바 = CCColorLayer.node(ccColor4B.ccBLACK, 960, 상태바크기);
	
	/**
	 * These are scratch values. They are overwritten on every Update while S.G.m_i시간표시 is 2 and
	 * are not read anywhere else.
	 */
	int m_i시, m_i분, m_i초;
	long m_l대전시간;

	public GameStatusBar()
	{
		setContentSize(960, 1600);
		
		Cocos2dManager.AddChild(this, m_layer상태바);
		Cocos2dManager.AddChild(this, m_label판돈,	16.0f, 2.0f);
		Cocos2dManager.AddChild(this, m_label시간,	0.0f, 2.0f);
		Cocos2dManager.AddChild(this, m_label승패,	0.0f, 2.0f);
	}
	
	public void Update()
	{
		// 돈 동기화
		m_label판돈.setString("점 " + S.G.fn_판돈스트링());

		// A value of 1 shows the clock, 2 shows elapsed match time, and any other value blanks the
		// centre label.
		if(S.G.m_i시간표시 == 1)
		{
			m_label시간.setString(S.U.GetTimeStringHM());
		}
		else if(S.G.m_i시간표시 == 2)
		{
			// A start time of 0 leaves the label empty instead of showing the current epoch time
			// as elapsed.
			if(S.G.m_l대전시간 == 0)
			{
				m_label시간.setString("");
			}
			else
			{
				m_l대전시간 = System.currentTimeMillis() - S.G.m_l대전시간;
				m_i시 = S.U.GetHour(m_l대전시간);
				m_i분 = S.U.GetMinuteS(m_l대전시간);
				m_i초 = S.U.GetSecondS(m_l대전시간);
				
				// The hour field appears only when it is nonzero. For example, 0 hours, 5 minutes
				// and 7 seconds prints "05:07".
				if(m_i시 > 0)
				{
					m_label시간.setString(String.format("%d:%02d:%02d", m_i시, m_i분, m_i초));
				}
				else
				{
					m_label시간.setString(String.format("%02d:%02d", m_i분, m_i초));
				}
			}
		}
		else
		{
			m_label시간.setString("");
		}
		
		// A value of 1 shows the player's own record, 2 shows the current opponent's, and anything
		// else blanks the label.
		if(S.G.m_i승패표시 == 1)
		{
			m_label승패.setString(String.format("%d승 %d패", S.G.m_i승리기록, S.G.m_i패배기록));
		}
		else if(S.G.m_i승패표시 == 2)
		{
			m_label승패.setString(String.format("%d승 %d패", S.G.m_i현재상대승리기록, S.G.m_i현재상대패배기록));
		}
		else
		{
			m_label승패.setString("");
		}
	}
	
	public void fn_배경화면변경()
	{
		// Backgrounds 4 and 6 invert the scheme. Every other value restores the black bar and
		// white text that the fields start with.
		if(S.G.m_i배경화면 == 4 || S.G.m_i배경화면 == 6)
		{
			m_layer상태바.setColor(ccColor3B.ccWHITE);

			m_label판돈.setColor(ccColor3B.ccBLACK);
			m_label시간.setColor(ccColor3B.ccBLACK);
			m_label승패.setColor(ccColor3B.ccBLACK);
		}
		else
		{
			m_layer상태바.setColor(ccColor3B.ccBLACK);

			m_label판돈.setColor(ccColor3B.ccWHITE);
			m_label시간.setColor(ccColor3B.ccWHITE);
			m_label승패.setColor(ccColor3B.ccWHITE);
		}
	}
}
