/*
 * Lets the player pick a background from a grid of twelve tiles, of which only the first six can
 * be chosen; the rest carry a blind overlay and show a toast. Choosing a tile writes its 1-based
 * number to S.G.m_i배경화면 at once and moves the check mark. fn_체크위치변경 also runs at construction to
 * mark the current choice. Touch-down only gives feedback, while touch-up acts; confirm starts the
 * exit shrink, which then calls Close.
 */
package com.lanralor.Popup;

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

public class Popup_Set_BG extends Popup_Base{

    // 배경 총 갯수
	public static final int k_pop_bg_list_cnt = 12;
    // 사용중인 배경 갯수(나머지는 블라인드 처리)
    public static final int k_pop_bg_list_use = 6;

    /**
     * Indexed by tile position, so it needs at least k_pop_bg_list_cnt names in the same order as
     * bg_1.png to bg_12.png.
     */
    public static final String sBGName[] = {
            "그린",
            "블루",
            "레드",
            "그레이",
            "모포",
            "야간",
            "크로버",
            "이슬",
            "레인",
            "오로라",
            "동백꽃",
            "강아지",
    };

	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_b.png");

    CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("배경",
            CGSize.make(840.0f, 64.0f), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK
    );

    CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn38.png");    //확인
	CCSprite m_sprite체크 = CCSprite.sprite("setup/select.png");

    CCSprite[] m_spriteBg = new CCSprite[k_pop_bg_list_cnt];

	

	public Popup_Set_BG(PopupListener listener) {
		super(0, 0, listener);

		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);

        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 52);

		// 스프라이트 (한 줄에 4개씩 배치)
		for (int i = 0; i < k_pop_bg_list_cnt; i++) {
			// Four columns 204 apart and rows 356 apart: for i = 5, x = 1 * 204 + 62 = 266 and y =
			// 1 * 356 + 150 = 506, with its name label 260 lower at 766.
			int x = (i % 4) * 204 + 62;
			int y = (i / 4) * 356 + 150;
			
			m_spriteBg[i] = CCSprite.sprite(String.format("setup/bg_%d.png", (i + 1)));
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteBg[i], x, y);
			Cocos2dManager.AddChild(m_sprite팝업,
                    Cocos2dManager.MakeLabel(sBGName[i], CGSize.make(184, 36),
                            CCLabel.TextAlignment.CENTER, 36, ccColor3B.ccBLACK),
                    x, y + 260);

            // 6개 이후 배경은 블라인드 처리
            if (i >= k_pop_bg_list_use) {
                // The overlay is a child of the tile, so the tile itself still takes touches.
                Cocos2dManager.AddChild(m_spriteBg[i], "setup/bg_blind.png");
            }
		}
		
		
		// Added without a position; the fn_체크위치변경 call at the end of the constructor places it.
		Cocos2dManager.AddChild(m_sprite팝업, m_sprite체크);

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 1286);

		fn_체크위치변경();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

        // Confirm is checked first and returns, so a touch over it never reaches the tiles.
        if(TouchDownCheck(m_spriteConfirm, x, y)){
            ButtonDownEffect(m_spriteConfirm, true);
            return;
        }

		for (int i = 0; i < k_pop_bg_list_cnt; i++) {
			// Any tile, blinded ones included, plays the click sound; what the tap does is decided
			// on touch-up.
			if (TouchDownCheck(m_spriteBg[i], x, y)) {
                SoundPlayManager.fn_버튼클릭();
                return;
            }
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);

        if(TouchUpCheck(m_spriteConfirm, x, y)){
            fn_팝업종료액션();
            return;
        }

		for (int i = 0; i< k_pop_bg_list_cnt; i++) {
			if (TouchUpCheck(m_spriteBg[i], x, y)) {
                if (i < k_pop_bg_list_use) {
                    // Stored 1-based to match the bg_N.png numbering, so tapping tile index 2
                    // stores 3.
                    S.G.m_i배경화면 = i + 1;
                    fn_체크위치변경();
                }
                // 블라인드 처리된 배경은 토스트로 대체
                else {
                    ToastMessage.Show("곧 업데이트 예정입니다.");
                }
                return;
            }
		}
	}

	public void fn_체크위치변경(){
		// Turns the stored 1-based number back into a grid index; 0 or a negative value falls back
		// to the first tile.
		int index = S.G.m_i배경화면 - 1;
		
		if (index < 0) {
			index = 0;
		}
		
		// The mark sits 12 units left of and above its tile's origin: a stored 6 gives index 5, so
		// x = 254 and y = 494 against the tile's 266 and 506.
		int x = (index % 4) * 204 + 50;
		int y = (index / 4) * 356 + 138;
		
		Cocos2dManager.SetPosition(m_sprite팝업, m_sprite체크, x, y);
	}

	public void fn_팝업시작액션(){
		CCScaleTo acScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
		CCEaseBackOut actionEase = CCEaseBackOut.action(acScaleTo);

		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(actionEase);
	}

	public void fn_팝업종료액션(){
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
