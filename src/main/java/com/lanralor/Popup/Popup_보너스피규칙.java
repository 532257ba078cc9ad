/*
 * A two-choice settings popup that sets the shared Setup singleton's m_b보너스피받기 flag. The
 * constructor records the flag's starting value, builds a dimmed backdrop with a box holding two
 * 348-wide rows and a confirm label, and moves the check mark to the current choice. On touch down
 * the popup gives feedback: an effect on confirm, or a click sound on a row. On touch up, a row
 * writes the flag at once and moves the check. Confirm shows a toast if the flag differs from the
 * recorded value, then plays the shrink animation, which ends in Close.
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

// 보너스 피 규칙
public class Popup_보너스피규칙 extends Popup_Base
{
	// 배경팝업
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("보너스피 규칙", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("확인", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	CCSprite m_sprite체크 = CCSprite.sprite("setup/check.png");
	CCNode m_node뺏기 = CCNode.node();
	CCNode m_node없음 = CCNode.node();
	
	/**
	 * Snapshot of the flag at construction, read only on confirm to decide whether the toast
	 * appears.
	 */
	boolean m_b이전값;
	
	public Popup_보너스피규칙(PopupListener popuplistener)
	{
		super(66, 222, popuplistener);
		
		// 시작/종료 액션은 함수명으로 넘겨주면 이름으로 호출된다
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		// Each row is 78 high and the rows sit at y 58 and 136 (58 + 78), so the two hit areas
		// meet edge to edge without overlapping.
		m_node뺏기.setContentSize(348, 78);
		m_node없음.setContentSize(348, 78);
		
		// Taken before any touch can run, so it holds the value the popup opened with.
		m_b이전값 = Setup.GetInstance().m_b보너스피받기;
		
		// The dim layer is added before the box so the box draws over it.
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X+174, DLG_Y+131);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
		Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_2line.png", 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("피 1장 받기", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 86);
		Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("없음", CGSize.make(254, 24), CCLabel.TextAlignment.LEFT, 20, ccColor3B.ccBLACK), 20, 164);
		// The check starts on the first row; the call at the end of the constructor moves it to
		// match the flag.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크, 297, 89);
		Cocos2dManager.AddChild(m_sprite팝업, m_node뺏기, 0, 58);
		Cocos2dManager.AddChild(m_sprite팝업, m_node없음, 0, 136);
		Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
		
		fn_체크위치변경();
	}

	@Override
	public void onTouchDown(final float fX, final float fY)
	{
		super.onTouchDown(fX, fY);
	
		// The else-if chain lets only one target react per touch, and confirm is tested first.
		if (TouchDownCheck(m_label확인, fX, fY))
		{
			ButtonDownEffect(m_label확인, true);
		}
		else if(TouchDownCheck(m_node뺏기, fX, fY))
		{
			SoundPlayManager.fn_버튼클릭();
		}
		else if(TouchDownCheck(m_node없음, fX, fY))
		{
			SoundPlayManager.fn_버튼클릭();
		}
	}
	
	@Override
	public void onTouchUp(final float fX, final float fY)
	{
		super.onTouchUp(fX, fY);
		
		if (TouchUpCheck(m_label확인, fX, fY))
		{
			// 설정이 바뀌었으면 안내 메시지를 띄운다
			if(m_b이전값 != Setup.GetInstance().m_b보너스피받기)
			{
				ToastMessage.Show(S.MainActivity.getString(R.string.setup));
			}
			// Closing always goes through the exit animation, so onClose runs only after the box
			// has shrunk.
			fn_팝업종료액션();
		}
		else if(TouchUpCheck(m_node뺏기, fX, fY))
		{
			// The shared setting changes immediately; confirm does not write it again, it only
			// compares it with the snapshot.
			Setup.GetInstance().m_b보너스피받기 = true;
			fn_체크위치변경();
		}
		else if(TouchUpCheck(m_node없음, fX, fY))
		{
			Setup.GetInstance().m_b보너스피받기 = false;
			fn_체크위치변경();
		}
	}
	
	/**
	 * The check y values 89 and 167 differ by 78, the row pitch, and each sits 3 below its row
	 * label (86, 164).
	 */
	public void fn_체크위치변경()
	{
		if(Setup.GetInstance().m_b보너스피받기)
		{
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 89);
		}
		else
		{
			Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, 297, 167);
		}
	}
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
		// Scale is reset to 0 first so the grow always starts from nothing; otherwise a box
		// already at scale 1 would show no motion.
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(action);
	}
	
	public void fn_팝업종료액션()
	{
		// The sequence makes the Close callback wait until the shrink to scale 0 has finished.
		CCSequence seq = CCSequence.actions(
			CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),//anim
			CCCallFunc.action(this, "Close")//process
		);
		m_sprite팝업.runAction(seq);
	}
	
	/**
	 * Target of the CCCallFunc in the exit action, which calls it by name, so renaming it breaks
	 * closing.
	 */
	public void Close()
	{
		onClose();
	}
}
