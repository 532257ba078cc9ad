// Stand-in for the cocos2d engine's org.cocos2d.actions.instant.CCHide (engine not in the repo; see README).
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction {
    public static CCHide action() {
        return new CCHide();
    }

    @Override
    public void update(float t) {
        target.setVisible(false);
    }
}
