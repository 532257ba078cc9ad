/*
 * Runs a roulette inside a popup. The wheel starts spinning 0.5 s after construction; the player
 * taps the stop button, and the wheel's angle picks one of four multipliers. A rewarded video then
 * decides whether that multiplier applies: result codes 1 and 0 write it to S.G.m_iGScaleBigChance
 * and close the popup, while 2 and -1 resume the wheel and the button for another try.
 * m_bTouchAble gates taps and the back key: it is false until the spin starts, and again from a
 * tap until a retry.
 */
package com.lanralor.Popup_Game;

import com.vallenix.Framework.NetworkStatus;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.FB;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;
import com.lanralor.Manager.SoundPlayManager;
import com.dalrilio.ads.VideoAds;
import com.dalrilio.ads.VideoAdsListener;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_BigChanceRoulette extends Popup_Base {

    CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");

    CCSprite m_spriteRoullet = MakeSprite("popup/roulette.png");
    CCSprite m_spritePin = MakeSprite("popup/roulette_pin.png");
    CCSprite m_spriteStop = MakeSprite("popup/pop_btn44.png");
    CCLabel m_label설명 = MakeLabel("룰렛을 멈춰서 최대 100배를 획득하세요!", 920, 56, CENTER, 40, ccBLACK3);

    // 버튼 유효성
    boolean m_bTouchAble = false;
    /**
     * Index into k_roulette_mul, set from the wheel angle in fn_select_button and read when the
     * video result arrives.
     */
    int m_iCsr = 0;

    /**
     * Multipliers for the four angle bands, indexed by m_iCsr.
     */
    final int k_roulette_mul[] = {20, 40, 70, 100};

    // -------------------------------------------------------------------------------------------
    // 생성자
    // -------------------------------------------------------------------------------------------
    public Popup_BigChanceRoulette(PopupListener listener) {
        super(66, 412, listener);

        // Both hooks are looked up by name, so these methods must stay public under these names.
        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        m_spriteNo = MakeSprite("popup/btn_close.png");

        Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);

        AddChild(m_sprite팝업, "popup/title_1.png", 362, 54);
        AddChild(m_sprite팝업, m_label설명, 0, 172);

        AddChildCenter(m_sprite팝업, m_spriteRoullet, 460, 536);

        AddChild(m_sprite팝업, m_spritePin, 416, 228);

        AddChild(m_sprite팝업, m_spriteNo, 786, 48);

        AddChildCenter(m_sprite팝업, m_spriteStop, 460, 875);
        AddChild(m_spriteStop, "popup/mark_ad.png", 236, -16);
        // Endless pulse on the stop button, paused while a stop is pending and resumed on a retry.
        m_spriteStop.runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(1.5f, 1.1f), CCScaleTo.action(1.5f, 1.0f))));

        FB.GetInstance().ajEvent("keye89");
        FB.GetInstance().ajEvent("z13u98");

        FB.GetInstance().fbEvent("game_big"); // 페북

        S.G.sendAudienceEvent(0);

        // Spinning and touch enabling start 0.5 s after construction, not in the enter action.
        m_sprite팝업.runAction(CCSequence.actions(CCDelayTime.action(0.5f), CCCallFunc.action(this, "fn_roulette_action")));

    }

    // -------------------------------------------------------------------------------------------
    // 화면 진입시
    // -------------------------------------------------------------------------------------------
    @Override
    public void onEnter() {
        super.onEnter();

        SoundPlayManager.fn_레벨업();
    }

    // -------------------------------------------------------------------------------------------
    // 백키
    // -------------------------------------------------------------------------------------------
    @Override
    public void onKeyBack() {
        // 터치 유효하지 않으면 리턴
        if (m_bTouchAble == false)
            return;

        // Reached only while touchable, so the back key cannot close the popup while the wheel is
        // stopped for a video.
        super.onKeyBack();
    }

    // -------------------------------------------------------------------------------------------
    // 터치 다운
    // -------------------------------------------------------------------------------------------
    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);

        // 터치 유효하지 않으면 리턴
        if (m_bTouchAble == false)
            return;

        if (TouchDownCheck(m_spriteStop, x, y)) {
            ButtonDownEffect(m_spriteStop, true);

            // On no connection a toast shows, the wheel keeps turning and no state changes.
            if (NetworkStatus.isConnected(S.MainActivity) == false) {
                ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
                return;
            }

            FB.GetInstance().ajEvent("xb43ah");
            FB.GetInstance().ajEvent("eetcue"); // 룰렛 - 버튼누른횟수

            // Reads the stopped angle into m_iCsr and starts the video.
            fn_select_button();

            return;
        }
    }

    public void fn_showVideo() {
        VideoAds.GetInstance().Play(new VideoAdsListener() {

            @Override
            public void onVideoView(int viewCompleted_or_Canceled_or_error) {
                // Codes 1 and 0 both grant the multiplier, but only 1 logs the two extra events.
                // Codes 2 and -1 resume play through fn_resume_button. Any other code leaves the
                // popup as it is.
                if (viewCompleted_or_Canceled_or_error == 1) {
                    // m_iCsr was fixed when the wheel stopped, so the granted multiplier matches
                    // the stop angle.
                    S.G.m_iGScaleBigChance = k_roulette_mul[m_iCsr];
                    m_iButton = Popup.BUTTON_YES;

                    FB.GetInstance().ajEvent("w1yzyn");
                    FB.GetInstance().ajEvent("i8iljc");

                    fn_팝업종료액션();
                }
                else if (viewCompleted_or_Canceled_or_error == 2) {
                    ToastMessage.Show("영상 시청 취소. 대박 배수 적용이 취소됐습니다.");
                    fn_resume_button();
                }
                else if (viewCompleted_or_Canceled_or_error == 0) {
                    S.G.m_iGScaleBigChance = k_roulette_mul[m_iCsr];
                    m_iButton = Popup.BUTTON_YES;

                    fn_팝업종료액션();
                }
                else if (viewCompleted_or_Canceled_or_error == -1) {
                    ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
                    fn_resume_button();
                }
            }

            @Override
            public void onVideoShow() {
                FB.GetInstance().ajEvent("slz6mf"); // 동영상 본 횟수
                FB.GetInstance().ajEvent("vu9hnr"); // 룰렛 - 동영상 본 횟수
            }
        });
    }

    // -------------------------------------------------------------------------------------------
    // 터치 업
    // -------------------------------------------------------------------------------------------
    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);

        // 터치 유효하지 않으면 리턴
        if (m_bTouchAble == false)
            return;

        // Nothing happens on touch up; the stop is handled on touch down.
        if (TouchUpCheck(m_spriteStop, x, y)) {
        }
    }

    // -------------------------------------------------------------------------------------------
    // 버튼선택
    // -------------------------------------------------------------------------------------------
    private void fn_select_button() {
        // Blocks further taps and the back key until fn_resume_button.
        m_bTouchAble = false;

        m_spriteStop.removeAllChildren(true);
        Cocos2dManager.ChangeSpriteTexture(m_spriteStop, "popup/pop_btn45.png");
        m_spriteStop.setScale(1.0f);
        // The button switches to its pop_btn45 texture and its pulse is paused.
        m_spriteStop.pauseSchedulerAndActions();

        m_spriteNo.setVisible(false);

        SoundPlayManager.fn_change_roulette_stop();

        // Pausing keeps the current rotation, so the angle below is the stop angle, and a resume
        // continues from it.
        m_spriteRoullet.pauseSchedulerAndActions();

        // Rotation grows by 20 degrees every 0.1 s and is truncated to int, then reduced mod 360.
        // The bands span 120, 100, 80 and 60 degrees. For example, 1000.0 becomes 280, which is in
        // 220–299, so m_iCsr is 2 and the multiplier is 70.
        int angle = (int)m_spriteRoullet.getRotation() % 360;

        if (angle >= 0 && angle < 120) {
            m_iCsr = 0; // 20 0~120
        }
        else if (angle >= 120 && angle < 220) {
            m_iCsr = 1; // 40 120~220
        }
        else if (angle >= 220 && angle < 300) {
            m_iCsr = 2; // 70 220~300
        }
        else {
            m_iCsr = 3; // 100 300~360
        }

        ToastMessage.Show("영상 시청 완료 시, 대박 배수가 적용됩니다!");
        // The video starts 1 s after the stop.
        m_sprite팝업.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "fn_showVideo")));

    }

    private void fn_resume_button() {
        m_bTouchAble = true;

        m_spriteStop.removeAllChildren(true);
        Cocos2dManager.ChangeSpriteTexture(m_spriteStop, "popup/pop_btn44.png");
        AddChild(m_spriteStop, "popup/mark_ad.png", 236, -16);
        m_spriteStop.resumeSchedulerAndActions();

        m_spriteNo.setVisible(true);

        // The wheel spins on from its stopped angle; the next stop recomputes m_iCsr.
        m_spriteRoullet.resumeSchedulerAndActions();

    }

    public void fn_roulette_action() {
        m_bTouchAble = true;
        // Turns 20 degrees every 0.1 s, which is 200 degrees per second, with no end.
        m_spriteRoullet.runAction(CCRepeatForever.action(CCRotateBy.action(0.1f, 20)));
    }

    // -------------------------------------------------------------------------------------------
    // 팝업시작액션
    // -------------------------------------------------------------------------------------------
    public void fn_팝업시작액션() {
        CCEaseBackOut popup_action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
        m_sprite팝업.setScale(0);
        m_sprite팝업.runAction(popup_action);
    }

    // -------------------------------------------------------------------------------------------
    // 팝업종료액션
    // -------------------------------------------------------------------------------------------
    public void fn_팝업종료액션() {
        // Stops the spin so the wheel does not keep turning during the shrink.
        if (m_spriteRoullet != null)
            m_spriteRoullet.stopAllActions();

        // Shrinks the popup to zero, then calls Close by name, so Close must stay public.
        CCSequence action_dismiss = CCSequence.actions(
                CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f)),
                CCCallFunc.action(this, "Close")
        );

        m_sprite팝업.runAction(action_dismiss);

    }

    public void Close() {
        onClose();
    }
}
