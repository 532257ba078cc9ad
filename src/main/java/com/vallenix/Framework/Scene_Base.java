package com.vallenix.Framework;

import android.view.MotionEvent;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCNode;

/**
 * Base of the game's scenes: the touch-enabled layer the SceneManager puts in each CCScene. The
 * engine's touches are handed to the SceneManager, which sends them in GL space to the top popup
 * or back to this scene's onTouchDown/Up/Move. The engine's update(dt) becomes onUpdate(dt).
 */
public abstract class Scene_Base extends Layer_Base {
	public Scene_Base() {
		super();
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}

	// =========================================================================
	// Engine
	// =========================================================================
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		AceHelper.m_SceneManager.onTouchEvent(event);
		return true;
	}

	/** Target of scheduleUpdate. */
	public void update(float dt) {
		onUpdate(dt);
	}

	/** The scene leaves the screen for good (SceneManager pops it): its onDestroy runs. */
	@Override
	public void onExit() {
		super.onExit();
		onDestroy();
	}

	// =========================================================================
	// Hooks
	// =========================================================================
	/** Builds the scene; SceneManager calls it after setTag, scheduleUpdate and setIsTouchEnabled. */
	public void onInit() {
	}

	public void onUpdate(float dt) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onPausePopup() {
	}

	public void onResumePopup() {
	}

	public void onKeyBack() {
	}

	public void onDestroy() {
	}

	public void onTouchDown(float x, float y) {
		m_pressNode = null;
	}

	public void onTouchMove(float x, float y) {
	}

	/** Clears the pressed look; m_pressNode stays set. */
	public void onTouchUp(float x, float y) {
		ButtonUpEffect();
	}

	// =========================================================================
	// Helpers
	// =========================================================================
	/** Centres the child in the parent. */
	public CCNode AddChildCenter(CCNode parent, CCNode child) {
		return Cocos2dManager.AddChildCenter(parent, child, parent.getContentSize().width / 2,
				parent.getContentSize().height / 2);
	}
}
