package eu.jaltevia.topeleven.android.modules.finances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.proto.Profile2;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.finances.dialogs.FinancesBonusesAndTicketsDialog;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.network.NetworkService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
public class FinancesScreensTest {

	@Test
	public void theFinancesShowAndANewTicketPriceIsSent() throws Exception {
		NetworkService.getInstance().clear();
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), FinancesActivity.class).putExtra("finances", true);
		final FinancesActivity finances = Robolectric.buildActivity(FinancesActivity.class, open).setup().get();
		Screens.waitFor(() -> finances.incomeHeader.getVisibility() == View.VISIBLE);

		finances.tabs.setActiveTab(2);
		Screens.waitFor(() -> finances.competitionSet);
		final int price = FinancesManager.getInstance().getCompetitionData(0).getTicketPrice();
		int bonus = FinancesManager.getInstance().getCompetitionData(0).getWinBonus();
		finances.ticketViews[0].performClick();
		ShadowActivity.IntentForResult edit = shadowOf(finances).getNextStartedActivityForResult();
		assertEquals(FinancesBonusesAndTicketsDialog.class.getName(), edit.intent.getComponent().getClassName());

		FinancesBonusesAndTicketsDialog dialog = Robolectric.buildActivity(FinancesBonusesAndTicketsDialog.class, edit.intent).setup().get();
		dialog.findViewById(R.id.ticket_price_btn_plus).performClick();
		Screens.tap(dialog, ActionBarButton.SAVE);
		shadowOf(finances).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
		Screens.waitFor(() -> FinancesManager.getInstance().getCompetitionData(0).getTicketPrice() == price + 1);
		// the win bonus stays as it was
		assertEquals(bonus, FinancesManager.getInstance().getCompetitionData(0).getWinBonus());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theFinancesShowTheTicketsOfTheHomeMatchesPlayedToday() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity main = screens.toMainScreen();
		FinancesActivity finances = (FinancesActivity) screens.openSection(main, MainScreenTab.FINANCES);
		Screens.waitFor(() -> finances.incomeHeader.getVisibility() == View.VISIBLE);
		// its rows' white labels show on a dark ground where the page draws them (drawn() below lays the rows out apart)
		View page = finances.getWindow().getDecorView();
		Bitmap rows = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
		page.draw(new Canvas(rows));
		int[] at = new int[2];
		finances.incomeDropDown.getLocationInWindow(at);
		assertTrue(Color.luminance(rows.getPixel(at[0] + 1, at[1] + 1)) < 0.5f);
		String tickets = finances.getString(R.string.FrmFinances_tickets);
		List<String> income = Screens.drawn(finances.incomeDropDown);
		assertEquals("0", income.get(income.indexOf(tickets) + 1));
		Screens.tapWhereShown(Screens.tabs(finances).get(1));
		// the Sponsors tab's cards ink each of their texts inside the card (here at 10, 10 of a frame 20 wider and taller), over no other,
		// and no picture (the lock) over them
		for (FinancesSponsorView card : Screens.find(finances.getWindow().getDecorView(), FinancesSponsorView.class)) {
			final int width = card.getWidth() + 20, height = card.getHeight() + 20;
			final Map<Integer, String> inked = new HashMap<Integer, String>();
			final Set<String> faults = new TreeSet<String>();
			card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					Paint bare = new Paint(paint);
					bare.clearShadowLayer();
					bare.setColor(Color.BLACK);
					ink(text, alone -> alone.drawText(text, x, y, bare));
				}

				@Override
				public void drawBitmap(Bitmap bitmap, Rect from, Rect to, Paint paint) {
					ink("a picture", alone -> alone.drawBitmap(bitmap, from, to, null));
				}

				private void ink(String what, Consumer<Canvas> drawing) {
					Bitmap ink = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					Canvas alone = new Canvas(ink);
					alone.translate(10, 10);
					alone.concat(getMatrix());
					drawing.accept(alone);
					int[] pixels = new int[width * height];
					ink.getPixels(pixels, 0, width, 0, 0, width, height);
					for (int i = 0; i < pixels.length; i++) {
						if (Color.alpha(pixels[i]) > 0x80) {
							if (i % width < 10 || i % width >= width - 10 || i / width < 10 || i / width >= height - 10) {
								faults.add(what + " cut");
							}
							String under = inked.put(i, what);
							if (under != null && !under.equals(what) && !under.equals("a picture")) {
								faults.add(what + " over " + under);
							}
						}
					}
				}
			});
			assertEquals("[]", faults.toString());
		}
		finances.onBackPressed();
		screens.follow();

		// the club's first two matches, both at home, are over
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 3 * 3600 * 1000L;
		server.tick();
		Screens.idleFor(1000);
		final FinancesActivity later = (FinancesActivity) screens.openSection(main, MainScreenTab.FINANCES);
		Screens.waitFor(() -> later.incomeHeader.getVisibility() == View.VISIBLE);
		income = Screens.drawn(later.incomeDropDown);
		later.tabs.setActiveTab(2);
		Screens.waitFor(() -> later.competitionSet);
		long sold = FinancesManager.getInstance().getCompetitionData(0).getTicketsIncome() + FinancesManager.getInstance().getCompetitionData(1).getTicketsIncome();
		assertTrue(sold > 0);
		assertEquals(AmountFormatter.format(sold), income.get(income.indexOf(tickets) + 1));

		// the last media offer is not open to a new club: its Sign is disabled, and looks it
		later.findViewById(R.id.finances_media_offer4).performClick();
		Activity locked = screens.follow();
		assertTrue(Screens.looksDisabled(locked, ActionBarButton.SIGN));
		locked.onBackPressed();
		screens.follow();
		// the first media offer's terms show the tokens it gives, and signing it brings those of the signing
		Profile2 offer = FinancesManager.getInstance().getMediaOffers().get(0);
		later.findViewById(R.id.finances_media_offer1).performClick();
		Activity terms = screens.follow();
		// its Sign lies on the button's gray, and reads
		assertTrue(Screens.onItsGround(terms, ActionBarButton.SIGN));
		String shown = ((TextView) terms.findViewById(R.id.sign_contract_terms_text)).getText().toString();
		assertTrue(shown, offer.getLevel() > 0 && shown.contains(terms.getString(R.string.FrmFinances_sponsor_media4_4, offer.getLevel() + "\uFFFC")));
		// each bullet in words of its own
		assertEquals(shown, 4, new HashSet<String>(Arrays.asList(shown.split("\n"))).size());
		int tokens = EventBus.getInstance().getHeader().getTokens().getValue();
		Screens.tap(terms, ActionBarButton.SIGN);
		screens.follow();
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getTokens().getValue() == tokens + offer.getLevel());
		// a tap takes the signing's message away, the next shows the Sponsors tab, where the signed card's texts, once its signature is
		// drawn in and its days faded in (1 s), read on what it draws under them ("DAYS LEFT" over its signature)
		Screens.tapWhereShown(Screens.tabs(later).get(1));
		Screens.tapWhereShown(Screens.tabs(later).get(1));
		Screens.idleFor(1000);
		View signed = later.findViewById(R.id.finances_media_offer1);
		for (Map.Entry<String, long[]> text : Screens.drawnAsShown(signed, Bitmap.createBitmap(signed.getWidth(), signed.getHeight(), Bitmap.Config.ARGB_8888)).entrySet()) {
			assertTrue(text.getKey(), Screens.contrast((int) text.getValue()[0], (int) text.getValue()[3]) >= 4.5);
		}
		// one of them is "DAYS LEFT", wider than the signature: under both its ends the window shows the card's own ground, undimmed as
		// the card is signed, and it reads there too (a finger drags the page up so the card shows whole, once a frame drawn has ended
		// the tab's slide, as on a phone)
		View window = later.getWindow().getDecorView();
		final Bitmap ground = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(ground));
		final int[] card = new int[2];
		signed.getLocationInWindow(card);
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, card[0] + 40, card[1] + 20, 0));
		for (int i = 1; i <= 10; i++) {
			window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, MotionEvent.ACTION_MOVE, card[0] + 40, card[1] + 20 - 20 * i, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, card[0] + 40, card[1] - 180, 0));
		Screens.idleFor(1000);
		window.draw(new Canvas(ground) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
			}
		});
		signed.getLocationInWindow(card);
		final List<Double> ends = new ArrayList<Double>();
		signed.draw(new Canvas(Bitmap.createBitmap(signed.getWidth(), signed.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				if (text.startsWith("DAYS LEFT")) {
					// the paint centres the text on x
					float[] both = { x - paint.measureText(text) / 2, y + paint.ascent() / 3, x + paint.measureText(text) / 2, y + paint.ascent() / 3 };
					getMatrix().mapPoints(both);
					for (int end = 0; end < 4; end += 2) {
						ends.add(Screens.contrast(paint.getColor(), ground.getPixel(card[0] + (int) both[end], card[1] + (int) both[end + 1])));
					}
				}
			}
		});
		assertEquals(ends.toString(), 2, ends.size());
		assertTrue(ends.toString(), Math.min(ends.get(0), ends.get(1)) >= 4.5);
		screens.closeAll();
	}
}
