/*
 * Runs a four-column ladder game inside a popup. A random ladder layout and a shuffled set of four
 * multiplier stamps are laid out, and the player taps one of four buttons. The chosen path is then
 * revealed in timed steps, and the stamp it ends on fixes the multiplier. A rewarded video then
 * plays: on result code 1 or 0 the multiplier is written to S.G.m_iGScaleBigChance and the popup
 * closes, while on 2 or -1 the board is rebuilt for another try. m_bTouchAble gates taps and the
 * back key: it is false from construction until the enter action, and again from a tap until a
 * retry.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;

public class Popup_BigChanceLadder extends Popup_Base
{
	/**
	 * Indexed by m_iMap. The path overlay image for a pick is this name plus "_1" to "_4" for the
	 * tapped button.
	 */
	final String laddername[] = { "popup/ladder_a", "popup/ladder_b", "popup/ladder_c", "popup/ladder_d" };

	/**
	 * The row is the layout (m_iMap), the column is the tapped button, and the value is the stamp
	 * column the path ends on. Each row is a permutation of 0..3, so each button reaches a
	 * different stamp; for example, layout 2 with button 0 ends on column 2.
	 */
	final int ladderdest[][] =	{ { 0, 1, 3, 2 }, // a's dest
								  { 1, 0, 2, 3 }, // b's dest
								  { 2, 3, 1, 0 },
								  { 3, 2, 0, 1 }
			};

	/**
	 * Multiplier per stamp type. A column's type comes from m_iMul, and image stampN.png shows
	 * type N-1, so stamp3 stands for 70.
	 */
	final int ladderRes[] = { 20, 40, 70, 100 };

	/**
	 * Set in fn_ladder_action_done and read only when the video result grants the reward.
	 */
	int m_iResMul;

	CCSprite m_spriteRes;
	CCSprite m_spriteLadder;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box3.png");

	CCNode m_GameNode = CCNode.node();

	CCSprite m_spriteMul[] = new CCSprite[4];
	CCSprite m_spriteMulDone[] = new CCSprite[4];

	CCSprite m_spriteBtn[] = new CCSprite[4];
	CCLabel m_label설명 = MakeLabel("사다리를 타서 최대 100배를 획득하세요!", 920, 56, CENTER, 40, ccBLACK3);

	// 버튼 유효성
	boolean m_bTouchAble = false;
	/**
	 * Chosen ladder layout, 0..3.
	 */
	int m_iMap = 0;
	/**
	 * Reveal frame counter, reset to 0 on each selection.
	 */
	int m_iStep = 0;
	/**
	 * Index of the tapped button, used for the overlay image and the ladderdest lookup.
	 */
	int m_iCsr = 0;
	/**
	 * A permutation of 0..3 from init_dest; m_iMul[c] is the stamp type placed in column c.
	 */
	int m_iMul[] = new int[4];

	// -------------------------------------------------------------------------------------------
	// 생성자
	// -------------------------------------------------------------------------------------------
	public Popup_BigChanceLadder(PopupListener listener)
	{
		super(66, 412, listener);

		// These hooks are looked up by name, so both methods must stay public and keep these
		// names.
		SetEnterAction(this, "fn_팝업시작액션");
		SetExitAction(this, "fn_팝업종료액션");

		m_spriteNo = MakeSprite("popup/btn_close.png");

		Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 414, DLG_Y + 300);

		AddChild(m_sprite팝업, "popup/title_1.png", 362, 54);
		AddChild(m_sprite팝업, m_label설명, 0, 172);

		m_GameNode.setContentSize(826, 600);

		AddChild(m_sprite팝업, m_GameNode);
		AddChild(m_sprite팝업, m_spriteNo, 786, 48);

		// Ladder, stamps and buttons all go into m_GameNode so that fn_resume_button can clear and
		// rebuild them in one step.
		make_ladder_display();

		FB.GetInstance().ajEvent("keye89");
		FB.GetInstance().ajEvent("dpk5yh");

		FB.GetInstance().fbEvent("game_big"); // 페북
		S.G.sendAudienceEvent(0);
	}

	// -------------------------------------------------------------------------------------------
	// 사다리, 도장, 버튼 생성
	// -------------------------------------------------------------------------------------------
	public void make_ladder_display()
	{
		// The layout is picked from the clock's millisecond count mod 4, giving 0..3.
		m_iMap = (int)(System.currentTimeMillis() % 4);

		m_spriteLadder = MakeSprite(laddername[m_iMap] + ".png");
		m_spriteLadder.setScale(2.0f);

		AddChild(m_GameNode, m_spriteLadder, 166, 418);

		// Must run before the loop, because the stamp images are chosen from m_iMul.
		init_dest();

		for (int i = 0; i < 4; i++)
		{
			// 도장 생성
			int idx = m_iMul[i];

			m_spriteMul[i] = MakeSprite(String.format("popup/stamp%d.png", idx + 1));
			AddChildCenter(m_GameNode, m_spriteMul[i], i * 196 + 168, 340);

			m_spriteMulDone[i] = MakeSprite(String.format("popup/stamp%d_2.png", idx + 1));
			AddChildCenter(m_GameNode, m_spriteMulDone[i], i * 196 + 168, 340);

			// The done stamp sits over the plain one at the same spot and stays hidden until the
			// path ends on this column.
			m_spriteMulDone[i].setVisible(false);

			// 버튼 생성
			m_spriteBtn[i] = MakeSprite(String.format("popup/pop_btn%d.png", i + 53));
			AddChildCenter(m_GameNode, m_spriteBtn[i], i * 192 + 172, 863);

			AddChild(m_spriteBtn[i], "popup/mark_ad.png", 106, -12);

			// Endless pulse. On selection the untapped buttons are paused; a retry rebuilds the
			// buttons.
			m_spriteBtn[i]
					.runAction(CCRepeatForever.action(CCSequence.actions(
							CCScaleTo.action(1.5f, 1.1f),
							CCScaleTo.action(1.5f, 1.0f)
							)));

		}
	}

	private void init_dest()
	{
		Integer ar[] = new Integer[4];

		for (int i = 0; i < 4; i++)
			ar[i] = i;

		// Arrays.asList is backed by ar, so the shuffle already reorders ar; toArray into an array
		// of the same length writes the same order back.
		List<Integer> lt = Arrays.asList(ar);
		Collections.shuffle(lt);
		lt.toArray(ar); // 섞인 값을 다시 배열로

		for (int i = 0; i < 4; i++)
			m_iMul[i] = ar[i];

	}

	// -------------------------------------------------------------------------------------------
	// 화면 진입시
	// -------------------------------------------------------------------------------------------
	@Override
	public void onEnter()
	{
		super.onEnter();

		SoundPlayManager.fn_레벨업();
	}

	// -------------------------------------------------------------------------------------------
	// 백키
	// -------------------------------------------------------------------------------------------
	@Override
	public void onKeyBack()
	{
		// 터치 유효하지 않으면 리턴
		if (m_bTouchAble == false)
			return;

		// Reached only while touchable, so the back key cannot close the popup during the reveal
		// or while the video is pending.
		super.onKeyBack();
	}

	// -------------------------------------------------------------------------------------------
	// 터치 다운
	// -------------------------------------------------------------------------------------------
	@Override
	public void onTouchDown(float x, float y)
	{

		super.onTouchDown(x, y);

		// 터치 유효하지 않으면 리턴
		if (m_bTouchAble == false)
			return;

		for (int i = 0; i < 4; i++)
		{
			if (TouchDownCheck(m_spriteBtn[i], x, y))
			{
				ButtonDownEffect(m_spriteBtn[i], true);

				// On no connection a toast shows and no state changes, so the player can simply
				// tap again.
				if (NetworkStatus.isConnected(S.MainActivity) == false)
				{
					ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
					return;
				}

				FB.GetInstance().ajEvent("xb43ah");
				FB.GetInstance().ajEvent("rh0jhf"); // 사다리타기 - 버튼누른횟수

				// Must be set before fn_select_button, which reads it for the texture swap and the
				// overlay image.
				m_iCsr = i;

				fn_select_button();

				return;
			}
		}
	}

	public void fn_showVideo()
	{
		VideoAds.GetInstance().Play(new VideoAdsListener() {

			@Override
			public void onVideoView(int viewCompleted_or_Canceled_or_error)
			{
				// 1 : 동영상 시청 완료
				// 2 : 동영상 시청 중 취소

				if (viewCompleted_or_Canceled_or_error == 1)
				{
					// Stored before the shrink animation, so it is already set when Close runs.
					S.G.m_iGScaleBigChance = m_iResMul;
					m_iButton = Popup.BUTTON_YES;

					FB.GetInstance().ajEvent("w1yzyn");
					FB.GetInstance().ajEvent("mssxm7");

					fn_팝업종료액션();
				}
				else if (viewCompleted_or_Canceled_or_error == 2)
				{
					ToastMessage.Show("영상 시청 취소. 대박 배수 적용이 취소됐습니다.");
					fn_resume_button();
				}
				else if (viewCompleted_or_Canceled_or_error == 0)
				{
					S.G.m_iGScaleBigChance = m_iResMul;
					m_iButton = Popup.BUTTON_YES;

					fn_팝업종료액션();
				}
				else if (viewCompleted_or_Canceled_or_error == -1)
				{
					ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
					fn_resume_button();
				}
			}

			@Override
			public void onVideoShow()
			{
				FB.GetInstance().ajEvent("slz6mf"); // 동영상 본 횟수
				FB.GetInstance().ajEvent("bkrm5a"); // 사다리타기 - 동영상 본 횟수

			}
		});
	}

	// -------------------------------------------------------------------------------------------
	// 터치 업
	// -------------------------------------------------------------------------------------------
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		// 터치 유효하지 않으면 리턴
		if (m_bTouchAble == false)
			return;
	}

	// -------------------------------------------------------------------------------------------
	// 버튼선택
	// -------------------------------------------------------------------------------------------
	private void fn_select_button()
	{
		// Blocks further taps and the back key until fn_resume_button.
		m_bTouchAble = false;

		// 도장은 사다리가 훑고 지나가 다 되면 붙음

		for (int i = 0; i < 4; i++)
		{
			// 버튼초기화
			m_spriteBtn[i].removeAllChildren(true);
			m_spriteBtn[i].setScale(1.0f);

			if (m_iCsr != i)
			{
				// Untapped buttons switch to the pop_btn57..60 textures and their pulse is paused;
				// the tapped button keeps its texture.
				Cocos2dManager.ChangeSpriteTexture(m_spriteBtn[i], String.format("popup/pop_btn%d.png", i + 57));
				m_spriteBtn[i].pauseSchedulerAndActions();
			}
		}

		// The close button is hidden through the reveal and the video.
		m_spriteNo.setVisible(false);

		m_iStep = 0;

		float sx = 0;
		float sy = 0;
		float sw = 0;
		float sh = 0;

		m_spriteRes = MakeSprite(String.format(laddername[m_iMap] + "_%d.png", m_iCsr + 1));
		// A zero-size rect keeps the overlay invisible until fn_ladder_action grows it.
		m_spriteRes.setTextureRect(CGRect.make(sx, sy, sw, sh));

		AddChild(m_spriteLadder, m_spriteRes, 0, 194);

		SoundPlayManager.fn_change_ladder_start();

		// 사다리 이동 액션
		fn_ladder_action();
	}

	// -------------------------------------------------------------------------------------------
	// 사다리 이동 액션
	// -------------------------------------------------------------------------------------------
	public void fn_ladder_action()
	{
		// Each call shows a taller slice of the overlay and schedules itself 0.1 s later. Steps
		// 0..5 give y = 0, 40, 80, 120, 160, then 200 clamped to 194 (full height). The seventh
		// call (m_iStep 6) moves on to fn_ladder_action_done, about 0.6 s after the first.
		if (m_iStep < 6)
		{
			int y = 40 * m_iStep;
			if (y > 194)
				y = 194;

			// Crops the overlay to a 294-wide strip y rows high that starts at row 194-y, and
			// places it at height y. The visible strip grows each step until all 194 rows show.
			m_spriteRes.setTextureRect(CGRect.make(0, 194 - y, 294, y));
			m_spriteRes.setPosition(0, y);

			// CCCallFunc calls the method by name, so fn_ladder_action must stay public.
			m_spriteRes.runAction(CCSequence.actions(CCDelayTime.action(0.1f),
					CCCallFunc.action(this, "fn_ladder_action")
			));

			m_iStep++;
		}
		else
		{
			fn_ladder_action_done();
		}
	}

	public void fn_ladder_action_done()
	{
		SoundPlayManager.fn_change_ladder_done();

		// Maps the tapped button to its end column; for example, layout 0 with button 2 gives
		// column 3.
		int idx = ladderdest[m_iMap][m_iCsr];
		m_spriteMul[idx].setVisible(false);
		m_spriteMulDone[idx].setVisible(true);

		m_spriteMulDone[idx]
				.runAction(CCRepeatForever.action(CCSequence.actions(
						CCScaleTo.action(0.5f, 0.9f),
						CCScaleTo.action(0.5f, 1.0f)
						)));

		int treasuretype = m_iMul[idx];

		// For example, m_iMul[3] = 1 gives 40.
		m_iResMul = ladderRes[treasuretype];

		ToastMessage.Show("영상 시청 완료 시, 대박 배수가 적용됩니다!");
		// The video starts 1 s after the stamp begins pulsing.
		m_sprite팝업.runAction(CCSequence.actions(CCDelayTime.action(1.0f),
				CCCallFunc.action(this, "fn_showVideo")
		));
	}

	private void fn_resume_button()
	{
		m_bTouchAble = true;
		// 버튼을 다시 본래대로 되돌려 놓음
		for (int i = 0; i < 4; i++)
		{
			// 버튼초기화
			m_spriteBtn[i].removeAllChildren(true);

			Cocos2dManager.ChangeSpriteTexture(m_spriteBtn[i], String.format("popup/pop_btn%d.png", i + 53));
			AddChild(m_spriteBtn[i], "popup/mark_ad.png", 106, -12);

			if (m_iCsr != i)
			{
				m_spriteBtn[i].resumeSchedulerAndActions();
			}
		}

		m_spriteNo.setVisible(true);

		// Clearing m_GameNode also drops the overlay, which is a child of the ladder.
		// make_ladder_display then picks a new layout and a new shuffle, so a retry gets a fresh
		// board.
		m_GameNode.removeAllChildren(true);

		make_ladder_display();
	}

	// -------------------------------------------------------------------------------------------
	// 팝업시작액션
	// -------------------------------------------------------------------------------------------

	public void fn_팝업시작액션()
	{
		CCEaseBackOut popup_action = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(popup_action);
		// Taps are accepted as soon as the grow animation starts.
		m_bTouchAble = true;
	}

	// -------------------------------------------------------------------------------------------
	// 팝업종료액션
	// -------------------------------------------------------------------------------------------
	public void fn_팝업종료액션()
	{
		// m_spriteRes stays null until the first selection. Stopping its actions cancels a pending
		// reveal callback.
		if (m_spriteRes != null)
			m_spriteRes.stopAllActions();

		// Shrinks the popup to zero, then calls Close by name.
		CCSequence action_dismiss = CCSequence.actions(CCEaseBackIn
				.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f)),
				CCCallFunc.action(this, "Close")
				);

		m_sprite팝업.runAction(action_dismiss);

	}

	public void Close()
	{
		onClose();
	}
}
