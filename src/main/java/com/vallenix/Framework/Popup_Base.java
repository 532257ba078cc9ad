package com.vallenix.Framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Base of every popup. A popup is a full-screen layer that Popup.Show puts on top of the running
 * scene; while it is the top popup of the PopupManager it gets the touches (already in GL space)
 * and the back key.
 *
 * The base handles the two standard buttons: pressing m_spriteYes or m_spriteNo shows the pressed
 * look, releasing on it sets m_iButton and runs the exit action. The back key counts as No. The
 * exit action ends (through a CCCallFunc) in onClose, which takes the popup away and then reports
 * m_iButton to the listener.
 */
public abstract class Popup_Base extends Layer_Base {
	// =========================================================================
	// Constant
	// =========================================================================
	public static final CCLabel.TextAlignment CENTER = CCLabel.TextAlignment.CENTER;
	public static final CCLabel.TextAlignment LEFT = CCLabel.TextAlignment.LEFT;
	public static final CCLabel.TextAlignment RIGHT = CCLabel.TextAlignment.RIGHT;

	public static final ccColor3B ccBLACK3 = ccColor3B.ccBLACK;
	public static final ccColor3B ccRED3 = ccColor3B.ccRED;

	// =========================================================================
	// Variable
	// =========================================================================
	/** Top-left corner of the dialog box, in top-left design coordinates. */
	public int DLG_X;
	public int DLG_Y;

	public CCSprite m_spriteYes = null;
	public CCSprite m_spriteNo = null;

	/** Result handed to the listener. Stays BUTTON_NO unless a button or the popup sets it. */
	public int m_iButton = Popup.BUTTON_NO;

	protected PopupListener m_Listener;


	private Object m_EnterTarget, m_ExitTarget;
	private String m_sEnterAction, m_sExitAction;

	public Popup_Base(int dlgX, int dlgY, PopupListener listener) {
		super();
		DLG_X = dlgX;
		DLG_Y = dlgY;
		m_Listener = listener;
		// Children are laid out inside the full design screen.
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}

	// =========================================================================
	// Enter / Exit
	// =========================================================================
	/** Remembers the public no-argument method that animates the popup in. */
	public void SetEnterAction(Object target, String methodName) {
		m_EnterTarget = target;
		m_sEnterAction = methodName;
	}

	/** Remembers the public no-argument method that animates the popup out and ends in onClose. */
	public void SetExitAction(Object target, String methodName) {
		m_ExitTarget = target;
		m_sExitAction = methodName;
	}

	/** Called by Popup.Show* once the popup is on the scene. */
	public void RunEnterAction() {
		CallByName(m_EnterTarget, m_sEnterAction);
	}

	/** Runs the exit action; a popup without one closes at once. */
	public void RunExitAction() {
		if (m_sExitAction == null) {
			onClose();
			return;
		}
		CallByName(m_ExitTarget, m_sExitAction);
	}

	static void CallByName(Object target, String methodName) {
		if (target == null || methodName == null) {
			return;
		}
		try {
			Method m = target.getClass().getMethod(methodName);
			m.invoke(target);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			throw new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("popup action " + methodName + " not found", e);
		}
	}

	/**
	 * Takes the popup off the screen and out of the PopupManager, gives the scene its input back
	 * when no popup is left, and then reports m_iButton to the listener. A popup that is no longer
	 * open does nothing.
	 */
	public void onClose() {
		ButtonUpEffect();

		if (!AceHelper.m_PopupManager.Remove(this)) {
			return;
		}
		removeFromParentAndCleanup(true);

		if (!AceHelper.m_PopupManager.IsPopup() && AceHelper.m_SceneManager != null) {
			AceHelper.m_SceneManager.onResumePopup();
		}

		if (m_Listener != null) {
			m_Listener.onComplete(this, m_iButton);
		}
	}

	// =========================================================================
	// Hooks
	// =========================================================================
	public void onTouchDown(float x, float y) {
		m_pressNode = null;

		if (m_spriteYes != null && TouchDownCheck(m_spriteYes, x, y)) {
			ButtonDownEffect(m_spriteYes, true);
		} else if (m_spriteNo != null && TouchDownCheck(m_spriteNo, x, y)) {
			ButtonDownEffect(m_spriteNo, true);
		}
	}

	public void onTouchMove(float x, float y) {
	}

	/**
	 * Clears the pressed look (m_pressNode stays set for the subclass's own TouchUpCheck calls) and
	 * closes on a Yes or No release.
	 */
	public void onTouchUp(float x, float y) {
		ButtonUpEffect();

		if (m_spriteYes != null && TouchUpCheck(m_spriteYes, x, y)) {
			m_iButton = Popup.BUTTON_YES;
			RunExitAction();
		} else if (m_spriteNo != null && TouchUpCheck(m_spriteNo, x, y)) {
			m_iButton = Popup.BUTTON_NO;
			RunExitAction();
		}
	}

	/** The back key answers No. */
	public void onKeyBack() {
		m_iButton = Popup.BUTTON_NO;
		RunExitAction();
	}

	public void onUpdate(float dt) {
	}

	/** Engine callback (scheduleUpdate in Popup.Show); only the top popup is updated. */
	public void update(float dt) {
		if (AceHelper.m_PopupManager != null && AceHelper.m_PopupManager.GetTop() == this) {
			onUpdate(dt);
		}
	}

	// =========================================================================
	// Helpers
	// =========================================================================
	public static ccColor3B ccc3(int r, int g, int b) {
		return ccColor3B.ccc3(r, g, b);
	}

	public CCSprite MakeSprite(String imagePath) {
		return CCSprite.sprite(imagePath);
	}

	public CCLabel MakeLabel(String text, int width, int height, CCLabel.TextAlignment align, int fontSize, ccColor3B color) {
		return Cocos2dManager.MakeLabel(text, CGSize.make(width, height), align, fontSize, color);
	}

	public CCNode AddChild(CCNode parent, CCNode child, float x, float y) {
		return Cocos2dManager.AddChild(parent, child, x, y);
	}

	public CCNode AddChild(CCNode parent, String imagePath, float x, float y) {
		return Cocos2dManager.AddChild(parent, imagePath, x, y);
	}

	public CCNode AddChild(CCNode parent, CCNode child) {
		return Cocos2dManager.AddChild(parent, child);
	}

	public CCNode AddChild(CCNode parent, String imagePath) {
		return Cocos2dManager.AddChild(parent, imagePath);
	}

	public CCNode AddChild(CCNode parent, CCNode child, CGPoint pos) {
		return Cocos2dManager.AddChild(parent, child, pos.x, pos.y);
	}

	public CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y) {
		return Cocos2dManager.AddChildCenter(parent, child, x, y);
	}

	/** Moves a child already added to its parent, top-left coordinates. */
	public void SetPosition(CCNode node, float x, float y) {
		Cocos2dManager.SetPosition(node.getParent(), node, x, y);
	}
}
