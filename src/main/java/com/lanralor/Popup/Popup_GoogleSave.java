/*
 * Builds a confirmation-style popup over a translucent layer, with a title, a red notice, a line
 * showing the last save time and two list-box choices above a confirm button. The panel scales in
 * when entered and scales out when exited, and Close runs only after the shrink finishes.
 * Touch-down gives only feedback; the choice is made on touch-up, where the first list box sets
 * m_iButton to BUTTON_YES, the second to BUTTON_SPECIAL, and the confirm button leaves it
 * unchanged. The save time is read once from the shared S.G.m_l구글저장시간 value while the popup is
 * built.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import java.util.Calendar;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabel.TextAlignment;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_GoogleSave extends Popup_Base {
	CCSprite m_sprite팝업;
	CCLabel m_label타이틀, m_label내용, m_label구글저장;
	CCSprite m_spriteConfirm;

	CCSprite[] m_spriteList;
	/**
	 * The order matters: index 0 is turned into BUTTON_YES and index 1 into BUTTON_SPECIAL in
	 * onTouchUp.
	 */
	public static final String[] sListName = { "저장", "불러오기" };
	public Popup_GoogleSave(PopupListener listener) {
		super(0, 0, listener);

		m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
		m_label타이틀 = Cocos2dManager.MakeLabel("서버에 저장 / 불러오기", CGSize.make(840, 64),
				TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
		m_label내용 = Cocos2dManager.MakeLabel("", CGSize.make(840, 100),
				TextAlignment.CENTER, 36, ccColor3B.ccc3(255, 0, 0));
		m_label구글저장 = Cocos2dManager.MakeLabel("", CGSize.make(840, 32),
				TextAlignment.CENTER, 30, ccColor3B.ccc3(140, 140, 140));
		m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

		m_spriteList = new CCSprite[2];

		// The methods are named by string, so renaming fn_팝업시작액션 or fn_팝업종료액션 means changing these
		// literals too.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);
		Cocos2dManager.AddChild(m_sprite팝업, m_label내용, 40, 148);

		m_label내용.setString("게임 데이터를 서버에 저장하거나 불러옵니다. \n주의) 불러오기 시 현재 게임은 저장되지 않습니다.");

		for (int i = 0; i < 2; ++i) {
			m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
			// The boxes are stacked 140 apart: item 0 at y 286, item 1 at y 426.
			Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40,  286+(140 * i));
			Cocos2dManager.AddChild(
					m_spriteList[i],
					Cocos2dManager.MakeLabel(sListName[i],
							CGSize.make(600, 52), TextAlignment.CENTER, 44,
							ccColor3B.ccBLACK), 120, 44);

		}

		Cocos2dManager.AddChild(m_sprite팝업, m_label구글저장, 40, 248);
		// This runs once, so the label does not change while the popup stays open; with no
		// recorded time (zero or below) it keeps its empty string.
		fn_백업시간체크();
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		// The confirm button is checked first, and only one list box gets the click sound, because
		// of the break.
		if (TouchDownCheck(m_spriteConfirm, x, y))
			ButtonDownEffect(m_spriteConfirm, true);
		else {
			for (int i = 0; i < 2; ++i) {
				if (TouchDownCheck(m_spriteList[i], x, y)) {
					SoundPlayManager.fn_버튼클릭();
					break;
				}
			}

		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

		// Confirm closes without touching m_iButton, so the caller sees whatever value it already
		// held.
		if (TouchUpCheck(m_spriteConfirm, x, y))
			fn_팝업종료액션();
		else {
			for (int i = 0; i < 2; ++i) {
				if (TouchUpCheck(m_spriteList[i], x, y)) {
					m_iButton = i == 0 ? Popup.BUTTON_YES
							: Popup.BUTTON_SPECIAL;
					fn_팝업종료액션();
					break;
				}
			}
		}

	}

	public void fn_백업시간체크() {
		if (S.G.m_l구글저장시간 > 0)
			m_label구글저장
					.setString(GetTimeString(S.G.m_l구글저장시간));
	}

	/**
	 * Formats epoch milliseconds in the device's default time zone. Calendar.MONTH counts from
	 * zero, so a January time gives 0 and prints as 01.
	 */
	public String GetTimeString(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);

		return String.format("마지막 저장: %04d.%02d.%02d %02d:%02d:%02d",
				cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
				cal.get(Calendar.SECOND));
	}

	public void fn_팝업시작액션() {
		// The ease-back-out scales the panel from 0 to 1 with a slight overshoot, over the
		// duration from PopupSpeed.
		CCEaseBackOut action = CCEaseBackOut.action(CCScaleTo.action(
				Manager_게임속도.PopupSpeed(), 1.0f));
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(action);
	}

	public void fn_팝업종료액션() {
		// The sequence calls Close only after the ease-back-in shrink to scale 0 has finished, so
		// the panel never vanishes abruptly. Both confirm and list taps go through here.
		CCSequence action = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(),
						(0.0f))),
				(CCCallFunc.action(this, "Close")));
		m_sprite팝업.runAction(action);
	}

	/**
	 * CCCallFunc finds this method by its name, so it must stay public, take no arguments and keep
	 * that name.
	 */
	public void Close() {
		onClose();
	}
}
