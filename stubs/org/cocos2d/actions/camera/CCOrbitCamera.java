// Stand-in for the cocos2d engine's org.cocos2d.actions.camera.CCOrbitCamera (engine not in the repo; see README).
package org.cocos2d.actions.camera;

import org.cocos2d.actions.interval.CCIntervalAction;

/**
 * Orbits the node's camera (the 3D card flip). Only the camera, which is only seen when drawing,
 * moves, and nothing is drawn here: the action just takes its duration.
 */
public class CCOrbitCamera extends CCIntervalAction {
    public static CCOrbitCamera action(float t, float radius, float deltaRadius, float angleZ, float deltaAngleZ,
            float angleX, float deltaAngleX) {
        return new CCOrbitCamera(t);
    }

    protected CCOrbitCamera(float t) {
        super(t);
    }
}
