/*
 * Shows a popup with a chart and an arrow that marks the current consecutive-win multiplier from
 * S.G.get_conwin_multi(). The constructor maps that value to a chart slot. Only when it finds a
 * slot does it add the arrow and schedule fn_arrow_action 0.5 s later, which makes the arrow bob
 * up and down forever. The touch handlers only pass to the base class.
 */
package com.lanralor.Popup;

import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_ConWin extends Popup_Base {

	public Popup_ConWin(PopupListener popupListener) {
		super(66, 412, popupListener);

		SetEnterAction(this,"fn_팝업시작액션");
		SetExitAction(this,"fn_팝업종료액션");

		Cocos2dManager.AddChildCenter(this,m_sprite팝업,DLG_X + 414,DLG_Y + 300);

		AddChild(m_sprite팝업,"popup/title_4.png",316,30);
		m_label설명.setString("연승을 달리고 보상을 받으세요!");
		AddChild(m_sprite팝업 , m_label설명 , 0 , 178);
		
		AddChild(m_sprite팝업 , "popup/chart_1.png" , 66 , 300);
		
		m_spriteNo = MakeSprite("popup/btn_close.png");
        AddChild(m_sprite팝업 , m_spriteNo           , 718 , 24);
        
        // -1 means no slot. Values 2 to 7 map to slots 0 to 5, which equals value minus 2. Any
        // other value leaves the arrow off the popup and unanimated.
        int index = -1;
        int conwinMulti = S.G.get_conwin_multi();
        
        if(conwinMulti == 2){
        	index = 0;
        }
        else if(conwinMulti == 3){
        	index = 1;
        }
        else if(conwinMulti == 4){
        	index = 2;
        }
        else if(conwinMulti == 5){
        	index = 3;
        }
        else if(conwinMulti == 6){
        	index = 4;
        }
        else if(conwinMulti == 7){
        	index = 5;
        }
        
        if(index > -1){
        	// The x position is 112 per slot plus 134. A multiplier of 4 gives slot 2, so x = 224
        	// + 22 + 112 = 358.
        	AddChildCenter(m_sprite팝업 , m_spriteArrow , 112 * index + 22 + 112 , 294);
        	
        	CCSequence sequence = CCSequence.actions(
        			CCDelayTime.action(0.5f),
        			CCCallFunc.action(this,"fn_arrow_action")
        			);

        	m_sprite팝업.runAction(sequence);
        }
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}

	@Override
	public  void onTouchDown(float x,float y)
	{
		super.onTouchDown(x, y);
	}
	@Override
	public  void onTouchUp(float x,float y)
	{
		super.onTouchUp(x, y);
	}

	public void fn_팝업시작액션(){

		float dura = Manager_게임속도.PopupSpeed();
		CCEaseBackOut m_actionEnter = CCEaseBackOut.action(CCScaleTo.action(dura,1));
		m_sprite팝업.setScale(0);
		m_sprite팝업.runAction(m_actionEnter);
	}

	public void fn_팝업종료액션(){

		float dura = Manager_게임속도.PopupSpeed();
		CCSequence sequence = CCSequence.actions(
				CCEaseBackIn.action(CCScaleTo.action(dura,0)),
				CCCallFunc.action(this,"Close"));

		m_sprite팝업.runAction(sequence);
	}

	public void Close(){
		onClose();
	}        

	/**
	 * These initializers run before the constructor body, which is why the constructor can already
	 * place these nodes.
	 */
	CCSprite  m_sprite팝업               = MakeSprite("popup/pop_box4.png");
	CCSprite  m_spriteArrow              = MakeSprite("popup/arrow.png");
	CCLabel m_label설명        		     = MakeLabel("", 828,56,CENTER,48,ccBLACK3);   

	/**
	 * Keeps the arrow's current x and moves it between y 316 and 306, taking 0.5 s each way and
	 * repeating forever. Nothing in this class stops it.
	 */
	public void fn_arrow_action(){

 		int target_y = 316; 
		float target_x = m_spriteArrow.getPosition().x;
		
		CCRepeatForever sequence = CCRepeatForever.action(CCSequence.actions(
			
				CCMoveTo.action(0.5f, CGPoint.ccp(target_x, target_y)),
				CCMoveTo.action(0.5f, CGPoint.ccp(target_x, target_y - 10))
				));

		m_spriteArrow.runAction(sequence);
	}    	


}
