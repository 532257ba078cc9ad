package com.lanralor.Scene;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;
import com.lanralor.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * 로딩 씬 (scene 0). SceneManager runs it first and keeps it under the other scenes, so it shows
 * while the game scene is being built. The title calls changeTip (through
 * SceneManager.ChangeLoadingGameTip) before it calls the game scene, and the game scene hides the
 * tip with showOffTip once it is ready. The tip cursor S.G.m_iTipCsr is saved with the game.
 */
public class Scene_로딩 extends Scene_Base
{
	static final String[] sGameTip = {
		"피는 10장부터 1점, 한 장 더할 때마다 1점씩 올라갑니다.",
		"고를 하고 지면 고박으로 두 배를 물어야 합니다.",
		"같은 월 패 3장을 들고 있으면 흔들거나 폭탄을 할 수 있습니다.",
		"나가리가 나면 다음 판 점수가 2배!",
		"미션을 달성하면 다음 판에 보상 배수가 적용됩니다.",
		"연승을 이어가면 연승 배수가 올라갑니다.",
		"상대를 파산시키면 레벨이 올라가고 판돈이 커집니다.",
		"자동치기 버튼을 누르면 컴퓨터가 대신 쳐 줍니다.",
		"설정 메뉴에서 게임 속도와 배경화면을 바꿀 수 있습니다.",
		"하루에 한 번 게임이 자동 저장되어 설정 메뉴에서 불러올 수 있습니다.",
	};

	CCSprite m_sprite아이콘 = CCSprite.sprite("logo/icon.png");
	CCLabel m_label로딩 = Cocos2dManager.MakeLabel("LOADING...", CGSize.make(960, 88), CCLabel.TextAlignment.CENTER, 80, ccColor3B.ccWHITE);
	CCLabel m_label팁 = Cocos2dManager.MakeLabel("", CGSize.make(880, 120), CCLabel.TextAlignment.CENTER, 40, ccColor3B.ccWHITE);

	@Override
	public void onInit()
	{
		// 검은 배경
		Cocos2dManager.AddChild(this, Cocos2dManager.MakeTransColorLayer(255));
		Cocos2dManager.AddChildCenter(this, m_sprite아이콘, 480, 612);
		Cocos2dManager.AddChildCenter(this, m_label로딩, 480, 1060);
		Cocos2dManager.AddChildCenter(this, m_label팁, 480, 1300);
		m_label팁.setVisible(false);
	}

	// 다음 팁을 보여준다
	public void changeTip()
	{
		int csr = S.G.m_iTipCsr % sGameTip.length;
		if (csr < 0)
			csr = 0;
		m_label팁.setString("TIP. " + sGameTip[csr]);
		m_label팁.setVisible(true);
		S.G.m_iTipCsr = csr + 1;
	}

	// 팁을 감춘다
	public void showOffTip()
	{
		m_label팁.setVisible(false);
	}
}
