/*
 * Breaks down the winner's final score. m_i현재승리자 set to 1 selects the user's manager and slot, and
 * any other value selects the computer's. Three labels show the point sources, the multipliers and
 * the total of m_iScore × m_lScale. When S.G.m_b총통 or m_b쓰리뻑 is set, the points line is left empty
 * and only the 연승, 미션 and 대박 multipliers are listed. A single close button is stored as
 * m_spriteNo, and the box scales in and out like the other dialogs.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Game.GameManager;
import com.lanralor.Game.UserOpenedSlot;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_자세히 extends Popup_Base 
{
    CCSprite 							m_sprite팝업		= CCSprite.sprite("popup/pop_box4.png");
	
	CCLabel    							m_label점수	= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 88), 
			CCLabel.TextAlignment.CENTER, 40, ccColor3B.ccBLACK);
	CCLabel    							m_label배수	= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 88), 
			CCLabel.TextAlignment.CENTER, 40, ccColor3B.ccBLACK);
	CCLabel    							m_label총점수	= Cocos2dManager.MakeLabel("",		 CGSize.make(828, 60), 
			CCLabel.TextAlignment.CENTER, 56, ccColor3B.ccBLACK);
	public Popup_자세히(PopupListener pl)
	{
		super(66, 412, pl);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		// The half-transparent layer is added first so it dims the table beneath the box.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+414, DLG_Y+300);

		AddChild(m_sprite팝업, "popup/title_5.png", 316, 30);
		Cocos2dManager.AddChild(m_sprite팝업, m_label점수, 0, 168);
		Cocos2dManager.AddChild(m_sprite팝업, m_label배수, 0, 260);
		Cocos2dManager.AddChild(m_sprite팝업, m_label총점수, 0, 352);
		m_spriteNo = (CCSprite)Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn3.png", 275, 466);

		GameManager gm;
		UserOpenedSlot openedSlot;
		
		if(S.G.m_i현재승리자 == 1){
			gm = S.G.m_유저게임매니저;
			openedSlot = S.G.m_카드매니저.m_UserOpenedSlot;
		}else{
			gm = S.G.m_컴게임매니저;
			openedSlot = S.G.m_카드매니저.m_ComOpenedSlot;
		}
		
		StringBuilder sb1 = new StringBuilder();
		// A win by 총통 or 쓰리뻑 skips the normal point sources entirely.
		if(!S.G.m_b총통 && !S.G.m_b쓰리뻑){
			if(openedSlot.m_iGwangScore > 0)
				sb1.append("광" + openedSlot.m_iGwangScore + "점 ");
			// Points for 열끗 and 띠 are computed here as count − 4 from five cards up, so 7 cards
			// give 3점. This differs from Popup_먹은패보기, which reads m_iTenScore and m_iFiveScore
			// instead.
			if(openedSlot.m_iTenCount >= 5)
				sb1.append("열끗" + (openedSlot.m_iTenCount - 4) + "점 ");
			if(openedSlot.m_iFiveCount >= 5)
				sb1.append("띠" + (openedSlot.m_iFiveCount - 4) + "점 ");
			if(openedSlot.m_iPeeScore > 0)
				sb1.append("피" + openedSlot.m_iPeeScore + "점 ");
			if(gm.m_bGodori)
				sb1.append("고도리5점 ");
			if(gm.m_bHongDan)
				sb1.append("홍단3점 ");
			if(gm.m_bChungDan)
				sb1.append("청단3점 ");
			if(gm.m_bChoDan)
				sb1.append("초단3점 ");
			if(gm.m_iGo > 0)
				sb1.append("고" + gm.m_iGo + "점 ");
		}
		m_label점수.setString(sb1.toString());
		
		StringBuilder sb2 = new StringBuilder();
		if(!S.G.m_b총통 && !S.G.m_b쓰리뻑){
			// A multiplier is listed only when it is above 1, since a value of 1 leaves the score
			// unchanged.
			if(gm.m_iScaleGwangBak > 1)
				sb2.append("광박x" + gm.m_iScaleGwangBak + "배 ");
			if(gm.m_iScaleMguri > 1)
				sb2.append("멍박x" + gm.m_iScaleMguri + "배 ");
			if(gm.m_iScalePeeBak > 1)
				sb2.append("피박x" + gm.m_iScalePeeBak + "배 ");
			if(gm.m_iScaleGoBak > 1)
				sb2.append("고박x" + gm.m_iScaleGoBak + "배 ");
			if(gm.m_iScaleShake > 1)
				sb2.append("흔듦x" + gm.m_iScaleShake + "배 ");
			if(gm.m_iScaleBomb > 1)
				sb2.append("폭탄x" + gm.m_iScaleBomb + "배 ");
			if(gm.m_iScaleNagari > 1)
				sb2.append("나가리x" + gm.m_iScaleNagari + "배 ");
			// The go multiplier is prefixed with the go count, as in 3고x2배.
			if(gm.m_iScaleGo > 1)
				sb2.append(gm.m_iGo + "고x" + gm.m_iScaleGo + "배 ");
			if(gm.m_iScaleConWin > 1)
				sb2.append("연승x" + gm.m_iScaleConWin + "배 ");
			if(gm.m_iScaleMission > 1)
				sb2.append("미션x" + gm.m_iScaleMission + "배 ");
			if(gm.m_iScaleBigChance > 1)
				sb2.append("대박x" + gm.m_iScaleBigChance + "배 ");
		}else{

			// Only these three multipliers are shown in the 총통 or 쓰리뻑 case.
			if(gm.m_iScaleConWin > 1)
				sb2.append("연승x" + gm.m_iScaleConWin + "배 ");
			if(gm.m_iScaleMission > 1)
				sb2.append("미션x" + gm.m_iScaleMission + "배 ");
			if(gm.m_iScaleBigChance > 1)
				sb2.append("대박x" + gm.m_iScaleBigChance + "배 ");
		}
		m_label배수.setString(sb2.toString());
		
		// The total is the plain product, so score 7 with scale 4 shows 총 28점. No per-point stake
		// is applied here, unlike Popup_고스톱선택.
		long points = gm.m_iScore * gm.m_lScale;
		m_label총점수.setString("총 " + points + "점");

		FB.GetInstance().ajEvent("o007m6");
	}	

	//등장 모션
	public void fn_팝업시작액션()
	{
    	CCEaseBackOut effect = CCEaseBackOut.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f) );	
    	// The scale is reset to 0 each time so the grow animation starts from nothing.
    	m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(effect);
	}
	
	//퇴장 모션
	public void fn_팝업종료액션()
	{
    	// The shrink runs first, and then Close is looked up by its name, so renaming that method
    	// would leave the popup open.
    	CCSequence effect = CCSequence.actions(
				CCEaseBackIn.action( CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f) ) ,
				CCCallFunc.action(this, "Close")
				);
		m_sprite팝업.runAction(effect);
	}
	
	public void Close()
	{
		onClose();
	}
}
