package com.lanralor;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private AppDriver app;

	@Before
	public void start() {
		app = new AppDriver();
	}

	@After
	public void finish() {
		app.finish();
	}

	@Test
	public void launchShowsTitleOverLoadingScene() {
		assertEquals("Scene_ub85cuace0", app.idle(1).scene());
	}

	@Test
	public void tapOnTitleOpensGameScene() {
		app.idle(1).tap(480, 800).idle(3);
		assertEquals("Scene_uac8cuc784", app.scene());
	}
}
