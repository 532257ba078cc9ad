package com.vallenix.Interface;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;

/**
 * What the framework asks of the game's scene manager. The framework reaches it through
 * AceHelper.m_SceneManager: Popup.Show takes the running scene from GetScene and tells it a popup
 * opened, Scene_Base hands it the engine's touches, and the activity forwards pause, resume and the
 * back key.
 */
public interface SceneManager_Interface {
	Scene_Base GetScene();

	void CallScene(int iSceneID);

	void StartFirstScene();

	void Destroy();

	void onKeyBack();

	void onPause();

	void onResume();

	void onPausePopup();

	void onResumePopup();

	/**
	 * Receives the raw MotionEvent in view pixels; the implementation converts it to GL space.
	 */
	void onTouchEvent(MotionEvent pEvent);
}
