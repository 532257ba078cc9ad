package com.vallenix.Framework;

import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * A popup with a vertically scrolling list. The subclass adds its rows to m_ListLayer (as tall as
 * the whole list) and adds m_ListLayer and m_DragLayer (the visible window) at LIST_X, LIST_Y.
 * Dragging inside the window moves the list up and down, kept so that the window never shows past
 * the list's top or bottom. A touch that moved past a small distance is a drag: m_bScrollDone is
 * set and the subclass skips its click handling.
 */
public abstract class Popup_BaseScrollV extends Popup_Base {
	/** Distance in design pixels after which a touch counts as a drag. */
	private static final float DRAG_THRESHOLD = 10.0f;

	public CCNode m_ListLayer = CCNode.node();
	public CCNode m_DragLayer = CCNode.node();

	public int LIST_X = 0;
	public int LIST_Y = 0;

	public boolean m_bScrollDone = false;

	private float m_fListHeight = 0;
	private float m_fDragHeight = 0;

	// Current scroll (how far the list is moved up), and the state at touch down.
	private float m_fScroll = 0;
	private boolean m_bDrag = false;
	private float m_fTouchY;
	private float m_fTouchScroll;
	private float m_fTouchListY;

	public Popup_BaseScrollV(int dlgX, int dlgY, PopupListener listener) {
		super(dlgX, dlgY, listener);
	}

	/** Size of the whole list and where the list and window are placed (top-left). */
	public void SetListLayerSize(int x, int y, int width, int height) {
		LIST_X = x;
		LIST_Y = y;
		m_fListHeight = height;
		m_ListLayer.setContentSize(width, height);
	}

	/** Size of the visible window. */
	public void SetDragLayerSize(int x, int y, int width, int height) {
		LIST_X = x;
		LIST_Y = y;
		m_fDragHeight = height;
		m_DragLayer.setContentSize(width, height);
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);

		m_bScrollDone = false;
		m_bDrag = Cocos2dManager.TouchCheck(m_DragLayer, x, y);
		m_fTouchY = y;
		m_fTouchScroll = m_fScroll;
		m_fTouchListY = m_ListLayer.getPosition().y;
	}

	@Override
	public void onTouchMove(float x, float y) {
		super.onTouchMove(x, y);
		if (!m_bDrag) {
			return;
		}

		// GL y grows upwards: moving the finger up moves the list up.
		float dy = y - m_fTouchY;
		if (Math.abs(dy) > DRAG_THRESHOLD) {
			m_bScrollDone = true;
		}
		if (!m_bScrollDone) {
			return;
		}

		float max = Math.max(0, m_fListHeight - m_fDragHeight);
		float scroll = Math.min(max, Math.max(0, m_fTouchScroll + dy));
		m_fScroll = scroll;

		CGPoint pos = m_ListLayer.getPosition();
		m_ListLayer.setPosition(pos.x, m_fTouchListY + (scroll - m_fTouchScroll));
	}

	@Override
	public void onTouchUp(float x, float y) {
		// A drag releases no button.
		if (m_bScrollDone) {
			ButtonUpEffect();
			m_bDrag = false;
			return;
		}
		super.onTouchUp(x, y);
		m_bDrag = false;
	}
}
