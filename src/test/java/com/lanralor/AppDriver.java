package com.lanralor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanralor.Activity.AppStartActivity;
import com.lanralor.Assist.B;
import com.lanralor.Assist.S;
import com.lanralor.Popup_Game.Popup_Guide;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Assist.U;
import com.vallenix.Framework.Popup_Base;

import example.notice.NoticeHost;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Does the device's part for the app: starts AppStartActivity, runs the clock, taps, presses back and answers dialogs. */
@SuppressWarnings("unchecked")
public class AppDriver {
	public final ActivityController<AppStartActivity> controller;
	public final AppStartActivity activity;

	public AppDriver() {
		this(true);
	}

	public AppDriver(boolean fixedSeed) {
		this(fixedSeed, false);
	}

	/**
	 * Tests start with a fixed random seed; the start command plays as the game deals. With
	 * noticeHost, this start reaches the notice host's stand-in (stubs/example/notice).
	 */
	public AppDriver(boolean fixedSeed, boolean noticeHost) {
		freshProcess();
		routeNoticeHost(noticeHost);
		if (fixedSeed) seedRandom(U.GetInstance());
		controller = Robolectric.buildActivity(AppStartActivity.class).setup();
		activity = controller.get();
	}

	/** Lets the engine's frame loop run for this many seconds of app time. */
	public AppDriver idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return this;
	}

	/** Taps at a point in design coordinates (960x1600, y up, as the nodes are placed). */
	public AppDriver tap(float x, float y) {
		View view = surface();
		float px = x * view.getWidth() / AceHelper.SCREEN_WIDTH;
		float py = (AceHelper.SCREEN_HEIGHT - y) * view.getHeight() / AceHelper.SCREEN_HEIGHT;
		touch(view, MotionEvent.ACTION_DOWN, px, py);
		idle(0.05);
		touch(view, MotionEvent.ACTION_UP, px, py);
		return idle(0.05);
	}

	/** Taps the middle of a node, wherever its parents put it. */
	public AppDriver tap(CCNode node) {
		CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		return tap(p.x, p.y);
	}

	public AppDriver back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return idle(0.05);
	}

	public String scene() {
		return S.SceneManager.GetScene() == null ? "-" : S.SceneManager.GetScene().getClass().getSimpleName();
	}

	public Popup_Base popup() {
		return AceHelper.m_PopupManager == null ? null : AceHelper.m_PopupManager.GetTop();
	}

	public String describe() {
		Popup_Base top = popup();
		return "scene=" + scene() + " popup=" + (top == null ? "-" : top.getClass().getSimpleName());
	}

	/** What the player sees of the top layer (the open popup, else the running scene): visible labels and sprites at their centres. */
	public List<String> screen() {
		List<String> lines = new ArrayList<>();
		screen(popup() != null ? popup() : S.SceneManager.GetScene(), lines);
		return lines;
	}

	private static void screen(CCNode node, List<String> lines) {
		if (node == null || !node.getVisible()) return;
		if (node instanceof CCSprite && ((CCSprite) node).getOpacity() > 0) {
			String what = node instanceof CCLabel ? "label \"" + ((CCLabel) node).getString().replace("\n", "\\n") + "\""
					: ((CCSprite) node).getTexture() != null ? "sprite " + ((CCSprite) node).getTexture() : null;
			CGPoint p = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
			if (what != null) lines.add(String.format("  %s at %.0f,%.0f", what, p.x, p.y));
		}
		for (CCNode child : node.getChildren()) screen(child, lines);
	}

	private static final int[] DIALOG_BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};

	/** The Android dialog that is showing, or null. */
	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The showing dialog's title, message and buttons. */
	public String describeDialog() {
		AlertDialog dialog = dialog();
		StringBuilder text = new StringBuilder("dialog \"" + shadowOf(dialog).getTitle() + "\" \"" + shadowOf(dialog).getMessage() + "\"");
		for (int which : DIALOG_BUTTONS)
			if (dialog.getButton(which).getVisibility() == View.VISIBLE) text.append(" [").append(dialog.getButton(which).getText()).append("]");
		return text.toString().replace("\n", "\\n");
	}

	/** Presses the showing dialog's button with this text. */
	public AppDriver press(String button) {
		for (int which : DIALOG_BUTTONS)
			if (dialog().getButton(which).getText().toString().equals(button)) {
				dialog().getButton(which).performClick();
				return idle(0.5);
			}
		throw new IllegalArgumentException("no dialog button " + button);
	}

	/** Fills the showing dialog's text box. */
	public AppDriver type(String text) {
		((EditText) shadowOf(dialog()).getView()).setText(text);
		return this;
	}

	/** Runs the clock in steps of 0.1 s until done holds or the time is up; says whether it holds. */
	public boolean waitUntil(BooleanSupplier done, double seconds) {
		return waitUntil(done, seconds, 0.1, null);
	}

	/** Runs the clock in steps until done holds or the time is up, doing meanwhile (if any) before each step. */
	public boolean waitUntil(BooleanSupplier done, double seconds, double step, Runnable meanwhile) {
		for (double t = 0; t < seconds && !done.getAsBoolean(); t += step) {
			if (meanwhile != null) meanwhile.run();
			idle(step);
		}
		return done.getAsBoolean();
	}

	/** Runs the clock (0.5 s steps) until a popup of this type is on top; returns the top popup. */
	public Popup_Base waitForPopup(Class<?> type, double seconds) {
		waitUntil(() -> type.isInstance(popup()), seconds, 0.5, null);
		return popup();
	}

	/** The first-play guide's next step is closed; choices the deal may bring up mid-turn get their first button. */
	public void answerDealChoice() {
		Popup_Base top = popup();
		if (top instanceof Popup_Guide)
			idle(1).tap((CCNode) field(top, "m_nodeClose"));
		else if (top != null && top.getClass().getSimpleName().matches("Popup_(흔들|패선|구패|총통선|획득).*"))
			tap(top.m_spriteYes != null ? top.m_spriteYes : top.m_spriteNo);
	}

	/** A field of an object (or a static one, when owner is a Class), found in its class or a superclass. */
	public static Object field(Object owner, String name) {
		boolean statics = owner instanceof Class;
		try {
			for (Class<?> c = statics ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return f.get(statics ? null : owner);
				} catch (NoSuchFieldException e) {
					// look in the superclass
				}
			}
			throw new NoSuchFieldException(name);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void finish() {
		controller.pause().stop().destroy();
	}

	/**
	 * The app ends its process on exit (killProcess), so every start begins with fresh statics.
	 * Robolectric keeps one process for all tests: the app's static fields are put back to the
	 * values they had when their classes were first loaded.
	 */
	private static Map<Field, Object> initialStatics;

	private static void freshProcess() {
		try {
			if (initialStatics == null) {
				initialStatics = new HashMap<>();
				Path root = Paths.get(AppDriver.class.getClassLoader().getResource("com/lanralor/Activity/AppStartActivity.class").toURI())
						.getParent().getParent().getParent().getParent();
				List<Path> files;
				try (Stream<Path> walk = Files.walk(root)) {
					files = walk.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
				}
				for (Path file : files) {
					String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
					for (Field field : Class.forName(name, true, AppDriver.class.getClassLoader()).getDeclaredFields()) {
						int mod = field.getModifiers();
						if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.isSynthetic()) {
							field.setAccessible(true);
							Object value = field.get(null);
							if (value instanceof Collection) value = new ArrayList<>((Collection<?>) value);
							if (value instanceof Map) value = new HashMap<>((Map<?, ?>) value);
							initialStatics.put(field, value);
						}
					}
				}
			}
			for (Map.Entry<Field, Object> entry : initialStatics.entrySet()) {
				Object value = entry.getValue();
				Object now = entry.getKey().get(null);
				if (value instanceof Collection && now instanceof Collection) {
					((Collection<Object>) now).clear();
					((Collection<Object>) now).addAll((Collection<?>) value);
				} else if (value instanceof Map && now instanceof Map) {
					((Map<Object, Object>) now).clear();
					((Map<Object, Object>) now).putAll((Map<?, ?>) value);
				} else {
					entry.getKey().set(null, value);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits, in real time, for the app's background threads of this name (such as "WebTask") to end. */
	public static void join(String threadName) throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals(threadName)) t.join(20000);
	}

	private static NoticeHost noticeHost;
	private static boolean noticeRouted;

	/**
	 * Routes the notice host of B.공지사항주소 to its stand-in on this machine, as a hosts entry would
	 * (served as plain http), while on; other https addresses keep Java's own handler.
	 */
	private static void routeNoticeHost(boolean on) {
		noticeRouted = on;
		if (!on || noticeHost != null) return;
		try {
			noticeHost = new NoticeHost(new File("stubs/example/notice/files"));
			URL notice = new URL(B.공지사항주소);	// made before the factory, so it keeps Java's handler
			URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL url) throws IOException {
					if (noticeRouted && url.getHost().equals(notice.getHost()))
						return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), noticeHost.getPort(), url.getFile()).openConnection();
					return new URL(notice, url.toExternalForm()).openConnection();
				}
			});
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** From now on U's generator answers every draw with its lowest or its highest value, so a random pick is known. */
	public static void fixDraws(final boolean highest) {
		try {
			Field random = U.class.getDeclaredField("m_Random");
			random.setAccessible(true);
			random.set(S.U, new Random() {
				@Override
				public int nextInt(int bound) {
					return highest ? bound - 1 : 0;
				}
			});
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The game draws its random numbers from U's generator and shuffles the deck with
	 * Collections.shuffle: fixed seeds make each run the same.
	 */
	private static void seedRandom(U u) {
		((Random) field(u, "m_Random")).setSeed(1);
		try {
			Field shared = Collections.class.getDeclaredField("r");
			shared.setAccessible(true);
			shared.set(null, new Random(1));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private View surface() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void touch(View view, int action, float px, float py) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
