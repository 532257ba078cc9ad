// Stand-in for the cocos2d engine's org.cocos2d.protocols.CCRGBAProtocol (engine not in the repo; see README).
package org.cocos2d.protocols;

import org.cocos2d.types.ccColor3B;

/** Nodes with a colour and an opacity (the fade actions need one). */
public interface CCRGBAProtocol {
    void setColor(ccColor3B color);

    ccColor3B getColor();

    void setOpacity(int opacity);

    int getOpacity();
}
