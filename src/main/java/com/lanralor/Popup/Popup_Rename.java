/*
 * Lets the player change the nickname stored in S.G.m_s별명. The popup shows the current nickname;
 * tapping it opens an Android text-input dialog, and a confirmed entry of one to five characters
 * is written back to S.G and shown on the label. The confirm button plays the shrink animation and
 * then closes through Close.
 */
package com.lanralor.Popup;

import android.content.DialogInterface;
import android.widget.EditText;

import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;
import com.lanralor.Manager.Manager_게임속도;

import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBackOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Popup_Rename extends Popup_Base
{
	CCSprite m_sprite팝업;
	CCLabel m_label타이틀;
	CCSprite m_spriteNick;
	CCSprite m_spriteConfirm;
	CCLabel m_label별명;

	public Popup_Rename(PopupListener callback)
	{
		super(0, 0, callback);
		
		m_sprite팝업 = CCSprite.sprite("setup/pop_s.png");
		m_spriteNick = CCSprite.sprite("setup/nickname.png");
		m_label타이틀 = Cocos2dManager.MakeLabel("별명 설정", CGSize.make(840,64), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccBLACK);
		m_spriteConfirm = CCSprite.sprite("popup/pop_btn38.png");
		// The label shows the nickname as it was when the popup was built; it is updated only
		// after a successful edit.
		m_label별명 = Cocos2dManager.MakeLabel(S.G.m_s별명, CGSize.make(700,100), CCLabel.TextAlignment.LEFT, 90, ccColor3B.ccBLACK);
		
		
		SetEnterAction(this, "fn_팝업시작액션");
        SetExitAction(this, "fn_팝업종료액션");

        
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(128));
				
		Cocos2dManager.AddChildCenter(this, m_sprite팝업, 480, 800);
		Cocos2dManager.AddChild(m_sprite팝업, m_label타이틀, 40, 60);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteNick, 0, 148);
		// The nickname label is a child of the nickname box, so it scales together with the popup
		// during the entry and exit animations.
		Cocos2dManager.AddChild(m_spriteNick, m_label별명, 108, 70);
		Cocos2dManager.AddChild(m_sprite팝업, m_spriteConfirm, 321, 594);
	}
	
	
	@Override
	public void onTouchDown(float x, float y)
	{
		super.onTouchDown(x, y);
		
		if(TouchDownCheck(m_spriteConfirm, x, y))
		{
			ButtonDownEffect(m_spriteConfirm, true);
		}
		else if(TouchDownCheck(m_label별명, x, y))
		{
		}
	}
	
	@Override
	public void onTouchUp(float x, float y)
	{
		super.onTouchUp(x, y);

		if(TouchUpCheck(m_spriteConfirm, x, y))
		{
			fn_팝업종료액션();
		}
		else if(TouchUpCheck(m_label별명, x, y))
		{
			// The EditText and dialog are Android views, which must be created on the UI thread,
			// so the work is posted to the activity rather than run in the touch handler.
			S.MainActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					EditText input = new EditText(S.MainActivity);
					// The input box is prefilled with the current nickname, so confirming without
					// any change keeps it.
					input.setText(S.G.m_s별명);
														
					Dialog.ShowEditText("별명설정", input, "확인", "취소", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							String s = input.getText().toString();
							
					    	// Only lengths 1 to 5 are accepted, counted in Java chars, so a
					    	// 6-character entry is rejected with a toast and leaves the nickname
					    	// unchanged, and so does an empty entry.
					    	if(s.length() > 5)
					    	{
					    		ToastMessage.Show("별명은 5글자 내로 설정할 수 있습니다.");
					    	}
					    	else if(s.length() > 0)
					    	{
					    		// The new nickname is stored in the shared S.G state first, then
					    		// the label is refreshed from it.
					    		S.G.m_s별명 = s;
					    		m_label별명.setString(S.G.m_s별명);
					    	}
					    	else
					    	{
					    		ToastMessage.Show("별명이 설정되지 않았습니다.");
					    	}
						}
					}, 
					null);
				}
			});
		}
	}
	
	
	public void fn_팝업시작액션()
	{
		CCEaseBackOut actionGrow = CCEaseBackOut.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 1.0f));
		
		// Resetting the scale to 0 makes the popup grow from nothing on every entry.
		m_sprite팝업.setScale(0.0f);
		m_sprite팝업.runAction(actionGrow);
	}
	
	public void fn_팝업종료액션()
	{
		// Shrinks the popup, then CCCallFunc calls Close by name once the animation ends, so Close
		// must keep that exact name.
		CCSequence actionGrow = CCSequence.actions(CCEaseBackIn.action(CCScaleTo.action(Manager_게임속도.PopupSpeed(), 0.0f)), CCCallFunc.action(this, "Close"));
		m_sprite팝업.runAction(actionGrow);
	}	
	
	public void Close()
	{
		onClose();
	}
}
