/*
 * Tells the user they have gone bankrupt and offers two ways forward. Yes, on the right, restores
 * the lost money after watching a video, and No, on the left, takes a smaller 개평 sum. Both amounts
 * come from S.G and are drawn in red, between fixed black lines that hold the rest of each
 * sentence. A half-transparent layer dims the game behind the box, which scales in on enter and
 * out on exit before Close. The back key is ignored, so the player has to choose one of the two
 * buttons.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_유저파산 extends Popup_Base
{
	CCSprite m_sprite팝업=CCSprite.sprite("popup/pop_box2.png");
	
	
	public Popup_유저파산(PopupListener listener)
	{
		// The y offset of 424 and the box's placement at DLG_Y + 288 differ from the 412 and 300
		// used by the other dialogs, to fit the pop_box2 image.
		super(66, 424, listener);
		
		
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		
		
		// The dimming layer is added before the box so it is drawn beneath it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		
		// This is the unqualified AddChildCenter inherited through Popup_Base, not the
		// Cocos2dManager one used elsewhere.
		AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 288);
		
		m_spriteYes=(CCSprite) Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn12.png",436, 452);
		m_spriteNo=(CCSprite) Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn10.png", 116, 452);
		
		
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("파산했습니다.", CGSize.make(760, 60),CCLabel.TextAlignment.CENTER,56,ccColor3B.ccBLACK), 32, 24);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("잃어버린 재산을 복구하시겠습니까?", CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccBLACK), 32, 92);
		
		// Each sentence is split into three labels 44 apart, at y 156, 200 and 244 and then at
		// 304, 348 and 392. This lets the amount in the middle line be coloured red on its own.
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("'복구'를 선택하시면 비디오 시청 후 재산", CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccBLACK), 32, 156);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel(S.G.fn_유저복구머니스트링(), CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccRED), 32, 200);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("이 원상복구됩니다.", CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccBLACK), 32, 244);
		
		
		
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("'아니오'를 선택하시면 개평", CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccBLACK), 32, 304);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel(S.G.fn_개평머니(), CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccRED), 32, 348);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("을 받습니다.", CGSize.make(760, 44),CCLabel.TextAlignment.CENTER,36,ccColor3B.ccBLACK), 32, 392);
		
		FB.GetInstance().ajEvent("mdkn60");
	}
	public void fn_팝업시작액션()
	{
		CCEaseBackOut bo = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		// The box starts at scale 0 so the ease grows it into view.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(bo);
	}
	public void fn_팝업종료액션()
	{
		CCFiniteTimeAction bo=CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f));
		// Close is resolved by its name string once the shrink ends.
		CCFiniteTimeAction bo2=CCCallFunc.action(this,"Close");
		CCFiniteTimeAction sequence=CCSequence.actions(bo,bo2);
		m_sprite팝업.runAction(sequence);
	}
	public void Close()
	{
		onClose();
	}
	// The back key is ignored while this popup is shown
	@Override
	public void onKeyBack()
	{
	}
}
