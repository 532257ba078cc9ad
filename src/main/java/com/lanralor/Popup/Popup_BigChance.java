/*
 * Runs a popup where an arrow sweeps across the ten stops in sBigInfo while the button shows the
 * 3x, 5x or 10x sprite for the current stop. Touching the button plays a video ad. On result 1 or
 * 0, the multiplier at the arrow's index is stored in S.G.m_iGScaleBigChance, m_iButton becomes
 * Popup.BUTTON_YES and the exit animation starts. The arrow loop begins 0.5 s after construction
 * and reschedules itself until the exit action stops the arrow's actions.
 */
package com.lanralor.Popup;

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

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_BigChance extends Popup_Base {

	/**
	 * Each row is {arrow x, multiplier}. The x values climb to 701 and fall back to 23, so
	 * stepping the index from 0 to 9 and wrapping makes the arrow bounce left and right.
	 */
	public static final int[][] sBigInfo =
	{
		//		x		multiple
		{	183	,	3	},
		{	311	,	5	},
		{	413	,	10	},
		{	541	,	5	},
		{	701	,	3	},
		{	541	,	3	},
		{	413	,	5	},
		{	311	,	10	},
		{	183	,	5	},
		{	23	,	3	}		
	};
	/**
	 * Index into sBigInfo, 0 by default, and only fn_arrow_action advances it. The ad callback
	 * reads it when the result arrives, so the reward is the stop showing at that moment, not at
	 * the touch.
	 */
	int m_iCsr;
	
	public Popup_BigChance(PopupListener popupListener) {
		super(66, 412, popupListener);

		// The handlers are passed by method name as strings, so renaming those methods means
		// changing these strings too.
		SetEnterAction(this,"fn_팝업시작액션");
		SetExitAction(this,"fn_팝업종료액션");

		m_spriteNo = MakeSprite("popup/btn_close.png");
		
		Cocos2dManager.AddChildCenter(this,m_sprite팝업,DLG_X + 414,DLG_Y + 300);

		AddChild(m_sprite팝업,"popup/title_1.png",316,30);
		AddChild(m_sprite팝업,m_label설명,0,166);

		AddChild(m_sprite팝업 , m_spriteMultiple     ,  75 , 298);
		AddChild(m_sprite팝업 , m_spriteArrow        ,  23 , 234);
		AddChild(m_sprite팝업 , m_spriteNo           , 718 , 24);
		AddChild(m_sprite팝업 , m_nodeBtn            , 275 , 466);

		m_nodeBtn.setContentSize(278,86);

		// All three multiplier sprites share one position, and set_csr_btn leaves exactly one of
		// them visible.
		AddChild(m_nodeBtn    , m_sprite3x           , 000 , 000);
		AddChild(m_nodeBtn    , m_sprite5x           , 000 , 000);
		AddChild(m_nodeBtn    , m_sprite10x          , 000 , 000);
		AddChild(m_nodeBtn    , "popup/mark_ad.png"  , 236 , -16);
		
		set_csr_btn(m_iCsr);

		FB.GetInstance().ajEvent("keye89");
		FB.GetInstance().fbEvent("game_big");
		S.G.sendAudienceEvent(0);
		
		// CCCallFunc finds fn_arrow_action by name. After this first call the method keeps
		// scheduling itself.
		CCSequence sequence = CCSequence.actions(
				CCDelayTime.action(0.5f),
				CCCallFunc.action(this,"fn_arrow_action")
				);

		m_sprite팝업.runAction(sequence);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		
		SoundPlayManager.fn_레벨업();
	}

	@Override
	public  void onTouchDown(float x,float y)
	{
		super.onTouchDown(x, y);
		
		// The ad starts on touch down, and onTouchUp does nothing for this button.
		if(TouchDownCheck(m_nodeBtn,x,y)){
			ButtonDownEffect(m_nodeBtn, true);
			FB.GetInstance().ajEvent("xb43ah");
			FB.GetInstance().fbEvent("test_game_big_ad");
			VideoAds.GetInstance().Play(new VideoAdsListener() {
				
				@Override
				public void onVideoView(int result) {
					
					if (result == 1) {
						S.G.m_iGScaleBigChance = Popup_BigChance.sBigInfo[m_iCsr][1];
						m_iButton = Popup.BUTTON_YES;
						FB.GetInstance().ajEvent("w1yzyn");
						FB.GetInstance().fbEvent("test_game_big_ad_complete");
						fn_팝업종료액션();
					}else if (result == 2) {
						ToastMessage.Show("동영상 시청 취소");
					}else if (result == 0) {
						S.G.m_iGScaleBigChance = Popup_BigChance.sBigInfo[m_iCsr][1];
						m_iButton = Popup.BUTTON_YES;
						fn_팝업종료액션();
					}else if (result == -1) {
						ToastMessage.Show("동영상을 불러오지 못했습니다. 네트워크 연결을 확인해 주세요.");
					}
				}
				
				@Override
				public void onVideoShow() {
					FB.GetInstance().ajEvent("slz6mf");
				}
			});
		}	
	}
	@Override
	public  void onTouchUp(float x,float y)
	{
		super.onTouchUp(x, y);
		
		if(TouchUpCheck(m_nodeBtn,x,y)){

		}	
	}

	@Override
	public	 void onKeyBack(){
	
	}

	public void fn_arrow_action(){
		
		// The index is incremented before the move, so the first call sends the arrow to index 1
		// (x 311).
		m_iCsr++;
		if(m_iCsr >= 10)
			m_iCsr = 0;
		
		set_csr_btn(m_iCsr);
		
		SoundPlayManager.fn_big_change();
		
	 	int target_x = Popup_BigChance.sBigInfo[m_iCsr][0];
		int pos_x = (int)m_spriteArrow.getPosition().x;
		int space;
		if(pos_x > target_x){
			space = pos_x - target_x;
		}
		else{
			space = target_x - pos_x;
		}
		
		// The duration grows with distance at 0.0016 s per unit, times 1.5 in the move below. From
		// x 183 to 311 the distance is 128, which gives 0.2048 s, so the move takes about 0.31 s.
		float duration = 0.0016f * space;
		
		CCSequence sequence = CCSequence.actions(
				CCMoveTo.action(duration*1.5f,CGPoint.ccp(target_x,366)),

				CCCallFunc.action(this,"fn_arrow_action")
				);

		m_spriteArrow.runAction(sequence);
	}

	private void set_csr_btn(int index){
		
		m_sprite3x.setVisible(false);
		m_sprite5x.setVisible(false);
		m_sprite10x.setVisible(false);
		
		// Any multiplier other than 3 or 5 shows the 10x sprite.
		if(sBigInfo[index][1] == 3){
			m_sprite3x.setVisible(true);
		}
		else if(sBigInfo[index][1] == 5){
			m_sprite5x.setVisible(true);
		}
		else{
			m_sprite10x.setVisible(true);
		}
	}
	
	public void fn_팝업시작액션(){

		float dura = Manager_게임속도.PopupSpeed();
		CCEaseBackOut m_actionEnter = CCEaseBackOut.action(CCScaleTo.action(dura,1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(m_actionEnter);
	}

	public void fn_팝업종료액션(){

		float dura = Manager_게임속도.PopupSpeed();
		// Stopping the arrow first ends the self-rescheduling loop, so m_iCsr cannot change while
		// the popup shrinks.
		m_spriteArrow.stopAllActions();
		CCSequence sequence = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(dura,0)),
				CCCallFunc.action(this,"Close"));

		m_sprite팝업.runAction(sequence);
		
	}

	public void Close(){
		onClose();
	}    	

	/**
	 * Field initializers run after super(...) returns and before the constructor body, so the
	 * constructor can use these nodes even though they are declared last.
	 */
	CCSprite m_sprite팝업          = MakeSprite("popup/pop_box4.png");
	CCSprite m_spriteArrow         = MakeSprite("popup/arrow.png");
	CCSprite m_spriteMultiple      = MakeSprite("popup/multiple.png");
	CCNode   m_nodeBtn             = CCNode.node(); 
	CCSprite m_sprite3x            = MakeSprite("popup/pop_btn44.png");
	CCSprite m_sprite5x            = MakeSprite("popup/pop_btn45.png");
	CCSprite m_sprite10x           = MakeSprite("popup/pop_btn46.png");
	
	CCLabel m_label타이틀      = MakeLabel("대박판",828,80,CENTER,80,ccBLACK3); 
    CCLabel m_label설명        = MakeLabel("대박 배수를 선택하세요!", 828,56,CENTER,44,ccBLACK3); 
}
