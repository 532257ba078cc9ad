/*
 * Save/load menu popup with two rows. One opens Popup_Restore. The other opens a Popup_GoogleSave
 * whose result is handled here. That handler checks, in order, that the button was YES or SPECIAL,
 * that the network is connected and that a Google login is active, and only then saves or loads.
 * Touch-down gives only feedback; the actions and the animated close run on touch-up.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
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
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Set_Menu_SaveLoad extends Popup_Base {

    CCSprite m_sprite팝업;
    CCLabel m_label타이틀;
    CCSprite m_spriteConfirm;

    CCSprite[] m_spriteList;

    public static final String[] sDisplayListName = {
            "자동 저장된 게임 불러오기",                // 0
            "서버에 저장 / 불러오기",                   // 1
    };

    public Popup_Set_Menu_SaveLoad(PopupListener callback) {
        super(0, 0, callback);

        m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
        m_label타이틀 = Cocos2dManager.MakeLabel("저장/불러오기", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
        m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

        // Fixed at two rows. The loops use the literal 2, so adding an entry to sDisplayListName
        // also needs the array size and every loop bound changed.
        m_spriteList = new CCSprite[2];

        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);

        for(int i = 0; i < 2; i++) {
            m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
            // Row 0 sits at y 146 and row 1 at y 286, leaving the confirm button at y 594 below
            // them.
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (int) (146 + (140 * i)));
            Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sDisplayListName[i], CGSize.make(600, 52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 120, 44);
        }

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
    }

    @Override
    public void onTouchDown(float fX, float fY) {
        super.onTouchDown(fX, fY);

        // The confirm button is checked before the rows and wins over any overlap.
        if(TouchDownCheck(m_spriteConfirm, fX, fY)) {
            ButtonDownEffect(m_spriteConfirm, true);
            return;
        }

        for(int i = 0; i < 2; i++) {
            // A row press only plays the click sound; its action waits for the release.
            if(TouchDownCheck(m_spriteList[i], fX, fY)) {
                SoundPlayManager.fn_버튼클릭();
                return;
            }
        }
    }

    @Override
    public void onTouchUp(float fX, float fY) {
        super.onTouchUp(fX, fY);

        if (TouchUpCheck(m_spriteConfirm, fX, fY)) {
            fn_팝업종료액션();
            return;
        }

        for(int i = 0; i < 2; i++) {
            if(TouchUpCheck(m_spriteList[i], fX, fY)) {
                // Row 0 is centred with a null listener. Row 1 uses Show with a listener, because
                // its chosen button must be acted on here.
                if(i == 0) {
                    Popup.ShowCenter(new Popup_Restore(null));
                } else {
                    Popup.Show(new Popup_GoogleSave(new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base popup, int button) {
                            // Any button other than YES or SPECIAL does nothing.
                            if(button == Popup.BUTTON_YES || button == Popup.BUTTON_SPECIAL) {
                                // Without a network connection, neither save nor load is
                                // attempted; a toast asks for a connection instead.
                                if (NetworkStatus.isConnected(S.MainActivity)) {
                                    // When no Google login is active, the login flow is started,
                                    // and the chosen save or load is not carried out in this call.
                                    if (S.MainActivity.isGoogleLogin()) {
                                        // YES writes the save file with argument 1, and SPECIAL
                                        // loads saved games.
                                        if (button == Popup.BUTTON_YES) {
                                            S.G.fn_세이브파일저장(1);
                                        } else if (button == Popup.BUTTON_SPECIAL) {
                                            S.MainActivity.SavedGamesLoad();
                                        }
                                    }                            else
                                        S.MainActivity.GoogleLogin();
                                } else ToastMessage.Show("네트워크 연결이 필요합니다.");
                            }
                        }
                    }));
                }

                return;
            }
        }
    }

    public void fn_팝업시작액션() {
        CCEaseBackOut ease = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
        // The scale is reset to 0 so the panel grows in from nothing on every opening.
        m_sprite팝업.setScale(0);
        m_sprite팝업.runAction(ease);
    }

    public void fn_팝업종료액션() {
        // The panel shrinks fully before CCCallFunc calls Close by name, so onClose never runs
        // while the panel is still visible.
        CCSequence seq = CCSequence.actions(
                CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
                CCCallFunc.action(this, "Close"));
        m_sprite팝업.runAction(seq);
    }

    public void Close() {
        onClose();
    }
}
