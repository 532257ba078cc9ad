package com.lanralor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's runner (see README): starts the app and plays the steps given in the
 * "steps" property, printing the running scene and the open popup after each one.
 * Steps: "wait:SECONDS", "tap:X,Y" (design coordinates, y up) and "back".
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
	@Test
	public void run() {
		AppDriver app = new AppDriver(false);
		System.out.println("start: " + app.describe());
		for (String step : System.getProperty("steps", "wait:5").trim().split("\\s+")) {
			if (step.startsWith("wait:")) {
				app.idle(Double.parseDouble(step.substring(5)));
			} else if (step.startsWith("tap:")) {
				String[] xy = step.substring(4).split(",");
				app.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])).idle(0.5);
			} else if (step.equals("back")) {
				app.back().idle(0.5);
			} else {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step + ": " + app.describe());
		}
	}
}
