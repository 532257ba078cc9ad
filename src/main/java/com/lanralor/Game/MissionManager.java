package com.lanralor.Game;

import com.vallenix.Framework.Effect;
import com.vallenix.Framework.ToastMessage;
import com.lanralor.Assist.S;
import com.lanralor.Effect_Pae.Effect_미션성공;
import com.lanralor.Manager.SoundPlayManager;

/**
 * 미션 관리. One mission at a time; its index is the event code that the effects (and G, for the
 * 박 wins) pass to setMissionCount. Progress counts over rounds until the goal is reached. The
 * round after the goal is reached plays with the reward multiplier (m_bMissionPlay), and the
 * round after that starts a new mission. Save stores the public fields with the round.
 */
public class MissionManager
{
	// 미션 번호 = setMissionCount 이벤트 번호 (0 : 미션 없음)
	// {미션 내용, 목표 횟수, 보상 배수}
	static final Object[][] MISSION_INFO = {
		{ "",                  0,  1 },	// 0
		{ "고 하기",            1,  2 },	// 1  고 (Effect_고, 1고)
		{ "2고 하기",           1,  3 },	// 2  2고
		{ "3고 하기",           1,  4 },	// 3  3고
		{ "쪽 3번 하기",        3,  2 },	// 4  쪽
		{ "뻑 2번 하기",        2,  2 },	// 5  뻑
		{ "따닥 하기",          1,  3 },	// 6  따닥
		{ "자뻑 하기",          1,  4 },	// 7  자뻑
		{ "싹쓸 하기",          1,  3 },	// 8  싹쓸
		{ "흔들기 2번 하기",    2,  2 },	// 9  흔듬
		{ "폭탄 하기",          1,  2 },	// 10 폭탄
		{ "고박으로 이기기",    1,  3 },	// 11 고박 승리
		{ "멍박으로 이기기",    1,  3 },	// 12 멍박 승리
		{ "피박으로 이기기",    1,  2 },	// 13 피박 승리
		{ "광박으로 이기기",    1,  3 },	// 14 광박 승리
		{ "3광 만들기",         1,  2 },	// 15 광 3장 이상
		{ "4광 만들기",         1,  4 },	// 16 광 4장 이상
		{ "5광 만들기",         1, 10 },	// 17 오광
		{ "고도리 만들기",      1,  3 },	// 18 고도리
		{ "홍단 만들기",        1,  2 },	// 19 홍단
		{ "청단 만들기",        1,  2 },	// 20 청단
		{ "초단 만들기",        1,  2 },	// 21 초단
	};
	static final int MISSION_COUNT = MISSION_INFO.length - 1;

	public boolean m_bNewMission = false;		// 새 미션이 정해졌고 아직 알리지 않음
	public boolean m_bMissionPlay = false;		// 달성한 미션의 보상 배수로 이번 판을 진행 중
	public boolean m_bMissionComplete = false;	// 목표 달성
	public int m_iMissionIndex = 0;				// 현재 미션 (0 : 없음)
	public int m_iMissionCnt = 0;				// 현재 진행 횟수
	public int m_iPrevMission = 0;				// 직전 미션 (같은 미션이 연달아 나오지 않게)

	// 현재 미션을 비운다
	public void initMission()
	{
		if (m_iMissionIndex != 0)
			m_iPrevMission = m_iMissionIndex;

		m_iMissionIndex = 0;
		m_iMissionCnt = 0;
		m_bMissionComplete = false;
		m_bMissionPlay = false;
		m_bNewMission = false;
	}

	// 직전 미션과 다른 새 미션을 정한다
	public void SetMission()
	{
		int index = S.U.GetRandom(1, MISSION_COUNT);
		if (index == m_iPrevMission)
			index = index % MISSION_COUNT + 1;

		m_iMissionIndex = index;
		m_iMissionCnt = 0;
		m_bMissionComplete = false;
		m_bMissionPlay = false;
		m_bNewMission = true;
	}

	// 이벤트 발생 : 현재 미션의 이벤트면 진행 횟수를 올린다
	public void setMissionCount(int iEvent)
	{
		if (m_iMissionIndex == 0 || m_bMissionComplete || m_bMissionPlay)
			return;

		if (iEvent == m_iMissionIndex)
			m_iMissionCnt++;
	}

	// 이번에 목표를 달성했으면 true (달성 처리는 한 번만)
	public boolean checkMissionComplete()
	{
		if (m_iMissionIndex == 0 || m_bMissionComplete || m_bMissionPlay)
			return false;

		if (m_iMissionCnt < getMissionGoal())
			return false;

		m_bMissionComplete = true;
		S.G.m_iMissionClearCnt++;

		SoundPlayManager.fn_complete_mission();
		ToastMessage.Show("미션 성공! \n다음 판에 [ " + getMissionReward() + "배 ] 적용!");
		Effect.Start(new Effect_미션성공(1, null));
		return true;
	}

	public boolean isMissionComplete()
	{
		return m_bMissionComplete;
	}

	// 새 미션이면 true, 한 번 알리면 지운다
	public boolean isNewMission()
	{
		boolean bNew = m_bNewMission;
		m_bNewMission = false;
		return bNew;
	}

	// 0 : 진행 중, 1 : 달성 (다음 판 보상), 2 : 보상 배수 적용 중
	public int getMissionStatus()
	{
		if (m_bMissionPlay)
			return 2;
		if (m_bMissionComplete)
			return 1;
		return 0;
	}

	public String getMissionString()
	{
		if (m_iMissionIndex == 0)
			return "미션 없음";

		String s = (String) MISSION_INFO[m_iMissionIndex][0];
		int goal = getMissionGoal();
		if (goal > 1)
			s += String.format(" (%d/%d)", getMissionNow(), goal);
		return s;
	}

	public int getMissionGoal()
	{
		return (Integer) MISSION_INFO[m_iMissionIndex][1];
	}

	public int getMissionNow()
	{
		return Math.min(m_iMissionCnt, getMissionGoal());
	}

	public int getMissionReward()
	{
		return (Integer) MISSION_INFO[m_iMissionIndex][2];
	}
}
