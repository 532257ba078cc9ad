/*
 * Shows a box asking the player how satisfied they are, with a rocking emoji and two buttons.
 * Creating it centres the box from DLG_X and DLG_Y, starts the endless emoji rotation and calls
 * FB's ajEvent once. The enter and exit methods, registered by name, scale the box in from zero
 * and out to zero; exit stops the emoji first and calls Close after the shrink.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Popup_Review extends Popup_Base{

    CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box2.png");

    CCSprite m_spriteEmoji;

    public Popup_Review(PopupListener listener) {
        super(66,424,listener);

        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 288);

        // The casts rely on this AddChild overload returning the sprite it builds from the path;
        // No sits left at x 108, Yes right at 388.
        m_spriteNo = (CCSprite) AddChild(m_sprite팝업, "popup/pop_btn47.png", 108, 440);
        m_spriteYes = (CCSprite) AddChild(m_sprite팝업, "popup/pop_btn49.png", 388, 440);

        m_spriteEmoji = CCSprite.sprite("popup/emoji_1.png");
        Cocos2dManager.AddChildCenter(m_sprite팝업, m_spriteEmoji, 414, 124);
        // Each cycle turns to 6 degrees and then to -6, taking 0.8 s per turn, so the emoji rocks
        // every 1.6 s; the first turn starts from 0 and covers only 6 degrees.
        CCRepeatForever emoticonRotate = CCRepeatForever.action(CCSequence.actions(
                CCRotateTo.action(0.8f, 6),
                CCRotateTo.action(0.8f, -6)
        ));
        m_spriteEmoji.runAction(emoticonRotate);

        AddChild(m_sprite팝업,
                MakeLabel("고스톱 PLUS에 대한 \n만족도가 어떠신가요?", 828, 180,
                        CENTER, 48, ccColor3B.ccc3(0, 180, 245)),
                0, 220);

        FB.GetInstance().ajEvent("i1he16");
    }

    public void fn_팝업시작액션() {
        CCScaleTo acScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
        CCEaseBackOut actionEase = CCEaseBackOut.action(acScaleTo);

        m_sprite팝업.setScale(0.0f);
        m_sprite팝업.runAction(actionEase);
    }

    public void fn_팝업종료액션() {
        // A repeat-forever action never ends on its own, so it is stopped here before the box
        // shrinks away.
        m_spriteEmoji.stopAllActions();
        CCScaleTo acScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f);
        CCEaseBackIn actionEase = CCEaseBackIn.action(acScaleTo);
        CCCallFunc closeFunc = CCCallFunc.action(this, "Close");

        CCSequence action = CCSequence.actions(actionEase, closeFunc);
        m_sprite팝업.runAction(action);
    }

    public void Close() {
        onClose();
    }
}
