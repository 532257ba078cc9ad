/*
 * Serializable singleton that mirrors eight game settings: fn_설정로드 copies them from S.G, and
 * fn_설정저장 writes them back. S.G must be set before either call.
 */
package com.lanralor.Assist;

import java.io.Serializable;

public final class Setup implements Serializable {
	/**
	 * Static, so Java serialization does not write it.
	 */
	private static Setup m_instance;
	
	public int m_i보너스피개수;				// 0 : 쌍피2, 쓰리피1 / 1 : 쌍피2 / 2 : 쌍피1
	/**
	 * Paired with S.G.m_i게임난이도 despite the different name.
	 */
	public int m_iGameDiff;
	
	public boolean m_b흔들기자동;			// true : 자동
	public boolean m_b총통배수2배;			// true : 2
	public boolean m_b쪽피뺏기;
	public boolean m_b보너스피받기;
	public boolean m_b손패크게보기;
	public boolean m_b상대손패보기;
	
	public static Setup GetInstance() {
		if(m_instance == null)
		{
			m_instance = new Setup();
			
		}
		
		return m_instance;
	}
	
	public void fn_설정로드() {
		m_i보너스피개수 = S.G.m_i보너스피개수;
		m_iGameDiff = S.G.m_i게임난이도;
		m_b흔들기자동 = S.G.m_b흔들기자동;
		m_b총통배수2배 = S.G.m_b총통배수2배;
		m_b쪽피뺏기 = S.G.m_b쪽피뺏기;
		m_b보너스피받기 = S.G.m_b보너스피받기;
		m_b손패크게보기 = S.G.m_b손패크게보기;
		m_b상대손패보기 = S.G.m_b상대손패보기;
	}
	
	public void fn_설정저장() {
		S.G.m_i보너스피개수 = m_i보너스피개수;
		S.G.m_i게임난이도 = m_iGameDiff;
		S.G.m_b흔들기자동 = m_b흔들기자동;
		S.G.m_b총통배수2배 = m_b총통배수2배;
		S.G.m_b쪽피뺏기 = m_b쪽피뺏기;
		S.G.m_b보너스피받기 = m_b보너스피받기;
		S.G.m_b손패크게보기 = m_b손패크게보기;
		S.G.m_b상대손패보기 = m_b상대손패보기;
	}
}
