/*
 * Lets the player set Setup.GetInstance().m_i보너스피개수 to 3, 2, 1 or 0 by tapping one of four stacked
 * rows, and marks the choice with a check sprite. Four empty 348×39 nodes act as invisible hit
 * areas. Touch-up on a row writes its value straight into the setting and moves the check via
 * fn_체크위치변경. The confirm label compares the setting with the value captured when the popup was
 * built and shows a toast if they differ. It then runs the exit animation, which ends in Close and
 * onClose.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Setup;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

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

public class Popup_보너스피개수 extends Popup_Base {
	
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("보너스피 개수", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");
	
	/**
	 * The rows start at y 58, 97, 136 and 175, each 39 tall, so they stack without gaps and end at
	 * 214, where the confirm label begins.
	 */
	CCNode m_node3장 = CCNode.node();
	CCNode m_node2장 = CCNode.node();
	CCNode m_node1장 = CCNode.node();
	CCNode m_node없음 = CCNode.node();
	
	// value when the popup opened, to detect a change on confirm
	int m_i이전값;
	
	public Popup_보너스피개수(PopupListener p_listener) {
		super(66, 222, p_listener);
		// enter/exit actions are invoked by method name
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");
		
		m_node3장.setContentSize(348, 39);
		m_node2장.setContentSize(348, 39);
		m_node1장.setContentSize(348, 39);
		m_node없음.setContentSize(348, 39);
		
		CCLabel t_label;
		
		// This snapshot is taken only once, here. Row taps change the Setup value immediately, so
		// this copy is the only record of the setting from before the popup opened.
		m_i이전값 = Setup.GetInstance().m_i보너스피개수;
		
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+174, DLG_Y+131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_4line.png", 0, 58);
		
		t_label = Cocos2dManager.MakeLabel("3장(쌍피 2, 쓰리피 1)", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK);
		Cocos2dManager.AddChild(m_sprite팝업, t_label, 20, 66);
		t_label = Cocos2dManager.MakeLabel("2장(쌍피 2)", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK);
		Cocos2dManager.AddChild(m_sprite팝업, t_label, 20, 104);
		t_label = Cocos2dManager.MakeLabel("1장(쌍피 1)", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK);
		Cocos2dManager.AddChild(m_sprite팝업, t_label, 20, 144);
		t_label = Cocos2dManager.MakeLabel("보너스피 없음", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK);
		Cocos2dManager.AddChild(m_sprite팝업, t_label, 20, 182);
		
		// The initial check position equals the one for value 3, and the fn_체크위치변경 call at the end
		// of the constructor moves it to the stored value.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 68);
		
		Cocos2dManager.AddChild(m_sprite팝업, m_node3장, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node2장, 0, 97);
		Cocos2dManager.AddChild(m_sprite팝업, m_node1장, 0, 136);
		Cocos2dManager.AddChild(m_sprite팝업, m_node없음, 0, 175);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		
		fn_체크위치변경();
	}
	
	@Override
	public void onTouchDown(float p_x, float p_y) {
		// Only the first matching region in this chain reacts, and confirm is tested first.
		// Confirm gets the pressed effect, while rows only play the click sound.
		super.onTouchDown(p_x, p_y);
		
		if (TouchDownCheck(m_label확인, p_x, p_y)) {
			ButtonDownEffect(m_label확인, true);
		} else if (TouchDownCheck(m_node3장, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node2장, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node1장, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		} else if (TouchDownCheck(m_node없음, p_x, p_y)) {
			SoundPlayManager.fn_버튼클릭();
		}
	}
	
	@Override
	public void onTouchUp(float p_x, float p_y) {
		super.onTouchUp(p_x, p_y);
		
		if (TouchUpCheck(m_label확인, p_x, p_y)) {
			// The toast reflects only a net change. Opening at 2, tapping the 1 row and then the 2
			// row leaves the value equal to the snapshot, so no toast appears. Confirm writes
			// nothing, because each tap has already written the setting.
			if (m_i이전값 != Setup.GetInstance().m_i보너스피개수) {
				ToastMessage.Show(S.MainActivity.getString(R.string.setup));
			}
			fn_팝업종료액션();
		} else if (TouchUpCheck(m_node3장, p_x, p_y)) {
			Setup.GetInstance().m_i보너스피개수 = 3;
			fn_체크위치변경();
		} else if (TouchUpCheck(m_node2장, p_x, p_y)) {
			Setup.GetInstance().m_i보너스피개수 = 2;
			fn_체크위치변경();
		} else if (TouchUpCheck(m_node1장, p_x, p_y)) {
			Setup.GetInstance().m_i보너스피개수 = 1;
			fn_체크위치변경();
		} else if (TouchUpCheck(m_node없음, p_x, p_y)) {
			Setup.GetInstance().m_i보너스피개수 = 0;
			fn_체크위치변경();
		}
	}
	
	public void fn_체크위치변경() {
		// Each case puts the check 10 to 12 below the top edge of its row. For example, value 1
		// gives y 147, inside the row spanning 136 to 175. Any value other than 0 to 3 leaves the
		// check where it was.
		switch (Setup.GetInstance().m_i보너스피개수) {
		case 0:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 187);
			break;
		case 1:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 147);
			break;
		case 2:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 107);
			break;
		case 3:
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 68);
			break;
		}
	}
	
	public void fn_팝업시작액션() {
		CCEaseBackOut t_easeBackOut = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Resetting the scale to 0 makes the box grow from nothing on every entry rather than
		// starting from its last scale.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(t_easeBackOut);
	}
	
	public void fn_팝업종료액션() {
		// Close is reached only after the box has shrunk to 0. The string has to keep matching the
		// public Close method for the lookup to succeed.
		CCSequence t_sequence = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(t_sequence);
	}
	
	public void Close() {
		onClose();
	}
}
