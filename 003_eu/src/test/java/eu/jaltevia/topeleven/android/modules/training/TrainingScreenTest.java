package eu.jaltevia.topeleven.android.modules.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.proto.Config7;
import data.model.PlayerDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.training.dialogs.BuySkillPointsDialog;
import eu.jaltevia.topeleven.android.modules.training.dialogs.TrainingConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TrainingScreenTest {

	/** The squad list's row that shows the player, once the list has laid its rows out. */
	static TrainingListItemView shownRow(Activity training, long playerId) {
		Screens.idleFor(100);
		for (TrainingListItemView row : Screens.find(training.getWindow().getDecorView(), TrainingListItemView.class)) {
			if (row.getPlayer().getId() == playerId) {
				return row;
			}
		}
		throw new AssertionError("no row shows player " + playerId);
	}

	/** A tap along the middle row of the role dialog's pitch finds the first role the player may learn; returns its confirmation. */
	static Activity pickRole(Screens screens, Activity dialog) throws ClassNotFoundException {
		LearnRoleSelectView roles = Screens.find(dialog.getWindow().getDecorView(), LearnRoleSelectView.class).get(0);
		for (int x = 0; x < roles.getWidth() && shadowOf(dialog).peekNextStartedActivityForResult() == null; x += 4) {
			long now = SystemClock.uptimeMillis();
			roles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, roles.getHeight() / 2, 0));
			roles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, roles.getHeight() / 2, 0));
		}
		return screens.follow();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aConfirmedTrainingGivesWhatItsConfirmShowsAndItsCardCountsDown() throws Exception {
		Screens screens = new Screens(false);
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		SquadManager squad = SquadManager.getInstance();
		// The squad list: a caption row, then every player.
		assertEquals(squad.getPlayerCount() + 1, ((ListView) training.findViewById(R.id.training_squad_list)).getAdapter().getCount());
		Config7 before = squad.getPlayers().get(0).getHeader();

		TrainingView stretching = (TrainingView) training.findViewById(R.id.training_exercises_stretching);
		stretching.performClick();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof TrainingConfirmDialog);
		String texts = Screens.texts(confirm);
		Matcher shown = Pattern.compile("Gain: (\\d+)%.*Condition: (\\d+)%.*Time: 1 h").matcher(texts);
		assertTrue(texts, shown.find());
		long start = System.currentTimeMillis();
		Screens.tap(confirm, ActionBarButton.OK);
		assertEquals(training, screens.follow());

		Screens.waitFor(() -> squad.getPlayers().get(0).getHeader().getCountB() < before.getCountB());
		Config7 after = squad.getPlayers().get(0).getHeader();
		assertEquals(before.getCountB() - Integer.parseInt(shown.group(2)), after.getCountB());
		assertEquals(before.getCountE() + Integer.parseInt(shown.group(1)) / 100, after.getCountE());
		assertEquals(0, squad.getPendingTrainingCount());
		// The answer's training is the stretching's, whose card counts down its time.
		assertEquals(1, squad.getTraining(1).getWarning());
		assertTrue(squad.getTrainingEndTime(1) >= start + squad.getTraining(1).getLimit());
		assertFalse(stretching.isClickable());
		// its texts (its name and gain in 60 % white, its time left in white over its progress) read on what it draws under them
		Map<String, long[]> drawn = Screens.drawnAsShown(stretching, Bitmap.createBitmap(stretching.getWidth(), stretching.getHeight(), Bitmap.Config.ARGB_8888));
		assertTrue(drawn.toString(), drawn.containsKey("Stretching") && drawn.keySet().stream().anyMatch(text -> text.matches("\\d+:\\d\\d")));
		for (Map.Entry<String, long[]> text : drawn.entrySet()) {
			Bitmap blended = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			blended.eraseColor((int) text.getValue()[3]);
			new Canvas(blended).drawColor((int) text.getValue()[0]);
			assertTrue(text.getKey(), Screens.contrast(blended.getPixel(0, 0), (int) text.getValue()[3]) >= 4.5);
		}
		// Every player gave condition, so every one needs rest.
		assertEquals(squad.getPlayerCount(), squad.getRestingCount());
		screens.closeAll();
	}

	/** The colour a view shows at its middle; native graphics give the pixels. */
	private static int middle(View view) {
		Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	/** Spans (left, right), in order, lie side by side between 0 and the width. */
	static void sideBySide(String what, List<float[]> spans, int width) {
		float right = 0;
		for (float[] span : spans) {
			assertTrue(what, span[0] >= right && span[1] > span[0]);
			right = span[1];
		}
		assertTrue(what, right <= width);
	}

	/** The texts a view draws as laid out, by their middles; they lie side by side inside the view (real text widths). */
	static Map<String, Float> drawnApart(View view) {
		List<float[]> spans = new ArrayList<float[]>();
		Map<String, Float> middles = new HashMap<String, Float>();
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// LEFT, CENTER, RIGHT: the text starts at x, half or all its width left of it
				float width = paint.measureText(text), left = x - width * paint.getTextAlign().ordinal() / 2;
				spans.add(new float[] { left, left + width });
				middles.put(text, left + width / 2);
			}
		});
		spans.sort((one, other) -> Float.compare(one[0], other[0]));
		sideBySide(middles.toString(), spans, view.getWidth());
		return middles;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachRowNamesItsPlayerInBothModesWithItsColumnsInsideUnderTheirCaptions() throws Exception {
		Screens screens = new Screens(false);
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		View header = Screens.find(training.getWindow().getDecorView(), TrainingActivity.TrainingHeaderView.class).get(0);
		// the card's texts read on it; the header's captions and each row's texts on what lies under them, in both modes
		assertEquals(Collections.emptyMap(), Screens.unread(training.findViewById(R.id.training_exercises_stretching)));
		for (int mode = 1; mode <= 2; mode++) {
			Screens.idleFor(100);
			List<TrainingListItemView> rows = Screens.find(training.getWindow().getDecorView(), TrainingListItemView.class);
			for (TrainingListItemView row : rows) {
				PlayerDetails details = row.getPlayer().getDetails();
				String name = details.getFirstName().charAt(0) + " " + details.getLastName();
				// the name whole, or cut with "..." after a few letters
				assertTrue(name, drawnApart(row).keySet().stream().anyMatch(text -> text.equals(name)
						|| text.length() > 6 && text.endsWith("...") && name.startsWith(text.substring(0, text.length() - 3))));
				assertEquals(Collections.emptyMap(), Screens.unread(row));
				List<float[]> columns = new ArrayList<float[]>();
				for (Rect column : mode == 1 ? new Rect[] { row.nameRect, row.yearsRect, row.intensityRect, row.injuryRect, row.progressRect, row.skillPointsBoxRect, row.skillPointsRect }
						: new Rect[] { row.nameRect, row.rolesRect, row.intensityBoxRect, row.rolesBoxRect, row.specialAbilityBoxRect, row.specialAbilityRect, row.skillPointsRect }) {
					columns.add(new float[] { column.left, column.right });
				}
				sideBySide("columns of mode " + mode, columns, row.getWidth());
			}
			// each caption's middle over its column's (Training over the progress and the gain)
			TrainingListItemView row = rows.get(0);
			Map<String, Float> captions = drawnApart(header);
			assertEquals(Collections.emptyMap(), Screens.unread(header));
			assertEquals(row.nameRect.exactCenterX(), captions.get("Name"), 1);
			if (mode == 1) {
				assertEquals(row.injuryRect.exactCenterX(), captions.get("Condition"), 1);
				assertEquals((row.progressRect.left + row.skillPointsBoxRect.right) / 2f, captions.get("Training"), 1);
			} else {
				assertEquals(row.rolesBoxRect.exactCenterX(), captions.get("Pref pos"), 1);
				assertEquals(row.specialAbilityBoxRect.exactCenterX(), captions.get("Special"), 1);
			}
			Screens.tap(training, ActionBarButton.TEAM_INTENSITY);
		}
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theSkillPointsDialogBuysForTheTokensItShowsAndSaysWhenTheyAreShort() throws Exception {
		Screens screens = new Screens(false);
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		TrainingListItemView row = Screens.find(training.getWindow().getDecorView(), TrainingListItemView.class).get(0);
		long id = row.getPlayer().getId();
		int points = row.getPlayer().getDetails().getSkillPoints(), tokens = EventBus.getInstance().getGameState().getTokens();

		// A new club's players have no skill points, and their rows no box for them to tap: the row's listener is given the row.
		new TrainingActivity.ExperienceClickListener(training).onClick(row);
		Activity dialog = screens.follow();
		assertTrue(dialog instanceof BuySkillPointsDialog);
		// no point to take back yet: the left arrow is disabled, and looks it (another colour than the right one's)
		View left = dialog.findViewById(R.id.buy_skill_points_left), right = dialog.findViewById(R.id.buy_skill_points_right);
		assertTrue(!left.isEnabled() && middle(left) != middle(right));
		dialog.findViewById(R.id.buy_skill_points_right).performClick();
		int price = Integer.parseInt(((BuySkillPointsTokensView) dialog.findViewById(R.id.buy_skill_points_tokens)).getTokens());
		assertTrue(price > 0);
		ActionBarView bar = (ActionBarView) dialog.findViewById(R.id.dialog_action_bar);
		bar.getButton(ActionBarButton.BUY).performClick();
		Screens.waitFor(dialog::isFinishing);
		assertEquals(training, screens.follow());
		assertTrue(SquadManager.getInstance().getPlayer(id).getHeader().getCountE() > points);
		assertEquals(tokens - price, EventBus.getInstance().getGameState().getTokens());

		// As many points as the slider takes cost more tokens than the club has left.
		row = shownRow(training, id);
		Screens.tap(row, row.skillPointsRect.exactCenterX(), row.skillPointsRect.exactCenterY());
		dialog = screens.follow();
		for (int i = 0; i < 100; i++) {
			dialog.findViewById(R.id.buy_skill_points_right).performClick();
		}
		Screens.tap(dialog, ActionBarButton.BUY);
		assertTrue(screens.follow() instanceof NotEnoughTokensDialog);
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aRoleToLearnIsConfirmedAndRefusedWithoutTheSkillPoints() throws Exception {
		Screens screens = new Screens(false);
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		// the button that switches the columns carries a word, and Auto training reads whole (real text widths)
		assertFalse(Screens.plain(training, ActionBarButton.TEAM_INTENSITY));
		assertTrue(Screens.onItsGround(training, ActionBarButton.TEAM_INTENSITY));
		assertEquals(0, training.actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT).getLayout().getEllipsisCount(0));
		// a new club has no auto training left: the button is disabled, and looks it
		assertTrue(Screens.looksDisabled(training, ActionBarButton.AUTO_ASSIGN_RIGHT));
		Screens.tap(training, ActionBarButton.TEAM_INTENSITY);
		// The roles column of the second player, a defender (the first keeps goal and learns none).
		TrainingListItemView row = shownRow(training, SquadManager.getInstance().getSquad().get(1).getCreatedAt());
		Screens.tap(row, row.rolesBoxRect.exactCenterX(), row.rolesBoxRect.exactCenterY());
		Activity dialog = screens.follow();
		assertTrue(dialog instanceof LearnNewRoleDailog);

		Activity confirm = pickRole(screens, dialog);
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(RoleNames.names[((LearnNewRoleDailog) dialog).roleIndex]));
		Screens.tap(confirm, ActionBarButton.OK);

		// The guest's players have no skill points yet: the server refuses, and the dialog says so.
		assertTrue(screens.follow() instanceof ActionNotPossibleDialog);
		assertEquals(1, SquadManager.getInstance().getSquad().get(1).getHeader().getListB().size());
		screens.closeAll();
	}
}
