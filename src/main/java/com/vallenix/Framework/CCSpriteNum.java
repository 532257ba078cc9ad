package com.vallenix.Framework;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;

/**
 * A line of text drawn from a glyph sheet. The sheet is one row of equal cells
 * (glyphWidth x glyphHeight); the characters given to AddChar name those cells from the left, in
 * order. SetText shows one sprite per character, each cut out of the sheet with setTextureRect;
 * characters that were never registered are not drawn.
 *
 * With align ALIGN_RIGHT the text ends at the node's position (it grows to the left), otherwise
 * it starts there.
 */
public class CCSpriteNum extends CCNode {
	public static final int ALIGN_RIGHT = 1;

	private String m_sImage;
	private int m_iGlyphW;
	private int m_iGlyphH;
	private int m_iAlign;

	private final StringBuilder m_sbChar = new StringBuilder();
	private final ArrayList<CCSprite> m_arrGlyph = new ArrayList<CCSprite>();

	public CCSpriteNum() {
		super();
	}

	public static CCSpriteNum sprite(String image, int glyphWidth, int glyphHeight, int align) {
		CCSpriteNum num = new CCSpriteNum();
		num.m_sImage = image;
		num.m_iGlyphW = glyphWidth;
		num.m_iGlyphH = glyphHeight;
		num.m_iAlign = align;
		num.setContentSize(0, glyphHeight);
		return num;
	}

	/** Forgets the registered glyphs. */
	public void ResetChar() {
		m_sbChar.setLength(0);
	}

	/** Registers the next cells of the sheet, one character each. */
	public void AddChar(String chars) {
		m_sbChar.append(chars);
	}

	public void SetText(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			int cell = m_sbChar.indexOf(String.valueOf(text.charAt(i)));
			if (cell < 0) {
				continue;
			}
			CCSprite glyph;
			if (count < m_arrGlyph.size()) {
				glyph = m_arrGlyph.get(count);
			} else {
				glyph = CCSprite.sprite(m_sImage);
				glyph.setAnchorPoint(0, 0);
				addChild(glyph);
				m_arrGlyph.add(glyph);
			}
			glyph.setTextureRect(CGRect.make(cell * m_iGlyphW, 0, m_iGlyphW, m_iGlyphH));
			glyph.setVisible(true);
			count++;
		}
		for (int i = count; i < m_arrGlyph.size(); i++) {
			m_arrGlyph.get(i).setVisible(false);
		}

		// Right-aligned text sits left of the node's origin, so the node itself keeps no width.
		float x0 = (m_iAlign == ALIGN_RIGHT) ? -count * m_iGlyphW : 0;
		for (int i = 0; i < count; i++) {
			m_arrGlyph.get(i).setPosition(x0 + i * m_iGlyphW, 0);
		}
		setContentSize((m_iAlign == ALIGN_RIGHT) ? 0 : count * m_iGlyphW, m_iGlyphH);
	}
}
