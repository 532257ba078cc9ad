/*
 * Builds a list popup of restore files from S.G.get_restore_list and maps each row back to a file
 * by counting from the end of that array. Touch-down gives feedback and touch-up acts. The confirm
 * button shrinks the box and then closes. A row opens a check popup whose YES handler runs the
 * restore. The enter and exit actions are bound by method name, so fn_팝업시작액션, fn_팝업종료액션 and Close
 * must keep their names and stay public.
 */
package com.lanralor.Popup;

import java.io.File;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.G;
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

/**
 * 자동 저장된 게임 불러오기. Lists the daily backups G.fn_auto_save keeps (at most
 * G.k_max_auto_save "yyyyMMddHHmmss.prev" files), newest first. A chosen row asks
 * Popup_Restore_check; on YES the backup is copied over the save file and the app quits at once
 * (without saving), so the restored data loads at the next start.
 */
public class Popup_Restore extends Popup_Base {

    CCSprite m_sprite팝업;
    CCLabel m_label타이틀;
    CCSprite m_spriteConfirm;

    File[] m_files;
    CCSprite[] m_spriteList;
    int m_iCount;

    public Popup_Restore(PopupListener callback) {
        super(0, 0, callback);

        m_sprite팝업 = CCSprite.sprite("setup/pop_m.png");
        m_label타이틀 = Cocos2dManager.MakeLabel("자동 저장 불러오기", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
        m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);

        // 이름순(오래된 것부터)으로 정렬된 목록을 최신순으로 보여준다
        m_files = S.G.get_restore_list();
        // The cap keeps only the newest files on screen. For example, with 5 files and a cap of 3,
        // rows 0 to 2 show array indexes 4, 3 and 2, and the oldest two never appear.
        m_iCount = Math.min(m_files.length, G.k_max_auto_save);
        m_spriteList = new CCSprite[m_iCount];

        for (int i = 0; i < m_iCount; i++) {
            // Row i reads index length-1-i. onTouchUp repeats this same mapping, so the two must
            // change together or a tap restores a different file from the one shown.
            File file = m_files[m_files.length - 1 - i];
            m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
            // Rows step down by 140 from y 146, so row 2 sits at 426.
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, 146 + (140 * i));
            Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(fn_날짜문자열(file.getName()), CGSize.make(600, 52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 120, 44);
        }

        // With no rows, the list arrays are empty and the touch loops do nothing, leaving only the
        // confirm button active.
        if (m_iCount == 0) {
            Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("자동 저장된 게임이 없습니다.", CGSize.make(840, 52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 40, 400);
        }

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 876);
    }

    // "20240503142210.prev" -> "2024년 05월 03일 14:22"
    static String fn_날짜문자열(String sName) {
        // This guard keeps substring(10, 12) in range. Shorter names are shown as they are instead
        // of throwing.
        if (sName.length() < 12)
            return sName;
        return sName.substring(0, 4) + "년 " + sName.substring(4, 6) + "월 " + sName.substring(6, 8) + "일 "
                + sName.substring(8, 10) + ":" + sName.substring(10, 12);
    }

    @Override
    public void onTouchDown(float fX, float fY) {
        super.onTouchDown(fX, fY);

        // The confirm button is checked first and returns at once. A row press only plays the
        // click sound, with no down effect.
        if (TouchDownCheck(m_spriteConfirm, fX, fY)) {
            ButtonDownEffect(m_spriteConfirm, true);
            return;
        }

        for (int i = 0; i < m_iCount; i++) {
            if (TouchDownCheck(m_spriteList[i], fX, fY)) {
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

        for (int i = 0; i < m_iCount; i++) {
            if (TouchUpCheck(m_spriteList[i], fX, fY)) {
                // The name is copied into a final local so the anonymous listener can still use it
                // after the loop ends.
                final String sName = m_files[m_files.length - 1 - i].getName();
                Popup.ShowCenter(new Popup_Restore_check(new PopupListener() {
                    @Override
                    public void onComplete(Popup_Base popup, int button) {
                        if (button != Popup.BUTTON_YES)
                            return;

                        // The app quits only when recovery_save_file reports success. On failure
                        // this popup stays open and a toast is shown.
                        if (S.G.recovery_save_file(sName)) {
                            // 저장하지 않고 바로 종료 : 다음 실행 때 복구된 데이터를 읽는다
                            S.MainActivity.fn_quit_app_now();
                        } else {
                            ToastMessage.Show("불러오기에 실패했습니다.");
                        }
                    }
                }));
                return;
            }
        }
    }

    public void fn_팝업시작액션() {
        CCEaseBackOut ease = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
        m_sprite팝업.setScale(0);
        m_sprite팝업.runAction(ease);
    }

    public void fn_팝업종료액션() {
        CCSequence seq = CCSequence.actions(
                CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
                CCCallFunc.action(this, "Close"));
        m_sprite팝업.runAction(seq);
    }

    public void Close() {
        onClose();
    }
}
