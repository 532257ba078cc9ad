package com.lanralor.Manager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCTextureCache;

/**
 * 게임 씬 스프라이트 프리로드. Scene_게임.onInit loads the frames before the first card lands, and
 * onDestroy clears the name lists (the textures stay in the cache). Effect_바닥에_패추가 plays the two hit animations from these lists
 * (frames 0 to 2 of each): Hit1 around the card, Hit2 the wide flash centred on the slot.
 */
public final class Manager_프리로드
{
	public static final List<String> m_spriteEffectHit1 = new ArrayList<String>();
	public static final List<String> m_spriteEffectHit2 = new ArrayList<String>();

	private Manager_프리로드() {}

	public static void LoadGameSprite()
	{
		if (m_spriteEffectHit1.isEmpty())
		{
			for (int i = 1; i <= 3; i++)
			{
				m_spriteEffectHit1.add(String.format("effect/hit1_%d.png", i));
				m_spriteEffectHit2.add(String.format("effect/hit2_%d.png", i));
			}
		}

		// 텍스처를 미리 읽어 둔다
		for (int i = 0; i < m_spriteEffectHit1.size(); i++)
		{
			CCTextureCache.sharedTextureCache().addImage(m_spriteEffectHit1.get(i));
			CCTextureCache.sharedTextureCache().addImage(m_spriteEffectHit2.get(i));
		}
	}

	public static void UnloadGameSprite()
	{
		m_spriteEffectHit1.clear();
		m_spriteEffectHit2.clear();
	}
}
