/*
 * Shows a two-choice settings popup that sets S.G.m_b자동치기버튼 to show (true) or hide (false). The
 * constructor lays out the dialog and then calls fn_체크위치변경, so the check mark starts on the row
 * matching the stored flag. Touch-down plays feedback only. Touch-up on a row writes the flag at
 * once and moves the check. Touch-up on the confirm label runs the shrink-out sequence, which ends
 * by calling Close.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_자동치기버튼 extends Popup_Base {
	
	/**
	 * Parent of every control, so the scale actions on it open and close the whole dialog.
	 */
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("자동치기 버튼", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28,  ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20,  ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png"); 
	/**
	 * Row hit areas with no image. Each is 78 tall, at y 58 for show and y 136 for hide.
	 */
	CCNode m_node표시 = CCNode.node();
	CCNode m_node숨기기 = CCNode.node();
	
	public Popup_자동치기버튼(PopupListener handle) {
		super(66, 222, handle);
		
		// Method names are passed as strings, so a rename of either action method breaks the link
		// without a compile error.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		m_node표시.setContentSize(348, 78);
		m_node숨기기.setContentSize(348, 78);
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0, 58);
		
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("표시", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 86);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("숨기기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20,  ccColor3B.ccBLACK), 20, 164);
		
		// Placed on the show row for now. fn_체크위치변경 repositions it from the flag once layout is
		// done.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 89);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_node표시, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node숨기기, 0, 136);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		
		fn_체크위치변경();
	}
	
	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		// The first matching control handles the touch and the method returns, so overlapping hits
		// never fire twice.
		if(TouchDownCheck(m_label확인, x, y)) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		if(TouchDownCheck(m_node표시, x, y)) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		if(TouchDownCheck(m_node숨기기, x, y)) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
	}
	
	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_label확인, x, y)) {
			fn_팝업종료액션();
			return;
		}
		if(TouchUpCheck(m_node표시, x, y)) {
			// The choice is stored immediately rather than on confirm; the confirm label only
			// closes the popup.
			S.G.m_b자동치기버튼 = true;
			fn_체크위치변경();
			return;
		}
		if(TouchUpCheck(m_node숨기기, x, y)) {
			S.G.m_b자동치기버튼 = false;
			fn_체크위치변경();
			return;
		}
	}

	public void fn_체크위치변경() {
		// The check sits 78 units lower for hide (y 167) than for show (y 89), one row height
		// apart.
		if(S.G.m_b자동치기버튼) Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 89);
		else Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 167);
	}

	public void fn_팝업시작액션() {
		final CCEaseBackOut out = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Scale must start at 0 for the ease-back to grow the dialog in from nothing.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(out);
	}
	
	public void fn_팝업종료액션() {
		// The shrink runs first and Close runs after it, so the dialog disappears before onClose
		// is reached.
		final CCSequence action = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
				CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(action);
	}
	
	/**
	 * Called by name from the exit sequence, so its name and public access must not change.
	 */
	public void Close() {
		onClose();
	}
}
