package com.lanralor.Assist;

/**
 * 컴퓨터 머니 테이블 (G.fn_init_com_money).
 * com_money_info[레벨 구간][금액 단계]: rows are the level bands of G.fn_get_lv_index (0..72, one
 * per stake band of fn_set_seedmoney), columns the 28 money tiers of com_money_real; true marks a
 * tier the computer may hold at that band. fn_init_com_money draws one true tier of the row and
 * multiplies its amount by the stake, so higher bands allow the computer more points of money.
 */
final class GDATA
{
	static final int LV_COUNT = 73;
	static final int MONEY_COUNT = 28;

	// 단계별 컴퓨터 머니 (점당 판돈의 배수)
	static final long[] com_money_real = {
		 60,  70,  80,  90, 100, 110, 120, 130, 140, 150,
		160, 170, 180, 190, 200, 220, 240, 260, 280, 300,
		320, 340, 360, 380, 400, 450, 500, 600
	};

	// 구간 r 은 0 단계부터 r * 27 / 72 단계까지 허용 (첫 구간 0 단계, 마지막 구간 27 단계)
	static final boolean[][] com_money_info = new boolean[LV_COUNT][MONEY_COUNT];

	static
	{
		for (int r = 0; r < LV_COUNT; ++r)
		{
			int max = r * (MONEY_COUNT - 1) / (LV_COUNT - 1);
			for (int i = 0; i <= max; ++i)
				com_money_info[r][i] = true;
		}
	}

	private GDATA() {}
}
