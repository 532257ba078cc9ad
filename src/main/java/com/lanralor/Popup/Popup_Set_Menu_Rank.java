/*
 * Ranking menu popup listing a combined ranking and four yearly rankings. Tapping a row opens a
 * Popup_Rank_Detail for the chosen year, with 0 standing for the combined list. The constructor
 * lays out the backdrop, panel, rows and confirm button. Touch-down gives feedback, touch-up acts,
 * and the confirm button closes through a shrink animation that ends in Close and then onClose.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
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

public class Popup_Set_Menu_Rank extends Popup_Base {

    CCSprite m_sprite팝업;
    CCLabel m_label타이틀;
    CCSprite m_spriteConfirm;

    /**
     * Year shown by row 1; each later row is one year earlier. The row labels spell their years
     * out literally, so changing this value also means editing sRankListName to match.
     */
    public static final int k_pop_rank_new_year = 2024;

    public static final int DF_POP_RANK_LIST_ALL = 0;
    /**
     * Sizes m_spriteList and bounds every loop, and labels are read with the same index, so
     * sRankListName must have at least this many entries.
     */
    public static final int k_pop_rank_list_cnt = 5;
    public static final String[] sRankListName = {
            "통합랭킹",                // 0
            "2024년 랭킹",             // 1
            "2023년 랭킹",             // 2
            "2022년 랭킹",             // 3
            "2021년 랭킹",             // 4
    };
    /**
     * Filled for every index in the constructor, so the touch loops can test any slot without a
     * null check.
     */
    CCSprite[] m_spriteList;

    public Popup_Set_Menu_Rank(PopupListener callback) {
        super(0, 0, callback);

        m_sprite팝업 = CCSprite.sprite("setup/pop_m.png");
        m_label타이틀 = Cocos2dManager.MakeLabel("랭킹", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
        m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");

        m_spriteList = new CCSprite[k_pop_rank_list_cnt];

        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 62);

        // Rows stack 140 units apart from y 148, so row 4 lands at y 708, above the confirm button
        // at y 876.
        for(int i = 0; i < k_pop_rank_list_cnt; i++) {
            m_spriteList[i] = CCSprite.sprite("setup/listbox_3.png");
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (int) (148 + (140 * i)));
            Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sRankListName[i], CGSize.make(600, 52), CCLabel.TextAlignment.CENTER, 44, ccColor3B.ccBLACK), 120, 44);
        }

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 876);
    }

    @Override
    public void onTouchDown(float fX, float fY) {
        super.onTouchDown(fX, fY);

        // The confirm button is checked first and takes priority over a row under the same point.
        if(TouchDownCheck(m_spriteConfirm, fX, fY)) {
            ButtonDownEffect(m_spriteConfirm, true);
            return;
        }

        // On press, a row only plays the click sound; the detail popup opens only when the touch
        // is released over the same row.
        for(int i = 0; i < k_pop_rank_list_cnt; i++) {
            if(TouchDownCheck(m_spriteList[i], fX, fY)) {
                SoundPlayManager.fn_버튼클릭();
                return;
            }
        }
    }

    @Override
    public void onTouchUp(float fX, float fY) {
        super.onTouchUp(fX, fY);

        // Confirm closes through the animated exit, not by calling Close directly.
        if (TouchUpCheck(m_spriteConfirm, fX, fY)) {
            fn_팝업종료액션();
            return;
        }

        for(int i = 0; i < k_pop_rank_list_cnt; i++) {
            if(TouchUpCheck(m_spriteList[i], fX, fY)) {
                // Year is derived from the row index. For example, i = 0 keeps 0 for the combined
                // ranking, i = 1 gives 2024, i = 3 gives 2024 - 2 = 2022, and i = 4 gives 2021.
                int iYear = 0;

                if(i != 0) {
                    iYear = k_pop_rank_new_year - (i - 1);
                }

                // The detail popup gets a null listener, so no result is reported back to this
                // menu.
                Popup.ShowCenter(new Popup_Rank_Detail(iYear, null));

                return;
            }
        }
    }

    public void fn_팝업시작액션() {
        CCEaseBackOut ease = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
        // Resetting the scale to 0 first makes the panel grow from nothing to full size with a
        // back-out overshoot.
        m_sprite팝업.setScale(0);
        m_sprite팝업.runAction(ease);
    }

    public void fn_팝업종료액션() {
        // The shrink must finish before CCCallFunc invokes Close by name, so onClose runs only
        // after the panel disappears.
        CCSequence seq = CCSequence.actions(
                CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
                CCCallFunc.action(this, "Close"));
        m_sprite팝업.runAction(seq);
    }

    public void Close() {
        onClose();
    }
}
