/*
 * Effect whose constructor keeps only the listener and whose start runs Effect_Base's start
 * unchanged.
 */
package com.lanralor.Effect_Pae;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.lanralor.Game.Card;

import org.cocos2d.types.CGPoint;

public class Effect_피보호 extends Effect_Base
{

	public Effect_피보호( Card c, CGPoint p0, Listener l )
	{
		m_Listener	= l;
	}
	
	
	
	
	@Override
	public void onStart()
	{
		super.onStart();
	}
}
