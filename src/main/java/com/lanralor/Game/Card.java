/*
 * Builds one playing card as a scene node: a front image chosen by the card number, a back image,
 * a shadow, a blind overlay, several animated marker sprites and a small info box with a text
 * label. The constructor fixes the card's scoring properties from its number through a single
 * switch, and those fields never change afterwards. Init clears only the per-round hint flags.
 * ShowCardAttr turns those flags into visible, animated marks, and HideCardAttr undoes it. The
 * ShowCard* scale methods resize the whole node, so every child scales with it.
 */
package com.lanralor.Game;

import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Card extends CCNode
{
	/**
	 * Full-size card is 204 wide and 316 high. The constructor uses this as the node's content
	 * size, and the shadow layer is built at the same size.
	 */
	public static final int H_HEIGHT = 158*2;
	public static final int H_WIDTH = 102*2;
	
	/**
	 * Scale factors for the whole node, applied by the ShowCard* methods. For example LARGESCALE
	 * turns 204x316 into about 136x210.
	 */
	public static final float XLARGESCALE = 1.0f;
	public static final float LARGESCALE = 0.665f;
	public static final float MIDDLESCALE = 0.576f;
	public static final float SMALLSCALE = 0.442f;
	public static final float MINIVIEWSCALE = 0.47f;
	
	public static final float POPUPSCALE = 0.8f;
	
	/**
	 * When false, ShowCardAttr shows the blind overlay, and a three-card group gets the shake mark
	 * instead of the bomb mark.
	 */
	public boolean			m_bEnable = true;
	
	/**
	 * These hint flags are set from outside this class. Init clears all six, and ShowCardAttr and
	 * CardLargeAttr read every flag except the two mission flags.
	 */
	public boolean			m_bBeginPae;			// 먹기 좋은 패인가
	public boolean			m_bEndPae;				// 지금 안먹으면 다른 패로 먹어야 되는 패인가
	public boolean			m_bThreePae;				// 3장 다 모아서 폭탄 가능한 패
	public boolean			m_bSpecialBomb;			// 일반 4장 이외 특수 폭탄
	
	public boolean			m_bMainMission;			// 메인미션이 있는 카드
	public boolean			m_bSubMission;			// 서브미션이 있는 카드
	
	/**
	 * Field initialisers run in declaration order, so sFolder has to stay above the sprites that
	 * build their paths from it.
	 */
	String 			sFolder = "card2";
	CCSprite        m_spriteBack = CCSprite.sprite(sFolder + "/back1.png");
	CCSprite        m_spriteBeginMark = CCSprite.sprite(sFolder + "/mark_enable.png");
	CCSprite        m_spriteEndMark = CCSprite.sprite(sFolder + "/mark_disable.png");
	CCSprite		m_spriteBombMark = CCSprite.sprite(sFolder + "/mark_bomb.png");
	CCSprite		m_spriteBombMarkEff = CCSprite.sprite(sFolder + "/mark_bomb_eff.png");
	CCSprite		m_spriteShakeMark = CCSprite.sprite(sFolder + "/mark_shake.png");
	CCSprite		m_spriteDisable = CCSprite.sprite(sFolder + "/blind.png");
	/**
	 * Black at alpha 50 of 255, sized to the full card. It is added at an offset of (60, 80).
	 */
	CCColorLayer	m_layerShadow = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 50), H_WIDTH, H_HEIGHT);
    
    /**
     * Shared by ShowCardCountInfo and ShowCardScoreInfo, which recolour the layer and the label in
     * opposite ways.
     */
    CCColorLayer m_layerInfo = CCColorLayer.node(ccColor4B.ccBLACK, 100, 100);
    CCLabel m_label = Cocos2dManager.MakeLabel("1", CGSize.make(100, 100), CCLabel.TextAlignment.CENTER, 60, ccColor3B.ccWHITE);

	/**
	 * Set once by the constructor. It picks both the front image and the switch case.
	 */
	public int m_iCardNum;
	CCSprite m_spriteCard;
	
	/**
	 * The switch assigns it; a number outside 1..54 leaves it at 0 and every flag false.
	 */
	public int m_iCardID;				// 1 ~ 14
	public boolean m_bPee;				// 피
	public boolean m_bBonusPee;			// 보너스피
	public int m_iPeeScore; 			// 피 점수
	public boolean m_bBombPee;			// 폭탄피
	
	public boolean m_bFive;				// 5끗
	public boolean m_bTen;				// 10끗
	
	public boolean m_bGwang;			// 광
	public boolean m_bBiGwang;			// 비광
	
	public boolean m_bChungdan;			// 청단
	public boolean m_bGodori;			// 고도리
	public boolean m_bChodan;			// 초단
	public boolean m_bHongdan;			// 홍단
	
	
	/**
	 * Any number works for building the sprites, but the scoring fields are filled only for 1..54.
	 */
	public Card(int num)
	{
		m_iCardNum = num;
		this.setContentSize(Card.H_WIDTH, Card.H_HEIGHT);

		m_spriteCard = CCSprite.sprite(GetFileName(num));
		
		// Shadow, back and info box start hidden; the marks and the blind overlay are hidden by
		// HideCardAttr below.
		m_layerShadow.setVisible(false);
		m_spriteBack.setVisible(false);
        m_layerInfo.setVisible(false);

		
		Cocos2dManager.AddChild(this, m_layerShadow, 60, 80);
		Cocos2dManager.AddChild(this, m_spriteCard, 0, 0);
		Cocos2dManager.AddChild(this, m_spriteDisable, 0, 0);
		Cocos2dManager.AddChild(this, m_spriteBeginMark, 60, 0 + 4);
		Cocos2dManager.AddChild(this, m_spriteEndMark, 60, 0 + 4);
		Cocos2dManager.AddChild(this, m_spriteBombMark, 52, 116);
		// The bomb effect is a child of the bomb mark, so hiding the bomb mark hides the effect as
		// well; HideCardAttr depends on this and hides only the parent.
		Cocos2dManager.AddChild(m_spriteBombMark, m_spriteBombMarkEff, 60, 0-24);
		Cocos2dManager.AddChildCenter(this, m_spriteShakeMark, 104, 172);
		Cocos2dManager.AddChild(this, m_spriteBack, 0, 0);
        
        // Places the info box at (104, 216), that is half the card width plus 2 and half the
        // height plus 58.
        Cocos2dManager.AddChild(this, m_layerInfo, (Card.H_WIDTH / 2) + 2, (Card.H_HEIGHT / 2) + 58);
        Cocos2dManager.AddChild(m_layerInfo, m_label, 0, 0);
		
		HideCardAttr();

		// Numbers come in runs of four that share one m_iCardID from 1 to 12. For example 29..32
		// all get ID 8. Numbers 49..51, 53 and 54 get ID 13 as bonus pee, and 52 gets ID 14.
		switch(m_iCardNum)
		{
		case 1 : m_iCardID = 1; m_bGwang = true; break;
		case 2 : m_iCardID = 1; m_bFive = true;  m_bHongdan = true; break;
		case 3 : m_iCardID = 1; m_bPee = true;   m_iPeeScore = 1;   break;
		case 4 : m_iCardID = 1; m_bPee = true;   m_iPeeScore = 1;   break;
		case 5 : m_iCardID = 2; m_bTen = true;   m_bGodori = true;  break;
		case 6 : m_iCardID = 2; m_bFive = true;  m_bHongdan = true; break;
		case 7 : m_iCardID = 2; m_bPee = true;   m_iPeeScore = 1;   break;
		case 8 : m_iCardID = 2; m_bPee = true;   m_iPeeScore = 1;   break;
		case 9 : m_iCardID = 3; m_bGwang = true;                    break;
		case 10 : m_iCardID = 3; m_bFive = true;  m_bHongdan = true; break;
		case 11 : m_iCardID = 3; m_bPee = true;   m_iPeeScore = 1;  break;
		case 12 : m_iCardID = 3; m_bPee = true;   m_iPeeScore = 1;  break;
		case 13 : m_iCardID = 4; m_bTen = true;   m_bGodori = true; break;
		case 14 : m_iCardID = 4; m_bFive = true;  m_bChodan = true; break;
		case 15 : m_iCardID = 4; m_bPee = true;   m_iPeeScore = 1;  break;
		case 16 : m_iCardID = 4; m_bPee = true;   m_iPeeScore = 1;  break;
		case 17 : m_iCardID = 5; m_bTen = true; break;
		case 18 : m_iCardID = 5; m_bFive = true; m_bChodan = true; break;
		case 19 : m_iCardID = 5; m_bPee = true;  m_iPeeScore = 1; break;
		case 20 : m_iCardID = 5; m_bPee = true;  m_iPeeScore = 1; break;
		case 21 : m_iCardID = 6; m_bTen = true; break;
		case 22 : m_iCardID = 6; m_bFive = true; m_bChungdan = true; break;
		case 23 : m_iCardID = 6; m_bPee = true;   m_iPeeScore = 1; break;
		case 24 : m_iCardID = 6; m_bPee = true;   m_iPeeScore = 1; break;
		case 25 : m_iCardID = 7; m_bTen = true; break;
		case 26 : m_iCardID = 7; m_bFive = true; m_bChodan = true; break;
		case 27 : m_iCardID = 7; m_bPee = true;   m_iPeeScore = 1; break;
		case 28 : m_iCardID = 7; m_bPee = true;   m_iPeeScore = 1; break;
		case 29 : m_iCardID = 8; m_bGwang = true; break;
		case 30 : m_iCardID = 8; m_bTen = true; m_bGodori = true; break;
		case 31 : m_iCardID = 8; m_bPee = true;   m_iPeeScore = 1; break;
		case 32 : m_iCardID = 8; m_bPee = true;   m_iPeeScore = 1; break;
		// Sets m_iPeeScore to 2 together with m_bTen, while m_bPee stays false.
		case 33 : m_iCardID = 9; m_bTen = true;     m_iPeeScore = 2; break;
		case 34 : m_iCardID = 9; m_bFive = true;  m_bChungdan = true; break;
		case 35 : m_iCardID = 9; m_bPee = true;   m_iPeeScore = 1; break;
		case 36 : m_iCardID = 9; m_bPee = true;   m_iPeeScore = 1; break;
		case 37 : m_iCardID = 10; m_bTen = true; break;
		case 38 : m_iCardID = 10; m_bFive = true; m_bChungdan = true; break;
		case 39 : m_iCardID = 10; m_bPee = true;  m_iPeeScore = 1; break;
		case 40 : m_iCardID = 10; m_bPee = true;  m_iPeeScore = 1; break;
		case 41 : m_iCardID = 11;		         m_bGwang = true; break;
		case 42 : m_iCardID = 11; m_bPee = true;  m_iPeeScore = 2; break;
		case 43 : m_iCardID = 11; m_bPee = true;  m_iPeeScore = 1; break;
		case 44 : m_iCardID = 11; m_bPee = true;  m_iPeeScore = 1; break;
		case 45 : m_iCardID = 12; m_bGwang = true; m_bBiGwang = true; break;
		case 46 : m_iCardID = 12; m_bTen = true; break;
		case 47 : m_iCardID = 12; m_bFive = true; break;
		case 48 : m_iCardID = 12; m_bPee = true;  m_iPeeScore = 2; break;
		// Bonus pee cards carry a pee score of 2 or 3: 51 and 53 get 3, the others get 2.
		case 49 : m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 2; break;
		case 50 : m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 2; break;
		case 51 : m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 3; break;
		// The only card with m_bBombPee. It has no pee score and no other flag.
		case 52 : m_iCardID = 14; m_bBombPee = true; break;
		case 53 : m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 3; break;
		case 54 : m_iCardID = 13; m_bPee = true; m_bBonusPee = true; m_iPeeScore = 2; break;

		}

	}
	
	/**
	 * Resets the per-round state between uses without touching the scoring fields set by the
	 * constructor. It hides the marks and the info box but leaves the shadow, the back and the
	 * scale as they were.
	 */
	public void Init()
	{
		m_bEnable = true;
		m_bBeginPae = false;
		m_bEndPae = false;
		m_bThreePae = false;
		m_bSpecialBomb = false;
		m_bMainMission = false;
		m_bSubMission = false;
		
		HideCardAttr();
		HideCardInfo();
	}
	
	/**
	 * Zero-pads to two digits, so 7 gives "card2/07.png" and 45 gives "card2/45.png".
	 */
	public static String GetFileName(int num)
	{
		 String sFileName = String.format("card2/%02d.png", num);
		return sFileName;
	}
	
	/**
	 * Same format as GetFileName, applied to the stored card number.
	 */
	public String GetCurrentFileName()
	{
		 String sFileName = String.format("card2/%02d.png", m_iCardNum);
		return sFileName;
	}

	/**
	 * Passes the hit test of this node to Cocos2dManager.
	 */
	public boolean TouchCheck(float x, float y)
	{
		return Cocos2dManager.TouchCheck(this, x, y);
	}
	

	public void ShowCardShadow()
	{
		m_layerShadow.setVisible(true);
	}
	
	public void HideCardShadow()
	{
		m_layerShadow.setVisible(false);
	}

	
	/**
	 * Front and back are swapped rather than layered, so exactly one of them is visible after
	 * either call.
	 */
	public void ShowCardBack()
	{
		m_spriteCard.setVisible(false);
		m_spriteBack.setVisible(true); 
	}
	
	public void HideCardBack()
	{
		m_spriteBack.setVisible(false);
		m_spriteCard.setVisible(true); 
	}
	
	
	/**
	 * The checks run in order of priority, and later ones override earlier ones. With m_bBeginPae
	 * and m_bThreePae set and m_bEnable true, the begin mark is first shown and then hidden again,
	 * leaving only the blinking bomb mark.
	 */
	public void ShowCardAttr()
	{
        // Stops earlier repeating actions first; without this, each call would stack another
        // endless animation on the same sprite.
        HideCardAttr();

		// 먹기 좋은 표시.
		if ( m_bBeginPae )
		{
			m_spriteBeginMark.setVisible(true);
            ActionBeginMark();
		}
		// 지금 안먹으면 다른데서 먹어야 하는패
		else if ( m_bEndPae )
		{
			m_spriteEndMark.setVisible(true);
            ActionEndMark();
		}
        
		// 3장의 폭탄 표시
		if ( m_bThreePae )
		{
			// A three-card group replaces the begin and end marks. The card's enabled state
			// decides between the bomb mark and the shake mark.
			m_spriteBeginMark.setVisible(false);
            m_spriteEndMark.setVisible(false);
            if ( m_bEnable )
            {
                m_spriteBombMark.setVisible(true);
                ActionBombMark();
            }
            else
            {
                m_spriteShakeMark.setVisible(true);
                ActionShakeMark();
            }
		}
		
		// 특수 폭탄
		if ( m_bSpecialBomb )
		{
			// A special bomb always shows the bomb mark, even on a disabled card where the
			// three-card branch chose the shake mark.
			m_spriteBeginMark.setVisible(false);
            m_spriteEndMark.setVisible(false);
            m_spriteBombMark.setVisible(true);
            ActionBombMark();
        }

		// Only the blind overlay depends on m_bEnable alone; it is added after the marks, so a
		// disabled card can show both.
		if ( !m_bEnable )
			m_spriteDisable.setVisible(true);
	}

	/**
	 * Hides every mark and the blind overlay and stops their animations. The begin, end and shake
	 * sprites have their own actions stopped; the bomb mark's blinking runs on its effect child,
	 * so that child's actions are the ones stopped.
	 */
	public void HideCardAttr()
	{
        m_spriteBeginMark.setVisible(false);
        m_spriteBeginMark.stopAllActions();
        m_spriteEndMark.setVisible(false);
        m_spriteEndMark.stopAllActions();
        m_spriteBombMark.setVisible(false);
        m_spriteBombMarkEff.stopAllActions();
        m_spriteShakeMark.setVisible(false);
        m_spriteShakeMark.stopAllActions();
        m_spriteDisable.setVisible(false);
	}

	/**
	 * Hides the marks without stopping their actions and leaves the blind overlay alone.
	 */
	public void CardMiniAttr()
	{
		m_spriteBeginMark.setVisible(false);
        m_spriteEndMark.setVisible(false);
        m_spriteBombMark.setVisible(false);
        m_spriteShakeMark.setVisible(false);
	}

	/**
	 * Uses the same priority order as ShowCardAttr, but only sets visibility. It starts no
	 * animations and does not handle the blind overlay, so it shows what ShowCardAttr last set up.
	 */
	public void CardLargeAttr()
	{
        if ( m_bBeginPae )
		{
			m_spriteBeginMark.setVisible(true);
		}
		// 지금 안먹으면 다른데서 먹어야 하는패
		else if ( m_bEndPae )
		{
			m_spriteEndMark.setVisible(true);
		}
        
		// 3장의 폭탄 표시
		if ( m_bThreePae )
		{
			m_spriteBeginMark.setVisible(false);
            m_spriteEndMark.setVisible(false);
            if ( m_bEnable )
                m_spriteBombMark.setVisible(true);
            else
                m_spriteShakeMark.setVisible(true);
		}
		
		// 특수 폭탄
		if ( m_bSpecialBomb )
		{
			m_spriteBeginMark.setVisible(false);
			m_spriteEndMark.setVisible(false);
			m_spriteBombMark.setVisible(true);
        }
	}

    public void ShowCardInfo()
    {
        m_layerInfo.setVisible(true);
    }

    public void HideCardInfo()
    {
        m_layerInfo.setVisible(false);
    }

    /**
     * Changes only the text, keeping the current colours and visibility.
     */
    public void SetCardScoreInfo(String str)
    {
        m_label.setString(str);
    }

    /**
     * Count style: white text on a black box. The box is made visible.
     */
    public void ShowCardCountInfo(String str)
    {
        m_layerInfo.setColor(ccColor3B.ccBLACK);
        m_label.setColor(ccColor3B.ccWHITE);
        m_label.setString(str);
        m_layerInfo.setVisible(true);
    }

    /**
     * Score style: black text on a white box, the reverse of ShowCardCountInfo.
     */
    public void ShowCardScoreInfo(String str)
    {
        m_layerInfo.setColor(ccColor3B.ccWHITE);
        m_label.setColor(ccColor3B.ccBLACK);
        m_label.setString(str);
        m_layerInfo.setVisible(true);
    }
	
	/**
	 * setScale on the node scales every child with it, including the marks and the info box.
	 */
	public void ShowCardXLarge()
	{
        setScale(XLARGESCALE);
	}

	public void ShowCardLarge()
	{
		setScale(LARGESCALE);
	}

	public void ShowCardMiddle()
	{
        setScale(MIDDLESCALE);
	}

	public void ShowCardSmall()
	{
        setScale(SMALLSCALE);
	}
    
    public void ShowCardMiniview()
    {
        setScale(MINIVIEWSCALE);
    }
	
	/**
	 * Squashes the mark to 80% height and back, 0.25 s each way, repeating without end until
	 * HideCardAttr stops it. ActionEndMark uses the same pulse.
	 */
	public void ActionBeginMark()
	{
		CCRepeatForever as = CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.25f, 1.0f, 0.8f), CCScaleTo.action(0.25f, 1.0f, 1.0f)));
		m_spriteBeginMark.runAction(as);
	}
	
	public void ActionEndMark()
	{
		CCRepeatForever as = CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.25f, 1.0f, 0.8f), CCScaleTo.action(0.25f, 1.0f, 1.0f)));
		m_spriteEndMark.runAction(as);
	}
	
	/**
	 * Runs on the effect child rather than the bomb mark itself. It fades out and back in over a
	 * 0.5 s cycle.
	 */
	public void ActionBombMark()
	{
		CCRepeatForever as = CCRepeatForever.action(CCSequence.actions(CCFadeOut.action(0.25f), CCFadeIn.action(0.25f)));
		m_spriteBombMarkEff.runAction(as);
	}
	
	/**
	 * Swings to 15 degrees and then to -15 degrees, 0.5 s each. The first swing starts from
	 * whatever rotation the sprite already has.
	 */
	public void ActionShakeMark()
	{
        CCRepeatForever as = CCRepeatForever.action(CCSequence.actions(CCRotateTo.action(0.5f, 15), CCRotateTo.action(0.5f, -15)));
		m_spriteShakeMark.runAction(as);
	}
}
