package com.vallenix.Manager;

import java.util.List;

import com.vallenix.Assist.AceHelper;

import org.cocos2d.nodes.CCNode;

/**
 * Holds and releases the running actions of the current scene while the app is in the background
 * (SceneManager.onPause/onResume), so timed steps do not move on behind the player's back.
 */
public class ActionManager {
	private CCNode m_PausedNode = null;

	/** Pauses every action and update of the running scene's node tree. */
	public void Pause() {
		if (m_PausedNode != null || AceHelper.m_SceneManager == null) {
			return;
		}
		m_PausedNode = AceHelper.m_SceneManager.GetScene();
		if (m_PausedNode != null) {
			PauseTree(m_PausedNode, true);
		}
	}

	/** Resumes what Pause held. */
	public void Resume() {
		if (m_PausedNode == null) {
			return;
		}
		PauseTree(m_PausedNode, false);
		m_PausedNode = null;
	}

	/** Scene change: the old scene's actions are gone, nothing is held any more. */
	public void Reset() {
		m_PausedNode = null;
	}

	public void Destroy() {
		m_PausedNode = null;
	}

	/** Pauses or resumes the actions and updates of a node and all its descendants. */
	public static void PauseTree(CCNode node, boolean bPause) {
		if (bPause) {
			node.pauseSchedulerAndActions();
		} else {
			node.resumeSchedulerAndActions();
		}
		List<CCNode> children = node.getChildren();
		if (children == null) {
			return;
		}
		for (CCNode child : children.toArray(new CCNode[0])) {
			PauseTree(child, bPause);
		}
	}
}
