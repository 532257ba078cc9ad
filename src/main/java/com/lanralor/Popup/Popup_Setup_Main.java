/*
 * Builds and runs a full-screen settings menu popup. It has a dimming layer and a background
 * sprite that holds a 3-by-4 grid of twelve option icons, five status boxes showing current
 * setting values, an info button, a back button and a slide-in inquiry box. The constructor checks
 * the version, lays out the grid and fills every status label. Touch-down highlights the first
 * button hit, and touch-up over a button logs an analytics event and opens the matching sub-popup,
 * browser or mail action. The speed, background, effect and voice sub-popups report back through
 * listeners that refresh only their own label, and the enter and exit animations are bound by
 * method name.
 */
package com.lanralor.Popup;

import android.os.Build;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.AppSet;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_Setup_Main extends Popup_Base {

    /**
     * Indices into sStatusInfo and m_labelStatus; ALL (-1) tells fn_update_status to refresh every
     * label at once.
     */
    public static final int DF_POP_STATUS_SPEED = 0;
    public static final int DF_POP_STATUS_BG = 1;
    public static final int DF_POP_STATUS_EFF = 2;
    public static final int DF_POP_STATUS_VOICE = 3;
    public static final int DF_POP_STATUS_VER = 4;
    public static final int DF_POP_STATUS_ALL = -1;
    /**
     * Positions of the five status boxes, one per DF_POP_STATUS_ index, each 222 below its icon:
     * the speed box (72,688) sits under icon 3 at (72,178+288=466), and the version box (360,1264)
     * sits under the update icon 10 at (360,1042).
     */
    public static final int[][] sStatusInfo = new int[][]{
            {72,688}
            ,{360,688}
            ,{360,976}
            ,{648,976}
            ,{360,1264}
    };
    /**
     * Icon slot indices that the touch handlers compare against the grid position, so slot 10 is
     * update and slot 11 is notify even though NOTIFY is declared first.
     */
    public static final int k_pop_opt_list_cnt		= 12;
    public static final int DF_POP_LIST_RANKING	= 0x00;
    public static final int DF_POP_LIST_ACHIEVE	= 0x01;
    public static final int DF_POP_LIST_RECORD	= 0x02;
    public static final int DF_POP_LIST_SPEED		= 0x03;
    public static final int DF_POP_LIST_BG		= 0x04;
    public static final int DF_POP_LIST_DISPLAY	= 0x05;
    public static final int DF_POP_LIST_GAME		= 0x06;
    public static final int DF_POP_LIST_EFF		= 0x07;
    public static final int DF_POP_LIST_VOICE		= 0x08;
    public static final int DF_POP_LIST_SAVE	    = 0x09;
    public static final int DF_POP_LIST_NOTIFY	    = 0x0B;
    public static final int DF_POP_LIST_UPDATE	    = 0x0A;

    /**
     * Image number per slot, since setup/iconN.png uses iIconIndex[i]: slot 10 loads icon13 and
     * slot 11 loads icon11. The length must match k_pop_opt_list_cnt or fn_icon_list indexes past
     * the end.
     */
    public static final int[] iIconIndex = new int[]{
            0x01
            ,0x02
            ,0x03
            ,0x04
            ,0x05
            ,0x06
            ,0x07
            ,0x08
            ,0x09
            ,0x0A
            ,0x0D
            ,0x0B
    };

    /**
     * True only when the latest version number exceeds the built-in current one; it decides
     * whether the update icon gets its mark.
     */
    boolean m_b업데이트;
    int m_i최신버전;
    int m_i현재버전;
    CCSprite[] m_spriteIcon = new CCSprite[k_pop_opt_list_cnt];
    CCSprite m_spriteInqury = CCSprite.sprite("setup/slidebox.png");
    CCSprite m_spriteInquryIcon = CCSprite.sprite("setup/icon12.png");
    CCSprite m_SpriteInfo = CCSprite.sprite("setup/btn_info.png");

    /**
     * One label per status box, sized from sStatusInfo so the two arrays stay in step.
     */
    CCLabel[] m_labelStatus = new CCLabel[sStatusInfo.length];
    /**
     * Set true by fn_버전체크 on API level 21 or higher, otherwise stays false.
     */
    boolean m_bOS = false;

    CCColorLayer m_nodeBack;
    CCSprite m_sprite배경;

    public Popup_Setup_Main(PopupListener listener) {
        super(0, 0, listener);
        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        // Full-screen black layer that starts fully transparent; the enter action fades it to
        // alpha 200 to dim what lies behind the menu.
        Cocos2dManager.AddChild(this,
                m_nodeBack = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), 960, 1600)
        );

        // Every menu element is a child of this sprite, so the enter and exit moves carry them all
        // together; its texture follows the chosen background number.
        Cocos2dManager.AddChild(this,
                m_sprite배경 = CCSprite.sprite(String.format("badak/game_bg%d_2.jpg", S.G.m_i배경화면)),
                -960, 0);
        Cocos2dManager.AddChild(m_sprite배경, CCColorLayer.node(ccColor4B.ccBLACK, 960, 128));
        Cocos2dManager.AddChild(m_sprite배경,
                Cocos2dManager.MakeLabel("메뉴", CGSize.make(400, 80), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccWHITE), 280, 24);
        // The back button goes into the inherited m_spriteNo; the touch methods here never test it
        // themselves.
        m_spriteNo = (CCSprite) Cocos2dManager.AddChild(m_sprite배경, "popup/btn_back.png", 40, 16);

        Cocos2dManager.AddChild(m_sprite배경, m_SpriteInfo, 800, 16);

        // Must run before fn_icon_list, because the update mark reads m_b업데이트 and the version
        // label reads m_i현재버전.
        fn_버전체크();
        fn_icon_list();

        // Starts at x 960; the enter action later slides it to (780,212) after a delay.
        Cocos2dManager.AddChild(m_sprite배경,
                m_spriteInqury, 960, 1388);
        Cocos2dManager.AddChild(m_spriteInqury, m_spriteInquryIcon, 8, -76);
        m_spriteInquryIcon.setScale(0.7f);

        CCLabel label = Cocos2dManager.MakeLabel("ⓒ2014 SAMPLE GAMES INC. All rights reserved.", CGSize.make(960, 40), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccWHITE);
        label.setOpacity(128);
        Cocos2dManager.AddChild(m_sprite배경, label, 0, 1528);

        FB.GetInstance().ajEvent("kblqfl");
    }

    /**
     * Takes the current version from a fixed 235, and the latest version from AppSet only when
     * m_b공지설정 is set. If that text is not a number, both fall back to 235 and no update is
     * flagged. For example, an AppSet value of "240" gives 240 > 235 and sets m_b업데이트 true, while
     * "235" or "abc" leaves it false.
     */
    public void fn_버전체크() {

        try {
            m_i현재버전 = Integer.parseInt("235");
            m_i최신버전 = m_i현재버전;
            if (AppSet.GetInstance().m_b공지설정) {
                m_i최신버전 = Integer.parseInt(AppSet.GetInstance().버전);
            }
        } catch (Exception e) {
            m_i현재버전 = Integer.parseInt("235");
            m_i최신버전 = m_i현재버전;
            e.printStackTrace();
        }

        if (m_i최신버전 > m_i현재버전) {
            m_b업데이트 = true;
        } else {
            m_b업데이트 = false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            m_bOS = true;
        }
    }

    public void fn_icon_list() {
        int iX, iY;
        // icons are laid out in a grid of three columns
        for (int i = 0; i < k_pop_opt_list_cnt; i++) {
            // Column comes from i % 3 and row from i / 3, 288 apart: i = 7 gives column 1, row 2,
            // so (360, 754). The twelve slots fill four rows.
            iX = 72 + 288 * (i % 3);
            iY = 178 + 288 * (i / 3);

            m_spriteIcon[i] = CCSprite.sprite(String.format("setup/icon%d.png", iIconIndex[i]));
            Cocos2dManager.AddChild(m_sprite배경, m_spriteIcon[i], iX, iY);

            // Slot 0x0a is the update icon; the mark is added only here, so it reflects the
            // version check made at construction.
            if (i == 0x0a && m_b업데이트) {
                Cocos2dManager.AddChild(m_spriteIcon[i], "setup/mark_n.png", 144, 16);
            }
        }

        CCSprite sprite;
        for (int i = 0; i < sStatusInfo.length; i++) {
            int x = sStatusInfo[i][0];
            int y = sStatusInfo[i][1];
            sprite = CCSprite.sprite("setup/blankbox.png");
            Cocos2dManager.AddChild(m_sprite배경, sprite, x, y);

            // Labels start empty and are filled by the fn_update_status call below.
            m_labelStatus[i] = Cocos2dManager.MakeLabel("", CGSize.make(240, 48), CCLabel.TextAlignment.CENTER, 34, ccColor3B.ccc3(255, 246, 172));
            Cocos2dManager.AddChild(sprite, m_labelStatus[i], 0, 0);
        }
        fn_update_status(DF_POP_STATUS_ALL);
    }

    /**
     * Refreshes the label at the given DF_POP_STATUS_ index, or every label for -1, by mapping the
     * current global setting to display text. Any value that matches no case keeps the default off
     * text.
     */
    public void fn_update_status(int status) {
        for (int i = 0; i < m_labelStatus.length; i++) {
            if (i == status || status == -1) {
                String msg = "끄기";
                if (i == DF_POP_STATUS_SPEED) {

                    // Speeds 4, 3 and 2 have their own labels; any other value, including 1 or 0,
                    // gets the slowest label.
                    if (AceHelper.m_iGameSpeed == 0x04) {
                        msg = "초고속";
                    } else if (AceHelper.m_iGameSpeed == 0x03) {
                        msg = "빠름";
                    } else if (AceHelper.m_iGameSpeed == 0x02) {
                        msg = "중간";
                    } else {
                        msg = "느림";
                    }
                } else if (i == DF_POP_STATUS_BG) {

                    // Background numbers 2 to 6 have names; 1 or any other number shows the
                    // default name.
                    if (S.G.m_i배경화면 == 2) {
                        msg = "블루";
                    } else if (S.G.m_i배경화면 == 3) {
                        msg = "레드";
                    } else if (S.G.m_i배경화면 == 4) {
                        msg = "그레이";
                    } else if (S.G.m_i배경화면 == 5) {
                        msg = "모포";
                    } else if (S.G.m_i배경화면 == 6) {
                        msg = "야간";
                    } else {
                        msg = "그린";
                    }
                } else if (i == DF_POP_STATUS_EFF) {
                    int iEffect = S.G.m_i효과음;

                    // With sound off, the effect label keeps the off text whatever effect number
                    // is stored. With sound on, 1 and 2 are named and any other number gets the
                    // plain label.
                    if (AceHelper.m_bSound) {
                        if (iEffect == 1) {
                            msg = "팡파레";
                        } else if (iEffect == 2) {
                            msg = "하프";
                        } else {
                            msg = "단순";
                        }
                    }

                } else if (i == DF_POP_STATUS_VOICE) {
                    int iVoice = S.G.m_i게임음성;

                    // Voices 1 and 2 are named; any other value, such as 0, leaves the off text.
                    if (iVoice == 1) {
                        msg = "남성";
                    } else if (iVoice == 2) {
                        msg = "여성";
                    }

                } else if (i == DF_POP_STATUS_VER) {
                    // Shows the built-in version, e.g. "v235", not the latest one.
                    msg = String.format("v%d", m_i현재버전);
                }
                if (!msg.isEmpty()) {
                    m_labelStatus[i].setString(msg);
                }
            }
        }

        // Only an exact BG request reloads the texture; the ALL call made during construction
        // skips it because the constructor already loaded the same image.
        if (status == DF_POP_STATUS_BG) {
            String spr = String.format("badak/game_bg%d_2.jpg", S.G.m_i배경화면);
            Cocos2dManager.ChangeSpriteTexture(m_sprite배경, spr);
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
    }

    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        // Checks the icons first, then info, then the inquiry icon, and highlights only the first
        // hit.
        for (int i = 0; i < k_pop_opt_list_cnt; i++) {
            if (TouchDownCheck(m_spriteIcon[i], x, y)) {
                ButtonDownEffect(m_spriteIcon[i], true);
                return;
            }
        }
        if (TouchDownCheck(m_SpriteInfo, x, y)) {
            ButtonDownEffect(m_SpriteInfo, true);
            return;
        }
        if (TouchDownCheck(m_spriteInquryIcon, x, y)) {
            ButtonDownEffect(m_spriteInquryIcon, true);
        }
    }

    @Override
    public void onTouchMove(float x, float y) {
        super.onTouchMove(x, y);
    }

    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);
        // Hit-tests the release point, so an action fires only if the finger lifts over a button.
        // Each branch logs an analytics event before acting, and the return makes one release
        // trigger at most one action.
        for (int i = 0; i < k_pop_opt_list_cnt; i++) {
            if (TouchDownCheck(m_spriteIcon[i], x, y)) {
                ButtonUpEffect();
                if (i == DF_POP_LIST_RANKING) {
                    FB.GetInstance().ajEvent("w23n36");
                    Popup.ShowCenter(new Popup_Set_Menu_Rank(null));
                } else if (i == DF_POP_LIST_ACHIEVE) {
                    FB.GetInstance().ajEvent("nlygqr");
                    S.MainActivity.ShowAchievement();
                } else if (i == DF_POP_LIST_RECORD) {
                    FB.GetInstance().ajEvent("k1qidp");
                    Popup.ShowCenter(new Popup_Record(null));
                } else if (i == DF_POP_LIST_SPEED) {
                    FB.GetInstance().ajEvent("jalskn");
                    // Each settings sub-popup gets a listener that refreshes just its own status
                    // label when it completes; the result code is not checked.
                    Popup.ShowCenter(new Popup_Set_Mid(0,
                            new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base popup, int result) {
                                    fn_update_status(DF_POP_STATUS_SPEED);

                                }
                            }));
                } else if (i == DF_POP_LIST_BG) {
                    FB.GetInstance().ajEvent("as4dbb");
                    Popup.ShowCenter(new Popup_Set_BG(
                            new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base popup, int result) {
                                    // Besides the label and texture here, the in-game background
                                    // is also told to change.
                                    fn_update_status(DF_POP_STATUS_BG);
                                    S.G.m_게임백그라운드.fn_배경화면변경();
                                }
                            }));
                } else if (i == DF_POP_LIST_DISPLAY) {
                    FB.GetInstance().ajEvent("czn5i6");
                    Popup.ShowCenter(new Popup_Set_Menu_Display(null));
                } else if (i == DF_POP_LIST_GAME) {
                    FB.GetInstance().ajEvent("f7jf0n");
                    Popup.ShowCenter(new Popup_Set_Menu_Game(null));
                } else if (i == DF_POP_LIST_EFF) {
                    FB.GetInstance().ajEvent("laifkn");
                    Popup.ShowCenter(new Popup_Set_Mid(2,
                            new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base popup, int result) {
                                    fn_update_status(DF_POP_STATUS_EFF);
                                }
                            }));
                } else if (i == DF_POP_LIST_VOICE) {
                    FB.GetInstance().ajEvent("5ini2f");
                    Popup.ShowCenter(new Popup_Set_Small(13,
                            new PopupListener() {
                                @Override
                                public void onComplete(Popup_Base popup, int result) {
                                    fn_update_status(DF_POP_STATUS_VOICE);
                                }
                            }));
                } else if (i == DF_POP_LIST_SAVE) {
                    FB.GetInstance().ajEvent("rldgem");
                    Popup.ShowCenter(new Popup_Set_Menu_SaveLoad(null));
                } else if (i == DF_POP_LIST_UPDATE) {
                    FB.GetInstance().ajEvent("86azv3");
                    // Slot 10 opens the store page in a browser instead of a popup.
                    S.U.CallWebBrowser("market://details?id=kr.lanralor.gostop_p");
                } else if (i == DF_POP_LIST_NOTIFY) {
                    FB.GetInstance().ajEvent("8bjo90");
                    Popup.ShowCenter(new Popup_Set_Menu_Notify(null));
                }
                return;
            }
        }
        // Info and inquiry are checked only when no icon was hit, matching the touch-down order.
        if (TouchDownCheck(m_SpriteInfo, x, y)) {
            ButtonUpEffect();
            Popup.ShowCenter(new Popup_Set_Menu_Info(null));
        } else if (TouchDownCheck(m_spriteInquryIcon, x, y)) {
            FB.GetInstance().ajEvent("531ope");
            ButtonUpEffect();

            S.U.sendEmail("inquiry@example.com", "[고스톱 PLUS] 문의");
        }
    }

    /**
     * Bound by name in the constructor, so renaming it breaks the enter animation. Slides the menu
     * sprite to (0,1600) and dims the back layer over 0.1 s, while the inquiry box waits 0.6 s and
     * then slides in.
     */
    public void fn_팝업시작액션() {
        m_sprite배경.runAction(CCMoveTo.action(0.1f, 0, 1600));
        m_nodeBack.runAction(CCFadeTo.action(0.1f, 200));
        m_spriteInqury.runAction(
                CCSequence.actions(
                        CCDelayTime.action(0.6f),
                        CCMoveTo.action(0.1f, 780, 212)));
    }

    /**
     * Slides the menu back to x -960 while the dim layer clears, then calls Close by name through
     * CCCallFunc, so the popup closes only after the slide ends. Renaming Close breaks this.
     */
    public void fn_팝업종료액션() {
        CCSequence action = CCSequence.actions(CCMoveTo.action(0.1f, -960, 1600),
                CCCallFunc.action(this, "Close"));
        m_sprite배경.runAction(action);
        m_nodeBack.runAction(CCFadeTo.action(0.1f, 0));
    }

    /**
     * Public so CCCallFunc can reach it by name; it forwards to onClose.
     */
    public void Close() {
        onClose();
    }

}
