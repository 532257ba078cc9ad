/*
 * Asks whether a captured card should count as 쌍피, and shows card image card2/33.png at full size
 * in the middle of the dialog. The answer comes back through the Yes and No buttons handled by
 * Popup_Base. The box scales in on enter and out on exit, and the exit sequence ends in Close. The
 * back key is ignored, so the player must pick one of the buttons.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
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

public class Popup_구패선택 extends Popup_Base
{
	CCSprite m_sprite팝업=CCSprite.sprite("popup/pop_box4.png");
	CCLabel m_label타이틀=Cocos2dManager.MakeLabel("",CGSize.make(828, 68),CCLabel.TextAlignment.CENTER,60,ccColor3B.ccBLACK);

	public Popup_구패선택(PopupListener listener)
	{
		super(66, 412, listener);
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		
		m_label타이틀.setString("쌍피로 사용할까요?");
		// setScale(1.0f) keeps the card at its native size, unlike the 0.46 thumbnails in
		// Popup_먹은패보기.
		CCSprite sprite=CCSprite.sprite("card2/33.png");
		sprite.setScale(1.0f);

		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 0, 36);
		Cocos2dManager.AddChild(m_sprite팝업, sprite, 310, 128);
		// Yes sits on the right at x 435 and No on the left at x 115, which is the reverse of
		// Popup_고스톱선택. Keep this in mind when matching images to answers.
		m_spriteYes=(CCSprite) Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn6.png",435,466);
		m_spriteNo=(CCSprite) Cocos2dManager.AddChild(m_sprite팝업, "popup/pop_btn5.png",115,466);
		
	}
	public void fn_팝업시작액션()
	{
		CCEaseBackOut bo = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		// The box starts at scale 0 so the ease grows it from nothing.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(bo);
	}
	public void fn_팝업종료액션()
	{
		CCFiniteTimeAction bo=CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f));
		// Close is found by its name string, so the method name and this literal must match.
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
