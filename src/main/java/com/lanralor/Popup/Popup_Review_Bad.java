/*
 * Shows a one-button box with a looping emoji and a message promising to keep improving the game.
 * Creation mirrors the other review popups: the box is centred from DLG_X and DLG_Y, an
 * eight-frame emoji loop starts, and FB's ajEvent is called once. The named enter and exit methods
 * scale the box in and out, and exit stops the emoji loop before Close runs.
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
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Popup_Review_Bad extends Popup_Base{

    CCSprite m_sprite팝업 = CCSprite.sprite("popup/pop_box2.png");

    CCSprite m_spriteEmoji;

    public Popup_Review_Bad(PopupListener listener) {
        super(66,424,listener);

        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 288);

        // Only m_spriteNo is assigned, so the single button at x 250 fills the No slot;
        // m_spriteYes is left unset here.
        m_spriteNo = (CCSprite) AddChild(m_sprite팝업, "popup/pop_btn49.png", 250, 440);

        // The sprite starts on the first frame image, so it has that picture before the animation
        // takes over.
        m_spriteEmoji = CCSprite.sprite("popup/emoji_2_1.png");
        Cocos2dManager.AddChild(m_sprite팝업, m_spriteEmoji, 324, 34);

        CCAnimation emojiAnim = CCAnimation.animation("Effect_Emoji");
        emojiAnim.addFrame("popup/emoji_2_1.png");
        emojiAnim.addFrame("popup/emoji_2_2.png");
        emojiAnim.addFrame("popup/emoji_2_3.png");
        emojiAnim.addFrame("popup/emoji_2_4.png");
        emojiAnim.addFrame("popup/emoji_2_5.png");
        emojiAnim.addFrame("popup/emoji_2_6.png");
        emojiAnim.addFrame("popup/emoji_2_7.png");
        emojiAnim.addFrame("popup/emoji_2_8.png");

        // Eight frames over 0.8 s gives 0.1 s per frame; the true flag restores the original frame
        // after each pass, and the repeat loops until exit stops it.
        CCRepeatForever emojiRepeat = CCRepeatForever.action(CCAnimate.action(0.8f, emojiAnim, true));
        m_spriteEmoji.runAction(emojiRepeat);

        AddChild(m_sprite팝업,
                MakeLabel("더욱 만족스러운 게임이 될 수 \n있도록 최선을 다하겠습니다! \n지켜봐주세요!", 828, 180,
                        CENTER, 48, ccColor3B.ccc3(0, 180, 245)),
                0, 220);

        FB.GetInstance().ajEvent("ipgixs");
    }

    public void fn_팝업시작액션() {
        CCScaleTo acScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
        CCEaseBackOut actionEase = CCEaseBackOut.action(acScaleTo);

        m_sprite팝업.setScale(0.0f);
        m_sprite팝업.runAction(actionEase);
    }

    public void fn_팝업종료액션() {
        // The endless emoji loop is stopped first, because it would otherwise keep running on the
        // sprite.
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
