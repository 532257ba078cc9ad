/*
 * Shows a box of five labelled choices: one combined ranking on a full-width row and four single
 * years in a two-column grid, plus a close button. Each choice has an invisible CCNode with the
 * same size and position as its label, and touch handling tests those nodes, not the labels. A
 * press gives only feedback: the click sound on a choice, or the press effect on the close button.
 * A release opens a centred Popup_Rank_Detail for the chosen ranking. Opening and closing scale
 * m_sprite팝업 over the shared popup speed, and closing ends in Close, which calls onClose.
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
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * A menu that opens Popup_Rank_Detail for the combined ranking or for one year. This menu
 * is not closed when a detail popup is opened.
 */
public class Popup_랭킹 extends Popup_Base {
	
	CCSprite m_sprite팝업 = CCSprite.sprite("setup/pop_box3.png");;
	
	CCLabel m_label타이틀 = Cocos2dManager.MakeLabel("랭킹", CGSize.make(236, 32), CCLabel.TextAlignment.CENTER, 28, ccColor3B.ccc3(54, 255, 0));
	/**
	 * The field is named 확인 but the label reads 닫기. It spans the full 348 width at y 214, the same
	 * spot Popup_대박판 uses for its button.
	 */
	CCLabel m_label확인 = Cocos2dManager.MakeLabel("닫기", CGSize.make(348, 48), CCLabel.TextAlignment.CENTER, 20, ccColor3B.ccWHITE);
	
	/**
	 * Hit areas for the five choices. The combined one is 348 wide and fills its row. Each year
	 * node is 174 wide, half a row, so two sit side by side at x 0 and x 174.
	 */
	CCNode m_node통합랭킹 = CCNode.node();;
	CCNode m_node2021년랭킹 = CCNode.node();;
	CCNode m_node2020년랭킹 = CCNode.node();;
	CCNode m_node2019년랭킹 = CCNode.node();;
	CCNode m_node2018년랭킹 = CCNode.node();;
	
	public Popup_랭킹(PopupListener pListener) {
		super(66, 222, pListener);
		
		// 팝업 시작/종료 액션 설정
        SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");
        
        m_node통합랭킹.setContentSize(348, 30);
        m_node2021년랭킹.setContentSize(174, 30);
        m_node2020년랭킹.setContentSize(174, 30);
        m_node2019년랭킹.setContentSize(174, 30);
        m_node2018년랭킹.setContentSize(174, 30);
        
		// 팝업 설정
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(210));
        // Only this sprite is scaled by the enter and exit actions. The dim layer added just
        // before is a child of the popup itself, so it keeps its size throughout.
        Cocos2dManager.AddChildCenter(this, m_sprite팝업, DLG_X + 174, DLG_Y + 131);
        Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 56, 14);
        Cocos2dManager.AddChild(m_sprite팝업, "setup/pop_line_rank.png", 0, 58);
        
        // Each label uses the same position and size as the hit node added below. If you move a
        // label, move its node with it, or taps will miss the text.
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("통합 랭킹", CGSize.make(348, 30), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK), 0, 69);
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("2021년 랭킹", CGSize.make(174, 30), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK), 0, 120);
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("2020년 랭킹", CGSize.make(174, 30), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK), 174, 120);
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("2019년 랭킹", CGSize.make(174, 30), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK), 0, 172);
        Cocos2dManager.AddChild(m_sprite팝업, Cocos2dManager.MakeLabel("2018년 랭킹", CGSize.make(174, 30), CCLabel.TextAlignment.CENTER, 26, ccColor3B.ccBLACK), 174, 172);
        
        Cocos2dManager.AddChild(m_sprite팝업, m_node통합랭킹, 0, 69);
        Cocos2dManager.AddChild(m_sprite팝업, m_node2021년랭킹, 0, 120);
        Cocos2dManager.AddChild(m_sprite팝업, m_node2020년랭킹, 174, 120);
        Cocos2dManager.AddChild(m_sprite팝업, m_node2019년랭킹, 0, 172);
        Cocos2dManager.AddChild(m_sprite팝업, m_node2018년랭킹, 174, 172);
        
        // 확인버튼
        Cocos2dManager.AddChild(m_sprite팝업, m_label확인, 0, 214);
	}
	
	@Override
	public void onTouchDown(float pX, float pY) {
		super.onTouchDown(pX, pY);
		
		if( TouchDownCheck(m_label확인, pX, pY) ) {
			ButtonDownEffect(m_label확인, true);
			return;
		}
		
		// Every choice plays the same click on press; which ranking opens is decided only on
		// release.
		if( TouchDownCheck(m_node통합랭킹, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		
		if( TouchDownCheck(m_node2021년랭킹, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		
		if( TouchDownCheck(m_node2020년랭킹, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		
		if( TouchDownCheck(m_node2019년랭킹, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
		
		if( TouchDownCheck(m_node2018년랭킹, pX, pY) ) {
			SoundPlayManager.fn_버튼클릭();
			return;
		}
	}
	
	@Override
	public void onTouchUp(float pX, float pY) {
		super.onTouchUp(pX, pY);
		
		// A release on the close button only starts the shrink animation; onClose happens later
		// through Close.
		if( TouchUpCheck(m_label확인, pX, pY) ) {
			fn_팝업종료액션();
			return;
		}
		
		// Passing 0 asks Popup_Rank_Detail for the combined ranking, and each year row passes its
		// year. The listener is null, so nothing here runs when a detail popup closes.
		if( TouchUpCheck(m_node통합랭킹, pX, pY) ) {
			// 통합 랭킹
			Popup.ShowCenter(new Popup_Rank_Detail(0, null));
			return;
		}
		
		// Same pattern as the combined row: the value passed matches the label at these
		// coordinates, here the left cell of the first year row.
		if( TouchUpCheck(m_node2021년랭킹, pX, pY) ) {
			// 2021년 랭킹
			Popup.ShowCenter(new Popup_Rank_Detail(2021, null));
			return;
		}
		
		if( TouchUpCheck(m_node2020년랭킹, pX, pY) ) {
			// 2020년 랭킹
			Popup.ShowCenter(new Popup_Rank_Detail(2020, null));
			return;
		}
		
		// Second year row, left cell at y 172; the cell to its right follows the same pattern.
		if( TouchUpCheck(m_node2019년랭킹, pX, pY) ) {
			// 2019 랭킹
			Popup.ShowCenter(new Popup_Rank_Detail(2019, null));
			return;
		}
		
		if( TouchUpCheck(m_node2018년랭킹, pX, pY) ) {
			// 2018 랭킹
			Popup.ShowCenter(new Popup_Rank_Detail(2018, null));
			return;
		}
	}
	
	/******************************************************
	 * 함수명 : fn_팝업시작액션										*  
	 * 설명 : 팝업창 시작 액션										*
	 ******************************************************/
	public void fn_팝업시작액션() {
		// Grows the box from 0 to 1 with an ease-out over the duration that
		// Manager_게임속도.PopupSpeed() returns.
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f);
		CCEaseBackOut ccEase = CCEaseBackOut.action(ccScaleTo);
		// Reset before the action so the growth always starts from zero.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(ccEase);
	}
	
	/******************************************************
	 * 함수명 : fn_팝업종료액션										*  
	 * 설명 : 팝업창 종료 액션										*
	 ******************************************************/
	public void fn_팝업종료액션() {
		CCScaleTo ccScaleTo = CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f);
		CCEaseBackIn ccEase = CCEaseBackIn.action(ccScaleTo);
		// The shrink uses an ease-in over the same duration. CCCallFunc then calls Close by name,
		// so renaming Close breaks the ending of the exit.
		CCCallFunc ccCall = CCCallFunc.action(this, "Close");
		CCSequence ccSequence = CCSequence.actions(ccEase, ccCall);
		m_sprite팝업.runAction(ccSequence);
	}
	
	public void Close() {
		onClose();
	}
}
