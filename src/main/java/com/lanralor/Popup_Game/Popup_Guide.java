/*
 * Shows one guide speech bubble, chosen by m_iGuideCsr, plus invisible touch areas that close it.
 * The constructor starts from default layout values: bubble image 4, with the hit area at 390,1076
 * sized 180x40. Each matched guide key overrides some of these values, and any unmatched key gets
 * the five-game text. onTouchUp sets m_iButton and then closes: 1 for the highlighted area, 2 for
 * the extra card area, 0 for anywhere else.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Guide extends Popup_Base {
	/**
	 * These keys are compared with m_iPopCnt; K_GUIDE_START and K_GUIDE_BIG are not matched by
	 * name and fall into the final else branch.
	 */
	public static final int K_GUIDE_START = 100;
	public static final int K_GUIDE_MENU = 101;
	public static final int K_GUIDE_CARD = 102;
	public static final int K_GUIDE_AUTO = 103;
	public static final int K_GUIDE_BIG = 104;
	public static final int K_GUIDE_MISSION = 105;
	public static final int K_GUIDE_CONWIN = 106;
	
	CCLabel m_Text = Cocos2dManager.MakeLabel("", CGSize.make(480, 200), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK);
	CCNode m_nodeClose = CCNode.node();
	CCNode m_nodeSelect = CCNode.node();
	CCNode m_nodeSelect_2 = CCNode.node();
	
	CCSprite m_spriteSpeech = null;
	int m_iPopCnt = 0;
	
	public Popup_Guide(PopupListener listener) {
		super(0, 0, listener);
		
		m_iPopCnt = S.G.m_iGuideCsr;
		
		String szText = "";
		
		// cx, cy, w and h place and size the m_nodeSelect hit area; sx and sy place the bubble; tx
		// and ty place the text inside the bubble.
		int iSpeech = 4;
		int cx = 390;
		int cy = 1076;
		int w = 180;
		int h = 40;
		int tx = 34;
		int ty = 28;
		int sx = 8;
		int sy = 734;
		
		if( m_iPopCnt==K_GUIDE_MENU ){
			iSpeech = 1;
			szText = "게임 속도 등 다양한 환경 \n설정을 할 수 있습니다.";
			sx = 206;
			sy = 508;
			cx = 390;
			cy = 836;
			h = 80;
		}
		else if( m_iPopCnt==K_GUIDE_CARD ){
			iSpeech = 2;
			szText = "획득패 영역을 터치하면 \n획득한 패와 점수를 \n확인할 수 있습니다.";
			sx = 206;
			sy = 550;
			cx = 0;
			cy = 1180;
			w = 960;
			h = 420;
			// Only the card guide adds this second hit area, a 960x420 block at the origin.
			m_nodeSelect_2.setContentSize(960, 420);
			Cocos2dManager.AddChild(this, m_nodeSelect_2, 0, 0);
			ty = 64;
		}
		else if( m_iPopCnt==K_GUIDE_AUTO ){
			iSpeech = 1;
			szText = "자동으로 게임을 \n진행할 수 있습니다.";
			sx = 206;
			sy = 596;
			cx = 390;
			cy = 920;
			h = 80;
		}
		else if( m_iPopCnt==K_GUIDE_MISSION ){			
			// When m_bSetConWin is set, the bubble moves 84 to the right and the hit area starts
			// at x 80 instead of 0.
			if( S.G.m_bSetConWin )
			{
				sx += 84;
				cx = 80;
			}
			else
			{
				cx = 0;
			}
			
			szText = "미션 성공 시 최대 10배 \n게임을 즐길 수 있습니다.";
			w = 80;
		}
		else if( m_iPopCnt==K_GUIDE_CONWIN ){
			szText = "연승을 이어가면 최대 10배 \n게임을 즐길 수 있습니다.";
			cx = 0;
			w = 80;
		}
		else{
			// m_bSetConWin and m_bSetMission each shift the bubble 84 to the right, so with both
			// set sx goes from 8 to 176.
			if( S.G.m_bSetConWin )
			{
				sx += 84;
			}
			
			if( S.G.m_bSetMission )
			{
				sx += 84;
			}
			cx = 0;
			w = 80;
			szText = "5판마다 최대 100배 \n게임을 즐길 수 있습니다.";
		}
		
		Cocos2dManager.AddChild(this, m_spriteSpeech = CCSprite.sprite(String.format("badak/speech_%d.png", iSpeech)), sx, sy);
		Cocos2dManager.AddChild(m_spriteSpeech, m_Text, tx, ty);
		m_Text.setString(szText);
		
		// m_nodeClose spans the full 960x1600 area, so a touch outside the other areas still
		// closes the guide.
		m_nodeClose.setContentSize(960, 1600);
		Cocos2dManager.AddChild(this, m_nodeClose);
		
		m_nodeSelect.setContentSize(w, h);
		Cocos2dManager.AddChild(this, m_nodeSelect, cx, cy);
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		// The specific areas are checked before m_nodeClose, because the full-screen node would
		// otherwise catch every touch.
		if( TouchDownCheck(m_nodeSelect, x, y) ) return;
		if( m_iPopCnt == K_GUIDE_CARD )
			if( TouchDownCheck(m_nodeSelect_2, x, y) ) return;
		if( TouchDownCheck(m_nodeClose, x, y) ) return;
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		// m_iButton is set before Close runs, and the return stops the broader checks from
		// overwriting it.
		if( TouchUpCheck(m_nodeSelect, x, y) ){m_iButton = 1; Close(); return;} 
		else if( m_iPopCnt == K_GUIDE_CARD && TouchUpCheck(m_nodeSelect_2, x, y) ){ m_iButton =2; Close(); return;}  
		else if( TouchUpCheck(m_nodeClose, x, y) ){ m_iButton = 0; Close();} 
	}
	
	public void Close() {
		onClose();
	}
}
