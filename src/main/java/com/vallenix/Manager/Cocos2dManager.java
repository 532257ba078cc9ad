package com.vallenix.Manager;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

import com.vallenix.Assist.AceHelper;

/**
 * Node helpers for the cocos2d engine.
 *
 * Layout coordinates are top-left with y pointing down, measured inside the parent's content
 * size: (x, y) is placed at GL position (x, parentHeight - y). AddChild puts the child's top-left
 * corner there (anchor 0,1), AddChildCenter its centre (anchor 0.5,0.5).
 */
public final class Cocos2dManager
{
	public static final String LABEL_FONT = "DroidSans";
	
	private Cocos2dManager() {}
	
	// -----------------------------------------------------------------
	// AddChild
	
	/** Adds the child with its top-left corner at (x, y) in the parent, and returns it. */
	public static CCNode AddChild(CCNode parent, CCNode child, float x, float y)
	{
		child.setRelativeAnchorPoint(true);
		child.setAnchorPoint(0.0f, 1.0f);
		child.setPosition(x, ConvertY(parent, y));
		parent.addChild(child);
		return child;
	}
	
	/** Adds a new sprite of the image at (x, y), top-left, and returns it. */
	public static CCNode AddChild(CCNode parent, String imagePath, float x, float y)
	{
		return AddChild(parent, CCSprite.sprite(imagePath), x, y);
	}
	
	/** Adds the child at the parent's top-left corner (backgrounds, colour layers). */
	public static CCNode AddChild(CCNode parent, CCNode child)
	{
		return AddChild(parent, child, 0, 0);
	}
	
	public static CCNode AddChild(CCNode parent, String imagePath)
	{
		return AddChild(parent, imagePath, 0, 0);
	}
	
	/** Adds the child with its centre at (x, y) in the parent, and returns it. */
	public static CCNode AddChildCenter(CCNode parent, CCNode child, float x, float y)
	{
		child.setRelativeAnchorPoint(true);
		child.setAnchorPoint(0.5f, 0.5f);
		child.setPosition(x, ConvertY(parent, y));
		parent.addChild(child);
		return child;
	}
	
	public static CCNode AddChildCenter(CCNode parent, String imagePath, float x, float y)
	{
		return AddChildCenter(parent, CCSprite.sprite(imagePath), x, y);
	}
	
	/** Moves a child already in the parent to (x, y), top-left coordinates; its anchor is kept. */
	public static void SetPosition(CCNode parent, CCNode child, float x, float y)
	{
		child.setPosition(x, ConvertY(parent, y));
	}
	
	/** The GL y inside the node for a top-left y. */
	public static float ConvertY(CCNode node, float y)
	{
		return node.getContentSize().height - y;
	}
	
	// -----------------------------------------------------------------
	// Make
	
	/** A label of the box size and alignment, in the font size and colour. */
	public static CCLabel MakeLabel(String text, CGSize size, CCLabel.TextAlignment align, int fontSize, ccColor3B color)
	{
		CCLabel label = CCLabel.makeLabel(text, size, align, LABEL_FONT, fontSize);
		label.setColor(color);
		return label;
	}
	
	/** A full-screen black layer of this opacity (0 to 255), dimming what is under a popup. */
	public static CCColorLayer MakeTransColorLayer(int alpha)
	{
		return CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, alpha), AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}
	
	/**
	 * Swells and shrinks the node forever: up to 1 + 0.1 * iStrength of its size and back to 1,
	 * each half taking fTime seconds.
	 */
	public static CCAction MakeActionScaleUpDownForever(int iStrength, float fTime)
	{
		return CCRepeatForever.action(CCSequence.actions(
				CCScaleTo.action(fTime, 1.0f + 0.1f * iStrength),
				CCScaleTo.action(fTime, 1.0f)));
	}
	
	/** Shows the image at imagePath in the sprite; its size follows the new image. */
	public static void ChangeSpriteTexture(CCSprite sprite, String imagePath)
	{
		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(imagePath);
		CGSize size = texture.getContentSize();
		sprite.setTexture(texture);
		sprite.setTextureRect(CGRect.make(0, 0, size.width, size.height));
	}
	
	// -----------------------------------------------------------------
	// Touch
	
	/** True when the GL point (x, y) falls inside the node's box, with every transform of its parents. */
	public static boolean TouchCheck(CCNode node, float x, float y)
	{
		CGPoint p = node.convertToNodeSpace(x, y);
		CGSize size = node.getContentSize();
		return p.x >= 0 && p.x <= size.width && p.y >= 0 && p.y <= size.height;
	}
}
