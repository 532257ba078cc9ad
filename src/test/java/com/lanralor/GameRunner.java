package com.lanralor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

/**
 * The start command's runner (see README): starts the app, with the notice host routed to its
 * stand-in, and plays the steps given in the "steps" property. After each one it prints the running
 * scene and the open popup, the Android dialog that shows, the toasts shown and the pages opened.
 * Steps: "wait:SECONDS", "tap:X,Y" (design coordinates, y up), "back", "screen" (the top layer's
 * labels and sprites at their centres), "button:TEXT" (presses the dialog's button) and "type:TEXT"
 * (fills the dialog's text box); in TEXT, "_" stands for a space.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
	@Test
	public void run() throws Exception {
		AppDriver app = new AppDriver(false, true);
		int toastsSeen = 0;
		System.out.println("start: " + app.describe());
		for (String step : System.getProperty("steps", "wait:5").trim().split("\\s+")) {
			String text = step.substring(step.indexOf(':') + 1).replace('_', ' ');
			if (step.startsWith("wait:")) {
				for (double t = 0; t < Double.parseDouble(text); t += 0.1) {
					Thread.sleep(10);	// background work (fetches, saves) goes on as on a device
					app.idle(0.1);
				}
			} else if (step.startsWith("tap:")) {
				String[] xy = text.split(",");
				app.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])).idle(0.5);
			} else if (step.equals("back") && app.dialog() != null) {
				app.dialog().cancel();	// a showing dialog takes the back key
				app.idle(0.5);
			} else if (step.equals("back")) {
				app.back().idle(0.5);
			} else if (step.startsWith("button:")) {
				app.press(text);
			} else if (step.startsWith("type:")) {
				app.type(text);
			} else if (!step.equals("screen")) {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step + ": " + app.describe());
			if (step.equals("screen")) app.screen().forEach(System.out::println);
			if (app.dialog() != null) System.out.println("  " + app.describeDialog());
			List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
			for (; toastsSeen < toasts.size(); toastsSeen++) System.out.println("  toast \"" + String.valueOf(AppDriver.field(Shadow.extract(toasts.get(toastsSeen)), "text")).replace("\n", "\\n") + "\"");
			for (Intent opened; (opened = shadowOf(app.activity).getNextStartedActivity()) != null; )
				System.out.println("  opened " + (opened.getData() != null ? opened.getDataString() : opened.getAction()));
		}
	}
}
