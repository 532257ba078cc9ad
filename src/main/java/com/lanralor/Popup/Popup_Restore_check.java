/*
 * Shows a confirm box asking whether loaded game data should overwrite the current game, with a
 * note that choosing overwrite closes the app and a relaunch applies it. The constructor builds
 * the box on a dimming layer and places the Yes and No buttons. The base class is given the enter
 * and exit methods by name; they scale the box in from zero, and out to zero before Close runs.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Popup_Restore_check extends Popup_Base{
	CCSprite m_sprite팝업 = MakeSprite("setup/pop_s.png");

    CCLabel m_label내용 = MakeLabel("", 840, 140, CENTER, 48, ccColor3B.ccBLACK);
    CCLabel m_label서브 = MakeLabel("", 840, 140, CENTER, 36, ccColor3B.ccBLACK);

	public Popup_Restore_check(PopupListener listener) {
		super(0, 0, listener);

		// These strings must match the method names below, since the methods are passed by name
		// and not by reference.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_spriteNo = MakeSprite("popup/pop_btn42.png");
		m_spriteYes = MakeSprite("popup/pop_btn41.png");

		// 배경 및 틀
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);

		// 설명
		AddChild(m_sprite팝업, m_label내용, 40, 148);
        AddChild(m_sprite팝업, m_label서브, 40, 328);

		// 텍스트 설정
        m_label내용.setString("불러온 게임 데이터를 \n현재 게임에 덮어쓰시겠습니까?");
        m_label서브.setString("(덮어쓰기 선택 시 앱이 종료됩니다. \n앱을 다시 실행하면 적용이 완료됩니다.)");

		// 버튼
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteYes, 162, 594);
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteNo, 480, 594);
	}

	public void fn_팝업시작액션(){
		CCScaleTo acScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
		CCEaseBackOut actionEase = CCEaseBackOut.action(acScaleTo);

		// Starting from scale 0 lets the back-out ease grow the box a little past full size and
		// settle at 1 over PopupSpeed() seconds.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(actionEase);
	}

	public void fn_팝업종료액션(){
		CCScaleTo acScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f);
		CCEaseBackIn actionEase = CCEaseBackIn.action(acScaleTo);
		CCCallFunc closeFunc = CCCallFunc.action(this, "Close");

		// Close runs only after the shrink ends, because the sequence waits for the ease;
		// CCCallFunc looks it up by name, so renaming Close breaks closing.
		CCSequence action = CCSequence.actions(actionEase, closeFunc);
		m_sprite팝업.runAction(action);
	}

	public void Close() {
		onClose();
	}
}
