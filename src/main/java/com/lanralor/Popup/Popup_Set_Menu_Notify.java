/*
 * Shows a small notification-settings popup with a confirm button and up to two rows. The second
 * row is built only on Android API 21 and above. The constructor builds a dimmed backdrop, the
 * panel, the rows and the confirm button. Touch-down gives only press feedback, and touch-up
 * performs the action. Closing runs the shrink animation first, and its trailing callback invokes
 * Close, which hands off to onClose.
 */
package com.lanralor.Popup;

import android.os.Build;

import com.vallenix.Framework.Popup;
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
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Set_Menu_Notify extends Popup_Base {

    CCSprite m_sprite팝업;
    CCLabel m_label타이틀;
    CCSprite m_spriteConfirm;

    /**
     * Number of rows actually built and hit-tested: 1 below API 21, otherwise 2. Slots in
     * m_spriteList at or past this count stay null, so every loop must stop at m_iListCnt, not at
     * the array length.
     */
    int m_iListCnt;
    CCSprite[] m_spriteList;

    /**
     * Row labels indexed by row position; only the first m_iListCnt entries are drawn.
     */
    public static final String[] sDisplayListName = {
            "공지 팝업",                // 0
            "알림 메시지 설정",         // 1
    };

    public Popup_Set_Menu_Notify(PopupListener callback) {
        super(0, 0, callback);

        m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
        m_label타이틀 = Cocos2dManager.MakeLabel("알림", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
        m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

        m_spriteList = new CCSprite[2];

        // The enter and exit handlers are named by string, so renaming fn_팝업시작액션 or fn_팝업종료액션 must
        // be mirrored here.
        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);

        m_iListCnt = (Build.VERSION.SDK_INT < 21) ? 1 : 2;

        for(int i = 0; i < m_iListCnt; i++) {
            m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
            // Rows sit 140 units apart inside the panel: row 0 at y 146 and row 1 at y 286, both
            // above the confirm button at y 594.
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (int) (146 + (140 * i)));
            Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sDisplayListName[i], CGSize.make(600, 52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 120, 44);
        }

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
    }

    @Override
    public void onTouchDown(float fX, float fY) {
        super.onTouchDown(fX, fY);

        // The confirm button is tested before the rows, so it wins over any overlap. Press only
        // gives feedback, and the real action waits for touch-up.
        if(TouchDownCheck(m_spriteConfirm, fX, fY)) {
            ButtonDownEffect(m_spriteConfirm, true);
            return;
        }

        for(int i = 0; i < m_iListCnt; i++) {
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
            // Closing goes through the shrink animation instead of calling Close directly, so the
            // panel animates out before onClose runs.
            fn_팝업종료액션();
            return;
        }

        for(int i = 0; i < m_iListCnt; i++) {
            if(TouchUpCheck(m_spriteList[i], fX, fY)) {
                // Row 0 opens the small settings popup of type 14. The else branch is reachable
                // only when m_iListCnt is 2, which means on API 21 or later.
                if(i == 0) {

                    Popup.ShowCenter(new Popup_Set_Small(14, null));

                } else {

                    S.MainActivity.launchNotificationPermission();
                }

                return;
            }
        }
    }

    public void fn_팝업시작액션() {
        // The panel is forced to scale 0 before the eased scale to 1, so it grows out from nothing
        // over PopupSpeed seconds. Without the reset it would start from whatever scale it last
        // had.
        CCEaseBackOut ease = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
        m_sprite팝업.setScale(0);
        m_sprite팝업.runAction(ease);
    }

    public void fn_팝업종료액션() {
        // Shrinks the panel with a back-in ease, then CCCallFunc calls Close by name, so onClose
        // fires only after the panel has vanished.
        CCSequence seq = CCSequence.actions(
                CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
                CCCallFunc.action(this, "Close"));
        m_sprite팝업.runAction(seq);
    }

    public void Close() {
        onClose();
    }
}
