/*
 * Shows a small settings popup for one setting type: it lists that type's options, puts a check
 * mark on the current choice and writes a tapped choice into `Setup.GetInstance()` or `S.G`
 * fields. The constructor reads the title, row count and row labels from `POP` tables indexed by
 * the type. It saves the starting value through `fn_set_prev_value`, builds the rows and calls
 * `fn_체크위치변경`. A row tap goes through `set_select_action` and then `fn_체크위치변경`, which reads the
 * value back via `get_check_index`, so those two mappings must stay inverse. Confirm runs
 * `fn_show_toast` against the saved value and then the shrink action that ends in `Close`.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.POP;
import com.lanralor.Assist.S;
import com.lanralor.Assist.Setup;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;

import kr.lanralor.gostop_p.R;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Set_Small extends Popup_Base {
    CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");//팝업
    CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("", CGSize.make(840,64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
    CCSprite m_spriteConfirm = CCSprite.sprite("popup/pop_btn38.png");

    CCSprite[] m_spriteList;
    CCSprite[] m_spriteCheck;

    int m_iPopType;
    /**
     * Row count for this type; it sizes both sprite arrays and bounds every row loop, so
     * `POP.small_pop_list[type]` must hold at least this many labels.
     */
    final int m_iPopCnt;
    /**
     * Value at open, filled only for the types handled in `fn_set_prev_value`; `m_iPrevValue` does
     * the same for the difficulty of type 7. Other types keep these defaults.
     */
    boolean m_b이전값 = false;
    int m_iPrevValue = 0;

    public Popup_Set_Small(int popup_type, PopupListener listener) {
        super(0, 0, listener);
        // The strings name `fn_팝업시작액션` and `fn_팝업종료액션` below, so renaming those methods means
        // changing these strings too.
        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(0x80));

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
        m_iPopType = popup_type;
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);
        m_label타이틀.setString(POP.small_pop_name[m_iPopType]);

        m_iPopCnt = POP.small_pop_cnt[m_iPopType];
        m_spriteCheck = new CCSprite[m_iPopCnt];
        m_spriteList = new CCSprite[m_iPopCnt];

        // Runs before any row can be tapped, so the saved value is the setting as it was when the
        // popup opened.
        fn_set_prev_value();

        for(int ii = 0; ii < m_iPopCnt; ++ii) {
            m_spriteList[ii] = CCSprite.sprite("setup/listbox_2.png");
            // Rows sit 140 units apart from y=146: row 0 at 146, row 1 at 286, row 2 at 426.
            Cocos2dManager.AddChild(m_sprite팝업, m_spriteList[ii], 40, (140 * ii) + 146);

            Cocos2dManager.AddChild(m_spriteList[ii], Cocos2dManager.MakeLabel(POP.small_pop_list[m_iPopType][ii], CGSize.make(600,52), CCLabel.TextAlignment.LEFT, 44, ccColor3B.ccBLACK), 44, 44);

            m_spriteCheck[ii] = CCSprite.sprite("setup/check.png");
            // Every check starts hidden; the `fn_체크위치변경` call at the end of the constructor shows
            // the one for the stored value.
            m_spriteCheck[ii].setVisible(false);
            Cocos2dManager.AddChild(m_spriteList[ii], m_spriteCheck[ii], 746, 46);
        }

        Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);

        fn_체크위치변경();
    }

    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        // Confirm is tested before the rows. A row press only plays the click sound, and the
        // setting changes on touch up.
        if(TouchDownCheck(m_spriteConfirm, x, y)) { ButtonDownEffect(m_spriteConfirm, true); return; }
        for(int ii = 0; ii < m_iPopCnt; ++ii) {
            if(TouchDownCheck(m_spriteList[ii], x, y)) { SoundPlayManager.fn_버튼클릭(); return; }
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);
        // `fn_show_toast` runs before the shrink starts, so its comparisons and counter resets
        // happen at once, while `onClose` waits for the animation.
        if(TouchUpCheck(m_spriteConfirm, x, y)) { fn_show_toast(); fn_팝업종료액션(); return; }
        for(int ii = 0; ii < m_iPopCnt; ++ii) {
            // The check is redrawn from the stored setting, not from `ii`, so a change refused for
            // types 15 to 17 leaves the check on the old row.
            if(TouchUpCheck(m_spriteList[ii], x, y)) { set_select_action(ii); fn_체크위치변경(); return; }
        }
    }

    /**
     * Maps a row index to the setting for this type. For most boolean types row 0 means true;
     * types 11 and 12 treat row 1 as true. Types 2 and 3 store index+1. Type 7 stores 2-index, so
     * row 0 gives 2 and row 2 gives 0. A type with no branch changes nothing.
     */
    public void set_select_action(int index) {
        if(m_iPopType == 0) { Setup.GetInstance().m_b손패크게보기 = (index == 0); }
        else if(m_iPopType == 1) { Setup.GetInstance().m_b상대손패보기 = (index == 0); }

        else if(m_iPopType == 2) { S.G.m_i시간표시 = index + 1;}
        else if(m_iPopType == 3) { S.G.m_i승패표시 = index + 1; }
        else if(m_iPopType == 4) { S.G.m_b재산표시문자 = (index == 0); }

        else if(m_iPopType == 5) {
            S.G.m_b설정버튼 = (index == 0);
            // The hint is shown only when the button is turned off.
            if(index == 1) { ToastMessage.Show("게임 화면 바탕을 누르면 메뉴가 노출됩니다."); }
        }
        else if(m_iPopType == 6) {
            S.G.m_b자동치기버튼 = (index == 0);
            if(index == 1) { ToastMessage.Show("자동치기 기능이 비활성됩니다."); }
        }
        else if(m_iPopType == 7) { Setup.GetInstance().m_iGameDiff = 2 - index; }
        else if(m_iPopType == 8) { S.G.m_b이펙트이미지 = (index == 0); }
        else if(m_iPopType == 9) { Setup.GetInstance().m_b보너스피받기 = (index == 0); }
        else if(m_iPopType == 10) { Setup.GetInstance().m_b쪽피뺏기 = (index == 0); }
        else if(m_iPopType == 11) { Setup.GetInstance().m_b흔들기자동 = (index == 1); }
        else if(m_iPopType == 12) { Setup.GetInstance().m_b총통배수2배 = (index == 1); }

        else if(m_iPopType == 15) {
            // Once the lock flag is set, no further change is accepted for this type.
            if(S.G.m_bSetChangeConWin) { ToastMessage.Show("이번 판에는 설정을 다시 변경할 수 없습니다."); }
            else {
                S.G.m_bSetConWin = (index == 0);
                // The first pick that differs from the opening value sets the lock, so the user
                // cannot switch back within this popup. Picking the same value clears the flag.
                if(m_b이전값 != S.G.m_bSetConWin) {
                    S.G.m_bSetChangeConWin = true;
                    ToastMessage.Show("설정 변경 시 이번 판에는 다시 변경할 수 없습니다.");
                } else { S.G.m_bSetChangeConWin = false; }
            }
        }
        else if(m_iPopType == 16) {
            if(S.G.m_bSetChangeMission) { ToastMessage.Show("이번 판에는 설정을 다시 변경할 수 없습니다."); }
            else {
                S.G.m_bSetMission = (index == 0);
                // Unlike types 15 and 17, this branch does not set the lock. Switching back and
                // forth stays possible until confirm, where `fn_show_toast` sets
                // `m_bSetChangeMission`.
                if(m_b이전값 != S.G.m_bSetMission) { ToastMessage.Show("설정 변경 시 이번 판에는 다시 변경할 수 없습니다."); }
            }
        }
        else if(m_iPopType == 17) {
            if(S.G.m_bSetChangeBigChance) { ToastMessage.Show("이번 판에는 설정을 다시 변경할 수 없습니다."); }
            else {
                S.G.m_b대박판 = (index == 0);
                if(m_b이전값 != S.G.m_b대박판) {
                    S.G.m_bSetChangeBigChance = true;
                    ToastMessage.Show("설정 변경 시 이번 판에는 다시 변경할 수 없습니다.");
                } else { S.G.m_bSetChangeBigChance = false; }
            }
        }
        else if(m_iPopType == 14) { S.G.m_bNotice = (index == 0); }

        else if(m_iPopType == 13) {//게임음성 (0, 1, 2)
            // Rows map to stored values as row 0 to 1, row 1 to 2 and row 2 to 0;
            // `get_check_index` inverts this.
            if(index == 2) { S.G.m_i게임음성 = 0; }
            else { S.G.m_i게임음성 = index + 1; }
        }
    }

    /**
     * Inverse of `set_select_action`: it turns the stored setting into a row index, and an unknown
     * type returns 0. For type 7, a difficulty of 2 gives row 0. A stored value outside the rows
     * gives an index that `fn_체크위치변경` never matches, so no check is shown.
     */
    public int get_check_index() {
        if(m_iPopType == 0) {
            if(Setup.GetInstance().m_b손패크게보기) { return 0; }
            else { return 1; }
        } else if(m_iPopType == 1) {
            if(Setup.GetInstance().m_b상대손패보기) { return 0; }
            else { return 1; }
        }
            else if(m_iPopType == 2) {return S.G.m_i시간표시 - 1;}
            else if(m_iPopType == 3) { return S.G.m_i승패표시 - 1; }
            else if(m_iPopType == 4) {
                if(S.G.m_b재산표시문자) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 5) {
                if(S.G.m_b설정버튼) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 6) {
                if(S.G.m_b자동치기버튼) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 7) { return 2 - Setup.GetInstance().m_iGameDiff; }
            else if(m_iPopType == 8) {
                if(S.G.m_b이펙트이미지) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 9) {
                if(Setup.GetInstance().m_b보너스피받기) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 10) {
                if(Setup.GetInstance().m_b쪽피뺏기) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 11) {
                if(Setup.GetInstance().m_b흔들기자동) { return 1; }
                else { return 0; }
            }
            else if(m_iPopType == 12) {
                if(Setup.GetInstance().m_b총통배수2배) { return 1; }
                else { return 0; }
            }
            else if(m_iPopType == 13) {
                // A stored 0 maps to the last row, 2, and 1 or 2 map to rows 0 or 1.
                if(S.G.m_i게임음성 == 0) { return 2; }
                else { return S.G.m_i게임음성 - 1; } //0, 1, 2
            }
            else if(m_iPopType == 14) {
                if(S.G.m_bNotice) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 15) {
                if(S.G.m_bSetConWin) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 16) {
                if(S.G.m_bSetMission) { return 0; }
                else { return 1; }
            }
            else if(m_iPopType == 17) {
                if(S.G.m_b대박판) { return 0; }
                else { return 1; }
            }
            else {return 0;}
        }

        /**
         * Shows exactly the check whose row equals the index and hides the rest. It loops over
         * rows rather than indexing by `nIndex`, so an out-of-range index hides them all without
         * an exception.
         */
        public void fn_체크위치변경() {
            int nIndex = get_check_index();

            for(int ii = 0; ii < m_iPopCnt; ++ii) {
                if(ii == nIndex) { m_spriteCheck[ii].setVisible(true); }
                else { m_spriteCheck[ii].setVisible(false); }
            }
        }

        /**
         * Saves only the types that `fn_show_toast` compares later. Types 2 to 6, 8, 13 and 14 are
         * applied at once and are not recorded.
         */
        public void fn_set_prev_value() {
            if(m_iPopType == 0) { m_b이전값 = Setup.GetInstance().m_b손패크게보기; }
            else if(m_iPopType == 1) { m_b이전값 = Setup.GetInstance().m_b상대손패보기; }
            else if(m_iPopType == 9) { m_b이전값 = Setup.GetInstance().m_b보너스피받기; }
            else if(m_iPopType == 10) { m_b이전값 = Setup.GetInstance().m_b쪽피뺏기; }
            else if(m_iPopType == 11) { m_b이전값 = Setup.GetInstance().m_b흔들기자동; }
            else if(m_iPopType == 12) { m_b이전값 = Setup.GetInstance().m_b총통배수2배; }
            else if(m_iPopType == 7) { m_iPrevValue = Setup.GetInstance().m_iGameDiff; }
            else if(m_iPopType == 15) { m_b이전값 = S.G.m_bSetConWin; }
            else if(m_iPopType == 16) { m_b이전값 = S.G.m_bSetMission; }
            else if(m_iPopType == 17) { m_b이전값 = S.G.m_b대박판; }
        }

        /**
         * Compares each saved value with the current one. For types 0, 1, 7 and 9 to 12, a change
         * shows the `R.string.setup` toast. For types 15 to 17, a change sets the lock flag and
         * resets related counters and shows no toast. Other types do nothing here.
         */
        public void fn_show_toast() {
            boolean show = false;

            if(m_iPopType == 0) { if(m_b이전값 != Setup.GetInstance().m_b손패크게보기) { show = true; } }
            else if(m_iPopType == 1) { if(m_b이전값 != Setup.GetInstance().m_b상대손패보기) { show = true; } }
            else if(m_iPopType == 9) { if(m_b이전값 != Setup.GetInstance().m_b보너스피받기) { show = true; } }
            else if(m_iPopType == 10) { if(m_b이전값 != Setup.GetInstance().m_b쪽피뺏기) { show = true; } }
            else if(m_iPopType == 11) { if(m_b이전값 != Setup.GetInstance().m_b흔들기자동) { show = true; } }
            else if(m_iPopType == 12) { if(m_b이전값 != Setup.GetInstance().m_b총통배수2배) { show = true; } }
            else if(m_iPopType == 7) { if(m_iPrevValue != Setup.GetInstance().m_iGameDiff) { show = true; } }

            else if(m_iPopType == 15) {
                if(m_b이전값 != S.G.m_bSetConWin) {
                    // Sets the lock, zeroes both `ConWin` counters and resets the scale to 1. It
                    // sends an `FB` event only when the option was turned off.
                    S.G.m_bSetChangeConWin = true;
                    S.G.m_iConWinApp = 0;
                    S.G.m_iConWinPrev = 0;
                    S.G.m_iGScaleConWin = 1;
                    if(S.G.m_bSetConWin == false) { FB.GetInstance().ajEvent("pbo4ka"); }
                }
            }
            else if(m_iPopType == 16) {
                if(m_b이전값 != S.G.m_bSetMission) {
                    S.G.m_bSetChangeMission = true;
                    S.G.m_iGScaleMission = 1;
                    if(S.G.m_bSetMission == true) {
                        // `initMission` runs before `SetMission`, and `m_bNewMission` marks the
                        // mission as new.
                        S.G.m_미션매니저.initMission();
                        S.G.m_미션매니저.SetMission();  //미션 변경했을 때 바로 반영
                        S.G.m_미션매니저.m_bNewMission = true;
                    }
                    else { FB.GetInstance().ajEvent("rkutyr"); }
                }
            }
            else if(m_iPopType == 17) {
                if(m_b이전값 != S.G.m_b대박판) {
                    S.G.m_bSetChangeBigChance = true;
                    // A change resets `m_i대박카운트` to 5 and the scale to 1.
                    S.G.m_i대박카운트 = 5;
                    S.G.m_iGScaleBigChance = 1;
                }
                // This sits outside the change test, so the event is sent on each confirm while
                // the option is off, whether or not it changed.
                if(S.G.m_b대박판 == false) { FB.GetInstance().ajEvent("8tzl0e"); }
            }
            if(show) { ToastMessage.Show(S.MainActivity.getString(R.string.setup)); }
        }

        public void fn_팝업시작액션() {
            // The scale is set to 0 first so the popup grows to full size with an overshoot ease
            // over `PopupSpeed()`.
            CCEaseBackOut et = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
            m_sprite팝업.setScale(0.0f);
            m_sprite팝업.runAction(et);
        }

        public void fn_팝업종료액션() {
            CCEaseBackIn ei = CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f));
            // It shrinks to 0 and only then calls `Close` by name, so `Close` must stay public
            // under that name, and `onClose` runs after the animation.
            CCSequence seq = CCSequence.actions(ei, CCCallFunc.action(this, "Close"));
            m_sprite팝업.runAction(seq);
        }

        public void Close() {
            onClose();
        }
    }
