/*
 * Game-rule settings popup listing five rules, each row drawing a title and a grey subtitle from
 * sRuleListName. Touching a row flashes a shared cursor sprite over it on both press and release.
 * On release it opens the matching settings popup: a Popup_Set_Mid for row 0, or a Popup_Set_Small
 * whose type comes from kMenuRuleNext for rows 1 to 4. The confirm button closes through a shrink
 * animation that ends by calling Close.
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
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.instant.CCShow;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Set_Menu_Rule extends Popup_Base {

    CCSprite m_sprite팝업;
    CCLabel m_label타이틀;
    CCSprite m_spriteConfirm;
    /**
     * One cursor sprite is shared by all rows; it is moved onto whichever row is touched and is
     * hidden between flashes.
     */
    CCSprite m_spriteCheck;

    /**
     * Row count. sRuleListName and kMenuRuleNext are both indexed by row, so each must keep at
     * least this many entries.
     */
    public static final int k_pop_rule_list_cnt = 5;
    /**
     * Row indices. The touch code compares only against DF_POP_RULE_LIST_BONUS_CNT, which routes
     * row 0 away from kMenuRuleNext.
     */
    public static final int DF_POP_RULE_LIST_BONUS_CNT = 0;
    public static final int DF_POP_RULE_LIST_BONUS_RULE = 1;
    public static final int DF_POP_RULE_LIST_KISS = 2;
    public static final int DF_POP_RULE_LIST_SHAKE = 3;
    public static final int DF_POP_RULE_LIST_PRESIDENT = 4;
    /**
     * Each entry is a pair {title, subtitle}: column 0 is drawn at y 26 in 44-point black, and
     * column 1 at y 78 in 30-point grey.
     */
    public static final String[][] sRuleListName = {
            {"보너스피 개수", "보너스피 개수 설정"},          // 0
            {"보너스피 규칙", "피 1장 받기 / 없음"},          // 1
            {"쪽 규칙", "피 1장 받기 / 없음"},                // 2
            {"흔들기 규칙", "흔들기 여부 묻기 / 무조건 흔들기"},  // 3
            {"총통 규칙", "4배 진행 / 2배 진행"},             // 4
    };

    // Popup_Set_Small type opened by each list entry (entry 0 opens Popup_Set_Mid instead)
    public static final int[] kMenuRuleNext = {
            -1,
            9,
            10,
            11,
            12,
    };
    CCSprite[] m_spriteList;

    public Popup_Set_Menu_Rule(PopupListener callback) {
        super(0, 0, callback);

        m_sprite팝업 = CCSprite.sprite("setup/pop_m.png");
        m_label타이틀 = Cocos2dManager.MakeLabel("게임 시스템", CGSize.make(840, 64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
        m_spriteConfirm = CCSprite.sprite("popup/pop_btn40.png");
        m_spriteCheck = CCSprite.sprite("setup/cursor.png");

        m_spriteList = new CCSprite[k_pop_rule_list_cnt];

        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 62);

        for(int i = 0; i < k_pop_rule_list_cnt; i++) {
            m_spriteList[i] = CCSprite.sprite("setup/listbox_1.png");
            // Rows are spaced 140 units apart starting at y 148, so row 2 sits at y 428 and row 4
            // at y 708.
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[i], 40, (int) (148 + (140 * i)));
            // 위쪽 : 타이틀
            Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sRuleListName[i][0], CGSize.make(600, 52), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccBLACK), 44, 26);
            // 아래쪽 : 서브타이틀
            Cocos2dManager.AddChild(m_spriteList[i], Cocos2dManager.MakeLabel(sRuleListName[i][1], CGSize.make(600, 36), CCLabel.TextAlignment.LEFT, 30, ccColor3B.ccc3(150, 150, 150)), 44, 78);
        }

        // Added without a position because both flash methods place it on the touched row before
        // showing it. It starts hidden so nothing shows until the first touch.
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteCheck);
        m_spriteCheck.setVisible(false);

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 876);
    }

    @Override
    public void onTouchDown(float fX, float fY) {
        super.onTouchDown(fX, fY);

        // The confirm button is tested before the rows and takes priority.
        if(TouchDownCheck(m_spriteConfirm, fX, fY)) {
            ButtonDownEffect(m_spriteConfirm, true);
            return;
        }

        for(int i = 0; i < k_pop_rule_list_cnt; i++) {
            if(TouchDownCheck(m_spriteList[i], fX, fY)) {
                // A row press only flashes the cursor and plays no sound; the click sound comes
                // from fn_버튼업효과 on release.
                fn_버튼다운효과(m_spriteList[i]);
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

        for(int i = 0; i < k_pop_rule_list_cnt; i++) {
            if(TouchUpCheck(m_spriteList[i], fX, fY)) {
                // The release flash and the click sound run before the next popup opens.
                fn_버튼업효과(m_spriteList[i]);

                // Row 0 opens Popup_Set_Mid of type 1, so kMenuRuleNext[0] (-1) is never read.
                // Rows 1 to 4 map to small popup types 9 to 12.
                if(i == DF_POP_RULE_LIST_BONUS_CNT) {
                    Popup.ShowCenter(new Popup_Set_Mid(1, null));
                } else {
                    Popup.ShowCenter(new Popup_Set_Small(kMenuRuleNext[i], null));
                }

                return;
            }
        }
    }

    public void fn_버튼다운효과(CCSprite spriteBg) {
        // Copies the row's position in panel space; the cursor and the rows share the panel as
        // parent, so the coordinates line up.
        m_spriteCheck.setPosition(spriteBg.getPosition());
        // Show, wait 0.2 seconds, then hide, so the cursor blinks over the row once.
        m_spriteCheck.runAction(CCSequence.actions(CCShow.action(), CCDelayTime.action(0.2f), CCHide.action()));
    }

    public void fn_버튼업효과(CCSprite spriteBg) {
        // Same single blink as on press, plus the click sound that the press handler leaves out.
        SoundPlayManager.fn_버튼클릭();
        m_spriteCheck.setPosition(spriteBg.getPosition());
        m_spriteCheck.runAction(CCSequence.actions(CCShow.action(), CCDelayTime.action(0.2f), CCHide.action()));
    }

    public void fn_팝업시작액션() {
        CCEaseBackOut ease = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1));
        // The panel is set to scale 0 first, so the eased scale-up to 1 always starts from
        // nothing.
        m_sprite팝업.setScale(0);
        m_sprite팝업.runAction(ease);
    }

    public void fn_팝업종료액션() {
        // The back-in shrink runs to scale 0, and only then does CCCallFunc invoke Close by name,
        // which calls onClose.
        CCSequence seq = CCSequence.actions(
                CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0)),
                CCCallFunc.action(this, "Close"));
        m_sprite팝업.runAction(seq);
    }

    public void Close() {
        onClose();
    }
}
