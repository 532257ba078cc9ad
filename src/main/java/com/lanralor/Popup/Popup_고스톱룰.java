/*
 * Full-screen rules page built entirely in the constructor. It draws a black 480x800 backdrop, a
 * title bar, a back button and a column of text labels stacked with a running y offset. The popup
 * actions scale the whole node rather than an inner box. They use a fixed 0.2 seconds, so the game
 * speed setting does not change them.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Popup_고스톱룰 extends Popup_Base
{
    //====================================================================================
    // Construction
    //====================================================================================

    public Popup_고스톱룰(PopupListener listener)
    {
        // The origin is (0, 0) because the page covers the whole 480x800 screen rather than a
        // centred dialog.
        super(0, 0, listener);

        Cocos2dManager.AddChild(this, CCColorLayer.node(ccColor4B.ccBLACK, 480, 800));

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeLabel("고스톱 PLUS 룰", CGSize.make(480, 64), CCLabel.TextAlignment.CENTER, 35, ccColor3B.ccWHITE));
        // The back button is stored as m_spriteNo, the base class's No button, so touching it is
        // handled as No.
        m_spriteNo = (CCSprite) Cocos2dManager.AddChild(this, "popup/btn_back.png", 21, 8);

        // nY is the running row position, and each call adds its step before the label is placed.
        // The heading lands at 82 and the description at 116.
        int nY = 74;
        Cocos2dManager.AddChild(this, Cocos2dManager.MakeLabel("고스톱 PLUS", CGSize.make(444, 24), CCLabel.TextAlignment.LEFT, 22, ccColor3B.ccWHITE), 18, nY+=8);
        Cocos2dManager.AddChild(this, Cocos2dManager.MakeLabel("고스톱 PLUS는 언제어디서나 간편하게 플레이 할 수 있는 맞고(두 명이 치는 고스톱) 게임입니다. 본 게임은 일반적인 맞고 규칙이 적용된 게임으로 고스톱 마니아는 물론 초보 유저도 재미있게 즐기실 수 있습니다.", CGSize.make(444, 92), CCLabel.TextAlignment.LEFT, 18, ccc3(170, 170, 170)), 18, nY+=34);

        // This step skips past the 92-high description block: 116 + 102 = 218, so 점수규칙 sits at 226
        // and the first rule at 260.
        nY += 102;
        Cocos2dManager.AddChild(this, Cocos2dManager.MakeLabel("점수규칙", CGSize.make(444, 24), CCLabel.TextAlignment.LEFT, 22, ccColor3B.ccWHITE), 18, nY+=8);
        // Rules are spaced 24 apart to fit their 20-high labels. The last rule, 피박, ends up at
        // 740, which keeps it inside the 800-high backdrop.
        Cocos2dManager.AddChild(this, fn_라벨("비삼광 2점"), 18, nY+=34);
        Cocos2dManager.AddChild(this, fn_라벨("삼광 3점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("사광 4점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("오광 15점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("고도리 5점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("홍단 3점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("청단 3점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("초단 3점"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("끗 5장 이상 1점씩 추가"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("띠 5장 이상 1점씩 추가"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("피 10장 이상 1점씩 추가"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("고 1점 추가"), 18, nY+=24);
        // A step of 48 instead of 24 leaves one blank row between the point rules and the doubling
        // rules; 3고 lands at 572.
        Cocos2dManager.AddChild(this, fn_라벨("3고 이상 2배씩 추가"), 18, nY+=48);
        Cocos2dManager.AddChild(this, fn_라벨("흔듬 횟수 2배씩 추가"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("폭탄 횟수 2배씩 추가"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("나가리 횟수 2배씩 추가"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("광박 2배"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("멍박 2배"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("고박 2배"), 18, nY+=24);
        Cocos2dManager.AddChild(this, fn_라벨("피박 2배"), 18, nY+=24);
    }

    /**
     * Shared style for rule lines: 444 wide, 20 high, left-aligned grey 18-point text, placed with
     * an 18 margin on a 480 screen.
     */
    public CCLabel fn_라벨(String strText)
    {
        return Cocos2dManager.MakeLabel(strText, CGSize.make(444, 20), CCLabel.TextAlignment.LEFT, 18, ccc3(170, 170, 170));
    }

    public void fn_팝업시작액션()
    {
        // The scale is set to zero first so the page grows from nothing on each opening.
        setScale(0);
        runAction(CCScaleTo.action(0.2f, 1.0f));
    }

    public void fn_팝업종료액션()
    {
        // Close is chained after the shrink so onClose runs once the page has reached scale zero.
        runAction(CCSequence.actions(CCScaleTo.action(0.2f, 0.0f), CCCallFunc.action(this, "Close")));
    }

    public void Close()
    {
        onClose();
    }
}
