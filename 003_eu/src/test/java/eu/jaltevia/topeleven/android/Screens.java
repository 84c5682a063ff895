package eu.jaltevia.topeleven.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.proto.CacheOptions;
import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.CoverFlow;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.registration.HintAnimation;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Plays the app the way a player does: each screen a screen starts is opened on top of it, a screen
 * that finishes hands its result to the one below, and on the way to the main screen each screen
 * gets the tap a new player gives it.
 */
public final class Screens {

	private final boolean print;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();
	private final Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<ShadowActivity.IntentForResult>();
	/** The popups closed on the way to the main screen: each screen's name and texts. */
	public final List<String> popups = new ArrayList<String>();

	/** The game server with a clock that stands still until the test moves it. */
	public static class Clock extends LocalGameServer {
		public long now = System.currentTimeMillis();

		@Override
		protected long now() {
			return now;
		}

		@Override
		protected long tickMillis() {
			return 0;
		}
	}

	public Screens(boolean print) {
		this.print = print;
		// Frames wait for the clock, so the endless animations (the login's spinner) let the looper go idle.
		ShadowChoreographer.setPaused(true);
		// The double-tap guard keeps the last tap of the test before, on a clock that starts anew:
		// a tap of its own, then half a second, and the first tap here counts.
		new ClickGuard(view -> { }).onClick(null);
		idleFor(500);
	}

	/** Starts the screen of an intent as the system would, over the current one. */
	public Activity open(Intent intent) throws ClassNotFoundException {
		return open(new ShadowActivity.IntentForResult(intent, -1, null));
	}

	private Activity open(ShadowActivity.IntentForResult start) throws ClassNotFoundException {
		// the screen in front is paused, as the system pauses it, also when it finishes (it opened this one and closes)
		if (!stack.isEmpty()) {
			stack.peek().pause();
		}
		started.push(start);
		Class<? extends Activity> type = Class.forName(start.intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(type, start.intent).setup());
		// A few frames pass, so the screen is laid out as the player first sees it.
		idleFor(100);
		if (print) {
			print(top());
		}
		return top();
	}

	/** A finger on each of HELP, BACK and HOME that a screen's bar shows opens a screen over it (closed again) or closes it, which goes last. */
	public void tapEachShown(Activity screen, ActionBarView bar) throws ClassNotFoundException {
		for (ActionBarButton action : new ActionBarButton[] { ActionBarButton.HELP, ActionBarButton.BACK, ActionBarButton.HOME }) {
			if (bar.getButton(action).isShown()) {
				tapWhereShown(bar.getButton(action));
				Activity top = follow();
				Assert.assertNotEquals(action.name(), screen, top);
				if (!screen.isFinishing()) {
					top.finish();
					follow();
				}
			}
		}
		Assert.assertTrue(screen.isFinishing());
	}

	/** Starts the app's login as on a new device and follows it; returns the screen on top (the login's choice). */
	public Activity openLogin() throws ClassNotFoundException {
		AppSession.quit();
		// As on a new device: the club the last game named is forgotten (a club being set up has no name).
		ClubManager.getInstance().update(CacheOptions.getDefaultInstance());
		open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		return follow();
	}

	/** Starts the app's login as a new guest and plays on, through the club setup, until the main screen. */
	public Activity toMainScreen() throws ClassNotFoundException {
		return untilMainScreen(openLogin());
	}

	/** Plays on until the main screen is open, then closes what it put on top of itself. */
	public Activity untilMainScreen(Activity screen) throws ClassNotFoundException {
		for (int steps = 0; !is(screen, "MainScreenActivity"); steps++) {
			if (find("MainScreenActivity") != null) {
				// The popups the main screen raises at the start are read and closed.
				popups.add(screen.getClass().getSimpleName() + ":" + texts(screen));
				screen.onBackPressed();
				screen = follow();
			} else {
				screen = play(screen, steps);
			}
		}
		idleFor(1000);
		return screen;
	}

	/** Turns the main screen's cover flow to a section and taps it there. */
	public static void tapSection(Activity main, MainScreenTab tab) {
		CoverFlow flow = (CoverFlow) main.findViewById(R.id.main_screen_coverflow);
		flow.setSelection(tab.getPosition());
		idleFor(1000);
		long now = SystemClock.uptimeMillis();
		float x = flow.getWidth() / 2f, y = flow.getHeight() / 2f;
		flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Opens a section of the main screen and returns its screen. */
	public Activity openSection(Activity main, MainScreenTab tab) throws ClassNotFoundException {
		tapSection(main, tab);
		return follow();
	}

	/** Turns the main screen to the competitions, opens the champions league and taps the second club of the club's group; returns its card. */
	public Activity openClubCard(Activity main) throws ClassNotFoundException {
		Activity menu = openSection(main, MainScreenTab.COMPETITIONS);
		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity cl = follow();
		waitFor(() -> cl.findViewById(R.id.ch_league_group_table) != null && cl.findViewById(R.id.ch_league_group_table).getVisibility() == View.VISIBLE);
		View group = cl.findViewById(R.id.ch_league_group_table);
		((ViewGroup) group).getChildAt(2).performClick();
		return follow();
	}

	/** Turns the transfers to their second tab, the scouts', and opens the first player there. */
	public Activity openScouted(Activity transfers) throws ClassNotFoundException {
		((TabbedSlideView) transfers.findViewById(R.id.transfers_tabs)).scrollToTab(1);
		idleFor(1000);
		ListView scouts = (ListView) transfers.findViewById(R.id.scout_list);
		scouts.performItemClick(null, 1, scouts.getAdapter().getItemId(1));
		return follow();
	}

	/** Taps a button of the screen's (first) action bar; returns the screen it started, if any. */
	public static Intent tap(Activity screen, ActionBarButton button) {
		find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button).performClick();
		return shadowOf(screen).peekNextStartedActivity();
	}

	/** Whether a button of the screen's (first) action bar shows a plain square of one colour, its icon (right, else left) or else its background (a placeholder with no word); native graphics give the pixels. */
	public static boolean plain(Activity screen, ActionBarButton button) {
		Button shown = find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button);
		Drawable icon = shown.getCompoundDrawables()[2] != null ? shown.getCompoundDrawables()[2] : shown.getCompoundDrawables()[0];
		Bitmap picture = ((BitmapDrawable) (icon != null ? icon : shown.getBackground()).getCurrent()).getBitmap();
		for (int x = 0; x < picture.getWidth(); x++) {
			for (int y = 0; y < picture.getHeight(); y++) {
				if (picture.getPixel(x, y) != picture.getPixel(0, 0)) {
					return false;
				}
			}
		}
		return true;
	}

	/** Whether the word picture (right icon) of a button of the screen's (first) action bar lies on the button's own ground, its corner the background's colour, and reads there (>= 4.5 : 1); native graphics give the pixels. */
	public static boolean onItsGround(Activity screen, ActionBarButton button) {
		Button shown = find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button);
		Bitmap word = ((BitmapDrawable) shown.getCompoundDrawables()[2].getCurrent()).getBitmap();
		int ground = ((BitmapDrawable) shown.getBackground().getCurrent()).getBitmap().getPixel(0, 0);
		double most = 0;
		for (int x = 0; x < word.getWidth(); x++) {
			for (int y = 0; y < word.getHeight(); y++) {
				most = Math.max(most, contrast(word.getPixel(x, y), ground));
			}
		}
		return word.getPixel(0, 0) == ground && most >= 4.5;
	}

	/** The contrast ratio of two colours, as WCAG reckons it: 1 (alike) to 21 (black on white). */
	public static double contrast(int one, int other) {
		float a = Color.luminance(one), b = Color.luminance(other);
		return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
	}

	/** Whether the label of a button of the screen's (first) action bar is cut short, by its ellipsis or by the screen's edge; native graphics measure real text widths. */
	public static boolean cut(Activity screen, ActionBarButton button) {
		Button shown = find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button);
		int[] at = new int[2];
		shown.getLocationInWindow(at);
		return shown.getLayout().getEllipsisCount(0) > 0 || at[0] + shown.getWidth() > shown.getRootView().getWidth();
	}

	/**
	 * Whether a disabled button of the screen's (first) action bar shows it: its background, its icon (one of the app's: the
	 * system's have no disabled look) and its word, if any, each look other than enabled; native graphics give the pixels.
	 */
	public static boolean looksDisabled(Activity screen, ActionBarButton button) {
		Button shown = find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button);
		int[] enabled = { android.R.attr.state_enabled };
		return !shown.isEnabled() && other(shown.getBackground(), enabled) && (button.iconResource >>> 24 != 0x7f || other(shown.getCompoundDrawables()[2], enabled))
				&& (shown.getText().length() == 0 || shown.getCurrentTextColor() != shown.getTextColors().getColorForState(enabled, 0));
	}

	/** Whether a picture shows another bitmap than in a state of its own. */
	private static boolean other(Drawable picture, int[] state) {
		Drawable inState = picture.getConstantState().newDrawable();
		inState.setState(state);
		return !((BitmapDrawable) picture.getCurrent()).getBitmap().sameAs(((BitmapDrawable) inState.getCurrent()).getBitmap());
	}

	/**
	 * Taps a view at a point of its own as a finger would, once it is drawn as the screen draws it
	 * (the custom views place what they show, and where they take taps, as they draw).
	 */
	public static void tap(View view, float x, float y) {
		draw(view);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	private static void draw(View view) {
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** Taps the window at the middle of where a view shows (once drawn: a slide scrolls to its page as it draws), as a finger does: what lies over it there takes the tap. */
	public static void tapWhereShown(View view) {
		draw(view.getRootView());
		int[] at = new int[2];
		view.getLocationInWindow(at);
		tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
		// inside a scrolling container the press waits for the tap timeout (100 ms) before the click, a list's row for its pressed state (125 ms)
		idleFor(150);
	}

	/** Whether its window shows tabs and a view lies below every one of them (a tabbed page's strip lies over the page's top). */
	public static boolean belowTabs(View view) {
		draw(view.getRootView());
		int[] at = new int[2];
		view.getLocationInWindow(at);
		int top = at[1];
		boolean seen = false;
		// a tabbed view's children, as getChildAt gives them, are its pages alone; its touchables hold its tabs too
		for (View tab : view.getRootView().getTouchables()) {
			tab.getLocationInWindow(at);
			if (tab instanceof TabbedSlideView.TabButton && tab.isShown()) {
				seen = true;
				if (at[1] + tab.getHeight() > top) {
					return false;
				}
			}
		}
		return seen;
	}

	/** The tabs a screen shows, left to right (a tabbed view's children, as getChildAt gives them, are its pages alone). */
	public static List<View> tabs(Activity screen) {
		List<View> tabs = new ArrayList<View>();
		for (View tab : screen.getWindow().getDecorView().getTouchables()) {
			if (tab instanceof TabbedSlideView.TabButton && tab.isShown()) {
				tabs.add(tab);
			}
		}
		return tabs;
	}

	/** Taps the middle of a list's row where the list shows it; returns the row. */
	public static View tapRow(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		tap(row, row.getWidth() / 2f, row.getHeight() / 2f);
		return row;
	}

	/** Presses a list's row by its left edge (a squad row's grabber) and drags it onto another row. */
	public static void drag(ListView list, int from, int to) {
		View row = list.getChildAt(from - list.getFirstVisiblePosition()), onto = list.getChildAt(to - list.getFirstVisiblePosition());
		float x = row.getPaddingLeft() + 1, y = row.getTop() + row.getHeight() / 2f, toY = onto.getTop() + onto.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// the press becomes a drag once it has lasted a moment
		idleFor(100);
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, toY, 0));
		idle();
	}

	/** Lets time pass until the condition holds (background work comes back), at most ten seconds; it must hold then. */
	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
			idleFor(100);
		}
		Assert.assertTrue(condition.getAsBoolean());
	}

	/** The open screen of the named class, or null. */
	public Activity find(String name) {
		for (ActivityController<? extends Activity> screen : stack) {
			if (is(screen.get(), name)) {
				return screen.get();
			}
		}
		return null;
	}

	/** Closes every screen still open, top first, as leaving the app does. */
	public void closeAll() {
		while (!stack.isEmpty()) {
			ActivityController<? extends Activity> screen = stack.pop();
			if (!screen.get().isFinishing()) {
				screen.get().finish();
			}
			screen.pause().stop().destroy();
		}
		started.clear();
	}

	public Activity top() {
		return stack.peek().get();
	}

	/** Runs what is due on the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets time pass on the main thread, a frame's worth at a time, so animations run as on a device. */
	public static void idleFor(long millis) {
		for (long passed = 0; passed < millis; passed += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Takes the player's step on the screen, then follows where it leads; returns the screen on top. */
	public Activity play(Activity screen) throws ClassNotFoundException {
		step(screen);
		// The player gives each screen a second before looking again.
		idleFor(1000);
		return follow();
	}

	/** The same, as step number n on the way: the way stops with what the screen shows if it is too long. */
	public Activity play(Activity screen, int n) throws ClassNotFoundException {
		if (n > 20) {
			throw new IllegalStateException("stuck at " + screen.getClass().getSimpleName() + ":" + texts(screen));
		}
		return play(screen);
	}

	/** Waits until the top screen starts another (on an answer that comes from the background), then follows it. */
	public Activity followStarted() throws ClassNotFoundException {
		Activity top = top();
		waitFor(() -> shadowOf(top).peekNextStartedActivityForResult() != null);
		return follow();
	}

	/** Opens what the top screen started and closes it if it finished, until nothing is left to do. */
	public Activity follow() throws ClassNotFoundException {
		while (true) {
			idle();
			Activity top = top();
			ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent() != null) {
				open(next);
			} else if (top.isFinishing() && stack.size() > 1) {
				close();
			} else {
				return top;
			}
		}
	}

	private void close() {
		ActivityController<? extends Activity> closing = stack.pop();
		ShadowActivity.IntentForResult start = started.pop();
		Activity closed = closing.get();
		closing.pause().stop().destroy();
		Activity below = top();
		if (start.requestCode >= 0) {
			shadowOf(below).receiveResult(start.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
		}
		if (!below.isFinishing()) {
			stack.peek().resume();
		}
	}

	private void step(Activity screen) {
		if (screen instanceof ConnectWithFacebookActivity) {
			screen.findViewById(R.id.link_to_fb_let_me_play).performClick();
		} else if (is(screen, "MainScreenRegistrationActivity")) {
			// The cover flow turns to the club info section a second after the screen shows.
			idleFor(3000);
			((CoverFlow) screen.findViewById(R.id.main_screen_coverflow)).getFocusedChild().performClick();
		} else if (is(screen, "ManagerDetailsActivity")) {
			// The registration hint points at the field to fill in next.
			find(screen.getWindow().getDecorView(), HintAnimation.class).get(0).getView().performClick();
		} else {
			List<ActionBarView> bars = find(screen.getWindow().getDecorView(), ActionBarView.class);
			for (EditText edit : find(screen.getWindow().getDecorView(), EditText.class)) {
				edit.setText("Robo " + edit.getId() % 100);
			}
			for (ActionBarView bar : bars) {
				for (ActionBarButton action : new ActionBarButton[] { ActionBarButton.SAVE, ActionBarButton.OK }) {
					Button button = bar.getButton(action);
					if (button != null && button.isShown() && button.isEnabled()) {
						button.performClick();
						return;
					}
				}
			}
			// Nothing to save yet: a manager whom the social network names chooses his nationality.
			for (Spinner choice : find(screen.getWindow().getDecorView(), Spinner.class)) {
				choice.setSelection(choice.getSelectedItemPosition() + 1);
			}
		}
	}

	/** Whether the screen is of the named class (screens are known by name, as the login knows them). */
	public static boolean is(Activity screen, String name) {
		return screen.getClass().getSimpleName().equals(name);
	}

	/** Prints the screen's name and the texts it shows. */
	public void print(Activity screen) {
		System.out.println(screen.getClass().getSimpleName() + ":" + texts(screen));
	}

	/** The texts a screen shows, each in brackets, in drawing order. */
	public static String texts(Activity screen) {
		StringBuilder line = new StringBuilder();
		for (TextView text : find(screen.getWindow().getDecorView(), TextView.class)) {
			if (text.isShown() && text.getText().toString().trim().length() > 0) {
				line.append(" [").append(text.getText().toString().trim()).append(']');
			}
		}
		return line.toString();
	}

	/** The texts a view draws, in drawing order, laid out on a phone's width. */
	public static List<String> drawn(View view) {
		return drawn(view, 480);
	}

	/** The texts a view draws, in drawing order, laid out on a width of so many pixels. */
	public static List<String> drawn(View view, int width) {
		final List<String> texts = new ArrayList<String>();
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
		view.layout(0, 0, width, view.getMeasuredHeight());
		view.draw(new Canvas(Bitmap.createBitmap(width, Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	/**
	 * The texts a view draws at the size it shows, each with its paint's colour, the x where it ends (its paint's alignment followed), its size
	 * and the colour drawn before it under its middle; the pixels go to the bitmap.
	 */
	public static Map<String, long[]> drawnAsShown(View view, final Bitmap pixels) {
		final Map<String, long[]> texts = new LinkedHashMap<String, long[]>();
		view.draw(new Canvas(pixels) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				float left = x - paint.measureText(text) * (paint.getTextAlign() == Paint.Align.RIGHT ? 1 : paint.getTextAlign() == Paint.Align.CENTER ? 0.5f : 0);
				float[] middle = { left + paint.measureText(text) / 2, y + paint.ascent() / 3 };
				getMatrix().mapPoints(middle);
				texts.put(text, new long[] { paint.getColor(), (long) Math.ceil(left + paint.measureText(text)), (long) paint.getTextSize(), pixels.getPixel((int) middle[0], (int) middle[1]) });
				super.drawText(text, x, y, paint);
			}
		});
		return texts;
	}

	/** Whether a view, as laid out, draws a picture (native graphics: its pixels) the same as the one given. */
	public static boolean drawsPicture(View view, Bitmap picture) {
		final List<Bitmap> drawn = new ArrayList<Bitmap>();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect from, Rect to, Paint paint) {
				drawn.add(bitmap);
			}
		});
		return drawn.stream().anyMatch(picture::sameAs);
	}

	/**
	 * The texts a view draws where its window shows them, as laid out, that don't read (under 4.5 : 1), each with the least contrast
	 * of its paint's colour to what the window shows under the text's middle (drawn without such texts); native graphics give the pixels.
	 */
	public static Map<String, Double> unread(View view) {
		View root = view.getRootView();
		final Bitmap under = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(under) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
			}
		});
		final int[] at = new int[2];
		view.getLocationInWindow(at);
		final Rect shown = new Rect();
		view.getLocalVisibleRect(shown);
		final Map<String, Double> contrasts = new LinkedHashMap<String, Double>();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// LEFT, CENTER, RIGHT: the middle is half the text's width right of x, at x, half its width left of x
				float[] middle = { x + paint.measureText(text) * (1 - paint.getTextAlign().ordinal()) / 2, y + (paint.ascent() + paint.descent()) / 2 };
				getMatrix().mapPoints(middle);
				if (shown.contains((int) middle[0], (int) middle[1])) {
					contrasts.merge(text, contrast(paint.getColor(), under.getPixel(at[0] + (int) middle[0], at[1] + (int) middle[1])), Math::min);
				}
			}
		});
		contrasts.values().removeIf(contrast -> contrast >= 4.5);
		return contrasts;
	}

	/** The views of a type in a view tree, in drawing order. */
	public static <T> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				found.addAll(find(group.getChildAt(i), type));
			}
		}
		return found;
	}
}
