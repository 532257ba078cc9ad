// Stand-in for the cocos2d engine's org.cocos2d.actions.instant.CCShow (engine not in the repo; see README).
package org.cocos2d.actions.instant;

public class CCShow extends CCInstantAction {
    public static CCShow action() {
        return new CCShow();
    }

    @Override
    public void update(float t) {
        target.setVisible(true);
    }
}
